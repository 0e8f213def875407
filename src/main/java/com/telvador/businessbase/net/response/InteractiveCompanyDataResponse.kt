package com.telvador.businessbase.net.response

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A company user who looked at the résumé ("谁看过我"), row type 7.
 */
class InteractiveCompanyDataResponse : MultiItemEntity {
    override val itemType get() = 7
    var userId = 0
    var companyName: String? = ""
    var companySizeName: String? = ""
    var jobName: String? = ""
}
