/*
 * Base search screen: subclasses supply a storage module, a result layout and the search action,
 * and this class wires up the search box, the history and hot-word chips, and the panel switch.
 * Keyboard submit, chip taps and searchDefault all go through doSearch. doSearch stores the word
 * in the history list, redraws the history and then calls the subclass search. Emptying the box
 * swaps back from results to the history/hot panel.
 */
package com.telvador.businessbase.base

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.databinding.ActivitySearchBinding

/**
 * 搜索
 */
abstract class BaseSearchActivity : BaseActivity(){

    /**
     * Bound lazily to containerView on first use, which happens in init.
     */
    private val binding by lazy { ActivitySearchBinding.bind(containerView) }

    override fun showTitle(): String = "搜索"

    override fun activityContentId() = R.layout.activity_search

    override fun init() {
        // Selects the subclass's storage module before any history read or write; doSearch relies
        // on this choice having already been made.
        MMKVUtils.switch(mmkvModule())
        setRightContactServant()
        val edtSearch = binding.search.edtSearch
        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query shows a toast and returns false, so the action is not consumed;
                // only non-blank text is searched and reported as handled.
                if (edtSearch.text.toString().isBlank()) {
                    showToast("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                doSearch(edtSearch.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Also fires for programmatic setText calls. So the delete button and the
                // clear-to-history behaviour follow every change, including chip taps.
                if (edtSearch.text.toString().isBlank()) {
                    binding.search.deleteBtn.visibility = View.GONE
                    showResult(false)
                } else {
                    binding.search.deleteBtn.visibility = View.VISIBLE
                }
            }

        })
        binding.search.deleteBtn.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides this button and calls
            // showResult(false).
            binding.search.edtSearch.setText("")
        }
        binding.btnClear.setOnClickListener {
            // The module is selected again before clearing so the list is removed from the
            // subclass's store.
            MMKVUtils.switch(mmkvModule())
            MMKVUtils.clearList("mmkv_search_history")
            showHistory()
        }

        showResult(false)
        showHistory()
        // Inflated with no parent, so the root's layout attributes are not applied; addView then
        // attaches it with the container's default params.
        resultView = LayoutInflater.from(baseContext).inflate(getResultLayout(),null,false)
        binding.resultLayout.addView(resultView)
    }

    fun searchDefault() {
        // Missing or blank "search" extra does nothing. The search runs before the text is set,
        // and the watcher then shows the delete button.
        val name : String = intent.getStringExtra("search") ?: ""
        if (name.isNotBlank()) {
            doSearch(name)
            binding.search.edtSearch.setText(name)
        }
    }

    private fun doSearch(search : String) {
        // Passes 15 along with the word to the stored history list; the history is redrawn
        // afterwards so a new word appears at once.
        MMKVUtils.addIntoList("mmkv_search_history", search, 15)
        showHistory()
        search(search)
    }

    private fun showHistory() {
        MMKVUtils.switch(mmkvModule())
        val dataList = MMKVUtils.getList("mmkv_search_history")
        binding.layoutHistory.removeAllViews()
        // Walks from the last index to the first, so for a stored list [a, b, c] the chips appear
        // as c, b, a.
        for (i in (0 until dataList.size).reversed()) {
            val item: TextView = LayoutInflater.from(baseContext).inflate(R.layout.item_search_history, null, false) as TextView
            item.text = dataList[i]
            item.isSingleLine = true
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The dimension in pixels is truncated by toInt, e.g. 27.5 becomes 27.
            layoutParams.bottomMargin = binding.layoutHistory.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
            layoutParams.marginEnd = binding.layoutHistory.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
            item.setOnClickListener{
                val word = item.text.toString()
                binding.search.edtSearch.setText(word)
                doSearch(word)
            }
            binding.layoutHistory.addView(item, layoutParams)
        }
    }

    /**
     * Assigned only at the end of init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultView : View

    abstract fun mmkvModule() : String
    abstract fun search(content : String)
    @LayoutRes
    abstract fun getResultLayout() : Int


    fun setHotSearch(list: List<String>) {
        binding.layoutHot.removeAllViews()
        // Same reversed order and chip setup as the history list. A tap fills the box and runs
        // doSearch, so hot words are also added to history.
        for (i in (0 until list.size).reversed()) {
            val item: TextView = LayoutInflater.from(baseContext).inflate(R.layout.item_search_history, null, false) as TextView
            item.text = list[i]
            item.isSingleLine = true
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = binding.layoutHot.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
            layoutParams.marginEnd = binding.layoutHot.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
            item.setOnClickListener{
                val word = item.text.toString()
                binding.search.edtSearch.setText(word)
                doSearch(word)
            }
            binding.layoutHot.addView(item, layoutParams)
        }
    }

    /**
     * Exactly one of the result area and layout_2 is visible at a time; subclasses may override to
     * add more.
     */
    open fun showResult(visible : Boolean) {
        if (visible) {
            binding.resultLayout.visibility = View.VISIBLE
            binding.layout_2.visibility = View.GONE
        } else {
            binding.resultLayout.visibility = View.GONE
            binding.layout_2.visibility = View.VISIBLE
        }
    }

}
