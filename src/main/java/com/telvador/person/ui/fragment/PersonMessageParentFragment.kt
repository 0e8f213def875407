/*
 * getItems builds new fragment instances on each call, so every caller receives a fresh list.
 */
package com.telvador.person.ui.fragment

import androidx.fragment.app.Fragment
import com.telvador.businessbase.ui.fragment.BaseFragmentMessageParent
import com.telvador.businessbase.ui.fragment.MessageListFragment

/**
 * Message tab for the person side: the chat list first, then the system message list.
 */
class PersonMessageParentFragment : BaseFragmentMessageParent() {
    override fun getItems(): List<Fragment> {
        return mutableListOf(PersonChatListFragment(), MessageListFragment())
    }
}
