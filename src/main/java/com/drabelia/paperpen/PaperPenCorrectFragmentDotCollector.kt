/*
 * Handles each incoming pen dot. A dot inside the current paper's submit area can start a
 * submission, and any other dot is coloured, drawn and recorded. Teachers submit at once on
 * pen-down. Others get a confirm dialog whose first button sets upload type 1 and submits, while
 * the second sets type 3 and submits, or does nothing when fromCR is set.
 */
package com.drabelia.paperpen

import android.graphics.Color
import com.brasavia.common.config.AppInfoHelper
import com.drabelia.mkbase.view.CommonDialog
import com.drabelia.paperpen.data.inSubmitArea
import com.drabelia.paperpen.data.isDown
import com.drabelia.paperpen.model.PenDataModel
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.FlowCollector

internal class PaperPenCorrectFragmentDotCollector(
    private val fragment: PaperPenCorrectFragment
) : FlowCollector<Dot> {
    override suspend fun emit(value: Dot) {
        if (value.inSubmitArea(fragment.penCorrectVM.currentPaper)) {
            // Only the pen-down dot acts, and other dots in the submit area are dropped, neither
            // drawn nor recorded.
            if (value.isDown()) {
                if (AppInfoHelper.isTeacher()) {
                    fragment.processSubmit()
                } else {

                    CommonDialog.javaShowAll(
                        fragment.context,
                        "提交后不可修改，确定提交吗？",
                        "(保存后,可继续进行作答)",
                        "提交",
                        if (fragment.fromCR) "取消" else "保存",
                        {
                            fragment.penCorrectVM.uploadType = 1
                            fragment.processSubmit()
                        },
                        {
                            // When fromCR is set, the second button cancels and submits nothing.
                            if (!fragment.fromCR) {
                                fragment.penCorrectVM.uploadType = 3
                                fragment.processSubmit()
                            }
                        }
                    )
                }
            }
        } else {
            if (AppInfoHelper.isTeacher()) {
                // The colour is set before drawing and recording so both use it: one colour for
                // teachers and another for everyone else.
                value.color = Color.parseColor("#E12719")
            } else {
                value.color = Color.parseColor("#112211")
            }
            fragment.processEachDot(value, false)
            // The dot is appended only when pen data is present; with a null value it has still
            // been drawn but is not recorded.
            PenCorrectVM.penOneData.value?.addDot(value)
        }
    }

}
