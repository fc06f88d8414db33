/*
 * Chooses preview and picture sizes for a legacy android.hardware.Camera and applies them with the
 * display rotation. initFromCameraParameters must run first: it stores bestPreviewSize and then
 * bestPictureSize derived from it. setDesiredCameraParameters later dereferences both with !!, so
 * calling it before init throws. Both size searches fall back to 1920x1080 when nothing matches.
 */
package com.brasavia.camera.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.Camera
import android.view.Surface
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TDevice
import kotlin.math.abs

class CameraConfigurationManager {
  private var bestPreviewSize: Point? = null
  private var bestPictureSize: Point? = null

  /**
   * 找出最适合的预览大小
   */
  private fun findBestSize(parameters: Camera.Parameters): Point {
    val screenResolution = Point(DEFAULT_WIDTH, DEFAULT_HIGH)
    // This Point is mutated in place and returned, so it stays 1920x1080 when no picture size
    // matches.
    var bestPreviewSize = screenResolution
    val supportedPreviewSizes =
      parameters.supportedPreviewSizes.sortedByDescending { it.width }.map {
        "${it.width},${it.height}"
      }
    val whitePreviewSizeList = mutableListOf<String>()
    // Keeps only sizes whose width/height ratio is below 2; sizes are compared as "w,h" strings.
    supportedPreviewSizes.map {
      val tempPreviewWidth = it.split(",")[0]
      val tempPreviewHeight = it.split(",")[1]
      //根据宽高比过滤
      val tempPreworH: Float = tempPreviewWidth.toFloat() / tempPreviewHeight.toInt()
      if (tempPreworH < 2) {
        whitePreviewSizeList.add(it)
      }
    }
    if (whitePreviewSizeList.isNotEmpty()) {
      // Walks picture sizes widest first and stops at the first one in the preview whitelist, so
      // the largest shared size wins.
      parameters.supportedPictureSizes.sortedByDescending { it.width }.run {
        run childRun@{
          forEach {
            if (whitePreviewSizeList.contains("${it.width},${it.height}")) {
              bestPreviewSize.x = it.width
              bestPreviewSize.y = it.height
              return@childRun
            }
          }
        }
      }
    }
    return bestPreviewSize
  }

  /**
   * 找出最适合的预览大小
   */
  private fun findPreviewBestSize(parameters: Camera.Parameters): Point {
    val screenResolution = Point(DEFAULT_WIDTH, DEFAULT_HIGH)
    var bestPreviewSize = 0
    var bestPreviewWidth = 0
    var bestPreviewHeight = 0
    val viewWidth = TDevice.getCaptureWidth()
    val viewHeight = TDevice.getCaptureHeight()
    //选择宽高比接近拍摄区域且面积最大的预览
    for (size in parameters.supportedPreviewSizes) {
      val widthPreView = size.width
      val heightPreView = size.height
      // If viewHeight is 0, the double division gives Infinity or NaN, no size passes the check,
      // and the default is kept.
      val per =
        abs(widthPreView.toDouble() / heightPreView - viewWidth.toDouble() / viewHeight.toDouble())
      if (per <= 0.2) {
        val square = widthPreView * heightPreView
        if (square > bestPreviewSize) {
          bestPreviewWidth = widthPreView
          bestPreviewHeight = heightPreView
          bestPreviewSize = square
        }
      }
    }
    if (bestPreviewWidth > 0 && bestPreviewHeight > 0) {
      screenResolution.x = bestPreviewWidth
      screenResolution.y = bestPreviewHeight
    }
    return screenResolution
  }

  /**
   * Tries an exact match with the preview size first. Next it tries a size with the same width and
   * a height within 50 px, for example preview 1920x1080 and picture 1920x1088. Otherwise it
   * returns 1920x1080, so it never actually returns null.
   */
  private fun findBestPictureSizeValue(
    parameters: Camera.Parameters,
    screenResolution: Point
  ): Point? {
    return parameters.supportedPictureSizes.map {
      Point(it.width, it.height)
    }.sortedByDescending { it.x }.run {
      firstOrNull { screenResolution == it }
        ?: firstOrNull {
          var tempPoint: Point? = null
          if (screenResolution.x == it.x && abs(screenResolution.y - it.y) < 50) {
            tempPoint = it
          }
          return@firstOrNull tempPoint != null
        }
        ?: Point(DEFAULT_WIDTH, DEFAULT_HIGH)
    }
  }

  fun getBestPreviewSize(): Point? {
    return bestPreviewSize
  }

  @SuppressWarnings("deprecation") //设置参数过时
  fun initFromCameraParameters(camera: Camera, photoMode: Boolean) {
    val parameters: Camera.Parameters = camera.parameters
    // 找出相机所支持的最大分辨率与当前摄像头窗口大小相差最少的预览
    bestPreviewSize = if (photoMode) {
      findBestSize(parameters)
    } else {
      findPreviewBestSize(parameters)
    }
    bestPictureSize = findBestPictureSizeValue(parameters, bestPreviewSize!!)
    LogUtils.i(TAG, "设置尺寸：预览 = $bestPreviewSize 照片 = $bestPictureSize")
  }

  /**
   * 获取系统支持的配置，设置当前相机配置
   */
  @SuppressLint("ObsoleteSdkInt")
  fun setDesiredCameraParameters(camera: Camera, cameraId: Int) {
    val parameters = camera.parameters
    parameters.setPreviewSize(bestPreviewSize!!.x, bestPreviewSize!!.y)
    parameters.setPictureSize(bestPictureSize!!.x, bestPictureSize!!.y)
    // Picture callbacks therefore receive JPEG bytes, which CameraManager writes straight to a
    // file.
    parameters.pictureFormat = ImageFormat.JPEG
    camera.setDisplayOrientation(
      getCameraDisplayOrientation(ActivityUtils.getTopActivity(), cameraId)
    )
    // Nothing takes effect until the modified Parameters are written back here.
    camera.parameters = parameters
  }

  /**
   * 计算camera预览旋转的角度
   *
   * @param activity
   * @param cameraId 相机id 后置0 前置1
   */
  @SuppressLint("ObsoleteSdkInt")
  private fun getCameraDisplayOrientation(activity: Activity?, cameraId: Int): Int {
    val info = Camera.CameraInfo()
    Camera.getCameraInfo(cameraId, info)
    // Without a top activity or display, no rotation is applied (0).
    activity ?: return 0

    val rotation = activity.windowManager?.defaultDisplay?.rotation ?: return 0
    var degrees = 0
    when (rotation) {
      Surface.ROTATION_0 -> degrees = 0
      Surface.ROTATION_90 -> degrees = 90
      Surface.ROTATION_180 -> degrees = 180
      Surface.ROTATION_270 -> degrees = 270
      else -> {
      }
    }
    return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      (360 - (info.orientation + degrees) % 360) % 360
    } else {
      (info.orientation - degrees + 360) % 360
    }.apply {
      LogUtils.iTag(TAG, "CameraDisplayOrientation = $this")
    }
  }

  companion object {
    private val TAG = CameraConfigurationManager::class.java.simpleName

    //摄像头可支持宽
    const val DEFAULT_WIDTH = 1920

    //摄像头可支持高
    const val DEFAULT_HIGH = 1080
  }
}
