/*
 * Sends class-recording tracking events and starts new class records over HTTP. A fixed table of
 * ClassRecordBean entries, built once in the singleton's init, maps an event type to its module
 * name, description and operation fields. The current record id is kept in SPUtils preferences,
 * and sendPoint sends nothing until setClassRecordId has stored a non-empty id. sendPoint fires
 * its request without reporting any result, while startNewClassRecord hands its Observable back to
 * the caller.
 */
package com.brasavia.launcher.classRecord

import android.text.TextUtils
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.config.WebPath
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SPUtils
import io.reactivex.Observable

object ClassRecordHelper {
    /**
     * The lookup table is searched in insertion order, and its entries are used directly for each
     * event rather than copied.
     */
    private val dataList: MutableList<ClassRecordBean>

    init {
        dataList = ArrayList()
        // If two entries report the same type, sendPoint only ever uses the earlier one, so
        // reordering these calls can change what is sent.
        dataList.add(ClassRecordBean("上课", "使用账号密码登录上课", "0001", "account"))
        dataList.add(ClassRecordBean("1 移动授课", "将教师端一键同屏到大屏幕，进行移动教学", "0017", "samescreen"))
        dataList.add(ClassRecordBean("3 展示课件", "展示课件《%s》，并对课件进行文字批注", "0018", "courseware"))
        dataList.add(ClassRecordBean("3 展示PPT课件", "展示课件《%s》，并对课件进行文字批注", "0019", "courseware"))
        dataList.add(ClassRecordBean("3 查看文件", "查看文件《%s》", "0030", "courseware"))
        dataList.add(ClassRecordBean("3 打开白板", "打开《白板》", "0032", "whiteboard"))
        dataList.add(ClassRecordBean("3 打开课本", "打开电子课本《%s》", "0031", "courseware"))
        dataList.add(ClassRecordBean("3 打开微课", "打开微课《%s》", "0033", "microlesson"))
        dataList.add(ClassRecordBean("2 广播", "将教师端屏幕广播到所有学生端，同步呈现授课内容", "0020", "interact"))
        dataList.add(ClassRecordBean("4 锁屏", "通过锁屏管控学生机，让学生更专注", "0021", "interact"))
        dataList.add(ClassRecordBean("4 解锁", "解锁学生机，给以学生自由操作空间", "0022", "interact"))
        dataList.add(
            ClassRecordBean(
                "5 课堂作业",
                "实时展示%s的主观题答题过程",
                "0025",
                "interact"
            )
        )
        dataList.add(
            ClassRecordBean(
                "5 课堂作业", "将包含一道单选题，一道多选题，一道主观题的课堂作业《%s》推送到所有学生端", "0023", "homework"
            )
        )
        dataList.add(
            ClassRecordBean(
                "6 课堂作业", "展示课堂作业《%s》，查看是否开始作答、作答完成人数、作答时间、作答轨迹等信息", "0024", "homework"
            )
        )
        dataList.add(
            ClassRecordBean(
                "7 课堂作业",
                "查看课堂作业《%s》的客观题分析结果，包括总人数、参与人数、正确率、正确及错误学生的具体名单、分析图表，以及个人分析报告等信息",
                "0026",
                "homework"
            )
        )
        dataList.add(
            ClassRecordBean(
                "5 课堂作业", "将包含混合题型的课堂作业推送到所有学生端", "0027", "homework"
            )
        )
        dataList.add(
            ClassRecordBean(
                "6 课堂作业", "展示课堂作业是否开始作答、作答完成人数、作答时间等信息", "0028", "homework"
            )
        )
        dataList.add(
            ClassRecordBean(
                "7 课堂作业",
                "查看课堂作业的分析结果，包括总人数、参与人数、作答时间、正确率、正确及错误学生的具体名单、分析图表等信息",
                "0029",
                "homework"
            )
        )
    }

    /**
     * The stored id is read on every access; an empty string is returned when none has been saved.
     */
    @JvmStatic
    val classRecordId: String
        get() = SPUtils.getInstance().getString("classRecordId", "")

    /**
     * Persists the id so that later sendPoint calls attach their events to this record.
     */
    @JvmStatic
    fun setClassRecordId(classRecordId: String) {
        SPUtils.getInstance().put("classRecordId", classRecordId)
    }

    /**
     * JvmOverloads lets Java callers pass only type, or type and resourceName. An unknown type or
     * an unset record id results in no request.
     */
    @JvmStatic
    @JvmOverloads
    fun sendPoint(type: String, resourceName: String = "", resourceId: String = "") {
        if (TextUtils.isEmpty(classRecordId)) {
            return
        }
        for (bean in dataList) {
            if (TextUtils.equals(type, bean.type)) {
                // This is called before the entry's fields are read, so anything it sets on the
                // shared entry is in place for this request.
                bean.setResourceName(resourceId, resourceName)
                sendRequest(
                    classRecordId,
                    bean.module_name,
                    bean.description,
                    if (bean.operation_id != null) bean.operation_id else "",
                    bean.operation_type
                )
                // The loop stops at the first matching entry, so at most one request is sent per
                // call.
                break
            }
        }
    }

    /**
     * Logs the event, then issues a GET to addClassRecordDetail with the user id and the event
     * fields as parameters.
     */
    private fun sendRequest(
        classRecordId: String,
        moduleName: String,
        description: String,
        operateId: String,
        operateType: String
    ) {
        LogUtils.i(
            "课堂实录埋点",
            "userId=" +
                    UserHelper.getUserId() +
                    " classRecordId = " +
                    classRecordId +
                    " moduleName=" +
                    moduleName +
                    " description=" +
                    description +
                    " operateId=" +
                    operateId +
                    " operateType=" +
                    operateType
        )
        MkHttp.get(WebPath.addClassRecordDetail())
            .add("userId", UserHelper.getUserId())
            .add("classRecordId", classRecordId)
            .add("moduleName", moduleName)
            .add("description", description)
            .add("operateId", operateId)
            .add("operateType", operateType)
            .asResponse(Any::class.java)
            .subscribe({ output -> }, { e -> })
            .isDisposed
    }

    /**
     * Returns an Observable for a GET to addNewClassRecord that carries the given id and the
     * current user's school, subject and name fields, with scheduling applied by
     * RxTransformer.switchSchedulers. It does not store id as the current class record id.
     */
    @JvmStatic
    fun startNewClassRecord(id: String): Observable<Any> {
        // When UserHelper has no user bean, the returned Observable completes immediately without
        // emitting.
        val userBean = UserHelper.getUserBean() ?: return Observable.empty()
        return MkHttp.get(WebPath.addNewClassRecord())
            .add("id", id)
            .add("schoolId", userBean.schoolid)
            .add("userId", userBean.id)
            .add("realname", userBean.realname)
            .add("subjectId", userBean.subjectid)
            .add("subjectName", userBean.sub_name_list)
            .asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
    }
}
