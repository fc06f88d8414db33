/*
 * Runs multicast scanning for classrooms and starts the classroom activity when a scanned room
 * answers its session query. startMultiCast starts MultiCastHelper and collects its model flow in
 * an app-level coroutine scope. Each list goes to handlerMsg, which keeps the rooms of the
 * logged-in student's class, tries one launch through checkClassRoom, and then binds a
 * ClassRoomClient if none is bound. The shared state is lastTick, job, mClient and the inClassRoom
 * flag; inClassRoom is raised before the network probes and cleared when no room answers or the
 * launch throws. One room is cached as JSON in the CLASSROOM SPUtils store.
 */
package com.brasavia.lib_connect.manger

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.lib_connect.message.ClassRoomClient
import com.brasavia.lib_connect.multicast.ClassRoomModel
import com.brasavia.lib_connect.multicast.MultiCastHelper
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.tryAwait
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import rxhttp.toAwait

object BroadCastHelper {
    private const val TAG = "BroadCastHelper"
    /**
     * Replaced by a newly bound client whenever the current one is null or reports not bound.
     */
    private var mClient: ClassRoomClient? = null
    /**
     * The flow collector; it is cancelled before a new one starts, so this helper keeps at most
     * one.
     */
    private var job: Job? = null

    /**
     * Locks on the object, so concurrent start and stop calls cannot interleave their reads and
     * writes of lastTick and job.
     */
    @Synchronized
    fun startMultiCast(context: Context) {
        //停止1s内的重复尝试
        if (System.currentTimeMillis() - lastTick < 1000) {
            LogUtils.iTag("$TAG", "正在连接中...")
            return
        }
        // This is updated before the install and scan checks, so a call rejected by them still
        // restarts the 1 s window.
        lastTick = System.currentTimeMillis()
        if (!AppUtils.isDateduAppInstalled("com.brasavia.classroom")) {
            LogUtils.iTag("$TAG", "课堂活动未安装")
            return
        }
        // A false isQuit means a scan is already running, so none is started twice.
        if (!MultiCastHelper.isQuit()) {
            LogUtils.iTag("$TAG", "正在扫描中...")
            return
        }
        MultiCastHelper.startMultiCast()
        job?.cancel()
        job = rxLifeScope.launchWithCatch {
            // Each emission is a whole scan result list; because handlerMsg suspends, lists are
            // handled one after another.
            MultiCastHelper.modelFow.collect {
                handlerMsg(it)
            }
        }
    }

    @Synchronized
    fun stopMultiCast(context: Context) {
        // This leaves mClient bound and inClassRoom unchanged.
        MultiCastHelper.stopMultiCast()
        job?.cancel()
    }

    fun getCacheClassRoom(): ClassRoomModel? {
        val string = SPUtils.getInstance("CLASSROOM").getString("ClassRoomModel")
        if (!string.isNullOrEmpty()) {
            return GsonUtil.json2Bean(string, ClassRoomModel::class.java)
        }
        return null
    }

    /**
     * The room is written only when auto_entcls is non-empty, whatever is cached, so it overwrites
     * the single stored room under the same key.
     */
    fun updateCacheCacheRoom(classRoomModel: ClassRoomModel) {
        // 保证缓存一个班级
        val cacheClassRoom = getCacheClassRoom()
        if (cacheClassRoom != null) {
            if (classRoomModel.auto_entcls.isNotEmpty()) {
                SPUtils.getInstance("CLASSROOM")
                    .put("ClassRoomModel", GsonUtil.jsonCreate(classRoomModel))
            }
        } else {
            if (classRoomModel.auto_entcls.isNotEmpty()) {
                SPUtils.getInstance("CLASSROOM")
                    .put("ClassRoomModel", GsonUtil.jsonCreate(classRoomModel))
            }
        }
    }

