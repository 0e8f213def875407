/*
 * Base two-pane service list: a parent list on the left and a child list on the right. Selecting a
 * parent item updates its selection and calls showRightData with that index. Subclasses load data
 * in getServices and push it through setLeftData and setRightData.
 */
package com.telvador.businessbase.base

import androidx.recyclerview.widget.RecyclerView
import com.telvador.businessbase.interfaces.OnServiceClickListener
import com.telvador.businessbase.net.response.ServiceListResponse
import com.telvador.businessbase.service.adapter.ServiceChildAdapter
import com.telvador.businessbase.service.adapter.ServiceParentAdapter

abstract class BaseServiceFragment : BaseFragment() {

    /**
     * Makes initView run on the first onResume only, not again on later resumes.
     */
    private var firstLoad = true

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            // Runs in onResume, so parentRv and childRv must be ready by then.
            initView()
            firstLoad = false
        }
    }

    private val parentAdapter by lazy { ServiceParentAdapter() }
    private val childAdapter by lazy { ServiceChildAdapter() }

    abstract val parentRv: RecyclerView
    abstract val childRv: RecyclerView

    abstract fun getServices()

    open fun initView() {
        parentAdapter.setOnItemClickListener { _, _, i ->
            parentAdapter.updateSelection(i)
            val item = parentAdapter.getItem(i)
            showRightData(i)
        }
        parentRv.adapter = parentAdapter
        childAdapter.setOnServiceClickListener(object : OnServiceClickListener {
            override fun onServiceClick(serviceId: String) {
                goServiceDetail(serviceId)
            }
        })
        childRv.adapter = childAdapter
        // Called last, after both adapters are attached, so data pushed from it reaches attached
        // lists.
        getServices()
    }

    open fun showRightData(position: Int) {
    }

    fun setLeftData(list: List<ServiceListResponse>) {
        // Copies into a new mutable list, so later changes to the caller's list are not seen by
        // the adapter.
        parentAdapter.setNewInstance(list.toMutableList())
    }

    fun setRightData(list: List<ServiceListResponse>) {
        childAdapter.setNewInstance(list.toMutableList())
    }

    fun getParentCurrentPosition() = parentAdapter.getCurrent()

}
