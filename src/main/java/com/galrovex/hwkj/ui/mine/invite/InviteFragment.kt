/*
 * Shows the current user's invite details, read from the fragment arguments: nickname, invite code
 * and a QR code of the invitation URL built with the logo2 mipmap, plus a tip text fetched through
 * InviteViewModel. initData fills the views, keeps the QR bitmap in bmp and then starts the
 * sysConfig request, whose result initObserve writes into the tip view. The share button sends the
 * invitation URL as a link share. The save button renders the QR layout to an image, first asking
 * for storage permission through a TipDialog when it has not been granted.
 */
package com.galrovex.hwkj.ui.mine.invite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.hjq.permissions.XXPermissions
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentInviteBinding
import com.galrovex.hwkj.entity.ShareEntity
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.manager.ShareUtils
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.utils.QRCode
import com.galrovex.hwkj.utils.SaveImageUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class InviteFragment : BaseFragment<FragmentInviteBinding, InviteViewModel>() {
    /**
     * Holds the generated QR bitmap, and stays null when no user entity was passed; the save
     * handlers only test it for null and save a fresh render of qrcodeLayout instead.
     */
    private var bmp: Bitmap? = null

    /**
     * Resolved once on first access. API 33 and up use the typed getSerializable overload, while
     * older versions cast the untyped result, so a missing argument yields null either way.
     */
    private val userEntity by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("userEntity", UserEntity::class.java)
        } else {
            arguments?.getSerializable("userEntity") as UserEntity?
        }
    }

    private val permissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    override fun initData() {
        super.initData()
        // Without a user entity the views keep their layout defaults and no QR code is built, but
        // the tip config is still requested.
        if (userEntity != null){
            binding?.tvNickname?.text = userEntity?.nickname
            binding?.tvInvite?.text = "邀请码："+userEntity?.code
            val text = userEntity?.invitationUrl
            val logo = BitmapFactory.decodeResource(
                resources,
                R.mipmap.logo2
            )
            bmp = QRCode.createQRCodeWithLogo(
                text,
                500,
                logo
            )
            binding?.ivQrcode?.setImageBitmap(bmp)
        }


        mViewModel.sysConfig()
    }

    override fun initListener() {
        super.initListener()
        binding?.submitBtn?.onClick {
            // Both click handlers return silently when no user entity was passed.
            userEntity ?: return@onClick
            val shareEntity = ShareEntity(
                "好物快剪",
                "好物快剪-短视频创作工具",
                userEntity?.invitationUrl,
                "",
            )
            ShareUtils.shareUrl(requireActivity(), SHARE_MEDIA.WEIXIN,shareEntity)
        }
        binding?.ivSave?.onClick {
            userEntity ?: return@onClick
            if (XXPermissions.isGranted(requireActivity(),permissionList)){
                if (bmp != null) {
                    SaveImageUtils.saveImage(
                        requireActivity(),
                        SaveImageUtils.createBitmapFromView(binding.qrcodeLayout)
                    )
                }
            }else{
                val dialog = TipDialog.newInstance(
                    "提示",
                    "需要您授权存储权限，以便保存邀请码到本地相册",
                    getString(R.string.refuse_txt),
                    getString(R.string.agree_txt),
                    true
                )
                // Saving happens only if every requested permission is granted; a partial or full
                // denial does nothing further.
                dialog.setOnSelectListener{
                    XXPermissions.with(this)
                        .permission(permissionList)
                        .request{ _, all ->
                            if (all) {
                                if (bmp != null) {
                                    SaveImageUtils.saveImage(requireActivity(), SaveImageUtils.createBitmapFromView(binding.qrcodeLayout))
                                }
                            }
                        }
                }
                dialog.show(childFragmentManager,null)
            }
        }

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.inviteLiveData.observe(this@InviteFragment){
            if (it != null){
                // The config value uses '|' as a line separator, so "a|b" is shown as two lines.
                binding?.tvTip?.text = it.value.replace("|","\n")
            }
        }
    }
}
