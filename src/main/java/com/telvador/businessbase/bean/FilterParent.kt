/*
 * Groups filter options under a heading and attaches a child adapter that applies single or
 * multiple selection to them. The secondary constructor builds that adapter from the same list and
 * passes selectIndex both to the adapter and to childSelectPosition.
 */
package com.telvador.businessbase.bean

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvador.businessbase.adapter.FilterAdapter

class FilterParent(var text: String,
                   var children: MutableList<FilterChild>,
                   var single: Boolean = true,
                   var adapter: FilterAdapter.FilterChildAdapter,
                   var childSelectPosition: Int = 0) {

    /**
     * single and selectIndex keep their defaults here, so a call with only text and data gives
     * single selection starting at index 0.
     */
    constructor(text: String, data: MutableList<FilterChild>, single: Boolean = true, selectIndex: Int = 0) : this(
        text,
        data,
        single,
        createChildAdapter(data, single, selectIndex),
        selectIndex
    )

    companion object {
        private fun createChildAdapter(data: MutableList<FilterChild>, single: Boolean, childSelectPosition: Int): FilterAdapter.FilterChildAdapter {
            val adapter = FilterAdapter.FilterChildAdapter(data, childSelectPosition)
            // The listener captures this parent's single flag and adapter, so clicks change only
            // this group's children.
            adapter.setOnItemClickListener { a, v, position ->
                onChildClick(single, adapter, a, v, position)
            }
            // The adapter receives the same list object the parent holds, so toggled check flags
            // show up in children too.
            adapter.setNewInstance(data)
            return adapter
        }

        // Single mode moves the selection; multi mode toggles the clicked child.
        private fun onChildClick(single: Boolean, adapter: FilterAdapter.FilterChildAdapter, a: BaseQuickAdapter<*, *>, v: View,
                                 position: Int) {
            if (single) {
                adapter.updateSelect(position)
            } else {
                // Flips the flag on the shared FilterChild and redraws just that row.
                adapter.getItem(position).check = !adapter.getItem(position).check
                adapter.notifyItemChanged(position)
            }
        }

    }


}
