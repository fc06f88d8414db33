/*
 * Carries the target directory and count limit passed with each image call.
 */
package com.drabelia.mkbase.camera

class ImageRequest(
    val targetDir: String,
    val maxCount: Int
)
