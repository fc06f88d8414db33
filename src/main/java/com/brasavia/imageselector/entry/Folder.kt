package com.brasavia.imageselector.entry

/**
 * One album: its display name and the images (or videos) it holds, newest first.
 */
class Folder(
    var name: String?,
    var images: ArrayList<Image> = ArrayList()
) {
    fun addImage(image: Image) {
        images.add(image)
    }
}
