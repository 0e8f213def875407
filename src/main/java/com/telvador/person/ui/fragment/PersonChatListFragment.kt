/*
 * Chat list page that gives BaseChatFragment its RecyclerView and refresh layout from the shared
 * message layout and passes typed search text to startSearch. onCreateView assigns the binding
 * before it calls the superclass, so the two overrides work from that call onward.
 */
package com.telvador.person.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvador.businessbase.base.BaseChatFragment
import com.telvador.businessbase.databinding.FragmentMessageBinding

/**
 * 个人消息列表
 */
class PersonChatListFragment : BaseChatFragment() {

    /**
     * Accessing this before onCreateView assigns it throws, and that includes calls to either
     * override.
     */
    private lateinit var binding: FragmentMessageBinding

    override fun getRecyclerView(): RecyclerView {
        return binding.rv
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.layoutRefresh
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // The view the superclass returns is ignored; the binding's root is what this fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun initData() {
        super.initData()
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the full current text, including an empty text after
                // clearing. Typing three characters triggers three searches.
                startSearch(binding.edtSearch.text.toString())
            }
        })
    }
}
