/*
 * Shows the jobs for userId in a popup, loaded fifteen at a time as the list scrolls. Tapping a
 * row closes the popup and passes that job's positionId to the listener. The page field is shared
 * by every request. init loads the first page, and each load-more increments page before fetching.
 * handlePageData clears the list on the first page, appends the rows, and decides whether more
 * pages remain. If a later page fails, page is stepped back, so the next load-more asks for the
 * same page again.
 */
package com.telvador.person.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.databinding.WindowMyPublishingJobBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.InteractiveJobResponse
import com.telvador.person.adapter.JobInteractiveAdapter

class WindowInteractiveCompanyJob(
    context: Context,
    var userId: Int,
    var lifecycleScope: LifecycleCoroutineScope
): PopupWindow(context) {
    private var contentView: View? = LayoutInflater.from(context).inflate(com.telvador.businessbase.R.layout.window_my_publishing_job, null, false)
    private val binding by lazy { WindowMyPublishingJobBinding.bind(contentView!!) }
    /**
     * The listener is only set through setListener after construction, so taps before then only
     * dismiss.
     */
    private var listener: OnDialogListener<Int>? = null
    private val firstPage = 1
    private val pageSize = 15
    private var page  = firstPage
    private val adapter by lazy { JobInteractiveAdapter() }

    init {
        setContentView(contentView)
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        val dw = ColorDrawable(0x00000000)
        setBackgroundDrawable(dw)
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener { dismiss() }
        binding.tvTitle.text = "发布的岗位"
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The cast assumes every adapter item is an InteractiveJobResponse.
            listener?.onPositive((adapter.getItem(position) as InteractiveJobResponse).positionId)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
        page = firstPage
        getData()
    }

    fun setListener(listener: OnDialogListener<Int>) {
        this.listener = listener
    }

    /**
     * The page number is read when the request is built, so callers must change page before
     * calling.
     */
    private fun getData() {
        RequestUtils.doRequestResult( lifecycleScope, {RequestUtils.request.interactiveCompanyJob(userId, page, pageSize) },
            {response ->
                handlePageData(response?.rows?.toMutableList(), page, response?.total?:0)
            },
            {
                // If the first page fails, the list is shown empty. If a later page fails, it is
                // marked as failed and the counter goes back one page.
                if (page == firstPage) {
                    adapter.setNewInstance(mutableListOf())
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                    page--
                }
            }
        )
    }

    private fun <T: MultiItemEntity> handlePageData (data: MutableList<T>?, currentPage: Int, total: Int) {
        if (page == firstPage) {
            adapter.setNewInstance(mutableListOf())
        }
        adapter.addData(data?: mutableListOf())
        // Rows seen so far are compared to total. For example, on page 3 with 10 rows and a total
        // of 40, 10 + 2*15 = 40, so loading ends. A null response gives 0 >= 0, which also ends
        // loading.
        if ((data?.size?: 0) + (currentPage - firstPage) * pageSize >= total) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
