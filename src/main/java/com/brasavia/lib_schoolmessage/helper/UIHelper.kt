/*
 * Styles the fragment's CustomRadioGroup if its layout contains one. The group's height is taken
 * from dp_30 in the student app and dp_24 otherwise. It also sets the selection colours and
 * selects the first button.
 */
package com.brasavia.lib_schoolmessage.helper

import androidx.core.view.updateLayoutParams
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.view.CustomRadioGroup
import com.brasavia.lib_schoolmessage.R
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf

/**
 * @Description 对屏幕ui做优化的工具类
 */
object UIHelper {

    fun setRadioGroupUI(fragment: BaseFragment) {
        // A fragment without R.id.mCustomRadioGroup is left untouched.
        fragment.findViewById<CustomRadioGroup>(R.id.mCustomRadioGroup)?.let {
            it.updateLayoutParams {
                height = if (AppInfoHelper.StudentApp.isApp) {
                    dpOf(R.dimen.dp_30)
                } else {
                    dpOf(R.dimen.dp_24)
                }
            }
            it.setSelectColor(colorOf(R.color.common_white))
            it.completeColor = colorOf(R.color.myMainColor)
            it.selectPos = 0
        }
    }
}
