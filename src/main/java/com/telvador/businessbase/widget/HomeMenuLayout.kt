package com.telvador.businessbase.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The home screens' bottom menu: one equal-width item (icon over label, and a count under a showCount menu's
 * label) per HomeMenu; a tap checks it.
 */
class HomeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var menus: List<HomeMenu> = listOf()

    fun setMenus(menus: List<HomeMenu>, onCheck: (String) -> Unit) {
        this.menus = menus
        removeAllViews()
        menus.forEach { menu ->
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context), LayoutParams(dp(24), dp(24)))
                addView(TextView(context).apply { setText(menu.label); textSize = 11f })
                if (menu.showCount) addView(TextView(context).apply {
                    textSize = 10f
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.RED)
                    setPadding(dp(4), 0, dp(4), 0)
                    visibility = INVISIBLE
                }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                setOnClickListener {
                    if (menu.onlyClick) return@setOnClickListener menu.click()
                    check(menu.key)
                    onCheck(menu.key)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        menus.firstOrNull { !it.onlyClick }?.let { check(it.key) }
    }

    /** Shows the count under the label of each menu whose showCount is true; hidden at zero. */
    fun showCount(count: Long) = menus.forEachIndexed { i, menu ->
        if (menu.showCount) ((getChildAt(i) as LinearLayout).getChildAt(2) as TextView).apply {
            text = count.toString()
            visibility = if (count > 0) VISIBLE else INVISIBLE
        }
    }

    private fun check(key: String) {
        menus.forEachIndexed { i, menu ->
            val item = getChildAt(i) as LinearLayout
            val checked = menu.key == key
            val icon = if (checked) menu.iconCheck else menu.iconUnCheck
            (item.getChildAt(0) as ImageView).apply { if (icon > 0) setImageResource(icon) else setImageDrawable(null) }
            (item.getChildAt(1) as TextView).setTextColor(resources.getColor(if (checked) menu.checkColor else menu.unCheckColor))
        }
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
