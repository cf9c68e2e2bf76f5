/*
 * Plays a video passed in the fragment arguments with a looping TTVideoEngine drawn onto a
 * TextureView, and lets the user save it to the album or submit it for de-duplication. Both action
 * buttons pause playback, record their choice in clickType and ask the view model for a permission
 * check. The answer arrives through checkVipLiveData, where clickType picks the save path or the
 * de-duplication path. The TextureView listener gives the engine a Surface and takes it back, and
 * the engine callback drives the time label, seek bar and play/pause icons.
 */
package com.galrovex.hwkj.ui.home.duplicate.preview

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.Utils
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentPlayVideoBinding
import com.galrovex.hwkj.ui.dialog.DuplicateDialog
import com.galrovex.hwkj.ui.dialog.SaveVideoDialog
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.UploadDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.duplicate.record.DuplicateRecordFragment
import com.galrovex.hwkj.utils.ThreadUtils
import com.galrovex.hwkj.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import java.io.File

class DuplicatePreviewFragment : BaseFragment<FragmentPlayVideoBinding, DuplicatePreviewViewModel>() {
    /**
     * Set to true when refreshAlbum starts a save, and the save dialog's listener checks it to
     * refuse a second save; a failed MediaStore write resets it.
     */
    var saveStatus = false
    /**
     * A value of 1 marks a local video that must be uploaded before de-duplication, and it also
     * hides the album button. A missing argument gives 0, or null without arguments, and either is
     * handled like any value other than 1.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }
    //视频链接
    private val videoUrl: String? by lazy { arguments?.getString("url") }
    /**
     * 1 means save and 2 means de-duplicate. It must be set before checkPermission, because the
     * checkVipLiveData observer reads it to pick the action.
     */
    private var clickType = 1
    /**
     * Built once per fragment from the current millisecond count, so every save from this fragment
     * uses the same name.
     */
    private val fileName: String by lazy { System.currentTimeMillis().toString() + ".mp4" }
    /**
     * Lazy, so the engine is created on its first access, which is initView's setDisplayMode call.
     */
    private val ttVideoEngine: TTVideoEngine by lazy { TTVideoEngine(Utils.getApp(), 0) }

    override fun initView() {
        super.initView()
        setBackColor(R.color.white)
        binding.mTitleBar.setTitle("视频预览")
        binding.bottomLayout.visible()
        binding.tvReleaseDouyin.text = "立即去重"
        if (type != 1) {
            binding.tvSaveAblum.visible()
        } else {
            binding.tvSaveAblum.gone()
        }
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
    }

    override fun initData() {
        super.initData()
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
        // Playback starts here even if the TextureView has no SurfaceTexture yet; the engine gets
        // its Surface later from onSurfaceTextureAvailable.
        playVideo()
    }

