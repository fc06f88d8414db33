/*
 * Builds relative object-storage keys for homework files, photo-search images and log archives by
 * appending fixed prefixes, date parts read from the current clock, and a new UUID or the user's
 * id or real name. The getters are computed properties, so each read builds a new path and the
 * UUID-based keys differ on every call.
 */
package com.brasavia.common.oss

import com.brasavia.common.user.tchuser.UserHelper
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @description oss路径管理
 **/
object OssPathManager {
    /**
     * 获取作业上传oss相对路径 一般作为参数告诉oss服务器
     * homework/2019/06/12/ABCDEFG（UUID）/ABCDEFG（UUID）.hjc
     * 2019——>年
     * 06——>月
     * 12——>日
     */
    fun getHomeworkUploadResUrl(filePath: String): String {
        // One UUID is used twice, as the folder name and the file name, so each resource sits
        // alone in its own folder.
        val uuid = StringUtils.getUUID()
        val sb = StringBuilder()
        sb.append("homework/")
        sb.append(TimeUtils.getNowString("yyyy/MM/dd"))
        sb.append("/")
        sb.append(uuid)
        sb.append("/")
        sb.append(uuid) //存放资源名称为uuid
        sb.append(".")
        //资源后缀通过文件路径获取
        val ext = FileUtils.getFileExtension(filePath)
        // The extension comes from the source path: "/sdcard/a.hjc" gives "hjc", and the key ends
        // in "<uuid>/<uuid>.hjc".
        sb.append(ext)
        return sb.toString()
    }

    /**
     * 获取拍照搜题oss相对路径 一般作为参数告诉oss服务器
     * format: homework/ocrquesimg/yyyy/MM/dd/userId/android_uuid.jpg
     */
    val homeworkPhotoSearchUrl: String
        get() {
            val uuid = StringUtils.getUUID()
            val sb = StringBuilder()
            sb.append("homework/")
            sb.append("ocrquesimg/")
            sb.append(TimeUtils.getNowString("yyyy/MM/dd"))
            sb.append("/")
            // The user id gives each user a separate folder under the day.
            sb.append(UserHelper.getUserId())
            sb.append("/android_")
            sb.append(uuid) //存放资源名称为uuid
            sb.append(".jpg")
            return sb.toString()
        }

    /**
     * 获取日志上传oss相对路径 一般作为参数告诉oss服务器
     * format:Android/Log/包名/年/月-日/真实姓名+MM-dd HH-mm-ss SSS .zip
     */
    val logUploadUrl: String
        get() {
            val date = Date(System.currentTimeMillis())
            // The pattern ends in a space, so a formatted value such as "06-12 14:03:05.123 "
            // carries that space into the file name.
            val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS ")
            val ossName = simpleDateFormat.format(date)
            // The first five characters are the month and day, such as "06-12", used as the folder
            // below the year.
            val errId = ossName.substring(0, 5)
            val sb = StringBuilder()
            sb.append("Android/Log/")
            sb.append(AppUtils.getAppPackageName())
            sb.append("/")
            val nowString = TimeUtils.getNowString("yyyy-MM-dd")
            // Only the year is kept from this second clock read: "2019-06-12" gives "2019".
            val yearsString = nowString.substring(0, 4)
            sb.append(yearsString)
            sb.append("/")
            sb.append(errId)
            sb.append("/")
            sb.append(UserHelper.getRealname())
            // Colons become dashes and dots become spaces, so "06-12 14:03:05.123 " turns into
            // "06-12 14-03-05 123 ". The key ends in "<realname>06-12 14-03-05 123 .zip", with
            // nothing between the name and the time.
            sb.append(ossName.replace(":", "-").replace(".", " ")).append(".zip")
            return sb.toString()
        }

    /**
     * 新版本日志上传路径
     */
    val logUploadUrl2: String
        get() {
            val sb = StringBuilder()
            sb.append("Android/Log/")
            sb.append(AppUtils.getAppPackageName())
            sb.append("/")
            // A single clock read gives both the year folder and the month-day folder, such as
            // "2019/06-12".
            sb.append(TimeUtils.getNowString("yyyy/MM-dd"))
            sb.append("/")
            sb.append(UserHelper.getRealname())
            // The file name is the real name followed directly by the time, such as
            // "<name>14-03-05-123.zip".
            sb.append(TimeUtils.getNowString("HH-mm-ss-SSS")).append(".zip")
            return sb.toString()
        }
}
