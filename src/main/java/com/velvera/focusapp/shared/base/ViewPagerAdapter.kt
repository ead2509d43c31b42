package com.velvera.focusapp.shared.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages come straight from the caller's list, so count and positions always follow its current
 * contents.
 */
class ViewPagerAdapter(fm: FragmentActivity, var fragmentList: ArrayList<Fragment>): FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Throws for a position outside the list.
        return fragmentList[position]
    }

    fun getFragmentListSize(): Int{
        return fragmentList.size
    }
}
