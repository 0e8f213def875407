/*
 * No-argument action whose invoke does nothing, usable as an empty default.
 */
package com.telvador.businessbase.base

internal object BaseActivityCloseInputSoftKeyboardAction : () -> Unit {
    override fun invoke() {}
}
