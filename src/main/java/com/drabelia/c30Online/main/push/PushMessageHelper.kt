/*
 * Turns an incoming push payload into a PushEvent on the default EventBus, but only after a server
 * check for the course or face-teaching session it names answers with code "200". onNotification
 * parses the JSON summary and picks one of the two checks by whether openCourseId is empty. The
 * chosen check sends a GET carrying the token header. Any other code shows the server's msg as a
 * toast, and request errors are only logged. Both requests are tagged with this object, so OkGo
 * can cancel them together by that tag.
 */
package com.drabelia.c30Online.main.push

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.drabelia.c30Online.main.http.WebPath
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.util.JSONUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 推送消息处理
 */
object PushMessageHelper {

    /**
     * title is not used; summary must be JSON matching NotificationModel, and when the parse
     * yields null nothing is sent.
     */
    fun onNotification(title: String, summary: String) {
        val bean = GsonUtil.json2Bean(summary, NotificationModel::class.java)


        if (bean != null) {//不为空的数据
            // An empty openCourseId sends the bean to the face-teaching check, and the return
            // keeps it from also reaching the course check.
            if (bean.openCourseId.isEmpty()) {
                //检查面授
                checkInFaceTeach(bean)
                return
            }
            //检查课程
            checkInCourse(bean)
        }
    }

    private fun checkInCourse(bean: NotificationModel) {
        OkGo.get<String>(WebPath.isOpenCourseStu)
                .headers("token", C30Utils.token)
                .params("courseId", bean.courseId)
                .params("openCourseId", bean.openCourseId)
                .tag(this)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val map: Map<*, *> = JSONUtils.ParseJson(response.body())
                        if (map["code"] == "200") {
                            LogUtils.iTag("onNotification", map["result"])
                            // Subscribers receive the original bean, not the response body, under
                            // the event type "onNotification".
                            EventBus.getDefault().post(PushEvent("onNotification", bean))
                        } else {
                            // Any code other than "200" shows the server's msg field to the user,
                            // and no event is posted.
                            ToastUtil.showToast(map["msg"] as String?)
                        }
                    }

                    // Request failures are only logged; the user sees nothing and no event is
                    // posted.
                    override fun onError(response: Response<String>) {
                        Log.e("error:", response.exception.toString())
                    }
                })
    }

    private fun checkInFaceTeach(bean: NotificationModel) {
        // Unlike the course check, the token goes both in the header and as a query parameter; the
        // response handling below matches checkInCourse.
        OkGo.get<String>(WebPath.isFaceTeachStu)
                .headers("token", C30Utils.token)
                .params("faceTeachId", bean.faceTeachId)
                .params("token", C30Utils.token)
                .tag(this)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val map: Map<*, *> = JSONUtils.ParseJson(response.body())
                        if (map["code"] == "200") {
                            LogUtils.iTag("onNotification", map["result"])
                            EventBus.getDefault().post(PushEvent("onNotification", bean))
                        } else {
                            ToastUtil.showToast(map["msg"] as String?)
                        }
                    }

                    override fun onError(response: Response<String>) {
                        Log.e("error:", response.exception.toString())
                    }
                })
    }

    /**
     * Clears every notification this app has posted; a missing service is ignored.
     */
    fun removeNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            notificationManager.cancelAll()
        }
    }
}
