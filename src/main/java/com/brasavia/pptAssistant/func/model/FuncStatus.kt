/*
 * Parcelable holder for a mode: clazz takes TYPE_WB or TYPE_PPT, bRemote is a flag, and count and
 * index default to -1. writeToParcel writes the four fields in a fixed order, and Creator reads
 * them back in that same order, so the two methods must change together.
 */
package com.brasavia.pptAssistant.func.model

import android.os.Parcel
import android.os.Parcelable

class FuncStatus(
    var clazz: String = TYPE_WB,//默认为白板
    var bRemote: Boolean,
    var count: Int = -1,
    var index: Int = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clazz)
        parcel.writeInt(if (bRemote) 1 else 0)
        parcel.writeInt(count)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_WB = "wb"
        const val TYPE_PPT = "ppt"
        const val KEY_FUN_STATUS = "KEY_FUN_STATUS"

        @JvmField
        val CREATOR: Parcelable.Creator<FuncStatus> = Creator()
    }

    class Creator : Parcelable.Creator<FuncStatus> {
        override fun createFromParcel(parcel: Parcel): FuncStatus {
            // Arguments are read in the order writeToParcel wrote them, and bRemote is restored
            // from its 1/0 int.
            return FuncStatus(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FuncStatus?> {
            return arrayOfNulls(size)
        }
    }
}
