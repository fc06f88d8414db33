/*
 * Builds preview URLs and opens previews for files attached to notices. getNoticesFileIds joins
 * the file ids of a list of notices into one comma-separated string. matchNoticesFile splits each
 * notice's ids on commas and attaches the matching FileBean objects from a fetched list.
 * noticeFilePreview chooses the image browser or the video player from the file's fileType.
 */
package com.brasavia.lib_schoolmessage.helper

import android.content.Context
import com.brasavia.common.config.WebPath
import com.brasavia.lib_schoolmessage.home.notification_child.bean.FileBean
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationBean
import com.brasavia.video.SimpleVideoPlayActivity
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage

object NoticeHelper {

    /**
     * Adds an OSS resize rule only when the URL has none. With the default width, "a.jpg" becomes
     * "a.jpg?x-oss-process=image/resize,w_1000" and "a.jpg?t=1" becomes
     * "a.jpg?t=1&x-oss-process=image/resize,w_1000". A URL that already contains x-oss-process is
     * returned unchanged, so an existing processing rule is never overridden.
     */
    fun loadPreviewUrl(path: String, width: Int = 1000): String {
        //对图片做处理，按width缩放宽度，高自适应
        var tempImg = WebPath.addAliYunUrlIfNeed(path)
        tempImg = if (tempImg.indexOf("?") > -1) {
            if (tempImg.indexOf("x-oss-process") < 0) {
                "$tempImg&x-oss-process=image/resize,w_${width}"
            } else {
                tempImg
            }
        } else {
            "$tempImg?x-oss-process=image/resize,w_${width}"
        }
        return tempImg
    }

    fun getNoticesFileIds(rows: List<NotificationBean>): String {
        return if (rows.isEmpty()) {
            ""
        } else {
            var fileIdsStr = ""
            // The fold's accumulator stays true until the first non-empty id is written, so no
            // leading comma appears. For fileIds "a", "" and "b,c" the result is "a,b,c". An input
            // where every fileIds is empty yields "".
            rows.fold(true) { acc, item ->
                if (item.fileIds.isNotEmpty()) {
                    if (acc) {
                        fileIdsStr += item.fileIds
                        false
                    } else {
                        fileIdsStr += ",${item.fileIds}"
                        false
                    }
                } else {
                    acc
                }
            }
            fileIdsStr
        }
    }

    fun matchNoticesFile(rows: List<NotificationBean>, fileList: List<FileBean>) {
        // An empty fileList returns early, so each notice keeps whatever files list it already
        // had.
        if (fileList.isEmpty()) {
            return
        }
        // Indexing by id makes each lookup constant time. If fileList has two files with the same
        // id, the later one wins.
        val fileMap = HashMap<String, FileBean>()
        fileList.forEach {
            fileMap[it.id] = it
        }
        rows.forEach { noticeBean ->
            val fileIds = noticeBean.fileIds.split(",")
            // The files list is replaced rather than appended to, so calling this again does not
            // duplicate entries. Ids with no matching file are skipped. An id repeated within one
            // notice adds the same file twice.
            noticeBean.files = arrayListOf()
            fileIds.forEach { unionId ->
                if (fileMap.containsKey(unionId)) {
                    fileMap[unionId]?.let {
                        noticeBean.files.add(it)
                    }
                }
            }
        }
    }

    fun noticeFilePreview(item: FileBean, context: Context) {
        // Any fileType other than 1 to 4 does nothing.
        when (item.fileType) {
            1 -> {//多图
                val imgList = arrayListOf<String>()
                // The pages are named by a one-based index under resultUrl. For example, imgCount
                // 3 gives .../0.0.1.png, .../0.0.2.png and .../0.0.3.png. An imgCount of 0 opens
                // the browser with an empty list.
                for (index in 0 until item.imgCount) {
                    imgList.add("${item.resultUrl}/0.0.${index + 1}.png")
                }
                imgPreview(item.title, imgList, context)
            }
            2 -> {
                // Type 2 plays a video.mp4 stored under resultUrl, while type 3 plays resultUrl
                // itself.
                val pdfUrl = "${item.resultUrl}/video.mp4"
                SimpleVideoPlayActivity.start(context, item.title, pdfUrl)
            }
            3 -> {//视频预览
                SimpleVideoPlayActivity.start(context, item.title, item.resultUrl)
            }
            4 -> {//单张图片预览
                val imgList = arrayListOf<String>()
                imgList.add(item.fileUrl)
                imgPreview(item.title, imgList, context)
            }
        }
    }

    private fun imgPreview(title: String, imgList: List<String>, context: Context) {
        val list = arrayListOf<MultiplexImage>()
        imgList.forEach {
            list.add(MultiplexImage(it, title))
        }
        // Every image carries the same title, and browsing starts at index 0.
        ImageBrowseActivity.start(context, MangoConfigModel(list, 0))
    }

}
