/*
 * Defines the common chat message contract. Its itemType defaults to messageType(), so each
 * message reports its type constant to multi-item adapters.
 */
package com.telvador.businessbase.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

interface IMessage : MultiItemEntity {
    fun messageType(): Int
    fun isSelf(): Boolean
    fun fromId(): String
    fun getExpandData(): ExpandData
    fun getShowString():String

    override val itemType: Int get() {
        return messageType()
    }
}
