/*
 * A Room entity for a class resource per user, keyed by userId and classId together, that can also
 * be passed through an Android Parcel, for example as an Intent extra. writeToParcel and CREATOR
 * must keep the same field order and types: changing one without the other shifts every later read
 * and corrupts the rebuilt object.
 */
package com.brasavia.common.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * The composite key allows only one row per class for each user, and the DAO's IGNORE insert skips
 * a repeated pair.
 */
@Entity(primaryKeys = ["userId", "classId"])
class ClassStuResource(
    var classId: String = "",
    var userId: String = "",
    var createTime: Long = 0L,
    var name: String = "",
    var localPath: String = "",
    var ext: String = "",
    var downloadState: String = "init",
    var url: String = "",
    var progress: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassStuResource> = object : Parcelable.Creator<ClassStuResource> {
            override fun createFromParcel(parcel: Parcel): ClassStuResource {
                // Reads follow the constructor's parameter order, which matches writeToParcel.
                // Each !! assumes the string was written non-null, which holds because the fields
                // are non-null Strings.
                return ClassStuResource(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ClassStuResource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the written contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is seven strings, one long after userId, and a final int, in this exact
        // sequence.
        parcel.writeString(classId)
        parcel.writeString(userId)
        parcel.writeLong(createTime)
        parcel.writeString(name)
        parcel.writeString(localPath)
        parcel.writeString(ext)
        parcel.writeString(downloadState)
        parcel.writeString(url)
        parcel.writeInt(progress)
    }
}
