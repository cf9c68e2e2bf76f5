/*
 * Plays one saved video record from the fragment arguments and lets the user save it to the album
 * or pass it to the Douyin or Kwai share SDKs. initData calls playVideo, which asks the view model
 * for a play URL by vid; the vidUrlLiveData observer builds the engine source, starts looping
 * playback and attaches the UI callback in videoStatus. The save and release buttons set `type`
 * and call checkVip; the check observers then either show VipDialog or go through permissionTip
 * and getSaveVideo. SaveVideoDialog hands back a local file path, and `type` decides whether that
 * path is scanned into the album, pushed to Douyin or sent to Kwai.
 */
package com.galrovex.hwkj.ui.home.preview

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
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.example.base.utils.Utils
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentPreviewVideoBinding
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.ui.dialog.ReleaseVideoFragment
import com.galrovex.hwkj.ui.dialog.SaveVideoDialog
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.create.product.ProductDetailFragment
import com.galrovex.hwkj.ui.home.tutorial.NewHelpFragment
import com.galrovex.hwkj.utils.FileProviderUtil
import com.galrovex.hwkj.utils.ThreadUtils
import com.galrovex.hwkj.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import java.io.File
import java.util.Locale

/**
 * 视频预览
 */
class PreviewFragment : BaseFragment<FragmentPreviewVideoBinding, PreviewViewModel>() {
    /**
     * 存储权限列表
     */
    private val permissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
    )

    private var totalDuration = 0
    /**
     * Set to true by refreshAlbum as soon as a save starts and set back to false on the main
     * thread if the MediaStore write fails. Only the type 1 branch reads it, to block a repeated
     * album save.
     */
    var saveStatus = false      //已经保存到相册了

    /**
     * Lazily reads the serializable "item" argument. The cast uses `as`, so a missing or wrong
     * argument throws on first access, which happens in playVideo during initData.
     */
    private val item: CreateVideoRecordEntity by lazy {
        arguments?.getSerializable("item") as CreateVideoRecordEntity
    }

    /**
     * Holds the play URL from vidUrlLiveData. getSaveVideo passes it to SaveVideoDialog together
     * with item.vid, so the saved file comes from the same source that is playing.
     */
    var url = ""
    /**
     * Must be set before checkVip, because the SaveVideoDialog callback reads it only after the
     * asynchronous VIP and permission steps. Any value other than 1 or 2 takes the Kwai branch.
     */
    var type = 1    //type 1:保存相册   2:抖音   3:快手
    /**
     * Keeps the downloaded path for the dyPushLiveData observer, because the dyPush reply arrives
     * later and does not carry the path.
     */
    var videoPath = ""

    /**
     * Assigned only in initKs when the Kwai app is installed and stays null otherwise. The safe
     * calls in uploadKs then skip the session id and the send.
     */
    private var mKwaiOpenAPI: IKwaiOpenAPI? = null

    /**
     * Sizes the product panel to half the screen width and the title panel to 70%, e.g. on a 1080
     * px screen they become 540 and 756 px.
     */
    override fun initView() {
        super.initView()
        setBackColor(R.color.white)
        val productLayoutParams = binding.productLayout.layoutParams
        productLayoutParams.width = (ScreenUtils.getScreenWidth() * 0.5).toInt()
        binding.productLayout.layoutParams = productLayoutParams

        val titleLayoutParams = binding.titleLayout.layoutParams
        titleLayoutParams.width = (ScreenUtils.getScreenWidth() * 0.7).toInt()
        binding.titleLayout.layoutParams = titleLayoutParams

        ttVideoEngine.setDisplayMode(binding.textureView, 2)
    }

    /**
     * initKs runs before playVideo, so the Kwai API already exists when the URL request goes out.
     */
    override fun initData() {
        super.initData()
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
        initKs()
        playVideo()
        binding.tvReleaseVideo.text = "发布视频"
    }

    /**
     * The first access is in initView, so the engine is created there. onDestroyView releases it.
     */
    private val ttVideoEngine: TTVideoEngine by lazy {
        TTVideoEngine(Utils.getApp(), 0)
    }

    override fun initListener() {
        super.initListener()

        // The engine gets a Surface only once the TextureView has one. Until then playback has
        // nothing to draw on.
        binding.textureView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int,
                ) {
                    ttVideoEngine.setSurface(Surface(surface))
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int,
                ) {

                }

                // Returning true lets the TextureView release the SurfaceTexture itself; the Surface
                // made on it is released here and taken from the engine.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    ttVideoEngine.surface?.release()
                    ttVideoEngine.surface = null
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }

        // The play icon is made visible only by the state 2 and state 3 callbacks, so a visible
        // icon means the tap resumes playback; otherwise the tap pauses.
        binding.textureView.onClick {
            //是否点击暂停
            if (binding.ivPlay.visibility == View.VISIBLE) {
                ttVideoEngine.play()
            } else {
                ttVideoEngine.pause()
            }
        }


        binding.ivPlay.onClick {
            ttVideoEngine.play()
        }

        binding.tvProductDetail.onClick {
            if (item == null) return@onClick
            PublicActivity.start(
                requireContext(), ProductDetailFragment::class.java,
                "productId" to item.productId
            )
        }

        binding.tvCopyUrl.onClick {
            if (item == null) return@onClick
            // Copying is skipped when the record has no detail link.
            if (item.detailUrl == null) return@onClick

            UIUtils.copy(requireActivity(), item.detailUrl)
            toast("复制成功")
        }

        // The VIP check answers asynchronously through checkVipLiveData. `type` is set to 1 first
        // so the later save dialog knows to save to the album.
        binding.tvSaveAblum.onClick {
            ttVideoEngine.pause()
            type = 1

            mViewModel.checkVip()
        }

        // The selected int from the dialog becomes `type` (2 Douyin, 3 Kwai, per the field
        // comment) before the same VIP check as the album save.
        binding.tvReleaseVideo.onClick {
            ReleaseVideoFragment.newInstance().apply {
                setOnSelectListener {
                    ttVideoEngine.pause()
                    this@PreviewFragment.type = it
                    this@PreviewFragment.mViewModel.checkVip()
                }
            }.show(childFragmentManager, null)

        }

        binding.tvHelp.onClick {
            PublicActivity.start(requireActivity(), NewHelpFragment::class.java)
        }

        binding.copyBtn.onClick {
            if (item == null) return@onClick

            UIUtils.copy(requireActivity(), item.titleText)
            toast("复制成功")
        }

        // Progress runs from 0 to 100 as a percentage of the duration. The seek time is computed
        // with the multiplication first so integer division keeps precision, e.g. 25 × 80000 / 100
        // = 20000. The fromUser check stops the programmatic progress updates in
        // onCurrentPlaybackTimeUpdate from seeking again.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val seekTime: Int = progress * ttVideoEngine.duration / 100
                    ttVideoEngine.seekTo(seekTime) {
                        ttVideoEngine.play()
                    }
                }
            }

            // Playback pauses while dragging; the seek completion callback above starts it again.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                ttVideoEngine.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        // The cache key is the MD5 of the URL, so the same URL maps to the same disk cache entry.
        // The source is set, then prepared and played; videoStatus then installs the callback that
        // drives the time labels, seek bar and play icon.
        mViewModel.vidUrlLiveData.observe(this) {
            url = it
            val directUrlSource = DirectUrlSource.Builder()
                //VID，唯一标识一条视频资源
                .setVid(item.vid)
                //添加当前要播放的视频
                .addItem(
                    DirectUrlSource.UrlItem.Builder()
                        //Url设置
                        .setUrl(it)
                        //Url对应的cacheKey，用于磁盘缓存
                        .setCacheKey(TTVideoEngine.computeMD5(it)).build()
                ).build()

            ttVideoEngine.setLooping(true)
            ttVideoEngine.setStrategySource(directUrlSource)
            ttVideoEngine.prepare()
            ttVideoEngine.play()
            totalDuration = ttVideoEngine.duration
            videoStatus()
        }
        //是否开通了权益
        mViewModel.checkVipLiveData.observe(this) {
            if (it) {
                //开通过了
                permissionTip()
            }else{
                mViewModel.checkPermission()
            }
        }

        // Only non-VIP results (isVip != 1) are handled here. A positive free count triggers
        // huaweiReview; zero or less shows VipDialog. isVip == 1 does nothing in this observer.
        mViewModel.checkLiveData.observe(this) {
            if (it.isVip != 1) {
                if (it.num > 0) {
                    //使用免费权益
                    mViewModel.huaweiReview()
                } else {
                    VipDialog.newInstance().show(childFragmentManager, "")
                }
            }
        }

        // Any emission shows VipDialog; the value itself is ignored.
        mViewModel.createVideoFieldLiveData.observe(this) {
            VipDialog.newInstance().show(childFragmentManager, "")
        }


        // Reaches permissionTip only when three things hold: param1 contains the upper-cased
        // Build.BRAND as a substring, value is "1", and currVerion is exactly "1.5.0". For
        // example, BRAND "huawei" becomes "HUAWEI" and matches a param1 containing that text.
        // Every other case shows VipDialog.
        mViewModel.sysConfigLiveData.observe(this) {
            val param1 = it.param1
            val deviceManufacturer = Build.BRAND.uppercase(Locale.ROOT)
            if (param1.contains(deviceManufacturer) && it.value == "1") {
                //所在机型
                if (it.currVerion == "1.5.0") {
                    //开放此功能的版本
                    permissionTip()
                } else {
                    VipDialog.newInstance().show(childFragmentManager, "")
                }
            } else {
                VipDialog.newInstance().show(childFragmentManager, "")
            }
        }

        // A value of "1" shares the file through the Douyin SDK. Any other value only adds the
        // file to the album and launches the Douyin app, leaving the user to pick the video there.
        mViewModel.dyPushLiveData.observe(this) {
            if (it.value == "1") {
                intentTiktok(videoPath)
            } else {
                refreshAlbum(videoPath)
                openDy()
            }
        }
    }

    /**
     * The MMKV flag is written only inside the TipDialog select listener. Once it is set, later
     * saves skip the explanation and go straight to the permission request; until then the dialog
     * is shown every time.
     */
    private fun permissionTip(){
        if (MMKVUtils.getBoolean("permissionComposeTip") == true) {
            getSaveVideo()
        } else {
            TipDialog.newInstance(
                "提示",
                "需要您授权存储权限，以便正常保存到本地相册",
                "取消",
                "允许"
            ).apply {
                setOnSelectListener {
                    MMKVUtils.put("permissionComposeTip", true)
                    getSaveVideo()
                }
            }.show(childFragmentManager, "")
        }
    }

    /**
     * Nothing happens unless every permission in permissionList is granted. SaveVideoDialog
     * receives the play URL and vid, and its listener gets a local file path (`it`) that is routed
     * by `type`.
     */
    private fun getSaveVideo() {
        //先获取读写权限
        XXPermissions.with(this)
            .permission(permissionList)
            .request { _, allGranted ->
                if (allGranted) {
                    SaveVideoDialog.newInstance(url, item.vid).apply {
                        setOnSelectListener {
                            when (this@PreviewFragment.type) {
                                1 -> {
                                    //保存到相册
                                    if (this@PreviewFragment.saveStatus) {
                                        toast("作品已保存到相册，请勿重复保存")
                                    } else {
                                        refreshAlbum(it)
                                    }
                                }
                                2 -> {
                                    //抖音
                                    this@PreviewFragment.videoPath = it
                                    this@PreviewFragment.mViewModel.dyPush()
                                }
                                else -> {
                                    //快手
                                    uploadKs(it)
                                }
                            }
                        }
                    }.show(childFragmentManager, "")
                }
            }
    }

    //打开抖音
    private fun openDy() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which leads to the toast.
        val intent = requireActivity().packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme")
        if (intent != null) {
            requireActivity().startActivity(intent)
        } else {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
        }
    }

    /**
     * Builds a public share request with downloads denied and the record's title text. The file is
     * exposed through FileProvider with the authority packageName + ".fileprovider"; getUriForFile
     * throws IllegalArgumentException if the path lies outside the provider's configured paths.
     * Read access is granted to three package names so whichever one receives the share can open
     * the URI.
     */
    private fun intentTiktok(path: String) {
        if (!UIUtils.isAppInstalled(requireContext(), "com.ss.android.ugc.aweme")) {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
            return
        }
        val douYinOpenApi =
            DouYinOpenApiFactory.create(requireActivity())
        val request = Share.Request()
        request.newShare = true
        request.shareParam = ShareParam().apply {
            privateStatus = PrivateStatus.Public
            downloadType = DownloadType.DenyDownload
        }
        request.shareParam.titleObject = TitleObject().apply {
            title = item.titleText
        }
        val videoObject: VideoObject = VideoObject()
        val puNewPaths = ArrayList<String>()
        val uriForFile = FileProvider.getUriForFile(
            requireActivity(),
            context?.packageName + ".fileprovider", File(path)
        )
        context?.grantUriPermission(
            "com.ss.android.ugc.aweme", uriForFile,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        context?.grantUriPermission(
            "com.ss.android.ugc.aweme.lite", uriForFile,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        context?.grantUriPermission(
            "com.ss.android.ugc.live", uriForFile,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        // The content URI string is passed as the video path, not the raw file path.
        puNewPaths.add(uriForFile.toString())
        videoObject.mVideoPaths = puNewPaths
        val mediaContent = MediaContent()
        mediaContent.mMediaObject = videoObject
        request.mMediaContent = mediaContent
        douYinOpenApi.share(request)
    }



    /**
     * 刷新相册
     */
    private fun refreshAlbum(path: String) {
        // On Android Q and above, the file is copied through MediaStore on a worker thread. Below
        // Q, the file is scanned, and a scan-file broadcast is sent as a fallback when the scan
        // returns no URI. Neither path is awaited: the status and success toast below are set
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                if (UriUtils.saveVideoToMediaStore(Utils.app, path) != null) return@runOnSubThread
                // The write failed: the success set below is taken back, so the video can be saved again.
                Handler(Looper.getMainLooper()).post { saveStatus = false }
                toast("保存失败，请重试")
            }
        } else {
            MediaScannerConnection.scanFile(
                requireActivity(),
                arrayOf(path),
                arrayOf<String>("video/mp4")
            ) { _, uri ->
                if (uri == null) {
                    Utils.app.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(path))
                        )
                    )
                }
            }
        }
        saveStatus = true
        toast("成功保存到相册")
    }

    /**
     * Does nothing unless the Kwai app is installed. The listener only logs each SDK response as
     * JSON.
     */
    private fun initKs() {
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) {
            return
        }

        mKwaiOpenAPI = KwaiOpenAPI(requireActivity())
        //参数配置。GoToMarketAppNotInstall：未安装跳应用市场安装。GoToMarketAppVersionNotSupport：版本不支持跳应用市场升级。
        val config = OpenSdkConfig.Builder()
            .setGoToMargetAppNotInstall(true)
            .setGoToMargetAppVersionNotSupport(true)
            .setSetNewTaskFlag(true)
            .setSetClearTaskFlag(true)
            .setShowDefaultLoading(false)
            .build()
        (mKwaiOpenAPI as KwaiOpenAPI).setOpenSdkConfig(config)

        (mKwaiOpenAPI as KwaiOpenAPI).addKwaiAPIEventListerer { resp ->
            L.i("resp=" + Gson().toJson(resp))
        }
    }

    /**
     * Targets both the kwai_app and nebula_app platforms. FileProviderUtil turns the file into a
     * shareable path; an empty result falls back to the raw file path.
     */
    private fun uploadKs(path: String) {
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) {
            toast("检测到您未安装快手APP,请前往应用市场下载")
            return
        }
        val req: SingleVideoEdit.Req = SingleVideoEdit.Req()
        req.sessionId = mKwaiOpenAPI?.getOpenAPISessionId()
        req.transaction = "SingleVideoEdit"
        req.setPlatformArray(
            arrayOf(
                "kwai_app",
                "nebula_app"
            )
        )
        req.mediaInfo = PostShareMediaInfo()
        val list = ArrayList<String>()
        val fileUriPath = FileProviderUtil.generateFileUriPath(requireActivity(), File(path), req, mKwaiOpenAPI)
        list.add(if(!TextUtils.isEmpty(fileUriPath))fileUriPath else path)
        req.mediaInfo.mMultiMediaAssets = list
        mKwaiOpenAPI?.sendReq(req, activity)
    }

    /**
     * The progress bar stays visible until the state 1 callback hides it. createTime is multiplied
     * by 1000 before formatting. The play URL is requested by vid and comes back on
     * vidUrlLiveData.
     */
    private fun playVideo() {
        binding.progressBar.visible()
        binding.tvProductName.text = item.name
        binding.tvProductTitle.text = item.title
        binding.tvTitle.text = item.titleText
        binding.tvCreateTime.text = "${(item.createTime * 1000).getYYYYMMDDHHMMSS()}"
        val layoutParams = binding.titleLayout.layoutParams
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.7).toInt()
        binding.titleLayout.layoutParams = layoutParams
        mViewModel.getVodPlayInfo(item.vid)
    }

    private fun videoStatus() {
        ttVideoEngine.setIntOption(
            602,
            200
        )
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {

            // Times are divided by 1000 before formatting, and the seek bar percentage uses the
            // same units, e.g. time 20000 with duration 80000 gives 25. Any exception here is
            // printed and ignored so it never leaves the callback.
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, time: Int) {
                try {
                    binding.tvStartTime.text =
                        UIUtils.calculateTime(time / 1000).toString()
                    binding.tvEndTime.text =
                        UIUtils.calculateTime(ttVideoEngine.duration / 1000).toString()
                    val percent = time.toFloat() / ttVideoEngine.duration * 100
                    binding.seekbar.progress = percent.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine, state: Int) {
                super.onPlaybackStateChanged(engine, state)
                // States 2 and 3 show the play icon, so a tap on the video resumes; state 3 also
                // shows an error toast. State 1 hides both the icon and the loading bar. All other
                // states change nothing.
                when (state) {
                    2 -> {
                        try {
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    1 -> {
                        binding.progressBar.gone()
                        try {
                            binding.ivPlay.gone()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    3 -> {
                        toast("播放错误，请退出页面重试")
                        try {
                            binding.ivPlay.visible()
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
        // Pausing here stops playback while the fragment is not in the foreground; nothing resumes
        // it automatically.
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the engine asynchronously once the view, and with it the TextureView, is gone.
        ttVideoEngine.releaseAsync()
    }

}
