/*
 * Backs a settings screen with three kinds of server work: sending an SMS verification code,
 * updating one member field, and uploading an image to Alibaba Cloud OSS. The upload needs a set
 * order: stsToken fetches temporary credentials into stsEntity and builds the oss client, and only
 * then can asyncUpLoad send a file under stsEntity's path prefix. Results reach the screen through
 * sendLiveData, updateLiveData and uploadLiveData. A successful upload is passed through handler
 * before its URL is posted. The loading dialog is shown at the start of each request and dismissed
 * on every exit path.
 */
package com.galrovex.hwkj.ui.mine.settings

import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.StsEntity
import com.galrovex.hwkj.net.ApiFactory

class SettingsViewModel : BaseViewModel() {

    val sendLiveData = MutableLiveData<Any>()
    val updateLiveData = MutableLiveData<Any>()
    val uploadLiveData = MutableLiveData<String>()

    /**
     * Posts a new Any on success so observers get an event. On a failed status it shows the server
     * message instead, and the dialog closes in both branches and in the error handler.
     */
    fun sendCode(phone: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["smsType"] = "3"
            map["phone"] = phone
            map["smsTypeUpdate"] = "2"
            val response = ApiFactory.apiService.sendCode(map)

            if (response.status) {
                sendLiveData.postValue(Any())
            }else{
                toast(response.message)
            }
            dismissDialog()
        }, { _, e ->
            dismissDialog()
            L.d(e)
        })
    }

    /**
     * Holds the temporary credentials and the object-key prefix used by the upload; it stays null
     * until stsToken succeeds.
     */
    var stsEntity:StsEntity? = null
    fun stsToken(context:Context){
        launchOnUiTryCatch({
            val stsToken = ApiFactory.apiService.stsToken("member")
            if (stsToken.status){
                // Must be stored before initOss runs, because initOss reads its credentials from
                // this field.
                stsEntity = stsToken.data
                initOss(context)
            }else{
                toast(stsToken.message)
            }
        },{_,e->
            L.d(e)
        })
    }

    var oss:OSSClient? = null

    private fun initOss(context: Context){
        // The override only delegates to super, so the provider always returns the three values
        // captured here.
        val credentialProvider = object : OSSStsTokenCredentialProvider(stsEntity?.accessKeyId, stsEntity?.accessKeySecret, stsEntity?.securityToken) {
            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }
        }

        val conf = ClientConfiguration()
        // 连接超时，15秒
        conf.connectionTimeout = 15 * 1000
        // socket超时，15秒
        conf.socketTimeout = 15 * 1000
        // 最大并发请求数，5个
        conf.maxConcurrentRequest = 5
        // 失败后重试次数，2次
        conf.maxErrorRetry = 2

        OSSLog.enableLog()

        // 服务API
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    /**
     * Comes from a system property with a default. It is used both to build the client and to
     * derive the public URL of an uploaded object.
     */
    val endpoint = System.getProperty("hwkj.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"

    fun asyncUpLoad(uploadFilePath: String){
        showDialog()
        launchOnUiTryCatch({
            // 构造上传请求
            val put = PutObjectRequest(bucket, stsEntity?.path + getFileNameFromUrl(uploadFilePath), uploadFilePath)

            val metadata = ObjectMetadata()
            // The content type is fixed, whatever the file's real format.
            metadata.contentType = "image/jpg"
            put.metadata = metadata

            // 异步上传时可以设置进度回调
            put.progressCallback =
                OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                    L.d("currentSize: $currentSize totalSize: $totalSize")
                }

            // oss is set only by initOss, which runs after a successful stsToken call; until then
            // no upload is started and the dialog closes at once.
            oss?.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    // Instead of touching the dialog or LiveData here, the URL is handed to
                    // handler, which runs on the Looper it was bound to.
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?
                    ) {
                        //上传成功后生成阿里云路径
                        val netPath =
                            endpoint.replace("oss-cn", "$bucket.oss-cn") + "/" + request?.objectKey
                        val message = Message()
                        message.obj = netPath
                        // Code 1 is the only one handleMessage acts on.
                        message.what = 1
                        handler.sendMessage(message)
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        //请求异常
                        clientException?.printStackTrace()
                        // On failure the details are only logged and the dialog closed;
                        // uploadLiveData gets nothing.
                        if (serviceException != null) {
                            // 服务异常
                            L.e("ErrorCode", serviceException.errorCode)
                            L.e("RequestId", serviceException.requestId)
                            L.e("HostId", serviceException.hostId)
                            L.e("RawMessage", serviceException.rawMessage)
                        }
                        dismissDialog()
                    }
                }) ?: dismissDialog()
        },{_,e->
            dismissDialog()
            L.d(e)
        })
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this ViewModel.
     */
    internal val handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                dismissDialog()
                uploadLiveData.postValue(msg.obj.toString())
            }
        }
    }

    private fun getFileNameFromUrl(url: String): String {
        // With no '/' in the string, lastIndexOf returns -1, so the substring starts at 0 and the
        // whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * Sends a single field/value pair and posts an empty string on success as a completion signal.
     */
    fun update(field:String,value:String){
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["field"] = field
            map["value"] = value
            val response = ApiFactory.apiService.updateMember(map)
            if (response.status){
                updateLiveData.postValue("")
            }else{
                toast(response.message)
            }
            dismissDialog()
        },{_,e->
            dismissDialog()
            L.d(e)
        })
    }
}
