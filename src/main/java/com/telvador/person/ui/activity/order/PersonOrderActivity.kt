/*
 * Shows the user's paged order list, filtered by a row of status tabs, with pull-to-refresh,
 * load-more, an empty view and a link to each order's detail screen. The selected tab position is
 * mapped to a status string, and updateData or loadMore set the shared page counter before
 * getOrders sends the request with ids read from MMKV. The success callback replaces the list on
 * the first page or appends to it on later pages, then uses the server total to decide whether
 * more pages exist. The failure callback shows the empty view on the first page and steps the page
 * counter back on later pages. The list reloads from page one on every onResume, tab tap and
 * pull-to-refresh.
 */
package com.telvador.person.ui.activity.order

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.adapter.OrderAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.person.R
import com.telvador.person.databinding.ActivityPersonOrderBinding
import com.telvador.person.ui.EmptyView

class PersonOrderActivity : BaseActivity() {
    private val binding by lazy {
        ActivityPersonOrderBinding.bind(this.containerView)
    }
    private val emptyView: EmptyView by lazy {
        binding.emptyView
    }
    private val orderState by lazy {
        intent.getStringExtra("state") ?: ""
    }
    private val adapter: OrderAdapter by lazy {
        OrderAdapter(false)
    }

    private val firstPage = 1
    /**
     * One-based page number of the last request: updateData resets it, loadMore raises it before
     * requesting, and a failed load-more lowers it again.
     */
    var page = firstPage
    val pageSize = 10


    /**
     * Status values that getTestData cycles through to build sample rows.
     */
    private val testStateList = mutableListOf<String>("1", "4", "5", "7", "3", "6", "8")

    //空视图展示，用于页面加载无数据时展示
    private fun showEmptyView() {
        binding.rv.visibility = View.GONE
        emptyView.show()
        emptyView.setEmptyImage(R.drawable.no_content)
        emptyView.setMessage("空空如也,没有内容")
        emptyView.setOnRefreshClickListener {
            //重新刷新数据
            binding.layoutRefresh.isRefreshing = true
            updateData(binding.layoutTopMenu.position)
        }
    }

    //空视图隐藏，用于展示有内容时隐藏
    private fun hideEmptyView() {
        binding.rv.visibility = View.VISIBLE
        emptyView.hide()
    }

    override fun showTitle() = "我的订单"
    override fun activityContentId() = R.layout.activity_person_order

    override fun init() {

        //TopMenuView
        binding.layoutTopMenu.let {
            val list = mutableListOf(
                it.resources.getString(com.telvador.businessbase.R.string.all),
                it.resources.getString(com.telvador.businessbase.R.string.pay_wait),
                it.resources.getString(com.telvador.businessbase.R.string.service_wait),
                it.resources.getString(com.telvador.businessbase.R.string.servicing),
                it.resources.getString(com.telvador.businessbase.R.string.refunding),
                it.resources.getString(com.telvador.businessbase.R.string.other)
            )
            // A missing or empty "state" extra selects tab 0.
            val state = intent.getStringExtra("state") ?: ""
            val position = getPositionByState(state)

            it.setData(
                list, position, false
            )
            it.setOnItemClickListener(object : OnDialogListener<Int> {
                override fun onPositive(position: Int?) {
                    // The tab listener hands back the tapped tab's position.
                    updateData(position!!)
                }

                override fun onNegative() {}
            })
        }

        //SwipeRefreshLayout
        binding.layoutRefresh.let {
            // The refresh callback re-reads the tab that is selected at that moment, so a pull
            // reloads the current filter from page one.
            it.setColorSchemeColors(it.resources.getColor(com.telvador.businessbase.R.color.theme))
            it.setOnRefreshListener {
                updateData(binding.layoutTopMenu.position)
            }
        }

        //订单列表
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, PersonOrderDetailActivity::class.java)
            // The detail screen receives the tapped row's id and status under the "orderId" and
            // "state" keys.
            intent.putExtra("orderId", adapter.getItem(position).id)
            intent.putExtra("state", adapter.getItem(position).orderStatus)
            startActivity(intent)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        binding.rv.adapter = adapter

