/*
 * Holds the image list and viewer options, with defaults for everything except images, and is
 * Parcelable so it can travel through a Parcel.
 */
package com.renmenex.mango.model

import android.content.pm.ActivityInfo
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MangoConfigModel @JvmOverloads constructor(
    var images: MutableList<MultiplexImage>,//图片集合
    var position: Int = 0,//初始化的位置
    var canRotate: Boolean = true,//是否可以旋转
    var useCache: Boolean = true,//是否使用缓存
    var fullScreen: Boolean = false,//是否全屏
    var keepScreenOn: Boolean = false,//是否保持屏幕常亮
    var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,//屏幕方向
    var canRefresh: Boolean = false,
) : Parcelable
