/*
 * Collects its settings through chained setters and starts with down(). down() builds a request
 * and a new OkHttp client, then enqueues the call. The response is streamed into the file through
 * an 8 KB buffer, with a progress post after each read, and onSuccess is posted only after the
 * streams have closed. Every callback goes through the main-looper Handler.
 */
package com.galrovex.hwkj.utils

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads one URL into filePath/fileName. The callbacks run on the main thread: onStart with the
 * content length, onProgress with the bytes received so far, then onSuccess with the file or onError.
 */
class DownLoadHttpUtils {
    /**
     * Read timeout in seconds, applied when down() builds its client.
     */
    private var readTimeOut = 30
    /**
     * When true, any exception inside onResponse deletes the target file; a failure reported
     * through onFailure does not.
     */
    private var deleteWhenException = false
    private var url = ""
    private var headers: Map<String, String>? = null
    private var filePath = ""
    private var fileName = ""
    private var onStart: (Long) -> Unit = {}
    private var onProgress: (Long) -> Unit = {}
    private var onSuccess: (File?) -> Unit = {}
    private var onError: (Throwable?) -> Unit = {}
    private val main = Handler(Looper.getMainLooper())

    /**
     * Each setter returns this same instance, so calls can be chained before down().
     */
    fun setReadTImeOut(seconds: Int) = apply { readTimeOut = seconds }

    fun setDeleteWhenException(delete: Boolean) = apply { deleteWhenException = delete }

    fun initUrl(url: String, headers: Map<String, String>?) = apply {
        this.url = url
        this.headers = headers
    }

    fun setFilePath(path: String) = apply { filePath = path }

    fun setFileName(name: String) = apply { fileName = name }

    fun setActionCallBack(
        onStart: (Long) -> Unit,
        onProgress: (Long) -> Unit,
        onSuccess: (File?) -> Unit,
        onError: (Throwable?) -> Unit
    ) = apply {
        this.onStart = onStart
        this.onProgress = onProgress
        this.onSuccess = onSuccess
        this.onError = onError
    }

    fun down() {
        val file = File(filePath, fileName)
        // An invalid URL or header throws while the request is built; the error is posted and no
        // call is made.
        val request = try {
            Request.Builder().url(url).apply { headers?.forEach { (k, v) -> header(k, v) } }.build()
        } catch (e: Exception) {
            main.post { onError(e) }
            return
        }
        // A new client is built for every download.
        OkHttpClient.Builder().readTimeout(readTimeOut.toLong(), TimeUnit.SECONDS).build()
            .newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { onError(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use {
                            // A non-2xx response throws into the catch below, so onError receives
                            // the code in the message, e.g. "HTTP 404".
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                            val body = it.body!!
                            // OkHttp returns -1 when the size is unknown, and onStart receives
                            // that value unchanged.
                            val length = body.contentLength()
                            main.post { onStart(length) }
                            // Creates any missing parent folders; the output stream then
                            // overwrites an existing file.
                            file.parentFile?.mkdirs()
                            var done = 0L
                            body.byteStream().use { input ->
                                file.outputStream().use { output ->
                                    val buffer = ByteArray(8192)
                                    while (true) {
                                        val n = input.read(buffer)
                                        if (n < 0) break
                                        output.write(buffer, 0, n)
                                        done += n
                                        // Copied into a val so each posted lambda reports the
                                        // count at its own read, not the final total.
                                        val progress = done
                                        main.post { onProgress(progress) }
                                    }
                                }
                            }
                        }
                        // Reached only after response.use has closed both streams, so the file is
                        // fully written.
                        main.post { onSuccess(file) }
                    } catch (e: Exception) {
                        // The delete runs before onError is posted.
                        if (deleteWhenException) file.delete()
                        main.post { onError(e) }
                    }
                }
            })
    }

    companion object {
        /**
         * Returns a new instance on every call; no state is shared between downloads.
         */
        fun getInstance() = DownLoadHttpUtils()
    }
}
