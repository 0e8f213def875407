package com.common.commonlib.view.dialog

/**
 * Callback pair for confirm and cancel; onPositive carries the chosen value.
 */
interface OnDialogListener<T> {
    fun onPositive(value: T)
    fun onNegative()
}
