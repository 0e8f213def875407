/*
 * Signals, with no arguments, that the selected time has changed.
 */
package com.common.commonlib.pickerview.listener;

/**
 * 选择时间
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
