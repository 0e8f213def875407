/*
 * A company-side chat list built on BaseChatFragment. It supplies the base class with the inflated
 * RecyclerView and refresh layout, runs a search on each edit of the search box, and opens a brief
 * page for customer or company avatars while leaving other avatar taps to the base class.
 */
package com.telvador.company.ui.fragment

import android.content.Intent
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
import com.telvador.businessbase.ui.BriefActivity

/**
 * 企业消息列表
 */
class CompanyChatListFragment : BaseChatFragment() {

    private lateinit var binding: FragmentMessageBinding


    override fun getRecyclerView(): RecyclerView {
        return binding.rv
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.layoutRefresh
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before super.onCreateView so that getRecyclerView and
        // getRefreshLayout, which read the lateinit field, don't throw if the base class calls
        // them there.
        binding = FragmentMessageBinding.inflate(inflater, container, false)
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
                // Runs on every edit, including clearing the box, which searches with an empty
                // string.
                startSearch(binding.edtSearch.text.toString())
            }

        })
    }

    override fun doClickHeadImg(position: Int, userId: String) {
        if (userId.startsWith("customer_")||userId.startsWith("company_")) {
            val intent = Intent(requireContext(), BriefActivity::class.java)
            // Both prefixes are stripped wherever they occur and the rest is parsed as an Int, so
            // "company_42" becomes 42. A non-numeric remainder makes toInt throw
            // NumberFormatException.
            intent.putExtra(
                "userId",
                userId.replace("customer_", "")
                    .replace("company_", "").toInt()
            )
            intent.putExtra("from", "company")
            startActivity(intent)
            return
        } else {
            super.doClickHeadImg(position, userId)
        }
    }
}
