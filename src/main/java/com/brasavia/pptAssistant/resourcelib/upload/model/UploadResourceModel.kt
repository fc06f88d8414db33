/*
 * Describes a file for upload by its title, url, extension, size and md5. The primary constructor
 * is private, so each instance is built by one of three secondary constructors, each from a
 * different source. size is always kept as a string.
 */
package com.brasavia.pptAssistant.resourcelib.upload.model

import com.brasavia.common.data.entities.LocalResource
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.utils.FileUtils

class UploadResourceModel private constructor(
    var title: String,
    var url: String,
    var ext: String,
    var size: String,
    var md5: String
) {
    /**
     * title is model.title without its extension, while ext comes from localUrl. key becomes the
     * url.
     */
    constructor(model: ResourceModel, key: String) : this(
        FileUtils.getFileNameNoExtension(model.title),
        key,
        FileUtils.getFileExtension(model.localUrl),
        model.size.toString(),
        model.md5
    )

    /**
     * ext, size and md5 are all read from the file at localPath when the object is built, so that
     * path should point to the local file.
     */
    constructor(model: MessageItemModel, key: String) : this(
        model.videoTitle,
        key,
        FileUtils.getFileExtension(model.localPath),
        FileUtils.getFileLength(model.localPath).toString(),
        FileUtils.getFileMD5ToString(model.localPath)
    )

    /**
     * Copies the fields across directly; only size is converted to a string.
     */
    constructor(item: LocalResource) : this(
        item.name,
        item.url,
        item.ext,
        item.size.toString(),
        item.md5
    )
}
