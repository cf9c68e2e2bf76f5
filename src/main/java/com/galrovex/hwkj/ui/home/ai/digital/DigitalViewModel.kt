/*
 * Holds the LiveData the digital human screen observes and uploads picked images to OSS one at a
 * time. uploadImages shows loading and starts a chain in which each successful asyncPutObject
 * triggers the next path, collecting object keys in order. When the paths run out, the keys go to
 * uiHandler as message 1, which hides loading and publishes them through uploadedImages, and
 * message 2 publishes scanned images the same way. A failed upload hides loading and ends the
 * chain, so uploadedImages is not updated.
 */
package com.galrovex.hwkj.ui.home.ai.digital

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.utils.MMKVUtils
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.AssetListEntity
import com.galrovex.hwkj.entity.CreateTextEntity
import com.galrovex.hwkj.entity.PointsItemEntity
import com.galrovex.hwkj.entity.ScanImageEntity
import com.galrovex.hwkj.entity.StsEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.net.ApiFactory

class DigitalViewModel : BaseViewModel() {
    var ossClient: OSSClient? = null

    /**
     * Supplies the directory prefix placed before each object key.
     */
    private var stsEntity: StsEntity? = null

    val assetList = MutableLiveData<List<AssetListEntity>>()
    val uploadedImages = MutableLiveData<List<String>>()
    val resultText = MutableLiveData<String>()
    val createTextData = MutableLiveData<CreateTextEntity>()
    val actionResult = MutableLiveData<Any>()

    private val ossEndpoint = System.getProperty("hwkj.oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    private val bucketName = "example-bucket"


    val sysConfigData = MutableLiveData<SysConfigEntity>()
    val scanImageList = MutableLiveData<List<ScanImageEntity>>()

    // Current points package data
    val currentPoints = MutableLiveData<PointsItemEntity>()
    // Points package list data
    val pointsList = MutableLiveData<List<PointsItemEntity>>()

    val refreshResult = MutableLiveData<Any>()

    fun getUser() = UserGlobalManager.getUser()

    /**
     * The points price of one unit of the video model, kept in MMKV under its code for the cost estimate.
     */
    fun sysConfig() = launch({
        val config = ApiFactory.apiService.sysConfig(key = "doubaoSeedance1_5_pro").data
        MMKVUtils.put(config.code, config.value)
        sysConfigData.value = config
    }, {})

    /**
     * Handler() binds to the looper of the thread that constructs the view model, and the upload
     * chain reaches it through Message.what.
     */
    private val uiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    hideLoading()
                    uploadedImages.postValue((msg.obj as List<String>))
                }
                2 -> {
                    hideLoading()
                    scanImageList.postValue((msg.obj as List<ScanImageEntity>))
                }
            }
        }
    }

    /**
     * Upload images to OSS one after another
     */
    fun uploadImages(paths: List<String>) {
        showLoading()
        // Upload image to Ali Cloud
        val results = ArrayList<String>()
        val pathIterator = paths.iterator()
        if (paths.isNotEmpty()) uploadNextImage(pathIterator, results) else hideLoading()
    }


    /**
     * Each call consumes one path, and the next call is made only from onSuccess, so uploads never
     * overlap and results keep path order.
     */
    private fun uploadNextImage(iterator: Iterator<String>, results: MutableList<String>) {
        if (!iterator.hasNext()) {
            val mediaMessage = Message()
            mediaMessage.obj = results
            mediaMessage.what = 1
            uiHandler.sendMessage(mediaMessage)
            return
        }
        val path = iterator.next()

        // Object key: STS directory followed by the file name
        val objectKey = stsEntity?.path + path.substring(path.lastIndexOf('/') + 1)
        val put = PutObjectRequest(bucketName, objectKey, path)
        val metadata = ObjectMetadata()
        // Every upload is tagged image/jpg whatever the file extension.
        metadata.contentType = "image/jpg"
        put.metadata = metadata
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, _, _ -> }
        ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                results.add(request.objectKey)
                uploadNextImage(iterator, results)
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // Stops without calling uploadNextImage, so later paths are skipped and the keys
                // already collected are never published.
                hideLoading()
            }
        })
    }

}
