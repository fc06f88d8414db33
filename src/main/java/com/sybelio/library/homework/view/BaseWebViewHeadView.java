/*
 * Header bar for a web page screen that gets its child views from XML inflation. onFinishInflate
 * binds four TextViews by id and sends clicks on the left, right and close views to onClick.
 * onClick maps the clicked view's id to a TITLE_ constant and passes it to OnClickBackListener.
 * The setters use the bound fields, so they only work after inflation.
 */
package com.sybelio.library.homework.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybelio.library.homework.R;

public class BaseWebViewHeadView extends RelativeLayout implements View.OnClickListener{
	
	public static final int TITLE_BACK_LEFT = 0;
	
	public static final int TITLE_BACK_RIGHT = 1;
	
	/**
	 * onClick never reports this value, because no click listener is set on the center view.
	 */
	public static final int TITLE_CENTER = 2;
	
	public static final int TITLE_CLOSE = 3;
	
	private TextView mLeftView;
		
	private TextView mCernterView;
	
	private TextView mRightView;
	
	private TextView mLeftCloseView;
	
	private OnClickBackListener mClickBackListener;
	
	/**
	 * A null listener makes onClick ignore all clicks.
	 */
	public void setOnClickBackListener(OnClickBackListener listener) {
		mClickBackListener = listener;
	}
	

	public BaseWebViewHeadView(Context context) {
		super(context);
	}

	public BaseWebViewHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mLeftView = (TextView) findViewById(R.id.base_webview_header_left);
		mCernterView = (TextView) findViewById(R.id.base_webview_header_center);
		mRightView = (TextView) findViewById(R.id.base_webview_header_right);
		mLeftCloseView = (TextView) findViewById(R.id.base_webview_header_left_close);
		
		mLeftView.setOnClickListener(this);
		mRightView.setOnClickListener(this);
		mLeftCloseView.setOnClickListener(this);
		
	}
	
	public void setImageVisible(int leftVisible, int rightVisible){
		mLeftView.setVisibility(leftVisible);
		mRightView.setVisibility(rightVisible);
	}
	
	public void setRightImageUrl(String url) {
		
	}
	public void setRightImageResource(int resId){
		// Passing 0 clears the icon; the icon is drawn to the left of the right view's text.
		Drawable drawable = resId==0 ? null : getResources().getDrawable(resId);
		mRightView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	} 
	
	public void setLeftCloseVisible(int visible) {
		mLeftCloseView.setVisibility(visible);
	}
	
	/**
	 * Replaces this view as the close view's click handler, so close clicks stop reaching
	 * OnClickBackListener as TITLE_CLOSE.
	 */
	public void setLeftCloseClickListener(android.view.View.OnClickListener listener) {
		mLeftCloseView.setOnClickListener(listener);
	}

	public void setRightText(String string) {
		mRightView.setText(string);
	}
	
	public void setRightTextColor(int color){
		mRightView.setTextColor(color);
	}
	
	public void setCenterTextColor(int colorInt) {
		mCernterView.setTextColor(colorInt);
	}
	
	public void setCenterText(String centerText) {
		mCernterView.setText(centerText);
	}
	

	@Override
	public void onClick(View v) {
		if(mClickBackListener ==null) {
			return;
		}
		// Starts as TITLE_BACK_LEFT, so a click from an unmatched id is reported as a left back
		// click.
		int type = TITLE_BACK_LEFT;
		if(v.getId() == R.id.base_webview_header_left) {
			type = TITLE_BACK_LEFT;
		}else if(v.getId() == R.id.base_webview_header_right) {
			type = TITLE_BACK_RIGHT;
		}
		else if(v.getId() == R.id.base_webview_header_left_close) {
			type = TITLE_CLOSE;
		}
		
		mClickBackListener.onClickBackListener(type);
	}
	
	public interface OnClickBackListener {
		public void onClickBackListener(int type);
	}
}
