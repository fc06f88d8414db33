/*
 * Holds one cell's preview data: counts, status, preview URLs, download URL, extension, category
 * and duration, passed to SimpleVideoFragment as a Parcelable argument. writeToParcel writes
 * exactly one int and createFromParcel reads exactly one, so reads and writes stay aligned.
 */
package com.drabelia.c30Online.screen.bean

import android.os.Parcel
import android.os.Parcelable

class CellPreviewBean : Parcelable {
    var totalCount = 0
    var source = 0
    var status = 0
    /**
     * SimpleVideoFragment reads an "mp3" entry as text and any other entry as JSON with "file" and
     * "dft".
     */
    var previewUrls: List<Any> = ArrayList()
    var downUrl = ""
    var extension = ""
    var category = ""
    var duration = ""

    companion object {
        const val TAG = "CellPreviewBean"

        @JvmField
        val CREATOR: Parcelable.Creator<CellPreviewBean> = Creator()
    }

    // Only a marker is parcelled; the fields are not restored
    class Creator : Parcelable.Creator<CellPreviewBean> {
        override fun createFromParcel(parcel: Parcel): CellPreviewBean {
            parcel.readInt()
            return CellPreviewBean()
        }

        override fun newArray(size: Int): Array<CellPreviewBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
