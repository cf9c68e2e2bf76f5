/*
 * Checks the two input fields and hands them to AliBindViewModel.saveMemberbank. When bindLiveData
 * emits, it toasts, posts the event and closes the hosting activity.
 */
package com.galrovex.hwkj.ui.mine.wallet.aliauth

import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentAliAuthBinding
import com.galrovex.hwkj.entity.event.EmpowerEvent

/**
 * Binds an Alipay payout account; AuthFragment reloads its accounts on the EmpowerEvent posted here.
 */
class AliBindFragment : BaseFragment<FragmentAliAuthBinding, AliBindViewModel>() {

    override fun initListener() {
        super.initListener()
        binding.nextBtn.onClick {
            val account = binding.etAccount.text.toString().trim()
            val name = binding.etName.text.toString().trim()
            // Checks run in order, so an empty account is reported before an empty name; both are
            // trimmed first, so input of spaces alone counts as empty.
            when {
                account.isEmpty() -> toast("请输入支付宝账号")
                name.isEmpty() -> toast("请输入真实姓名")
                else -> mViewModel.saveMemberbank(account, name)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.bindLiveData.observe(this) {
            toast("绑定成功")
            RxBus.defaultInstance.post(EmpowerEvent())
            // Finishes the whole hosting activity, not just this fragment, and only after the
            // event has been posted.
            requireActivity().finish()
        }
    }
}
