/*
 * Lists service categories, each row showing its type name and a nested five-column grid of that
 * category's services. convert builds a fresh HomeServiceAdapter on each bind and feeds it items
 * converted by formatItemData. Taps open ServiceDetailActivity with the tapped service's id.
 */
package com.telvador.person.adapter

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvador.businessbase.bean.HomeServiceItemData
import com.telvador.businessbase.home.HomeServiceAdapter
import com.telvador.businessbase.net.response.ServiceItem
import com.telvador.businessbase.net.response.ServiceListResponse
import com.telvador.businessbase.ui.ServiceDetailActivity
import com.telvador.person.R

class PersonServiceAdapter: BaseQuickAdapter<ServiceListResponse, BaseViewHolder>(R.layout.item_person_service) {
    override fun convert(holder: BaseViewHolder, item: ServiceListResponse) {
        holder.setText(R.id.tv_title, item.typeName)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv)
        // A new inner adapter and layout manager are created on every bind. They replace whatever
        // the recycled holder showed before.
        val adapter = HomeServiceAdapter()
        adapter.setNewInstance(formatItemData(item.serveDtos))
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(recyclerView.context, ServiceDetailActivity::class.java)
            // The id is read from the inner adapter by position, so it is the serveId copied in
            // formatItemData.
            intent.putExtra("id", adapter.getItem(position).id)
            recyclerView.context.startActivity(intent)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
    }

    /**
     * Copies serveId, serveName and iconUrl into display items. A null list gives an empty list.
     */
    private fun formatItemData(serveDtos: List<ServiceItem>?): MutableList<HomeServiceItemData> {
        val list = ArrayList<HomeServiceItemData>()
        serveDtos?.forEach {
            val data = HomeServiceItemData()
            data.id = it.serveId
            data.name = it.serveName
            data.icon = it.iconUrl
            list.add(data)
        }

        return list
    }
}
