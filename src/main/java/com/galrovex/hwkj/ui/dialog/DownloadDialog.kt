/*
 * Downloads the chosen lens materials one at a time, copies each into the media store and moves a
 * progress bar per item. download(index) handles one item and, once it is saved, calls itself for
 * index + 1; past the last index it shows the finished state. A failed item stops the chain and
 * shows the failure text. Either way, 确定 becomes visible, reports success to the listener and
 * closes the dialog, since back and outside taps cannot.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogDownloadBinding
import com.galrovex.hwkj.entity.ProductLensEntity.ProductLensItemEntity
import com.galrovex.hwkj.utils.DownLoadHttpUtils
import com.galrovex.hwkj.utils.FileUtils
import com.galrovex.hwkj.utils.ThreadUtils
import com.galrovex.hwkj.utils.UIUtils
import com.huantansheng.easyphotos.utils.uri.UriUtils
import java.io.File

/**
 * 下载素材：逐个下载所选素材并保存到相册，完成后“确定”回调 true，失败回调 false
 */
class DownloadDialog : DialogFragment() {
    private val list by lazy {
        arguments?.getSerializable("list") as ArrayList<ProductLensItemEntity>
    }
    lateinit var binding: DialogDownloadBinding
    private var mOnBackListener: ((Boolean) -> Unit)? = null
    /**
     * This stays false unless the chain runs past the last item, so a failed download reports
     * false through 确定.
     */
    private var success = false

    companion object {
        fun newInstance(list: ArrayList<ProductLensItemEntity>): DownloadDialog {
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            val fragment = DownloadDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_download, null)
        binding = DialogDownloadBinding.bind(view)
        // The bar counts items; during item index it shows index, the number already done.
        binding.progressBar.max = list.size
        binding.tvOk.gone()
        binding.tvOk.onClick {
            mOnBackListener?.invoke(success)
            dismiss()
        }
        download(0)
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun download(index: Int) {
        // An empty list reaches this branch at once and reports "0个素材" saved, with success true.
        if (index >= list.size) {
            success = true
            binding.progressBar.progress = list.size
            binding.tvTitle.text = "下载完成"
            binding.tvContent.text = "${list.size}个素材已保存到相册"
            binding.tvOk.visible()
            return
        }
        binding.progressBar.progress = index
        binding.tvContent.text = "正在下载素材(${index + 1}/${list.size})"
        val url = list[index].mediaUrl
        var name = UIUtils.getFileNameFromUrl(url)
        // Any name lacking "mp4" is replaced by the item's id plus ".mp4".
        if (!name.contains("mp4")) name = list[index].id + ".mp4"
        val path = FileUtils.getInstance().getCacheDownLoderDir().absolutePath + File.separator + name
        // A file cached by an earlier run is saved again without downloading, and the chain goes
        // straight to the next item.
        if (FileUtils.getInstance().fileIsExists(path)) {
            saveToAlbum(path)
            download(index + 1)
            return
        }
        DownLoadHttpUtils.getInstance().setReadTImeOut(60).setDeleteWhenException(true)
            .initUrl(url, null).setFilePath(FileUtils.getInstance().getCacheDownLoderDir().absolutePath)
            .setFileName(name).setActionCallBack({}, {}, { file: File? ->
                if (!isAdded) return@setActionCallBack
                // The save runs on a sub thread, so the next download starts without waiting for
                // it.
                saveToAlbum(file!!.absolutePath)
                download(index + 1)
            }, {
                if (!isAdded) return@setActionCallBack
                binding.tvTitle.text = "下载失败"
                binding.tvContent.text = "素材下载失败，请重试"
                binding.tvOk.visible()
            }).down()
    }

    private fun saveToAlbum(path: String) {
        val context = requireContext().applicationContext
        // applicationContext is taken before switching threads, because requireContext would throw
        // once the fragment is detached.
        ThreadUtils.runOnSubThread { UriUtils.saveVideoToMediaStore(context, path) }
    }

    fun setOnSelectListener(listener: (Boolean) -> Unit) {
        mOnBackListener = listener
    }
}
