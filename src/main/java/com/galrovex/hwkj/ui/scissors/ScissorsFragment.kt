/*
 * Builds the category page: a ViewPager with one ScissorsItemFragment per entry in title, tied to
 * a TabLayout whose tabs use a custom layout. After setupWithViewPager creates the tabs, setupTab
 * puts an inflated layout_tab view on each one. It also registers a listener that swaps tv_tab
 * between the dark selected style and the light unselected style. The search icon opens
 * SearchFragment inside PublicActivity.
 */
package com.galrovex.hwkj.ui.scissors

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentScissorsBinding
import com.galrovex.hwkj.ui.rank.RankPageAdapter
import com.galrovex.hwkj.ui.scissors.item.ScissorsItemFragment
import com.galrovex.hwkj.ui.search.SearchFragment

class ScissorsFragment : BaseFragment<FragmentScissorsBinding,ScissorsViewModel>() {

    private val title = listOf("全部","食品生鲜","美妆护肤","日用百货","数码3C")
    private val list: ArrayList<Fragment> by lazy {
        arrayListOf()
    }
    override fun initView() {
        super.initView()
        setBackColor(R.color.color_transparent)
        setHomeAsUp(false)
        // One page per title, so the adapter count equals title.size and each tab index maps to a
        // title. All pages are the same class, created with no arguments.
        title.forEach {
            list.add(ScissorsItemFragment())
        }
        // The tabs show title through getTabView, so the pager adapter needs no titles.
        binding.viewPager.adapter = RankPageAdapter(childFragmentManager,list)

        // With five pages, keeping three on each side means that from the middle tab every other
        // page stays attached.
        binding.viewPager.offscreenPageLimit = 3

        binding.tablayout.setupWithViewPager(binding.viewPager)

        // Must run after setupWithViewPager, because that call creates the tabs that receive the
        // custom views.
        setupTab()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        binding.ivSearch.onClick {
            PublicActivity.start(requireContext(), SearchFragment::class.java,"searchType" to 3)
        }
    }

    override fun initObserve() {
        super.initObserve()
    }

    private fun setupTab(){

        // The range includes tabCount itself. getTabAt returns null for that index, and the ?.
        // assignment then skips the getTabView call as well, so title is never indexed past its
        // end.
        for (i in 0..binding.tablayout.tabCount){
           val tab =  binding.tablayout.getTabAt(i)
                tab?.customView = getTabView(i)
        }
        // Both callbacks restyle the tv_tab inside the tab's custom view; reselecting a tab needs
        // no change.
        binding.tablayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.bg_282828_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =ContextCompat.getDrawable(requireActivity(),R.drawable.bg_f2f2f3_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_282828))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun getTabView(position: Int):View {

        val v = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        val tv: TextView = v.findViewById(R.id.tv_tab)
        tv.text = title[position]
        v.findViewById<TextView>(R.id.tv_tab)?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.bg_f2f2f3_cor25)
        v.findViewById<TextView>(R.id.tv_tab)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_282828))
        // Tab 0 is already selected when the listener is added, so it never gets an onTabSelected
        // call and is given the selected style here instead.
        if(position == 0){
            v.findViewById<TextView>(R.id.tv_tab)?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.bg_282828_cor25)
            v.findViewById<TextView>(R.id.tv_tab)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
        return v
    }

}
