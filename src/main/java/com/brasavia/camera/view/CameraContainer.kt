/*
 * Hosts the camera preview surface. It opens the camera and starts preview when the surface is
 * created, resizes itself to the preview aspect ratio, and closes the camera when the surface is
 * destroyed. initConfig must run first, because it stores the target size and registers the
 * surface callback that drives the rest. Taps focus at the touch point, failed automatic focus is
 * retried, and a rule-of-thirds grid is drawn over the children. takePicture focuses at the
 * centre, then captures only while SensorGravityController reports the device as level.
 */
package com.brasavia.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.widget.RelativeLayout
import com.brasavia.camera.manager.CameraManager
import com.brasavia.camera.util.CameraSize
import com.brasavia.camera.util.SensorGravityController
import com.brasavia.lib_camera.databinding.CameraContainerLayoutBinding
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @Description  预览容器
 */
class CameraContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : RelativeLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {
    private val binding =
        CameraContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Counts retries after failed focus. autoFocusCallback retries only while the count is below
     * 3, and only surfaceChanged resets it.
     */
    private var retryFocus = 0
    /**
     * Set only by initConfig. The surface callback that leads to resizeView is registered in the
     * same call, so it is set before it is read.
     */
    private lateinit var targetSize: CameraSize
    //初始化高宽
    fun initConfig(width: Int, height: Int) {
        targetSize = CameraSize(width, height)
        binding.cameraView.holder.addCallback(this)
    }

