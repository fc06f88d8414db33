/*
 * Picks how to open a resource from its file extension. getDocType maps a path to a DocType, and
 * open uses that type to choose an action. Audio and video go to the in-app player, with remote
 * paths URL-encoded first. Other local files are handed to the system, and other remote files get
 * a toast saying online preview is not supported. openOnlineImg stamps a title on each image and
 * starts the image browser at a given position; the object keeps no state between calls.
 */
package com.brasavia.homework.dotikuhomework.helper

import android.content.Context
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.resourcelib.open_file.DocType
import com.brasavia.video.SimpleVideoPlayActivity
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.utils.FileOpenUtil
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.MimeUtil
import com.drabelia.mkbase.utils.ToastUtil
import java.util.Locale

object ResourceOpenHelper {
    private const val TAG = "ResourceOpenHelper"

    /**
     * 打开在线预览一个资源图片
     */
    @JvmStatic
    fun openOnlineImg(context: Context?, title: String?, pics: List<MultiplexImage>?) {
        // Starts browsing at position 0, the first image.
        openOnlineImg(context, title, 0, pics)
    }

    fun openOnlineImg(
        context: Context?,
        title: String?,
        pos: Int,
        pics: List<MultiplexImage>?
    ) {
        // A null context or a null list returns silently, so nothing is launched and no error is
        // shown.
        if (context == null) {
            return
        }
        if (pics == null) {
            return
        }
        // Changes the caller's own items; a null title is stored as an empty string.
        pics.forEach {
            it.title = title?:""
        }

        // Copies the items into a mutable list for the config; pos is passed through without a
        // range check.
        ImageBrowseActivity.start(
            context,
            MangoConfigModel(pics.toMutableList(), pos)
        )
    }

    @JvmStatic
    fun getDocType(filePath: String?): DocType {
        // Lowercases the extension and drops anything from the first "?", so an extension such as
        // "PDF?x=1" becomes "pdf".
        val proced = FileUtils.getFileExtension(filePath).lowercase(Locale.ROOT).split("?")[0]
        // Branches are tried in order: fixed document types first, then the audio, video and image
        // mime maps, so an extension found in both the audio and video maps counts as audio.
        return when {
            proced == "ppt" || proced == "pptx" -> DocType.ppt
            proced == "doc" || proced == "docx" -> DocType.doc
            proced == "xls" || proced == "xlsx" -> DocType.excel
            proced == "txt" -> DocType.txt
            proced == "pdf" -> DocType.pdf
            proced == "zip" -> DocType.zip
            proced in MimeUtil.getAudioMime().keys -> DocType.audio
            proced in MimeUtil.getVideoMime().keys -> DocType.video
            proced in MimeUtil.getImageMime().keys -> DocType.image
            else -> DocType.other
        }
    }

    /**
     * 打开一个资源
     */
    @JvmStatic
    fun open(context: Context, path: String, isLocal: Boolean) {
        // Passes an empty display name.
        open(context, path, "", isLocal)
    }

    /**
     * 打开一个资源
     */
    @JvmStatic
    fun open(context: Context, path: String, name: String?, isLocal: Boolean) {
        when (getDocType(path)) {
            DocType.video, DocType.audio -> {
                // Local paths go to the player unchanged; only remote paths are encoded.
                val pl = if (isLocal) path else ToolUtils.getNameUrlEncodePath(path)
                SimpleVideoPlayActivity.start(context, name, pl)
            }
            else -> {
                // Non-media files open only when local.
                if (isLocal) {
                    FileOpenUtil.safeOpenFileWithSystem(context, path)
                } else {
                    ToastUtil.showToast(
                        "此文件暂不支持在线预览"
                    )
                }
            }
        }

    }
}
