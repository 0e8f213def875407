/*
 * Describes one job posting shown as a home row of type BaseConstant.HOME_ITEM_WORK.
 */
package com.telvador.businessbase.home.item

import com.telvador.businessbase.constant.BaseConstant

/**
 * This is not a data class, so equality goes by identity. Every field is mutable and starts as an
 * empty string or zero.
 */
class HomeWorkItem : IHomeItem {
    var companyName: String = ""

    var id: Int = 0
    var areaName: String = ""//地区名称
    var companySizeName: String = ""//公司规模的Value，例如500人以上
    var creator: String = ""//作者
    var creatorPostName: String = ""//作者职位名称
    var positionId: Int = 0//岗位Id
    var professionName: String = ""//工种名称
    var salary: String = ""//薪资
    var salaryMonth: Int = 0//月份
    var postKey: String = ""

    override val itemType: Int get() {
        return BaseConstant.HOME_ITEM_WORK
    }
}
