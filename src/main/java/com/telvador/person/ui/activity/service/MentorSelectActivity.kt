/*
 * Lists the mentors available for the service passed in the "service" extra, and pull-to-refresh
 * reloads the list. getData fills the adapter from the mentor-list request and stops the refresh
 * spinner on both success and failure. Tapping a row opens MentorDetailActivity under request code
 * 1234. A RESULT_OK returned for that code is passed on to this activity's caller before it
 * finishes, so a completed payment closes both screens.
 */
package com.telvador.person.ui.activity.service

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.businessbase.databinding.ActivityRecyclerviewWithRefreshBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.MentorListRequestBody
import com.telvador.person.adapter.MentorAdapter

class MentorSelectActivity : BaseActivity() {

    private val binding by lazy {
        ActivityRecyclerviewWithRefreshBinding.bind(containerView)
    }
    private val adapter by lazy {
        MentorAdapter()
    }

    override fun showTitle() = "选择老师"


    override fun activityContentId() = com.telvador.businessbase.R.layout.activity_recyclerview_with_refresh


    override fun init() {
        binding.layoutRefresh.apply {
            setColorSchemeColors(resources.getColor(com.telvador.businessbase.R.color.theme))
            setOnRefreshListener {
                getData()
            }
        }

        binding.rv.adapter = adapter
        // Each tap passes the row's tutorId as "mentor", its servePeople as "count" for the served
        // label, and the same service extra onward.
        adapter.setOnItemClickListener { _, _, position ->
            val detailIntent = Intent(this, MentorDetailActivity::class.java)
            detailIntent.putExtra("mentor", adapter.getItem(position).tutorId)
            detailIntent.putExtra("count", adapter.getItem(position).servePeople)
            detailIntent.putExtra("service", getParcelableExtra(intent, "service", ServicePassData::class.java))
            startActivityForResult(detailIntent, 1234)
        }

        getData()
    }

    /**
     * Called from init and on every pull-to-refresh; each result replaces the adapter's list
     * rather than appending to it.
     */
    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.personMentorList(MentorListRequestBody().apply {
                // A missing service leaves serveId null.
                serveId = getParcelableExtra(intent, "service", ServicePassData::class.java)?.id
            })
        }, {
            adapter.setNewInstance(it?.rows?.toMutableList())
            binding.layoutRefresh.isRefreshing = false
        }, {
            showToast(it?.msg ?: "获取导师信息失败")
            // On failure the list is cleared, so stale rows are not left beside the error toast.
            adapter.setNewInstance(ArrayList())
            binding.layoutRefresh.isRefreshing = false
        })
    }

    /**
     * Relays only the detail screen's successful result; cancelling there leaves this list open
     * for another choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }
}
