/*
 * Chat message wrapping a ServiceData. Its preview text is the service name, falling back to a
 * generic text when the value or name is null or blank.
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.constant.BaseConstant

class ServiceMessage : BaseMessage(), IMessage {


    var type = "service"      //消息类型
    var value: ServiceData? = null    //内容

    override fun messageType() = BaseConstant.MESSAGE_SERVICE

    override fun isSelf() = isMe()

    override fun fromId() = getFromUserId()

    override fun getExpandData() = getExpand() ?: ExpandData("")


    override fun getShowString(): String {
        return value?.name?.takeIf { it.isNotBlank() } ?: "收到一条消息"
    }


}
