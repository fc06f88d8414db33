/*
 * Keeps an in-memory roster of online student sessions and announces each change on EventBus as a
 * SessionChangeMsg carrying the student count. dispatchMsg routes websocket messages by method
 * name: a join adds one student, a leave removes entries by uid, and the other subscribe messages
 * reload the whole roster over HTTP. mSessionList and mSessionMap are shared state, and every
 * change to the list is followed by rebuilding the map from it.
 */
package com.brasavia.pptAssistant.connect

import android.annotation.SuppressLint
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.lib_websocket.param.Param
import com.brasavia.pptAssistant.connect.msg.SessionChangeMsg
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * 业务作用：在线人员管理类
 **/
@SuppressLint("CheckResult")
object SessionManager {

    /**
     * Filled by deserializing the JSON returned from qrySessionUrl in initSessionList.
     */
    private class SessionResponse {
        var errcode = 0

        /**
         * 房间内的在线人员数量
         */
        var session_count = 0
        var time = 0
        var room_id = ""

        /**
         * 在线人员信息
         */
        var session: List<SessionInfo> = listOf()
    }

    /**
     * 业务作用：在线人员信息
     **/
    class SessionInfo(var session_id: String,
                      var uid: String,
                      var name: String,
                      var role: String,
                      var imei_id: String) {

        /**
         * The name may hold JSON, so backslashes are stripped before parsing; if json2Bean returns
         * null, a StudentName that wraps the raw name is returned instead.
         */
        val studentName: StudentName get() {
            val nameClean = name.replace("\\", "")
            val studentName = StudentName(name)
            return GsonUtil.json2Bean(nameClean, StudentName::class.java) ?: studentName
        }

        fun isStudent(): Boolean = "student" == role

        fun isTeacher(): Boolean = "teacher" == role

    }

    /**
     * 业务作用：学生角色，name字段的json内容
     **/
    class StudentName(var name: String) {
        /**
         * 头像地址
         */
        var avatar = ""

        var connect = ""
    }

    private val mSessionList = mutableListOf<SessionInfo>()
    /**
     * Keyed by uid via associateBy, which keeps the last entry per key, so two list entries with
     * uid "7" give a map of size 1 and the student count counts distinct uids.
     */
    private var mSessionMap: Map<String, SessionInfo> = mapOf()

    /**
     * Methods not listed here are ignored.
     */
    fun dispatchMsg(p: Param) {
        when (p.method) {
            "ns.onsubscribe", "ms.on_join" -> {
                processNsSubscribe(p)
            }

            "mcast.on_join", "chat.onsubscribe" -> {
                processSubscribe(p)
            }

            "ns.onunsubscribe", "ms.on_leave" -> {
                processUnSubscribe(p)
            }
        }
    }


    /**
     * 教师端，群组相关->加入/退出组播、频道
     * 学生端，聊天相关->加入聊天频道pub.SUBSCRIBE
     */
    private fun processSubscribe(p: Param) {
        val sessionID = p.getString(2)//会话id
        val uid = p.getString(3)//用户id
        val role = p.getString(6)//角色
        val imei = p.getString(7)//学生设备编号
        // Reloads the full roster from the server instead of applying this single entry.
        initSessionList()
    }

    /**
     * 会话 上线通知
     */
    private fun processNsSubscribe(p: Param) {
        val sessionID = p.getString(2)//会话id
        val uid = p.getString(3)//用户id
        val sessionName = p.getString(4)//会话名称
        val role = p.getString(5)//角色
        val imeiId = p.getString(6)//学生设备编号
        val sessionInfo = SessionInfo(sessionID, uid, sessionName, role, imeiId)
        // Only students are stored, and there is no duplicate check, so a repeated join adds a
        // second list entry while the map count stays the same.
        if (sessionInfo.isStudent()) {
            mSessionList.add(sessionInfo)
            mSessionMap = mSessionList.associateBy { it.uid }
            EventBus.getDefault().post(SessionChangeMsg(true, getOnlineStuCount()))
        }
    }

    /**
     * 会话 下线通知
     */
    private fun processUnSubscribe(p: Param) {
        val roomId = p.getString(1)//房间号
        val uid = p.getString(2)//用户id
        val imeiId = p.getString(3)
        // A leave for the current user changes nothing and posts no event.
        if (UserHelper.getUserId() == uid) {
            return
        }
        // Removes every entry with this uid, and the event below is posted even when nothing
        // matched.
        mSessionList.removeAll {
            it.uid == uid
        }
        mSessionMap = mSessionList.associateBy { it.uid }
        EventBus.getDefault().post(SessionChangeMsg(false, getOnlineStuCount()))
    }


    /**
     * 从服务端重新获取在线人员列表
     */
    fun initSessionList() {
        LogUtils.dTag("ok", "initSessionList ${NsConnectHelper.deviceModel?.qrySessionUrl}")
        // Returns without a request when deviceModel or its URL is null.
        val url = NsConnectHelper.deviceModel?.qrySessionUrl ?: return
        //请求在线人员列表
        MkHttp.get(url).asClass(SessionResponse::class.java).subscribe({
            // The list is cleared only on success, so a failed request leaves the previous roster
            // in place.
            mSessionList.clear()
            var teacherCount = 0
            it.session.forEach { session ->
                if (session.uid != UserHelper.getUserId() && session.isStudent()) {
                    mSessionList.add(session)
                }
                if (session.isTeacher()) {
                    teacherCount++
                }
            }
            mSessionMap = mSessionList.associateBy { it.uid }
            EventBus.getDefault().post(SessionChangeMsg(true, getOnlineStuCount()))
            if (teacherCount <= 1) {
                LogUtils.i("教室没有老师")
            }
        }, {
            LogUtils.dTag("ok", "initSessionList failed ${it.message}")
        })
    }

    //在线人员
    fun getSessionList(): List<SessionInfo> = mSessionList
    val sessionMap: Map<String, SessionInfo> get() = mSessionMap
    //学生在线数
    fun getOnlineStuCount() = mSessionMap.size

    fun isStudentOnLine(userId: String) = mSessionMap.containsKey(userId)
}
