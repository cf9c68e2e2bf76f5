/*
 * Shows the signed-in user's profile and account settings, and sends each row to its own edit
 * flow. User data comes from UserGlobalManager. Its userLiveData observer caches the entity in
 * userEntity and repaints the rows, and most click handlers read that cached copy. Changing the
 * avatar runs through a permission check, a one-photo picker, a local preview and asyncUpLoad, and
 * the upload result is then saved through update. Changing the phone number sends a code to the
 * current number, opens a verification dialog, and then opens BindPhoneFragment. Logout and
 * bind-phone events from RxBus close the host activity.
 */
package com.galrovex.hwkj.ui.mine.settings

import android.os.Build
import android.text.TextUtils
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentSettingsBinding
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.entity.event.BindPhoneEvent
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VerifyPhoneDialog
import com.galrovex.hwkj.ui.mine.pcode.UpdateCodeFragment
import com.galrovex.hwkj.ui.mine.settings.bind.BindPhoneFragment
import com.galrovex.hwkj.ui.mine.settings.invite.AddInviteFragment
import com.galrovex.hwkj.ui.mine.settings.nick.UpdateNickNameFragment
import com.galrovex.hwkj.ui.mine.settings.unsubscribe.UnsubscribeFragment
import com.galrovex.hwkj.utils.GlideEngine

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {
    /**
     * Stays null until userLiveData first emits, so the guarded click handlers do nothing before
     * then.
     */
    var userEntity: UserEntity? = null

    // Media read permissions differ from Android 13 (API 33) on
    val permissionList = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        // Used only by the isGranted check in agree. The runtime request on API 33 and above also
        // asks for CAMERA.
        arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    }else{
        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
    }

    override fun initView() {
        super.initView()
        mViewModel.stsToken(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the user on every resume, so edits made in screens opened through
        // PublicActivity are repainted by the userLiveData observer in initObserve.
        UserGlobalManager.getUser()
    }

    override fun initListener() {
        super.initListener()
        binding.ivAvatar.onClick {
            agree()
        }
        binding.tvNickname2.onClick {
            PublicActivity.start(requireContext(), UpdateNickNameFragment::class.java)
        }

        binding.tvUserId.onClick {
            if (userEntity == null) return@onClick
            // A missing entity or an empty id returns early, so nothing is copied and no toast
            // appears.
            if (TextUtils.isEmpty(userEntity?.id)) return@onClick
            com.galrovex.hwkj.utils.UIUtils.copy(requireContext(), userEntity?.id.toString())
            toast("复制成功")
        }
        binding.tvClearUser.onClick {
            if (userEntity == null) return@onClick
            // The mobile number is passed under the "phone" key and may be null.
            PublicActivity.start(requireActivity(), UnsubscribeFragment::class.java,"phone" to userEntity?.mobile)
        }
        binding.tvLogout.onClick {
            TipDialog.newInstance("提示","确定退出当前账号？", "取消", "确认").apply {
                setOnSelectListener {
                    // Resets the stored memberType to 0 before logging out, then closes the host
                    // activity.
                    MMKVUtils.put("memberType",0)
                    LoginGlobalManager.logout()
                    this@SettingsFragment.requireActivity().finish()
                }
            }.show(childFragmentManager, "")
        }

        binding.tvPhoneTitle.onClick {
            if (userEntity == null) return@onClick
            // A null or empty mobile goes straight to binding. Otherwise the user confirms, a code
            // is sent to the current number, and sendLiveData then opens verifyPhoneDialog.
            if (TextUtils.isEmpty(userEntity?.mobile)) {
                PublicActivity.start(requireActivity(), BindPhoneFragment::class.java)
            } else {
                TipDialog.newInstance("提示","你已绑定手机号${userEntity?.mobile}，是否更换？", "取消", "确认").apply {
                    setOnSelectListener {
                        mViewModel.sendCode(userEntity?.mobile.toString())
                    }
                }.show(childFragmentManager, "")
            }
        }
        binding.bindLayout.onClick {
            PublicActivity.start(requireActivity(), AddInviteFragment::class.java)
        }
        binding.tvInvite.onClick {
            if (userEntity == null) return@onClick
            com.galrovex.hwkj.utils.UIUtils.copy(requireContext(), userEntity?.code.toString())
            toast("复制成功")
        }

        binding.tvUpdateCode.click {
            PublicActivity.start(requireActivity(), UpdateCodeFragment::class.java)
        }
    }

    override fun initObserve() {
        super.initObserve()
        UserGlobalManager.userLiveData.observe(this) {
            userEntity = it
            initUserInfo()
        }

        mViewModel.sendLiveData.observe(this) { verifyPhoneDialog() }
        mViewModel.uploadLiveData.observe(this) {
            // Whatever asyncUpLoad publishes is saved as the "avatar" field.
            mViewModel.update("avatar", it)
        }

       // Both subscriptions are passed to addDisposable rather than kept in fields, and each one
       // only finishes the host activity.
       val loginOut =  RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            requireActivity().finish()
        }

       val bindPhone =  RxBus.defaultInstance.toObservable(BindPhoneEvent::class.java).subscribe {
            requireActivity().finish()
        }
        addDisposable(loginOut)
        addDisposable(bindPhone)
    }

    private fun initUserInfo() {
        // Loads with FIT scaling and uses the default avatar both while loading and on error.
        binding.ivAvatar.load(userEntity?.avatar) {
            transformations(CircleCropTransformation())
            scale(Scale.FIT)
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        binding.tvNickName.text = userEntity?.nickname
        binding.tvNickname2.text = userEntity?.nickname
        binding.tvInvite.text = userEntity?.code
        binding.tvUserId.text = userEntity?.id.toString()
        // Shows the unbound label when mobile is null or empty.
        if (TextUtils.isEmpty(userEntity?.mobile)) {
            binding.tvPhone.text = "未绑定"
        } else {
            binding.tvPhone.text = userEntity?.mobile
        }
        // Only the exact string "0" shows "点击绑定". Any other pid, null included, shows the bound
        // label.
        if (userEntity?.pid != "0") {
            binding.tvBindStatus.text = "已绑定（点击查看）"
        }else{
            binding.tvBindStatus.text = "点击绑定"
        }

        // The update-code row is shown only when memberType is 3.
        if(userEntity?.memberType == 3){
            binding.tvUpdateCode.visible()
        }else{
            binding.tvUpdateCode.gone()
        }
    }


    private fun verifyPhoneDialog() {
        // The same smsType, 3, is given to the dialog and to BindPhoneFragment. The code entered
        // in the dialog is forwarded as "oldCode".
        VerifyPhoneDialog.newInstance(userEntity?.mobile.toString(),3).apply {
            setOnSelectListener {
                PublicActivity.start(this@SettingsFragment.requireActivity(),BindPhoneFragment::class.java,"oldCode" to it,"smsType" to 3)
            }
        }.show(childFragmentManager, "")
    }

    private fun agree() {
        // The explanation dialog appears only when a permission in permissionList is missing. If
        // all are granted, the picker opens at once.
        if (!XXPermissions.isGranted(requireContext(), permissionList)) {
            TipDialog.newInstance("温馨提示", "此功能需要您授权允许相册权限，以便正常使用本地相册上传头像", "取消", "允许").apply {
                setOnSelectListener {
                    // Below API 33, accepting the dialog opens the picker directly. On API 33 and
                    // above, the picker opens only if every requested permission, camera included,
                    // is granted, and a denial does nothing.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                         selectPhoto()
                    }else{
                        XXPermissions.with(this@SettingsFragment)
                            .permission(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.CAMERA"
                            ).request { _, allGranted ->
                                if (allGranted) {
                                    selectPhoto()
                                }
                            }
                    }

                }
            }.show(childFragmentManager, null)
        } else {
            selectPhoto()
        }
    }

    private fun selectPhoto() {
        // The count is set to 1, so photos[0] in onResult is the single chosen image.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.hwkj.fileprovider")
            .setCount(1)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // Shows a local preview with FILL scaling before the upload finishes. The
                    // saved avatar appears once the user data is repainted.
                    binding.ivAvatar.load(photos[0].path) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                        error(R.mipmap.ic_default_avatar)
                    }
                    // The upload result comes back through uploadLiveData, which then calls
                    // update.
                    mViewModel.asyncUpLoad(photos[0].path)
                }
                // Cancelling leaves the current avatar and the server data unchanged.
                override fun onCancel() {}
            })
    }
}
