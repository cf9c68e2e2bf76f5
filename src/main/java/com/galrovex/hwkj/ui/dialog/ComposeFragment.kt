/*
 * Builds the one-key video in a dialog that cannot be cancelled. onCreateDialog starts a MainScope
 * coroutine that downloads every clip and the optional soundtrack into cacheDir/compose. It then
 * remuxes their samples on the IO dispatcher into one mp4 without re-encoding, and opens
 * OnekeyPreviewFragment through PublicActivity. Any failure is logged and toasted, the dialog
 * dismisses itself either way, and onDestroy cancels the scope.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.DialogComposeBinding
import com.galrovex.hwkj.entity.VideoAndAudioEndity
import com.galrovex.hwkj.entity.VideoListEntity
import com.galrovex.hwkj.ui.home.onekey_preview.OnekeyPreviewFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * 一键成片：下载镜头和配乐，把各镜头的 startTime..endTime 依次拼成一个 mp4（配乐能放进 mp4 时铺在下面），
 * 显示进度，完成后打开一键成片预览
 */
class ComposeFragment : DialogFragment() {
    lateinit var binding: DialogComposeBinding
    /**
     * This is read lazily inside compose's try block, so a missing "data" argument fails the cast
     * there and ends in the failure toast.
     */
    private val data by lazy { arguments?.getSerializable("data") as VideoAndAudioEndity }
    private val productId by lazy { arguments?.getString("productId") }
    private val detailUrl by lazy { arguments?.getString("detailUrl") }
    private val scope = MainScope()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogComposeBinding.inflate(layoutInflater)
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        compose()
        return dialog
    }

    private fun compose() = scope.launch {
        try {
            val clips = data.videoList.orEmpty()
            if (clips.isEmpty()) throw IOException("no video")
            val dir = File(requireContext().cacheDir, "compose").apply { mkdirs() }
            val audioUrl = data.audio?.mediaUrl.orEmpty()
            // Example: 3 clips with a soundtrack give 5 steps, shown as 20, 40 and 60% after the
            // clips, 80% after the soundtrack and 100% after the mux. Without a soundtrack there
            // are 4 steps, shown as 25, 50, 75, 75 and 100%.
            val steps = clips.size + (if (audioUrl.isEmpty()) 0 else 1) + 1
            // Downloads run one after another. files keeps clip order, so in mux files[i] belongs
            // to clips[i]. The clip files are overwritten on every run.
            val files = clips.mapIndexed { i, clip ->
                download(clip.mediaUrl, File(dir, "clip$i.mp4")).also { progress(i + 1, steps) }
            }
            val audio = if (audioUrl.isEmpty()) null else download(audioUrl, File(dir, "audio"))
            progress(steps - 1, steps)
            val out = File(dir, "onekey_${System.currentTimeMillis()}.mp4")
            // MediaMuxer and MediaExtractor calls block, so mux runs on IO. The coroutine comes
            // back to Main for the progress text and navigation.
            withContext(Dispatchers.IO) { mux(clips, files, audio, out) }
            progress(steps, steps)
            PublicActivity.start(
                context, OnekeyPreviewFragment::class.java,
                "videoPath" to out.path,
                "productId" to productId,
                "materialIds" to ArrayList(clips.map { it.id }),
                "productUrl" to detailUrl,
                "textTitle" to data.title
            )
        } catch (e: CancellationException) {
            // The cancel is rethrown so that a cancel from onDestroy is not toasted as a failure;
            // it also skips the dismiss below.
            throw e
        } catch (e: Exception) {
            L.d(e)
            toast("视频合成失败，请稍后重试")
        }
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun progress(done: Int, steps: Int) {
        binding.tvProgress.text = "视频合成中 ${done * 100 / steps}%"
    }

    /**
     * This is a bare OkHttpClient, so RequestInterceptor's token header is not added. A non-2xx
     * answer throws IOException, which compose catches.
     */
    private suspend fun download(url: String, file: File): File = withContext(Dispatchers.IO) {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        file
    }

    private fun mux(clips: List<VideoListEntity>, files: List<File>, audio: File?, out: File) {
        // Only the first clip's video format defines the output track, and the samples of every
        // clip go into that one track.
        val muxer = MediaMuxer(out.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // every extractor made, released with the muxer whether the mix succeeds or fails
        val opened = ArrayList<MediaExtractor>()
        // Each extractor joins opened before setDataSource, so one whose source fails to open is
        // still released in finally.
        fun open(file: File) = MediaExtractor().also { opened.add(it) }.apply { setDataSource(file.path) }
        try {
            val buffer = ByteBuffer.allocate(4 shl 20)
            val extractors = files.map { open(it) }
            // track throws NoSuchElementException when a file has no video track, and that aborts
            // the whole mux.
            val videoIndex = extractors.map { track(it, "video/") }
            val videoTrack = muxer.addTrack(extractors[0].getTrackFormat(videoIndex[0]))
            val audioExtractor = audio?.let { open(it) }
            // mp4 不收的音频格式（如部分 mp3）就不加配乐
            val audioTrack = audioExtractor?.let { ex ->
                runCatching { track(ex, "audio/").let { ex.selectTrack(it); muxer.addTrack(ex.getTrackFormat(it)) } }.getOrNull()
            }
            muxer.start()
            var atUs = 0L
            extractors.forEachIndexed { n, ex ->
                ex.selectTrack(videoIndex[n])
                val clip = clips[n]
                // startTime and endTime are in seconds, so 2.5 becomes 2,500,000 µs. Seeking to
                // the previous sync sample makes the first written frame a key frame, which may
                // lie a little before startTime.
                ex.seekTo((clip.startTime * 1_000_000).toLong(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                // If endTime is not above startTime, as when both are 0, the clip is copied to the
                // end of its file.
                val toUs = if (clip.endTime > clip.startTime) (clip.endTime * 1_000_000).toLong() else Long.MAX_VALUE
                // 下一段接在这一段最后一帧之后一帧（按 30 帧/秒）
                atUs = copy(muxer, ex, videoTrack, toUs, atUs, buffer) + 33_333
            }
            // The soundtrack is copied from its own start up to atUs, the end of the video
            // timeline, with no offset; a shorter soundtrack simply ends early.
            if (audioExtractor != null && audioTrack != null) copy(muxer, audioExtractor, audioTrack, atUs, 0, buffer)
            muxer.stop()
        } finally {
            opened.forEach { it.release() }
            muxer.release()
        }
    }

    private fun track(ex: MediaExtractor, mime: String): Int =
        (0 until ex.trackCount).first { ex.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith(mime) }

    /**
     * Writes ex's samples from where it stands up to toUs, shifted so that the first lands at atUs; returns the
     * time of the last one written.
     */
    private fun copy(muxer: MediaMuxer, ex: MediaExtractor, track: Int, toUs: Long, atUs: Long, buffer: ByteBuffer): Long {
        val info = MediaCodec.BufferInfo()
        val firstUs = ex.sampleTime
        var lastUs = atUs
        while (true) {
            val size = ex.readSampleData(buffer, 0)
            // The test runs after the read, so a sample exactly at toUs is still written. If the
            // stream ends before any sample, atUs comes back.
            if (size < 0 || ex.sampleTime > toUs) return lastUs
            // Example: the seek landed on a sync sample at 2,400,000 and atUs is 5,033,333, so the
            // sample at 2,433,333 is written at 5,066,666.
            lastUs = atUs + ex.sampleTime - firstUs
            val sync = ex.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
            info.set(0, size, lastUs, if (sync) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
            muxer.writeSampleData(track, buffer, info)
            ex.advance()
        }
    }

    companion object {
        fun newInstance(data: VideoAndAudioEndity, productId: String, detailUrl: String): ComposeFragment {
            val fragment = ComposeFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("data", data)
                putString("productId", productId)
                putString("detailUrl", detailUrl)
            }
            return fragment
        }
    }
}
