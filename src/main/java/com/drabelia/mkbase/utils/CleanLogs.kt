/*
 * Suspends ten seconds, then deletes files anywhere under the log directory older than ten days.
 */
package com.drabelia.mkbase.utils

import java.io.File
import kotlinx.coroutines.delay
import kotlin.io.walk

//清理超过10天的日志
suspend fun cleanLogs() {
    delay(10000)
    val mDirFile = File(LogUtils.config.mDir)
    //log下的所有文件，过滤掉目录
    mDirFile.walk().filter {
        // Ten days is 1000L*60*60*24*10 = 864,000,000 ms.
        it.isFile && System.currentTimeMillis() - FileUtils.getFileLastModified(it) > 1000L * 60 * 60 * 24 * 10
    }.forEach {
        it.delete()//删除超过10天的文件
    }
}
