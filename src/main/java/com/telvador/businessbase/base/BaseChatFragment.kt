/*
 * Base fragment that lists the user's chat conversations, keeps the full set in totalData and a
 * keyword-filtered copy in the adapter, and opens ChatActivity when an item is tapped.
 * onCreateView sets up the adapter, loads the list and registers a conversation callback, and
 * onDestroyView unregisters it and cancels any pending search. Every load, new conversation or
 * search goes through doFilter, which drops the signed-in user's own conversations and applies the
 * current keyword. Opening a chat clears the unread count and fetches the conversation. If the
 * conversation carries a non-blank job id, job details are fetched before the chat starts.
 */
package com.telvador.businessbase.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.chat.TIMCallback
import com.telvador.businessbase.chat.TIMUtils
import com.telvador.businessbase.chat.adapter.ConversationAdapter
import com.telvador.businessbase.chat.bean.Conversation
import com.telvador.businessbase.chat.bean.ExpandData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.ui.ChatActivity

/**
 * getRecyclerView is called during onCreateView, before any view is returned, so implementations
 * must already be able to supply it at that point.
 */
abstract class BaseChatFragment : Fragment() {

    /**
     * Holds only the filtered list, so item positions from clicks index this list, not totalData.
     */
    private val adapter = ConversationAdapter()
    /**
     * Full list from the last load plus new conversations pushed later; doFilter rewrites it in
     * place to remove the user's own conversations.
     */
    var totalData: MutableList<Conversation> = mutableListOf()
    /**
     * Keyword last applied; reloads and new conversations refilter with it, so an active search
     * survives updates.
     */
    var currentSearchContent = ""

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getRefreshLayout(): SwipeRefreshLayout?

    private var searchRunnable: Runnable? = null

    private val conversationCallback = object : TIMCallback() {

        // Any change triggers a full reload rather than patching single items.
        override fun onConversationChanged(convertConversation: MutableList<Conversation>?) {
            super.onConversationChanged(convertConversation)
            getConversationList()
        }

        override fun onNewConversation(convertConversation: MutableList<Conversation>?) {
            super.onNewConversation(convertConversation)
            convertConversation?.let {
                // New conversations are put at the front, so they show first after refiltering.
                totalData.addAll(0, it)
                doFilter(currentSearchContent)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initAdapter()
        initData()
        // The callback is registered only while the view exists; onDestroyView removes it.
        TIMUtils.addConversationCallback(conversationCallback)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TIMUtils.removeConversationCallback(conversationCallback)
        // Cancels a pending debounced search so doFilter does not run against a destroyed view.
        removeHandlerCallback()
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.btn_delete, R.id.content, R.id.img_face)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_delete) deleteConversation(this.adapter.getItem(position))
            if (view.id == R.id.content) getConversation(this.adapter.getItem(position).getId(), position)
            if (view.id == R.id.img_face) doClickHeadImg(position, this.adapter.getItem(position).userId)
        }
        getRecyclerView().adapter = adapter

