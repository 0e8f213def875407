package com.telvador.businessbase.base

import androidx.fragment.app.Fragment
import com.telvador.businessbase.widget.HomeMenu
import com.telvador.businessbase.widget.HomeMenuLayout

/**
 * Home screen of a role: the bottom menu (HomeMenuLayout) switches the tab fragments by key.
 */
abstract class BaseHomeActivity : BaseActivity() {

    abstract fun fragmentContainerId(): Int

    abstract fun getMenuLayout(): HomeMenuLayout

    abstract fun initLabels(): MutableList<HomeMenu>

    abstract fun initFragments(): LinkedHashMap<String, Fragment>

    abstract fun changeRole(changeToCompany: Boolean)

    private lateinit var fragments: LinkedHashMap<String, Fragment>
    private var currentKey = ""

    override fun init() {
        fragments = initFragments()
        getMenuLayout().setMenus(initLabels()) { doLabelCheck(it) }
        doLabelCheck(fragments.keys.first())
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
        transaction.commitAllowingStateLoss()
        currentKey = key
    }
}
