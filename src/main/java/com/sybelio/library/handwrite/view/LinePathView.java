/*
 * Each touch event extends both the on-screen Path and the list of TrackPoints, so what is drawn
 * and what is recorded stay in step until clear() resets both. Point times come from
 * SystemClock.uptimeMillis relative to mStartTime, which the first event after construction or
 * clear() sets. Each lift posts mFinishRunnable after mUpFinishTime, and each new press removes
 * it, so the listener fires only after the finger has stayed up that long.
 */
package com.sybelio.library.handwrite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sybelio.library.handwrite.bean.TrackPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Handwriting panel: draws the strokes under the finger and records them as TrackPoints (time in
 * ms since the first point). When the finger stays up for the finish time, the listener is told
 * that the drawing is finished.
 */
public class LinePathView extends View {

	public interface OnDrawFinishListener {
		void onDrawFinish();
	}

	private static final int DEFAULT_FINISH_TIME = 1000;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	private final List<TrackPoint> mTrackPoints = new ArrayList<TrackPoint>();
	private long mStartTime;
	private int mUpFinishTime = DEFAULT_FINISH_TIME;
	private OnDrawFinishListener mListener;

	private final Runnable mFinishRunnable = new Runnable() {
		@Override
		public void run() {
			// The empty check keeps the listener silent when no strokes were recorded.
			if (mListener != null && !mTrackPoints.isEmpty()) {
				mListener.onDrawFinish();
			}
		}
	};

	public LinePathView(Context context) {
		this(context, null);
	}

	public LinePathView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		// The stroke is 4 density-independent pixels wide, so on a screen with density 3 it is 12
		// px.
		mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
	}

	public void setOnDrawFinishListener(OnDrawFinishListener listener) {
		mListener = listener;
	}

	public void setPenColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	/** Milliseconds the finger must stay up before the drawing counts as finished. */
	public void setUpFinishTime(int ms) {
		mUpFinishTime = ms > 0 ? ms : DEFAULT_FINISH_TIME;
	}

	public List<TrackPoint> getTrackPoints() {
		// Returns a new list, so callers can keep or change it without touching the points
		// recorded later.
		return new ArrayList<TrackPoint>(mTrackPoints);
	}

	public void clear() {
		removeCallbacks(mFinishRunnable);
		mTrackPoints.clear();
		mPath.reset();
		mStartTime = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		long now = SystemClock.uptimeMillis();
		// Zero means no stroke yet, so the first event of a drawing gets time 0; a move 250 ms
		// later is stored with time 250.
		if (mStartTime == 0) {
			mStartTime = now;
		}
		int time = (int) (now - mStartTime);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new press cancels the pending finish, so strokes started within mUpFinishTime of
			// the last lift count as one drawing.
			removeCallbacks(mFinishRunnable);
			mPath.moveTo(x, y);
			mTrackPoints.add(new TrackPoint(TrackPoint.STATUS_START, (int) x, (int) y, time));
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(x, y);
			mTrackPoints.add(new TrackPoint(TrackPoint.STATUS_MOVING, (int) x, (int) y, time));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mPath.lineTo(x, y);
			mTrackPoints.add(new TrackPoint(TrackPoint.STATUS_END, (int) x, (int) y, time));
			postDelayed(mFinishRunnable, mUpFinishTime);
			break;
		default:
			// Other actions, such as a second pointer going down, are neither drawn nor recorded
			// and are reported as unhandled.
			return false;
		}
		invalidate();
		return true;
	}
}
