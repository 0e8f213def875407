/*
 * Shows the popup at the bottom of the activity's window and dims the background to half alpha
 * while it is open. The dismiss listener restores full alpha, and a popup that is already showing
 * is left untouched.
 */
package com.telvador.businessbase.base

import android.view.Gravity
import android.widget.PopupWindow

/**
 * <pre>
 *     desc   : 显示popupwindow
 * </pre>
 */
class ShowWindowAction(private val popWindow: PopupWindow, private val activity: BaseActivity)
    : ()->Unit {
    override fun invoke() {
        popWindow.let {

            if(!it.isShowing){
                it.setOnDismissListener { activity.setBackgroundAlpha(1.0f) }
                activity.setBackgroundAlpha(0.5f)
                it.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
            }
        }
    }
}
