/*
 * Shows a bottom-sheet dialog that loads a member's video-cut settings from the server, presents
 * them as toggles and sends the edited set back. onCreateDialog inflates the layout, wires the
 * listeners and starts the fetch. getData then copies the fetched VideoCutEntity into the toggles,
 * and totalNum recounts the checked toggles after any change. The two mirror toggles exclude each
 * other and map to needMirror values 1 and 2. Saving posts every toggle as a string map and, on
 * success, runs the callback from setOnSelectListener before closing; reset posts only isDefault
 * and then fetches again.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogDuplicateBinding
import com.galrovex.hwkj.entity.VideoCutEntity
import com.galrovex.hwkj.net.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuplicateDialog : DialogFragment() {

    lateinit var binding: DialogDuplicateBinding
    lateinit var loadingDialog: LoadingDialog
    /**
     * 0 means neither mirror toggle is checked, 1 means tvNeedMirrorAll is checked and 2 means
     * tvNeedMirror is checked. The mirror listeners and getData write it, but updateByMemberId
     * derives its own value from the toggles instead of reading this field.
     */
    var needMirror = 0

    /**
     * Run only after a successful save, on the main thread, just before the dialog closes.
     */
    internal var mOnBackListener: (() -> Unit)? = null

    /**
     * Window attributes are applied here because the dialog's window exists by this point. They
     * make it full screen width, anchor it to the bottom and dim the screen behind it by 0.7.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        params?.width = ScreenUtils.getScreenWidth()
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomDialogAnimation
        dialog?.window?.attributes = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // binding and loadingDialog must be assigned before initListener and the fetch below use
        // them. The view has no parent because the Dialog receives it through setContentView.
        val contentView = layoutInflater.inflate(R.layout.dialog_duplicate, null)
        binding = DialogDuplicateBinding.bind(contentView)
        loadingDialog = LoadingDialog(requireContext())
        initListener()
        getVideoCutByMemberId()
        return Dialog(requireContext()).apply {
            setContentView(contentView)
        }
    }

    private fun initListener() {
        binding.tvRelease.onClick {
            resetByMemberId()
        }
        binding.ivClose.onClick {
            dismiss()
        }
        binding.nextBtn.onClick {
            updateByMemberId()
        }
        // Checking one mirror toggle unchecks the other, and that fires the other's listener with
        // false. Because the first toggle is still checked, that listener leaves needMirror alone.
        // Example: needMirror is 1 and the user checks tvNeedMirror, so needMirror becomes 2.
        // tvNeedMirrorAll is then set false; its listener sees tvNeedMirror checked and keeps 2.
        binding.tvNeedMirrorAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvNeedMirror.isChecked = false
                needMirror = 1
            } else {
                if (!binding.tvNeedMirror.isChecked) {
                    needMirror = 0
                }
            }
            totalNum()
        }
        binding.tvNeedMirror.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvNeedMirrorAll.isChecked = false
                needMirror = 2
            } else {
                if (!binding.tvNeedMirrorAll.isChecked) {
                    needMirror = 0
                }
            }
            totalNum()
        }
        binding.tvNeedTrim.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvRandomBorder.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvSpeedupOn.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvNeedShift.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvExtractFrameOn.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvCropTrailerOn.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvAdjustColorOn.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvAdjustSharpnessOn.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvModifyMd5.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
        binding.tvNeedMask.setOnCheckedChangeListener { _, _ ->
            totalNum()
        }
    }

    /**
     * Counts all twelve toggles, including both mirror toggles. The listeners never leave both
     * mirror toggles checked, so the count reaches at most eleven. Example: trim, MD5 and one
     * mirror toggle checked shows " 3 ".
     */
    private fun totalNum() {
        var i = 0
        if (binding.tvNeedTrim.isChecked) i++
        if (binding.tvRandomBorder.isChecked) i++
        if (binding.tvSpeedupOn.isChecked) i++
        if (binding.tvNeedShift.isChecked) i++
        if (binding.tvExtractFrameOn.isChecked) i++
        if (binding.tvCropTrailerOn.isChecked) i++
        if (binding.tvAdjustColorOn.isChecked) i++
        if (binding.tvAdjustSharpnessOn.isChecked) i++
        if (binding.tvModifyMd5.isChecked) i++
        if (binding.tvNeedMask.isChecked) i++
        if (binding.tvNeedMirror.isChecked) i++
        if (binding.tvNeedMirrorAll.isChecked) i++
        binding.tvNum.text = " $i "
    }


    /**
     * Stores the callback that updateByMemberId runs after a successful save.
     */
    fun setOnSelectListener(listener: () -> Unit) {
        mOnBackListener = listener
    }

    /**
     * Holds the last successfully fetched settings. It is written on a background coroutine before
     * getData reads it on the main thread.
     */
    var videoCutEntity: VideoCutEntity? = null

    /**
     * Called from onCreateDialog and again after a reset. A server failure shows its message, and
     * an exception is logged and shown as a failure.
     */
    internal fun getVideoCutByMemberId() {
        // The loading dialog is shown before the launch and dismissed on the success,
        // server-failure and exception paths alike.
        loadingDialog.show()
        GlobalScope.launch {
            try {
                val result = ApiFactory.apiService.getVideoCutByMemberId()
                // When status is false, videoCutEntity is not updated, the toggles stay as they
                // were and the server's message is shown.
                if (result.status) {
                    videoCutEntity = result.data
                    withContext(Dispatchers.Main) {
                        getData()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        toast(result.message)
                    }
                }
                loadingDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
                toast("获取去重设置失败，请稍后重试")
                loadingDialog.dismiss()
            }
        }
    }

    internal fun getData() {
        // Any value other than 0 checks the toggle, so a stored 2 displays the same as 1.
        binding.tvNeedTrim.isChecked = videoCutEntity?.needTrim != 0
        binding.tvRandomBorder.isChecked = videoCutEntity?.randomBorder != 0
        binding.tvSpeedupOn.isChecked = videoCutEntity?.speedupOn != 0
        binding.tvNeedShift.isChecked = videoCutEntity?.needShift != 0
        binding.tvExtractFrameOn.isChecked = videoCutEntity?.extractFrameOn != 0
        binding.tvCropTrailerOn.isChecked = videoCutEntity?.cropTrailerOn != 0
        binding.tvAdjustColorOn.isChecked = videoCutEntity?.adjustColorOn != 0
        binding.tvAdjustSharpnessOn.isChecked = videoCutEntity?.adjustSharpnessOn != 0
        binding.tvModifyMd5.isChecked = videoCutEntity?.modifyMd5 != 0

        // Setting the mirror toggles below fires their listeners, which re-derive needMirror in
        // the same way as a user tap. Value 0 clears both toggles. Value 1 or 2 checks only one
        // toggle, and its listener unchecks the other. Any other value leaves both toggles
        // untouched.
        needMirror = videoCutEntity!!.needMirror
        when (needMirror) {
            0 -> {
                binding.tvNeedMirror.isChecked = false
                binding.tvNeedMirrorAll.isChecked = false
            }
            1 -> {
                binding.tvNeedMirrorAll.isChecked = true
            }
            2 -> {
                binding.tvNeedMirror.isChecked = true
            }
        }

        // Checked only when the value is exactly 7, which matches the "7" that updateByMemberId
        // sends.
        binding.tvNeedMask.isChecked = videoCutEntity?.needMask == 7
        totalNum()
    }

    private fun updateByMemberId() {
        val map = HashMap<String, String>()
        var needMirror = 0
        // tvNeedMirror is applied last, so it wins: if both toggles were checked, 2 is sent.
        needMirror = if (binding.tvNeedMirrorAll.isChecked) 1 else 0
        needMirror = if (binding.tvNeedMirror.isChecked) 2 else needMirror
        map["adjustColorOn"] = if (binding.tvAdjustColorOn.isChecked) "1" else "0"
        map["adjustSharpnessOn"] = if (binding.tvAdjustSharpnessOn.isChecked) "1" else "0"
        map["cropTrailerOn"] = if (binding.tvCropTrailerOn.isChecked) "1" else "0"
        // The same fixed cutCode is sent with every save, whatever the toggles say.
        map["cutCode"] = "ghostCut"
        map["extractFrameOn"] = if (binding.tvExtractFrameOn.isChecked) "1" else "0"
        map["modifyMd5"] = if (binding.tvModifyMd5.isChecked) "1" else "0"
        map["needMask"] = if (binding.tvNeedMask.isChecked) "7" else "0"
        map["needMirror"] = needMirror.toString()
        map["needShift"] = if (binding.tvNeedShift.isChecked) "1" else "0"
        map["needTrim"] = if (binding.tvNeedTrim.isChecked) "1" else "0"
        map["randomBorder"] = if (binding.tvRandomBorder.isChecked) "1" else "0"
        map["speedupOn"] = if (binding.tvSpeedupOn.isChecked) "1" else "0"
        loadingDialog.show()
        GlobalScope.launch {
            try {
                val result = ApiFactory.apiService.updateByMemberId(map)
                // On success the callback runs and the dialog closes without state checks. On
                // failure a generic message is shown and the dialog stays open for another try. An
                // exception is only logged.
                if (result.status) {
                    loadingDialog.dismiss()
                    withContext(Dispatchers.Main) {
                        mOnBackListener?.invoke()
                        dismissAllowingStateLoss()
                    }
                } else {
                    loadingDialog.dismiss()
                    withContext(Dispatchers.Main) {
                        toast("未知错误，请重试")
                    }
                }
            } catch (e: Exception) {
                loadingDialog.dismiss()
                e.printStackTrace()
            }
        }
    }

    private fun resetByMemberId() {
        // The reset request is sent from the TipDialog's select callback, not directly when the
        // button is tapped.
        val tipDialog = TipDialog.newInstance("提示","是否恢复默认配置？","取消","确认")
        tipDialog.setOnSelectListener {
            loadingDialog.show()
            GlobalScope.launch {
                try {
                    val map = HashMap<String,String>()
                    map["isDefault"] = "1"
                    // Only isDefault is sent. Whether the reset succeeds or fails, the settings
                    // are fetched again, so the toggles show what the server now holds.
                    val result = ApiFactory.apiService.updateByMemberId(map = map)
                    loadingDialog.dismiss()
                    withContext(Dispatchers.Main){
                        if (result.status) {
                            toast("重置成功")
                        } else {
                            toast("重置失败")
                        }
                        //从新拉取数剧
                        getVideoCutByMemberId()
                    }
                } catch (e: Exception) {
                    loadingDialog.dismiss()
                    e.printStackTrace()
                }
            }
        }
        tipDialog.show(childFragmentManager,"")
    }

    companion object {
        /**
         * The arguments bundle is empty, so a new instance carries no parameters.
         */
        fun newInstance(): DuplicateDialog {
            val args = Bundle()
            val fragment = DuplicateDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
