/*
 * Turns a pasted share link into a dedup preview in two rounds through LinkImportViewModel. 去重
 * first calls checkPermission. Only when checkVipLiveData reports a VIP with parses left does
 * getVideoUrl parse the link. analysisLiveData then opens DuplicatePreviewFragment with the parsed
 * url and cover. Non-VIP users get the VIP dialog instead, and a VIP whose num is 0 or less gets
 * the daily-limit toast.
 */
package com.galrovex.hwkj.ui.home.duplicate.link

import android.text.TextUtils
import com.example.base.extensions.onClick
import com.example.base.extensions.pasteText
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentLinkImportBinding
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.duplicate.preview.DuplicatePreviewFragment
import com.galrovex.hwkj.ui.home.duplicate.tutorial.GetLinkTutorialFragmeng
import com.galrovex.hwkj.ui.home.duplicate.tutorial.UseTutorialFragment

/**
 * 链接导入：粘贴分享链接，解析出视频后进入去重预览
 */
class LinkImportFragment : BaseFragment<FragmentLinkImportBinding, LinkImportViewModel>() {

    override fun initListener() {
        super.initListener()
        binding.tvPaste.onClick {
            binding.edLink.setText(requireContext().pasteText())
        }
        binding.tvClearContent.onClick {
            binding.edLink.setText("")
        }
        binding.tvDuplicate.onClick {
            // The text is trimmed, so a field holding only spaces counts as empty.
            if (TextUtils.isEmpty(binding.edLink.text.toString().trim())) {
                toast("请粘贴视频链接")
                return@onClick
            }
            mViewModel.checkPermission()
        }
        binding.tvTutorial.onClick {
            PublicActivity.start(requireContext(), GetLinkTutorialFragmeng::class.java)
        }
        binding.tvTutorial2.onClick {
            PublicActivity.start(requireContext(), UseTutorialFragment::class.java)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.checkVipLiveData.observe(this) {
            if (it.isVip == 1) {
                if (it.num > 0) {
                    // The link is read again when the answer arrives, so it is whatever the field
                    // holds then, trimmed.
                    mViewModel.getVideoUrl(binding.edLink.text.toString().trim())
                } else {
                    toast("您今日的链接解析次数已达上限")
                }
            } else {
                VipDialog.newInstance().show(childFragmentManager, "")
            }
        }
        mViewModel.analysisLiveData.observe(this) {
            // No "type" is passed here, unlike the album import route's type 1.
            PublicActivity.start(
                requireContext(),
                DuplicatePreviewFragment::class.java,
                "url" to it.url,
                "cover" to it.cover
            )
        }
    }
}
