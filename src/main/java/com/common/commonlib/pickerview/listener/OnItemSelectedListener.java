/*
 * Reports the index of a newly selected wheel item.
 */
package com.common.commonlib.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
