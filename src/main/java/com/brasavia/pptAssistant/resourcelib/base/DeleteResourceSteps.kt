package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import kotlinx.coroutines.CoroutineScope

/*
 * The steps that DeleteResourceAction hands to Coroutine.async/onSuccess/onError and to the Rx
 * error consumer. Each one only adapts the matching action class of this package to the block
 * type that the caller expects.
 */

/** 本地微课删除：删掉课堂记录和资源目录下的文件（在 IO 线程执行） */
internal fun DeleteMicroAsync(resourceModel: ResourceModel): suspend CoroutineScope.() -> Unit =
    { DeleteClassRecordAction(resourceModel)() }

internal fun DeleteMicroSuccess(resourceModel: ResourceModel): suspend CoroutineScope.(Unit) -> Unit =
    { MicroCourseDeleteSuccessAction(resourceModel)() }

internal fun DeleteMicroFailure(resourceModel: ResourceModel): suspend CoroutineScope.(Throwable) -> Unit =
    { e -> MicroCourseDeleteErrorAction(resourceModel)(e) }

/** 本地资源删除：删文件和记录，或把记录标记为已删除（在 IO 线程执行） */
internal fun DeleteResourceAsync(resourceModel: ResourceModel): suspend CoroutineScope.() -> Unit =
    { DeleteResourceRecordAction(resourceModel)() }

internal fun DeleteResourceSuccess(resourceModel: ResourceModel): suspend CoroutineScope.(Unit) -> Unit =
    { ResourceDeleteSuccessAction(resourceModel)() }

internal fun DeleteResourceFailure(resourceModel: ResourceModel): suspend CoroutineScope.(Throwable) -> Unit =
    { e -> ResourceDeleteErrorAction(resourceModel)(e) }

/** 网盘资源删除失败时的处理（提示检查网络并记录日志） */
internal val DeleteResourceLogError: (Throwable) -> Unit = ResourceDeleteFailureHandler

/** 网盘微课删除失败时的处理 */
internal val DeleteMicroLogError: (Throwable) -> Unit = MicroCourseDeleteFailureHandler
