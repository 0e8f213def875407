/*
 * Auto-scrolling image banner. A horizontal RecyclerView with a PagerSnapHelper shows one page at
 * a time and is fed the URLs taken from IBannerItem data. setData stores the items, passes their
 * URLs to the adapter and starts an RxTimer that moves one page every 3500 ms unless a scroll is
 * in progress. The scroll listener keeps currentPosition in step with the page that settles and
 * reports it through OnChangeListener. mData and the adapter list stay index-aligned, so a click
 * position maps back to its item.
 */
package com.common.commonlib.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.R
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.RxTimer

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var itemClickListener: OnItemClickListener? = null

    private var changeListener: OnChangeListener? = null

    /**
     * Looks up mData by adapter position; this relies on setData keeping both lists the same
     * length and order.
     */
    private val bannerAdapter = BannerAdapter().also {
        it.setOnItemClickListener { _, _, position ->
            itemClickListener?.onItemClick(position, mData[position])
        }
    }

    private var mData = mutableListOf<IBannerItem>()

    private val recyclerView = RecyclerView(context).apply {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager = linearLayoutManager
        adapter = bannerAdapter
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The timer skips its ticks while the list is dragging or settling. When the list
                // goes idle, the first fully visible item becomes currentPosition, so auto-paging
                // resumes from the page the user left it on.
                isRvScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE)
                if (!isRvScrolling) {
                    currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    changeListener?.onCurrent(currentPosition)
                }
            }
        })
        // The default height follows a 355:147 ratio of the screen width: on a 1080 px screen,
        // 1080 / 355 * 147 gives 447 px.
        val screenWidth = context.resources.displayMetrics.widthPixels
        // 默认比例
        layoutParams = ViewGroup.LayoutParams(screenWidth, (screenWidth / 355f * 147f).toInt())
    }

    private var currentPosition = 0

    private var isRvScrolling = false

    init {
        addView(recyclerView)
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        this.changeListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Replaces the default ratio: height = screen width × rate, so a rate of 0.5 on a 1080 px
     * screen gives 540 px.
     */
    fun setRvRate(rate: Float) {
        recyclerView.layoutParams.also {
            it.width = context.resources.displayMetrics.widthPixels
            it.height = (it.width * rate).toInt()
        }
    }

    fun <T : IBannerItem> setData(data: MutableList<T>?) {
        if (data == null) return
        // The copy is kept for click lookups; a null url() becomes "" in the adapter list.
        mData = data.toMutableList()
        bannerAdapter.setNewInstance(data.map {
            it.url() ?: ""
        }.toMutableList())
        startTimer()
    }

    fun startTimer() {
        // No timer is started without images, which also keeps the modulo below from dividing by
        // zero.
        if (bannerAdapter.data.isEmpty()) return
        RxTimer.interval(3500, object : RxTimer.IRxNext {
            override fun doNext(number: Long) {
                if (!isRvScrolling) {
                    // Wraps around: with 4 images, position 3 advances to 0, so the banner scrolls
                    // back to the first page.
                    currentPosition++
                    currentPosition %= bannerAdapter.data.size
                    recyclerView.smoothScrollToPosition(currentPosition)
                }
            }
        })
    }

    fun stopTimer() {
        // setData calls startTimer again, so call this whenever the banner should stop paging.
        RxTimer.cancel()
    }

    val size: Int get() {
        return bannerAdapter.data.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: IBannerItem)
    }

    interface IBannerItem {
        fun url(): String?
    }

    interface OnChangeListener {
        fun onCurrent(index: Int)
    }

    /**
     * Binds each URL string to img_banner through GlideUtils.
     */
    class BannerAdapter(
        data: MutableList<String>? = null
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_banner, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            GlideUtils.show(context, item, holder.getView<ImageView>(R.id.img_banner))
        }
    }

}
