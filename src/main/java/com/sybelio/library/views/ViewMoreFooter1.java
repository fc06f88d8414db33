/*
 * Animates a four-cell footer by rotating the four buttons' background drawables one step every
 * 800 ms on the main thread. The cycle is started and stopped only through setVisibility. A footer
 * that is visible from inflation does not animate until setVisibility(VISIBLE) is called.
 */
package com.sybelio.library.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sybelio.library.R;
import com.sybelio.logger.YrLogger;

public class ViewMoreFooter1 extends RelativeLayout {
	
	private View btn1;
	private View btn2;
	private View btn3;
	private View btn4;
	private static final int MOVE_GAP_TIME = 800;
	private Handler mHandler;
	private YrLogger mYrLogger = new YrLogger("ViewMoreFooter1");
	/**
	 * Each run shifts the backgrounds one place: btn1's goes to btn2, btn2's to btn3, btn3's to
	 * btn4, and btn4's wraps to btn1. The runnable then reschedules itself while the view stays
	 * visible.
	 */
	Runnable move = new Runnable() {
		
		@Override
		public void run() {
			mYrLogger.d("move");
			Drawable tempDrawable = btn4.getBackground();
			btn4.setBackgroundDrawable(btn3.getBackground());
			btn3.setBackgroundDrawable(btn2.getBackground());
			btn2.setBackgroundDrawable(btn1.getBackground());
			btn1.setBackgroundDrawable(tempDrawable);
			if (getVisibility() == View.VISIBLE) {
				// Removing pending copies first keeps at most one scheduled run, so the cycle
				// never speeds up.
				mHandler.removeCallbacks(move);
				 mHandler.postDelayed(this, MOVE_GAP_TIME);
			}
		}
	};

	public ViewMoreFooter1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	public ViewMoreFooter1(Context context) {
		super(context);
		initData();
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		switch (visibility) {
		case VISIBLE:
			mHandler.removeCallbacks(move);
			 // Going visible restarts the cycle, so repeated calls still give a single 800 ms
			 // chain.
			 mHandler.postDelayed(move, MOVE_GAP_TIME);
			break;
		case INVISIBLE:
		case GONE:
			mHandler.removeCallbacks(move);
			break;
		default:
			break;
		}
	}
	
	private void initData(){
		// Binding to the main looper keeps background changes on the UI thread, whichever thread
		// calls setVisibility.
		this.mHandler = new Handler(Looper.getMainLooper());
		// The inflated layout must contain all four button ids; the runnable reads their
		// backgrounds without null checks.
		LayoutInflater.from(getContext()).inflate(R.layout.base_view_more_footer, this);
		btn1 = findViewById(R.id.base_view_more_btn1);
		btn2 = findViewById(R.id.base_view_more_btn2);
		btn3 = findViewById(R.id.base_view_more_btn3);
		btn4 = findViewById(R.id.base_view_more_btn4);
	}

}
