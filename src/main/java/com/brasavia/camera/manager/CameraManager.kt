/*
 * Process-wide singleton that owns one Camera at a time, plus its configuration manager and
 * preview state. Callers open with a SurfaceHolder, start the preview, then focus, take pictures
 * or toggle flash; closeDriver releases everything and drops the configuration. Most operations
 * no-op or report failure when no camera is open. The previewing flag gates start/stop and
 * lock/unlock so they aren't repeated.
 */
package com.brasavia.camera.manager

import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

object CameraManager {
  private val TAG = CameraManager::class.java.simpleName
  var camera: Camera? = null
    private set
  private var configManager: CameraConfigurationManager? = null
  var cameraId = 0
    private set
  private var previewing = false
  private var photoMode = true //拍照模式，默认

  interface OnTakePhotoCallback {
    fun onTakePhotoFailed(message: String)

    fun onTakePhotoSuccess(path: String)
  }

  /**
   * Throws NullPointerException before open or after closeDriver, because configManager is null
   * then.
   */
  fun getBestSize(): Point = configManager?.getBestPreviewSize()!!

  @Throws(IOException::class)
  fun open(holder: SurfaceHolder, cameraId: Int = 0, photoMode: Boolean = true) {
    // A second open while a camera is held does nothing, even with a different cameraId;
    // toggleCamera closes first for that reason.
    if (camera == null) {
      //打开相机
      camera = Camera.open(cameraId)
      if (camera == null) {
        throw RuntimeException("调用相机异常")
      } else {
        this.cameraId = cameraId
        this.photoMode = photoMode
        camera!!.setPreviewDisplay(holder)
        // configManager is only null after closeDriver or on first use, so sizes are computed per
        // opened camera.
        if (configManager == null) {
          configManager = CameraConfigurationManager().apply {
            initFromCameraParameters(camera!!, photoMode)
          }
        }
        configManager!!.setDesiredCameraParameters(camera!!, cameraId)
      }
    }
  }

  fun closeDriver() {
    if (camera != null) {
      camera!!.setPreviewCallback(null)
      camera!!.release()
      camera = null
    }

    // Cleared so the next open recomputes sizes for whichever camera is opened.
    configManager = null
    previewing = false
  }

  fun startPreview() {
    val theCamera = camera
    if (theCamera != null && !previewing) {
      theCamera.startPreview()
      previewing = true
    }
  }

  fun stopPreview() {
    if (camera != null && previewing) {
      camera!!.setPreviewCallback(null)
      camera!!.stopPreview()
      previewing = false
    }
  }

  /**
   * 切换摄像头
   */
  fun toggleCamera(holder: SurfaceHolder) {
    // Alternates between ids 0 and 1; failures are only logged, leaving camera null.
    closeDriver()
    try {
      if (cameraId == 0) {
        open(holder, 1, photoMode)
      } else {
        open(holder, 0, photoMode)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      LogUtils.eTag(TAG, e.message)
    }
  }

  /**
   * 判断手机是否有前置摄像头
   */
  fun hasFrontCamera(): Boolean {
    val cameraInfo = Camera.CameraInfo()
    val cameraCount =
      Camera.getNumberOfCameras() // get cameras number

    for (camIdx in 0 until cameraCount) {
      Camera.getCameraInfo(camIdx, cameraInfo) // get camerainfo
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        return true
      }
    }
    return false
  }

  // ============================================================
  // Focus相关
  // ============================================================
  /**
   * 点触对焦
   *
   * @param point
   * @param area
   * @param callback
   */
  fun requestFocusAction(
    point: Point,
    area: Rect,
    callback: Camera.AutoFocusCallback
  ) {
    // Builds a 200x200 box around the touch point in view pixels, then maps it into the camera's
    // -1000..1000 focus space, clamping each edge. Example: area 1000x2000 with point (500,1000)
    // gives left -200, top -100, right 200, bottom 100. The area must have non-zero width and
    // height, since integer division is used.
    val targetFocusRect = Rect(
      point.x - 100, point.y - 100, point.x + 100,
      point.y + 100
    )
    targetFocusRect.left = max(
      targetFocusRect.left * 2000 / area.width() - 1000, -1000
    )
    targetFocusRect.top = max(
      targetFocusRect.top * 2000 / area.height() - 1000, -1000
    )
    targetFocusRect.right = min(
      targetFocusRect.right * 2000 / area.width() - 1000, 1000
    )
    targetFocusRect.bottom = min(
      targetFocusRect.bottom * 2000 / area.height() - 1000, 1000
    )
    val focusRect = Rect(
      targetFocusRect.left,
      targetFocusRect.top,
      targetFocusRect.right,
      targetFocusRect.bottom
    )
    focusOnRect(focusRect, callback)
  }

  /**
   * Cancels the single auto-focus request that was previously invoked,
   * if not already completed.
   */
  fun cancelFocusAction() {
    try {
      camera?.cancelAutoFocus()
    } catch (e: Exception) {
      e.printStackTrace()
      LogUtils.eTag(TAG, e.message)
    }
  }

