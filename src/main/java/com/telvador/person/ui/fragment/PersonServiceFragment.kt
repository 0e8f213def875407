/*
 * Service tab that loads the person-side service list with pull-to-refresh and offers shortcuts to
 * the job list, the perk list and a servant contact. onCreateView inflates the binding, and
 * initView wires the views and then loads the list once. getServices is also the refresh handler.
 * It owns the spinner, switching it on before the request and off in both result callbacks.
 */
package com.telvador.person.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.base.BaseFragment
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ServiceListRequestBody
import com.telvador.businessbase.ui.policy.PerkListActivity
import com.telvador.person.adapter.PersonServiceAdapter
import com.telvador.person.databinding.FragmentPersonServiceBinding
import com.telvador.person.ui.activity.JobListActivity

/**
 * 服务列表界面
 * */
class PersonServiceFragment : BaseFragment() {

    private lateinit var binding: FragmentPersonServiceBinding

    /**
     * Lazy and attached to the RecyclerView in initView; each successful load replaces its whole
     * data set.
     */
    private val adapter by lazy { PersonServiceAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonServiceBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.layoutRefresh.setColorSchemeColors(binding.layoutRefresh.resources.getColor(com.telvador.businessbase.R.color.theme))
        binding.layoutRefresh.setOnRefreshListener { getServices() }
        binding.rv.adapter = adapter
        binding.btnServant.setOnClickListener {
            (activity as BaseActivity).getCommonServantInfo()
        }
        binding.layoutFindJob.setOnClickListener {
            startActivity(Intent(requireContext(), JobListActivity::class.java))
        }
        binding.layoutPerk.setOnClickListener {
            startActivity(Intent(requireContext(), PerkListActivity::class.java))
        }
        getServices()
    }

    private fun getServices() {
        binding.layoutRefresh.isRefreshing = true
        RequestUtils.doRequestResult(lifecycleScope,
            { RequestUtils.request.personServiceList(ServiceListRequestBody(0)) },
            {
                binding.layoutRefresh.isRefreshing = false
                it?.data?.let { data ->
                    adapter.setNewInstance(data.toMutableList())
                    // Leaves the success lambda once data has been set, so the toast below runs
                    // only when data is null.
                    return@doRequestResult
                }
                showToast(it?.msg ?: "获取服务失败")
            },
            {
                binding.layoutRefresh.isRefreshing = false
                // The failure path also stops the spinner, so a failed refresh does not leave it
                // running.
                showToast(it?.msg ?: "获取服务失败")
            })
    }
}
