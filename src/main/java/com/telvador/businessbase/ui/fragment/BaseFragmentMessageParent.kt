package com.telvador.businessbase.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.common.commonlib.view.dialog.OnDialogListener
import com.common.commonlib.view.widget.TopMenuLayout
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseFragment

/**
 * The message tab of both sides: a tab strip ("聊天", "系统消息") over the fragments of getItems, one shown at a time.
 */
abstract class BaseFragmentMessageParent : BaseFragment() {
    abstract fun getItems(): List<Fragment>

    private val fragments by lazy { getItems() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_message_parent, container, false)
        view.findViewById<TopMenuLayout>(R.id.top_menu).apply {
            setOnItemClickListener(object : OnDialogListener<Int> {
                override fun onPositive(value: Int) = show(value)
            })
            setData(mutableListOf("聊天", "系统消息"))
        }
        return view
    }

    private fun show(index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            childFragmentManager.findFragmentByTag("message_$i")?.takeIf { it !== fragment }?.let { transaction.remove(it) }
            if (i == index) {
                if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fragment_container, fragment, "message_$i")
            } else if (fragment.isAdded) transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }
}
