/*
 * Builds a tabbed pager of tutorial categories from the list TutorialViewModel fetches. Each entry
 * becomes both a tab title and a ToturialItemFragment page, and setupTab then swaps each tab for a
 * custom label whose style follows selection. title and fragmentList are shared state that must
 * keep the same order, since tabs read titles by position.
 */
package com.galrovex.hwkj.ui.home.tutorial

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.base.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentTutorialBinding
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.ui.home.tutorial.item.ToturialItemFragment

class TutorialFragment : BaseFragment<FragmentTutorialBinding, TutorialViewModel>() {
    private val fragmentList by lazy { ArrayList<Fragment>() }
    /**
     * Parallel to fragmentList: index i holds the entity whose remark labels page i.
     */
    private val title = ArrayList<NoviceHelpEntity>()
    override fun initData() {
        super.initData()
        mViewModel.getNoviceHelpList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.noviceHelpLiveData.observe(this) {
            // Both lists are cleared first so a repeated emission replaces the pages rather than
            // appending to them.
            title.clear()
            fragmentList.clear()
            try {
                // A null list throws here and is caught, leaving both lists empty; the second
                // block then throws as well, so no adapter is set.
                title.addAll(it!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                for (noviceHelp in it!!) {
                    val fragment = ToturialItemFragment.newInstance(noviceHelp)
                    fragmentList.add(fragment)
                }
                // The pages are attached through the child fragment manager, so they belong to
                // this fragment.
                val adapter = TutorialPageAdapter(childFragmentManager, fragmentList, title)
                binding.viewPager.adapter = adapter
                // Keeps up to five pages on each side of the current one alive, so swiping among
                // nearby tabs does not recreate their fragments.
                binding.viewPager.offscreenPageLimit = 5
                // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must
                // be applied after it.
                binding.tablayout.setupWithViewPager(binding.viewPager)
                setupTab()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupTab() {
        for (i in 0..binding.tablayout.tabCount) {
            try {
                binding.tablayout.getTabAt(i)?.customView =
                    getTabView(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Selection swaps the label to the bg_282828_cor25 drawable with white text, deselection
        // back to bg_f2f2f3_cor25 with color_282828 text; reselecting changes nothing.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView?>(R.id.tv_tab)?.apply {
                    background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
                }
                tab?.customView?.findViewById<TextView?>(R.id.tv_tab)?.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView?>(R.id.tv_tab)?.apply {
                    background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
                }
                tab?.customView?.findViewById<TextView?>(R.id.tv_tab)?.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_282828))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Inflates one tab label titled from title[position].remark and styled as unselected, except
     * position 0, which starts selected because the pager opens on the first page and the listener
     * only reacts to later changes.
     */
    private fun getTabView(position: Int): View {
        val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        val textView = tabView.findViewById<TextView>(R.id.tv_tab)
        textView?.text = title[position].remark
        tabView.findViewById<TextView>(R.id.tv_tab)?.apply {
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
        }
        tabView.findViewById<TextView>(R.id.tv_tab)?.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.color_282828))
        }
        if (position == 0) {
            tabView.findViewById<TextView?>(R.id.tv_tab)?.apply {
                background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
            }
            tabView.findViewById<TextView?>(R.id.tv_tab)?.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        return tabView
    }

}
