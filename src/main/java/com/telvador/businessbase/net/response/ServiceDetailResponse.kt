/*
 * Holds a service's detail data and derives the prices and labels shown for it. Every price getter
 * reads only the first entry of attributeDtos and falls back to 0.0 or "-" when that list is null
 * or empty. priceType decides which price text appears, and isFixButWithoutAttrs also compares the
 * single entry's name with serveName. cycleUnit joins priceUnit, chargePerPerson and
 * servePeriodUnit into one unit label.
 */
package com.telvador.businessbase.net.response

import com.telvador.businessbase.constant.BaseConstant

/**
 * 服务详情
 */
class ServiceDetailResponse {
    /**
     * 属性
     */
    var attributeDtos: List<ServiceAttr>? = null

    var isStoreUp: Boolean = false

    /**
     * 付款次数
     */
    var payCnt: Long = 0

    /**
     * 历史付款记录时间
     */
    var payPeriods: List<String>? = null

    /**
     * 收藏次数
     */
    var storeUpCnt: Long = 0

    // 服务id
    var serveId: String? = ""

    // 轮播图
    var carouselImageUrls: String? = ""

    // 详情图
    var introductionImageUrls: String? = ""

    /**
     * 支付方式 支付/预约
     */
    var payType: String? = ""

    /**
     * 价格类型 fix("固定"), periodic("周期"), tutor("家教"), unfix("不定");
     */
    var priceType: String? = ""

    // 服务介绍
    var serveIntroduction: String? = ""

    // 服务名称
    var serveName: String? = ""

    /**
     * 服务周期单位
     * hour("小时");day("天");month("月");year("年");
     */
    var servePeriodUnit: String? = ""

    /**
     * 按小时/人 计费  实际 0 文档 1
     */
    var chargePerPerson: String? = ""

    /**
     * Default "元"; it becomes the leading part of cycleUnit.
     */
    var priceUnit: String? = "元" // 真实的元单位

    /**
     * Not read by pricePresent, which takes the first attribute's presentPrice instead.
     */
    var presentPrice: Double? = 0.0


    /**
     * 原价
     */
    val priceOriginal: Double get() {
        // With entries priced 99.0 and 120.0 this gives 99.0; a null or empty list gives 0.0.
        return attributeDtos?.run { if (isEmpty()) 0.0 else attributeDtos!![0].price } ?: 0.0
    }

    /**
     * 显示价格
     */
    val pricePresent get() =  attributeDtos?.run { if (isEmpty()) 0.0 else attributeDtos!![0].presentPrice } ?: 0.0

    /**
     * 原价
     */
    val priceOriginalString: String get() {
        // For "fix" and "periodic", a first price of 99.0 becomes "99.0", and "-" with no entries.
        // "tutor", null and unknown types give "".
        return when (priceType) {
            "fix" -> attributeDtos?.run { if (isEmpty()) "-" else attributeDtos!![0].price.toString() }
                    ?: "-"
            "periodic" -> attributeDtos?.run { if (isEmpty()) "-" else attributeDtos!![0].price.toString() }
                    ?: "-"
            "unfix" -> "咨询客服改价"
            "tutor"  -> ""
            else    -> ""
        }
    }

    /**
     * 显示价格
     */
    val pricePresentString get() =
        when (priceType) {
            "fix" -> attributeDtos?.run { if (isEmpty()) "-" else attributeDtos!![0].presentPrice.toString() }
                    ?: "-"
            "periodic" -> attributeDtos?.run { if (isEmpty()) "-" else attributeDtos!![0].presentPrice.toString() }
                    ?: "-"
            "unfix" -> "? ?"
            "tutor" -> "-"
            else -> ""
        }

    /**
     * 是固定价格但是没有规格
     */
    val isFixButWithoutAttrs: Boolean get() {
        // Any list with two or more entries counts as having specs; a null or empty list does not.
        if (priceType != "fix") return false
        return with(attributeDtos){
            // A single entry named the same as serveName is treated as no real spec.
            if (this == null) true
            else if (this.size > 1) false
            else if (this.isEmpty()) true
            else attributeDtos!![0].attrName == serveName
        }
    }

    /**
     * 是否是周期类型的价格
     */
    val isPeriod get() = priceType == "periodic"

    val cycleUnit: String get() {
        // With chargePerPerson "0" this gives "元/" plus the SERVICE_PERIOD label for
        // servePeriodUnit. Any other value, null included, inserts "/人".
        return "$priceUnit${if ("0" == chargePerPerson) "" else "/人"}/${BaseConstant.SERVICE_PERIOD[servePeriodUnit]}"
    }
}
