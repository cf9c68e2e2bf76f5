/*
 * Refreshes the user on start and lets UserGlobalManager.userLiveData decide the layout. A pid of
 * "0" shows the code input and the button; any other pid hides them and shows the superior's
 * nickname and code. A non-empty code goes to AddInviteViewModel, and on success the user is
 * fetched again and the screen closes.
 */
package com.galrovex.hwkj.ui.mine.settings.invite

import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentAddInviteBinding
import com.galrovex.hwkj.manager.UserGlobalManager

/**
 * Binds the superior (inviter) code, or shows the superior once one is bound. Opened from settings
 * and, with "createOrder" = "1", from VIP checkout when the server reports no superior.
 */
class AddInviteFragment : BaseFragment<FragmentAddInviteBinding, AddInviteViewModel>() {

    override fun initData() {
        super.initData()
        // The result is not read here; the layout waits for userLiveData, which is observed below.
        UserGlobalManager.getUser()
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.onClick {
            val code = binding.etInvite.text.toString().trim()
            if (code.isEmpty()) {
                toast("请输入上级邀请码")
                return@onClick
            }
            mViewModel.addParentCode(code)
        }
    }

    override fun initObserve() {
        super.initObserve()
        UserGlobalManager.userLiveData.observe(this) {
            if (it.pid != "0") {
                binding.addInviteLayout.gone()
                binding.nextBtn.gone()
                binding.inviteLayout.visible()
                binding.tvNickName.text = "昵称：${it.parentNickname}"
                binding.tvInviteCode.text = "邀请码：${it.parentCode}"
            } else {
                binding.addInviteLayout.visible()
                binding.nextBtn.visible()
                binding.inviteLayout.gone()
            }
        }
        mViewModel.addLiveData.observe(this) {
            toast("绑定成功")
            // The user is fetched again so the user data in UserGlobalManager includes the newly
            // bound superior.
            UserGlobalManager.getUser()
            requireActivity().finish()
        }
    }
}
