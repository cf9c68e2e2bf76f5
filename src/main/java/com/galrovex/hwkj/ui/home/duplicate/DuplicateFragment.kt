/*
 * The entry screen of video dedup, with three routes. Link import and the dedup record open their
 * own screens through PublicActivity. Album import opens EasyPhotos limited to a single video and
 * sends its local path to DuplicatePreviewFragment with type 1.
 */
package com.galrovex.hwkj.ui.home.duplicate

import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentDuplicateBinding
import com.galrovex.hwkj.ui.home.duplicate.link.LinkImportFragment
import com.galrovex.hwkj.ui.home.duplicate.preview.DuplicatePreviewFragment
import com.galrovex.hwkj.ui.home.duplicate.record.DuplicateRecordFragment
import com.galrovex.hwkj.utils.GlideEngine
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * 视频去重：链接导入、相册导入、去重记录
 */
class DuplicateFragment : BaseFragment<FragmentDuplicateBinding, DuplicateViewModel>() {

    override fun initListener() {
        super.initListener()
        binding.tvLinkImport.onClick {
            PublicActivity.start(requireContext(), LinkImportFragment::class.java)
        }
        binding.tvAlbumImport.onClick {
            EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .onlyVideo()
                .setCount(1)
                .start(object : SelectCallback() {
                    // With setCount(1), the result holds one item, so photos[0] is the chosen
                    // video.
                    override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                        // type 1：本地视频，去重前先上传
                        PublicActivity.start(
                            requireContext(),
                            DuplicatePreviewFragment::class.java,
                            "url" to photos[0].path,
                            "type" to 1
                        )
                    }

                    // Closing the picker without a choice leaves this screen as it is.
                    override fun onCancel() {}
                })
        }
        binding.tvDuplicateRecord.onClick {
            PublicActivity.start(requireContext(), DuplicateRecordFragment::class.java)
        }
    }
}
