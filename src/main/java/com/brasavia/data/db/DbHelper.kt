/*
 * Keeps the class-note table in step with image files under the shared Pictures folder.
 * getSystemPhotos finds a user's captures through MediaStore. synPicInfo and sysOldInfo instead
 * walk the folder tree with listAllFilesInDirectory and isImageFile. synPicInfo inserts rows for
 * the user's files that have no row yet. sysOldInfo moves each image that ClassNoteTask.getDbText
 * accepts to the path savePicPath gives and records it there. Both write through DbManager.db.
 */
package com.brasavia.data.db

import android.content.ContentResolver
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.collection.ArrayMap
import com.brasavia.data.task.ClassNoteTask
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import java.io.File

object DbHelper {

    private const val TAG = "DbHelper"

    val picPath = Environment.getExternalStorageDirectory().toString() + "/Pictures"
    val screenCapturePath = picPath + "/screenCapture"

    val saveCapturePath = picPath + "/saveCapture"

    /**
     * Lists MediaStore images whose path contains "/screenCapture/<userId>/", newest modified
     * first. If the provider returns no cursor, the result is empty.
     */
    fun getSystemPhotos(userId: String): List<String>{
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED)
        // On Android 10 and later a fifth placeholder excludes rows whose RELATIVE_PATH contains
        // "/trash/". The argument arrays below must keep one value per "?": five in that case,
        // four otherwise.
        val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ("(" + MediaStore.Images.Media.MIME_TYPE + " = ? or " + MediaStore.Images.Media.MIME_TYPE + " = ? or " + MediaStore.Images
                    .Media.MIME_TYPE + " = ? or " + MediaStore.Images.Media.MIME_TYPE + " = ? ) AND " +
                    MediaStore.Images.Media.RELATIVE_PATH + " NOT LIKE ?")

        }else {
            ("(" + MediaStore.Images.Media.MIME_TYPE + " = ? or " + MediaStore.Images.Media.MIME_TYPE + " = ? or " + MediaStore.Images
                    .Media.MIME_TYPE + " = ? or " + MediaStore.Images.Media.MIME_TYPE + " = ? )")
        }

        val selectionArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf("image/jpeg", "image/png", "image/bmp", "image/jpg", "%/trash/%")

        }else {
            arrayOf("image/jpeg", "image/png", "image/bmp", "image/jpg")
        }

        val contentResolver: ContentResolver = Utils.getApp().contentResolver
        //执行查询
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            MediaStore.Images.Media.DATE_MODIFIED +"  desc")
        val list = ArrayList<String>()
        // The trailing slash ties the match to one user folder. For userId "42",
        // ".../Pictures/screenCapture/42/a.png" is kept but ".../screenCapture/420/a.png" is not.
        val screenCaptureDirPath = "/screenCapture/$userId/"

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val ind1 = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val displayName = cursor.getString(ind1) ?: ""
                val ind2 = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val path = cursor.getString(ind2) ?: ""
                val ind3 = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                val dateTime = cursor.getString(ind3) ?: "0"
                LogUtils.vTag(TAG, "$displayName -- $path -- $dateTime")
                if (path.isNotEmpty() && path.indexOf(screenCaptureDirPath) > -1) {
                    list.add(path)
                }
            }
            cursor.close()
        }
        LogUtils.iTag(TAG, "获取图片路径为:", list.toJson())
        return list
    }

    /**
     * Uses the same per-user filter as getSystemPhotos but reads the file system by walking
     * picPath, so it works whether or not MediaStore has indexed the files.
     */
    private fun getPhoto(userId: String):List<String>{
        val picList = listAllFilesInDirectory(picPath)
        val screenCaptureDirPath = "/screenCapture/$userId/"
        val list = picList.filter { it.indexOf(screenCaptureDirPath) > -1 }.filter {
            isImageFile(it)
        }
        return list
    }
    suspend fun synPicInfo(userId: String){
        val classNoteModels = DbManager.db.downloadDao().findAllByUserId(userId)
        // Rows arrive oldest first, so when two rows share a path the newer one ends up in the
        // map. Rows with a null path are left out and cannot block a file.
        val map = ArrayMap<String, ClassNoteModel2>()
        for (classNoteModel in classNoteModels) {
            val path = classNoteModel.path
            if (path != null) {
                map[path] = classNoteModel
            }
        }
        val filterPhotos = getPhoto(userId)
        // A file is added only if none of this user's rows has that exact path and the file still
        // exists when checked. A null from getDbText skips the file.
        filterPhotos.forEach { photo ->
            if (!map.containsKey(photo) && FileUtils.isFileExists(photo)) {
                val dbText = ClassNoteTask.getDbText(photo)
                if (dbText != null) {
                    LogUtils.iTag(TAG, "synPicInfo 新增图片：" + dbText.path)
                    DbManager.db.downloadDao().insert(dbText)
                }
            }
        }
    }
    /**
     * Depth-first walk that appends each regular file's absolute path into one shared accumulator
     * and returns it. A missing path, a non-directory or a folder whose listFiles() gives null
     * adds nothing.
     */
    private fun listAllFilesInDirectory(directoryPath: String, files: MutableList<String> = mutableListOf()): MutableList<String> {
        val directory = File(directoryPath)

        // 检查目录是否存在且是一个目录
        if (directory.exists() && directory.isDirectory) {
            // 获取目录下的所有文件
            val filesInDirectory = directory.listFiles()

            filesInDirectory?.forEach { file ->
                if (file.isFile) {
                    // 如果是文件，添加到结果列表中
                    files.add(file.absolutePath)
                } else if (file.isDirectory) {
                    // 如果是目录，递归调用方法
                    listAllFilesInDirectory(file.absolutePath, files)
                }
            }
        }

        return files
    }
    private fun isImageFile(filePath: String): Boolean {
        val imageExtensions = arrayOf(".jpg", ".jpeg", ".png", ".gif", ".bmp")
        for (extension in imageExtensions) {
            // Matching is by substring in the lowercased path, so "IMG_1.JPG" counts as an image
            // and the extension need not be at the end.
            if (filePath.lowercase().indexOf(extension) > -1) {
                return true
            }
        }
        return false
    }
    suspend fun sysOldInfo(){
        if (!FileUtils.isFileExists(screenCapturePath)) {
            return
        }
        // The whole Pictures tree is scanned, not only screenCapture, so images elsewhere also go
        // through getDbText.
        val picList = listAllFilesInDirectory(picPath)
        val filterPhotos = picList.filter {
            isImageFile(it)
        }

        var allMoved = true
        filterPhotos.forEach { photo ->
            val dbText = ClassNoteTask.getDbText(photo)
            if (dbText != null) {
                // For example ".../Pictures/screenCapture/42/a.png" becomes
                // ".../Pictures/saveCapture/42/a.png". If the move fails, no row is written and
                // the folder is kept.
                val toPath = savePicPath(photo)
                if (!FileUtils.moveFile(photo, toPath)) {
                    allMoved = false
                    return@forEach
                }
                dbText.path = toPath
                DbManager.db.downloadDao().insert(dbText)
            } else if (savePicPath(photo) != photo) {
                allMoved = false
            }
        }
        // This runs only when every capture image was moved, so no image in screenCapture is lost.
        if (allMoved) {
            FileUtils.deleteDir(screenCapturePath)
        }
    }

    /**
     * Every occurrence is rewritten. A path without the segment comes back unchanged, which
     * sysOldInfo uses to tell files outside screenCapture.
     */
    private fun savePicPath(oldPath: String): String {
        return oldPath.replace("Pictures/screenCapture/", "Pictures/saveCapture/")
    }

    private fun getProviderInfo() {
         val folderPath: String =
             Environment.getExternalStorageDirectory().toString() + "/datedu/db/"
        val databaseFile = File(folderPath, "classNote.db");

        if (FileUtils.isFileExists(databaseFile)) {
            Utils.getApp()
            val fileUri =
                Uri.fromFile(databaseFile)
            LogUtils.iTag(TAG, "getProviderInfo uri", fileUri.toString())
            val db = SQLiteDatabase.openDatabase(
                databaseFile.path, null, SQLiteDatabase.OPEN_READONLY)

            val cursor = db.query("CLASS_NOTE_MODEL", null, null, null, null, null, null)
            if (cursor != null) {
                LogUtils.iTag(TAG,"getProviderInfo","cursor not null")
                while (cursor.moveToNext()) {
                   
                    LogUtils.iTag(TAG,"getProviderInfo PATH", cursor.getString(cursor.getColumnIndex("PATH")));
                    LogUtils.iTag(TAG,"getProviderInfo _id", cursor.getString(cursor.getColumnIndex("_id")));
                    LogUtils.iTag(TAG,"getProviderInfo TEACH_NAME", cursor.getString(cursor.getColumnIndex("TEACH_NAME")));
                }
                cursor.close();
            }else{
                LogUtils.iTag(TAG,"getProviderInfo","cursor null");
            }
        }
    }
}
