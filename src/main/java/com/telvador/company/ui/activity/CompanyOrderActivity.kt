/*
 * Shows a company user's order list, filtered by a row of status tabs and paged through an
 * OrderAdapter. A tab click, pull-to-refresh, onResume and the empty view's retry all go through
 * updateData, which resets page to firstPage, while load-more increments page. Both paths call
 * getOrders with the state mapped from the selected tab position. getOrders reads ids from the
 * "mmkv_user" MMKV store and, on success, either replaces or appends rows and decides whether more
 * pages remain. The page field is shared mutable state, so each response handler reads page as it
 * stands when the result arrives.
 */
package com.telvador.company.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.OrderAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.company.databinding.ActivityMyOrderBinding
import com.telvador.company.ui.OrderTargetUtils

class CompanyOrderActivity: BaseActivity() {

    private val binding by lazy {
        ActivityMyOrderBinding.bind(containerView)
    }

    private val emptyView by lazy {
        binding.emptyView
    }

    private val orderState by lazy {
        intent.getStringExtra("state") ?: ""
    }

    private val adapter: OrderAdapter by lazy {
        OrderAdapter(true)
    }


    private val firstPage = 1
    private var page = firstPage
    private val pageSize = 10

    override fun showTitle(): String {
        return "我的订单"
    }

    override fun activityContentId(): Int {
        return com.telvador.company.R.layout.activity_my_order
    }

    override fun init() {
        binding.layoutTopMenu.apply {
            val titles = mutableListOf(
                resources.getString(R.string.all),
                resources.getString(R.string.pay_wait),
                resources.getString(R.string.sign_wait),
                resources.getString(R.string.signed),
                resources.getString(R.string.servicing),
                resources.getString(R.string.other)
            )

            // The "state" extra picks the starting tab; a missing extra becomes "", which
            // getPositionByState maps to the last tab, index 5.
            setData(titles, getPositionByState(intent.getStringExtra("state") ?: ""), false)

            setOnItemClickListener(object : OnDialogListener<Int> {
                override fun onPositive(value: Int) {
                    updateData(value)
                }
                override fun onNegative() {}
            })
        }

        // 下拉刷新
        binding.layoutRefresh.apply {
            setColorSchemeColors(resources.getColor(R.color.theme))
            setOnRefreshListener {
                updateData(binding.layoutTopMenu.position)
            }
        }

        // 订单点击事件,进入订单详情
        adapter.setOnItemClickListener { _, _, position ->
            OrderTargetUtils.getTargetOrderDetail(this, this.adapter.getItem(position))?.let {
                startActivity(it)
            }
        }

        // 加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        binding.rv.adapter = adapter

        //常用服务者
        getRightImage().apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.servant)
            setOnClickListener {
                getCommonServantInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads the first page of the selected tab on every resume; init sends no request
        // itself, so this also performs the first load.
        updateData(binding.layoutTopMenu.position)
    }

    /**
     * Must stay the inverse of getStateByPosition so the initial tab matches the state that is
     * later requested; any unmatched string, ORDER_COMPANY_OTHER included, gives 5.
     */
    private fun getPositionByState(orderState: String): Int {
        return when(orderState) {
            OrderConstant.ORDER_COMPANY_ALL -> 0
            OrderConstant.ORDER_COMPANY_PAY_WAIT -> 1
            OrderConstant.ORDER_COMPANY_SIGN_WAIT -> 2
            OrderConstant.ORDER_COMPANY_SIGNED -> 3
            OrderConstant.ORDER_COMPANY_SERVICING -> 4
            else -> 5
        }
    }

    /**
     * Every position outside 0..4 requests ORDER_COMPANY_OTHER.
     */
    private fun getStateByPosition(position: Int) : String {
        return when(position) {
            0 -> OrderConstant.ORDER_COMPANY_ALL
            1 -> OrderConstant.ORDER_COMPANY_PAY_WAIT
            2 -> OrderConstant.ORDER_COMPANY_SIGN_WAIT
            3 -> OrderConstant.ORDER_COMPANY_SIGNED
            4 -> OrderConstant.ORDER_COMPANY_SERVICING
            else -> OrderConstant.ORDER_COMPANY_OTHER    // 其他
        }
    }


    private fun updateData(position: Int) {
        page = firstPage
        getOrders(getStateByPosition(position))
    }

    private fun loadMore() {
        // page is raised before the request is sent; errorBlock lowers it again on failure so the
        // next load-more asks for the same page.
        page++
        getOrders(getStateByPosition(binding.layoutTopMenu.position))
    }

    private fun getOrders(state: String) {
        RequestUtils.doRequestResult(
            lifecycleScope,
            requestBlock = {
                MMKVUtils.switch("mmkv_user")
                RequestUtils.request.getOrderList(
                    "3",
                    MMKVUtils.getInt("mmkv_user_company_id"),
                    state,
                    MMKVUtils.getInt("mmkv_user_userid"),
                    currentRole,
                    page,
                    pageSize
                )
            },
            successBlock = {
                val records = it?.rows

                if (it == null || records == null) {
                    // A null body or null rows ends paging.
                    binding.layoutRefresh.isRefreshing = false
                    adapter.loadMoreModule.loadMoreEnd()
                    return@doRequestResult
                }

                if (page == firstPage) {
                    // Replacing rather than appending on page one discards the rows of a
                    // previously selected tab or an earlier refresh.
                    adapter.setNewInstance(records.toMutableList())
                    if (records.isEmpty()) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                    }
                } else {
                    adapter.addData(records)
                }
                binding.layoutRefresh.isRefreshing = false

                if (records.size + (page - 1) * pageSize >= it.total) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            },
            errorBlock = {
                binding.layoutRefresh.isRefreshing = false
                if (page == firstPage) {
                    // Clearing the list on a first-page failure keeps the previous tab's rows from
                    // staying visible under the new tab.
                    adapter.setNewInstance(mutableListOf())
                    showEmptyView()
                    showToast(it?.msg ?: "获取失败")
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                    page--
                }
            }
        )

    }



    private fun showEmptyView() {
        binding.rv.visibility = View.GONE

        emptyView.show()
        emptyView.setEmptyImage(com.telvador.company.R.drawable.no_content)
        emptyView.setMessage("空空如也,没有内容")
        // The listener is set again each time the view is shown; a retry turns on the refresh
        // spinner before reloading the first page, and the spinner is cleared in getOrders'
        // handlers.
        emptyView.setOnRefreshClickListener {
            //加载中
            binding.layoutRefresh.isRefreshing = true
            updateData(binding.layoutTopMenu.position)
        }
    }

    private fun hideEmptyView() {
        binding.rv.visibility = View.VISIBLE

        emptyView.hide()
    }
}
