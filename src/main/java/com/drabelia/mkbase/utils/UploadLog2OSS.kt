/*
 * Zips log files modified within the last three days, then uploads the archive through OssHelper
 * under a path built from package name, year, timestamp and user name.
 */
package com.drabelia.mkbase.utils

import com.drabelia.mkbase.oss.OssHelper
import java.io.File
import java.util.Date
import kotlin.io.walk

suspend fun uploadLog2OSS(userName: String) {
    //将需要传输的文件压缩
    val ziptime = LogUtils.FORMAT.format(Date(System.currentTimeMillis()))
    val zipAddress = Utils.getApp().filesDir.absolutePath + "/temp/Log.zip"
    // The archive path is fixed, so each call overwrites the previous zip.
    FileUtils.createFileByDeleteOldFile(zipAddress)//创建压缩文件
    val mDirFile = File(LogUtils.config.mDir)
    //log下的所有文件，过滤掉目录
    mDirFile.walk().filter {
        it.isFile && System.currentTimeMillis() - FileUtils.getFileLastModified(it) < 1000L * 60 * 60 * 24 * 3
    }.toMutableList().apply {
        ZipUtils.zipFiles(this, File(zipAddress))
    }

    // The first five characters of ziptime name a folder, and colons and dots are replaced in the
    // file name.
    val strUrl =
        "Android/Log/${AppUtils.getAppPackageName()}/" +
                "${TimeUtils.getNowString("yyyy-MM-dd").substring(0, 4)}/" +
                ziptime.substring(0, 5) + "/" +
                "$userName ${
                    ziptime.replace(":", "-")
                        .replace(".", " ")
                }.zip"
    OssHelper.syncUpload(strUrl, zipAddress)
}
