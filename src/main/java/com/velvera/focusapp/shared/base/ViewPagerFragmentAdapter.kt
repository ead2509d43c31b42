/*
 * Feeds ViewPager2 from a fixed fragment list, tied to the given lifecycle and fragment manager.
 */
package com.velvera.focusapp.shared.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter(
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The cast means the passed list must be an ArrayList, or construction throws; that same list
     * object is kept.
     */
    private var fragmentList = fragments as ArrayList<Fragment>

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun getItems() = fragmentList
    fun getItem(position: Int): Fragment? {
        // Returns null only when the list is empty; a bad position in a non-empty list still
        // throws.
        return if(fragmentList.isEmpty()) null else fragmentList[position]
    }
}
