/*
 * Delivers activity results to callbacks instead of onActivityResult overrides. Each launch is
 * routed through a headless fragment added to the host. init chooses the host: a FragmentActivity
 * or a Fragment's child manager gets an androidx fragment, any other Activity gets a framework
 * fragment, and a null activity leaves no host, so launches only log a warning. The fragment is
 * found again by a fixed tag, so every launch from one host shares it and its Requests table,
 * which maps each request code to a callback until the result arrives.
 */
package com.drabelia.mkbase.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 以回调方式接收 startActivityForResult 的结果，不需要在页面里重写 onActivityResult。
 * 在宿主里挂一个无界面的 Fragment，由它发起跳转并把结果交给回调。
 *
 * DLauncher.init(activity).startActivityForResult(intent) { resultCode, data -> }
 */
class DLauncher private constructor(
    private val context: Context?,
    private val supportManager: FragmentManager?,
    private val frameworkActivity: Activity?
) {

    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    companion object {
        private const val TAG = "DLauncher"
        private const val FRAGMENT_TAG = "com.drabelia.mkbase.launcher.DLauncher"

        @JvmStatic
        fun init(activity: Activity?): DLauncher = when (activity) {
            null -> DLauncher(null, null, null)
            is FragmentActivity -> DLauncher(activity, activity.supportFragmentManager, null)
            else -> DLauncher(activity, null, activity)
        }

        /**
         * 结果回到这个 Fragment 的子 Fragment 上，Fragment 需已 attach
         */
        @JvmStatic
        fun init(fragment: Fragment): DLauncher =
            DLauncher(fragment.requireContext(), fragment.childFragmentManager, null)
    }

    fun startActivityForResult(clazz: Class<*>, callback: Callback?) {
        // The Class overload needs a context to build an explicit Intent, so without a host it
        // also just logs and returns.
        val ctx = context ?: return noHost()
        startActivityForResult(Intent(ctx, clazz), callback)
    }

    fun startActivityForResult(intent: Intent, callback: Callback?) {
        when {
            supportManager != null -> supportFragment(supportManager).launch(intent, callback)
            frameworkActivity != null -> frameworkFragment(frameworkActivity).launch(intent, callback)
            else -> noHost()
        }
    }

    private fun noHost() {
        Log.w(TAG, "no activity to start from, launch skipped")
    }

    private fun supportFragment(manager: FragmentManager): SupportResultFragment {
        (manager.findFragmentByTag(FRAGMENT_TAG) as? SupportResultFragment)?.let { return it }
        val fragment = SupportResultFragment()
        // Committed synchronously so the fragment is attached before launch calls
        // startActivityForResult on it, which needs an attached host. Allowing state loss lets
        // this run even after the host has saved its state.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
        return fragment
    }

    @Suppress("DEPRECATION")
    private fun frameworkFragment(activity: Activity): FrameworkResultFragment {
        val manager = activity.fragmentManager
        (manager.findFragmentByTag(FRAGMENT_TAG) as? FrameworkResultFragment)?.let { return it }
        val fragment = FrameworkResultFragment()
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
        // This framework transaction is committed asynchronously, so pending transactions are
        // executed right away to attach the fragment before it is used.
        manager.executePendingTransactions()
        return fragment
    }

    /**
     * 请求码与回调的对应表，两种 Fragment 共用
     */
    internal class Requests {
        /**
         * Held by the fragment instance. A fragment recreated with its host starts with an empty
         * table, so results arriving there find no callback.
         */
        private val callbacks = SparseArray<Callback>()
        private var nextCode = 1

        fun add(callback: Callback?): Int {
            val code = nextCode
            // 请求码只能用低 16 位
            nextCode = if (nextCode >= 0xFFFF) 1 else nextCode + 1
            // A null callback still takes a code but stores nothing, so deliver ignores its
            // result.
            callback?.let { callbacks.put(code, it) }
            return code
        }

        fun deliver(requestCode: Int, resultCode: Int, data: Intent?) {
            val callback = callbacks.get(requestCode) ?: return
            // Removed before the call, so each code is delivered at most once, even if the
            // callback starts another launch.
            callbacks.remove(requestCode)
            callback.onActivityResult(resultCode, data)
        }
    }

    class SupportResultFragment : Fragment() {
        private val requests = Requests()

        @Suppress("DEPRECATION")
        internal fun launch(intent: Intent, callback: Callback?) {
            startActivityForResult(intent, requests.add(callback))
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // super runs first, then the shared table handles the code; codes without a stored
            // callback are ignored.
            requests.deliver(requestCode, resultCode, data)
        }
    }

    @Suppress("DEPRECATION")
    class FrameworkResultFragment : android.app.Fragment() {
        private val requests = Requests()

        internal fun launch(intent: Intent, callback: Callback?) {
            startActivityForResult(intent, requests.add(callback))
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            requests.deliver(requestCode, resultCode, data)
        }
    }
}
