/*
 * Packages a student's pen strokes into a zip, uploads it and then reports the submission, while
 * keeping dot state in process-wide companion fields. correct() writes each paper's dotPath as
 * JSON to its own temp file and zips the files. It uploads the zip under a path built from the
 * date, school, student, role and the zip's MD5, and sends the work message only after the upload
 * returns without throwing. The companion flows and LiveData outlive any single ViewModel, so the
 * clear functions must be called to drop one student's data before the next.
 */
package com.drabelia.paperpen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.UserUtils
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.utils.ZipUtils
import com.drabelia.paperpen.api.PaperPenAPI
import com.drabelia.paperpen.model.CorrectStudent
import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.model.PenDataModel
import com.tqltech.tqlpencomm.bean.Dot
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class PenCorrectVM : ViewModel() {
    //当前使用的纸张对象
    var currentPaper: Paper? = null
    /**
     * Sent as the duration only when the app is not in teacher mode; teachers send null instead.
     */
    var hwDuration: Int = 0
    /**
     * Sent unchanged for students; teacher submissions always send 0 regardless of this value.
     */
    var uploadType: Int = 1

    fun clearPaperInfo() {
        //清除数据
        currentPaper = null
        // Clears the companion's shared replay cache, so every holder of this flow loses the
        // buffered dots, not just this instance.
        PenCorrectVM.realTimeDotFlow.resetReplayCache()
    }

    /**
     * If the upload throws, the exception leaves this function after the zip is deleted and no
     * work message is sent.
     */
    suspend fun correct(penOneData: PenDataModel, progress: ((Float) -> Unit)? = null) {
        val stuInfo = penOneData.student
        withContext(Dispatchers.IO) {
            // 准备待上传的文件列表
            val correctPaper = penOneData.papers
            val fileList = mutableListOf<File>()

            correctPaper.forEach {
                val paperCode = it.key
                val paper = it.value
                // Each call makes a fresh UUID directory, so two paper codes ending in the same
                // suffix cannot overwrite each other's JSON before zipping.
                val paperFile = getTempCorrectPaperFile(paperCode)
                paperFile.writeText(paper.dotPath.toJson())
                fileList.add(paperFile)
            }
            val zipFile = File.createTempFile("dotPath", ".zip")
            ZipUtils.zipFiles(fileList, zipFile)
            // The JSON files are removed once zipped; only the zip is kept until the upload ends.
            fileList.forEach {
                it.delete()
            }
            // The MD5 in the object name means identical stroke data from the same student, day
            // and role maps to the same upload path.
            val zipFileMd5 = FileUtils.getFileMD5ToString(zipFile)
            val filePath =
                "homework/penPaper/note/${TimeUtils.getNowString("yyyy/MM/dd/")}${UserUtils.getSchoolId()}/${penOneData.student.userId}/${if (AppInfoHelper.isTeacher()) "correct" else "answer"}_${zipFileMd5}.zip"
            try {
                OssHelper.toUpload(
                    filePath,
                    zipFile.absolutePath,
                    scope = this
                ) { progressNum ->
                    withContext(Dispatchers.Main) {
                        // The upload's progress value is scaled by 100 before it reaches the
                        // caller, so 0.42 becomes 42; the callback runs on the main thread.
                        progress?.invoke(progressNum * 100)
                    }
                }
                withContext(Dispatchers.Main) {
                    progress?.invoke(100f)
                }
            } finally {
                // Runs whether the upload succeeds or throws, so the temp zip never outlives this
                // call.
                zipFile.delete()
            }

            // 发送作答消息
            val paperInfo = penOneData.papers.values.map {
                // One entry per paper, in the same order as pageNumberList below, since both
                // iterate papers.values.
                mapOf(
                    "codeKey" to it.codeKey,
                    "imageUrl" to it.imageUrl,
                    "pageNumber" to it.pageNumber
                )
            }
            val userId = if (AppInfoHelper.isTeacher()) UserUtils.getUserId() else null
            val userAll = stuInfo.userId
            val classId = stuInfo.classId
            val paperInfoStr = GsonUtil.jsonCreate(paperInfo)
            val relationId = penOneData.relationId
            val bookId = penOneData.bookId
            val pageNumberList = penOneData.papers.values.map { it.pageIndex }
            val duration = if (AppInfoHelper.isTeacher()) null else hwDuration
            val uploadTypeCommit = if (AppInfoHelper.isTeacher()) 0 else uploadType
            val relationType = penOneData.relationType
            PaperPenAPI.sendPenPaperWorkMessage(
                userId,
                userAll,
                classId,
                filePath,
                paperInfoStr,
                relationId,
                bookId,
                pageNumberList,
                hwDuration = duration,
                uploadType = uploadTypeCommit,
                relationType = relationType
            )
        }
    }

    /**
     * For paperCode "x_y_42" the file is named "42.json"; a code with no underscore keeps its
     * whole text as the name.
     */
    private fun getTempCorrectPaperFile(paperCode: String): File {
        val fileName = paperCode.split("_").lastOrNull() ?: "paper"
        val filePath =
            "${Utils.getApp().cacheDir.absolutePath}/paper_pen/correct/${StringUtils.getUUID()}/${fileName}.json"
        // Ensures the parent directories exist and no stale file remains before writeText fills
        // it.
        FileUtils.createFileByDeleteOldFile(filePath)
        return File(filePath)
    }


    //重置已保存的数据
    companion object {
        /**
         * With an unbounded replay buffer every emitted dot is kept and replayed to late
         * collectors until resetReplayCache is called.
         */
        val realTimeDotFlow = MutableSharedFlow<Dot>(replay = Int.MAX_VALUE)
        val stuDotLiveData = MutableLiveData<Dot?>()
        val penOneData = MutableLiveData<PenDataModel?>()
        var paperpenCorrected: MutableLiveData<Boolean> = MutableLiveData(false)

        fun clearDotData() {
            // Reads penOneData before it is nulled below; reversing the order would skip removing
            // the stored papers.
            penOneData.value?.papers?.keys?.forEach {
                PaperPenVM.removePaper(
                    it,
                    UserUtils.getUserId(),
                    penOneData.value?.student?.userId,
                    penOneData.value?.student?.classId
                )
            }
            stuDotLiveData.value = null
            penOneData.value = null
            realTimeDotFlow.resetReplayCache()
            PaperPenVM.realTimeDotFlow.resetReplayCache()
            PaperPenVM.currentPaper = null
        }

        /**
         * Unlike clearDotData, this resets only in-memory state and leaves the papers registered
         * through PaperPenVM in place.
         */
        fun clearViewDotData() {
            penOneData.value = null
            PaperPenVM.realTimeDotFlow.resetReplayCache()
            PaperPenVM.currentPaper = null
            realTimeDotFlow.resetReplayCache()
            stuDotLiveData.value = null
        }

        /**
         * Replaces any previous model outright, so papers gathered for an earlier student are
         * dropped from this LiveData.
         */
        fun createOneData(student: CorrectStudent) {
            val value = PenDataModel().apply {
                this.student = student
            }
            penOneData.value = value
        }

    }

}
