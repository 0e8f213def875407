/*
 * Renders each service category as a titled row that holds its own nested three-column grid of
 * services. Taps on a grid cell go to one externally set listener as that service's id. The
 * listener is read at tap time, so setting it after binding still takes effect.
 */
package com.telvador.businessbase.service.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.R
import com.telvador.businessbase.interfaces.OnServiceClickListener
import com.telvador.businessbase.net.response.ServiceListResponse

class ServiceChildAdapter : BaseQuickAdapter<ServiceListResponse, BaseViewHolder>(R.layout.item_service_child) {

    private var listener: OnServiceClickListener? = null
    fun setOnServiceClickListener(serviceClickListener: OnServiceClickListener?) {
        listener = serviceClickListener
    }
    override fun convert(holder: BaseViewHolder, item: ServiceListResponse) {
        holder.setText(R.id.tv_parent, item.typeName ?: "")
        // A fresh item adapter and grid layout manager are created on every bind, so a recycled
        // row never keeps the previous category's services.
        val adapter = ServiceChildItemAdapter(item.serveDtos?.toMutableList())
        holder.getView<RecyclerView>(R.id.rv_child).adapter = adapter
        holder.getView<RecyclerView>(R.id.rv_child).let {
            it.layoutManager = GridLayoutManager(it.context, 3)
        }

        // The tapped position indexes serveDtos because the child adapter was built from that same
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onServiceClick(item.serveDtos!![position].serveId)
        }
    }
}
