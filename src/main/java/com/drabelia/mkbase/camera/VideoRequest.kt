/*
 * Passed with each video or albumVideo call of IPhotoController.
 */
package com.drabelia.mkbase.camera

class VideoRequest(
    val maxDuration: Long,
    val objectkey: String,
    val bucketname: String
)
