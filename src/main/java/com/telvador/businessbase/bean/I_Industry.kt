/*
 * Industry entries expose their own id, a parent id and display text.
 */
package com.telvador.businessbase.bean

interface I_Industry {
    fun getSelfId(): Int

    fun getParentId(): Int

    val selfText: String
}
