/*
 * Serves the pages and titles that HomeFragment builds from one product list, matched position for
 * position; the page count comes from fragments alone.
 */
package com.galrovex.hwkj.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galrovex.hwkj.entity.ProductTypeEntity

class HomePageAdapter(
    manager: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: List<ProductTypeEntity>
) :
    FragmentPagerAdapter(manager!!) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * A missing entry or a null typeName gives an empty title instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return try {
            titles[position].typeName!!
        } catch (e: Exception) {
            ""
        }
    }
}
