/*
 * Picks a viewer for a file path based on the DocType that getDocType derives from the file
 * extension. The open method sends each file to the system opener, the X5 reader, the image
 * browser or the video player, depending on the type, whether the device is a pad and whether the
 * file is local. The other helpers reuse getDocType to classify files, choose icons and look up
 * content types. loadImage builds preview image URLs from conversion results, and
 * openClassMaterialResource fetches data over HTTP before it opens a landscape web view.
 */
package com.brasavia.pptAssistant.resourcelib.open_file

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.ToolUtils
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.resourcelib.classmaterial.response.ClassMaterialResponse
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.x5.X5FileReaderActivity
import com.brasavia.video.SimpleVideoPlayActivity
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.FileOpenUtil
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.MimeUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkwebview.MKWebViewActivity
import com.tencent.smtt.sdk.QbSdk
import java.io.File
import java.util.Locale

object ResourceOpenHelper {
  private const val TAG = "ResourceOpenHelper"

  /**
   * 打开文件
   *
   * @param context 上下文
   * @param path
   * @param isLocal 是否是本地文件
   */
  @JvmStatic
  fun open(context: Context, path: String, isLocal: Boolean) {
    // Passes an empty name, which only the audio and video player ever receives.
    open(context, path, "", isLocal)
  }

  /**
   * 打开文件
   *
   * @param context 上下文
   * @param path
   * @param name 显示名字，仅音视频时用
   * @param isLocal 是否是本地文件
   */
  @JvmStatic
  fun open(context: Context, path: String, name: String?, isLocal: Boolean) {
    LogUtils.iTag(TAG, "尝试打开文件 path=$path name=$name isLocal=$isLocal")
    when (getDocType(path)) {
      DocType.doc, DocType.ppt, DocType.excel -> {
        // On a pad, office documents skip X5: a local file goes to the system opener, and a remote
        // one is refused until it is downloaded.
        if (AppConfig.isPad()) {
          if (isLocal) {
            FileOpenUtil.safeOpenFileWithSystem(context, path)
          } else {
            ToastUtil.showToast("请先下载资源")
          }
        } else {
          // The X5 check answers through a callback. The system opener runs only when X5 reports
          // false and the file is local. Every other outcome, including a remote file that X5
          // rejects, starts X5FileReaderActivity.
          canX5Open(context, path) { flag: Boolean ->
            Log.e("x5", "path=$path 打开结果=$flag")
            if (!flag && isLocal) {
              FileOpenUtil.safeOpenFileWithSystem(context, path)
            } else {
              X5FileReaderActivity.start(context, path, isLocal)
            }
          }
        }
      }
      DocType.image -> {
        // A single image becomes a one-item list that opens at position 0. Its title is the file
        // name without its extension.
        val list = arrayListOf<MultiplexImage>()
        list.add(MultiplexImage(path))
        openOnlineImg(context, FileUtils.getFileNameNoExtension(path), list)
      }
      DocType.audio, DocType.video -> {
        var pathStr: String = path
        // Only remote paths are re-encoded through getNameUrlEncodePath; local paths are passed
        // unchanged.
        if (!isLocal) {
          pathStr = ToolUtils.getNameUrlEncodePath(path)
        }
        SimpleVideoPlayActivity.start(context, name, pathStr)
      }
      DocType.pdf, DocType.txt -> {
        // PDF and text files have no online preview, so a remote one always shows the toast.
        if (isLocal) {
          if (AppConfig.isPad()) {
            FileOpenUtil.safeOpenFileWithSystem(context, path)
          } else {
            // Unlike the office branch, X5 is used here only when the check succeeds, and every
            // failure falls back to the system opener.
            canX5Open(context, path) { flag: Boolean ->
              Log.e("x5", "path=$path 打开结果=$flag")
              if (flag) {
                X5FileReaderActivity.start(context, path, true)
              } else {
                FileOpenUtil.safeOpenFileWithSystem(context, path)
              }
            }
          }
        } else {
          ToastUtil.showToast("此文件暂不支持在线预览")
        }
      }
      else -> {
        // Remaining types, including zip, open only from local storage through the system opener.
        if (isLocal) {
          FileOpenUtil.safeOpenFileWithSystem(context, path)
        } else {
          ToastUtil.showToast("此文件暂不支持在线预览")
        }
      }
    }
  }

