/*
 * Lets concurrent callers share one running block. A caller that finds an unfinished task in
 * active awaits that task; otherwise it registers a new task and runs it. The mutex guards active.
 * The check at entry is a fast path, and the second check under the lock settles races between
 * callers.
 */
package com.drabelia.mkbase.coroutine

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 控制同一任务的并发：[joinPreviousOrRun] 时若上一次仍在执行则等待并复用它的结果，否则执行新的 block。
 */
class ControlledRunner<T> {
    private val mutex = Mutex()
    private var active: Deferred<T>? = null

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        val running = mutex.withLock { active?.takeIf { !it.isCompleted } }
        if (running != null) return running.await()

        return coroutineScope {
            // LAZY keeps the task from starting before it wins the active slot, so a losing task
            // is cancelled before block ever runs.
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            newTask.invokeOnCompletion {
                // tryLock instead of withLock, because a completion handler cannot suspend. If the
                // lock is busy, active keeps a completed task, which later callers skip.
                if (mutex.tryLock()) {
                    try {
                        if (active === newTask) active = null
                    } finally {
                        mutex.unlock()
                    }
                }
            }
            val previous = mutex.withLock {
                val current = active?.takeIf { !it.isCompleted }
                if (current == null) active = newTask
                current
            }
            if (previous != null) {
                // 加锁期间别的调用者已经先开始了，放弃自己的任务
                newTask.cancel()
                previous.await()
            } else {
                newTask.await()
            }
        }
    }
}
