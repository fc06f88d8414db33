/*
 * Stores class-note files as ClassNoteModel2 rows in the local database and checks them by MD5 per
 * user. save reads the file's MD5, name and length on the IO dispatcher and inserts the row
 * through the download DAO. checkFileAndMD5Exist queries the same DAO, then confirms the recorded
 * path still exists on disk. A note can also be written as JSON to a .txt file beside the file and
 * parsed back. getSourceName turns a SOURCE_ value into its display label.
 */
package com.brasavia.data.task

import com.brasavia.data.db.ClassNoteModel2
import com.brasavia.data.db.DbManager
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ClassNoteTask {

    /** 文件类型 图片 */
    const val TYPE_PIC = 1

    /** 文件类型 h5页面 */
    const val TYPE_H5 = 2

    /** 来源 题目分享 */
    const val SOURCE_QUESTION_SHARE = 1

    /** 来源 题目截屏 */
    const val SOURCE_QUESTION_SCREEN_SHOT = 2

    /** 来源 作业图片 */
    const val SOURCE_HOMEWORK = 3

    /** 来源 广播截屏功能 */
    const val SOURCE_BROADCAST_SCREEN_SHOT = 4

    /** 来源 预览截图 */
    const val SOURCE_PREVIEW_SHOT = 5

    /**
     * 根据md5检测文件是否存在
     * 存在返回true
     */
    suspend fun checkFileAndMD5Exist(md5: String, userId: String): Boolean {
        // The result is true only when a row matches both md5 and userId and its stored path is an
        // existing file. No row, a missing file or any thrown error all give false, so a caller
        // cannot tell a failure from an absent file.
        try {
            DbManager.db.downloadDao().findByMd5(md5, userId)?.let {
                return FileUtils.isFileExists(it.path)
            }
            return false
        } catch (e: Throwable) {
            LogUtils.iTag("ClassNoteTask", "checkFileAndMD5Exist = ${e.localizedMessage}")
            return false
        }
    }

    /**
     * 保存课堂笔记到数据库
     * @param userId 用户id 登录后的id
     * @param source 来源
     * @param type 文件类型 1=图片， 2= h5
     * @param bankId 题库id
     * @param teachId 任务id
     * */
    suspend fun save(
        path: String,
        userId: String,
        source: Int,
        type: Int, bankId: String, bankName: String, teachId: String, teachName: String
    ): Unit =
        withContext(Dispatchers.IO) {
            // MD5, name and length are read from the file at path at this point, so the row
            // reflects the file as it is when save runs.
            val fileMD5 = FileUtils.getFileMD5ToString(path)
            val newModel = ClassNoteModel2(
                null,
                path,
                System.currentTimeMillis(),
                FileUtils.getFileName(path),
                userId,
                FileUtils.getFileLength(path),
                fileMD5,
                bankId, bankName, teachId, teachName, System.currentTimeMillis(), source, type, ""
            )
            LogUtils.iTag("课堂笔记", "保存课堂笔记到数据库 newModel=${newModel}")
            //保存到数据库
            try {
                // An insert failure is logged and then passed on to the caller.
                DbManager.db.downloadDao().insert(newModel)
            } catch (e: Throwable) {
                LogUtils.iTag("ClassNoteTask", "save = ${e.localizedMessage}")
                throw e
            }
        }

    private fun saveDbText(path: String, item: ClassNoteModel2) {
        // The extension is swapped for .txt only when the path contains exactly one dot:
        // "/sdcard/a.png" gives "/sdcard/a.txt". "/data/com.x/a.png" splits into three parts, so
        // nothing is written.
        val split = path.split(".")
        if (split.size == 2) {
            val savePath = split[0] + ".txt"
            FileUtils.writeFileFromString(savePath, item.toJson())
        }
    }

    fun getDbText(path: String): ClassNoteModel2? {
        // Uses the same one-dot rule as saveDbText, so any path that rule skips returns null here;
        // a missing .txt also yields null.
        val split = path.split(".")
        if (split.size == 2) {
            val savePath = split[0] + ".txt"
            if (FileUtils.isFileExists(savePath)) {
                val readText = FileUtils.readText(savePath)
                return GsonUtil.json2Bean(readText, ClassNoteModel2::class.java)
            }
        }
        return null
    }

    fun getSourceName(source: Int): String {
        return when (source) {
            SOURCE_QUESTION_SHARE -> "分享图片"
            SOURCE_QUESTION_SCREEN_SHOT -> "题目截屏"
            SOURCE_HOMEWORK -> "作业图片"
            SOURCE_BROADCAST_SCREEN_SHOT -> "广播截屏"
            SOURCE_PREVIEW_SHOT -> "预览截图"
            else -> "未知类型"
        }
    }
}
