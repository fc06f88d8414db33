/*
 * Draft page bean pairing a source url, a current local path, a correction timestamp and a
 * PageModel, and implementing Parcelable.
 */
package com.brasavia.homework.dohomework.model

import android.os.Parcel
import android.os.Parcelable
import com.brasavia.common.view.graffiti2.PageModel
import com.drabelia.mkbase.utils.FileUtils

class HomeWorkDraftBean : Parcelable {
    var sourceUrl = ""
    var nowPath = ""
    var correctTimeStamp: Long = 0
    var pageModel = PageModel()

    /**
     * Returns the last-modified time of the file at nowPath when that file exists, else
     * correctTimeStamp, so the value changes whenever the file is rewritten.
     */
    fun glideKey(): Long {
        return if (FileUtils.isFileExists(nowPath)) {
            FileUtils.getFileLastModified(nowPath)
        } else {
            correctTimeStamp
        }
    }

    constructor() {}

    private constructor(parcel: Parcel) {
        parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    /**
     * Creator required by Parcelable; createFromParcel goes through the private parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<HomeWorkDraftBean> {
        override fun createFromParcel(parcel: Parcel): HomeWorkDraftBean {
            return HomeWorkDraftBean(parcel)
        }

        override fun newArray(i: Int): Array<HomeWorkDraftBean?> {
            return arrayOfNulls(i)
        }
    }
}
