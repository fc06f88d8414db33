/*
 * Gives property and plain-function forms of the isRunning() extensions on nullable Disposable and
 * Job. Each form forwards to those extensions, so every form returns the same result.
 */
package com.drabelia.mkbase.ext

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/**
 * 属性写法的 isRunning，与 disposable.isRunning() 结果相同
 */
val Disposable?.isRunning: Boolean
    get() = isRunning()

val Job?.isRunning: Boolean
    get() = isRunning()

/**
 * 函数写法 isRunning(disposable)，同 disposable.isRunning()
 */
@JvmName("isRunningOf")
fun isRunning(disposable: Disposable?): Boolean = disposable.isRunning()

@JvmName("isRunningOf")
fun isRunning(job: Job?): Boolean = job.isRunning()
