package com.telvador.businessbase.chat.bean

/**
 * Shared sender fields for message types; isMe and fromUserId default to not-self and empty.
 */
open class BaseMessage {
    var isMe = false
    var fromUserId: String = ""
    var expand: ExpandData? = null
}
