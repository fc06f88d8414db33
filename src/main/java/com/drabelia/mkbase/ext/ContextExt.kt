/*
 * Two Context extensions. One picks an RxLife coroutine scope: the lifecycle-bound one when the
 * Context is a LifecycleOwner, otherwise a new standalone RxLifeScope. The other reports whether
 * the active network offers internet access.
 */
package com.drabelia.mkbase.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.rxLifeScope
import com.rxlife.coroutine.RxLifeScope

val Context.rxLifeScopeInContext: RxLifeScope
    get() {
        return if (this is LifecycleOwner) {
            rxLifeScope
        } else {
            // Outside a LifecycleOwner, every read of this property creates a new instance.
            RxLifeScope()
        }
    }

/**
 * 当前是否有可用网络连接
 */
@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean {
    // Reports no connection if the system service is not a ConnectivityManager.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else {
        // This pre-API-23 path relies on the deprecated NetworkInfo, hence the suppression above.
        manager.activeNetworkInfo?.isConnected == true
    }
}
