/*
 * Provides a vertical, centred placeholder view with an image, a message and a refresh button, all
 * inflated from one layout. Callers set the image, text and refresh callback, then switch
 * visibility with show or hide.
 */
package com.telvador.person.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvador.person.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    //使用 LayoutInflater 加载布局
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this
        // inflation must stay above the findViewById properties below; otherwise they would find
        // no views.
        LayoutInflater.from(context).inflate(R.layout.empty_view, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    private val imageView: ImageView = findViewById(R.id.ivEmptyImage)
    private val textView: TextView = findViewById(R.id.tvEmptyText)
    private val button: Button = findViewById(R.id.btnRefresh)


    fun setEmptyImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setMessage(message: String) {
        textView.text = message
    }

    // Kotlin 风格的回调设置
    fun setOnRefreshClickListener(listener: () -> Unit) {
        // Each call replaces the button's previous listener.
        button.setOnClickListener { listener() }
    }

    fun show() {
        visibility = android.view.View.VISIBLE
    }

    fun hide() {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        visibility = android.view.View.GONE
    }
}