        getRefreshLayout()?.apply {
            setColorSchemeColors(requireContext().resources.getColor(R.color.theme))
            setOnRefreshListener { getConversationList() }
        }
    }

    /**
     * 点击头像,子类可重写
     */
    open fun doClickHeadImg(position: Int, userId: String) {
        // Default avatar behaviour is the same as tapping the content; userId is not used here.
        getConversation(adapter.getItem(position).getId(), position)
    }

    private fun goChat(targetID: String, targetImg: String?, targetName: String?, conversionId: String?, expandData: ExpandData?, job: JobData? = null) {
        // The signed-in user id is read from the "mmkv_user" store, so it is selected first.
        MMKVUtils.switch("mmkv_user")
        // Compares against the plain numeric id, e.g. user 42 gives "42", while doFilter hides the
        // prefixed forms "customer_42" and "company_42".
        if (MMKVUtils.getInt("mmkv_user_userid").toString() == targetID) {
            showToast("此为同一账号，不能发起聊天")
            return
        }
        Intent(requireContext(), ChatActivity::class.java).apply {
            putExtra("id", targetID)
            putExtra("img", targetImg)
            putExtra("name", targetName)
            putExtra("conversionId", conversionId)
            // Job extras and area "work" are sent only for prefixed target ids and when job
            // details were loaded.
            if ((targetID.contains("company_") || targetID.contains("customer_")) && job != null) {
                putExtra("area", "work")
                putExtra("job", job)
            }
            putExtra("expandData", expandData)
            startActivity(this)
        }
    }

    open fun initData() {
        getConversationList()
    }

    fun getConversationList(){
        TIMUtils.getConversationList(object : TIMCallback() {
            override fun onLoadConversationListSuccess(list: MutableList<Conversation>) {
                super.onLoadConversationListSuccess(list)
                // The loaded list object itself becomes totalData, and doFilter then edits it in
                // place.
                totalData = list
                doFilter(currentSearchContent)
                // The refresh spinner is stopped on both success and failure.
                getRefreshLayout()?.isRefreshing = false
            }

            override fun onFail(code: Int, desc: String?) {
                super.onFail(code, desc)
                getRefreshLayout()?.isRefreshing = false
            }
        })
    }

    /**
     * 获取会话信息
     */
    private fun getConversation(conversationId: String, position: Int) {
        //点击跳转后,将未读数量置为 0
        TIMUtils.clearUnreadCount(conversationId, object : TIMCallback() {
            override fun onClearUnreadSuccess() {
                super.onClearUnreadSuccess()
                // Uses the position captured at click time to zero the badge on that adapter row.
                adapter.getItem(position).unreadCount = 0
                adapter.notifyItemChanged(position)
            }
        })
        // Runs independently of the unread clear; neither waits for the other.
        TIMUtils.getConversation(conversationId, object : TIMCallback() {
            override fun onLoadConversationSuccess(convertConversation: Conversation?) {
                super.onLoadConversationSuccess(convertConversation)
                convertConversation?.let {

                    val jobId = it.getExpandData()?.job_id
                    // A null or blank job_id opens the chat at once; only a non-blank id takes the
                    // job-detail request.
                    if (jobId == null) {
                        goChat(it.userId, it.faceUrl, it.showName, conversationId, it.getExpandData())
                        return
                    }
                    if (jobId.isBlank()) {
                        goChat(it.userId, it.faceUrl, it.showName, conversationId, it.getExpandData())
                    } else {
                        getJobDataById(jobId, it, conversationId)
                    }
                }
            }
        })
    }

    /**
     * 获取职位信息后进入聊天
     */
    private fun getJobDataById(jobId: String?, conversation: Conversation, conversationId: String) {
        RequestUtils.doRequestResult(lifecycleScope, {
            // A null jobId is sent as 0.
            RequestUtils.getRequest().getJobDetail(jobId?.toInt() ?: 0)
        }, success = {
            it?.data?.let { data ->
                val jobData = JobData()
                // Copies the job detail fields into JobData; if data is null or the request fails,
                // the chat opens without job info.
                jobData.id = data.id
                jobData.name = data.professionName
                jobData.company = data.companyName
                jobData.salary = data.salary
                jobData.keywords = data.postKey
                jobData.city = data.cityName
                jobData.companySize = data.companySizeName
                goChat(conversation.userId, conversation.faceUrl, conversation.showName, conversationId, conversation.getExpandData(), jobData)

            } ?: run {
                goChat(conversation.userId, conversation.faceUrl, conversation.showName, conversationId, conversation.getExpandData())
            }

        }, failedBlock = {
            goChat(conversation.userId, conversation.faceUrl, conversation.showName, conversationId, conversation.getExpandData())
        })
    }

    /**
     * 删除会话
     */
    private fun deleteConversation(conversation: Conversation) {
        TIMUtils.deleteConversation(conversation.getId(), object : TIMCallback() {
            override fun onFail(code: Int, desc: String?) {
                super.onFail(code, desc)
                showToast("删除失败")
            }

            override fun onConversationDelete() {
                super.onConversationDelete()
                // Removed from both lists, so a later refilter of totalData cannot bring it back.
                adapter.remove(conversation)
                totalData.remove(conversation)
            }
        })
    }

    /**
     * Example: user 42 with totalData "customer_42", "company_7", "customer_9" and an empty
     * keyword shows the last two, and "customer_42" is removed from totalData.
     */
    private fun doFilter(keyword: String?) {
        currentSearchContent = keyword ?: ""
        val tmp = mutableListOf<Conversation>()
        MMKVUtils.switch("mmkv_user")

        val temp = mutableListOf<Conversation>()
        // A copy is iterated because totalData is cleared and rebuilt while filtering.
        temp.addAll(totalData)
        totalData.clear()

        //隐藏自己的IM
        temp.forEach {
            if (it.userId != "customer_${MMKVUtils.getInt("mmkv_user_userid")}" && it.userId != "company_${MMKVUtils.getInt("mmkv_user_userid")}") {
                totalData.add(it)
            }
        }
        totalData.forEach {
            if (newConversionContainedByShowing(it)) {
                tmp.add(it)
            }
        }
        // The adapter gets its own list, separate from totalData.
        adapter.setNewInstance(tmp)
    }

    /**
     * Debounce: each call cancels the pending one and runs 500 ms later, so quick typing of "a"
     * then "ab" filters once, with "ab".
     */
    fun startSearch(keyword: String?) {
        removeHandlerCallback()
        searchRunnable = Runnable {
            doFilter(keyword)
        }
        searchHandler.postDelayed(searchRunnable!!, 500)
    }

    private fun removeHandlerCallback() {
        searchRunnable?.let {
            searchHandler.removeCallbacks(it)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val searchHandler = Handler()

    private fun newConversionContainedByShowing(it: Conversation): Boolean {
        // A blank keyword matches everything; otherwise it is a case-sensitive substring match on
        // showName or company name, e.g. "Ltd" matches company "Foo Ltd".
        if (currentSearchContent.isBlank() || it.showName.contains(currentSearchContent)
                || conversationCompanyName(it).contains(currentSearchContent)
        ) {
            return true
        }
        return false
    }

    private fun conversationCompanyName(it: Conversation): String {
        // A missing expand data or company_extra yields an empty string, which no non-blank
        // keyword matches.
        return it.getExpandData()?.company_extra ?: ""

    }

}
