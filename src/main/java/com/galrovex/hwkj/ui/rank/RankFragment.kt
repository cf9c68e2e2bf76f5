/*
 * Hosts three rank tabs over a ViewPager whose pages are RankItemFragments with rankType 1, 2 and
 * 3. Tab clicks only change the pager's current item. The pager's onPageSelected callback then
 * calls updateTabs, so tab styling follows the page after both swipes and clicks. DEFAULT_TAB
 * styles the first tab at startup, matching the pager's initial page.
 */
package com.galrovex.hwkj.ui.rank

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager

import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentRankBinding

class RankFragment :  BaseFragment<FragmentRankBinding,RankViewModel>(){
    companion object {
        const val DEFAULT_TAB = 0
    }


    /**
     * Lazy, so it must first be read after binding exists; the order here matches pages 0, 1 and
     * 2.
     */
    private val tabViews by lazy { listOf(binding!!.tvMonthlyRank, binding!!.tvTotalRank, binding!!.tvWeeklyRank) }

    private val pageFragments by lazy {
        // Built once per fragment; index 0 maps to rankType 1, so the rank types are one-based.
        List(3) { index -> RankItemFragment().apply { arguments = bundleOf("rankType" to index + 1) } }
    }


    override fun setupListeners() {
        super.setupListeners()
        binding!!.tvMonthlyRank.onClick { binding!!.vpRank.currentItem = 0 }
        binding!!.tvTotalRank.onClick { binding!!.vpRank.currentItem = 1 }

        binding!!.tvWeeklyRank.onClick { binding!!.vpRank.currentItem = 2 }
    }

    override fun initViews() {
        super.initViews()
        initStatusBar()
        updateTabs(DEFAULT_TAB)

        binding!!.vpRank.apply {
            // The limit equals the page count, so all three pages stay alive while swiping between
            // them.
            offscreenPageLimit = pageFragments.size
            adapter = RankPageAdapter(childFragmentManager, pageFragments)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    updateTabs(position)
                }
            })
        }
    }

    fun updateTabs(position: Int) {
        tabViews.forEachIndexed { i, tv ->
            if (i == position) {
                tv.setBackgroundResource(R.mipmap.shape_tab_selected)
                tv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_find_tab1_bg
                    )
                )
            } else {
                tv.setBackgroundResource(R.mipmap.shape_tab_normal)
                tv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_find_tab2_bg
                    )
                )
            }
        }
    }
}
