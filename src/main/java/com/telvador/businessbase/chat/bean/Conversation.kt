package com.telvador.businessbase.chat.bean

/**
 * One conversation entry: id, peer user, display name, avatar, unread count, last text and time.
 * The no-arg constructor fills empty strings and zeros, and JvmName getters free getId and
 * getExpandData.
 */
data class Conversation(
        @get:JvmName("idValue") var id: String,
        var userId: String,
        var showName: String,
        var faceUrl: String,
        var unreadCount: Int,
        var lastText: String,
        var time: Long
) {
    constructor() : this("", "", "", "", 0, "", 0)

    @get:JvmName("expandDataValue") var expandData: ExpandData? = null

    fun getId() = id
    fun getExpandData() = expandData
}
