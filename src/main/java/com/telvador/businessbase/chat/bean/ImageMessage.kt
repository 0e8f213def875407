/*
 * Represents an image chat message with a MediaData value and an uploading flag. It takes sender
 * and self from BaseMessage and relies on IMessage's default itemType, which is
 * BaseConstant.MESSAGE_IMG.
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.constant.BaseConstant

class ImageMessage : BaseMessage(), IMessage {
    var type = "image"

    var value: MediaData? = MediaData("", "", "0")

    override fun getExpandData(): ExpandData {
        return expand ?: ExpandData("")
    }

    override fun isSelf(): Boolean {
        return isMe
    }

    override fun fromId(): String {
        return fromUserId
    }

    override fun messageType(): Int {
        return BaseConstant.MESSAGE_IMG
    }
    var uploading = false
    override fun getShowString(): String {
        // Always shows the same placeholder, whatever value holds.
        return "[图片]"
    }
}
