/*
 * Callback through which a popup passes a selected item of type T.
 */
package com.telvador.businessbase.ui.dialog

interface WindowEventListener<T> {
    fun getData(event: T)
}
