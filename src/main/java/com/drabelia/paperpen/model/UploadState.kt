/*
 * Upload lifecycle of a pen page. Each state carries an int value and maps to a label and a color
 * for list items.
 */
package com.drabelia.paperpen.model

import androidx.annotation.ColorInt
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.paperpen.R

enum class UploadState(val value: Int) {
    default_(0),
    ing(1),
    fail(2),
    success(3);

    val isSuccess: Boolean
        get() {
            return this == success
        }
    val isFail: Boolean
        get() {
            return this == fail
        }
    val isIng: Boolean
        get() {
            return this == ing
        }
    val isDefault: Boolean
        get() {
            return this == default_
        }

    /**
     * Both the waiting state and a failed upload count as not uploaded.
     */
    val isUnUpload: Boolean
        get() {
            return this == default_ || this == fail
        }

    fun itemText(): String{
        return when (this) {
            default_ -> "等待上传"
            ing -> "上传中..."
            success -> "上传成功"
            fail -> "上传失败"
        }
    }

    @ColorInt
    fun itemColor(): Int{
        return when (this) {
            default_ -> colorOf(R.color.text_black_3)
            ing -> colorOf(R.color.orange)
            success -> colorOf(R.color.myGreenAccent)
            fail -> colorOf(R.color.text_red)
        }
    }
}
