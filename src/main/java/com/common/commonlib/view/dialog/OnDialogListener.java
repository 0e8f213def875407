/*
 * Confirm and cancel callbacks; onNegative defaults to doing nothing, so implementers may skip it.
 */
package com.common.commonlib.view.dialog;

/**
 * Callback pair for confirm and cancel; onPositive carries the chosen value.
 */
public interface OnDialogListener<T> {
    void onPositive(T value);

    default void onNegative() {
    }
}
