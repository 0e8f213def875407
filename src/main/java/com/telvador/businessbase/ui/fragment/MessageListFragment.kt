/*
 * Shows a paged, pull-to-refresh list of messages for the current user and role, and opens a
 * screen for each tapped message according to the flags it carries. getData loads whatever page is
 * held in `page`. First creation, pull-to-refresh and becoming visible again reset `page` to the
 * first page; load-more raises it by one, and a failed load-more lowers it again. A tap also asks
 * the server to mark the message read and redraws that row once the call succeeds.
 */
package com.telvador.businessbase.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.MessageAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.base.BaseFragment
import com.telvador.businessbase.databinding.FragmentMessageBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.ui.AdActivity
import com.telvador.businessbase.ui.MessageSystemResultActivity
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.OrderDetailJumpBean

class MessageListFragment : BaseFragment() {
    private lateinit var binding: FragmentMessageBinding
    private val adapter by lazy {
        MessageAdapter()
    }
    /**
     * Sent as the request's page size and also used to count rows already loaded in the
     * end-of-list check, so both uses rely on this one value.
     */
    private val pageSize = 15
    private val firstPage = 1
    /**
     * Page number shared by every caller of getData and read back inside its callbacks; it starts
     * at 1.
     */
    private var page = firstPage
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(layoutInflater, container, false)

        binding.layoutSearch.visibility = View.GONE

        binding.rv.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // The read request runs alongside navigation. Each flag below is checked on its own,
            // so an item with several flags set opens several screens.
            read(data.id, position)
            if (data.isOrder == true) {
                MMKVUtils.switch("mmkv_user")
                val isCompany = MMKVUtils.getBoolean("mmkv_user_is_company")
                if (isCompany) {
                    // A null relatedId becomes order id 0.
                    doCompanyOrderJump(data.relatedId?.toInt() ?: 0, data.orderStatus)
                } else {
                    doPersonOrderJump(data.relatedId?.toInt() ?: 0, data.orderStatus)
                }
            }
            if (data.isSystem == true) {
                val intent = Intent(requireContext(), MessageSystemResultActivity::class.java)
                intent.putExtra("title", data.title)
                intent.putExtra("content", data.content)
                startActivity(intent)
            }
            if (data.isAd == true) {
                val intent = Intent(requireContext(), AdActivity::class.java)
                intent.putExtra("id", data.relatedId)
                startActivity(intent)
            }
            if (data.isService == true) {
                val intent = Intent(requireContext(), ServiceDetailActivity::class.java)
                intent.putExtra("id", data.relatedId)
                startActivity(intent)
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }

        binding.layoutRefresh.setColorSchemeColors(
            binding.layoutRefresh.resources.getColor(
                R.color.theme
            )
        )
        binding.layoutRefresh.setOnRefreshListener {
            page = firstPage
            getData()
        }
        page = firstPage
        getData()
        return binding.root
    }

    /**
     * 个人发布方行为跳转
     */
    private fun doPersonOrderJump(orderId:Int, state: String?) {
        // The order screen is opened through BusinessActivityObservable under a string key; the
        // company path uses a different key.
        BusinessActivityObservable.observe(
            "jump_to_person_order_detail", OrderDetailJumpBean(
                requireContext(), orderId, state
            )
        )
    }

    private fun doCompanyOrderJump(orderId: Int,state: String?) {
        BusinessActivityObservable.observe(
            "jump_company_order_detail", OrderDetailJumpBean(
                requireContext(), orderId, state
            )
        )
    }

    private fun getData() {
        // The user id comes from the "mmkv_user" store and the role from the host activity, which
        // must be a BaseActivity or the cast throws.
        RequestUtils.doRequestResult(lifecycleScope, request = {
            MMKVUtils.switch("mmkv_user")
            RequestUtils.request.messageList(
                MMKVUtils.getInt("mmkv_user_userid"),
                (activity as BaseActivity).currentRole,
                page,
                pageSize
            )
        }, success = {
            if (page == firstPage) adapter.setNewInstance(it?.rows)
            else adapter.addData(it?.rows ?: kotlin.collections.ArrayList())
            // all rows loaded once the loaded count reaches the total
            if ((it?.rows?.size ?: 0) + (page - 1) * pageSize >= it?.total ?: 0) {
                // Example: page 3 returning 7 rows gives 7 + 2 × 15 = 37 loaded; if total is 37 or
                // less, the end is shown, otherwise more can load. A null response counts 0 rows
                // against a total of 0, which also ends loading.
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            binding.layoutRefresh.isRefreshing = false
        }, fail = {
            if (page == firstPage) {
                // A first-page failure only shows a toast and keeps the current list.
                showToast(this, it?.msg ?: "获取数据失败")
            } else {
                // Undo the increment from load-more so the next attempt asks for the same page.
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
            binding.layoutRefresh.isRefreshing = false
        })
    }


    /**
     * On success, sets isRead to "1" on the item at position and redraws that row; failures are
     * ignored.
     */
    private fun read(id: Int, position: Int) {
        RequestUtils.doRequestResult(lifecycleScope, request = {
            RequestUtils.request.read(id)
        }, success = {
            adapter.getItem(position).isRead = "1"
            adapter.notifyItemChanged(position)
        }, fail = {

        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads from the first page each time the fragment is shown again, and does nothing when
        // it is hidden.
        if (!isHidden) {
            page = firstPage
            getData()
        }
    }
}
