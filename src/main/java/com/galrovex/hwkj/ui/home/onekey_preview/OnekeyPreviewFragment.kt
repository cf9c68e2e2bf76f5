/*
 * Plays a local video in a loop on a TextureView through TTVideoEngine, with a seek bar and
 * tap-to-toggle playback, and lets the user copy a product link, save the video to the album or
 * share it to the DouYin or Kwai apps. Save and share taps store the chosen action in type and
 * call checkPermission; checkLiveData and sysConfigLiveData then decide between the action, a
 * limit toast and VipDialog. An allowed action goes through permissionTip, which shows a one-time
 * TipDialog, and then getSaveVideo, which requests storage permission, logs the use once and
 * dispatches on type. saveStatus and isAddComposeNum carry state between these steps.
 */
package com.galrovex.hwkj.ui.home.onekey_preview

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.core.content.FileProvider
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.ShareParam
import com.bytedance.sdk.open.aweme.base.TitleObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.base.openentity.permission.DownloadType
import com.bytedance.sdk.open.aweme.base.openentity.permission.PrivateStatus
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.example.base.utils.Utils
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.galrovex.hwkj.databinding.FragmentPreviewVideoBinding
import com.galrovex.hwkj.ui.dialog.ReleaseVideoFragment
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.utils.FileProviderUtil
import com.galrovex.hwkj.utils.ThreadUtils
import com.galrovex.hwkj.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import java.io.File

class OnekeyPreviewFragment : BaseFragment<FragmentPreviewVideoBinding, OnekeyPreviewViewModel>() {

    /**
     * Used both as the playback URL and as a file path; the callers use toString(), so a missing
     * argument becomes the text "null".
     */
    private val videoPath by lazy { arguments?.getString("videoPath") }
    private val productId by lazy { arguments?.getString("productId") }
    /**
     * materialIds and productId are unwrapped with !! in getSaveVideo, so a granted save or share
     * throws if either argument is missing.
     */
    private val materialIds by lazy { arguments?.getIntegerArrayList("materialIds") }
    private val productUrl by lazy { arguments?.getString("productUrl") }
    private val textTitle by lazy { arguments?.getString("textTitle") }
    private val permissionList = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    /**
     * Becomes true once saveMemberLogLiveData emits; until then every granted save or share calls
     * saveMemberOperateLog again.
     */
    private var isAddComposeNum = false
    private var mKwaiOpenAPI: IKwaiOpenAPI? = null
    /**
     * Set by refreshAlbum and checked only for type 1, to refuse a repeat save; the Q+ branch
     * resets it if the MediaStore write fails.
     */
    var saveStatus = false

    override fun initView() {
        super.initView()
        // Made with the application context, then bound to the TextureView with display mode 2;
        // the Surface itself arrives later through the texture listener.
        ttVideoEngine = TTVideoEngine(Utils.getApp(), 0)
        ttVideoEngine.setDisplayMode(binding!!.textureView, 2)
    }

    override fun initData() {
        super.initData()
        initKs()
        playVideo()
        binding!!.tvReleaseVideo.text = "发布视频"
    }