        //客服
        getRightImage().let {
            it.visibility = View.VISIBLE
            it.setImageResource(com.telvador.businessbase.R.drawable.servant)
            it.setOnClickListener {
                getCommonServantInfo()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading here also picks up any change made on the detail screen once the user comes
        // back.
        updateData(binding.layoutTopMenu.position)
    }

    private fun getPositionByState(state: String): Int {
        // Maps a status to a tab: "" gives 0 and "4" gives 2, while any status without its own
        // tab, such as "7", gives tab 5.
        return when (state) {
            "" -> 0
            "1" -> 1
            "4" -> 2
            "5" -> 3
            "6" -> 4
            else -> 5
        }
    }

    private fun getStateByPosition(position: Int): String {
        // The reverse mapping, with every position above 4 sending "99", so a status such as "7"
        // that opened tab 5 is then queried as "99".
        return when (position) {
            0 -> ""
            1 -> "1"
            2 -> "4"
            3 -> "5"
            4 -> "6"
            else -> "99"
        }
    }

    private fun updateData(position: Int) {
        page = firstPage
        //数据刷新，从第一页开始
        getOrders(getStateByPosition(position))
    }

    private fun loadMore() {
        // The counter is raised before the request goes out, so getOrders sends the next page
        // number.
        page++
        //加载更多，查询条件未改变。
        getOrders(getStateByPosition(binding.layoutTopMenu.position))
    }

    private fun getOrders(state: String) {
        RequestUtils.doRequestResult(
            lifecycleScope,
            {
                // The store is switched to "mmkv_user" inside the request block, so the company
                // and user ids are read at the moment of the request.
                MMKVUtils.switch("mmkv_user")
                RequestUtils.request.getOrderList(
                    "3",
                    MMKVUtils.getInt("mmkv_user_company_id"),
                    state,
                    MMKVUtils.getInt("mmkv_user_userid"),
                    getCurrentRole(),
                    page,
                    pageSize
                )
            },
            {
                // A response with no rows ends load-more and stops the refresh spinner, and on the
                // first page it clears the list and shows the empty view.
                if (it != null && it.rows != null) {
                    val data = it.rows!!
                    if (page == firstPage) {
                        // Starting a new list here also drops any rows kept from an earlier tab or
                        // an earlier load.
                        adapter.setNewInstance(data.toMutableList())
                        if (data.isEmpty()) {
                            showEmptyView()
                        } else {
                            hideEmptyView()
                        }
                    } else {
                        adapter.addData(data)
                    }
                    binding.layoutRefresh.isRefreshing = false
                    // Counts rows on the assumption that every earlier page was full; for page 3
                    // with 4 rows and pageSize 10 this gives 4 + 20 = 24, and with a total of 24
                    // load-more ends.
                    val loadedDataCount = data.size + (page - 1) * pageSize
                    if (loadedDataCount >= it.total) {
                        //已加载全部
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        //可继续加载
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // Without rows, a first page is shown as empty, while a later page keeps the
                    // rows already shown.
                    binding.layoutRefresh.isRefreshing = false
                    if (page == firstPage) {
                        adapter.setNewInstance(arrayListOf())
                        showEmptyView()
                    }
                    adapter.loadMoreModule.loadMoreEnd()
                }
            },
            {
                binding.layoutRefresh.isRefreshing = false
                if (page == firstPage) {
                    //空数据
                    adapter.setNewInstance(arrayListOf())
                    showEmptyView()
                    showToast(this@PersonOrderActivity, it?.msg ?: "获取失败")
                } else {
                    //加载更多失败
                    adapter.loadMoreModule.loadMoreFail()
                    // Steps back past the increment made in loadMore, so a retry asks for the same
                    // page again.
                    page--
                }
            }
        )
    }

    private fun getTestData(): List<OrderResponse> {
        val list = ArrayList<OrderResponse>()
        // Page 3 gets only 5 rows while other pages get a full pageSize of 10, so a page with
        // fewer rows than pageSize occurs on page 3.
        val size = if (page == 3) {
            5 //第3页 5条数据
        } else {
            pageSize //共pageSize条数据
        }
        for (index in 0 until size) {
            val orderResponse = OrderResponse()
            // The index is taken modulo the list size, so the seven statuses repeat across the 10
            // rows: row 7 gets "1" again.
            orderResponse.orderStatus = testStateList[index % (testStateList.size)]
            orderResponse.serveName = "一对一个人简历优化指导"
            orderResponse.price = 100.0
            orderResponse.actualPrice = 500.0
            orderResponse.serveNum = 1
            orderResponse.createTime = "2024.10.31 12:00"
            list.add(orderResponse)
        }
        return list
    }
}
