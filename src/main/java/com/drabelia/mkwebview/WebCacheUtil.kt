/*
 * Finds the app's WebView storage directories and measures or empties them. getAllCacheDir
 * collects the video, webview, x5webview, inner and external cache directories. getTotalCacheSize
 * adds up their lengths, and clearAllCache empties them. Both run on Dispatchers.IO. Both clear
 * methods first call clearWebViewDb, so the databases are handled before any directory.
 */
package com.drabelia.mkwebview

import android.content.Context
import android.os.Environment
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebCacheUtil {
    @JvmStatic
    fun getCachePath(context: Context): String {
        // Falls back to the internal cacheDir when external storage is not mounted or
        // externalCacheDir returns null; that null check is what lets the !! below hold.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
            context.externalCacheDir != null
        ) {
            context.externalCacheDir!!.absolutePath
        } else {
            context.cacheDir.absolutePath
        }
    }

    private fun getTbsVideoCacheDir(context: Context): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) context.getExternalFilesDir("VideoCache")
        else null
    }

    internal fun getWebViewCacheDir(context: Context): File {
        return context.getDir("webview", Context.MODE_PRIVATE)
    }

    internal fun getX5WebViewCacheDir(context: Context): File {
        return context.getDir("x5webview", Context.MODE_PRIVATE)
    }

    internal fun getInnerCacheDir(context: Context): File {
        return context.cacheDir
    }

    internal fun getExtraCacheDir(context: Context): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) context.externalCacheDir else null
    }

    /**
     * Uses the application context from Utils.getApp(); the two nullable getters drop out when
     * storage is unmounted, so the list holds three to five directories.
     */
    internal fun getAllCacheDir(): MutableList<File> {
        return listOfNotNull(
            getTbsVideoCacheDir(Utils.getApp()),
            getWebViewCacheDir(Utils.getApp()),
            getX5WebViewCacheDir(Utils.getApp()),
            getInnerCacheDir(Utils.getApp()),
            getExtraCacheDir(Utils.getApp())
        ).toMutableList()
    }

    /**
     * Walks whole directory trees, which blocks, hence the IO dispatcher; the result is the Long
     * sum of FileUtils.getDirLength over every directory from getAllCacheDir.
     */
    suspend fun getTotalCacheSize() = withContext(Dispatchers.IO) {
        var cacheSize = 0L
        for (item in getAllCacheDir()) {
            cacheSize += FileUtils.getDirLength(item)
        }
        cacheSize
    }

    suspend fun clearAllCache() = withContext(Dispatchers.IO) {
        clearWebViewDb()
        // Each directory is emptied, not removed, so the getters keep returning it.
        for (item in getAllCacheDir()) {
            FileUtils.deleteAllInDir(item)
        }
    }

    /**
     * Same as clearAllCache except that the external VideoCache directory is left as it is.
     */
    suspend fun clearWebViewCache() = withContext(Dispatchers.IO) {
        clearWebViewDb()
        val dirs = listOfNotNull(
            getWebViewCacheDir(Utils.getApp()),
            getX5WebViewCacheDir(Utils.getApp()),
            getInnerCacheDir(Utils.getApp()),
            getExtraCacheDir(Utils.getApp())
        ).toMutableList()
        for (dir in dirs) {
            FileUtils.deleteAllInDir(dir)
        }
    }

    internal fun clearWebViewDb() {
        // With no mounted external storage the two databases are kept even though the directories
        // are still cleared.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Utils.getApp().deleteDatabase("webview.db")
            Utils.getApp().deleteDatabase("webviewCache.db")
        }
    }
}
