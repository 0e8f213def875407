/*
 * Plain text chat message whose value starts as an empty TextValue. The preview shows the text
 * unless it is null or blank, in which case a generic text appears.
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.constant.BaseConstant

class TextMessage: BaseMessage(), IMessage {

    var type = "text"      //消息类型
    var value: TextValue? = TextValue("")    //内容

    /**
     * 文本内容
     */
    data class TextValue(var text: String)

    override fun messageType() = BaseConstant.MESSAGE_TEXT

    override fun isSelf() = isMe()

    override fun fromId() = getFromUserId()

    override fun getExpandData() = getExpand() ?: ExpandData("")

    override fun getShowString(): String {
        return value?.text?.takeIf { it.isNotBlank() } ?: "收到一条消息"
    }

}
