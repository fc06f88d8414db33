/*
 * Context extension that builds and immediately shows a draggable BottomSelectPopup that is
 * destroyed when dismissed.
 */
@file:JvmName("BottomSelectPopupKt")

package com.brasavia.common.view

import android.content.Context
import androidx.annotation.StringRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.ext.stringOf

fun Context.bottomSelect(
    items: List<CharSequence>? = null,
    @StringRes itemIds: List<Int>? = null,
    callback: ((Int, CharSequence) -> Unit)? = null
): BasePopupView = XPopup.Builder(this)
    .isDestroyOnDismiss(true)
    .enableDrag(true)
    .asCustom(BottomSelectPopup(this, items ?: itemIds?.map { stringOf(it) }, callback))
    .show()
