/*
 * Streams resource files found under external-storage folders where other apps save received or
 * downloaded files. getResourceAutoSearchPath builds the folder list, and each listing method
 * walks those folders on the IO dispatcher. The walk skips the class-record folder, keeps files
 * whose path passes isUTF8 and a ResourceOpenHelper check, and emits them one at a time through a
 * cold Flow.
 */
package com.brasavia.pptAssistant.utils

import android.os.Environment
import com.brasavia.common.config.DirManager
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import java.io.File
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object PPTCache {

    /**
     * Because the storage root comes last in its list, files in the fixed folders are emitted
     * first, followed by the rest of the root.
     */
    fun listAppLocalResourceFiles(): Flow<File> {
        return flow {
            val searchPaths = getResourceAutoSearchPath(true)
            for (path in searchPaths) {
                // Skips descending into the class-record folder and into the other listed folders,
                // which are walked on their own. The match is an exact path
                // string, so the same folder written another way is still walked.
                File(path).walk().onEnter {
                    // File(p).path drops a trailing slash, so a listed entry ending in "/" still
                    // matches the folder being entered.
                    it.path != DirManager.BASE_CLASS_RECORD_DIR &&
                        searchPaths.none { p -> p != path && File(p).path == it.path }
                }.filter {
                    it.absolutePath.isUTF8() && ResourceOpenHelper.isAutoSearchResource(
                        it
                    )
                }.forEach { emit(it) }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the list without the root, so only the fixed folders are walked, and files are kept by
     * isLocalResource instead.
     */
    fun listLocalResourceFiles(): Flow<File> {
        return flow {
            for (path in getResourceAutoSearchPath(false)) {
                File(path).walk().onEnter {
                    it.path != DirManager.BASE_CLASS_RECORD_DIR
                }.filter { it.absolutePath.isUTF8() && ResourceOpenHelper.isLocalResource(it) }
                    .forEach { emit(it) }
            }
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Returns false only if UTF-8 encoding throws, after printing the stack trace; the encoded
     * bytes are discarded.
     */
    fun String.isUTF8() = try {
        val originalString = this
        val encodedBytes: ByteArray = originalString.toByteArray(StandardCharsets.UTF_8)
        true
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 获取来自其他app转存的资源文件路径
     */
    fun getResourceAutoSearchPath(containRoot: Boolean): MutableList<String> {
        // A fresh list is built on each call, so callers may change it without affecting later
        // calls.
        val list = mutableListOf<String>()
        val rootPath =
            Environment.getExternalStorageDirectory().absolutePath
        val qqPath = "$rootPath/tencent/QQfile_recv"
        val qqAndroid11Path = "$rootPath/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/"
        val timPath = "$rootPath/tencent/TIMfile_recv"
        val wechatPath = "$rootPath/tencent/MicroMsg/Download"
        val wechatAndroid11Path = "$rootPath/Android/data/com.tencent.mm/MicroMsg/Download"
        val baiduNetdiskPath = "$rootPath/BaiduNetdisk"
        val ucPath = "$rootPath/UCDownloads"
        val deviceDownloadPath = "$rootPath/Download"
        list.add(qqPath)
        list.add(qqAndroid11Path)
        list.add(timPath)
        list.add(wechatPath)
        list.add(wechatAndroid11Path)
        list.add(baiduNetdiskPath)
        list.add(ucPath)
        // 系统下载目录
        list.add(deviceDownloadPath)
        // The root walk also covers every folder above; callers skip those folders when walking the root.
        if (containRoot) {
            // Added last, so the listing walks the root after every fixed folder.
            list.add(rootPath)
        }
        return list
    }

}
