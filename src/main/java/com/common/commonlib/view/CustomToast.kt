/*
 * Builds a centered toast from the toast_custom layout, showing the message and an optional icon.
 * The view is built once at construction, so show() only displays it.
 */
package com.common.commonlib.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.common.commonlib.R

class CustomToast(context: Context?, message: String, resId: Int = -1, duration: Int = Toast.LENGTH_SHORT) {

    private val toast = Toast(context).apply {
        this.duration = duration
        val toastView = View.inflate(context, R.layout.toast_custom, null)
        toastView.findViewById<TextView>(R.id.tv_prompt).apply {
            text = message
        }
        val img = toastView.findViewById<ImageView>(R.id.img)
        // A resId of -1, the default, hides the icon; any other value is loaded as an image
        // resource.
        if (resId == -1) {
            img.visibility = View.GONE
        } else {
            img.visibility = View.VISIBLE
            img.setImageResource(resId)
        }
        setView(toastView)
        setGravity(Gravity.CENTER, 0, 0)
    }

    fun show() {
        toast.show()
    }

}
