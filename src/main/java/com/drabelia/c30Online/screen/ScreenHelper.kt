/*
 * ScreenHelper turns sync commands from the student side, given as JSON, into calls on
 * ScreenManager. Most handlers copy chosen fields into a Gson JsonObject with an "actionType" and
 * a "data" object, add the token from C30Utils, and pass it to sendMessageByUnified; sign-in,
 * discussion, brainstorm, close and page commands call dedicated ScreenManager methods instead.
 * Resource previews take a separate path: they fetch preview data over HTTP with OkGo, record the
 * open-course id and openType in this object's shared fields, then reviewDeal opens
 * ResourcePreviewActivity through the stored context. Handlers read fields with org.json getters,
 * which throw JSONException when a required field is missing or cannot be converted, so a
 * malformed command fails in the handler instead of sending a partial message.
 */
package com.drabelia.c30Online.screen

import android.content.Context
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.c30Online.ext.launchWithCatch
import com.drabelia.c30Online.ext.toJson
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.bean.CellPreviewBean
import com.drabelia.c30Online.screen.util.JSONUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import org.json.JSONObject

object ScreenHelper {
    
    //开课id
    var mOpenCourseId="";
    /**
     * reviewDeal uses only this context to start the preview screen; while it is null, a preview
     * that loads successfully is never shown.
     */
    var context: Context? = null
    /**
     * Records the source of the last preview that loaded successfully: "open" after getCellPreview
     * and "openCR" after getFaceTeachCellPreview. A failed fetch leaves the earlier value
     * unchanged.
     */
    var openType = "open"

    //学生端同步事件
    fun screenCmdHandle(
        result: JSONObject
    ) {
        LogUtils.eTag("screenCmdHandle", result.toJson())
        // get throws if "type" is absent. The value is matched against the string labels by
        // equality, so an unknown type, or a non-string type, matches no branch and is silently
        // ignored.
        when (result.get("type")) {
            //签到
            "signing" -> {
                activeSigning(result)
            }
            //签到结果
            "signed" -> {
                activeSigned(result)
            }
            //关闭资源
            "closeRes" -> {
                ScreenManager.closeResource()
            }
            //设备签到结果
            "signResult" -> {
                activeSignResult(result)
            }
            //开启主题讨论
            "discussing" -> {
                activeDiscussing(result)
            }
            //文档图片讲解翻页
            "control" -> {
                ScreenManager.upOrDown(result.getString("name"))
            }
            "brainStormEnd" -> {
                brainStormEnd(result)
            }
            "vote" -> {
                voteDeal(result)
            }
            "practice" -> {
                practiceDeal(result)
            }
            "qnaireAnalysis" -> {
                qnaireAnalysisDeal(result)
            }
            "questionnaireResult" -> {
                qnaireAnalysisResultDeal(result)
            }
            /**
             * 测验学生作答中
             */
            "question_ing" -> {
                quizStudentAnswer(result)
            }
            "shakeStudents"->{
                shakeStudents(result)
            }
            "shake"->{
                shake(result)
            }
            "examing"->{
                examing(result)
            }
            "examAnalysis"->{
                examAnalysis(result)
            }
        }
    }

