/*
 * Wraps RxHttp multipart uploads and file downloads, each for one URL and one local path, in four
 * styles: suspend functions bridged from Rx Observables, listener callbacks that return a
 * Disposable, blocking calls, and RxHttp Await chains. Each Rx variant builds a request, adds
 * onMainProgress to pass progress on, and subscribes. Most variants call RxHttpManager.urlRemove
 * with the same URL on normal completion, and error paths skip that call. Progress arrives as a
 * whole percentage and is passed on as a Float from 0 to 1, as raw byte counts, or as the integer
 * itself.
 */
package com.drabelia.mkbase.http

import android.util.Log
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.param.RxHttp
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import rxhttp.retry
import rxhttp.toDownloadAwait
import rxhttp.wrapper.coroutines.Await

class MkFileHelper {

    companion object {

        /**
         * Byte-level progress listener: onProgress gets currentSize and totalSize from RxHttp's
         * Progress, and the shown callers always pass 0 to onSuccess.
         */
        interface FileListener {
            fun onProgress(currentSize: Long, totalSize: Long)
            fun onFailure(msg: String)
            fun onSuccess(totalSize: Long)
        }

        /**
         * Listener used by downloadPath: onProgress gets the integer percentage, and onSuccess
         * gets the localPath the caller passed in.
         */
        interface FileLoadListener {
            fun onSuccess(localPath: String)
            fun onFail(message: String)
            fun onProgress(progress: Int)
        }

        interface FileLoadProgressListener {
            fun onProgress(progress: Int)
        }

        /**
         * Suspends until the upload's response arrives or fails. Progress is passed on only when
         * both coroutine and block are given, and each update launches a new coroutine in that
         * scope. For example, RxHttp progress 45 becomes 0.45f.
         */
        suspend fun toUpload(
            url: String,
            filePath: String,
            coroutine: CoroutineScope? = null,
            block: (suspend ((progress: Float) -> Unit))? = null
        ) = suspendCancellableCoroutine<Unit> {
            // A missing file fails the coroutine before any request is built, and the return keeps
            // the rest of the block from running.
            val file = File(filePath)
            if (!FileUtils.isFileExists(file)) {
                it.resumeWithException(Throwable("上传失败:本地文件不存在"))
                return@suspendCancellableCoroutine
            }
            // The file is sent in the multipart field named file, and the String response body is
            // read but not used.
            val disposable = RxHttp.postForm(url)
                .setLogType(3)
                .addFile("file", file)
                .toObservable<String>()
                .onMainProgress { p ->
                    coroutine?.launch {
                        block?.invoke(p.progress.toFloat() / 100)
                    }
                }.subscribe(
                    { _ ->
                        it.resume(Unit)
                    }, { throwable ->
                        it.resumeWithException(throwable)
                    }, {
                        // urlRemove runs only on normal completion, after onNext has already
                        // resumed the coroutine, so an error skips it.
                        RxHttpManager.urlRemove(url)
                    }
                )
            // Cancelling the coroutine disposes the subscription, so no later callbacks reach the
            // continuation.
            it.invokeOnCancellation {
                disposable.dispose()
            }
        }

        /**
         * Callback form of toUpload, without the file-existence check. If the throwable has no
         * localized message, failures fall back to a fixed text. The returned Disposable cancels
         * the upload.
         */
        @JvmStatic
        fun upload(url: String, filePath: String, listener: OssResultListener?): Disposable {
            val file = File(filePath)
            return RxHttp.postForm(url)
                .setLogType(3)
                .addFile("file", file)
                .toObservable<String>()
                .onMainProgress { p ->
                    listener?.onProgress(p.progress.toFloat() / 100)
                }
                .subscribe(
                    {
                        listener?.onSuccess()
                    }, { throwable ->
                        listener?.onFailure(throwable.localizedMessage ?: "上传失败！")
                    }, {
                        RxHttpManager.urlRemove(url)
                    }
                )
        }

        /**
         * Blocks the calling thread until the upload completes, and failures are thrown out of
         * blockingAwait. The empty progress lambda drops updates, and urlRemove is not called
         * here.
         */
        @JvmStatic
        fun syncUpload(url: String, filePath: String) {
            val file = File(filePath)
            RxHttp.postForm(url).setLogType(3).addFile("file", file)
                .toObservable<String>().onMainProgress {
                }.ignoreElements().blockingAwait()
        }

        /**
         * Download counterpart of toUpload: it writes the body to filePath and resumes when the
         * saved path is emitted. observeOn moves the result callbacks onto the main thread.
         */
        suspend fun toDownload(
            url: String,
            filePath: String,
            coroutine: CoroutineScope? = null,
            block: (suspend ((progress: Float) -> Unit))? = null
        ) = suspendCancellableCoroutine<Unit> {
            val d = RxHttp.get(url).setLogType(3).toDownloadObservable(filePath)
                .onMainProgress { p ->
                    coroutine?.launch {
                        block?.invoke(p.progress.toFloat() / 100)
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        it.resume(Unit)
                    },
                    { throwable ->
                        it.resumeWithException(throwable)
                    },
                    {
                        RxHttpManager.urlRemove(url)
                    }
                )
            it.invokeOnCancellation {
                d.dispose()
            }
        }

        //开始下载
        @JvmStatic
        fun download(
            url: String, filePath: String, listener: OssResultListener?
        ): Disposable {
            return RxHttp.get(url).setLogType(3).toDownloadObservable(filePath)
                .onMainProgress { p ->
                    listener?.onProgress(p.progress.toFloat() / 100)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        listener?.onSuccess()
                    }, { throwable ->
                        listener?.onFailure(throwable.localizedMessage ?: "下载失败！")
                    }, {
                        RxHttpManager.urlRemove(url)
                    }
                )
        }

