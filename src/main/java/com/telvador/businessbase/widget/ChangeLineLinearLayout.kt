/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would pass the width limit. onMeasure sizes the view to the widest row and the summed row
 * heights, and onLayout repeats the same walk against that measured width to place each child.
 */
package com.telvador.businessbase.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 自定义支持换行的水平布局
 */
@SuppressLint("RtlHardcoded")
class ChangeLineLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    /**
     * Orientation is set only when inflated from XML; the one-argument constructor keeps
     * LinearLayout's default.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        // Each child is measured with AT_MOST of this view's spec sizes, so measuredWidth and
        // measuredHeight are ready for the loop below.
        measureChildren(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.AT_MOST
            )
        )
        var layoutWidth = 0
        var layoutHeight = 0
        var lineWidth = 0
        var lineHeight = 0
        // Wrapping limit: the spec width for wrap_content or match_parent, otherwise the fixed
        // width from layout params.
        val maxLayoutWidth = if (layoutParams.width == LayoutParams.WRAP_CONTENT || layoutParams.width == LayoutParams.MATCH_PARENT) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            layoutParams.width
        }
        for (i in 0 until count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            lineWidth += childWidth
            // Example with a limit of 100 and children 40, 50, 30 wide and 20, 30, 25 tall: the
            // first two fit (90), the third makes 120 and wraps, giving width 90 and height 30 +
            // 25 = 55.
            if (lineWidth <= maxLayoutWidth) {
                layoutWidth = if (layoutWidth < lineWidth) {
                    lineWidth
                } else {
                    layoutWidth
                }
                if (lineHeight < childHeight) {
                    // Raises the total only by how much the current row's tallest child grew.
                    layoutHeight += -(lineHeight) + childHeight
                    lineHeight = childHeight
                }
            } else {
                layoutWidth = if (layoutWidth < childWidth) {
                    childWidth
                } else {
                    layoutWidth
                }
                layoutHeight += childHeight
                lineWidth = childWidth
                lineHeight = childHeight
            }
        }
        setMeasuredDimension(layoutWidth, layoutHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        var xLeft = 0
        var xTop = 0
        var lineHeight = 0
        var lineTop = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val tempWidth = childWidth + lp.leftMargin + lp.rightMargin
            val tempHeight = childHeight + lp.topMargin + lp.bottomMargin
            // Rows break against the width chosen in onMeasure.
            if (xLeft + tempWidth <= measuredWidth) {
                val cLeft = xLeft + lp.leftMargin
                val cTop = lineTop + lp.topMargin
                child.layout(cLeft, cTop, cLeft + childWidth, cTop + childHeight)
                xLeft += tempWidth
                if (lineHeight < tempHeight) {
                    xTop += -(lineHeight) + tempHeight
                    lineHeight = tempHeight
                }
            } else {
                lineTop += lineHeight
                val cLeft = lp.leftMargin
                // xTop holds the summed height of all rows so far, so the wrapped child starts
                // below them; lineTop is what later children in this row use.
                val cTop = xTop + lp.topMargin
                child.layout(cLeft, cTop, cLeft + childWidth, cTop + childHeight)
                xTop += tempHeight // 换行后累加新一行的高度
                xLeft = tempWidth
                lineHeight = tempHeight
            }
        }
    }
}
