/*
 * Work card message wrapping a JobData plus a date string. The preview shows the job name, or a
 * generic card label when the value or name is null or blank.
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.constant.BaseConstant

/**
 * 工作卡片消息
 */
class WorkMessage : BaseMessage(), IMessage {

    var type = "work"
    var value:JobData? = null
    var date: String? = ""

    override fun messageType() = BaseConstant.MESSAGE_WORK

    override fun fromId() = getFromUserId()

    override fun isSelf() = isMe()

    override fun getExpandData() = getExpand() ?: ExpandData("")

    override fun getShowString(): String {
        return value?.name?.takeIf { it.isNotBlank() } ?: "[卡片]"
    }



}
