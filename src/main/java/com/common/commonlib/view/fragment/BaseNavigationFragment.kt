/*
 * Base for fragments that keep a single root view across view recreation. onCreateView returns the
 * cached view once it exists, and onViewCreated runs initView, initData and initOthers only the
 * first time. Subclasses supply the view and the setup steps.
 */
package com.common.commonlib.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseNavigationFragment : BaseFragment() {

    private var lastView: View? = null

    /**
     * The JvmName annotations give Java callers getIsNavigationViewInit and
     * setIsNavigationViewInit.
     */
    @get:JvmName("getIsNavigationViewInit")
    @set:JvmName("setIsNavigationViewInit")
    var isNavigationViewInit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // doPrepare runs on every onCreateView, even when the cached view is returned.
        doPrepare()
        if (lastView == null) {
            lastView = getRootView(inflater, container, savedInstanceState)
        }
        return lastView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Once the flag is set, super.onViewCreated is skipped as well as the init steps.
        if (!isNavigationViewInit) {
            super.onViewCreated(view, savedInstanceState)
            initView()
            initData()
            initOthers()
            isNavigationViewInit = true
        }
    }

    abstract fun doPrepare()

    abstract fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    abstract fun initView()

    abstract fun initData()

    abstract fun initOthers()

}
