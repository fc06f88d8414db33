/*
 * Saves classroom screenshots and shared question images as class notes for the current user. Each
 * public entry point first asks for storage read and write permission. It then runs a coroutine
 * that passes a bitmap, or a file downloaded with Glide, to a private save routine tagged with a
 * numeric source. That routine drops calls that come too fast from the same source and hashes the
 * image. It writes the file and records it through ClassNoteTask only when no note with that MD5
 * exists for the user. Otherwise it looks up the existing download record and only logs it.
 */
package com.brasavia.classroom.common.utils

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.FileMd5
import com.brasavia.data.db.DbHelper
import com.brasavia.data.db.DbManager
import com.brasavia.data.task.ClassNoteTask
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import java.io.File

object SaveClassNoteHelper {

    private const val TAG = "SaveClassNoteHelper"

    /**
     * 保存广播屏幕截屏图片到课堂笔记
     */
    @JvmStatic
    fun saveBroadcastScreenShotToNote(bitmap: Bitmap, path: String) {
        // The save runs only after both storage permissions are granted; if they are denied, a
        // toast is shown and nothing is written.
        PermissionUtils.request({
            // The work goes into a coroutine because saveBitmapToNote is suspend and does hashing,
            // disk and database work.
            Coroutine.async {
                //保存图片
                saveBitmapToNote(bitmap, path, 4)
            }
        }, { ToastUtil.showToast("未获取读写权限。") }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 随堂提问截屏
     */
    @JvmStatic
    fun saveQuesScreenShutToNote(bitmap: Bitmap, path: String) {
        PermissionUtils.request({
            Coroutine.async {
                //保存图片
                saveBitmapToNote(bitmap, path, 2)
            }
        }, { ToastUtil.showToast("未获取读写权限。") }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 随堂提问随堂分享
     */
    @JvmStatic
    fun saveShareQuesToNote(picUrl: String, newPath: String) {
        PermissionUtils.request({
            Coroutine.async {
                // submit().get() blocks this coroutine until Glide has the image as a local file;
                // if loading fails, it throws here and saveFileToNote is never called.
                val file = Glide.with(Utils.getApp()).asFile().load(picUrl).submit().get()
                // The file Glide downloaded is copied to newPath; the URL itself is not stored.
                saveFileToNote(file, newPath, 1)
            }
        }, { ToastUtil.showToast("未获取读写权限。") }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }


    private suspend fun saveBitmapToNote(
        bitmap: Bitmap, path: String, source: Int
    ) {
        // The debounce key is the source number as text, so each source is throttled on its own. A
        // repeated save from the same source inside the DebounceUtils window ends here with only a
        // log line.
        if (!DebounceUtils.isValid("$source")) {
            LogUtils.iTag("SaveClassNoteHelper", ClassNoteTask.getSourceName(source) + " 保存课堂笔记过于频繁，过滤")
            return
        }
        // 先获取图片md5
        val currentMD5 = FileMd5.getBitmapMD5(bitmap)?.uppercase() ?: return
        // 检查是否已存在
        if (!ClassNoteTask.checkFileAndMD5Exist(currentMD5, UserInfoHelper.getUserId())) {
            // 不在则保存文件，并新增到DB
            val result = BitmapUtils.saveFile(bitmap, path, recycle = true)
            // Reached only when no note with this uppercased MD5 exists for the user; a null hash
            // just before ends the call with no toast. The bitmap is saved with recycle = true, so
            // the caller should not reuse it afterwards.
            if (result) {
                LogUtils.iTag(
                    "SaveClassNoteHelper", ClassNoteTask.getSourceName(source) + " 保存图片成功 path = $path"
                )
                // The database row is added only after the file write succeeds, so this call never
                // records a path it failed to write.
                saveToDb(path, source)
                ToastUtil.success("截图已保存至课堂笔记", 0)
            } else {
                ToastUtil.error("截图保存失败", 0)
                LogUtils.eTag(
                    "SaveClassNoteHelper", ClassNoteTask.getSourceName(source) + " 保存失败 bitmap保存失败"
                )
            }
        } else {
            // The duplicate path writes nothing; the existing record is fetched only so it can be
            // logged.
            val localModel = DbManager.db.downloadDao().findByMd5(currentMD5, UserInfoHelper.getUserId())
            LogUtils.iTag(
                "SaveClassNoteHelper", ClassNoteTask.getSourceName(source) + " 保存课堂笔记 md5一致且文件已存在 localModel = $localModel"
            )
            ToastUtil.success("截图已存在", 0)
        }
    }

    /**
     * name 为空时直接返回 imgPath，否则拼接到图片目录下
     */
    private fun getRealPath(imgPath: String, name: String): String {
        return if (name.isEmpty()) imgPath else DbHelper.picPath + imgPath + "/" + name
    }

    private fun saveFile(bitmap: Bitmap, imgPath: String, name: String): Boolean {
        return if (name.isEmpty()) {
            BitmapUtils.saveFile(bitmap, imgPath, recycle = true)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = Utils.getApp().contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + imgPath
                        )
                    }
                }

                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                if (uri != null) {
                    val outputStream = resolver.openOutputStream(uri)
                    outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } else {
                    false
                }
            } else {
                BitmapUtils.saveFile(bitmap, DbHelper.saveCapturePath + imgPath + "/" + name, recycle = true)
            }
        }
    }


    private suspend fun saveFileToNote(
        file: File,
        path: String, source: Int
    ) {
        // Shared images use an explicit 5000 ms window and, unlike bitmap saves, tell the user
        // with a toast when a save is throttled.
        if (!(DebounceUtils.isValid("$source", 5000))) {
            ToastUtil.showToast("截图过于频繁，请稍后再试！")
            LogUtils.iTag("SaveClassNoteHelper", ClassNoteTask.getSourceName(source) + " 保存课堂笔记过于频繁，过滤")
            return
        }
        // 先获取文件md5
        val currentMD5 = FileMd5.getFileMD5String(file.path).uppercase()
        // 检查是否已存在
        if (!ClassNoteTask.checkFileAndMD5Exist(currentMD5, UserInfoHelper.getUserId())) {
            // 不在则保存文件，并新增到DB
            val result = FileUtils.copyFile(file, File(path))
            // Unlike saveBitmapToNote, this routine shows no toast on success, copy failure or
            // duplicate; each outcome reaches only the log.
            if (result) {
                // The success line is logged after ClassNoteTask.save returns, so it follows the
                // database insert.
                saveToDb(path, source)
                LogUtils.iTag(
                    "SaveClassNoteHelper", ClassNoteTask.getSourceName(source) + " 保存图片成功 path = $path"
                )
            } else {
                LogUtils.eTag(
                    "SaveClassNoteHelper",
                    ClassNoteTask.getSourceName(source) + " 保存失败 文件copy失败"
                )
                return
            }
        } else {
            // Same duplicate handling as for bitmaps: the copy is skipped and the matching record
            // is only logged.
            val localModel = DbManager.db.downloadDao().findByMd5(currentMD5, UserInfoHelper.getUserId())
            LogUtils.iTag(
                "SaveClassNoteHelper",
                ClassNoteTask.getSourceName(source) + " 保存课堂笔记 md5一致且文件已存在 localModel = $localModel"
            )
        }
    }


    /**
     * Stores path, user id, source and the subject and teacher fields of ClsConnectManger.
     * getInstance() is read again for each field at the moment of saving, so the values come from
     * whatever session is current then, not from when the capture was taken.
     */
    private suspend fun saveToDb(path: String, source: Int, name: String = "") {
        ClassNoteTask.save(
            path, UserInfoHelper.getUserId(), source, 1,
            ClsConnectManger.getInstance().subjectId,
            ClsConnectManger.getInstance().subjectName,
            ClsConnectManger.getInstance().teaId,
            ClsConnectManger.getInstance().teaName
        )
    }
}
