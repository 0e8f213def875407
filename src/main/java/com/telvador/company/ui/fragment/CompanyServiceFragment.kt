/*
 * Shows a two-pane service list. getServices fetches the service tree with a request body of 0,
 * stores the top-level entries in mData and passes them to the left list, then fills the right
 * list for the selected parent through showRightData. The refresh spinner turns on before each
 * request and turns off after success, a missing payload or an error. The base class gets the two
 * RecyclerViews from parentRv and childRv, and every member reads binding, which is set in
 * onCreateView.
 */
package com.telvador.company.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.base.BaseServiceFragment
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ServiceListRequestBody
import com.telvador.businessbase.net.response.ServiceListResponse
import com.telvador.company.databinding.FragmentCompanyServiceBinding
import com.telvador.company.ui.activity.CompanySearchActivity

/**
 * 服务列表界面
 * */
class CompanyServiceFragment : BaseServiceFragment() {

    /**
     * Last loaded top-level entries; showRightData indexes into this by left-list position, so it
     * is replaced together with setLeftData.
     */
    private var mData: List<ServiceListResponse> = mutableListOf()
    private lateinit var binding: FragmentCompanyServiceBinding

    override val parentRv: RecyclerView
        get() = binding.rvParent

    override val childRv: RecyclerView
        get() = binding.rvChild

    override fun getServices() {
        binding.layoutRefresh.isRefreshing = true
        RequestUtils.doRequestResult(lifecycleScope,
            { RequestUtils.request.getServiceList(ServiceListRequestBody(0)) },
            {
                binding.layoutRefresh.isRefreshing = false
                // A null response or null data falls through to getServiceFail, while an empty
                // list still counts as success.
                it?.data?.let { data ->
                    mData = data
                    setLeftData(data)
                    if (data.isEmpty()) {
                        setRightData(mutableListOf())
                    } else {
                        // Keeps the parent's current selection instead of resetting to 0;
                        // mData[position] in showRightData needs that position to be below the new
                        // list's size.
                        showRightData(getParentCurrentPosition())
                    }
                    // Leaves the success lambda, so the failure call below runs only when no data
                    // arrived.
                    return@doRequestResult
                }
                getServiceFail(it?.msg)
            },
            {
                getServiceFail(it?.msg)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompanyServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.layoutRefresh.setColorSchemeColors(binding.layoutRefresh.resources.getColor(R.color.theme))
        binding.layoutRefresh.setOnRefreshListener { getServices() }
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.tvTitle.text = "服务"
        binding.toolbar.imgRight.visibility = View.VISIBLE
        binding.toolbar.imgRight.setImageResource(R.drawable.servant)
        binding.toolbar.imgRight.setOnClickListener {
            (activity as BaseActivity).getCommonServantInfo()
        }
        binding.search.layoutSearch.setOnClickListener {
            startActivity(Intent(requireContext(), CompanySearchActivity::class.java))
        }
    }

    private fun getServiceFail(msg: String?) {
        showToast(msg ?: "获取服务失败")
        binding.layoutRefresh.isRefreshing = false
    }

    /**
     * Example: a parent with two children and three serveDtos gives [holder of the three
     * serveDtos, child1, child2]; with no serveDtos only the children remain; with neither, the
     * right pane is cleared.
     */
    override fun showRightData(position: Int) {
        // 当前左侧选中的服务
        val serveDtos = mData[position].serveDtos
        // 当前左侧选中的服务的子服务集合
        val childrenQryServeTreeRspDtos = mData[position].childrenQryServeTreeRspDtos
        // 这里要先添加子服务，再添加自己，把自己放在数组第一个
        val list = mutableListOf<ServiceListResponse>()
        if (!childrenQryServeTreeRspDtos.isNullOrEmpty()) {
            list.addAll(childrenQryServeTreeRspDtos)
        }
        if (!serveDtos.isNullOrEmpty()) {
            val itemS = ServiceListResponse()
            itemS.serveDtos = serveDtos
            list.add(0, itemS)
        }
        setRightData(list)
    }
}
