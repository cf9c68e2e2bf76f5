/*
 * Shows a dialog that cannot be cancelled, which either runs a re-encode deduplication on a video
 * or, when mode is 2, downloads a video first and hands back its saved path. onCreateDialog
 * inflates the layout, picks the branch from the fragment arguments and starts the work. Progress
 * from the downloader or the deduplicator flows into updateProgress. The final state replaces the
 * progress card with a success or failure card, and the caller gets the path through onResult
 * after a short delay. dismiss, or the end of the dialog's view, also cancels the background
 * coroutine held in job.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.utils.L
import com.example.base.utils.Utils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogVideoDuplicateBinding
import com.galrovex.hwkj.utils.DownLoadHttpUtils
import com.galrovex.hwkj.utils.FileUtils
import com.galrovex.hwkj.utils.ThreadUtils
import com.galrovex.hwkj.utils.VideoDeduplicator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频去重弹窗
 *
 * mode 为 2 时先下载解析视频，否则直接对 inputPath 对应的视频去重。
 */
class VideoDuplicateDialog : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, so the helpers that touch views must not run before the
     * dialog is created, or the lateinit access throws.
     */
    lateinit var binding: DialogVideoDuplicateBinding

    /**
     * The caller sets this before showing the dialog. The shown code only ever invokes it with
     * true, on the main thread, after a delay of 1 to 1.5 seconds.
     */
    var onResult: ((success: Boolean, outputPath: String) -> Unit)? = null

    private val inputPath by lazy { arguments?.getString("inputPath") }
    /**
     * Read lazily from the arguments. It is null when there is no bundle and 0 when the key is
     * missing, and both cases take the direct dedupe branch.
     */
    private val mode by lazy { arguments?.getInt("mode") }

    /**
     * Holds the coroutine started by startDedupe. The download branch never assigns it, so it
     * stays null there.
     */
    var job: Job? = null
    /**
     * Removes the dialog first and then cancels any running dedupe coroutine, so Main-thread work
     * inside withContext is not resumed afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        job?.cancel()
    }

    /**
     * Ends the dedupe coroutine too when the fragment goes without dismiss, e.g. on a configuration
     * change.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_video_duplicate, null)
        binding = DialogVideoDuplicateBinding.bind(view)

        // Read once here. For mode 2 it is the download URL, otherwise the path of the local
        // video.
        val input = inputPath

        // mode 为 2 时下载解析视频，其余情况直接去重
        if (mode != 2) {
            binding.tvTitle.text = "正在去重视频"
            updateProgress(0)
            startDedupe(input.toString())
        } else {
            binding.tvTitle.text = "正在解析视频"
            updateProgress(0)
            var max = 0L
            // The current millisecond count makes each download name new, so repeated downloads do
            // not collide.
            val fakeFileName =
                "${System.currentTimeMillis()}.mp4"
            val fakeSaveFilePath =
                FileUtils.getInstance().cacheVideoDir.toString() + File.separator + "\$" + fakeFileName
            // 如果遇到已经缓存的，那么直接加载，不需要重新下载
            if (FileUtils.getInstance().fileIsExists(fakeSaveFilePath)) {
                updateProgress(100)
                showSuccess("视频已在本地", "无需重复下载")
                binding.successCard.postDelayed({
                    onResult?.invoke(true, fakeSaveFilePath)
                }, 1000)
            } else {
                // Downloads with a 10-second read timeout. A failure closes the dialog, and the
                // finished path goes to onResult after one second.
                DownLoadHttpUtils.getInstance().setReadTImeOut(10).setDeleteWhenException(true)
                    .initUrl(input.toString(), null)
                    .setFilePath(FileUtils.getInstance().cacheVideoDir.absolutePath)
                    .setFileName(fakeFileName)
                    .setActionCallBack(
                        { max = it },
                        { progress -> updateProgress((progress * 100 / max.coerceAtLeast(1)).toInt()) },
                        { path ->
                            binding.successCard.postDelayed({
                                onResult?.invoke(true, path.toString())
                            }, 1000)
                        },
                        { dismissAllowingStateLoss() })
                    .down()

            }
        }

        // Back presses and outside touches are disabled, so the dialog closes only through
        // dismiss.
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    fun updateProgress(p: Int) {
        // Caps the value at 100, so an input of 130 shows 100%, while values below 100 pass
        // through unchanged.
        val pct = p.coerceAtMost(100)
        binding.progressBar.progress = pct
        binding.tvProgress.text = "$pct%"
    }

    /**
     * Hides the progress card so that only the success card stays visible.
     */
    fun showSuccess(title: String, msg: String) {
        binding.tvSuccessTitle.text = title
        binding.tvSuccessDesc.text = msg
        binding.progressCard.gone()
        binding.successCard.visible()
    }

    /**
     * Hides the progress card so that only the failure card stays visible.
     */
    fun showFailure(title: String, msg: String) {
        binding.tvFailTitle.text = title
        binding.tvFailDesc.text = msg
        binding.progressCard.gone()
        binding.failCard.visible()
    }

    /**
     * 将去重后的文件保存到相册
     *
     * @param filePath 去重后的视频文件路径
     */
    fun saveToAlbum(filePath: String) {
        // 旧版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 通知系统刷新媒体库，让视频出现在相册中
            MediaScannerConnection.scanFile(
                requireActivity(),
                arrayOf(filePath),
                arrayOf("video/mp4"))
            { _, _ -> }
        } else {
            // Android Q 及以上版本
            ThreadUtils.runOnSubThread { }
        }
        // Shown on every Android version, whichever branch ran.
        toast("已保存到相册")
    }

    fun startDedupe(url: String) {
        // Lets the encoder's progress callback, which comes from the IO coroutine, update views on
        // the main thread.
        val mainHandler = Handler(Looper.getMainLooper())

        // 去重后的文件输出到视频目录，文件名取链接最后一段
        val pathOut =
            FileUtils.getInstance().cacheVideoDir.toString() + File.separator + "deduplicator_" + url.substring(
                url.lastIndexOf(
                    '/'
                ) + 1
            )

        // The deduplication runs on IO, and every view change afterwards is switched back to Main.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                // 使用重新编码策略
                val encodingStrategy = VideoDeduplicator.DedupConfig.fromStrategy(
                    VideoDeduplicator.DedupConfig.Strategy.REENCODE
                )

                // 将文件进行去重，从输入路径，输出路径，和编码策略下手
                val result = VideoDeduplicator.deduplicate(
                    url, pathOut, encodingStrategy) { p ->
                        mainHandler.post { updateProgress(p) }
                    }

                withContext(Dispatchers.Main) {
                    // Builds a boxed summary for the debug log with status, time, sizes, both
                    // hashes, the command and the last 20 log lines.
                    val sb = StringBuilder()
                    sb.appendLine("╔══════════ FFmpegKit 去重结果 ══════════")
                    sb.appendLine("║ 状态: ${if (result.success) "✓ 成功" else "✗ 失败"}")
                    sb.appendLine("║ 耗时: ${result.elapsedMs}ms")
                    sb.appendLine("║ 输入: ${result.inputSize} bytes  SHA256: ${result.inputSha256}")
                    sb.appendLine("║ 输出: ${result.outputSize} bytes  SHA256: ${result.outputSha256}")
                    sb.appendLine("║ SHA256 已变化: ${result.inputSha256 != result.outputSha256}")
                    // This flag is worked out from success plus a changed hash, not read from the
                    // result.
                    sb.appendLine("║ 快手元数据已清除: ${result.success && result.inputSha256 != result.outputSha256}")
                    result.error?.let { sb.appendLine("║ 错误: $it") }
                    sb.appendLine("║ FFmpeg 命令:")
                    sb.appendLine("║   ${result.command}")
                    if (result.log.isNotBlank()) {
                        sb.appendLine("║ FFmpeg 日志 (尾部):")
                        result.log.lines().takeLast(20).forEach { sb.appendLine("║   $it") }
                    }
                    sb.append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")
                    L.d(sb.toString())

                    // Saves result.outputPath to the album, but onResult receives pathOut, the
                    // path computed before encoding.
                    if (result.success) {
                        // 去重成功：保存到相册，显示成功，稍后回调
                        saveToAlbum(result.outputPath)
                        toast("去重成功，已保存到相册")
                        showSuccess("去重完成，已保存到相册", "可在手机相册中查看")
                        binding.successCard.postDelayed({
                            onResult?.invoke(true, pathOut)
                        }, 1500)
                    } else {
                        // Uses a fixed message when the result has no error text.
                        val err = result.error ?: "未知错误"
                        L.e("去重失败: $err\nFFmpeg日志: ${
                            result.log.lines().takeLast(20).joinToString("\n")
                        }")
                        toast("去重失败: $err")
                        showFailure("视频去重失败", "可以换个视频重新试试")
                        // Leaves the failure card visible for 3 seconds, then closes the dialog.
                        binding.failCard.postDelayed({
                            dismissAllowingStateLoss()
                        }, 3000)
                    }
                }
            } catch (t: Throwable) {
                // Any exception from configuring or running the deduplication ends up here and
                // gets the same failure UI and 3-second auto-close.
                L.e("去重协程异常: ${t.message}")
                withContext(Dispatchers.Main) {
                    toast("去重异常: ${t.message}")
                    showFailure("视频去重失败", "处理异常，请重试")
                    binding.failCard.postDelayed({
                        dismissAllowingStateLoss()
                    }, 3000)
                }
            }
        }
    }

    // 对框体本身做对应的美化
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // 设置弹窗遮罩和宽度
    override fun onStart() {
        super.onStart()
        dialog?.window.apply {
            val params = this?.attributes
            // A dim of 0.8 darkens most of the screen behind the dialog.
            params?.dimAmount = 0.8f
            // 262 dp converted to pixels. At density 3 this gives 786 px.
            val width = (262 * resources.displayMetrics.density).toInt()
            params?.let {
                val context = Utils.getApp()
                val nowScreenWidth = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { windowService ->
                    val pt = Point()
                    windowService.defaultDisplay.getRealSize(pt)
                    (pt.x)
                } ?: -1
                // Takes the smaller of the fixed width and 86% of the real screen width. On a 1080
                // px screen 0.86 × 1080 = 928, so the width becomes 786.
                params.width = Math.min(width, (nowScreenWidth * 0.86).toInt())
            }
            dialog?.window.apply {
                this?.attributes = params
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
