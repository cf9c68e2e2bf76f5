/*
 * Shows product categories as a tab strip over a ViewPager, with one MaterialItemFragment page per
 * category id. initView asks the view model for the types. When the list arrives, the observer
 * rebuilds the title and page lists, sets a new adapter, links the tabs to the pager and then
 * gives each tab a custom pill view whose colours swap on selection. The title list is shared by
 * the observer and getTabView, which reads it by tab position, so it must be filled before
 * setupTab runs. The search icon opens the search screen with searchType 2.
 */
package com.galrovex.hwkj.ui.home.material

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
import com.galrovex.hwkj.databinding.FragmentMaterialBinding
import com.galrovex.hwkj.entity.ProductTypeEntity
import com.galrovex.hwkj.ui.home.HomePageAdapter
import com.galrovex.hwkj.ui.home.material.item.MaterialItemFragment
import com.galrovex.hwkj.ui.search.SearchFragment

class MaterialFragment:BaseFragment<FragmentMaterialBinding,MaterialViewModel>() {
    /**
     * Holds the categories in tab order, and getTabView reads typeName by index, so this list must
     * line up with the pages.
     */
    private var title = ArrayList<ProductTypeEntity>()
    private val fragmentList:ArrayList<Fragment> by lazy { arrayListOf() }

    override fun initView() {
        super.initView()
        mViewModel.productType()
    }

    override fun initData() {
        super.initData()
        setHomeAsUp(false)
    }

    override fun initListener() {
        super.initListener()
        binding.ivSearch.onClick {
            PublicActivity.start(
                requireContext(),
                SearchFragment::class.java,
                "searchType" to 2
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces both lists rather than appending to them, so there is always
        // exactly one tab and one page per category.
        mViewModel.productListLiveData.observe(this) {
            title.clear()
            title.addAll(it)
            fragmentList.clear()
            for (productEntity in it) {
                // Pages are keyed by category id, so the two fixed entries added by the view model
                // open pages for ids 4 and 5.
                fragmentList.add(MaterialItemFragment.newInstance(productEntity.id))
            }
            val homePageAdapter =
                HomePageAdapter(childFragmentManager, fragmentList, it)
            binding.viewPager.adapter = homePageAdapter
            // Up to five pages on each side of the current one stay alive, so switching between
            // nearby tabs does not rebuild them.
            binding.viewPager.offscreenPageLimit = 5
            // setupWithViewPager builds the tabs from the adapter, so custom views can only be
            // attached after this call, in setupTab, which adds its listener anew.
            binding.tablayout.clearOnTabSelectedListeners()
            binding.tablayout.setupWithViewPager(binding.viewPager)
            setupTab()
        }
    }

    private fun setupTab() {
        for (i in 0..binding.tablayout.tabCount) {
            // If building a tab view throws, for example when title has fewer entries than there
            // are tabs, the error is logged and that tab keeps its default view.
            try {
                binding.tablayout.getTabAt(i)?.customView = getTabView(i)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // The two callbacks mirror the styles set in getTabView: a dark pill with white text when
        // selected, and a light pill with dark text otherwise. Reselecting a tab changes nothing.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
                p0?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_282828
                    )
                )
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
                p0?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
            }
        })
    }
    /**
     * Inflates one tab's pill and gives it the unselected style first.
     */
    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        view.findViewById<TextView>(R.id.tv_tab).text = title[position].typeName
        view.findViewById<TextView>(R.id.tv_tab).background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
        view.findViewById<TextView>(R.id.tv_tab).setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.color_282828
            )
        )
        // The listener only reacts to later selection changes, so the first tab, which matches the
        // pager's starting page, gets its selected look here.
        if (position == 0) {
            view.findViewById<TextView>(R.id.tv_tab).background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
            view.findViewById<TextView>(R.id.tv_tab).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
        }
        return view
    }
}
