/*
 * Feeds a fixed list of fragments to a ViewPager2. The page count is the list size, and page n
 * returns items[n].
 */
package com.telvador.businessbase.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(fragment: Fragment, var items: List<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items.get(position)
    }
}
