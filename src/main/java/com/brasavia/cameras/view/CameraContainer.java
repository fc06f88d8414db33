/*
 * Hosts the camera preview surface with a focus marker and an optional rule-of-thirds grid. The
 * surface lifecycle drives the camera: creation opens the driver, starts the preview and starts
 * the sensor controller, whose focus events call defaultFocus. A size change resets the retry
 * counter and focuses the centre, and destruction stops the preview, closes the driver and stops
 * the sensor. TouchListener tells a pinch from a tap and sends tap points to CameraManager.get().
 * Focus results come back through autoFocusCallback, which updates FocusImageView.
 */
package com.brasavia.cameras.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.brasavia.cameras.manager.CameraManager;
import com.brasavia.cameras.util.SensorController;
import com.brasavia.lib_cameras.R;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;

import java.io.IOException;

public class CameraContainer extends RelativeLayout implements
		CameraComInterface, SurfaceHolder.Callback {
	public static final String TAG = "CameraContainer";

	private SurfaceView mCameraView = null;
	private FocusImageView mFocusView = null;
	/**
	 * Whether dispatchDraw paints the thirds grid; setShowLine flips it, and the change appears on
	 * the next draw.
	 */
	private boolean isShowLine = true;
	/**
	 * Counts retries after failed focus in autoFocusCallback; only surfaceChanged sets it back to
	 * zero.
	 */
	private int retryFocus=0;

	public void setShowLine() {
		isShowLine = !isShowLine;
	}

	private Paint mLinePaint = null;

	public CameraContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		// The layout and surface callback are wired before the manager is initialised; the camera
		// itself is opened only later, in surfaceCreated.
		CameraManager.init();
	}

	private void initView(Context context) {
		inflate(context, R.layout.camera_container_layout, this);
		mFocusView = findViewById(R.id.focusImageView);
		mCameraView = findViewById(R.id.cameraView);

		SurfaceHolder holder = mCameraView.getHolder();
		holder.addCallback(this);

		setOnTouchListener(new TouchListener());

	}

	@Override
	public void takePicture(String path, CameraManager.OnTakePhotoCallback onTakePhotoCallback) {
		if (mCameraView == null) {
			return;
		}
		// Shoots at once through the manager, with no focus pass first.
		CameraManager.get().takePicture(path, onTakePhotoCallback);
	}

	private void takePictureAction(String path, CameraManager.OnTakePhotoCallback onTakePhotoCallback) {
		CameraManager.get().cancelFocusAction();

		Point point = new Point(getWidth() / 2, getHeight() / 2);
		mFocusView.startFocus(point);
		// The shutter fires inside the focus callback, so it waits for the focus result and shoots
		// whether focus succeeded or failed.
		CameraManager.get().requestFocusAction(point, new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				if (success) {
					mFocusView.onFocusSuccess();
				} else {
					mFocusView.onFocusFailed();
				}

				KLog.e(TAG, "onAutoFocus result=" + success);

				CameraManager.get().takePicture(path, onTakePhotoCallback);
			}
		});
	}





	public void setFlashMode(String mode) {
		CameraManager.get().setFlashMode(mode);
	}

	@Override
	public String getFlashMode() {
		return "";
	}

	@Override
	public int getMaxZoom() {
		return 0;
	}

	@Override
	public int getZoom() {
		return 0;
	}

	@Override
	public void setZoom(int zoom) {

	}


	@Override
	public void dispatchDraw(Canvas canvas) {
		// Children are drawn first, so the grid lies on top of the preview.
		super.dispatchDraw(canvas);

		if (isShowLine) {
			int w = getWidth();
			int h = getHeight();
			// Example: a 1080x1920 view gets vertical lines at x=360 and 720 and horizontal lines
			// at y=640 and 1280.
			int w3 = w / 3;
			int h3 = h / 3;

			// The paint is built on the first draw and reused after that.
			if (mLinePaint == null) {
				mLinePaint = new Paint();
				mLinePaint.setColor(Color.WHITE);
				mLinePaint.setStrokeWidth(1);
			}
			canvas.drawLine(w3, 0, w3, h, mLinePaint);
			canvas.drawLine(w3 * 2, 0, w3 * 2, h, mLinePaint);
			canvas.drawLine(0, h3, w, h3, mLinePaint);
			canvas.drawLine(0, h3 * 2, w, h3 * 2, mLinePaint);
		}
	}


	private void initCamera(SurfaceHolder holder) {
		try {
			CameraManager.get().openDriver(holder);
		} catch (IOException | RuntimeException e) {
			ToastUtil.showShort("相机启动失败，请检查相机权限");
			KLog.e(TAG, e.getMessage());
			return;
		}
		CameraManager.get().startPreview();
	}

	private void closeCamera() {
		// The preview is stopped before the driver is released.
		CameraManager.get().stopPreview();
		CameraManager.get().closeDriver();
	}

	private final class TouchListener implements OnTouchListener {

		private static final int MODE_INIT = 0;
		private static final int MODE_ZOOM = 1;
		/**
		 * Set to MODE_ZOOM when a second finger touches down and kept until the next ACTION_DOWN,
		 * so lifting the fingers after a pinch does not trigger tap focus.
		 */
		private int mode = MODE_INIT;// initial mode
		private float startDis;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Every path returns true, so the container consumes the whole gesture.
			if (CameraManager.get() == null) {
				return true;
			}
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					mode = MODE_INIT;
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					mode = MODE_ZOOM;
					startDis = distance(event);
					break;

				case MotionEvent.ACTION_MOVE:
					if (mode == MODE_ZOOM) {
						// pinch zooming
						if (event.getPointerCount() < 2) {
							return true;
						}
						float newDis = distance(event);
						// The change in finger spread becomes zoom steps of 10 px, truncated
						// toward zero: moving apart by 25 px gives +2, and 9 px gives 0. startDis
						// moves only when a step is applied, so small moves add up.
						int scale = (int) ((newDis - startDis) / 10F);
						if (scale >= 1 || scale <= -1) {
							// The new value is clamped to the range 0 to getMaxZoom() before it is
							// applied.
							int zoom = getZoom() + scale;
							startDis = newDis;
							// check MAX
							if (zoom > getMaxZoom()) {
								zoom = getMaxZoom();
							}
							// check MIN
							if (zoom < 0) {
								zoom = 0;
							}
							setZoom(zoom);
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					// Skipped after a pinch, or while the marker still shows a focus run.
					if (mode == MODE_ZOOM || mFocusView.getIsFocusing()) {
						return true;
					}
					// tap to focus
					CameraManager.get().cancelFocusAction();

					Point point = new Point((int) event.getX(), (int) event.getY());
					mFocusView.startFocus(point);

					CameraManager.get().requestFocusAction(point, autoFocusCallback);
					break;
				default:
					break;
			}
			return true;
		}


		/**
		 * 双指距离
		 *
		 * @param event
		 * @return
		 */
		private float distance(MotionEvent event) {
			// Reads pointer indices 0 and 1, so at least two pointers must be down.
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);
			return (float) Math.sqrt(x * x + y * y);
		}
	}

	/**
	 * On failure, a centre focus is retried while the counter's old value is below 3. This allows
	 * at most three retries until surfaceChanged resets the counter.
	 */
	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			if (success) {
				mFocusView.onFocusSuccess();
			} else {//聚焦失败重试
				mFocusView.onFocusFailed();
				if(retryFocus++<3){
					defaultFocus();
				}
			}

			KLog.e(TAG, "onAutoFocus result=" + success);
		}
	};

	/**
	 * Cancels any pending focus, shows the marker at the view centre and focuses there; does
	 * nothing when the manager is null.
	 */
	public void defaultFocus() {
		if (CameraManager.get() != null) {
			CameraManager.get().cancelFocusAction();
			Point point = new Point(getWidth() / 2, getHeight() / 2);
			mFocusView.startFocus(point);
			CameraManager.get().requestFocusAction(point, autoFocusCallback);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		initCamera(holder);
		KLog.e(TAG, "surfaceCreated");
		// From here on, sensor-triggered focus requests go to defaultFocus, until surfaceDestroyed
		// stops the controller.
		SensorController.getInstance().setCameraFocusListener(new SensorController.CameraFocusListener() {
			@Override
			public void onFocus() {
				defaultFocus();
			}
		});
		SensorController.getInstance().start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The counter is reset so the new surface gets a fresh set of retries before the centre is
		// focused.
		retryFocus=0;
		defaultFocus();
		KLog.e(TAG, "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		closeCamera();
		SensorController.getInstance().stop();
		KLog.e(TAG, "surfaceDestroyed");
	}
}