  /**
   * Asks X5 whether it can open the file. The TBS SDK in the build has no file reader: its
   * canOpenFile throws IllegalAccessError, which counts as "cannot open".
   */
  private fun canX5Open(context: Context, path: String, callback: (Boolean) -> Unit) {
    try {
      QbSdk.canOpenFile(context, path) { flag: Boolean -> callback(flag) }
    } catch (e: IllegalAccessError) {
      callback(false)
    }
  }

  /**
   * 打开课堂活动资源
   */
  fun openClassMaterialResource(context: Context, resId: String?, title: String?) {
    // Requests the resource data for resId while a loading indicator is shown. Request errors are
    // reported through show().
    MkHttp.get(WebPath.getClassMaterialUrl())
      .add("resId", resId)
      .asResponse(ClassMaterialResponse.DataBean::class.java)
      .compose(RxTransformer.showLoading())
      .subscribe(
        { result ->
          val url = String.format(
            "%s/znbk%s/resources/oldresources/%s/%s/main.html?isplay=1&datapath=%s",
            WebPath.getOssUrl(),
            if (WebPath.isTest()) "/dev" else "",
            result.resType,
            result.resVersion,
            result.resultUrl
          )
          LogUtils.iTag("ResourceOpenHelper", "打开课堂活动资源$url")
          // The web view always shows navigation and runs in landscape. The title is overridden
          // only when one was given.
          MKWebViewActivity.start(context, url) { config ->
            config.showNav = true
            if (title != null) {
              config.title = title
            }
            config.landscape = true
          }
        },
        { it.show() }
      ).isDisposed
  }

  fun loadImage(
    file: LoadImageModel
  ): List<MultiplexImage> {
    val list = arrayListOf<MultiplexImage>()
    val docType = getDocType(file.file_url)
    // Converted previews are used only when convert_state is 1, result_url is non-empty, img_count
    // is positive and the file is not a video.
    if (file.convert_state == 1 && !TextUtils.isEmpty(file.result_url)
      && file.img_count > 0 && docType != DocType.video
    ) {
      if (docType == DocType.image) {
        list.add(MultiplexImage(WebPath.addAliYunUrlIfNeed(file.img_url)))
      } else {
        // Each converted page has its own PNG URL. For example, with img_count 3 and result_url R,
        // the URLs are R/0.0.1.png, R/0.0.2.png and R/0.0.3.png, after addAliYunUrlIfNeed has been
        // applied to R.
        for (i in 1..file.img_count) {
          list.add(MultiplexImage("${WebPath.addAliYunUrlIfNeed(file.result_url)}/0.0.$i." +
                "png"))
        }
      }
    } else if (docType == DocType.image) {
      list.add(MultiplexImage(WebPath.addAliYunUrlIfNeed(file.file_url)))
    }
    return list
  }

  @JvmStatic
  fun openOnlineImg(
    context: Context?, title: String?, pics: List<MultiplexImage>?
  ) {
    // Starts browsing at the first image.
    openOnlineImg(context, title, 0, pics)
  }

  fun openOnlineImg(
    context: Context?, title: String?, pos: Int, pics: List<MultiplexImage>?
  ) {
    // A null context or a null list does nothing.
    if (context == null) {
      return
    }
    if (pics == null) {
      return
    }

    // Overwrites the title on every item the caller passed in, turning a null title into an empty
    // string.
    pics.forEach {
      it.title = title ?: ""
    }
    ImageBrowseActivity.start(
      context, MangoConfigModel(pics.toMutableList(), pos)
    )
  }

  /**
   * 获取可用的mime
   */
  fun getSelectableResourceMimeType(): Array<String> {
    // Combines the document and image maps. Where both maps share an extension key, the image
    // entry wins, because map plus keeps the right-hand value.
    return (MimeUtil.documentMime + MimeUtil.imageMime).values.toTypedArray()
  }

  @JvmStatic
  fun isAutoSearchResource(file: File): Boolean {
    val type = getDocType(file.path)
    // Covers only office documents and PDF; text, image, audio and video files are excluded.
    return type == DocType.ppt ||
      type == DocType.doc ||
      type == DocType.excel ||
      type == DocType.pdf
  }

