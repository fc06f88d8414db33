/*
 * Streams a file from a URL to a local path with one shared OkHttp client, reporting progress and
 * outcome through a listener. DownFile runs entirely on the IO dispatcher, so listener calls
 * arrive off the main thread. A call ends in onErrorMsg for an empty URL or a failed response, in
 * onError for an exception, or in onSuccess after a final progress of 100.
 */
package com.drabelia.c30Online.main.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * 下载安装包到指定文件。在 IO 线程执行，回调也在 IO 线程，调用方自行切回主线程。
 */
object DownLoadHelper {

    interface onDownLoadListener {
        /** 下载进度，0..100 */
        fun onProgress(progress: Float)
        fun onSuccess()
        fun onError(e: Exception)
        fun onErrorMsg(msg: String)
    }

    /**
     * Built on first use and reused by every download. It waits 30 s to connect and 60 s between
     * reads.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    suspend fun DownFile(filePath: String, url: String?, listener: onDownLoadListener) = withContext(Dispatchers.IO) {
        if (url.isNullOrEmpty()) {
            listener.onErrorMsg("下载地址为空")
            return@withContext
        }
        try {
            // use closes the response on every path, including the early return and thrown
            // exceptions.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    listener.onErrorMsg("HTTP ${response.code}")
                    // Leaves only the use block, so onSuccess is skipped.
                    return@use
                }
                // contentLength is -1 when the server sends no length. In that case the check
                // below skips intermediate updates and only the final 100 is reported.
                val total = body.contentLength()
                val file = File(filePath)
                // Creates missing parent folders; FileOutputStream then overwrites any existing
                // file at filePath.
                file.parentFile?.mkdirs()
                var read = 0L
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            output.write(buffer, 0, n)
                            read += n
                            if (total > 0) {
                                // Example: with 4,096,000 bytes in total and 1,024,000 read, this
                                // reports 25.0. Multiplying by 100f first keeps the result in
                                // float.
                                listener.onProgress(read * 100f / total)
                            }
                        }
                        output.flush()
                    }
                }
                listener.onProgress(100f)
                listener.onSuccess()
            }
        } catch (e: Exception) {
            listener.onError(e)
        }
    }
}
