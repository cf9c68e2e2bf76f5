/*
 * The steps run through LiveData in order. The countdown feeds timerLiveEvent, and the button
 * opens a confirm dialog that calls sendCode. sendLiveData then opens the code dialog, whose code
 * goes to unsubscribe. Finally, unsubscribeLiveData clears the local login state and closes the
 * screen.
 */
package com.galrovex.hwkj.ui.mine.settings.unsubscribe

import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.databinding.FragmentUnsubscribeBinding
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VerifyPhoneDialog

/**
 * Closes the account: the button unlocks after a 20 s countdown, then a code sent to the account
 * phone (smsType 5) is checked in VerifyPhoneDialog and the account is removed.
 */
class UnsubscribeFragment : BaseFragment<FragmentUnsubscribeBinding, UnsubscribeViewModel>() {
    /**
     * A missing argument falls back to an empty string.
     */
    private val phone by lazy { arguments?.getString("phone") ?: "" }

    override fun initData() {
        super.initData()
        mViewModel.startTimer()
    }

    override fun initListener() {
        super.initListener()
        binding.unsubscribeBtn.onClick {
            TipDialog.newInstance("温馨提示", "注销后账号数据将被清除且无法恢复，确定注销？", "取消", "确定").apply {
                setOnSelectListener { this@UnsubscribeFragment.mViewModel.sendCode(phone) }
            }.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.timerLiveEvent.observe(this) {
            // The button is live at 0 or below; e.g. with 12 left, the button is disabled, half
            // transparent and reads 确认注销(12s).
            binding.unsubscribeBtn.isEnabled = it <= 0
            binding.unsubscribeBtn.alpha = if (it > 0) 0.5f else 1f
            binding.unsubscribeBtn.text = if (it > 0) "确认注销(${it}s)" else "确认注销"
        }
        mViewModel.sendLiveData.observe(this) {
            VerifyPhoneDialog.newInstance(phone, 5).apply {
                setOnSelectListener { this@UnsubscribeFragment.mViewModel.unsubscribe(it) }
            }.show(childFragmentManager, null)
        }
        mViewModel.unsubscribeLiveData.observe(this) {
            toast("注销成功")
            // The member type is reset and the login cleared before LoginOutEvent goes out on
            // RxBus; then the screen closes.
            MMKVUtils.put("memberType", 0)
            LoginGlobalManager.logout()
            RxBus.defaultInstance.post(LoginOutEvent())
            requireActivity().finish()
        }
    }
}
