/*
 * Kotlin helpers for Android views: visibility shortcuts, enabling with dimming, equal padding, a
 * check on the hosting Activity's state, and a Flow of a TextView's text. Each function is
 * independent and acts directly on its receiver, so like any view call it belongs on the thread
 * that owns the view.
 */
package com.drabelia.mkbase.ext

import android.app.Activity
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * true 显示；false 时 gone 为 true 则 GONE，否则 INVISIBLE（保留占位）
 */
fun View.changeVisible(visible: Boolean, gone: Boolean = true) {
    visibility = when {
        visible -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

/**
 * 显示 <-> 隐藏（GONE）切换
 */
fun View.toggle() {
    // INVISIBLE counts as not visible here, so toggling from INVISIBLE gives VISIBLE, and a later
    // toggle gives GONE, never INVISIBLE again.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * 设置可用状态，不可用时半透明
 */
fun View.enabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/**
 * 四边相同的内边距（像素）
 */
fun View.setPadding(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

/**
 * View 所在的 Activity 已销毁或正在关闭；找不到 Activity 时返回 false
 */
fun View.activityDestroyed(): Boolean {
    var ctx = context
    // A view's context may be a wrapper, such as a themed context, around the Activity, so the
    // chain is unwrapped until an Activity is found; a non-wrapper such as the application context
    // ends the walk with false.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx.isFinishing || ctx.isDestroyed
        }
        ctx = ctx.baseContext
    }
    return false
}

/**
 * 文本变化流：收集时先发出当前文本，之后每次变化发出新文本；停止收集时移除监听
 */
fun TextView.textChangeFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // afterTextChanged runs once per edit after the Editable is updated, so each value
            // sent is the full new text; a null Editable is sent as an empty string.
            trySend(s?.toString() ?: "")
        }
    }
    // The current text is sent before the watcher is added, so a collector gets an initial value
    // even if nothing is ever typed.
    trySend(text?.toString() ?: "")
    addTextChangedListener(watcher)
    // awaitClose keeps the flow open while it is collected, then removes the watcher so the view
    // stops holding it.
    awaitClose { removeTextChangedListener(watcher) }
}
