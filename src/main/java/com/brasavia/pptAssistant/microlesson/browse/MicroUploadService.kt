/*
 * Uploads a recorded lesson video to OSS and then registers it with the server, recording each
 * stage in the local database so the upload list can show it. startUpload packs the HomeWorkLesson
 * into an intent, and onHandleIntent picks the first step from its uploadState. upload stores a
 * pending row and a placeholder MicroLesson, sends the file, and calls save when the send
 * succeeds. Any failure leaves the row marked "oss_fail" or "http_fail", so a later start can
 * resume from that step.
 */
package com.brasavia.pptAssistant.microlesson.browse

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.brasavia.common.data.entities.HomeWorkLesson
import com.brasavia.common.data.entities.MicroLesson
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.DbUtils
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.microlesson.browse.model.MicroSaveLesson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.TimeUtils

class MicroUploadService : IntentService("MicroUploadService") {

    companion object {
        const val RECORD_LESSON = "RECORD_LESSON"

        @JvmStatic
        fun startUpload(context: Context, lesson: HomeWorkLesson) {
            val intent = Intent(context, MicroUploadService::class.java)
            intent.putExtra(RECORD_LESSON, lesson)
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or a missing extra gives null, so the let block is skipped and nothing
        // happens.
        val lesson: HomeWorkLesson? = intent?.getParcelableExtra(RECORD_LESSON)
        lesson?.let { it ->
            if (it.uploadState == "http_fail") {
                save(it)
            } else {
                upload(it)
            }
        }
    }

    private fun upload(item: HomeWorkLesson) {
        // An empty key is built from today's date, the school id, the uid and the md5. A non-empty
        // key is kept, so a retry reuses the key from the first attempt.
        item.microCourseUrl = if (item.microCourseUrl.isEmpty()) {
            "aliba/resources/${TimeUtils.getNowString("yyyy/MM/dd")}/${UserHelper.getSchoolId()}/${item.uid}/${item.md5}/android.mp4"
        } else {
            item.microCourseUrl
        }

        item.uploadState = "upload"
        DbUtils.db.homeWorkLessonDao().insert(item)
        // The placeholder MicroLesson uses the local id and the current time until save replaces
        // it with the server's values.
        DbUtils.db.microLessonDao().insert(
            MicroLesson(
                item.id, item.microCourseUrl,
                TimeUtils.getNowString("yyyy-MM-dd HH:mm"), item.title, item.duration.toInt(),
                item.fileSize, item.stuId, item.stuName, item.cardQuestionId,
                item.targetType.toInt()
            )
        )
        OssHelper.upload(item.microCourseUrl, item.path, listener = object : OssResultListener {

            override fun onSuccess() {
                save(item)
            }

            override fun onFailure(msg: String) {
                // If the local file is gone the upload cannot be retried, so both rows are
                // removed. Otherwise the row is only marked as failed.
                if (FileUtils.isFileExists(item.path)) {
                    item.uploadState = "oss_fail"
                    DbUtils.db.homeWorkLessonDao().update(item)
                } else {
                    DbUtils.db.homeWorkLessonDao().delete(item)
                    DbUtils.db.microLessonDao().deleteById(item.id)
                }
            }

            override fun onProgress(progress: Float) {
                // Each progress callback rewrites the row so the upload list can show it.
                // MicroUploadAdapter treats this value as a fraction of 1.
                item.progress = progress
                DbUtils.db.homeWorkLessonDao().update(item)
            }
        })
    }


    private fun save(item: HomeWorkLesson) {
        val url = WebPath.saveHomeWorkMicroCourse()
        // questionName is cut to its first 50 characters before it is sent. The other fields are
        // sent as they are.
        MkHttp
            .postForm(url)
            .add("teaId", item.teaId)
            .add("teaName", item.teaName)
            .add("workId", item.workId)
            .add("stuId", item.stuId)
            .add("stuName", item.stuName)
            .add("cardQuestionLevel", item.cardQuestionLevel)
            .add("cardQuestionId", item.cardQuestionId)
            .add("questionId", item.questionId)
            .add("questionName", if (item.questionName.length > 50) item.questionName.substring(0, 50) else item.questionName)
            .add("type", item.type)
            .add("title", item.title)
            .add("microCourseUrl", item.microCourseUrl)
            .add("duration", item.duration)
            .add("fileSize", item.fileSize.toString())
            .add("targetType", item.targetType)
            .asResponse(MicroSaveLesson::class.java)
            .subscribe({
                // On success the pending row and the placeholder are replaced by a MicroLesson
                // that carries the server's id and createTime.
                DbUtils.db.homeWorkLessonDao().delete(item)
                DbUtils.db.microLessonDao().deleteById(item.id)
                DbUtils.db.microLessonDao().insert(
                    MicroLesson(
                        it.id, item.microCourseUrl,
                        it.createTime, item.title, item.duration.toInt(),
                        item.fileSize, item.stuId, item.stuName,
                        item.cardQuestionId, item.targetType.toInt()
                    )
                )
            }, {
                // Marking the row "http_fail" lets onHandleIntent skip the upload and repeat only
                // this request.
                item.uploadState = "http_fail"
                DbUtils.db.homeWorkLessonDao().update(item)
            })
    }
}
