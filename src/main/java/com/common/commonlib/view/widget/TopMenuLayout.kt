/*
 * Horizontal tab bar. setData inflates one equal-width item_top_menu view per title and styles the
 * item at `position` as checked, using checkSize, checkColor and a visible label underline; the
 * other items are styled as unchecked. Clicking an item goes through switchUI, which restyles only
 * the old and new child and reports the new index through OnDialogListener.onPositive. Child index
 * equals data index, so `position` is also the index of the checked child.
 */
package com.common.commonlib.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.common.commonlib.R
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.MathUtils
import com.common.commonlib.view.dialog.OnDialogListener

class TopMenuLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, -1, -1) {

    private var listener: OnDialogListener<Int>? = null

    var position: Int = 0
        /**
         * Changed only by setData and switchUI.
         */
        private set

    private var checkColor: Int = Color.BLACK
    private var unCheckColor: Int = Color.BLACK
    private var labelColor: Int = Color.BLACK

    private var mData = mutableListOf<String>()

    private var checkSize = 0f
    private var unCheckSize = 0f

    init {
        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.TopMenuLayout)
        attributes?.apply {
            val check =
                getDimensionPixelSize(R.styleable.TopMenuLayout_checkTextSize, 0).toFloat()
            // Size attributes are read as pixels, passed through DisplayUtils.px2dp and later
            // applied as SP; a missing attribute reads as 0 and falls back to 14.
            checkSize = if (MathUtils.isZero(check)) 14f else DisplayUtils.px2dp(context, check).toFloat()
            val unCheck =
                getDimensionPixelSize(R.styleable.TopMenuLayout_unCheckTextSize, 0).toFloat()
            unCheckSize = if (MathUtils.isZero(unCheck)) {
                14f
            } else {
                DisplayUtils.px2dp(context, unCheck).toFloat()
            }
            checkColor = getColor(R.styleable.TopMenuLayout_checkTextColor, Color.BLACK)
            unCheckColor = getColor(R.styleable.TopMenuLayout_unCheckTextColor, Color.BLACK)
            labelColor = getColor(R.styleable.TopMenuLayout_labelColor, Color.BLACK)
            recycle()
        }
    }

    fun setOnItemClickListener(listener: OnDialogListener<Int>) {
        this.listener = listener
    }

    /**
     * 添加标题
     */
    private fun addItem(index: Int, item: String) {
        // Inflated without a root, so the LayoutParams passed to addView set the size: width 0
        // with weight 1 splits the bar equally.
        val view = LayoutInflater.from(context).inflate(R.layout.item_top_menu, null, false)
        view.findViewById<TextView>(R.id.tv).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (index == position) checkSize else unCheckSize
            )
            setTextColor(if (index == position) checkColor else unCheckColor)
            text = item
        }
        view.findViewById<View>(R.id.label).apply {
            visibility = if (index == position) View.VISIBLE else View.GONE
            setBackgroundColor(labelColor)
        }
        // The lambda captures this item's index, which stays valid because setData rebuilds every
        // child.
        view.setOnClickListener {
            switchUI(index, doCallback = true)
        }
        addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        })
    }

    fun setData(data: MutableList<String>, defaultIndex: Int = 0, doCallback: Boolean = true) {
        removeAllViews()
        // position is set before the items are built so the default item is styled as checked.
        position = defaultIndex
        mData = data
        data.forEachIndexed { index, s ->
            addItem(index, s)
        }
        if (mData.isNotEmpty()) {
            // The callback fires only for non-empty data. defaultIndex is not range-checked, so an
            // index outside the data leaves no item checked.
            if (doCallback) listener?.onPositive(defaultIndex)
        }
    }

    private fun switchUI(index: Int, doCallback: Boolean = true) {
        // Clicking the tab that is already checked, or an index outside the data, does nothing and
        // sends no callback.
        if (index == this.position || index < 0 || index >= mData.size) return
        val old = this.position
        this.position = index
        if (old >= 0) {
            setItemUI(false, getChildAt(old))
        }
        // Only two children are restyled, whatever the number of tabs.
        setItemUI(true, getChildAt(this.position))
        if (doCallback) listener?.onPositive(this.position)
    }

    /**
     * 修改UI
     */
    private fun setItemUI(check: Boolean, view: View) {
        // Must match the checked and unchecked styling in addItem; the label background color is
        // set only there.
        view.findViewById<TextView>(R.id.tv).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (check) checkSize else unCheckSize)
            setTextColor(if (check) checkColor else unCheckColor)
        }
        view.findViewById<View>(R.id.label).apply {
            visibility = if (check) View.VISIBLE else View.GONE
        }
    }

}
