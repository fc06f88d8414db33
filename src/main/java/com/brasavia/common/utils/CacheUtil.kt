/*
 * Finds, measures and empties the app's cache directories. These include the WebView and x5
 * WebView dirs, the internal and external caches, the VideoCache files dir and two photo dirs from
 * DirManager. Some dirs are skipped when external storage is not mounted. The suspend functions
 * move their file work to the IO dispatcher.
 */
package com.brasavia.common.utils

import android.content.Context
import android.os.Environment
import com.brasavia.common.config.DirManager
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheUtil {

    @JvmStatic
    fun getCachePath(context: Context): String {
        // The external cache is used only when storage is mounted and the dir is not null.
        // Otherwise the internal cache path is returned.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && context.externalCacheDir != null)
            context.externalCacheDir!!.absolutePath
        else
            context.cacheDir.absolutePath
    }

    private fun getTbsVideoCacheDir(context: Context): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            //tbs加载的视频的缓存目录，位于/Android/data/{packagename}/files下的VideoCache文件夹中
            context.getExternalFilesDir("VideoCache")
        } else {
            null
        }
    }

    private fun getWebViewCacheDir(context: Context): File {
        return context.getDir("webview", Context.MODE_PRIVATE)
    }

    private fun getX5WebViewCacheDir(context: Context): File {
        return context.getDir("x5webview", Context.MODE_PRIVATE)
    }

    private fun getInnerCacheDir(context: Context): File {
        return context.cacheDir
    }

    private fun getExtraCacheDir(context: Context): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.externalCacheDir
        } else {
            null
        }
    }

    private fun getHomeworkPhotoTempDir(): File {
        return File(DirManager.getHomeWorkTakePhotoTempDir())
    }

    private fun getLearningWallPhotoDir(): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            File(DirManager.getLearningWallPhotoDir())
        } else {
            null
        }
    }

    /**
     * listOfNotNull drops the dirs that return null when external storage is not mounted, so the
     * loops below never get a null file.
     */
    private fun getAllCacheDir(): MutableList<File> {
        val context = Utils.getApp()
        return listOfNotNull(
            getTbsVideoCacheDir(context),
            getWebViewCacheDir(context),
            getX5WebViewCacheDir(context),
            getInnerCacheDir(context),
            getExtraCacheDir(context),
            getHomeworkPhotoTempDir(),
            getLearningWallPhotoDir()
        ).toMutableList()
    }

    suspend fun getTotalCacheSize(): Long {
        return withContext(Dispatchers.IO) {
            val cacheDir = getAllCacheDir()
            var totalSize: Long = 0
            cacheDir.forEach {
                // The total is the sum of FileUtils.getDirLength over every collected dir.
                totalSize += FileUtils.getDirLength(it)
            }
            totalSize
        }
    }

    suspend fun clearAllCache() {
        withContext(Dispatchers.IO) {
            //删除webviewdb
            clearWebViewDb()
            val cacheDir = getAllCacheDir()
            cacheDir.forEach {
                FileUtils.deleteAllInDir(it)
            }
        }
    }

    suspend fun clearWebViewCache() {
        withContext(Dispatchers.IO){
            clearWebViewDb()
            val context = Utils.getApp()
            // Only the WebView-related dirs and the general caches are listed here, so the video
            // cache and both photo dirs are kept.
            val cacheDir = listOfNotNull(
                getWebViewCacheDir(context),
                getX5WebViewCacheDir(context),
                getInnerCacheDir(context),
                getExtraCacheDir(context)
            ).toMutableList()
            cacheDir.forEach {
                FileUtils.deleteAllInDir(it)
            }
        }
    }

    private fun clearWebViewDb() {
        // The two WebView databases are deleted only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            //webview数据库
            Utils.getApp().deleteDatabase("webview.db")
            Utils.getApp().deleteDatabase("webviewCache.db")
        }
    }
}
