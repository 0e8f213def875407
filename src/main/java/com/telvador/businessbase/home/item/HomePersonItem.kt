/*
 * Carries one résumé's fields for the home list, with strings defaulting to empty and numbers to
 * 0.
 */
package com.telvador.businessbase.home.item

import com.telvador.businessbase.constant.BaseConstant

/**
 * Résumé row of view type 6.
 */
class HomePersonItem : IHomeItem {
    /**
     * userId is a non-null Int, so an unset value reads as 0.
     */
    var userId: Int = 0
    var name: String? = ""
    var headImg: String? = ""
    var workYear: Int? = 0
    var exceptSalary: String? = ""
    var highEducationName: String? = ""
    var companyName: String? = ""
    var professionName: String? = ""
    var advantage: String? = ""
    var label: String? = "" //逗号分隔

    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_PERSON
    }
}
