/*
 * Page indicator that draws `size` dots, with the item at `index` drawn as a wider rounded bar.
 * The radius is 2.5 dp, the bar is three diameters long and each gap is one diameter. Setting size
 * or index redraws the view, and onMeasure uses the same geometry as onDraw.
 */
package com.common.commonlib.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.common.commonlib.R
import com.common.commonlib.utils.DisplayUtils

class IndicatorPointView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    var size = 0
        set(value) {
            field = value
            invalidate()
        }

    var index = 0
        set(value) {
            field = value
            invalidate()
        }

    private var paintColor: Int = Color.WHITE

    private val paint = Paint()

    private var radius = 0f

    /**
     * These start at 0 because radius is still 0 here; init recomputes them once radius is known.
     */
    private var indicatorLength = radius * 2 * 3

    private var divider = radius * 2

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.IndicatorPointView).also {
            paintColor = it.getColor(R.styleable.IndicatorPointView_color, Color.WHITE)
            it.recycle()
        }
        paint.also {
            it.color = paintColor
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
        }
        radius = DisplayUtils.dp2px(context, 2.5f).toFloat()
        indicatorLength = radius * 2 * 3
        divider = radius * 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.size == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        // Width is (size + 1) gaps plus (size - 1) dots plus one bar. With radius 5 px (gap 10,
        // bar 30) and size 4: 50 + 30 + 30 = 110 px wide and 10 px tall.
        setMeasuredDimension(
            (divider * (size + 1) + (size - 1) * 2 * radius + indicatorLength).toInt(),
            (2 * radius).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If index is outside 0 until size, no bar is drawn and every dot uses one of the two dot
        // formulas.
        repeat(this.size) {
            // 以前的小点
            if (it < this.index) {
                // A dot before the bar has `it` dots and it + 1 gaps to its left, plus radius to
                // reach its center: with radius 5, dot 0 is centered at 15.
                drawCircle(canvas, it * 2f * radius + divider * (it + 1) + radius)
            }
            // 本身
            if (it == this.index) {
                drawIndicator(canvas)
            }
            // 后面的小点
            if (it > this.index) {
                // A dot after the bar has the bar in place of one dot to its left: with index 0,
                // radius 5 and it = 1, 30 + 0 + 20 + 5 = 55, which is the bar's right edge at 40,
                // plus a 10 px gap, plus the radius.
                drawCircle(
                    canvas,
                    indicatorLength + (it - 1) * 2f * radius + divider * (it + 1) + radius
                )
            }
        }
    }

    private fun drawCircle(canvas: Canvas, x: Float) {
        canvas.drawCircle(x, radius, radius, paint)
    }

    private fun drawIndicator(canvas: Canvas) {
        //画出可以移动的滑块
        val x = divider * (index + 1) + index * radius * 2
        val path = Path() // 线路
        val rectF = RectF(x, 0f, x + indicatorLength, 2 * radius) // rect、left、top、right、bottom
        // The corner radius equals half the bar height, so both ends are semicircles.
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW) // path、rect、x 、y、dir
        canvas.drawPath(path, paint)
    }


}
