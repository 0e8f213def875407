/*
 * Receives the view of a custom picker layout to wire its clicks.
 */
package com.common.commonlib.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /**
     * 自定义布局时，设置自定义布局点击事件
     * @param view
     */
    void customLayout(View view);
}
