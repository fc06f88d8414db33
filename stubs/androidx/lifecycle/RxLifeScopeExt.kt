// Stand-in for rxlife-coroutine (the androidx.lifecycle.rxLifeScope extension), written from this project's callers.
package androidx.lifecycle

import com.rxlife.coroutine.RxLifeScope
import java.util.WeakHashMap

private val scopes = WeakHashMap<Lifecycle, RxLifeScope>()

/**
 * The owner's RxLifeScope: the same scope on every call, cancelled when the owner reaches
 * ON_DESTROY. Read it on the main thread.
 */
val LifecycleOwner.rxLifeScope: RxLifeScope
    get() {
        val lifecycle = lifecycle
        synchronized(scopes) {
            scopes[lifecycle]?.let { if (lifecycle.currentState != Lifecycle.State.DESTROYED) return it }
            return RxLifeScope(lifecycle).also { scopes[lifecycle] = it }
        }
    }
