/*
 * Chat message wrapping an OrderData. Its preview always shows the fixed order label, and a
 * missing expand value falls back to ExpandData("").
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.constant.BaseConstant

class OrderMessage : BaseMessage(), IMessage {


    var type = "order"      //消息类型
    var value: OrderData? = null    //内容

    override fun messageType() = BaseConstant.MESSAGE_ORDER

    override fun isSelf() = isMe()

    override fun fromId() = getFromUserId()



    override fun getExpandData() = getExpand() ?: ExpandData("")

    override fun getShowString(): String {
        return "[订单]"
    }


}
