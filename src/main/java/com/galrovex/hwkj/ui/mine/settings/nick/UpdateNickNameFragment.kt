/*
 * Prefills the current nickname and sends the trimmed value through SettingsViewModel.update; on
 * success it refreshes the user and closes.
 */
package com.galrovex.hwkj.ui.mine.settings.nick

import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentUpdateNicknameBinding
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.mine.settings.SettingsViewModel

/**
 * Edits the nickname and saves it as the profile's "nickname" field.
 */
class UpdateNickNameFragment : BaseFragment<FragmentUpdateNicknameBinding, SettingsViewModel>() {

    override fun initView() {
        super.initView()
        // A null user or nickname leaves the field empty, because a null text shows as empty.
        binding.etNickname.setText(UserGlobalManager.user?.nickname)
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.onClick {
            val nickname = binding.etNickname.text.toString().trim()
            // A name of only spaces trims to empty and is rejected too.
            if (nickname.isEmpty()) {
                toast("请输入昵称")
                return@onClick
            }
            mViewModel.update("nickname", nickname)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.updateLiveData.observe(this) {
            toast("修改成功")
            // The user is refreshed so the nickname held in UserGlobalManager matches the saved
            // one.
            UserGlobalManager.getUser()
            requireActivity().finish()
        }
    }
}