  /**
   * 是否可管理资源
   */
  @JvmStatic
  fun isLocalResource(file: File): Boolean {
    val type = getDocType(file.path)
    // Adds image, audio and zip to the auto-search set, but leaves out video and text.
    return type == DocType.ppt ||
      type == DocType.doc ||
      type == DocType.excel ||
      type == DocType.pdf ||
      type == DocType.image ||
      type == DocType.audio ||
      type == DocType.zip
  }

  /**
   * 是否能在桌面打开
   */
  fun canOpenInLauncher(path: String?): Boolean {
    // Zip and unrecognised files are the only types that return false.
    return when (getDocType(path)) {
      DocType.doc,
      DocType.ppt,
      DocType.excel,
      DocType.pdf,
      DocType.txt,
      DocType.audio,
      DocType.video,
      DocType.image -> true
      else -> false
    }
  }

  @JvmStatic
  fun getDocType(filePath: String?): DocType {
    // Lower-casing with Locale.ROOT matches extensions the same way on every device locale. For
    // example, "Lesson.PPTX" gives "pptx" and then ppt. The fixed extensions are checked first,
    // then the audio, video and image maps in that order, so an extension found in more than one
    // map takes the first match.
    val lowerCase: String = FileUtils.getFileExtension(filePath).lowercase(Locale.ROOT)
    return when {
      lowerCase == "ppt" || lowerCase == "pptx" -> {
        DocType.ppt
      }
      lowerCase == "doc" || lowerCase == "docx" -> {
        DocType.doc
      }
      lowerCase == "xls" || lowerCase == "xlsx" -> {
        DocType.excel
      }
      lowerCase == "txt" -> {
        DocType.txt
      }
      lowerCase == "pdf" -> {
        DocType.pdf
      }
      lowerCase == "zip" -> {
        DocType.zip
      }
      MimeUtil.audioMime.keys.contains(lowerCase) -> {
        DocType.audio
      }
      MimeUtil.videoMime.keys.contains(lowerCase) -> {
        DocType.video
      }
      MimeUtil.imageMime.keys.contains(lowerCase) -> {
        DocType.image
      }
      else -> {
        DocType.other
      }
    }
  }

  fun getFileImg(item: ResourceModel): Int {
    // Uses the type stored on the model instead of deriving it from a path.
    return getFileImg(item.docType)
  }

  fun getFileImg(docType: DocType?): Int {
    // Null, txt, zip and other all get the generic icon.
    return when (docType) {
      DocType.doc -> R.mipmap.document_icon_word
      DocType.ppt -> R.mipmap.document_icon_ppt
      DocType.excel -> R.mipmap.document_icon_excel
      DocType.image -> R.mipmap.document_icon_pic
      DocType.audio -> R.mipmap.document_icon_music
      DocType.video -> R.mipmap.document_icon_movie
      DocType.pdf -> R.mipmap.document_icon_pdf
      else -> R.mipmap.document_icon_other
    }
  }

  /**
   * 获取文件contentType
   */
  fun getFileContentType(filePath: String): String {
    // Looks up the maps in the order audio, document, GGB, image, video, and the first map that
    // contains the extension wins. Unknown extensions become "text/plain".
    val lowerCase = FileUtils.getFileExtension(filePath).lowercase(Locale.ROOT)
    // 获取对应的 Mime 类型
    return when {
      MimeUtil.audioMime.keys.contains(lowerCase) -> {
        MimeUtil.audioMime[lowerCase]!!
      }
      MimeUtil.documentMime.keys.contains(lowerCase) -> {
        MimeUtil.documentMime[lowerCase]!!
      }
      MimeUtil.GGBMime.keys.contains(lowerCase) -> {
        MimeUtil.GGBMime[lowerCase]!!
      }
      MimeUtil.imageMime.keys.contains(lowerCase) -> {
        MimeUtil.imageMime[lowerCase]!!
      }
      MimeUtil.videoMime.keys.contains(lowerCase) -> {
        MimeUtil.videoMime[lowerCase]!!
      }
      else -> "text/plain"
    }
  }

  fun getConvertString(state: Int): String {
    // Only 0 and -1 produce the in-progress message. Every other state, including -2 and any
    // positive value, returns the failure text.
    return when (state) {
      -2 -> "文件转换失败"
      0, -1 -> "文件正在转换，请稍后重试"
      else -> "文件转换失败"
    }
  }
}
