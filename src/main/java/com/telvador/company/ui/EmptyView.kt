/*
 * A vertical, centred placeholder view that inflates its own layout. Callers can set its image,
 * message and refresh action, and can show or hide the whole view.
 */
package com.telvador.company.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvador.company.R

class EmptyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val imageView: ImageView
    private val textView: TextView
    private val button: Button

    init {
        // Inflating with attachToRoot true adds the layout's children directly into this
        // LinearLayout, so the findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.empty_view, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // 初始化控件
        imageView = findViewById(R.id.ivEmptyImage)
        textView = findViewById(R.id.tvEmptyText)
        button = findViewById(R.id.btnRefresh)
    }

    /**
     * 设置空图片
     */
    fun setEmptyImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    /**
     * 设置提示语
     */
    fun setMessage(message: String) {
        textView.text = message
    }

    /**
     * 设置刷新按钮点击事件
     */
    fun setOnRefreshClickListener(listener: () -> Unit) {
        // Wraps the Kotlin lambda in a click listener; each call replaces the listener set before.
        button.setOnClickListener { listener() }
    }

    /**
     * 显示空布局
     */
    fun show() {
        visibility = VISIBLE
    }

    /**
     * 隐藏空布局
     */
    fun hide() {
        // GONE rather than INVISIBLE, so the view takes no space in its parent while hidden.
        visibility = GONE
    }
}
