/*
 * Opens a CheckDetailsPopUp for the given model as a draggable XPopup, destroyed on dismiss, and
 * returns the shown popup.
 */
@file:JvmName("CheckDetailsPopUpKt")

package com.brasavia.classroom.dictation

import android.content.Context

import com.brasavia.classroom.dictation.model.ImageInfoModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

fun Context.CheckDetailsPopUp(imageInfoModel: ImageInfoModel): BasePopupView {
    return XPopup.Builder(this)
        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能友好，弹窗消失时同时销毁弹窗对象
        .enableDrag(true)
        .asCustom(CheckDetailsPopUp(this, imageInfoModel))
        .show()
}
