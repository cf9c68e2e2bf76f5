/*
 * Plays one tutorial video in a TextureView through a TTVideoEngine, taking the URL from the
 * NoviceHelpEntity passed as the "item" argument. The engine gets its Surface from the texture
 * listener, its source from playVideo and its state reports through the callback set in
 * videoStatus. That callback drives the time label, the seek bar and ivPlay's visibility, which
 * the click handlers read to choose between play and pause. The engine is paused in onPause and
 * released in onDestroyView.
 */
package com.galrovex.hwkj.ui.home.tutorial.play

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.utils.Utils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentPlayBinding
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource

/**
 *  视频播放界面
 */
class PlayFragment : BaseFragment<FragmentPlayBinding, PlayViewModel>() {

    /**
     * Read lazily on first use; from API 33 the typed getSerializable overload is used, below it
     * the untyped call with a cast.
     */
    val item: NoviceHelpEntity? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("item", NoviceHelpEntity::class.java)
        else
            arguments?.getSerializable("item")!! as NoviceHelpEntity
    }

    /**
     * 视频播放器
     */
    private val ttVideoEngine: TTVideoEngine by lazy {
        TTVideoEngine(Utils.getApp(), 0)
    }

    override fun initView() {
        super.initView()
        setBackColor(R.color.white)
    }

    override fun initData() {
        super.initData()
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
        playVideo(item!!.value)
    }

    override fun initListener() {
        super.initListener()
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(p0: SurfaceTexture, p1: Int, p2: Int) {
                // Until this runs the engine has no Surface to draw on, even though playVideo may
                // already have called play.
                ttVideoEngine.surface = Surface(p0)
            }

            override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, p1: Int, p2: Int) {}

            // Returning true lets the TextureView release the SurfaceTexture itself; the Surface made
            // on it is released here and taken from the engine.
            override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
                ttVideoEngine.surface?.release()
                ttVideoEngine.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
        binding.textureView.onClick {
            // ivPlay is shown on paused or error reports and hidden on playing ones, so a tap
            // resumes when it shows and pauses otherwise; ivPlayVideo below uses the same toggle.
            if (binding.ivPlay.visibility == View.VISIBLE)
                ttVideoEngine.play()
            else
                ttVideoEngine.pause()
        }
        binding.ivPlay.onClick {
            ttVideoEngine.play()
        }
        binding.ivPlayVideo.onClick {
            if (binding.ivPlay.visibility == View.VISIBLE)
                ttVideoEngine.play()
            else
                ttVideoEngine.pause()
        }

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress set by the playback callback also arrives here and is ignored. Progress
                // is treated as a percentage of the duration: 50 of a 120000 duration gives
                // seekTime 60000, and play resumes once the seek completes.
                if (fromUser) {
                    //拖动的进度
                    val seekTime = progress * ttVideoEngine.duration / 100
                    //跳转到指定时间点
                    ttVideoEngine.seekTo(seekTime) {
                        //跳转指定时间后播放
                        ttVideoEngine.play()
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // Pausing during the drag keeps the position from moving on while the user picks
                // one.
                ttVideoEngine.pause()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })
    }

    //播放视频
    private fun playVideo(path: String) {
        binding.progressBar.visible()
        L.d("url=" + path)
        // The cache key is the URL's MD5, so the same URL always maps to the same cache entry.
        val urlItem = DirectUrlSource.UrlItem.Builder()
            .setUrl(path)
            .setCacheKey(TTVideoEngine.computeMD5(path))
            .build()
        val directUrlSource = DirectUrlSource.Builder().addItem(urlItem).build()
        // The video restarts at its end instead of stopping; the progress bar shown above stays up
        // until the first playing report.
        ttVideoEngine.isLooping = true
        ttVideoEngine.strategySource = directUrlSource
        ttVideoEngine.play()
        videoStatus()
    }

    //视频播放状态
    private fun videoStatus() {
        ttVideoEngine.setIntOption(602, 200)
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onCurrentPlaybackTimeUpdate(
                engine: TTVideoEngine,
                currentPlaybackTime: Int
            ) {
                try {
                    // Both times are divided by 1000 before formatting; at 30000 of 120000 the
                    // seek bar gets 25. Exceptions from view updates are printed instead of
                    // leaving the callback.
                    binding.tvTime.text =
                        "${
                            UIUtils.calculateTime(currentPlaybackTime / 1000)
                        }/${UIUtils.calculateTime(ttVideoEngine.getDuration() / 1000)}"
                    val percent = (currentPlaybackTime.toFloat() / ttVideoEngine.duration.toFloat()) * 100
                    binding.seekbar.setProgress(percent.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(p0: TTVideoEngine?, playbackState: Int) {
                super.onPlaybackStateChanged(p0, playbackState)
                // Only states 1, 2 and 3 are handled; other values change nothing on screen.
                when (playbackState) {
                    1 ->//播放中
                    {
                        binding.progressBar.gone()
                        try {
                            binding.ivPlay.gone()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_pause_21cba5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    2 ->//暂停
                    {
                        try {
                            binding.ivPlay.visible()
                            binding.ivPlayVideo.setImageResource(R.mipmap.ic_play_21cba5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    3 ->//播放错误
                    {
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
        // Playback is not resumed automatically afterwards; a tap on the video or a play button
        // restarts it.
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The engine is released asynchronously once the view is destroyed.
        ttVideoEngine.releaseAsync()
    }
}
