/*
 * Shows the current user's saved services in a list that is reloaded each time the screen resumes,
 * on pull-to-refresh, from the empty view's retry button and from load-more. Every path goes
 * through getData, which asks either the company or the person endpoint depending on a flag in the
 * "mmkv_user" store. On success the adapter's contents are replaced, paging is closed and the
 * empty view is toggled. On failure the spinner stops and load-more is marked failed. Tapping a
 * row opens ServiceDetailActivity with "from" set to "restore" and that row's serveId.
 */
package com.telvador.businessbase.ui.user

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.SearchServiceAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityRestoreServiceBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.RequestUtils.doRequestResult
import com.telvador.businessbase.ui.ServiceDetailActivity

/**
 * 收藏的服务
 */
class RestoreServiceActivity: BaseActivity() {
    private val binding by lazy { ActivityRestoreServiceBinding.bind(containerView) }

    private val adapter by lazy { SearchServiceAdapter() }

    override fun showTitle(): String = "收藏的服务"

    override fun activityContentId(): Int = R.layout.activity_restore_service

    fun showEmptyView() {
        binding.rv.visibility = View.GONE
        binding.emptyView.let {
            it.show()
            it.setMessage("暂无内容")
            // Retry turns the spinner on before fetching, because both request callbacks switch it
            // back off.
            it.setOnRefreshClickListener {
                binding.layoutRefresh.isRefreshing = true
                getData()
            }
        }
    }

    fun hideEmptyView() {
        binding.rv.visibility = View.VISIBLE
        binding.emptyView.hide()
    }

    override fun init() {
        binding.layoutRefresh.let {
            it.setColorSchemeColors(it.resources.getColor(R.color.theme))
            it.setOnRefreshListener {
                getData()
            }
        }

        // Load-more only refetches the whole list, and loadMoreEnd in the success callback stops
        // any further paging.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getData()
        }

        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, ServiceDetailActivity::class.java).apply {
                putExtra("from", "restore")
                putExtra("id", adapter.getItem(position).serveId)
            })
        }

        binding.rv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in init reloads the list every time the screen comes back to
        // the foreground, for example on return from the detail screen.
        getData()
    }

    private fun getData() {
        lifecycleScope.doRequestResult({
            // The company flag is read only after switching to the "mmkv_user" store.
            MMKVUtils.switch("mmkv_user")
            if(MMKVUtils.getBoolean("mmkv_user_is_company")) {
                RequestUtils.request.companyRestoreList()
            } else {
                RequestUtils.request.personRestoreList()
            }
        }, {
            binding.layoutRefresh.isRefreshing = false

            // A null response counts as an empty list here, so a response with no rows still shows
            // the empty view.
            val data = it?.rows ?: emptyList()
            adapter.setNewInstance(it?.rows)

            // All rows arrive in one response, so paging is closed after every successful load.
            adapter.loadMoreModule.loadMoreEnd()

            if(data.isEmpty()) showEmptyView() else hideEmptyView()
        }, {
            binding.layoutRefresh.isRefreshing = false
            adapter.loadMoreModule.loadMoreFail()
        })
    }
}
