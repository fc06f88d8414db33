/*
 * A Parcelable holder of a subject's code, name and id.
 */
package com.drabelia.tchlogin.register.model

import android.os.Parcel
import android.os.Parcelable

class SubjectEntity(
    var subject_code: String = "",
    var subject_name: String = "",
    var id: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        dest.writeString(subject_code)
        dest.writeString(subject_name)
        dest.writeString(id)
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SubjectEntity> {
        /**
         * The !! assertions hold because only non-null String fields are written.
         */
        override fun createFromParcel(parcel: Parcel): SubjectEntity =
            SubjectEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<SubjectEntity?> = arrayOfNulls(size)
    }

}
