/*
 * Parcelable media entry with path, time, name and video duration; isSelected is not parceled, so
 * it is false after unparceling.
 */
package com.brasavia.imageselector.entry

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class Image(
    var path: String?,
    var time: Long,
    var name: String?,
    var videoDuration: Long = 0L
) : Parcelable {
    @IgnoredOnParcel
    var isSelected = false
}
