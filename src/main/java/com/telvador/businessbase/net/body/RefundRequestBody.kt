/*
 * Holds a refund submission whose fields callers assign after constructing it with no arguments.
 */
package com.telvador.businessbase.net.body

class RefundRequestBody {
    var refundMoney = 0.0
    /**
     * Starts at -1 until an order id is assigned.
     */
    var orderId: Int = -1
    var orderNo: String = ""
    var refundReason: String = ""
    var userType: String = ""

    //退款说明
    var refundInstructions: String = ""

    //退款凭证
    var refundImg: String = ""

    //通知手机
    var refundPhone: String = ""

}
