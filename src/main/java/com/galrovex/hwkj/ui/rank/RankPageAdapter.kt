/*
 * Serves a fixed list of pre-built fragments to a ViewPager, so the page count and each page come
 * straight from that list.
 */
package com.galrovex.hwkj.ui.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RankPageAdapter(
    manager: FragmentManager,
    val fragments: List<Fragment>
) : FragmentPagerAdapter(manager) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
