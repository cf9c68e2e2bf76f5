/*
 * Shows a home screen whose tab pager is built from product types loaded by HomeViewModel, with
 * shortcut buttons that open other screens through PublicActivity. initView and initData start the
 * loads: ads, product types, and either the system config when logged in or the VIP dialog when
 * not. onResume refetches the customer-service config every time the screen comes back. Observers
 * apply each result: that config sets the download button's label and what it does, the product
 * list rebuilds the pages and tabs, and a false VIP check shows the VIP dialog. sysConfigEntity is
 * the state shared between the config observer and the download click listener.
 */
package com.galrovex.hwkj.ui.home

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.base.common.RxBus
import com.example.base.extensions.drawableTop
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentHomeBinding
import com.galrovex.hwkj.entity.ProductTypeEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.entity.event.BackTopEvent
import com.galrovex.hwkj.entity.event.ChangeTabEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.ServiceDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.duplicate.DuplicateFragment
import com.galrovex.hwkj.ui.home.item.HomeItemFragment
import com.galrovex.hwkj.ui.home.solicitation.MaterialSolicitationFragment
import com.galrovex.hwkj.ui.home.tutorial.NewHelpFragment
import com.galrovex.hwkj.ui.search.SearchFragment

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * Written by the customer-service observer and read by the download click; while null, the
     * click acts as for any value other than "1".
     */
    var sysConfigEntity: SysConfigEntity? = null
    /**
     * The pager's pages, cleared and refilled on each product list; the adapter is handed this
     * same list.
     */
    private val list by lazy { arrayListOf<Fragment>() }
    /**
     * Tab data that getTabView reads by tab position, so it must stay in the same order as the
     * pages in list.
     */
    private val title = arrayListOf<ProductTypeEntity>()
    override fun initView() {
        super.initView()
        setBackColor(R.color.color_transparent)
        setHomeAsUp(false)
        mViewModel.getAdActive()
    }

    override fun initData() {
        super.initData()
        mViewModel.productType()
        // The VIP dialog here only covers the logged-out case; checkVipLiveData can show it again
        // later.
        if (LoginGlobalManager.isLogin()){
            mViewModel.sysConfig()
        }else{
            showVipDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the download button's label and action follow each fresh
        // result.
        mViewModel.getSysCustomerServiceConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.searchBtn.onClick {
            PublicActivity.start(requireContext(), SearchFragment::class.java, "searchType" to 1)
        }
        binding.tvDownloadMaterial.onClick {
            // Example: value "1" fetches contact details, and the serviceLiveData observer shows
            // them; null or "0" posts ChangeTabEvent on RxBus.
            if(sysConfigEntity==null){
                RxBus.getDefaultInstance().post(ChangeTabEvent())
            }else{
                if (sysConfigEntity!!.value == "1") {
                    mViewModel.getContactDetail()
                } else {
                    RxBus.getDefaultInstance().post(ChangeTabEvent())
                }
            }
        }
        binding.tvDuplicate.onClick {
            PublicActivity.start(requireContext(), DuplicateFragment::class.java)
        }
        binding.tvJtk.onClick {
            PublicActivity.start(requireContext(), MaterialSolicitationFragment::class.java)
        }
        binding.tvTutorial.onClick {
            PublicActivity.start(requireContext(), NewHelpFragment::class.java)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.sysCustomerServiceLiveData.observe(this) {
            sysConfigEntity = it
            // Uses the same test on value as the click listener, so the label and the action
            // always match.
            if (sysConfigEntity!!.value == "1") {
                binding.tvDownloadMaterial.text = "领取试用"
                binding.tvDownloadMaterial.drawableTop(R.mipmap.ic_mfsy)
            } else {
                binding.tvDownloadMaterial.text = "下载素材"
                binding.tvDownloadMaterial.drawableTop(R.mipmap.ic_home_download)
            }
        }
        // Receives the getContactDetail result. A logged-out user is sent to login whatever the
        // value; a null value only shows a toast.
        mViewModel.serviceLiveData.observe(this){
            if (LoginGlobalManager.isLogin()) {
                if (it != null) {
                    ServiceDialog.newInstance(it).show(childFragmentManager, null)
                } else {
                    toast("未获取到信息，请稍候再试")
                }
            } else {
                LoginActivity.start(requireActivity())
            }
        }
        // Exceptions from expanding the app bar are caught and printed, so none escapes into the
        // RxBus subscriber. The subscription ends with the view.
        addDisposable(RxBus.getDefaultInstance().toObservable(BackTopEvent::class.java).subscribe {
            try {
                binding.appBarLayout.setExpanded(true, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // Each emission replaces everything: three product types give three HomeItemFragment pages
        // keyed by id, a new adapter, and fresh tabs.
        mViewModel.productListLiveData.observe(this) { list ->
            title.clear()
            title.addAll(list)
            this.list.clear()
            list.forEach {
                this.list.add(HomeItemFragment.newInstance(it.id))
            }
            val adapter = HomePageAdapter(childFragmentManager, this.list, list)
            binding.viewPager.adapter = adapter
            // Keeps up to five pages on each side of the current one alive instead of destroying
            // them.
            binding.viewPager.offscreenPageLimit = 5
            // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be
            // attached afterwards, in setupTab, which adds its listener anew.
            binding.tablayout.clearOnTabSelectedListeners()
            binding.tablayout.setupWithViewPager(binding.viewPager)
            setupTab()
        }
        // Only an explicit false opens the dialog; true or null does nothing.
        mViewModel.checkVipLiveData.observe(this){
            if (it==false){
                showVipDialog()
            }
        }
    }

    private fun showVipDialog() {
        VipDialog.newInstance().show(childFragmentManager, "")
    }
    /**
     * Puts a custom view on each tab and adds the listener that swaps the selected style (dark
     * background, white text) with the unselected one. An exception on one tab is printed, and the
     * loop moves on to the next.
     */
    private fun setupTab() {
        for (i in 0..binding.tablayout.tabCount) {
            try {
                binding.tablayout.getTabAt(i)?.customView = getTabView(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_282828
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Every tab starts in the unselected style, and position 0 is then switched to the selected
     * style to match the pager's first page. The listener from setupTab only restyles tabs on
     * selection changes made after it is added.
     */
    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        view.findViewById<TextView>(R.id.tv_tab).text = title[position].typeName
        view.findViewById<TextView>(R.id.tv_tab).background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
        view.findViewById<TextView>(R.id.tv_tab).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_282828
            )
        )
        if (position == 0) {
            view.findViewById<TextView>(R.id.tv_tab).background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
            view.findViewById<TextView>(R.id.tv_tab).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
        return view
    }
}
