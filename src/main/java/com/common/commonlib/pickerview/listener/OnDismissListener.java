/*
 * Callback run on dismissal, given an untyped object argument.
 */
package com.common.commonlib.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