    override fun initListener() {
        super.initListener()

        // The engine draws only after onSurfaceTextureAvailable hands it a Surface wrapping the
        // texture.
        binding!!.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                ttVideoEngine.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The Surface made for this texture is taken off the engine and released with it.
                ttVideoEngine.surface?.release()
                ttVideoEngine.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        binding!!.textureView.onClick {
            // The play icon is shown in the paused and error states by videoStatus, so its
            // visibility chooses between play and pause.
            if (binding!!.ivPlay.visibility == View.VISIBLE) {
                ttVideoEngine.play()
            } else {
                ttVideoEngine.pause()
            }
        }
        binding!!.ivPlay.onClick {
            ttVideoEngine.play()
        }

        binding!!.tvCopyUrl.onClick {
            // Nothing is copied or announced when the link is null or empty.
            if (productUrl.isNullOrEmpty()) return@onClick
            UIUtils.copy(requireActivity(), productUrl.toString())
            toast("复制成功")
        }

        binding!!.tvSaveAblum.onClick {
            ttVideoEngine.pause()
            // Type 1 means save to album; checkPermission's answer arrives in checkLiveData, which
            // reads type then.
            type = 1
            mViewModel.checkPermission()
        }

        binding!!.tvReleaseVideo.onClick {
            val releaseVideoFragment = ReleaseVideoFragment.newInstance()
            releaseVideoFragment.setOnSelectListener {
                ttVideoEngine.pause()
                // The value picked in the dialog becomes type: 2 leads to the DouYin path, any
                // other value other than 1 to Kwai.
                type = it
                mViewModel.checkPermission()
            }
            releaseVideoFragment.show(childFragmentManager, null)
        }

        binding!!.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        // Progress is treated as a percent of the duration in milliseconds: at
                        // progress 40 of a 30000 ms video, seekTo is 12000; playback resumes only
                        // once the seek completes.
                        val seekTo = progress * ttVideoEngine.duration / 100
                        ttVideoEngine.seekTo(seekTo) { ttVideoEngine.play() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Pausing during the drag keeps progress callbacks from moving the thumb under the
                // finger.
                ttVideoEngine.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    /**
     * Shared between the click listeners, which set it before checkPermission, and the observers
     * and permission steps, which read it later.
     */
    var type = 1
    override fun initObserve() {
        super.initObserve()
        mViewModel.saveMemberLogLiveData.observe(this) { isAddComposeNum = true }
        mViewModel.createVideoFieldLiveData.observe(this) { VipDialog.newInstance().show(childFragmentManager, "") }
        // A VIP with num above zero goes on to the action, and a VIP at zero gets the daily-limit
        // toast; a non-VIP with num above zero goes to huaweiReview, otherwise VipDialog. Example:
        // isVip 0, num 2 calls huaweiReview.
        mViewModel.checkLiveData.observe(this) { entity ->
            if (entity.isVip == 1) {
                if (entity.num > 0) {
                    when (type) {
                        1 -> permissionTip(1)
                        2 -> permissionTip(2)
                        else -> permissionTip(3)
                    }
                } else {
                    toast("您今日的一键成片次数已达上限")
                }
            } else {
                if (entity.num > 0) {
                    mViewModel.huaweiReview()
                } else {
                    VipDialog.newInstance().show(childFragmentManager, "")
                }
            }

        }

        mViewModel.sysConfigLiveData.observe(this) {
            // The action goes ahead only when param1 contains the upper-cased device brand, value
            // is "1" and currVerion is "1.5.0"; any other case shows VipDialog. Example: brand
            // "huawei" needs "HUAWEI" inside param1.
            if (it.param1.contains(Build.BRAND.uppercase()) && it.value == "1") {
                if (it.currVerion == "1.5.0") {
                    when (type) {
                        1 -> permissionTip(1)
                        2 -> permissionTip(2)
                        else -> permissionTip(3)
                    }
                } else {
                    VipDialog.newInstance().show(childFragmentManager, "")
                }
            } else {
                VipDialog.newInstance().show(childFragmentManager, "")
            }
        }

        mViewModel.dyPushLiveData.observe(this) {
            // A value of "1" shares through the DouYin SDK; anything else saves the video to the
            // album and just launches the DouYin app.
            if (it.value == "1") {
                intentTiktok(videoPath.toString())
            } else {
                refreshAlbum(videoPath.toString())
                openDy()
            }
        }

    }

    /**
     * The type is passed on unchanged to getSaveVideo, with any value other than 1 or 2 becoming
     * 3.
     */
    private fun permissionTip(type: Int) {
        if (MMKVUtils.getBoolean("permissionComposeTip") == true) {
            when (type) {
                1 -> getSaveVideo(1)
                2 -> getSaveVideo(2)
                else -> getSaveVideo(3)
            }
        } else {
            // The stored flag is written only inside the select listener, so this explanation
            // keeps appearing until that listener has run once.
            val tipDialog = TipDialog.newInstance("提示", "需要您授权存储权限，以便正常保存到本地相册", "取消", "允许")
            tipDialog.setOnSelectListener {
                MMKVUtils.put("permissionComposeTip", true)
                when (type) {
                    1 -> getSaveVideo(1)
                    2 -> getSaveVideo(2)
                    else -> getSaveVideo(3)
                }
            }
            tipDialog.show(childFragmentManager, "")
        }
    }

    private fun getSaveVideo(type: Int) {
        // The usage log is sent before the action is dispatched, and only when permission is
        // granted.
        XXPermissions.with(this).permission(permissionList).request { _, allGranted ->
            if (allGranted) {
                if (!isAddComposeNum) {
                    mViewModel.saveMemberOperateLog(materialIds!!, productId!!)
                }

                when (type) {
                    1 -> {
                        if (saveStatus) {
                            toast("作品已保存到相册，请勿重复保存")
                        } else {
                            refreshAlbum(videoPath.toString())
                        }
                    }
                    2 -> {
                        mViewModel.dyPush()

                    }
                    else -> uploadKs(videoPath.toString())
                }
            } else {
                toast("请检查手机存储权限是否开启")
            }
        }
    }

    /**
     * 跳转抖音
     */
    private fun openDy() {
        val packageManager = requireActivity().packageManager
        // Returns null when no launchable DouYin package is installed, which leads to the install
        // toast.
        val intent = packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme")
        if (intent != null) {
            requireActivity().startActivity(intent)
        } else {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
        }
    }

    /**
     * 抖音分享
     * @param videoPath
     */
    private fun intentTiktok(videoPath: String) {
        if (!UIUtils.isAppInstalled(requireContext(), "com.ss.android.ugc.aweme")) {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
            return
        }
        // The share is public with downloads denied; a title object is added only when textTitle
        // is non-empty.
        val openApi = DouYinOpenApiFactory.create(requireActivity())
        val request = Share.Request()
        request.newShare = true
        val shareParam = ShareParam()
        shareParam.privateStatus = PrivateStatus.Public
        shareParam.downloadType = DownloadType.DenyDownload  //下载
        request.shareParam = shareParam
        if (!TextUtils.isEmpty(textTitle)) {
            val titleObject = TitleObject()
            titleObject.title = textTitle
            shareParam.titleObject = titleObject
        }
        val file = File(videoPath)
        // The authority is the package name plus ".fileprovider", so a FileProvider must be
        // declared with that authority or getUriForFile throws.
        val mUri = FileProvider.getUriForFile(requireActivity(), context?.packageName + ".fileprovider", file)
        // Read access is granted to three DouYin package names, so whichever of them handles the
        // share can open the content URI.
        context?.grantUriPermission("com.ss.android.ugc.aweme", mUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.grantUriPermission("com.ss.android.ugc.aweme.lite", mUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.grantUriPermission("com.ss.android.ugc.live", mUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val videoUris = ArrayList<String>()
        videoUris.add(mUri.toString())
        val videoObject = VideoObject()
        videoObject.mVideoPaths = videoUris
        val mediaContent = MediaContent()
        mediaContent.mMediaObject = videoObject
        request.mMediaContent = mediaContent //分享内容
        openApi.share(request)

    }

    /**
     * 初始化快手分享
     */
    private fun initKs() {
        // mKwaiOpenAPI stays null when the Kwai app is missing; uploadKs checks installation again
        // and calls the API through ?. .
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) return
        mKwaiOpenAPI = KwaiOpenAPI(requireActivity())
        // The SDK is configured to open the app market when the app is missing or too old, and to
        // start its screen in a new, cleared task without its own loading view.
        val sdkConfig = OpenSdkConfig.Builder().setGoToMargetAppNotInstall(true)
            .setGoToMargetAppVersionNotSupport(true)
            .setSetNewTaskFlag(true)
            .setSetClearTaskFlag(true)
            .setShowDefaultLoading(false)
            .build()
        (mKwaiOpenAPI as KwaiOpenAPI).setOpenSdkConfig(sdkConfig)
        (mKwaiOpenAPI as KwaiOpenAPI).addKwaiAPIEventListerer { resp ->
            L.i("resp=" + Gson().toJson(resp))
        }


    }

    /**
     * 快手上传
     * @param videoPath
     */
    private fun uploadKs(videoPath: String) {
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) {
            toast("检测到您未安装快手APP,请前往应用市场下载")
            return
        }
        val req = SingleVideoEdit.Req()
        // The session id comes from the API made in initKs, and the request targets both listed
        // Kwai platforms.
        req.sessionId = mKwaiOpenAPI?.openAPISessionId
        req.transaction = "SingleVideoEdit"
        req.setPlatformArray(arrayOf("kwai_app", "nebula_app"))
        req.mediaInfo = PostShareMediaInfo()
        // 要分享的视频文件
        val assetList = ArrayList<String>()
        val uriPath = FileProviderUtil.generateFileUriPath(requireActivity(), File(videoPath), req, mKwaiOpenAPI)
        // The content URI from FileProviderUtil is preferred; a null or empty result falls back to
        // the raw file path.
        assetList.add(if (uriPath.isNullOrEmpty()) videoPath else uriPath)
        req.mediaInfo.mMultiMediaAssets = assetList
        mKwaiOpenAPI?.sendReq(req, activity)

    }


    private fun refreshAlbum(videoPath: String) {
        // From Android Q the file is copied into MediaStore on a worker thread, and a null result
        // resets saveStatus on the main thread; earlier versions ask the media scanner and fall
        // back to the scan broadcast when no URI is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                if (UriUtils.saveVideoToMediaStore(Utils.getApp(), videoPath) != null) return@runOnSubThread
                // The write failed: the success set below is taken back, so the video can be saved again.
                Handler(Looper.getMainLooper()).post { saveStatus = false }
                toast("保存失败，请重试")
            }
        } else {
            //API Level 29之前
            MediaScannerConnection.scanFile(requireActivity(), arrayOf(videoPath), arrayOf("video/mp4")) { _: String?, uri: Uri? ->
                if (uri == null) {
                    Utils.getApp().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(
                                File(
                                    videoPath
                                )
                            )
                        )
                    )
                }
            }
        }
        // Set right away, before the worker thread or scanner has finished, so the success toast
        // comes first in both branches.
        saveStatus = true
        toast("成功保存到相册")
    }

    /**
     * Created with the application context in initView, one for each view. It is used from initView
     * onward and released with its view in onDestroyView.
     */
    private lateinit var ttVideoEngine : TTVideoEngine
    private fun playVideo() {
        // Builds a one-item DirectUrlSource from videoPath and loops it, so playback restarts at
        // the end instead of stopping.
        val builder = DirectUrlSource.Builder()
        val urlItem = DirectUrlSource.UrlItem.Builder().setUrl(videoPath.toString()).build()
        builder.addItem(urlItem)
        val strategySource = builder.build()
        ttVideoEngine.setLooping(true)
        ttVideoEngine.setStrategySource(strategySource)
        ttVideoEngine.play()
        videoStatus()
    }

    private fun videoStatus() {
        ttVideoEngine.setIntOption(602, 200) //进度回调间隔时间
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, currentPlaybackTime: Int) {
                try {//进度监听
                    // Times are given in milliseconds and shown in seconds; any exception from
                    // these view updates is printed and dropped.
                    binding!!.tvStartTime.text = (UIUtils.calculateTime(currentPlaybackTime / 1000)).toString()
                    binding!!.tvEndTime.text = (UIUtils.calculateTime(ttVideoEngine.duration / 1000)).toString()
                    // Example: at 12000 ms of a 30000 ms video the bar gets 40, the same percent
                    // scale the seek listener reads back.
                    val progress = (currentPlaybackTime.toFloat() / ttVideoEngine.duration * 100).toInt()
                    binding!!.seekbar.progress = progress//seekBar更新百分比就行
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(p0: TTVideoEngine?, playbackState: Int) {
                super.onPlaybackStateChanged(p0, playbackState)
                // 1: 播放中, 2: 暂停, 3: 播放错误
                when (playbackState) {
                    3 -> {
                        toast("播放错误，请退出页面重试")
                        try {
                            binding!!.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    2 -> {
                        try {
                            binding!!.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    1 ->{
                        binding!!.progressBar.gone()
                        try {
                            binding!!.ivPlay.gone()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the fragment is paused.
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The Kwai listener is removed and the engine released with the view; a new engine is made
        // in initView when the view is made again.
        mKwaiOpenAPI?.removeKwaiAPIEventListerer()
        ttVideoEngine.releaseAsync()//放在子线程清理
    }


}
