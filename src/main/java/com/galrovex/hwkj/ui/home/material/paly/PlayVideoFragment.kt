/*
 * Plays the video at the "url" argument in a TTVideoEngine drawn onto a TextureView, and lets the
 * user save it to the album or pass it to the Douyin or Kwai share SDKs. initView creates the
 * engine, initListener binds the texture surface and the buttons to it, and initData starts
 * playback, after which the engine callback drives the play and pause icons, the time label and
 * the seek bar. Saving and sharing both open SaveVideoDialog, and getSaveVideo routes the path it
 * returns to the album, to the view model's dyPush, or to the Kwai upload. videoPath and
 * saveStatus carry state between these steps, and the engine is paused in onPause and released in
 * onDestroyView.
 */
package com.galrovex.hwkj.ui.home.material.paly

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.content.FileProvider
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.ShareParam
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
import com.example.base.utils.Utils
import com.google.gson.Gson
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentPlayVideoBinding
import com.galrovex.hwkj.ui.dialog.ReleaseVideoFragment
import com.galrovex.hwkj.ui.dialog.SaveVideoDialog
import com.galrovex.hwkj.utils.FileProviderUtil
import com.galrovex.hwkj.utils.ThreadUtils
import com.galrovex.hwkj.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import java.io.File
import java.util.ArrayList

class PlayVideoFragment : BaseFragment<FragmentPlayVideoBinding, PlayVideoViewModel>() {

    /**
     * Stays null if the Kwai app package was not installed when initKs ran, so later uses go
     * through ?. and then do nothing.
     */
    private var mKwaiOpenAPI: IKwaiOpenAPI? = null
    /**
     * Read lazily from the arguments; playVideo and getSaveVideo apply !! to it, so a missing
     * "url" argument throws there.
     */
    private val videoUrl by lazy { arguments?.getString("url") }
    /**
     * Null when there are no arguments; initData shows the bottom save and share bar only for a
     * value of 1.
     */
    private val type by lazy { arguments?.getInt("type") }

    /**
     * Set by refreshAlbum and checked by the album branch of getSaveVideo, so a second album save
     * only shows a toast.
     */
    var saveStatus = false
    /**
     * Holds the saved file path from getSaveVideo's Douyin branch until the dyPushLiveData
     * observer reads it.
     */
    var videoPath = ""

    /**
     * lateinit: assigned in initView, so every listener and callback below must run after it.
     */
    private lateinit var ttVideoEngine: TTVideoEngine

    override fun initView() {
        super.initView()
        // One engine for each view: the engine of an earlier view was released with it.
        ttVideoEngine = TTVideoEngine(Utils.app, 0)
        setBackColor(R.color.white)
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
        initKs()
        // Set in code, so it replaces any text the layout gives this view.
        binding.tvReleaseDouyin.text = "发布视频"
    }

