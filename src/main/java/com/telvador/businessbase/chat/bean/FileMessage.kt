/*
 * Represents a file chat message, with a MediaData value for url, name and size, plus upload and
 * download progress state. Its type is BaseConstant.MESSAGE_FILE, which also serves as its
 * itemType.
 */
package com.telvador.businessbase.chat.bean

import com.telvador.businessbase.constant.BaseConstant

class FileMessage : BaseMessage(), IMessage {
    override val itemType: Int get() {
        return messageType()
    }

    var type = "file"
    var value: MediaData? = MediaData("", "", "0")

    //上传进度
    var progress: Int = 0
    var uploading = false

    //下载进度，-1：未开始
    var downloadProgress = -1

    override fun getExpandData(): ExpandData {
        // A missing expand falls back to ExpandData(""), whose other fields default to "".
        return expand ?: ExpandData("")
    }

    override fun fromId(): String {
        return fromUserId
    }

    override fun isSelf(): Boolean {
        return isMe
    }

    override fun messageType(): Int {
        return BaseConstant.MESSAGE_FILE
    }

    override fun getShowString(): String {
        // A null, empty or blank file name shows the placeholder "[文件]" instead.
        return value?.name.takeIf { !it.isNullOrBlank() } ?: "[文件]"
    }
}