    /**
     * Here fromRes goes on the outer object beside actionType. qnaireAnalysisDeal places it inside
     * data instead.
     */
    private fun voteDeal(result: JSONObject){
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","vote")
        var jsonData = JsonObject()
        jsonData.addProperty("voteId",result.getString("voteId"));
        jsonObject.addProperty("fromRes",false)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject);
    }

    /**
     * Copies five fields from the command unchanged and adds the current token. studycount and
     * studentNumber must be readable as ints, otherwise getInt throws before anything is sent.
     */
    private fun examing(result: JSONObject){
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","examing")
        var jsonData = JsonObject()
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"));
        jsonData.addProperty("userId",result.getString("userId"));
        jsonData.addProperty("activityId",result.getString("activityId"));
        jsonData.addProperty("studycount",result.getInt("studycount"));
        jsonData.addProperty("studentNumber",result.getInt("studentNumber"));
        jsonData.addProperty("token",C30Utils.token)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject)
    }

    /**
     * The incoming "num" is forwarded under the same key, and no other counts are copied.
     */
    private fun examAnalysis(result: JSONObject){
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","examAnalysis")
        var jsonData = JsonObject()
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"));
        jsonData.addProperty("userId",result.getString("userId"));
        jsonData.addProperty("activityId",result.getString("activityId"));
        jsonData.addProperty("num",result.getInt("num"));
        jsonData.addProperty("token",C30Utils.token)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject)
    }

    /**
     * 问卷统计
     */
    private fun qnaireAnalysisDeal(result: JSONObject){
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","qnaireAnalysis")
        var jsonData = JsonObject()
        // The incoming "num" is sent out as "page". For example, num 3 becomes page 3.
        // questionnaireResult keeps the name "num".
        jsonData.addProperty("page",result.getInt("num"));
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"));
        jsonData.addProperty("questionnaireId",result.getString("questionnaireId"));
        jsonData.addProperty("token",C30Utils.token)
        // Unlike voteDeal, fromRes is nested inside data here.
        jsonData.addProperty("fromRes",false)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject)
    }

    /**
     * 问卷发起／结束
     */
    private fun qnaireAnalysisResultDeal(result: JSONObject){
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","questionnaireResult")
        var jsonData = JsonObject()
        // The value is forwarded as "num", so the receiver sees a different key than in
        // qnaireAnalysisDeal for the same source field.
        jsonData.addProperty("num",result.getInt("num"));
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"));
        jsonData.addProperty("questionnaireId",result.getString("questionnaireId"));
        jsonData.addProperty("token",C30Utils.token)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject)
    }

    /**
     *定点抽取
     */
    private fun shakeStudents(result: JSONObject){
        // Sends the same four fields plus the token that shake sends. Only the actionType tells
        // the two commands apart.
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","shakeStudents")
        var jsonData = JsonObject()

        jsonData.addProperty("quizId",result.getString("quizId"));
        jsonData.addProperty("page",result.getInt("page"));
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"));
        jsonData.addProperty("userId",result.getString("userId"));
        jsonData.addProperty("token",C30Utils.token)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject)
    }

    private fun shake(result: JSONObject){
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","shake")
        var jsonData = JsonObject()
        jsonData.addProperty("page",result.getInt("page"));
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"));
        jsonData.addProperty("userId",result.getString("userId"));
        jsonData.addProperty("quizId",result.getString("quizId"));
        jsonData.addProperty("token",C30Utils.token)
        jsonObject.add("data",jsonData);
        ScreenManager.sendMessageByUnified(jsonObject)
    }

    //活动资源预览
    fun resourcePreview(result: JSONObject) {
        val cellId=result.getString("cellId");
        val openCourseId=result.getString("openCourseId");
        val courseId=result.getString("courseId");
        // This path needs courseId, and a successful load sets openType to "open".
        getCellPreview(cellId, openCourseId, courseId)
    }

    fun mqttResPreview(result: JSONObject){
        val cellId=result.getString("cellId");
        val openCourseId=result.getString("openCourseId");
        // openCourseId is not part of the request. It is only stored in mOpenCourseId after a
        // successful load, and openType then becomes "openCR".
        getFaceTeachCellPreview(cellId, openCourseId)
    }

    /**
     * 学生回答活动回答过程中
     */
    private fun quizStudentAnswer(result: JSONObject) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("actionType","quizStudentAnswer")

        var jsonData = JsonObject()
        jsonData.addProperty("page",result.getInt("page"))
        jsonData.addProperty("faceTeachId",result.getString("faceTeachId"))
        jsonData.addProperty("quizId",result.getString("quizId"))
        jsonData.addProperty("token",C30Utils.token)
        jsonObject.add("data",jsonData)

        ScreenManager.sendMessageByUnified(jsonObject)
    }

    /**
     * OpenCourse课件活动预览
     * @param cellId 活动id
     * @param openCourseId 开课id
     * @param courseId 课id
     */
    private fun getCellPreview(cellId: String, openCourseId: String, courseId: String) {
        // If no activity is on top, the method returns without a request or a toast.
        val mActivity = ActivityUtils.getTopActivity()
        mActivity?.run {
            // The coroutine only starts the request. Because execute with a callback returns at
            // once, the result arrives later in onSuccess or onError. The second lambda only shows
            // messages for exceptions thrown while the request is being built.
            mActivity.getScopeInContext().launchWithCatch({
                //获取并处理预览数据
                OkGo.get<String>(C30Utils.baseUrl + "/gatewayApi/design/cell/getCellPreview")
                    .headers("token", C30Utils.token)
                    .params("cellId", cellId)
                    .params("openCourseId", openCourseId)
                    .params("courseId", courseId)
                    .tag(this)
                    .execute(object : StringCallback() {
                        override fun onSuccess(response: Response<String>) {
                            val map = JSONUtils.ParseJson(response.body())
                            // The code is compared as the string "200". Any other value, or no
                            // code at all, shows the response's msg as a toast.
                            if (map["code"] == "200") {
                                val info =
                                    GsonUtil.json2Bean(
                                        map["result"],
                                        CellPreviewBean::class.java
                                    )
                                // When the result cannot be turned into a CellPreviewBean, nothing
                                // is shown and no toast appears. The shared fields are written
                                // only on success, and before reviewDeal, so the preview screen
                                // can read them.
                                if (info != null) {
                                    mOpenCourseId = openCourseId;
                                    openType = "open";
                                    LogUtils.iTag("getCellPreview", info.toJson());
                                    reviewDeal(info, cellId)
                                }
                            } else {
                                ToastUtil.showToast(map["msg"])
                            }
                        }

                        // Network and parse failures from OkGo show the exception text itself to
                        // the user.
                        override fun onError(response: Response<String>) {
                            Log.e("error:", response.exception.toString())
                            ToastUtil.showToast(response.exception.toString())
                        }
                    })
            }, {
                ToastUtil.showToast(it.message)
            })
        }
    }

    /**
     * FaceTeach课件活动预览
     * @param cellId 活动id
     * @param openCourseId 开课id
     */
    private fun getFaceTeachCellPreview(cellId: String, openCourseId: String) {
        val mActivity = ActivityUtils.getTopActivity()
        mActivity?.run {
            mActivity.getScopeInContext().launchWithCatch({
                //获取并处理预览数据
                OkGo.get<String>(C30Utils.baseUrl + "/gatewayApi/faceteach/cell/getFaceTeachCellPreview")
                    .headers("token", C30Utils.token)
                    .params("id", cellId)
                    .params("token", C30Utils.token)
                    .tag(this)
                    .execute(object : StringCallback() {
                        override fun onSuccess(response: Response<String>) {
                            val map = JSONUtils.ParseJson(response.body())
                            if (map["code"] == "200") {
                                val info =
                                    GsonUtil.json2Bean(
                                        map["result"],
                                        CellPreviewBean::class.java
                                    )
                                if (info != null) {
                                    mOpenCourseId = openCourseId;
                                    // Marks the preview as coming from the face-teach path. The
                                    // rest of the handling matches getCellPreview.
                                    openType = "openCR";
                                    LogUtils.iTag("getCellPreview", info.toJson());
                                    reviewDeal(info, cellId)
                                }
                            } else {
                                ToastUtil.showToast(map["msg"])
                            }
                        }

                        override fun onError(response: Response<String>) {
                            Log.e("error:", response.exception.toString())
                            ToastUtil.showToast(response.exception.toString())
                        }
                    })
            }, {
                ToastUtil.showToast(it.message)
            })
        }
    }

    /**
     * 预览数据处理
     * @param info 预览数据信息
     * @param cellId 活动id
     */
    public fun reviewDeal(info: CellPreviewBean, cellId: String) {
        // A bean with no preview URLs opens nothing. The activity starts only when context has
        // been set. Because the method is public, it can also be called with a bean loaded
        // elsewhere.
        if (info.previewUrls.isNotEmpty()) {
            context?.run {
                ResourcePreviewActivity.start(this, info, cellId)
            }
        }
    }
    //讨论活动通知
    private fun activeDiscussing(result: JSONObject) {
        // The discussion id and page come straight from the command, and the last argument is
        // always false on this path.
        ScreenManager.discussing(
            result.getString("discussId"),
            result.getInt("page"),
            false
        )
    }
    //头脑风暴结束
    private fun brainStormEnd(result: JSONObject) {
        // Argument order is brainStormId, faceTeachId, page. A missing field throws before
        // ScreenManager is called.
        ScreenManager.brainStormEnd(
            result.getString("brainStormId"),
            result.getString("faceTeachId"),
            result.getInt("page")
        )
    }

    private fun practiceDeal(result: JSONObject) {
    }

    private fun activeSignResult(result: JSONObject) {
        val jsonArray = result.getJSONArray("list")
        var array = JsonArray()

        // Missing fields become empty strings; the try wraps the whole loop, so an entry that is
        // not an object stops the parsing. Entries read before it are still sent, and signResult
        // is called even when the array is empty.
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                var obj = JsonObject()
                obj.addProperty("name", jsonObject.optString("name"))
                obj.addProperty("avator",jsonObject.optString("avator"))
                obj.addProperty("Id",jsonObject.optString("Id"))
                array.add(obj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both boolean flags are always false on this path, whatever the command contains.
        ScreenManager.signResult(false, array, false)
    }

    private fun activeSigned(result: JSONObject) {
        val signStuArr = result.getJSONArray("signStuArr")
        // With no students the method returns before reading signId, so a command with an empty
        // list and no signId does not throw.
        if (signStuArr.length() == 0) {
            return
        }
        // Calls ScreenManager once per student, in list order. signId is read inside the loop, and
        // stuName and stuId are required. For example, with three students where the second lacks
        // stuId, the first student is sent, then getString throws and the third is never reached.
        for (i in 0 until signStuArr.length()) {
            val jsonObject = signStuArr.getJSONObject(i)
            ScreenManager.signed(
                jsonObject.getString("stuName"),
                result.getString("signId"),
                1,
                jsonObject.getString("stuId"),
                1
            )
        }
    }

    private fun activeSigning(result: JSONObject) {
        var activityType = result.getInt("activityType")
        // Only signType 2 maps to "gesture". Every other number, for example 1 or 3, becomes
        // "none".
        val signType = if (result.getInt("signType") == 2) {
            "gesture"
        } else {
            "none"
        }
        val data = result.getString("checkInCode")
        // numbers is read as a string, not an int, and the method passes false as the
        // second-to-last argument on every call.
        ScreenManager.startSignActivities(
            activityType,
            signType,
            data ?: "",
            result.getInt("studentNumber"),
            result.getInt("studycount"),
            result.getString("numbers"),
            result.getString("signId") ,
            false ,
            result.getString("faceTeachId"))
    }
}
