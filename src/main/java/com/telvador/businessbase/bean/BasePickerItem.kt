/*
 * Declares the contract for picker entries, which supply their display text through getString.
 */
package com.telvador.businessbase.bean

interface BasePickerItem {
    fun getString(): String
}
