/*
 * Takes a file handed to the app through an Intent, resolves it to a readable path, copies it into
 * the resource-add directory and records the copy in the database. parseIntent builds a
 * UriParseResult, whose lazily computed targetPath is the destination that copyFile writes to. The
 * copied path is then passed to saveResourceToDb or saveVideoToDb. Both save methods insert a row
 * and post a ResourceAddEvent on the main thread; isMicroVideo reports whether the source path is
 * a video.
 */
package com.brasavia.pptAssistant.resourcelib.teach_res

import android.content.Intent
import android.net.Uri
import com.brasavia.common.config.DirManager
import com.brasavia.common.data.entities.ClassRecord
import com.brasavia.common.data.entities.PPTResource
import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.resourcelib.event.ResourceAddEvent
import com.brasavia.pptAssistant.resourcelib.open_file.DocType
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.brasavia.camera.util.GetPathFromUri
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.Utils
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object ResourceAddManger {
    private const val TAG = "ResourceAddManger"

    fun parseIntent(intent: Intent?): UriParseResult? {
        // One flag serves both lookups below, so a failed path lookup for either Uri sets it, even
        // when the result is built from the other Uri.
        var copyFromStream = false
        // The EXTRA_STREAM Uri is resolved first and intent.data second; a null intent leaves both
        // Uris and both paths null.
        val uri1 = intent?.extras?.getParcelable<Uri?>(Intent.EXTRA_STREAM)
        val path1 = let {
            uri1?.let { uri ->
                val path = GetPathFromUri.getPath(Utils.getApp(), uri)
                // When no filesystem path can be resolved, the Uri's own path component is kept
                // only as a name source, and the bytes must be read through the ContentResolver
                // instead.
                if (path == null) {
                    copyFromStream = true
                    uri.path
                } else {
                    path
                }
            }
        }

        val uri2 = intent?.data
        val path2 = let {
            uri2?.let { uri ->
                val path = GetPathFromUri.getPath(Utils.getApp(), uri)
                if (path == null) {
                    copyFromStream = true
                    uri.path
                } else {
                    path
                }
            }
        }
        LogUtils.iTag(TAG, "添加文件解析地址 uri1=${uri1} path1=${path1} uri2=${uri2} path2=${path2} copyFromStream=${copyFromStream}")
        val intentType = intent?.type ?: ""
        // The EXTRA_STREAM result wins when it has both a Uri and a path. The result is null when
        // neither source has both, and the type falls back to an empty string.
        return if (uri1 != null && path1 != null) {
            UriParseResult(uri1, path1, copyFromStream, intentType)
        } else if (uri2 != null && path2 != null) {
            UriParseResult(uri2, path2, copyFromStream, intentType)
        } else null
    }

    /**
     * Holds the chosen Uri, the resolved or fallback path, how the content must be read, and the
     * Intent's MIME type.
     */
    class UriParseResult(
        val uri: Uri, val path: String, val copyFromStream: Boolean, val mineType: String = ""
    ) {
        fun isMicroVideo() = ResourceOpenHelper.getDocType(path) == DocType.video

        // 为空时按源文件名自动生成目标路径
        var targetPath: String = ""
            get() {
                // The path is cached after the first read. This matters because, once copyFile has
                // written there, a fresh computation would find the file existing and add a
                // timestamp, naming a different file.
                if (field.isEmpty()) {
                    field = getTargetPathAutoRename(path)
                }
                return field
            }

        fun getSourceName(): String {
            return FileUtils.getFileName(path)
        }

        /**
         * For example, a source ".../notes.pdf" maps to "<dir>/notes.pdf". A source "lesson" with
         * type application/pdf maps to "<dir>/lesson.pdf". An unlisted type yields "<dir>/lesson."
         * with a bare dot.
         */
        private fun getTargetPathAutoRename(path: String): String {
            val dir = DirManager.getResourceAddPath()
            val path1 = dir + File.separator
            var name = FileUtils.getFileNameNoExtension(path)
            var ext = ".${FileUtils.getFileExtension(path)}"
            if (FileUtils.getFileExtension(path).isEmpty()) {
                ext = ".${getFileExt(mineType)}"
            }
            // Only one collision check is made; the suffix is an underscore plus the time down to
            // the second, so it is not rechecked.
            if (FileUtils.isFileExists("${path1}${name}${ext}")) {
                name += TimeUtils.getNowString("_yyMMddHHmmss")
            }
            return "${path1}${name}${ext}"
        }
    }

    /**
     * Runs on the IO dispatcher and returns false when the content Uri cannot be opened; otherwise
     * it returns whatever the FileUtils write or copy reports. Reading targetPath here fixes the
     * destination name.
     */
    suspend fun copyFile(parseResult: UriParseResult): Boolean {
        return withContext(Dispatchers.IO) {
            if (parseResult.copyFromStream) {
                val fileDescriptor =
                    Utils.getApp().contentResolver?.openFileDescriptor(parseResult.uri, "r")
                        ?: return@withContext false
                // use closes the descriptor after the stream has been written, including when the
                // write throws.
                fileDescriptor.use {
                    FileUtils.writeFileFromIS(
                        File(parseResult.targetPath),
                        FileInputStream(it.fileDescriptor)
                    )
                }
            } else {
                FileUtils.copyFile(
                    parseResult.path,
                    parseResult.targetPath
                )
            }
        }
    }

    /**
     * Maps the Intent MIME type to an extension for files whose name has none; any type not listed
     * gives an empty string.
     */
    private fun getFileExt(type: String): String {
        return when (type) {
            "application/pdf" -> "pdf"
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> "pptx"
            "application/vnd.ms-powerpoint" -> "ppt"
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "docx"
            "application/vnd.ms-excel" -> "xls"
            "application/msword" -> "doc"
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "xlsx"
            "text/plain" -> "txt"
            "audio/mpeg" -> "mp3"
            "audio/mp4a-latm" -> "m4a"
            "audio/x-wav" -> "wav"
            "audio/x-ms-wma" -> "wma"
            "audio/x-aac" -> "aac"
            "video/mp4" -> "mp4"
            "video/quicktime" -> "mov"
            "video/x-msvideo" -> "avi"
            "audio/x-ms-wmv" -> "wmv"
            "video/mpeg" -> "mpg"
            "image/jpeg" -> "jpg"
            "image/gif" -> "gif"
            "image/png" -> "png"
            "image/bmp" -> "bmp"
            else -> ""
        }
    }

    /**
     * Returns null without inserting when the file is missing. Otherwise it stores size, creation
     * time and MD5 of the file as it is now and returns the inserted entity.
     */
    suspend fun saveResourceToDb(
        path: String,
        name: String,
        parentId: String = "",
        parentPath: String = "",
        bookBean: String = "",
        appType: Int = 0
    ): PPTResource? {
        return withContext(Dispatchers.IO) {
            val file = File(path)
            if (!FileUtils.isFileExists(path)) return@withContext null
            //保存到库
            val resource = PPTResource()
            resource.title = name
            resource.path = file.absolutePath
            resource.size = file.length()
            resource.createTime = System.currentTimeMillis()
            resource.hasDelete = false
            resource.md5 = FileUtils.getFileMD5ToString(resource.path)
            resource.parentId = parentId
            resource.parentPath = parentPath
            resource.bookBean = bookBean
            resource.appType = appType
            DbUtils.db.pptResourceDao().insert(resource)
            LogUtils.eTag("ResourceUpload path", path)
            // The launch is a child of the withContext scope, so this method does not return until
            // the event has been posted on the main thread.
            launch(Dispatchers.Main) {
                //通知资源已添加
                EventBus.getDefault().post(ResourceAddEvent(1, "FROM_TEACH"))
            }
            return@withContext resource
        }
    }

    /**
     * Like saveResourceToDb, but it writes a ClassRecord. The title drops the extension from name,
     * the duration is stored as text, and the id and creation time are separate reads of the
     * current millisecond clock.
     */
    suspend fun saveVideoToDb(
        path: String,
        name: String,
        parentId: String = "",
        parentPath: String = "",
        bookBean: String = "",
        appType: Int = 0
    ): ClassRecord? {
        return withContext(Dispatchers.IO) {
            if (!FileUtils.isFileExists(path)) return@withContext null
            //保存到库
            val resource = ClassRecord()
            resource.title = FileUtils.getFileNameNoExtension(name)
            resource.totalTime = "${FileUtils.getVideoTime(path)}"
            resource.path = path
            resource.id = "${System.currentTimeMillis()}"
            resource.createTime = "${System.currentTimeMillis()}"
            resource.size = FileUtils.getFileLength(path)
            resource.md5 = FileUtils.getFileMD5ToString(path)
            resource.parentId = parentId
            resource.parentPath = parentPath
            resource.bookBean = bookBean
            resource.appType = appType
            DbUtils.db.classRecordDao().insert(resource)
            // The event source tag differs from the other save path, so listeners can tell a video
            // record from a general resource.
            launch(Dispatchers.Main) {
                //通知资源已添加
                EventBus.getDefault().post(ResourceAddEvent(1, "FROM_MICRO"))
            }
            return@withContext resource
        }
    }
}
