package com.common.commonlib.pickerview.listener;

/**
 * One selected index per options wheel, passed in wheel order.
 */
public interface OnOptionsSelectChangeListener {
    /**
     * 用于滚动中监听当前选中的选项
     * @param options1
     * @param options2
     * @param options3
     */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
