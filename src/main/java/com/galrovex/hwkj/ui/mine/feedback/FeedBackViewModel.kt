/*
 * stsToken must run before addFeedback, because it stores the token and builds the OSS client that
 * upload relies on. addFeedback uploads every picked image on the IO dispatcher, then posts the
 * JSON body and signals feedbackLiveData. A failed upload or request lands in the error block,
 * which shows a generic toast.
 */
package com.galrovex.hwkj.ui.mine.feedback

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.StsEntity
import com.galrovex.hwkj.net.ApiFactory
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Sends feedback: the picked images go to OSS first (with an STS token for "feedback"), then the
 * types, text, phone and image URLs go to addFeedback.
 */
class FeedBackViewModel : BaseViewModel() {
    val feedbackLiveData = MutableLiveData<Any>()

    /**
     * Set only by a successful stsToken call; its path is the prefix of every object key.
     */
    private var stsEntity: StsEntity? = null
    private var oss: OSSClient? = null
    val endpoint: String = System.getProperty("hwkj.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"

    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("feedback")
            if (result.status) {
                stsEntity = result.data
                val credential = OSSStsTokenCredentialProvider(result.data.accessKeyId, result.data.accessKeySecret, result.data.securityToken)
                // Using the application context keeps the client from holding on to the screen
                // that asked for it.
                oss = OSSClient(context.applicationContext, endpoint, credential, ClientConfiguration())
            }
        }, {
            L.d(it)
        })
    }

    fun addFeedback(type: String, content: String, phone: String, imagePaths: List<String>) {
        showDialog()
        launchOnUiTryCatch({
            // Uploads run one after another in list order, so the URLs line up with the paths;
            // with no images, the images field is an empty string.
            val urls = withContext(Dispatchers.IO) { imagePaths.map { upload(it) } }
            val json = JsonObject()
            json.addProperty("type", type)
            json.addProperty("content", content)
            json.addProperty("mobile", phone)
            json.addProperty("images", urls.joinToString(","))
            val result = ApiFactory.apiService.addFeedback(json.toString().toRequestBody("application/json".toMediaType()))
            if (result.status) feedbackLiveData.value = Any() else toast(result.message)
            dismissDialog()
        }, {
            L.d(it)
            toast("提交失败，请稍后重试")
            dismissDialog()
        })
    }

    /** Uploads one image and returns its public URL. */
    private fun upload(path: String): String {
        val key = stsEntity!!.path + File(path).name
        // putObject blocks until the upload finishes, which is why the caller runs it on the IO
        // dispatcher.
        oss!!.putObject(PutObjectRequest(bucket, key, path))
        // The URL puts the bucket name and a dot in front of the oss-cn part of the endpoint host,
        // then appends a slash and the key.
        return endpoint.replace("oss-cn", "$bucket.oss-cn") + "/" + key
    }
}
