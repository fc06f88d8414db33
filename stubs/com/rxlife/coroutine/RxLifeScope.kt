// Stand-in for rxlife-coroutine (com.rxlife.coroutine), written from this project's callers.
package com.rxlife.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A main-thread coroutine scope. One made for a lifecycle is cancelled, with all its coroutines,
 * when the lifecycle reaches ON_DESTROY; one made with RxLifeScope() lives until close().
 * A failing child does not cancel its siblings.
 */
class RxLifeScope() : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /** Must be called on the main thread (Lifecycle.addObserver requires it). */
    internal constructor(lifecycle: Lifecycle) : this() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            cancel()
        } else {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        cancel()
                    }
                }
            })
        }
    }

    /** Cancels every coroutine started in this scope. */
    fun close() {
        cancel()
    }
}
