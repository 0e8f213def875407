/*
 * Shows the current user's published jobs as a paged list in a slide-in popup and hands the tapped
 * job to the listener. The init block inflates the layout, configures the popup, wires the buttons
 * and adapter, then loads the first page. Each load runs getData on the given lifecycleScope;
 * success goes to handlePageData, which replaces or appends rows and settles the load-more state.
 * The shared page counter is advanced before a load-more request and rolled back if it fails.
 */
package com.telvador.businessbase.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.LifecycleCoroutineScope

import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.ReleaseJobAdapter
import com.telvador.businessbase.databinding.WindowMyPublishingJobBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.PublishedJobResponse

class WindowMyPublishingJob(context: Context, title: String, var lifecycleScope: LifecycleCoroutineScope) : PopupWindow(context) {
    private val firstPage: Int = 1
    private val pageSize:Int = 15
    private var page:Int = firstPage
    private var contentView: View? = null
    private var listener: OnDialogListener<PublishedJobResponse>? = null
    /**
     * Bound lazily from contentView, so its first use must come after the init block assigns
     * contentView, or the !! throws.
     */
    private val binding: WindowMyPublishingJobBinding by lazy { WindowMyPublishingJobBinding.bind(contentView!!) }
    private val adapter: ReleaseJobAdapter by lazy { ReleaseJobAdapter() }
    fun setListener(listener: OnDialogListener<PublishedJobResponse>) {
        this.listener = listener
    }
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.window_my_publishing_job, null, false)
        contentView.let {
            contentView = it
            setContentView(contentView)
        }
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = com.common.commonlib.R.style.picker_view_slide_anim

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {

        }
        binding.tvTitle.text =title
        binding.rv.adapter = adapter
        // The popup is dismissed before the listener gets the job at the tapped position.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            listener?.onPositive(adapter.getItem(position))
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advancing page first lets getData request the next page; the failure branch undoes
            // this so a retry asks for the same page.
            page++
            getData()
        }
        page = firstPage
        getData()
    }
    private fun getData() {
        RequestUtils.doRequestResult(this@WindowMyPublishingJob.lifecycleScope, {
            // The user store is selected first so the user id below is read from it.
            MMKVUtils.switch("mmkv_user")
            RequestUtils.request.myJobList(MMKVUtils.getInt("mmkv_user_userid"),"1",page,pageSize)
        }, { dataResponse ->
            handlePageData(dataResponse?.rows ?: ArrayList(), page, dataResponse?.total ?: 0)
        }, {
            // On a failed first page the list is cleared; on a later page only the load-more
            // footer shows the failure.
            if (page == firstPage) {
                adapter.setNewInstance(ArrayList())
            } else {
                adapter.loadMoreModule.loadMoreFail()
                page--
            }
        })
    }

    private fun handlePageData(data: MutableList<PublishedJobResponse>, currentPage: Int, total: Int) {
        if (page == firstPage) {
            adapter.setNewInstance(data)
        } else {
            adapter.addData(data)
        }
        // Rows loaded so far are the previous full pages plus this batch: with currentPage 3,
        // pageSize 15, 7 rows and total 37, 7 + 30 = 37 reaches the total and paging ends. An
        // empty first page with total 0 also ends paging.
        if (data.size + (currentPage - 1) * pageSize >= total) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
