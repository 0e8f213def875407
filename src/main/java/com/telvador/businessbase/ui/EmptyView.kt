/*
 * A vertical, centred placeholder layout that inflates its own image, message and refresh button,
 * and lets callers set each one and switch the whole view on or off.
 */
package com.telvador.businessbase.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvador.businessbase.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true)
    }

    /**
     * These lookups work only because the init block above runs first, as Kotlin initializes in
     * source order. If they were placed before it, findViewById would return null and the non-null
     * property would throw.
     */
    private val imageView: ImageView = findViewById(R.id.ivEmptyImage)
    private val textView: TextView = findViewById(R.id.tvEmptyText)
    private val button: Button = findViewById(R.id.btnRefresh)

    fun setEmptyImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setMessage(text: String) {
        textView.text = text
    }

    fun setOnRefreshClickListener(listener: () -> Unit) {
        button.setOnClickListener { listener() }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        // GONE takes the view out of layout, so it uses no space; INVISIBLE would still reserve
        // it.
        visibility = GONE
    }
}
