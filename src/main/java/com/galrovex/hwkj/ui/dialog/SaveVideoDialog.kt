/*
 * Shows a download of the video at the "url" argument into the app's download cache directory,
 * reporting progress in a message view, then passes the local file path to a registered listener
 * and closes. onCreateDialog binds the layout and starts download() at once. If the file is
 * already cached, save() runs right away within that call. Otherwise the DownLoadHttpUtils
 * callbacks update the message and call save() on success. The dialog cannot be cancelled, so it
 * closes only through save() or the delayed dismiss after a failure.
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
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogSaveVideoBinding
import com.galrovex.hwkj.utils.DownLoadHttpUtils
import com.galrovex.hwkj.utils.FileUtils
import com.galrovex.hwkj.utils.UIUtils
import java.io.File

class SaveVideoDialog : DialogFragment() {

    /**
     * Both values are read lazily from the arguments filled by newInstance, and are null if the
     * fragment was created without them.
     */
    private val url by lazy { arguments?.getString("url") }
    private val vid by lazy { arguments?.getString("vid") }

    /**
     * Receives the local video path. It must be set before the dialog is shown, because a cache
     * hit calls it during onCreateDialog.
     */
    private var mOnBackListener: ((String) -> Unit)? = null
    lateinit var binding: DialogSaveVideoBinding


    companion object {
        /**
         * The values go into the arguments bundle, not fields, so the fragment framework can
         * restore them when it recreates the fragment.
         */
        fun newInstance(
            url: String,
            vid: String,
        ): SaveVideoDialog {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("vid", vid)
            val fragment = SaveVideoDialog()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * The dialog's window exists by this point, so its dim level behind the dialog can be raised
     * to 0.8.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val param = window?.attributes
        param?.dimAmount = 0.8f
        window?.attributes = param
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_save_video, null)
        binding = DialogSaveVideoBinding.bind(view)



        // Starts before the Dialog exists. On a cache hit, save() notifies the listener and
        // dismisses from inside this call.
        download()

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)//点击外面让对话框不消失
        dialog.setCanceledOnTouchOutside(false)
        // The fragment-level flag also blocks the back button, which the Dialog flags alone do not
        // cover.
        isCancelable = false

        return dialog
    }


    fun setOnSelectListener(l: ((String) -> Unit)) {
        mOnBackListener = l
    }


    /**
     * Holds the final file path, and stays empty until a cached or downloaded file is found.
     */
    var localUrl = ""

    private fun download() {
        var vid = vid!!
        var url = url.toString()

        // Adds an extension when missing: "abc" becomes "abc.mp4", while any vid containing "mp4"
        // anywhere is kept as is.
        vid = if (vid.contains("mp4")) {
            vid
        } else {
            vid + ".mp4"
        }


        var max: Long = 0L

        // Checks the same cache directory the download writes to, using the file name UIUtils
        // extracts from vid.
        var isDown = FileUtils.getInstance().fileIsExists(getFormatUrl(vid))

        if (isDown) {
            binding.tvMessage.text = "保存成功"
            localUrl = getFormatUrl(vid)
            save(localUrl)
            return
        }



        // Uses a 60 read timeout and removes the partial file if an exception occurs. The file is
        // saved in the cache download directory under the name vid.
        DownLoadHttpUtils.getInstance().setReadTImeOut(60).setDeleteWhenException(true)
            .initUrl(url, null).setFilePath(FileUtils.getInstance().getCacheDownLoderDir().absolutePath)
            .setFileName(vid).setActionCallBack({ contentLength: Long ->
                max = contentLength
            }, {
                // The progress value is bytes received over the length reported by the first
                // callback. For example, 2500000 of 10000000 gives 0.25, which shows as "保存中25%".
                val d = it.toDouble() / max.toDouble()
                binding.tvMessage.text = "保存中" + (d * 100).toInt() + "%"
            }, { file: File? ->
                binding.tvMessage.text = "保存成功"
                localUrl = file!!.absolutePath
                save(localUrl)
            }, { e: Throwable? ->
                binding.tvMessage.text = "保存失败，请重试"

                // Leaves the failure text visible for 1.5 seconds, then closes without calling the
                // listener.
                binding.tvMessage.postDelayed({ dismiss() }, 1500)
            }).down()
    }

    private fun save(videoPath: String) {
        mOnBackListener?.invoke(videoPath)
        dismiss()
    }


    /**
     * Joins the cache directory path, the platform separator and the name UIUtils derives from the
     * given string.
     */
    private fun getFormatUrl(url: String): String {
        return FileUtils.getInstance().getCacheDownLoderDir().absolutePath + File.separator + UIUtils.getFileNameFromUrl(
            url
        )
    }

}
