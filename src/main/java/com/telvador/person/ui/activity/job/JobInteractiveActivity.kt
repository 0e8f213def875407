/*
 * Shows a paged list of interactive jobs or companies for the tab selected in the top menu. It
 * reloads from the first page on resume, pull-to-refresh and tab clicks, and appends the next page
 * on load-more. Every path ends in updateData, which picks a request by tab index and hands the
 * rows to doSuccess or doFail. All of them share the mutable page counter, which must be set
 * before updateData runs because the request reads it.
 */
package com.telvador.person.ui.activity.job

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.view.dialog.OnDialogListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.InteractiveCompanyDataResponse
import com.telvador.businessbase.net.response.InteractiveJobResponse
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.person.R
import com.telvador.person.adapter.JobInteractiveAdapter
import com.telvador.person.databinding.ActivityJobInteractiveBinding
import com.telvador.person.ui.dialog.WindowInteractiveCompanyJob

/**
 * 职位互动界面
 */
class JobInteractiveActivity : BaseActivity() {
    private val binding by lazy {
        ActivityJobInteractiveBinding.bind(containerView)
    }

    private val adapter by lazy { JobInteractiveAdapter() }
    private val pageSize = 15
    private val firstPage = 1
    /**
     * Current page, starting at 1; it is incremented before a load-more request and reset to
     * firstPage before any full reload.
     */
    private var page = 1

    override fun showTitle(): String =  "互动职位"

    override fun activityContentId(): Int = R.layout.activity_job_interactive

    override fun init() {
        // RecyclerView
        binding.rv.adapter = adapter
        // Page is incremented before the request, so both the request closure and doSuccess see
        // the new page; doFail undoes the increment if the request fails.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            updateData(binding.layoutTopMenu.position)
        }
        // The item type decides the action: a job row opens its detail screen, a company row opens
        // a popup of its jobs, and other types do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 5: 职位条目
            if(item.itemType == 5) {
                goJobDetail((item as InteractiveJobResponse).positionId)
            }

            // 7: 公司条目
            if(item.itemType == 7) {
                showCompanyJobsWindow((item as InteractiveCompanyDataResponse).userId)
            }

        }

        // 頂部導航欄
        binding.layoutTopMenu.apply {
            // The second argument selects the initial tab from the launching intent's "position"
            // extra, defaulting to 0.
            setData(mutableListOf(
                resources.getString(com.telvador.businessbase.R.string.have_communicate),
                resources.getString(com.telvador.businessbase.R.string.seen_me),
                resources.getString(com.telvador.businessbase.R.string.have_send),
                resources.getString(com.telvador.businessbase.R.string.job_restore)),
                intent.getIntExtra("position", 0)
            )
            setOnItemClickListener(object : OnDialogListener<Int> {
                override fun onPositive(o: Int?) {
                    // The listener hands back the tapped tab index; it is used directly as the
                    // position passed to updateData.
                    page = firstPage
                    updateData(o!!)
                }

                override fun onNegative() {}
            })
        }

        // SwipeRefreshLayout
        binding.layoutRefresh.apply {
            setColorSchemeColors(resources.getColor(com.telvador.businessbase.R.color.theme))
            setOnRefreshListener {
                page = firstPage
                updateData(binding.layoutTopMenu.position)
            }
        }
    }

    // 显示公司职位弹窗
    private fun showCompanyJobsWindow(userId: Int) {
        val window = WindowInteractiveCompanyJob(this, userId, lifecycleScope)
        window.setListener(object  : OnDialogListener<Int> {
            override fun onPositive(o: Int?) {
                // The popup's positive callback carries the chosen job id, which opens the same
                // detail screen as a tapped job row.
                goJobDetail(o!!)
            }

            override fun onNegative() {}
        })
        showWindow(window)
    }

    // 点击跳转到职位详情界面
    private fun goJobDetail(id: Int) {
        startActivity(Intent(this, JobDetailActivity::class.java).putExtra("id", id))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the detail screen;
        // init itself issues no request, so this also performs the first load.
        page = firstPage
        updateData(binding.layoutTopMenu.position)
    }

    /**
     * 获取对应数据
     * @param position 顶部导航事件position
     */
    private fun updateData(position: Int) {
        // Tab 1 uses its own endpoint with no type argument, while the other tabs share
        // interactiveJobs with a type string from getTypeByPosition.
        if(position == 1) {// 谁看过我
            RequestUtils.doRequestResult(lifecycleScope, {
                RequestUtils.request.interactiveLookMeCompany(page, pageSize)
            }, { data ->
                doSuccess(data?.rows, data?.total ?: 0)
            }, {
                doFail(it?.msg)
            })
        } else {
            RequestUtils.doRequestResult(lifecycleScope, {
                RequestUtils.request
                    .interactiveJobs(getTypeByPosition(position), page, pageSize)
            }, { data ->
                doSuccess(data?.rows, data?.total ?: 0)
            }, {
                doFail(it?.msg)
            })
        }
    }

    private fun <T: MultiItemEntity>doSuccess(data: List<T>?, total: Int) {
        binding.layoutRefresh.isRefreshing = false

        if(page == firstPage) {
            // Replacing the list with an empty one on the first page discards rows from the
            // previous tab or from before the refresh.
            adapter.setNewInstance(ArrayList())
        }

        adapter.addData(data ?: ArrayList())

        // 是否加载完毕
        if(((data?.size ?: 0) + (page - 1) * pageSize) >=  total) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun doFail(msg: String?) {
        binding.layoutRefresh.isRefreshing = false

        if(page == firstPage) {
            adapter.setNewInstance(ArrayList())
            showToast(msg ?: "获取数据失败")
        } else {
            // Reverting page lets the next load-more retry the same page instead of skipping it.
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    // 根据位置得到互动类型
    private fun getTypeByPosition(position: Int) : String {
        // Tabs 0, 2 and 3 map to type strings, and any other index yields an empty string.
        return when(position) {
            0 -> "1" // 已沟通的职位
            1 -> ""
            2 -> "3" // 已投递的职位
            3 -> "4" // 我暂存的职位

            else -> ""
        }
    }
}
