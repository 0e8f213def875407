/*
 * Carries one interactive job's position, company, salary, area, profession and creator details as
 * a list row that a multi-item adapter recognises by its fixed item type.
 */
package com.telvador.businessbase.net.response

import com.chad.library.adapter.base.entity.MultiItemEntity

class InteractiveJobResponse : MultiItemEntity {
    // item type used by the multi-item adapter for interactive jobs
    override val itemType get() = 5
    var creator: String? = ""
    var positionId = 0
    var postKey: String? = ""
    var companySizeName: String? = ""
    var salary: String? = ""
    var salaryMonth = 0
    var areaName: String? = ""
    var professionName: String? = ""
    var creatorPostName: String? = ""
    var companyName: String? = ""
}