    override fun initData() {
        super.initData()
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
        playVideo()
        // `type != 1` is also true for null, so both a missing and an unexpected type hide the
        // bar.
        if (type == null || type != 1) {
            binding.bottomLayout.gone()
        } else {
            binding.bottomLayout.visible()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The engine gets a Surface wrapping the TextureView's texture each time that
                // texture becomes available.
                ttVideoEngine.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The Surface made for this texture is taken off the engine and released with it.
                ttVideoEngine.surface?.release()
                ttVideoEngine.surface = null
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // returns.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
        binding.textureView.onClick {
            // The play icon is visible only after the callback last reported paused or error, so
            // its visibility decides whether a tap resumes or pauses.
            if (binding.ivPlay.visibility == View.VISIBLE) {
                ttVideoEngine.play()
            } else {
                ttVideoEngine.pause()
            }
        }
        binding.ivPlay.onClick {
            ttVideoEngine.play()
        }
        binding.ivPlayVideo.onClick {
            if (binding.ivPlay.visibility == View.VISIBLE) {
                ttVideoEngine.play()
            } else {
                ttVideoEngine.pause()
            }
        }
        // The seek bar only shows progress; user touches are consumed
        binding.seekbar.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }

        binding.tvSaveAblum.onClick {
            ttVideoEngine.pause()
            // Type 1 sends the dialog's result to the album branch of getSaveVideo.
            getSaveVideo(1)
        }

        binding.tvReleaseDouyin.onClick {
            ttVideoEngine.pause()
            val releaseVideoFragment = ReleaseVideoFragment.newInstance()
            releaseVideoFragment.setOnSelectListener {
                ttVideoEngine.pause()
                // The chosen value becomes getSaveVideo's type: 2 goes to Douyin, and any value
                // other than 1 or 2 goes to Kwai.
                getSaveVideo(it)
            }
            releaseVideoFragment.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.dyPushLiveData.observe(this) {
            // "1" shares the saved file through the Douyin SDK; any other value saves it to the
            // album and only launches the app.
            if (it.value == "1") {
                intentTiktok(videoPath)
            } else {
                refreshAlbum(videoPath)
                openDy()
            }
        }
    }

    /**
     * 获取保存的视频
     */
    private fun getSaveVideo(type: Int) {
        // The dialog gets the URL and a file name taken from it; its listener receives a path that
        // every branch below treats as a local file.
        val dialog = SaveVideoDialog.newInstance(videoUrl!!, UIUtils.getFileNameFromUrl(videoUrl!!))
        dialog.setOnSelectListener {
            // This `type` is the parameter, not the fragment's field of the same name.
            when (type) {
                1 -> {
                    if (saveStatus) {
                        toast("作品已保存到相册，请勿重复保存")
                    } else {
                        refreshAlbum(it)
                    }
                }
                2 -> {//抖音
                    videoPath = it
                    mViewModel.dyPush()
                }
                else -> {//快手
                    uploadKs(it)
                }
            }
        }
        dialog.show(childFragmentManager, "")
    }

    private fun openDy() {
        val pm = requireActivity().packageManager
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, which leads to the toast below.
        val launchIntent = pm.getLaunchIntentForPackage("com.ss.android.ugc.aweme")
        if (launchIntent != null) {
            requireActivity().startActivity(launchIntent)
        } else {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
        }
    }

    /**
     * 跳转抖音发送
     */
    private fun intentTiktok(path: String) {
        if (!UIUtils.isAppInstalled(requireContext(), "com.ss.android.ugc.aweme")) {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
            return
        }
        val douYinOpenApi = DouYinOpenApiFactory.create(requireActivity())
        val request = Share.Request().apply {
            newShare = true
        }
        val shareParam = ShareParam().apply {
            privateStatus = PrivateStatus.Public
            downloadType = DownloadType.DenyDownload
        }
        request.shareParam = shareParam
        val mediaArrayList = ArrayList<String>()
        // getUriForFile throws unless a FileProvider with this "<package>.fileprovider" authority
        // is declared and covers the file's directory.
        val uri = FileProvider.getUriForFile(requireActivity(), "${getContext()?.packageName}.fileprovider", File(path))
        // Read access is granted to three package names, so whichever of them handles the share
        // can open the content URI.
        getContext()?.grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        getContext()?.grantUriPermission("com.ss.android.ugc.aweme.lite", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        getContext()?.grantUriPermission("com.ss.android.ugc.live", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mediaArrayList.add(uri.toString())
        val videoObject = VideoObject().apply {
            mVideoPaths = mediaArrayList
        }
        request.mMediaContent = MediaContent().apply {
            mMediaObject = videoObject
        }
        douYinOpenApi.share(request)
    }

    /**
     * 初始化快手
     */
    private fun initKs() {
        // When the app is missing the API object is never built, which leaves mKwaiOpenAPI null
        // for later calls.
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) {
            return
        }
        mKwaiOpenAPI = KwaiOpenAPI(requireActivity())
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

    private fun uploadKs(path: String) {
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) {
            toast("检测到您未安装快手APP,请前往应用市场下载")
            return
        }
        val req = SingleVideoEdit.Req()
        // Null when initKs skipped creating the API, for example if the app was installed after
        // this view opened.
        req.sessionId = mKwaiOpenAPI?.openAPISessionId
        req.transaction = "SingleVideoEdit"
        req.setPlatformArray(arrayOf("kwai_app", "nebula_app"))
        req.mediaInfo = PostShareMediaInfo()
        val videoList = ArrayList<String>()
        val filePath = FileProviderUtil.generateFileUriPath(requireActivity(), File(path), req, mKwaiOpenAPI)
        // An empty result from FileProviderUtil falls back to the plain file path.
        videoList.add(if (TextUtils.isEmpty(filePath)) path else filePath)
        req.mediaInfo.mMultiMediaAssets = videoList
        // With no API object nothing is sent and no message is shown.
        mKwaiOpenAPI?.apply {
            sendReq(req, getActivity())
        }
    }

    /**
     * 刷新相册
     */
    private fun refreshAlbum(path: String) {
        // On Q and later the file is written into MediaStore on a worker thread; on older versions
        // the media scanner indexes the file where it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                // A non-null result means the write worked, so the worker returns early.
                if (UriUtils.saveVideoToMediaStore(Utils.app, path) != null) return@runOnSubThread
                // The write failed: the success set below is taken back, so the video can be saved again.
                Handler(Looper.getMainLooper()).post { saveStatus = false }
                toast("保存失败，请重试")
            }
        } else {
            MediaScannerConnection.scanFile(Utils.app, arrayOf(path), arrayOf("video/mp4"), null)
        }
        // Runs before the worker thread finishes on Q and later; only a failed write sets it back
        // to false.
        saveStatus = true
        toast("成功保存到相册")
    }

