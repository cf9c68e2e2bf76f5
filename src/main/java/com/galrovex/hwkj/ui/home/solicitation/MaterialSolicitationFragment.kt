/*
 * Collects a product link, a video link and free text for a cooperation submission and passes them
 * to MaterialSolicitationViewModel. On start, the two paste buttons are hidden and the view model
 * is asked for a system config entry. The observer of that entry then shows or hides both buttons.
 * Pressing next requires login and then a non-zero vipLv before the three fields are saved. Either
 * outcome of the save opens the same dialog, and a selection in that dialog closes the hosting
 * activity.
 */
package com.galrovex.hwkj.ui.home.solicitation

import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.pasteText
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.databinding.FragmentMaterialSolicitationBinding
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.dialog.SolicitationDialog
import com.galrovex.hwkj.ui.dialog.VipDialog

class MaterialSolicitationFragment :
    BaseFragment<FragmentMaterialSolicitationBinding, MaterialSolicitationViewModel>() {

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // Paste buttons start hidden. They appear only once the config response arrives with a
        // value other than "1", so a failed or missing response leaves them hidden.
        binding.pasteProductBtn.gone()
        binding.pasteVideoBtn.gone()
        mViewModel.huaweiReview()
    }

    override fun initListener() {
        super.initListener()
        binding.clearProductBtn.onClick {
            binding.edTitleText.setText("")
        }
        binding.pasteProductBtn.onClick {
            // Reads the clipboard through the host activity and replaces the whole title text with
            // it rather than appending.
            val pasteText = requireActivity().pasteText()
            binding.edTitleText.setText(pasteText)
        }
        binding.clearVideoBtn.onClick {
            binding.edCkspText.setText("")
        }
        binding.pasteVideoBtn.onClick {
            val pasteText = requireActivity().pasteText()
            binding.edCkspText.setText(pasteText)
        }
        binding.nextBtn.onClick {
            // The checks run in order: a logged-out user goes to login without any VIP check, and
            // each return keeps the save from firing.
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            // Only an explicit vipLv of 0 opens the VIP dialog. When user is null, the comparison
            // is false and the save goes ahead.
            if (UserGlobalManager.user?.vipLv == 0) {
                VipDialog.newInstance().show(childFragmentManager, "")
                return@onClick
            }
            mViewModel.saveMemberCooperate(
                binding.edTitleText.text.toString(),
                binding.edCkspText.text.toString(),
                binding.edOtherText.text.toString()
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Success and failure both end in tipDialog. Success passes an empty content, while
        // failure passes the server message.
        mViewModel.memberCooperateLiveData.observe(this) {
            tipDialog("")
        }
        mViewModel.felidLiveData.observe(this) {
            tipDialog(it)
        }
        mViewModel.sysConfigLiveData.observe(this) { entity ->
            if (entity.value == "1") {
                binding.pasteProductBtn.gone()
                binding.pasteVideoBtn.gone()
            } else {
                binding.pasteProductBtn.visible()
                binding.pasteVideoBtn.visible()
            }
        }
    }

    private fun tipDialog(content: String) {
        val dialog = SolicitationDialog.newInstance(content)
        dialog.setOnSelectListener {
            // Finishes the whole activity, not just this fragment, so a selection in either result
            // dialog leaves the screen.
            requireActivity().finish()
        }
        dialog.show(childFragmentManager, null)
    }
}
