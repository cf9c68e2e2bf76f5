/*
 * Looks up a user by phone number and lets the operator change that user's parent code through a
 * dialog. The search button asks the view model for details, and the observer stores the result in
 * userEntity and fills the labels. The next button needs that stored user. It opens the dialog and
 * passes the chosen value to updatePid, and a successful update reloads the same user.
 */
package com.galrovex.hwkj.ui.mine.pcode

import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentUpdateCodeBinding
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.ui.dialog.UpdateCodeDialog

class UpdateCodeFragment : BaseFragment<FragmentUpdateCodeBinding, UpdateCodeViewModel>() {

    var userEntity: UserEntity? = null

    override fun initListener() {
        super.initListener()
        binding.serachBtn.click {
            mViewModel.getDetailByMobile(binding.editPhone.text.toString())
        }
        binding.nextnBtn.click {
            // userEntity stays null until the first lookup result arrives, so the dialog cannot
            // open before a search.
            if (userEntity == null){
                toast("请先查询用户信息")
                return@click
            }
            val updateCodeDialog = UpdateCodeDialog.newInstance(userEntity!!.mobile)
            updateCodeDialog.setOnSelectListener {
                mViewModel.updatePid(userEntity!!.mobile, it)
            }
            updateCodeDialog.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.userDetailLiveData.observe(this) {
            userEntity = it
            binding.tvPhone.text = userEntity!!.mobile
            binding.tvPCode.text = userEntity!!.parentCode
            binding.tvPPhone.text = userEntity!!.parentMobile
            // bindPidTime is in seconds
            binding.tvPTime.text = userEntity!!.bindPidTime.times(1000).getYYYYMMDDHHMMSS()
            binding.tvAgent.text = userEntity!!.partnerId
            binding.tvAgentName.text = userEntity!!.partnerName
        }
        mViewModel.updateLiveData.observe(this){
            toast("修改成功")
            // Querying again by the stored mobile refreshes the labels with the updated parent
            // data.
            mViewModel.getDetailByMobile(userEntity!!.mobile)
        }
    }
}