  /**
   * 屏蔽摄像头
   */
  fun lock() {
    // Lock and unlock only act while previewing; unLock reports true only when unlock did not
    // throw.
    if (camera != null && previewing) {
      try {
        camera!!.lock()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * 解除屏蔽
   *
   * @return true解锁成功，false解锁失败
   */
  fun unLock(): Boolean {
    if (camera != null && previewing) {
      try {
        camera!!.unlock()
        return true
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return false
  }

  // 实时对焦
  fun setRealTimeFocus() {
    if (camera != null) {
      try {
        val param = camera!!.parameters
        // Changes mode only if the device supports continuous picture focus, cancelling any
        // pending autofocus first; all errors are ignored.
        if (param.supportedFocusModes.contains(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
          )
        ) {
          camera!!.cancelAutoFocus()
          param.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
          camera!!.parameters = param
        }
      } catch (e: Exception) {
      }
    }
  }

  fun focusOnRect(
    rect: Rect,
    callback: Camera.AutoFocusCallback
  ) {
    try {
      // Switches to AUTO mode and, when the device allows focus areas, sets a single area with the
      // maximum weight of 1000. It cancels any earlier request before applying the parameters and
      // starting autoFocus.
      camera!!.run {
        val param = parameters
        param.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        Log.d(
          TAG,
          "parameters.getMaxNumFocusAreas() : ${param.maxNumFocusAreas}"
        )
        if (param.maxNumFocusAreas > 0) {
          val areas = ArrayList<Camera.Area>()
          areas.add(Camera.Area(rect, 1000))
          param.focusAreas = areas
        }
        cancelAutoFocus()
        parameters = param
        autoFocus(callback)
      }
    } catch (e: Exception) {
      LogUtils.iTag(TAG, e.message + "Rect " + rect)
      callback.onAutoFocus(false, camera)
    }
  }

  // ====================================================
  // 拍照相关
  // ====================================================
  fun takePicture(path: String, onTakePhotoCallback: OnTakePhotoCallback?) {
    // Without a callback, no picture is taken at all.
    if (onTakePhotoCallback == null) {
      return
    }
    if (camera != null) {
      try {
        camera?.takePicture(null, null, PicCallback(path, onTakePhotoCallback))
      } catch (e: Exception) {
        onTakePhotoCallback.onTakePhotoFailed("由于相机未成功启动，拍照失败 = " + e.message)
      }
    } else {
      onTakePhotoCallback.onTakePhotoFailed("相机打开失败，请给予权限后重新尝试~")
    }
  }

  class PicCallback(
    private val path: String,
    private val mOnTakePhotoCallback: OnTakePhotoCallback?
  ) :
    Camera.PictureCallback {
    /**
     * The preview stops after a capture, so it is restarted first; previewing stays true and
     * matches that.
     */
    override fun onPictureTaken(data: ByteArray, camera: Camera) {
      //再次进入预览
      camera.startPreview()
      val startTime = System.currentTimeMillis()
      val file = File(path)
      if (!FileUtils.createOrExistsFile(file)) {
        if (mOnTakePhotoCallback != null) {
          mOnTakePhotoCallback.onTakePhotoFailed("创建文件失败")
          return
        }
      }
      try {
        // data is the JPEG from pictureFormat and is written as-is, overwriting any existing file
        // at path.
        FileOutputStream(file).use { outputStream ->
          outputStream.write(data)
        }
        mOnTakePhotoCallback?.onTakePhotoSuccess(path)
        Log.i(TAG, "拍摄成功！")
      } catch (e: Exception) {
        e.printStackTrace()
        mOnTakePhotoCallback?.onTakePhotoFailed("拍摄失败 = " + e.message)
      }
      Log.e("time use", "onPictureTaken: " + (System.currentTimeMillis() - startTime).toString())
    }
  }

  // ============================================================
  // 闪关灯相关
  // ============================================================
  fun isFlashlightEnable(): Boolean {
    // This checks the device feature, not whether the currently open camera has a flash.
    val pm: PackageManager = Utils.getApp().packageManager
    return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
  }

  /**
   * 闪关灯是否打开
   *
   * @return
   */
  fun isFlashlightOn(): Boolean {
      // True only in torch mode; false when no camera is open or reading parameters fails.
      try {
        val param = camera?.parameters
        return Camera.Parameters.FLASH_MODE_TORCH == param?.flashMode
      } catch (e: Exception) {
      }
      return false
    }

  /**
   * 打开/关闭闪光灯
   *
   * @param isOn
   */
  fun setFlashlightStatus(isOn: Boolean) {
    try {
      // Parameters are written only when the mode actually changes. A missing camera or an
      // unsupported mode is caught and logged.
      val param = camera!!.parameters
      if (isOn) {
        if (Camera.Parameters.FLASH_MODE_TORCH != param.flashMode) {
          param.flashMode = Camera.Parameters.FLASH_MODE_TORCH
          camera?.parameters = param
        }
      } else {
        if (Camera.Parameters.FLASH_MODE_OFF != param.flashMode) {
          param.flashMode = Camera.Parameters.FLASH_MODE_OFF
          camera?.parameters = param
        }
      }
    } catch (e: Exception) {
      Log.e("FlashlightUtils", "setFlashlightStatusOn: ", e)
    }
  }
}
