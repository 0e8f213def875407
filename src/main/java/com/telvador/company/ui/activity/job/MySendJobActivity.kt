/*
 * Shows the current user's job postings as a paged list, filtered by a four-tab status menu, with
 * pull-to-refresh, load-more and a button to publish a new job. Every reload (resume,
 * pull-to-refresh, tab switch, empty-view retry) sets page to firstPage and calls getData, while
 * load-more increments page first. getData requests rows for the selected tab's status and passes
 * them to handlePageData. The shared page field decides whether results replace the list or are
 * appended.
 */
package com.telvador.company.ui.activity.job

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.adapter.ReleaseJobAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.constant.JobConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.ui.JobDetailActivity
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.company.R
import com.telvador.company.databinding.ActivityMySendJobBinding

class MySendJobActivity : BaseActivity() {

    private val binding by lazy {
        ActivityMySendJobBinding.bind(containerView)
    }
    private val firstPage = 1
    private val pageSize = 15
    /**
     * Current page number, shared by all load paths; it equals firstPage whenever the list is
     * being replaced rather than extended.
     */
    private var page = 1
     private val adapter: ReleaseJobAdapter by lazy {
        ReleaseJobAdapter()
    }

    override fun showTitle(): String {
        return "我的招聘"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_my_send_job
    }

    override fun init() {
        binding.rv.adapter = adapter
        // Passes the tapped row's id and status to the detail screen, with addBehavior set to
        // false.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    this,
                    JobDetailActivity::class.java
                ).putExtra("id", adapter.getItem(position).id)
                    .putExtra("state", adapter.getItem(position).status)
                    .putExtra("addBehavior", false)
            )
        }
        // page is incremented before the request; getData's failure branch decrements it again, so
        // the next load-more retries the same page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }

        binding.layoutRefresh.setColorSchemeColors(
            binding.layoutRefresh.resources.getColor(com.telvador.businessbase.R.color.theme)
        )
        binding.layoutRefresh.setOnRefreshListener {
            page = firstPage
            getData()
        }
        // Only the company role without certification is stopped by the dialog; every other case
        // opens the publish screen directly.
        binding.btnReleaseNew.setOnClickListener {
            // 企业 企业未认证 弹框提示
            if (currentRole == BaseConstant.ROLE_COMPANY && !isCompanyAlready()) {
                showCompanyIdentifyDialog()
            } else {
                startActivity(Intent(this, PublishJobSelectActivity::class.java))
            }
        }

        // Tab order here must match the position branches in getListStatusParam, with tab 0
        // preselected.
        binding.layoutTopMenu.setData(
            mutableListOf(
                "招聘中",
                "待发布",
                "审核失败",
                "已关闭"
            ),
            0,
            false
        )

        binding.layoutTopMenu.setOnItemClickListener(object : OnDialogListener<Int> {
            override fun onPositive(value: Int) {
                // Switching tabs reloads the new tab from its first page, replacing the list.
                page = firstPage
                getData()
            }

            override fun onNegative() {

            }
        })
    }

    /**
     * 内容为空
     */
    fun showEmptyView() {
        binding.rv.isVisible = false
        binding.emptyView.apply {
            show()
            setMessage("暂无招聘内容")
            setOnRefreshClickListener {
                // The empty view only appears after a first-page result, so page is still
                // firstPage when this retry runs.
                binding.layoutRefresh.isRefreshing = true
                getData()
            }
        }
    }

    /**
     * 隐藏空布局
     */
    fun hideEmptyView() {
        binding.rv.isVisible = true
        binding.emptyView.hide()
    }

    private fun showCompanyIdentifyDialog() {
        // Confirming opens company certification; cancelling just closes the dialog.
        showNoticeDialog("您还未认证企业，是否去认证？", object : OnDialogListener<Any> {
            override fun onPositive(value: Any) {
                startActivity(
                    Intent(
                        this@MySendJobActivity,
                        CompanyIdentifyActivity::class.java
                    )
                )
            }

            override fun onNegative() {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen resumes, including its first display,
        // so edits made on other screens appear.
        page = firstPage
        getData()
    }

    private fun getData() {
        // The spinner is shown only for first-page loads; later pages use the adapter's load-more
        // footer.
        if (page == firstPage) {
            binding.layoutRefresh.isRefreshing = true
        }
        // The status is read when the request is built, so it reflects the tab selected at that
        // moment.
        val statu_param = getListStatusParam()
        RequestUtils.doRequestResult(
            this.lifecycleScope,
            {
                // Selects the "mmkv_user" store before the user id is read from it.
                MMKVUtils.switch("mmkv_user")
                RequestUtils.request
                    .myJobList(MMKVUtils.getInt("mmkv_user_userid"), statu_param, page, pageSize)
            },
            {
                binding.layoutRefresh.isRefreshing = false
                // A null response is treated as zero rows and a total of 0, which on the first
                // page shows the empty view.
                handlePageData(it?.rows ?: ArrayList(), page, it?.total ?: 0)
            },
            {
                binding.layoutRefresh.isRefreshing = false
                // On the first page a failure clears the list and shows the empty view; on later
                // pages it marks load-more as failed and rolls page back.
                if (page == firstPage) {
                    showToast(it?.msg ?: "获取失败")
                    adapter.setNewInstance(ArrayList())
                    showEmptyView()

                } else {
                    adapter.loadMoreModule.loadMoreFail()
                    page--
                }
            }
        )

    }

    private fun handlePageData(data: List<PublishedJobResponse>, currentPage: Int, total: Int) {
        binding.layoutRefresh.isRefreshing = false
        // This reads the page field rather than currentPage, but getData passes the same value for
        // both.
        if (page == firstPage) {
            if (data.isEmpty()) {
                adapter.setNewInstance(ArrayList())
                showEmptyView()
            } else {
                adapter.setNewInstance(data.toMutableList())
                hideEmptyView()
            }
        } else {
            adapter.addData(data)
        }
        // Rows loaded so far are this page plus the full pages before it. For example, page 3 with
        // 7 rows gives 7 + 2×15 = 37, which ends paging if total is 37 and allows another load if
        // total is 40.
        if (data.size + (currentPage - 1) * pageSize >= total) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     *           "1"
     *          .招聘中
     *        "0"
     *      .待发布
     *      "2"
     *      .审核失败
     *      "3"
     *      .已关闭
     */
    private fun getListStatusParam(): String {
        // An unexpected position maps to an empty status string.
        return when (binding.layoutTopMenu.position) {
            0 -> JobConstant.JOB_STATUS_RELEASING
            1 -> JobConstant.JOB_STATUS_TO_BE_RELEASE
            2 -> JobConstant.JOB_STATUS_FAIL
            3 -> JobConstant.JOB_STATUS_CLOSED
            else -> ""
        }
    }
}
