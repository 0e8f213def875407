package com.telvador.businessbase.chat.bean

/**
 * Holds the sender id, self flag and optional extra data that messages share. JvmName getters keep
 * the explicit get and is functions from clashing on the JVM.
 */
open class BaseMessage {
    @get:JvmName("isMeValue") var isMe = false
    @get:JvmName("fromUserIdValue") var fromUserId: String = ""
    @get:JvmName("expandValue") var expand: ExpandData? = null

    fun isMe() = isMe
    fun getFromUserId() = fromUserId
    fun getExpand() = expand
}
