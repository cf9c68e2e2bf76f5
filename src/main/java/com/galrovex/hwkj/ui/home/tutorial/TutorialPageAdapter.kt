/*
 * Supplies a prebuilt list of page fragments to a ViewPager, with page titles read by position
 * from a parallel list of entities.
 */
package com.galrovex.hwkj.ui.home.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galrovex.hwkj.entity.NoviceHelpEntity

class TutorialPageAdapter(
    fm: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: List<NoviceHelpEntity>
) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return try {
            // An index past the end of the entity list yields an empty title instead of throwing.
            titles[position].remark
        } catch (e: Exception) {
            ""
        }
    }


}
