/*
 * Receives the currently selected Date as the time changes.
 */
package com.common.commonlib.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