    private fun playVideo() {
        binding.progressBar.visible()
        // The URL serves as the vid, and its MD5 as the cache key, so the same URL always maps to
        // the same cache entry.
        val urlSource = DirectUrlSource.Builder()
            .setVid(videoUrl)
            .addItem(
                DirectUrlSource.UrlItem.Builder()
                    .setUrl(videoUrl!!)
                    .setCacheKey(TTVideoEngine.computeMD5(videoUrl!!))
                    .build()
            )
            .build()
        ttVideoEngine.apply {
            setLooping(true)
            setStrategySource(urlSource)
            play()
        }
        // The callback is set up right after play() is called on the engine.
        videoStatus()
    }

    private fun videoStatus() {
        ttVideoEngine.setIntOption(602, 200)
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine?, currentPlaybackTime: Int) {
                try {
                    // Engine times are in milliseconds and are divided by 1000 for calculateTime;
                    // at 45000 of 120000 it receives 45 and 120.
                    binding.tvTime.text =
                        UIUtils.calculateTime(currentPlaybackTime / 1000) + "/" + UIUtils.calculateTime(ttVideoEngine.duration / 1000)
                    // 45000 / 120000 * 100 = 37.5, truncated to 37; a zero duration gives NaN or
                    // Infinity, which toInt turns into 0 or Int.MAX_VALUE.
                    val percent = (currentPlaybackTime.toFloat() / ttVideoEngine.duration.toFloat() * 100).toInt()
                    binding.seekbar.progress = percent
                } catch (e: Exception) {
                    // Any exception from this UI update is printed, and that tick is skipped.
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
                super.onPlaybackStateChanged(engine, playbackState)
                when (playbackState) {
                    // playing
                    1 -> {
                        // The loading indicator is hidden only when playback actually starts.
                        binding.progressBar.gone()
                        try {
                            binding.ivPlay.gone()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_pause_21cba5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // paused
                    2 -> {
                        try {
                            binding.ivPlay.visible()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_play_21cba5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // error
                    3 -> {
                        // Shows a toast, then resets the icons as for a pause, so a tap calls
                        // play() again.
                        toast("播放错误，请退出页面重试")
                        try {
                            binding.ivPlay.visible()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_play_21cba5)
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
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super, and a new engine is built in the next initView, so no later call
        // may use this one.
        ttVideoEngine.releaseAsync()
    }
}
