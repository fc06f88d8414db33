/*
 * Binds to a service in another package and exposes its pen settings through PenToolBar.
 * bindService starts an asynchronous bind. Once connected, the service is stored, the callback is
 * registered and bindCallback gets true. Before connection, after a disconnect and after unbind,
 * each getter returns a fixed default. unbindService expects a prior bindService on that context.
 */
package com.brasavia.common.protocol

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.brasavia.common.view.pentool.PenToolBar

class TeacherClient(private var callback: ITeacherCallback.Stub?, private val bindCallback: ((Boolean) -> Unit)? = null) : PenToolBar {
    private var mService: ITeacherAidlService? = null
    fun bindService(context: Context) {
        val intent = Intent()
        intent.component = ComponentName(
                "com.brasavia.launcher.teacher",
                "com.brasavia.controlpanel.service.FloatWindowService"
        )
        val isBinded = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // bindCallback gets false here only when the system refuses the bind. Success is reported
        // later, from onServiceConnected.
        if (!isBinded) bindCallback?.invoke(false)
    }

    fun unbindService(context: Context) {
        // The callback is unregistered before unbinding, while the binder is still reachable.
        mService?.unregisterCallback(callback)
        context.unbindService(connection)
        mService = null
        callback = null
    }

    override fun getCurrentSizeMode(): Int {
        // Defaults such as size 8 apply whenever no service is connected.
        return mService?.penSize ?: 8
    }

    override fun getCurrentColorMode(): String {
        return mService?.penColor ?: "#E12719"
    }

    override fun getCurrentPenMode(): String {
        return mService?.penMode ?: "pen"
    }

    override fun isMark(): Boolean {
        return mService?.isMask ?: true
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mService = ITeacherAidlService.Stub.asInterface(service)
            mService?.registerCallback(callback)
            bindCallback?.invoke(true)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // bindCallback is not called here, and the registered callback stays as it is.
            mService = null
        }
    }
}
