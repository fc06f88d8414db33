/*
 * Keeps a shared list of student sessions for a classroom and publishes how many distinct students
 * are online. Websocket messages enter through dispatchMsg, which either reloads the whole list
 * from an HTTP endpoint, appends one parsed session, or removes sessions by uid. The reload runs
 * in a coroutine and replaces the list that the message handlers also change, so both paths share
 * the same mutable state.
 */
package com.brasavia.lib_connect.manger

import androidx.lifecycle.MutableLiveData
import com.brasavia.lib_connect.multicast.ClassRoomModel
import com.brasavia.lib_websocket.param.Param
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.retry
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import rxhttp.toAwait

object SessionManager {

    private val mSessionList = mutableListOf<SessionInfo>()

    /**
     * Holds the number of distinct student uids, sent with postValue, so several quick posts may
     * reach observers as only the latest value.
     */
    val onLineStudentCount = MutableLiveData<Int>()

    fun dispatchMsg(p: Param, model: ClassRoomModel?) {
        // Methods not listed here are ignored.
        when (p.method) {
            "chat.onsubscribe" -> processSubscribe(p, model)
            "mcast.on_join" -> processSubscribe(p, model)

            "ms.on_join" -> processNsSubscribe(p)
            "ns.onsubscribe" -> processNsSubscribe(p)
            "ms.on_leave" -> processUnSubscribe(p)
            "ns.onunsubscribe" -> processUnSubscribe(p)
        }
    }

    /**
     * The parsed fields are not used; each such join instead reloads the full list, and nothing
     * happens when model is null.
     */
    private fun processSubscribe(p: Param, model: ClassRoomModel?) {
        val sessionId = p.getString(2)//会话ID号
        val uid = p.getString(3)//UID
        val name = p.getString(6)//用户名
        val avatar = p.getString(7)//用户头像地址
        initSessionList(model)
    }

    /**
     * Only student roles are added, and nothing stops a second entry with the same uid;
     * getOnlineStuCount counts such entries once.
     */
    private fun processNsSubscribe(p: Param) {
        val sessionId = p.getString(2)//会话ID号
        val uid = p.getString(3)//UID
        val name = p.getString(4)//用户名,json格式 {"name":"用户名","avatar":"头像地址","connect":"..."}
        val role = p.getString(5)//角色 teacher student etc
        val imeiId = p.getString(6)//用户唯一标识

        val sessionInfo = SessionInfo(sessionId, uid, name, role, imeiId)
        if (sessionInfo.isStudent) {
            mSessionList.add(sessionInfo)
            this.onLineStudentCount.postValue(getOnlineStuCount())
        }
    }

    /**
     * Every entry with the leaving uid is removed, whatever its session id.
     */
    private fun processUnSubscribe(p: Param) {
        val reason_code = p.getString(1)//离开原因码
        val uid = p.getString(2)//用户ID
        val sessionId = p.getString(3)//会话ID号
        // A leave message about the local account changes nothing.
        if (MkBaseManager.mkAccount.userId == uid) return
        mSessionList.removeAll { it.uid == uid }
        this.onLineStudentCount.postValue(getOnlineStuCount())
    }

    /**
     * Only the first non-null request form of the URL is sent, and it is passed to retry with 3
     * and 2000L. When the response has no session list, the old list stays, but the count is still
     * posted.
     */
    fun initSessionList(model: ClassRoomModel?) {
        model?.apply {
            LogUtils.iTag("ok", qrySessionUrl)
            Coroutine.async {
                var teacherCount = 0
                val http = MkHttp.get(qrySessionUrl)
                // 依次尝试 get、postForm、postJson 请求
                val result = (http.noBodyParam?.toAwait<String>()?.trans()
                    ?: http.formParam?.toAwait<String>()?.trans()
                    ?: http.jsonParam?.toAwait<String>()?.trans()
                    ?: throw IllegalStateException("请先使用get或postForm"))
                    .retry(3, 2000L)
                    .await()
                val sessionResponse = GsonUtil.json2Bean(result, SessionResponse::class.java)
                sessionResponse?.session?.let {
                    mSessionList.clear()
                    mSessionList.addAll(it.filter { s -> s.isStudent })
                    // The teacher count is only used for the log line below.
                    teacherCount = it.filter { t -> t.isTeacher }.size
                }
                if (teacherCount == 0) LogUtils.i("教室没有老师")
                this@SessionManager.onLineStudentCount.postValue(getOnlineStuCount())
            }
        }

    }

    /**
     * Counts unique uids in list order. For example, uids a, b, a give 2.
     */
    private fun getOnlineStuCount(): Int {
        val hashSet = HashSet<String>()
        val tempList = mutableListOf<SessionInfo>()
        mSessionList.forEach {
            if (hashSet.add(it.uid)) {
                tempList.add(it)
            }
        }
        return tempList.size
    }

    class SessionInfo(
        var session_id: String, // 会话ID号
        var uid: String, //UID
        var name: String, //用户名
        var role: String, //角色 teacher student etc
        var imei_id: String //用户唯一标识
    ) {
        val isStudent: Boolean
            get() = "student" == role

        val isTeacher: Boolean
            get() = "teacher" == role

        private var studentName: StudentName? = null

        /**
         * Parses name as JSON after removing backslashes. If that returns null, it wraps the raw
         * name. The result is cached after the first call.
         */
        fun getStudentName(): StudentName {
            if (studentName == null) {
                studentName = GsonUtil.json2Bean(name.replace("\\", ""), StudentName::class.java)
            }
            if (studentName == null) {
                studentName = StudentName(name)
            }
            return studentName!!
        }
    }

    class StudentName(var name: String) {
        var avatar: String? = null
        var connect: String? = null

    }

    /**
     * Only session is read from this response.
     */
    private class SessionResponse {
        var room_id: String? = null
        var errcode = 0
        var time = 0
        var session_count = 0
        var session: List<SessionInfo>? = null
    }
}