    override fun initListener() {
        super.initListener()
        // Both buttons pause first, so the video is halted while the dialogs opened by the
        // permission result are shown.
        binding.tvSaveAblum.onClick {
            clickType = 1
            ttVideoEngine.pause()
            mViewModel.checkPermission()
        }
        binding.tvReleaseDouyin.onClick {
            clickType=2
            ttVideoEngine.pause()
            mViewModel.checkPermission()
        }
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The engine has no Surface to render into until this callback wraps the
                // TextureView's SurfaceTexture.
                ttVideoEngine.surface = Surface(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself; the Surface
                // made on it is released here and taken from the engine.
                ttVideoEngine.surface?.release()
                ttVideoEngine.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        binding.textureView.onClick {
            // ivPlay is visible only after the callback reports state 2 or 3. In that case a tap
            // resumes; otherwise the tap pauses. This toggle depends on the callback keeping
            // ivPlay in sync.
            if(binding.ivPlay.visibility==View.VISIBLE){
                ttVideoEngine.play()
            }else{
                ttVideoEngine.pause()
            }
        }
        binding.ivPlay.onClick {
            ttVideoEngine.play()
        }
        binding.ivPlayVideo.onClick {
            if(binding.ivPlay.visibility==View.VISIBLE){
                ttVideoEngine.play()
            }else{
                ttVideoEngine.pause()
            }
        }
        // Returning true consumes every touch, so the bar cannot be dragged and only the playback
        // callback sets its progress.
        binding.seekbar.setOnTouchListener(View.OnTouchListener { v, event -> true }) //这句就是禁止滑动
    }

    override fun initObserve() {
        super.initObserve()
        // Users who are not VIP see the VIP dialog. A VIP user with num above zero goes on to save
        // (clickType 1) or de-duplicate (clickType 2). A num of zero or less shows the daily-limit
        // toast, so saving is limited by the same count.
        mViewModel.checkVipLiveData.observe(this) {
            if (it.isVip == 1) {
                if (it.num > 0) {
                    when(clickType) {
                        1->getSaveVideo()
                        2->getDuplicate()
                    }
                } else {
                    toast("您今日的去重次数已达上限")
                }
            } else {
                val dialog = VipDialog.newInstance()
                dialog.show(childFragmentManager, "")
            }
        }
        // Fires when the view model reports a submitted de-duplication task; confirming the tip
        // dialog opens the record list in PublicActivity.
        mViewModel.videoLiveData.observe(this) {
            //提交成功 查看列表
            val dialog = TipDialog.newInstance("提示", "提交去重任务成功，前往查看", "取消", "确认")
            dialog.setOnSelectListener {
                PublicActivity.start(requireContext(), DuplicateRecordFragment::class.java)
            }
            dialog.show(childFragmentManager, "")
        }
    }

    /**
     * 下载视频
     */
    private fun getSaveVideo() {
        // videoUrl.toString() turns a missing URL into the text "null" instead of failing. The
        // listener gets the saved path and passes it to refreshAlbum only if no save has happened
        // yet.
        val dialog = SaveVideoDialog.newInstance(videoUrl.toString(), fileName)
        dialog.setOnSelectListener {
            if (!saveStatus) {
                refreshAlbum(it)
            } else {
                toast("作品已保存到相册，请勿重复保存")
            }
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * 去重
     */
    private fun getDuplicate() {
        //type==1 本地视频，需先上传
        if (type != 1) {
            // Remote video: after confirmation, the URL and the "cover" argument go straight to
            // getDeDuplication. A missing cover becomes the text "null".
            val dialog = DuplicateDialog.newInstance()
            dialog.setOnSelectListener {
                mViewModel.getDeDuplication(videoUrl.toString(),arguments?.getString("cover").toString())
            }
            dialog.show(childFragmentManager, "")
        } else {
            // Local video: after confirmation the file is uploaded first. The upload dialog's
            // listener gets the uploaded URL, and the cover is that URL with a snapshot processing
            // query appended.
            val dialog = DuplicateDialog.newInstance()
            dialog.setOnSelectListener {
                val uploadDialog = UploadDialog.newInstance(videoUrl.toString())
                uploadDialog.setOnSelectListener {
                    mViewModel.getDeDuplication(
                        it,
                        "$it?x-oss-process=video/snapshot,t_10000,f_jpg"
                    )
                }
                uploadDialog.show(childFragmentManager, "")
            }
            dialog.show(childFragmentManager, "")
        }
    }

    private fun refreshAlbum(path: String) {
        // On Q and later the file is written into MediaStore on a background thread. Older
        // versions have MediaScannerConnection index the path, and send a scanner broadcast as a
        // second attempt when the scan returns no Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                if (UriUtils.saveVideoToMediaStore(Utils.app, path) != null) return@runOnSubThread
                // The write failed: the success set below is taken back, so the video can be saved again.
                Handler(Looper.getMainLooper()).post { saveStatus = false }
                toast("保存失败，请重试")
            }
        } else {
            MediaScannerConnection.scanFile(requireActivity(), arrayOf(path), arrayOf("video/mp4")
            ) { pathNew, uri ->
                if (uri == null) {
                    // 通知图库更新
                    Utils.app.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
                }
            }
        }
        // Set at once, before the background write or the scan has finished; on Q and later a
        // failed write resets the flag afterward.
        saveStatus = true
        toast("成功保存到相册")
    }

    private fun playVideo() {
        binding.progressBar.visible()
        // The URL serves as the vid and as the only item's URL. Its MD5 is the cache key, so the
        // same URL always maps to the same cache entry.
        val directVideoVidSource = DirectUrlSource.Builder().setVid(videoUrl.toString()).addItem(
            DirectUrlSource.UrlItem.Builder().setUrl(videoUrl.toString())
                .setCacheKey(TTVideoEngine.computeMD5(videoUrl.toString())).build()
        ).build()
        ttVideoEngine.isLooping = true //设置无限循环播放
        ttVideoEngine.setStrategySource(directVideoVidSource)
        ttVideoEngine.play()
        // videoStatus installs the callback only after play() has been called.
        videoStatus()
    }

    private fun videoStatus() {
        ttVideoEngine.setIntOption(602, 200)
        ttVideoEngine.videoEngineCallback = object : VideoEngineCallback {
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, currentPlaybackTime: Int) {
                try {
                    // Engine times are in milliseconds and are divided by 1000 to give seconds for
                    // calculateTime.
                    binding.tvTime.text=UIUtils.calculateTime(currentPlaybackTime/1000)+"/"+UIUtils.calculateTime(ttVideoEngine.duration/1000)
                    // toFloat avoids integer division. For example, 15000 ms of a 60000 ms video
                    // gives 15000f/60000*100 = 25. A duration of 0 gives NaN or Infinity, which
                    // toInt turns into 0 or Int.MAX_VALUE.
                    val percent = currentPlaybackTime.toFloat()/ttVideoEngine.duration*100
                    binding.seekbar.setProgress(percent.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
                super.onPlaybackStateChanged(engine, playbackState)
                // State 1 is handled as playing: the spinner and the big play button are hidden
                // and the small button shows pause. State 2 shows the play controls, and state 3
                // also toasts an error. Any other value changes nothing, and only state 1 hides
                // the spinner.
                when (playbackState) {
                    1 -> {
                        binding.progressBar.gone()
                        //正常状态
                        try {
                            binding.ivPlay.gone()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_pause_21cba5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    2 -> {
                        try {
                            binding.ivPlay.visible()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_play_21cba5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    3 -> {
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


        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing in this class resumes playback after this pause; the user has to tap to
        // continue.
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The engine is released when the view goes, since its Surface listener and callback both
        // work through the view binding.
        ttVideoEngine.releaseAsync()
    }
}
