/*
 * A Parcelable name/value pair that implements IPopBean by building a PopBean from name alone, so
 * value is not carried into it.
 */
package com.brasavia.word.model

import android.os.Parcelable
import com.brasavia.common.view.pop.IPopBean
import com.brasavia.common.view.pop.PopBean
import kotlinx.parcelize.Parcelize

@Parcelize
class ReportModel(var name: String = "", var value: String = "") : Parcelable,
    IPopBean {
    override fun createPopBean(): PopBean {
        return PopBean(name)
    }
}
