/*
 * Holds either an order message or a text notice, leaving the other kind's fields at their
 * defaults.
 */
package com.telvador.businessbase.bean

data class MessageData(
    var orderId:Int = -1,
    var orderState: String? = "",
    var serviceName: String? = "",
    var orderTime: String? = "",
    var title:String? = "",
    var content: String? = "",
    var type: String? = "",
    var time:String?=""
) {
    /**
     * In the order form, title, content and type become empty strings.
     */
    constructor(orderId:Int,orderState: String?,serviceName:String?,orderTime:String?,time:String?): this(orderId, orderState, serviceName, orderTime, "","","",time)
    /**
     * In the notice form, orderId becomes -1 and the order strings become empty.
     */
    constructor(title:String?,content: String?,type: String?,time:String?): this(-1, "", "", "",title = title,content =  content,type =  type,time =  time)
}
