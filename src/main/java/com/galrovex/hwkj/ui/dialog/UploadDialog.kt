/*
 * Shows a non-cancelable progress dialog that fetches temporary STS credentials, builds an OSS
 * client from them and uploads the local file whose path came in the arguments. Control runs
 * onCreateDialog → stsToken → initOss → upload → SDK callback. Background coroutines write
 * stsEntity and oss, and upload reads them. Every UI change, including the listener call, is
 * posted through handler. Only the success callback or fail closes the dialog, so the listener
 * should be set before the upload ends.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogSaveVideoBinding
import com.galrovex.hwkj.entity.StsEntity
import com.galrovex.hwkj.net.ApiFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UploadDialog : DialogFragment() {
    /**
     * Read only by upload, with !!, so the dialog must be made through newInstance or carry a path
     * argument.
     */
    private val path: String? by lazy { arguments?.getString(PATH) }
    lateinit var binding: DialogSaveVideoBinding
    /**
     * Called once with the uploaded file's public URL; when null the URL is dropped but the dialog
     * still closes.
     */
    private var mOnBackListener: ((String) -> Unit)? = null
    var stsEntity: StsEntity? = null
    var oss: OSSClient? = null
    /**
     * The system property overrides the default; the URL built on success expects the text oss-cn
     * in it.
     */
    val endpoint = System.getProperty("hwkj.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, which
     * is where every posted UI update then runs.
     */
    val handler = Handler()

    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        // 0.8 darkens what lies behind the dialog; the window exists by onStart, so the change
        // takes effect.
        params?.dimAmount = 0.8f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the default window background so only the inflated layout's own shape is seen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_save_video, null)
        binding = DialogSaveVideoBinding.bind(view)
        // The token fetch starts as soon as the dialog is built. Upload follows only when the
        // response status is true. On any other result or an exception, a message shows and the
        // dialog closes.
        stsToken()
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The fragment flag is cleared as well, so the back key cannot close the dialog
            // mid-upload.
            this@UploadDialog.isCancelable = false
        }
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        mOnBackListener = listener
    }


    private fun stsToken() {
        // The coroutine is not tied to the fragment's lifecycle; fail checks isAdded before
        // touching the UI.
        GlobalScope.launch {
            try {
                val httpBaseResult =
                    ApiFactory.getApiService().stsToken("video")
                // status is compared with true, so a null status counts as failure and goes to
                // fail with the server message.
                if (httpBaseResult.status == true) {
                    stsEntity = httpBaseResult.data
                    initOss()
                } else {
                    fail(httpBaseResult.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fail("上传失败，请稍后重试")
            }
        }
    }

    /** On the main thread, while the dialog is still there: shows [message] and closes the dialog. */
    private fun fail(message: String?) = handler.post { if (isAdded) { toast(message); dismissAllowingStateLoss() } }

    private fun initOss() {
        val credentialProvider: OSSCredentialProvider = object : OSSStsTokenCredentialProvider(
            stsEntity?.accessKeyId, stsEntity?.accessKeySecret, stsEntity?.securityToken
        ) {
            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }
        }

        val conf = ClientConfiguration()
        // Connect and read timeouts of 15 000 ms, at most 5 parallel requests and 2 retries after
        // a failed attempt.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        OSSLog.enableLog()

        // requireContext throws once the fragment is detached; that lands in stsToken's catch, and
        // fail then does nothing.
        oss = OSSClient(requireContext(), endpoint, credentialProvider, conf)
        upload()
    }

    companion object {
        private val PATH = "path"
        fun newInstance(
            path: String
        ) = UploadDialog().apply {
            arguments = Bundle().apply {
                putString(PATH, path)
            }
        }
    }

    private fun upload() {
        GlobalScope.launch {
            // The object key is the STS path prefix plus the file name, so prefix video/2/ and
            // path /sdcard/a.mp4 give video/2/a.mp4.
            val put = PutObjectRequest(
                bucket,
                stsEntity?.path + getFileNameFromUrl(path!!),
                path!!
            )
            val metadata = ObjectMetadata()
            metadata.contentType = "video/*"
            put.metadata = metadata
            put.setProgressCallback { request, currentSize, totalSize ->
                L.d("currentSize: $currentSize totalSize: $totalSize")
                // 5 242 880 of 20 971 520 bytes gives 25.0, shown as 25%.
                val progress = currentSize.toDouble() / totalSize * 100
                handler.post {
                    binding.tvMessage.text = "上传中" + progress.toInt() + "%"
                }
            }
            // asyncPutObject returns at once and the coroutine ends; the callbacks may arrive off
            // the main thread, hence handler.post.
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // Public URL: bucket as subdomain of the endpoint, followed by the object key
                    val fileUrl =
                        endpoint.replace("oss-cn", "$bucket.oss-cn", false) + "/${request?.objectKey}"
                    // With the default endpoint the host part oss-cn-chengdu becomes
                    // cqpublic.oss-cn-chengdu. An endpoint without oss-cn stays unchanged.
                    handler.post {
                        mOnBackListener?.invoke(fileUrl)
                        dismissAllowingStateLoss()
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // A clientException covers local or network errors, a serviceException the
                    // server's error reply; both end in fail.
                    clientException?.printStackTrace()
                    if (serviceException != null) {
                        L.e("ErrorCode", serviceException.errorCode)
                        L.e("RequestId", serviceException.requestId)
                        L.e("HostId", serviceException.hostId)
                        L.e("RawMessage", serviceException.rawMessage)
                    }
                    fail("上传失败，请稍后重试")
                }
            })
        }
    }

    /**
     * Returns the text after the last slash: /x/a.mp4 gives a.mp4. With no slash lastIndexOf is
     * -1, so the whole string comes back; a trailing slash yields an empty name.
     */
    private fun getFileNameFromUrl(url: String): String {
        val lastSlashIndex = url.lastIndexOf('/')
        return url.substring(lastSlashIndex + 1)
    }

}
