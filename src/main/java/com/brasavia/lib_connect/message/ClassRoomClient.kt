/*
 * Binds to a classroom-interaction service in another package by explicit component and forwards
 * queries and room-connection calls to its proxy. The bind completes asynchronously: only after
 * onServiceConnected stores the proxy and registers a callback do the forwarding methods reach the
 * service, and until then they return false. The callback lets the service ask this process to
 * launch an activity.
 */
package com.brasavia.lib_connect.message

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils

class ClassRoomClient {

    companion object {
        const val TAG: String = "ClassRoomClient"
    }

    private var mService: IClassRoomService? = null

    private var mBound = false

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.iTag(TAG, "绑定课堂互动服务 成功 ")
            mService = IClassRoomService.Stub.asInterface(service)
            // Registration must follow the assignment above, because registerCallback does nothing
            // while mService is null.
            registerCallback()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // mBound stays true here, so a later unbindService still calls unbind.
            mService = null
            LogUtils.iTag(TAG, "远程服务意外关闭")
        }
    }

    fun bindService(context: Context) {
        val intent = Intent()
        intent.component = ComponentName(
            "com.brasavia.classroom",
            "com.brasavia.lib_connect.message.ClassRoomService"
        )
        // Set before the bind result is known; unbindService relies on this flag and catches any
        // exception from unbinding.
        mBound = true
        LogUtils.vTag(
            TAG,
            "开始绑定课堂互动服务 start =  ${
                context.bindService(
                    intent,
                    connection,
                    Context.BIND_AUTO_CREATE
                )
            }"
        )
    }

    fun unbindService(context: Context) {
        try {
            if (mBound) {
                LogUtils.iTag(TAG, "脱绑课堂互动服务")
                context.unbindService(connection)
            }
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "脱绑课堂互动服务 error")
        }
        mService = null
        mBound = false
    }

    /**
     * 判断是否是绑定课堂互动服务状态
     */
    fun isBindService(): Boolean {
        // Reflects the live proxy rather than mBound, so it is false between bindService and
        // onServiceConnected.
        return mService != null
    }

    /**
     * 是否进入课堂状态
     */
    fun isInClass(): Boolean = mService?.isInClass() ?: false

    /**
     * 判断是否是可连接课堂
     */
    fun isEnable(wsurl: String): Boolean {
        return try {
            mService?.isEnable(wsurl) ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unlike isEnable and connectCacheRoom, remote failures are not caught here and reach the
     * caller.
     */
    @Throws(RemoteException::class)
    fun connectRoom(room: String): Boolean {
        return mService?.connectRoom(room) ?: false
    }

    fun connectCacheRoom(room: String): Boolean {
        return try {
            mService?.connectCacheRoom(room) ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun registerCallback() {
        mService?.registerCallback(object : IClassRoomCallback.Stub() {
            override fun requestLauncerSelf(pkg: String?, cls: String?) {
                // A call missing either name is ignored.
                if (pkg == null || cls == null) return
                val intent = Intent()
                intent.component = ComponentName(pkg, cls)
                // Required because the activity is started from the application context rather
                // than an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    Utils.getApp().startActivity(intent)
                } catch (e: Exception) {
                    LogUtils.e("客户端启动Activity失败" + e.message)
                }
            }
        })
    }
}
