/*
 * Holds one order's data as mutable fields that start at empty strings, -1 or zero, so any field
 * the caller leaves unset keeps that default. Its three constructors set all listed fields, only
 * id and status, or nothing. The read-only properties derive display text from priceType, price,
 * actualPrice, chargePerPerson and servePeriodUnit, so callers must set those first. Nested
 * SubOrder entries hold the order's sub-order lines.
 */
package com.telvador.businessbase.net.response

import com.common.commonlib.utils.MathUtils
import com.telvador.businessbase.constant.BaseConstant

class OrderResponse {

    /**
     * Copies each argument into its field; state and payChannel default to empty strings, and
     * every other field keeps its declared default.
     */
    constructor(id: Int, state: String? = "", name:String?,price:Double?,
                actPrice:Double?,count:Int,time:String?,img:String?,remark:String?,
                orderNo:String?,payChannel:String? = "") {
        this.id = id
        this.orderStatus = state
        this.serveName = name
        this.price = price
        this.actualPrice = actPrice
        this.serveNum = count
        this.createTime = time
        this.carouselImageUrls = img
        this.remark = remark
        this.orderNo = orderNo
        this.payChannel = payChannel
    }
    /**
     * Sets only id and orderStatus; every other field, including priceType, keeps its default, so
     * the price properties return empty text.
     */
    constructor(orderId: Int, state: String?) {
        this.id = orderId
        orderStatus = state
    }
    constructor() {

    }

    var id = -1
    var oriOrderId:Int = -1
    var actualPrice: Double? = 0.00
    var price: Double? = 0.00
    var priceType: String? = ""
    var totalPrice: String? = ""
    var attrId: String? = ""
    var attrName: String? = ""
    var carouselImageUrls: String? = ""
    var chargePerPerson: String? = ""
    var serveId: String? = ""
    var serveName: String? = ""
    var servePeriodUnit: String? = ""
    var createTime: String? = ""
    var creatorId = -1
    var updateTime: Long? = 0
    var updaterId = -1
    var channel: String? = ""
    var companyId = -1
    var contract: String? = ""
    var contractUrl: String? = ""
    var userType: String? = ""
    var isDel: String? = ""
    var orderNo: String? = ""
    var orderStatus: String? = ""
    var orderStatusName: String? = ""
    var remark: String? = ""
    var payChannel: String? = ""
    var payEndTime: String? = ""
    var payPeriod: String? = ""
    var payTime: Long? = 0
    var payType: String? = ""

    var payUrl: String? = ""
    var refundMoney: Double? = 0.00
    /**
     * Starts as an empty list but is nullable, so code that reads it must handle null.
     */
    var appSubOrderList: List<SubOrder>? = ArrayList()
    var tutorId: Int = -1
    var tutorName: String? = ""
    var tutorLabel: String? = ""
    var tutorCarouselImageUrls: String? = ""
    var payDetailUrl: String? = ""




    var serveNum:Int = 0




    /**
     * For fix, tutor and periodic this gives price as text, or empty when price is null. For unfix
     * it gives the notice only when MathUtils.isZero(actualPrice) holds, and is otherwise empty,
     * as it is for any other priceType. Example: fix with price 12.5 gives "12.5".
     */
    val priceOriginalString: String
        get() {
            var string = ""
            when (priceType) {
                "fix" -> string =
                     if (price == null) string else price.toString()
                "tutor" -> string =
                     if (price == null) string else price.toString()
                "periodic" -> string =
                     if (price == null) string else price.toString()
                "unfix" -> if (MathUtils.isZero(actualPrice)) {
                    string = "咨询客服改价"
                }
            }
            return string
        }
    /**
     * Works like priceOriginalString but reads actualPrice. For unfix, a zero actualPrice shows "?
     * ?"; otherwise its value shows, e.g. 30.0 gives "30.0".
     */
    val pricePresent: String
        get() {
            var string = ""
            when (priceType) {
                "fix" -> string =
                     if (actualPrice == null) string else actualPrice.toString()
                "tutor" -> string =
                     if (actualPrice == null) string else actualPrice.toString()
                "periodic" -> string =
                     if (actualPrice == null) string else actualPrice.toString()
                "unfix" -> {
                    string = if (MathUtils.isZero(actualPrice)) "? ?" else actualPrice?.toString() ?: string
                }
            }
            return string
        }
    /**
     * Adds "/人" unless chargePerPerson is exactly "0". Example: "1" gives 元/人/ followed by the
     * SERVICE_PERIOD entry for servePeriodUnit.
     */
    val cycleUnit: String
        get() = ("元"
                + if ("0" == chargePerPerson) "" else "/人") + "/" + BaseConstant.SERVICE_PERIOD[servePeriodUnit]

    val isPeriod: Boolean
        get() = "periodic" == priceType


    /**
     * Sub-order ids and status are non-null Ints that default to 0, unlike the parent's -1 ids and
     * String status.
     */
    class SubOrder {
        var id = 0
        var orderStatus = 0
        var showName: String? = ""
        var oriOrderId = 0
        var actualPrice = 0.0
        var priceType: String? = ""
        var payType: String? = ""
        var showTime: String? = ""
        var payDetailUrl: String? = ""

    }
}
