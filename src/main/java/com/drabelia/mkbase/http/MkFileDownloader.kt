/*
 * Downloads a URL to a local file path through RxHttp and offers the same GET-and-save pipeline in
 * several calling styles: listener callbacks with a returned Disposable, a raw Observable, an
 * Await, suspend functions and a blocking call. The callback variants report progress on the main
 * thread through onMainProgress and move their results there with observeOn. Most variants call
 * RxHttpManager.urlRemove(url) only after the download completes, because RxJava runs onComplete
 * only when no error occurred.
 */
package com.drabelia.mkbase.http

import android.util.Log
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.param.RxHttp
import com.drabelia.mkbase.oss.OssResultListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import rxhttp.retry
import rxhttp.toDownloadAwait
import rxhttp.wrapper.coroutines.Await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MkFileDownloader {

    companion object {
        interface FileListener {
            fun onProgress(currentSize: Long, totalSize: Long)
            fun onSuccess(totalSize: Long)
            fun onFailure(msg: String)
        }
        @JvmStatic
        fun downloadToPath(url: String, localPath: String, listener: FileListener?): Disposable {
            val disposable: Disposable =
                RxHttp.get(url)
                    .setLogType(3)
                    .toDownloadObservable(localPath)
                    .onMainProgress {
                        listener?.onProgress(it.currentSize, it.totalSize)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        listener?.onSuccess(0)
                    }, {
                        listener?.onFailure(it.localizedMessage ?: "下载失败！")
                    }, {
                        // The completion callback runs after the success callback, so a failed
                        // download never reaches urlRemove.
                        RxHttpManager.urlRemove(url)
                    })
            // The caller owns this Disposable. Disposing it stops the transfer, and the listener
            // gets no further calls.
            return disposable
        }

        @JvmStatic
        fun downloadToPathRx(url: String, localPath: String): Observable<String> {
            // The observable is returned unchanged. No progress is reported, threading is left to
            // the subscriber, and urlRemove is never called.
            return RxHttp.get(url)
                .setLogType(3)
                .toDownloadObservable(localPath)
        }

        @JvmStatic
        fun downloadToPathAwait(
            url: String,
            localPath: String,
            listener: FileListener?
        ): Await<String> {
            return RxHttp.get(url)
                .setLogType(3)
                .toDownloadAwait(localPath, false) {
                    listener?.onProgress(it.currentSize, it.totalSize)
                }.retry(3)
        }

        @JvmStatic
        suspend fun downloadPathAwait(
            url: String,
            localPath: String,
            listener: FileListener?
        ) {
            RxHttp.get(url)
                .setLogType(3)
                .toDownloadAwait(localPath, false) {
                    listener?.onProgress(it.currentSize, it.totalSize)
                }.retry(3).await()
            listener?.onSuccess(0)
            RxHttpManager.urlRemove(url)
        }


        interface FileLoadListener {
            fun onSuccess(localPath: String)
            fun onProgress(progress: Int)
            fun onFail(message: String)
        }

        interface FileLoadProgressListener {
            fun onProgress(progress: Int)
        }

        /**
         * The Disposable is not returned, so the caller has no handle to cancel this download.
         */
        @JvmStatic
        fun downloadPath(url: String, localPath: String, listener: FileLoadListener?) {
            RxHttp.get(url)
                .setLogType(3)
                .toDownloadObservable(localPath)
                .onMainProgress {
                    listener?.onProgress(it.progress)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener?.onSuccess(localPath)
                }, {
                    Log.e("downloadPath", "onError:" + it.toJson())
                    listener?.onFail(it.localizedMessage ?: "下载失败！")
                }, {
                    RxHttpManager.urlRemove(url)
                })
                .isDisposed
        }

        /**
         * Bridges the download to a suspend call. Success resumes with Unit, and an error resumes
         * by throwing that error. Progress is forwarded only when both coroutine and block are
         * given.
         */
        suspend fun toDownload(url: String, filePath: String, coroutine: CoroutineScope? = null,block:(suspend (Float) -> Unit)? = null) = suspendCancellableCoroutine<Unit> { continuation ->
            val disposable: Disposable =
                RxHttp.get(url)
                    .setLogType(3)
                    .toDownloadObservable(filePath)
                    .onMainProgress {
                        coroutine?.launch{
                            // Each update launches a new coroutine in the given scope. The integer
                            // percent is converted to a fraction, so 45 becomes 0.45f.
                            block?.invoke(it.progress.toFloat() / 100)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        continuation.resume(Unit)
                    }, {
                        continuation.resumeWithException(it)
                    }, {
                        RxHttpManager.urlRemove(url)
                    })
            // Cancelling the waiting coroutine disposes the subscription, which ends the transfer.
            continuation.invokeOnCancellation { disposable.dispose() }
        }

        @JvmStatic
        fun download(url: String, filePath: String, listener: OssResultListener?): Disposable {
            val disposable: Disposable =
                RxHttp.get(url)
                    .setLogType(3)
                    .toDownloadObservable(filePath)
                    .onMainProgress {
                        // Converts the integer percent to a float fraction for the listener, so 75
                        // becomes 0.75.
                        listener?.onProgress(it.progress / 100f)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        listener?.onSuccess()
                    }, {
                        listener?.onFailure(it.localizedMessage ?: "下载失败！")
                    }, {
                        RxHttpManager.urlRemove(url)
                    })
            return disposable
        }

        @JvmStatic
        fun syncDownload(url: String, filePath: String){
            RxHttp.get(url)
                .setLogType(3)
                .toDownloadObservable(filePath)
                .blockingLast()
            RxHttpManager.urlRemove(url)
        }


    }
}
