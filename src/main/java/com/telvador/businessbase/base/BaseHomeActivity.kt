/*
 * Tab fragments are kept by key; choosing a menu item hides the current fragment and shows the
 * chosen one, adding it the first time. One IM callback feeds the unread total to the menu: it is
 * fetched on each resume and then follows change events until the activity is destroyed.
 */
package com.telvador.businessbase.base

import androidx.fragment.app.Fragment
import com.telvador.businessbase.chat.TIMCallback
import com.telvador.businessbase.chat.TIMUtils
import com.telvador.businessbase.widget.HomeMenu
import com.telvador.businessbase.widget.HomeMenuLayout

/**
 * Home screen of a role: the bottom menu (HomeMenuLayout) switches the tab fragments by key and shows the
 * unread chat total.
 */
abstract class BaseHomeActivity : BaseActivity() {

    abstract fun fragmentContainerId(): Int

    abstract fun getMenuLayout(): HomeMenuLayout

    abstract fun initLabels(): MutableList<HomeMenu>

    /**
     * Order matters: the first key is the tab shown at start, and the map must not be empty, since
     * first() throws.
     */
    abstract fun initFragments(): LinkedHashMap<String, Fragment>

    abstract fun changeRole(changeToCompany: Boolean)

    private lateinit var fragments: LinkedHashMap<String, Fragment>
    private var currentKey = ""

    /** The unread chat total on the menu whose showCount is true. */
    private val unreadCallback = object : TIMCallback() {
        override fun onUnreadTotalCount(count: Long?) = getMenuLayout().showCount(count ?: 0)

        override fun onConversationTotalChanged(totalUnreadCount: Long) = getMenuLayout().showCount(totalUnreadCount)
    }

    override fun init() {
        fragments = initFragments()
        getMenuLayout().setMenus(initLabels()) { doLabelCheck(it) }
        // Runs only after fragments is set, because doLabelCheck reads it; currentKey is still
        // empty, so nothing is hidden.
        doLabelCheck(fragments.keys.first())
        TIMUtils.addConversationCallback(unreadCallback)
    }

    override fun onResume() {
        super.onResume()
        // The listener reports only changes, so the current total is fetched again on every
        // resume.
        TIMUtils.getUnreadTotalCount(unreadCallback)
    }

    override fun onDestroy() {
        // Removing the callback stops the IM singleton from holding this activity.
        TIMUtils.removeConversationCallback(unreadCallback)
        super.onDestroy()
    }

    /**
     * Shows the fragment of the key and hides the current one (the fragments see onHiddenChanged).
     */
    open fun doLabelCheck(key: String) {
        val target = fragments[key] ?: return
        if (key == currentKey) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments[currentKey]?.let { transaction.hide(it) }
        if (target.isAdded) transaction.show(target) else transaction.add(fragmentContainerId(), target, key)
        // Does not throw after state is saved, but such a switch can be lost on restore.
        transaction.commitAllowingStateLoss()
        currentKey = key
    }
}
