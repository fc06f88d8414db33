/*
 * Hosts a CameraX preview under a guide-line overlay and a focus indicator, and binds preview plus
 * image and/or video capture to a lifecycle owner. Binding is deferred. bindToLifecycle only
 * records the owner as pending. bindToLifecycleAfterViewMeasured does the real bind once the view
 * has a size and the ProcessCameraProvider future has delivered, and it clears any earlier binding
 * first. Taps drive focus and metering, and two-finger pinches drive the zoom ratio. Photo and
 * video capture are suspend functions that resume with the file path once the file is written, and
 * the recording flag is shared with a one-second countdown loop.
 */
package com.drabelia.cameraview

import android.content.Context
import android.graphics.Point
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.drabelia.lib_cameraview.R
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The JvmOverloads constructor lets the view be built from code or inflated from XML; attrs, when
 * present, supply the capture mode.
 */
class CameraXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set to true only after use cases bind successfully; clearCurrentLifecycle does not set it
     * back.
     */
    val cameraReady = MutableLiveData<Boolean>(false)

    /**
     * Written on the main thread once per tick of the timed startRecording as maxDuration minus
     * videoDuration, so it can reach zero or below just before recording stops.
     */
    val remainingVideoTime = MutableLiveData<Long?>()

    /**
     * Reset to 0 when a timed recording starts and raised by 1000 after each one-second tick.
     */
    var videoDuration: Long = 0
        internal set

    /**
     * Children are added in this order, so the preview is drawn at the bottom and the focus
     * indicator on top.
     */
    private val previewView = PreviewView(context)
    private val lineView = CameraSupportLineView(context)
    private val focusView = FocusImageView(context)

    init {
        addView(previewView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(lineView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The focus indicator is 75dp square; at density 3.0 dp2px gives (75 * 3 + 0.5).toInt() =
        // 225 px.
        addView(focusView, LayoutParams(dp2px(75f), dp2px(75f)))
    }

    /**
     * Non-null only between a successful bind and clearCurrentLifecycle; focus, zoom and torch
     * calls depend on it.
     */
    private var camera: Camera? = null
    /**
     * Read by each bind to build the selector, and by takePicture to mirror front-camera photos.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture? = null
    /**
     * An owner waiting for the view to be measured; it is consumed (set to null) by
     * bindToLifecycleAfterViewMeasured.
     */
    private var newLifecycle: LifecycleOwner? = null
    /**
     * The owner whose lifecycle the use cases are bound to, or the owner waiting for the camera
     * provider to arrive.
     */
    private var currentLifecycle: LifecycleOwner? = null
    /**
     * Recreated on every bind attempt and shut down by clearCurrentLifecycle; image-saved
     * callbacks run on it.
     */
    private var cameraExecutor: ExecutorService? = null
    /**
     * Counts of back and front cameras reported by Camera2, filled by initLensFace during
     * construction.
     */
    private var lensBackSize = 0
    private var lensFrontSize = 0
    private var lensListener: CameraLensListener? = null

    /**
     * 当前是否正在录像
     */
    private val videoIsRecording = AtomicBoolean(false)

    /**
     * One of MODE_IMAGE, MODE_VIDEO or MODE_MIXED; it decides which capture use cases are bound.
     */
    private var captureMode = MODE_IMAGE

    /**
     * Read once at construction; when true, the preview requests a fixed 1920x1080 target
     * resolution.
     */
    private var isHarmonyScreen = false

    init {
        // Retrieving the CameraXView specific attributes
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CameraXView)
            // The XML attribute defaults to MODE_IMAGE when it is absent.
            captureMode = typedArray.getInteger(
                R.styleable.CameraXView_capture_mode,
                MODE_IMAGE
            )
            typedArray.recycle()
        }
        isHarmonyScreen = isHarmonyMaxScreen()
        // The provider arrives asynchronously on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                // currentLifecycle is non-null here only if a bind attempt ran before the provider
                // existed. That attempt kept the owner and returned early, so the bind is
                // re-requested now.
                val currentLifecycle = currentLifecycle ?: return@addListener
                bindToLifecycle(currentLifecycle)
            },
            ContextCompat.getMainExecutor(context)
        )
        // Runs during construction, before later properties such as the lifecycle observer are
        // initialized. At this point currentLifecycle and lensListener are still null, so it only
        // records counts and the initial facing.
        initLensFace()
    }

    /**
     * Both layout passes try to bind, but the call returns at once unless an owner is pending, so
     * repeated layouts do not rebind.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bindToLifecycleAfterViewMeasured()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth > 0 && measuredHeight > 0) bindToLifecycleAfterViewMeasured()
    }

    fun visibleLine(visible: Boolean) {
        lineView.visibility = if (visible) VISIBLE else GONE
    }

    fun toggleLine() {
        lineView.visibility = if (lineView.visibility == VISIBLE) GONE else VISIBLE
    }

    /**
     * If the view has no size yet, the next onMeasure or onLayout completes the bind. A second
     * call before then replaces the pending owner and mode.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, mode: Int = captureMode) {
        newLifecycle = lifecycleOwner
        captureMode = mode
        if (measuredWidth > 0 && measuredHeight > 0) {
            bindToLifecycleAfterViewMeasured()
        }
    }

    /**
     * 设置前置后置摄像头个数变化监听
     */
    fun setLensListener(listener: CameraLensListener) {
        // The counts are replayed here because initLensFace ran in the constructor, before any
        // listener could be set.
        this.lensListener = listener
        val back = lensBackSize
        val front = lensFrontSize
        if (back > 0 || front > 0) {
            lensListener?.onLensFacing(front, back)
        }
    }

    private fun bindToLifecycleAfterViewMeasured() {
        val newLifecycle = newLifecycle ?: return
        // Drops the previous binding and its executor before anything else, even if this attempt
        // later returns early.
        clearCurrentLifecycle()
        // A destroyed owner cannot be bound, so it is discarded and nothing is rebound.
        if (newLifecycle.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            this.newLifecycle = null
            return
        }
        currentLifecycle = newLifecycle
        this.newLifecycle = null

        // Without a provider the owner stays in currentLifecycle, and the provider listener in
        // init re-requests the bind later.
        cameraProvider ?: return

        val metrics = DisplayMetrics().also {
            previewView.display.getRealMetrics(it)
        }

        logI(TAG, "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")

        // Example: 1080 x 2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so
        // RATIO_16_9 is chosen.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        logI(TAG, "Preview aspect ratio: $screenAspectRatio")

        val rotation = previewView.display.rotation

        val localCameraProvider = checkNotNull(cameraProvider) { "Camera initialization failed." }

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val useCaseList = mutableListOf<UseCase>()

        // The preview always joins the list; capture use cases are added according to captureMode.
        preview = if (isHarmonyScreen) {
            Preview.Builder().setTargetResolution(Size(1920, 1080)).setTargetRotation(rotation)
                .build()
        } else {
            Preview.Builder().setTargetRotation(rotation).build()
        }
        useCaseList.add(preview!!)

        if (captureMode == MODE_IMAGE || captureMode == MODE_MIXED) {
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()
            useCaseList.add(imageCapture!!)
        }
        // MODE_VIDEO binds preview and video only; MODE_MIXED binds all three.
        if (captureMode == MODE_VIDEO || captureMode == MODE_MIXED) {
            //视频录制代码
            videoCapture = VideoCapture.Builder()
                .setMaxResolution(Size(720, 480))
                .setBitRate(2 * 1024 * 1024).build()
            useCaseList.add(videoCapture!!)
        }

        // All use cases are unbound first and then bound together in one call, so the provider
        // sees the full set at once.
        localCameraProvider.unbindAll()

        try {
            logI(TAG, "start bindToLifecycle")
            // camera is assigned only when binding succeeds; on failure it stays null from the
            // clear above.
            camera = localCameraProvider.bindToLifecycle(
                currentLifecycle!!,
                cameraSelector,
                *useCaseList.toTypedArray()
            )

            // The surface is attached after binding, and cameraReady flips only on this success
            // path.
            preview?.setSurfaceProvider(previewView.surfaceProvider)
            cameraReady.value = true
        } catch (exc: Exception) {
            logE(TAG, "Use case binding failed ${exc.localizedMessage}")
        }
        // A fresh single-thread executor is made on each bind. clearCurrentLifecycle shuts it
        // down, and image callbacks run on it. Video callbacks run on the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // The observer clears this binding when the owner is destroyed; the same observer instance
        // is reused on every bind.
        currentLifecycle!!.lifecycle.addObserver(mCurrentLifecycleObserver)
    }

    /**
     * 初始化获取前后置摄像头个数
     */
    private fun initLensFace() {
        // Counts cameras by their LENS_FACING value; cameras that report neither front nor back
        // are not counted.
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            lensFrontSize = 0
            lensBackSize = 0
            for (cameraId in cameraManager.cameraIdList) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null) {
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                        lensFrontSize += 1
                    }
                }
                if (facing != null) {
                    if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                        lensBackSize += 1
                    }
                }
            }
            // Back is preferred. Front is chosen only when there is no back camera; for example, 1
            // front and 0 back selects front. With no cameras a toast is shown and the facing
            // stays at back.
            if (lensBackSize == 0 && lensFrontSize > 0) {
                setCameraLensFacing(CameraSelector.LENS_FACING_FRONT)
            } else if (lensBackSize > 0) {
                setCameraLensFacing(CameraSelector.LENS_FACING_BACK)
            } else {
                Toast.makeText(context, "未找到摄像头", Toast.LENGTH_SHORT).show()
            }
            lensListener?.onLensFacing(lensFrontSize, lensBackSize)
            logI(
                TAG,
                "共有摄像头${cameraManager.cameraIdList.size},其中前置摄像头${lensFrontSize}个,后置摄像头${lensBackSize}个"
            )
        } catch (e: CameraAccessException) {
            // On an access error the counts keep whatever was tallied before the failure, and no
            // listener is told.
            e.printStackTrace()
        }
    }

    /**
     * max/min makes the result the same in portrait and landscape. Ties go to 4:3; for example,
     * 1440 x 1080 gives 1.333 and maps to RATIO_4_3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Public, so callers can release the camera directly. It leaves newLifecycle untouched, so a
     * pending bind still happens on the next layout.
     */
    fun clearCurrentLifecycle() {
        this.cameraProvider?.unbindAll()
        this.preview?.setSurfaceProvider(null)
        this.cameraExecutor?.shutdown()
        this.cameraExecutor = null
        this.camera = null
        this.currentLifecycle = null
    }

    private fun isCameraAttached(): Boolean {
        return camera != null
    }

    /**
     * Taps are ignored while no camera is bound or while the indicator is still animating a
     * previous focus.
     */
    private fun onTapToFocus(x: Float, y: Float) {
        if (!isCameraAttached()) {
            logE(TAG, "Use cases not attached to camera.")
            return
        }
        if (focusView.isFocusing) {
            logI(TAG, "focusView isFocusing.")
            return
        }
        focusView.startFocus(Point(x.toInt(), y.toInt()))
        logI(TAG, "Tap to focus: $x, $y")
        val meteringPointFactory = previewView.meteringPointFactory

        // The AF region is 1/6 and the AE region 1/4 in the factory's normalized size units, both
        // centred on the tap.
        val afPoint =
            meteringPointFactory.createPoint(x, y, AF_SIZE)
        val aePoint =
            meteringPointFactory.createPoint(x, y, AE_SIZE)
        val action = FocusMeteringAction.Builder(
            afPoint,
            FocusMeteringAction.FLAG_AF
        )
            .addPoint(aePoint, FocusMeteringAction.FLAG_AE)
            .build()

        val future = camera!!.cameraControl.startFocusAndMetering(action)
        // Results are delivered on the main executor because they update the indicator view. A
        // null result counts as a failure.
        Futures.addCallback(future, object : FutureCallback<FocusMeteringResult?> {
            override fun onSuccess(result: FocusMeteringResult?) {
                if (result == null) {
                    focusView.onFocusFailed()
                    return
                }
                if (result.isFocusSuccessful) focusView.onFocusSuccess()
                else focusView.onFocusFailed()
            }

            override fun onFailure(t: Throwable) {
                focusView.onFocusFailed()
            }

        }, ContextCompat.getMainExecutor(context))
    }

    fun hasFlashUnit(): Boolean {
        return camera?.cameraInfo?.hasFlashUnit() ?: false
    }

    /**
     * The runnable runs on the main thread once the torch future finishes, whether it succeeds or
     * fails. It never runs when no camera is bound.
     */
    fun enableTorch(torch: Boolean, runnable: Runnable) {
        val future = camera?.cameraControl?.enableTorch(torch)
        future?.addListener(runnable, ContextCompat.getMainExecutor(context))
    }

    fun isTorchOn(): Boolean {
        return camera?.cameraInfo?.torchState?.value == TorchState.ON
    }

    /**
     * Switches only when the other facing exists. Without a provider both checks are false and
     * nothing changes.
     */
    fun toggleCamera() {
        if (lensFacing == CameraSelector.LENS_FACING_BACK && hasFrontCamera()) {
            setCameraLensFacing(CameraSelector.LENS_FACING_FRONT)
        } else if (lensFacing == CameraSelector.LENS_FACING_FRONT && hasBackCamera()) {
            setCameraLensFacing(CameraSelector.LENS_FACING_BACK)
        }
    }

    /**
     * When nothing is bound, the new facing is only stored for the next bind. Otherwise the
     * current owner is rebound with the current captureMode.
     */
    private fun setCameraLensFacing(targetLensFacing: Int) {
        if (lensFacing != targetLensFacing) {
            lensFacing = targetLensFacing
            val localCurrentLifecycle = currentLifecycle ?: return
            bindToLifecycle(localCurrentLifecycle)
        }
    }

    fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    fun isRecording(): Boolean = videoIsRecording.get()

    var zoomRatio: Float
        get() {
            // Falls back to 1 when no camera is bound.
            return camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: UNITY_ZOOM_SCALE
        }
        set(value) {
            if (camera != null) {
                // The change is asynchronous, and zoomRatioLiveData is updated only after it
                // succeeds. The direct executor runs the callback on whatever thread completes the
                // future, hence postValue.
                val future = camera!!.cameraControl.setZoomRatio(value)
                Futures.addCallback(future, object : FutureCallback<Void?> {
                    override fun onSuccess(result: Void?) {
                        zoomRatioLiveData.postValue(value)
                    }

                    override fun onFailure(t: Throwable) {
                        // A newer zoom request cancels this one, which is not an error to crash on.
                        logE(TAG, "Failed to set zoom ratio: ${t.message}")
                    }
                }, CameraXExecutors.directExecutor())
            } else {
                logE(TAG, "Failed to set zoom ratio")
            }
        }

    /**
     * Both bounds fall back to 1 without a camera, which makes isZoomSupported false.
     */
    val minZoomRatio: Float
        get() {
            return camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: UNITY_ZOOM_SCALE
        }

    val maxZoomRatio: Float
        get() {
            return camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: UNITY_ZOOM_SCALE
        }

    val zoomRatioLiveData = MutableLiveData<Float>()

    private val mIsPinchToZoomEnabled = true
    private val mPinchToZoomGestureDetector = PinchToZoomGestureDetector(context)

    /**
     * The destroy event clears only when it comes from the owner that is still current, so an
     * owner replaced by a later bind does not tear down the new binding.
     */
    private val mCurrentLifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            if (owner === currentLifecycle) {
                clearCurrentLifecycle()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the pinch detector first. Two-finger events are consumed without a
        // tap when zoom is available.
        if (mIsPinchToZoomEnabled) mPinchToZoomGestureDetector.onTouchEvent(event)
        if (event.pointerCount == 2 && mIsPinchToZoomEnabled && isZoomSupported()) return true
        val isSingleTouch = event.pointerCount == 1
        val isUpEvent = event.action == MotionEvent.ACTION_UP
        // A single-finger release that comes sooner than the long-press timeout counts as a tap.
        val isItAClick = (event.eventTime - event.downTime) < ViewConfiguration.getLongPressTimeout()

        if (isSingleTouch && isUpEvent && isItAClick) {
            mTouchUpEvent = event
            performClick()
        }
        // Always true so that move and up events keep arriving after the down event.
        return true
    }

    override fun performClick(): Boolean {
        // Without a stored touch, as for accessibility clicks, focus goes to the centre; for
        // example, (540, 960) on a 1080 x 1920 view.
        val x = mTouchUpEvent?.x ?: (width / 2f)
        val y = mTouchUpEvent?.y ?: (height / 2f)
        onTapToFocus(x, y)
        mTouchUpEvent = null
        return super.performClick()
    }

    /**
     * Holds the tap's up event only for the synchronous performClick call that follows.
     */
    private var mTouchUpEvent: MotionEvent? = null

    /**
     * 拍照
     */
    suspend fun takePicture(path: String): String = suspendCancellableCoroutine<String> { continuation ->
        if (imageCapture == null) {
            continuation.resumeWithException(IllegalStateException("imageCapture is null"))
            return@suspendCancellableCoroutine
        }
        if (cameraExecutor == null) {
            continuation.resumeWithException(IllegalStateException("cameraExecutor is null"))
            return@suspendCancellableCoroutine
        }

        // Output file; its parent directory must exist or be created
        val photoFile = File(path)
        // A path with no parent, such as a bare file name, yields false and fails here, as does a
        // parent path that exists as a regular file.
        val hasTargetDir = photoFile.parentFile?.let { dir ->
            if (dir.exists()) dir.isDirectory else dir.mkdirs()
        } == true
        if (!hasTargetDir) {
            continuation.resumeWithException(IllegalStateException("创建拍照文件夹失败"))
            return@suspendCancellableCoroutine
        }


        val metadata = ImageCapture.Metadata().apply {
            // Front-camera photos are flagged as mirrored horizontally.
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(photoFile)
            .setMetadata(metadata)
            .build()

        val imgCap = imageCapture ?: return@suspendCancellableCoroutine
        // The callback runs on cameraExecutor. Cancelling the caller does not stop an in-flight
        // capture.
        imgCap.takePicture(outputOptions, cameraExecutor!!, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                continuation.resumeWithException(exc)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                continuation.resume(path)
            }
        })
    }

    /**
     * 开始录像
     */
    suspend fun startRecording(path: String): String = suspendCancellableCoroutine<String> { continuation ->
        if (videoCapture == null) {
            continuation.resumeWithException(IllegalStateException("videoCapture is null"))
            return@suspendCancellableCoroutine
        }
        if (cameraExecutor == null) {
            continuation.resumeWithException(IllegalStateException("cameraExecutor is null"))
            return@suspendCancellableCoroutine
        }

        // Output file; its parent directory must exist or be created
        val videoFile = File(path)
        val hasTargetDir = videoFile.parentFile?.let { dir ->
            if (dir.exists()) dir.isDirectory else dir.mkdirs()
        } == true
        if (!hasTargetDir) {
            continuation.resumeWithException(IllegalStateException("创建录像文件夹失败"))
            return@suspendCancellableCoroutine
        }

        // Create output options object which contains the file
        val outputOptions = VideoCapture.OutputFileOptions.Builder(videoFile).build()

        // This is set before startRecording is issued. The timed loop runs only while it stays
        // true.
        videoIsRecording.set(true)
        val capture = videoCapture
        // Callbacks run on the main thread and clear the flag. The isCompleted checks keep a late
        // callback from resuming the continuation twice.
        capture?.startRecording(outputOptions, ContextCompat.getMainExecutor(context), object : VideoCapture.OnVideoSavedCallback {
            override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                videoIsRecording.set(false)
                if (!continuation.isCompleted) continuation.resume(path)
            }

            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                videoIsRecording.set(false)
                if (!continuation.isCompleted) continuation.resumeWithException(IllegalStateException(message))
            }
        })
        // Cancelling the waiting coroutine stops the recording.
        continuation.invokeOnCancellation {
            videoCapture?.stopRecording()
        }
    }

    /**
     * 开始录像
     */
    suspend fun startRecording(
        path: String,
        maxDuration: Long,
        timeCallback: ((videoDuration: Long) -> Unit)? = null
    ): String = withContext(Dispatchers.Main) {
        val recordTask = async {
            videoDuration = 0
            startRecording(path)
        }
        val countTask = async {
            while (isRecording()) {
                // Example with maxDuration 3000: ticks show 3000, 2000, 1000 and then 0, which
                // requests the stop. The callback receives 0, 1000, 2000 and 3000.
                val left = maxDuration - videoDuration
                remainingVideoTime.value = left
                if (left <= 0) stopRecording()
                timeCallback?.invoke(videoDuration)
                videoDuration += 1000
                delay(1000)
            }
        }
        // Returns the path once the file is saved and the countdown loop has finished.
        val path = recordTask.await()
        countTask.await()
        path
    }

    /*
    * 停止录像
    * */
    fun stopRecording() {
        // Does nothing unless a recording is active. The outcome reaches the suspended
        // startRecording through its callbacks.
        if (videoIsRecording.get()) {
            videoCapture?.stopRecording()
        }
    }

    fun isZoomSupported(): Boolean {
        // A maximum zoom of exactly 1, which is also the value when no camera is bound, counts as
        // no zoom.
        return maxZoomRatio != ZOOM_NOT_SUPPORTED
    }

    /**
     * The detector is also its own scale listener. The super constructor needs a listener before
     * this exists, so S is passed and then wired back to this instance in init.
     */
    private inner class PinchToZoomGestureDetector constructor(
        context: Context,
        private val mPinchScaleListener: S
    ) :
        ScaleGestureDetector(context, mPinchScaleListener),
        ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            var amplifiedScaleFactor = UNITY_ZOOM_SCALE
            // The deviation from 1 is doubled: scale 1.1 becomes 1.2 and 0.9 becomes 0.8. With the
            // current ratio at 2.0 and scale 1.1, the request is 2.4, clamped to the camera's
            // limits.
            if (scaleFactor > UNITY_ZOOM_SCALE) {
                amplifiedScaleFactor = ((scaleFactor - UNITY_ZOOM_SCALE) * 2) + UNITY_ZOOM_SCALE
            } else if (scaleFactor < UNITY_ZOOM_SCALE) {
                amplifiedScaleFactor = UNITY_ZOOM_SCALE -
                        (UNITY_ZOOM_SCALE - scaleFactor) * 2
            }
            val ratio = zoomRatio * amplifiedScaleFactor

            val zoomValue = ratio.rangeLimit(maxZoomRatio, minZoomRatio)
            zoomRatio = zoomValue
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector) = true

        override fun onScaleEnd(detector: ScaleGestureDetector) {}

        init {
            mPinchScaleListener.setRealGestureDetector(this)
        }

        constructor(context: Context) : this(context, S())
    }

    class S : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var mListener: ScaleGestureDetector.OnScaleGestureListener? = null

        fun setRealGestureDetector(listener: ScaleGestureDetector.OnScaleGestureListener) {
            mListener = listener
        }

        /**
         * Returns false until the real listener is wired in.
         */
        override fun onScale(detector: ScaleGestureDetector) =
            mListener?.onScale(detector) ?: false
    }

    fun dp2px(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 before truncating, so the result rounds to the nearest pixel; 75dp at density
        // 2.625 gives 197.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * The upper bound comes first; for example, 12f.rangeLimit(10f, 1f) is 10 and
     * 0.5f.rangeLimit(10f, 1f) is 1.
     */
    private fun Float.rangeLimit(max: Float, min: Float): Float =
        kotlin.math.min(kotlin.math.max(this, min), max)

    private fun logI(tag: String, content: String) {
        // Uses LogCallback.iCallback when one is set, otherwise Logcat.
        if (LogCallback.iCallback != null) {
            LogCallback.iCallback?.invoke(tag, content)
        } else {
            Log.i(tag, content)
        }
    }

    private fun logE(tag: String, content: String) {
        // Uses LogCallback.eCallback when one is set, otherwise Logcat.
        if (LogCallback.eCallback != null) {
            LogCallback.eCallback?.invoke(tag, content)
        } else {
            Log.e(tag, content)
        }
    }

    /**
     * 是否为特殊型号设备（teaSys 中 teaSystemType 为 1），
     * 此时预览使用 setTargetResolution 指定分辨率
     */
    fun isHarmonyMaxScreen(): Boolean {
        val sharedPreferences = context.getSharedPreferences("teaSys", Context.MODE_PRIVATE)
        // A missing preferences file or key reads as 0, which gives false.
        val teaSystemType = sharedPreferences.getInt("teaSystemType", 0)
        return teaSystemType == 1
    }

    companion object {
        private const val TAG = "CameraXView"

        const val MODE_IMAGE = 1
        const val MODE_VIDEO = 2
        const val MODE_MIXED = 3

        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        // Zooming
        private const val UNITY_ZOOM_SCALE = 1f
        /**
         * Equal to unity, so a camera that cannot zoom beyond 1x is treated as having no zoom.
         */
        private const val ZOOM_NOT_SUPPORTED = UNITY_ZOOM_SCALE

        // Focusing
        private val AF_SIZE = 1.0f / 6.0f
        /**
         * 1/6 * 1.5 = 0.25, so the exposure region is wider than the focus region.
         */
        private val AE_SIZE = AF_SIZE * 1.5f
    }
}
