/*
 * Receives three option indices and a View when options are selected.
 */
package com.common.commonlib.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
