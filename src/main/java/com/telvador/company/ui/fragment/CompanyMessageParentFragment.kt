/*
 * Supplies the base message parent with two child pages in order: the company chat list, then the
 * message list.
 */
package com.telvador.company.ui.fragment

import androidx.fragment.app.Fragment
import com.telvador.businessbase.ui.fragment.BaseFragmentMessageParent
import com.telvador.businessbase.ui.fragment.MessageListFragment

class CompanyMessageParentFragment : BaseFragmentMessageParent() {
    override fun getItems(): List<Fragment> {
        return mutableListOf(CompanyChatListFragment(), MessageListFragment())
    }
}