    /**
     * 分割线
     */
    private var mLinePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 1f
    }

    //相机关闭回调
    var closeCallback: (() -> Unit)? = null
    //是否显示分割线
    var showLine: Boolean = true
        set(value) {
            // Redraws only on a real change, so dispatchDraw adds or drops the grid.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking strips the pointer index bits, so only the final lift starts focus. Returning
        // true below claims the gesture, which is what lets ACTION_UP arrive here at all.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            if (!binding.focusImageView.isFocusing) {
                CameraManager.cancelFocusAction()
                val focusPoint = Point(event.x.toInt(), event.y.toInt())
                val frameRect = Rect(0, 0, width, height)
                binding.focusImageView.startFocus(focusPoint)
                CameraManager.requestFocusAction(focusPoint, frameRect, autoFocusCallback)
            }
        }
        return true
    }

    /**
     * 拍摄
     */
    suspend fun takePicture(path: String): String = suspendCancellableCoroutine { cont ->
        //手动聚焦
        val focusPoint = Point(width / 2, height / 2)
        // Capture runs inside the focus callback whether focus succeeded or not, so it always
        // follows the end of the focus attempt.
        val frameRect = Rect(0, 0, width, height)
        binding.focusImageView.startFocus(focusPoint)
        CameraManager.requestFocusAction(
            focusPoint,
            frameRect,
            object : Camera.AutoFocusCallback {
                override fun onAutoFocus(success: Boolean, camera: Camera) {
                    CameraManager.cancelFocusAction()
                    if (success) {
                        binding.focusImageView?.onFocusSuccess()
                    } else {
                        binding.focusImageView?.onFocusFailed()
                    }
                    LogUtils.iTag(TAG, "requestFocusAction result=$success")

                    // isLevel keeps its initial true unless SensorGravityController.start has
                    // registered the accelerometer.
                    if (SensorGravityController.isLevel) {
                        CameraManager.takePicture(path, object :
                            CameraManager.OnTakePhotoCallback {
                            override fun onTakePhotoFailed(message: String) {

                                LogUtils.iTag(TAG, "onTakePhotoFailed $message")
                                // The isCompleted guard avoids resuming a continuation that was
                                // already cancelled or resumed, which would throw.
                                if (!cont.isCompleted) cont.resumeWithException(Throwable(message))
                            }

                            override fun onTakePhotoSuccess(path: String) {
                                if (!cont.isCompleted) {
                                    // Level is checked again after capture, so tilting during the
                                    // shot still fails the call.
                                    if (SensorGravityController.isLevel) {
                                        cont.resume(path)
                                    } else {
                                        cont.resumeWithException(Throwable("必须水平拍照"))
                                    }
                                }
                            }
                        })
                    } else {
                        if (!cont.isCompleted)
                            cont.resumeWithException(Throwable("必须水平拍照"))

                    }
                }
            })
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        //绘制分割线
        if (showLine) {
            // Integer thirds: a 1080-wide view gets vertical lines at 360 and 720, and a 1000-wide
            // view gets them at 333 and 666. The lines are drawn after super, so they sit above
            // the preview.
            val xIncrement = width / 3
            val yIncrement = height / 3
            canvas.drawLine(xIncrement.toFloat(), 0f, xIncrement.toFloat(), height.toFloat(), mLinePaint)
            canvas.drawLine(2f * xIncrement, 0f, 2f * xIncrement, height.toFloat(), mLinePaint)

            canvas.drawLine(0f, yIncrement.toFloat(), width.toFloat(), yIncrement.toFloat(), mLinePaint)
            canvas.drawLine(0f, 2f * yIncrement, width.toFloat(), 2f * yIncrement, mLinePaint)
        }
    }

    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {
            // On failure a toast is shown, and preview is never started.
            CameraManager.open(surfaceHolder)
        } catch (e: Exception) {
            ToastUtil.showToast("相机启动失败，请检查相机权限")
            LogUtils.eTag(TAG, e.message)
            return
        }
        CameraManager.startPreview()
    }

    /**
     * 释放相机
     */
    private fun closeCamera() {
        // Preview stops before the driver closes, and closeCallback runs last.
        CameraManager.stopPreview()
        CameraManager.closeDriver()
        closeCallback?.invoke()
    }

    /**
     * 调节预览界面
     */
    private fun resizeView() {
        val bestPreviewSize = CameraManager.getBestSize()
        // Example: a best size of 1920x1080 gives a scale near 1.78. A horizontal target of height
        // 1080 then becomes about 1920 wide, and a vertical target of width 1080 becomes about
        // 1920 tall.
        val scale = bestPreviewSize.x.toFloat() / bestPreviewSize.y
        val viewSize: Point
        if (targetSize.isHorizontal()) {
            viewSize = Point(
                (scale * targetSize.height).toInt(),
                targetSize.height
            )
        } else {
            viewSize = Point(
                targetSize.width,
                (scale * targetSize.width).toInt()
            )
        }
        // A zero dimension would collapse the view, so the layout is left as it is.
        if (viewSize.x == 0 || viewSize.y == 0) {
            return
        }
        (layoutParams as LayoutParams).apply {
            // Requires the parent to supply RelativeLayout.LayoutParams; assigning them back
            // applies the new size.
            width = viewSize.x
            height = viewSize.y
            layoutParams = this
        }
    }

    /**
     * 默认聚焦
     */
    private fun defaultFocus() {
        // The pending request is cancelled first, so only one focus attempt runs, aimed at the
        // view centre.
        CameraManager.cancelFocusAction()
        val focusPoint = Point(width / 2, height / 2)
        val frameRect = Rect(0, 0, width, height)
        binding.focusImageView.startFocus(focusPoint)
        CameraManager.requestFocusAction(focusPoint, frameRect, autoFocusCallback)
    }

    /**
     * 聚焦回调
     */
    private val autoFocusCallback = Camera.AutoFocusCallback { success, _ ->
        if (success) {
            binding.focusImageView.onFocusSuccess()
        } else {
            binding.focusImageView.onFocusFailed()
            // The post-increment allows retries at counts 0, 1 and 2, so a fourth consecutive
            // failure ends retrying.
            if (retryFocus++ < 3) {
                defaultFocus()
            }
        }
        LogUtils.iTag(TAG, "onAutoFocus result=$success")
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        initCamera(surfaceHolder)
        resizeView()
        // The camera opens before resizeView because the best preview size comes from it. Focus is
        // posted to the UI thread after 100 ms.
        Utils.runOnUiThreadDelayed({ defaultFocus() }, 100L)
        LogUtils.iTag(TAG, "surfaceCreated")
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        retryFocus = 0
        LogUtils.iTag(TAG, "surfaceChanged")
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // Releasing here means the camera is reopened whenever the surface is recreated.
        closeCamera()
        LogUtils.iTag(TAG, "surfaceDestroyed")
    }


    companion object {
        /**
         * 日志Tag
         */
        const val TAG = "CameraContainer"
    }
}