        /**
         * Blocking download, where urlRemove is reached only if blockingAwait returns without
         * throwing.
         */
        @JvmStatic
        fun syncDownload(url: String, filePath: String) {
            RxHttp.get(url).setLogType(3).toDownloadObservable(filePath)
                .ignoreElements().blockingAwait()
            RxHttpManager.urlRemove(url)
        }

        /**
         * Same as download, but progress is reported as byte counts, for example currentSize
         * 512000 of totalSize 1024000.
         */
        @JvmStatic
        fun downloadToPath(url: String, localPath: String, listener: FileListener?): Disposable {
            val disposable = RxHttp.get(url).setLogType(3).toDownloadObservable(localPath)
                .onMainProgress { p ->
                    listener?.onProgress(p.currentSize, p.totalSize)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener?.onSuccess(0)
                }, { throwable ->
                    listener?.onFailure(throwable.localizedMessage ?: "下载失败！")
                }, {
                    RxHttpManager.urlRemove(url)
                })
            return disposable
        }

        /**
         * Returns the cold download Observable, so nothing is fetched until the caller subscribes.
         * No progress handling or urlRemove is attached.
         */
        @JvmStatic
        fun downloadToPathRx(url: String, localPath: String): Observable<String> {
            return RxHttp.get(url).setLogType(3).toDownloadObservable(localPath)
        }

        /**
         * retry(3) reruns a failed download up to three more times before the error reaches
         * whoever awaits the result.
         */
        @JvmStatic
        fun downloadToPathAwait(url: String, localPath: String, listener: FileListener?): Await<String> {
            return RxHttp.get(url).setLogType(3).toDownloadAwait(localPath) { p->
                listener?.onProgress(p.currentSize, p.totalSize)
            }.retry(3)
        }


        /**
         * Suspends through the same retrying chain. onSuccess(0) and urlRemove run only after
         * await returns, so a final failure throws past both of them.
         */
        @JvmStatic
        suspend fun downloadPathAwait(url: String, localPath: String, listener: FileListener?) {
            RxHttp.get(url).setLogType(3).toDownloadAwait(localPath) { p->
                listener?.onProgress(p.currentSize, p.totalSize)
            }.retry(3).await().also {
                listener?.onSuccess(0)
            }
            RxHttpManager.urlRemove(url)
        }

        /**
         * Fire-and-forget download: the subscription's isDisposed result is thrown away, so
         * callers get no handle to cancel it.
         */
        @JvmStatic
        fun downloadPath(url: String, localPath: String, listener: FileLoadListener?) {
            RxHttp.get(url).setLogType(3).toDownloadObservable(localPath)
                .onMainProgress { p ->
                    listener?.onProgress(p.progress)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        listener?.onSuccess(localPath)
                    }, { throwable ->
                        Log.e("downloadPath", "onError:${throwable.toJson()}")
                        // The listener gets the localized message or a fixed fallback text, and
                        // the full throwable has already been logged as JSON just above.
                        listener?.onFail(throwable.localizedMessage ?: "下载失败！")
                    }, {
                        RxHttpManager.urlRemove(url)
                    }
                ).isDisposed
        }

    }


}