    private suspend fun handlerMsg(list: List<ClassRoomModel>) {
        //如果是未登录状态不处理扫描结果
        if (!MkBaseManager.getMkAccount().isLogin()) {
            return
        }
        // Example: of three rooms, where one has a blank auto_entcls and one names another class,
        // only one remains.
        val classRoomsNeedService =
            list.filter {
                !TextUtils.isEmpty(it.auto_entcls) && UserInfoHelper.stuInClass(
                    it.auto_entcls
                )
            }
        LogUtils.vTag(
            "$TAG",
            "in this class:isBindService:${mClient?.isBindService()},isInClass:${mClient?.isInClass()}"
        )
        checkClassRoom(classRoomsNeedService)
        //连接服务，不管是否需要都连接，但是如果连接了不作出处理。
        if (mClient?.isBindService() != true) {
            mClient = ClassRoomClient().apply {
                bindService(Utils.getApp())
            }
        }
    }

    fun isBindService(): Boolean {
        return mClient?.isBindService() == true
    }

    /**
     * Returns false when mClient is null; otherwise it needs both bound and in-class.
     */
    private fun mInClass(): Boolean {
        if (mClient?.isBindService() == true && (mClient == null || mClient?.isInClass() == true)) {
            return true
        }
        return false
    }

    private suspend fun checkClassRoom(rooms: List<ClassRoomModel>) {
        //频繁点击拦截
        if (ToolUtils.isFastDoubleClick(500)) {
            return
        }
        //避免重复拉起的情况
        if (inClassRoom && mInClass()) {
            return
        }
        if (rooms.isEmpty()) {
            return
        }
        // This is raised before the slow probes so overlapping checks see a launch in progress.
        setInClassRoom(true)

        //在线查询，确定可用后则跳转
        var matched: ClassRoomModel? = null
        for (room in rooms) {
            // Rooms are probed one at a time in list order, so a slow room delays later ones.
            val http = MkHttp.get(room.qrySessionUrl)
            val await = http.noBodyParam?.toAwait<String>()?.trans()
                ?: http.formParam?.toAwait<String>()?.trans()
                ?: http.jsonParam?.toAwait<String>()?.trans()
                ?: throw IllegalStateException("请先使用get或postForm")
            // A null result counts the same as an empty body.
            val result = await.tryAwait()
            // A non-empty reply marks the room as usable; the first such room wins.
            if (!result.isNullOrEmpty()) {
                matched = room
                break
            } else {
                LogUtils.iTag("$TAG", "错误的NS地址 room=$room")
            }
        }
        //无可用ns地址，直接结束
        if (matched == null) {
            setInClassRoom(false)
            return
        }
        // The activity receives start=true and the matched room as JSON under room.
        val extras = Bundle().apply {
            putBoolean("start", true)
            putString("room", matched.toJson())
        }
        val intent = Intent().apply {
            component = ComponentName(
                "com.brasavia.classroom",
                "com.brasavia.classroom.SplashActivity"
            )
            // NEW_TASK opens the other package's activity in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtras(extras)
        }
        try {
            // With no top activity nothing is started and inClassRoom stays true.
            ActivityUtils.getTopActivity()?.apply {
                startActivity(intent)
                LogUtils.iTag("$TAG", "checkClassRoom 尝试拉起课堂互动")
            }
        } catch (ex: Exception) {
            LogUtils.eTag("$TAG", "checkClassRoom 拉起失败", ex.toJson())
            ToastUtil.showToast("应用打开失败：${ex.localizedMessage}")
            setInClassRoom(false)
        }

    }

    fun isInClassRoom(): Boolean = inClassRoom

    /**
     * Lets callers clear the flag so checkClassRoom may launch again.
     */
    fun setInClassRoom(inClassRoom: Boolean) {
        this.inClassRoom = inClassRoom
    }

    private var inClassRoom = false
    private var lastTick = 0L
    /**
     * Bound to the application context, so the collector is not tied to any activity.
     */
    private var rxLifeScope: CoroutineScope = getScopeInContext(Utils.getApp())


    /**
     * The cache counts only while the client says ws_url is enabled and the room was found under
     * 40*60*1000 = 2,400,000 ms ago; for example, 30 minutes passes and 45 returns null.
     */
    private fun connectCacheClassRoom(): ClassRoomModel? {
        val cacheClassRoom = getCacheClassRoom()
        if (cacheClassRoom != null &&
            mClient?.isEnable(cacheClassRoom.ws_url) == true
            && System.currentTimeMillis() - cacheClassRoom.timeFind < 40 * 60 * 1000
        ) {
            return cacheClassRoom
        }
        return null
    }

}
