/*
 * Time marker entry in the message list that, unlike the other message types, extends no
 * BaseMessage. It has an empty sender id and empty preview text, and always counts as self.
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.constant.BaseConstant

/**
 * 时间消息
 */
class TimeMessage(var time: Long = 0) : IMessage {

    var type = "time"

    override val itemType: Int get() {
        return super<IMessage>.itemType
    }

    override fun messageType() = BaseConstant.MESSAGE_TIME

    override fun fromId(): String {
        return ""
    }

    override fun getExpandData(): ExpandData {
        return ExpandData()
    }

    override fun getShowString(): String {
        return ""
    }

    override fun isSelf(): Boolean {
        return true
    }

}
