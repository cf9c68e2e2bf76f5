/*
 * Shows a modal progress dialog for the server job named by reqId, polling the edit-progress
 * endpoint every 300 ms on an IO coroutine and updating the number shown on the main thread. When
 * a response reports completion, the poll job is cancelled, the listener from setOnSelectListener
 * receives the result entity, and the dialog dismisses itself. The close button stays hidden for
 * 50 seconds, then lets the user cancel polling and dismiss. The job is also cancelled in
 * onDestroyView. The listener is read only when completion arrives, so it must be set before then.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.animateValueChange
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogProgressBinding
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.net.ApiFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ProductionProgressFragment : DialogFragment() {
    /**
     * Read lazily from the arguments that newInstance fills. Without them it is null, and the !!
     * in onCreateDialog throws.
     */
    val reqId by lazy { arguments?.getString("reqId") }
    lateinit var binding: DialogProgressBinding
    private var mOnBackListener: ((entity:CreateVideoRecordEntity) -> Unit)? = null
    /**
     * Last progress the server reported. It is compared with the number on screen to decide
     * whether to animate.
     */
    var currProgress = 0
    /**
     * Handle to the polling coroutine. The close button, completion and onDestroyView each cancel
     * it.
     */
    var job : Job?= null
    companion object {
        /**
         * The key "reqId" must match the one the lazy reqId property reads.
         */
        fun newInstance(reqId: String): ProductionProgressFragment {
            val args = Bundle()
            args.putString("reqId", reqId)
            val fragment = ProductionProgressFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置外部遮罩
        val params = dialog?.window?.attributes
        // Applied in onStart because the dialog's window exists by then. 0.7 darkens what lies
        // behind the dialog.
        params?.dimAmount = 0.7f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // DialogFragment calls onCreateView after onCreateDialog, so the dialog exists here. Its
        // transparent background leaves only the layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(
            R.layout.dialog_progress, null
        )
        binding = DialogProgressBinding.bind(view)
        binding.tvClose.click {
            job?.cancel()
            dismiss()
        }
        binding.tvClose.gone()
        // 50000 ms means the close button appears after 50 seconds of waiting.
        binding.tvClose.postDelayed({
            binding.tvClose.visible()
        },50000L)
        // Polling starts as soon as the dialog is built, before it is shown.
        startQueryProgress(reqId!!)
        isCancelable = false // 为true用户可以点击对话框外让对话框消失
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false) // 为true用户可以点击对话框外让对话框消失
            setCanceledOnTouchOutside(false)
        }

    }

    fun startQueryProgress(reqId: String) {
        // The coroutine runs in its own IO scope, not as a child of runBlocking. This call
        // therefore returns right after job is assigned.
        runBlocking {
            job = CoroutineScope(Dispatchers.IO).launch {
                // Stops once the job is cancelled by close, completion or the fragment's end. The
                // request runs on IO, and UI updates switch to Main. A failed request (network
                // loss, timeout or a false status) skips this round; the next poll asks again.
                while (isActive) {
                    val data = try { ApiFactory.apiService.getVodEditProgress(reqId) } catch (e: Exception) { null }
                    if (data?.status == true) withContext(Dispatchers.Main) {
                        currProgress = data.data.progress
                        if (data.data.isComplete()) {
                            job?.cancel()
                            mOnBackListener?.invoke(data.data)
                            // Also when the app is in the background and the state is saved.
                            dismissAllowingStateLoss()
                        }else{
                            // Empty text counts as 0, so the toInt below has a number to parse on
                            // the first poll.
                            if(TextUtils.isEmpty(binding.tvMessage.text.toString())){
                                binding.tvMessage.text = "0"
                            }
                            val rawValue = binding.tvMessage.text.toString().toInt()
                            // Animates only when the progress goes up. With 40 shown and 55
                            // reported, the text animates to 55 over 1000 ms. A second report of
                            // 55 changes nothing.
                            if(currProgress > rawValue){
                                binding.tvMessage.animateValueChange(
                                    data.data.progress.toString(),
                                    1000L
                                )
                            }

                        }
                    }

                    // Waits 300 ms between polls. The delay is also where cancellation takes
                    // effect.
                    delay(300)

                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }

    fun setOnSelectListener(listener: (entity:CreateVideoRecordEntity) -> Unit) {
        mOnBackListener = listener
    }
}
