/*
 * Hosts the main screen: a bottom navigation bar that switches among three child fragments, plus a
 * customer-service entry. initData builds the bar once and checks for an app update. Each onResume
 * asks MainViewModel for the customer-service switch, which shows or hides layoutKefu. Tapping
 * serviceLayout fetches contact details; the result opens ServiceDialog only for a logged-in user,
 * and otherwise starts login. Any ChangeTabEvent on RxBus jumps to the second tab.
 */
package com.galrovex.hwkj.ui.main

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.common.AppUpdate
import com.galrovex.hwkj.databinding.FragmentMainBinding
import com.galrovex.hwkj.entity.event.ChangeTabEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.ServiceDialog
import com.galrovex.hwkj.ui.home.HomeFragment
import com.galrovex.hwkj.ui.home.material.MaterialFragment
import com.galrovex.hwkj.ui.mine.MineFragment
import java.util.ArrayList

class MainFragment : BaseFragment<FragmentMainBinding, MainViewModel>() {
    /**
     * tabText, normalIcon, selectIcon and fragmentList are matched by index, so their order must
     * stay in step; index 1 is the tab that selectTab opens.
     */
    private val tabText = arrayOf("首页", "素材", "我的")
    private val normalIcon =
        intArrayOf(
            R.mipmap.home_false,
            R.mipmap.jtk_false,
            R.mipmap.mine_false

        )
    private val selectIcon =
        intArrayOf(
            R.mipmap.home_true,
            R.mipmap.jtk_true,
            R.mipmap.mine_true
        )
    /**
     * Filled only by changeTab, which appends, so after initData it holds exactly the three tabs
     * in tabText order.
     */
    private val fragmentList: ArrayList<Fragment> by lazy {
        arrayListOf()
    }

    override fun initData() {
        super.initData()
        changeTab()
        AppUpdate.checkUpdate(this, false)
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume rather than once, so a change to the switch is picked up when
        // the user returns to this screen.
        mViewModel.getSysCustomerServiceConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.serviceLayout.click {
            mViewModel.getContactDetail()
        }
    }

    override fun initObserve() {
        super.initObserve()

        // The customer service entry is shown only when the switch is "1"
        mViewModel.sysCustomerServiceLiveData.observe(this) {
            if (it.value == "1") {
                binding.layoutKefu.visible()
            } else {
                binding.layoutKefu.gone()
            }

        }
        // The login check runs only after the contact request has returned. A logged-in user with
        // null data gets a toast instead of the dialog.
        mViewModel.serviceLiveData.observe(this) {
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
        // Every ChangeTabEvent selects index 1, whatever the event holds. The subscription is
        // handed to addDisposable so that it can be disposed along with this fragment's other
        // subscriptions.
        RxBus.getDefaultInstance().toObservable(ChangeTabEvent::class.java).subscribe {
            selectTab()
        }.apply {
            addDisposable(this)
        }
    }

    private fun selectTab() {
        binding.navigationBar.selectTab(1, false)
    }

    private fun changeTab() {
        fragmentList.add(HomeFragment())
        fragmentList.add(MaterialFragment())
        fragmentList.add(MineFragment())
        binding.navigationBar
            .titleItems(tabText)
            .fragmentManager(childFragmentManager)
            .fragmentList(fragmentList)
            .normalIconItems(normalIcon)
            .selectIconItems(selectIcon)
            .lineHeight(0)
            .iconSize(20f)
            .tabTextSize(11)
            .tabTextTop(2)
            .normalTextColor(Color.parseColor("#C4C4C4"))
            .selectTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            .lineColor(ContextCompat.getColor(requireContext(), R.color.white))
            .navigationBackground(ContextCompat.getColor(requireContext(), R.color.white))
            .mode(0)
            .build()
    }
}
