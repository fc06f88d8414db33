/*
 * Shows a swipeable guide of three full-screen images with a row of indicator dots, where the
 * disabled dot marks the current page. The pager stays empty until loadView is called; it builds
 * the adapter once and binds the dots. Swipes reach setCurDot through onPageSelected. Dot clicks
 * move the pager and the dots together, and both paths share mCurrentIndex as the indicator state.
 * clearView drops the adapter, so the next loadView decodes the images again.
 */
package com.brasavia.cameras.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.lib_cameras.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraGuideView extends RelativeLayout implements
		View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Holds one page and one dot per entry; initDots reads this many children from the dot layout,
	 * so the layout must hold at least that many.
	 */
	private int[] mGuidancePics = {
			R.drawable.firstpage, R.drawable.secondpage,
			R.drawable.thirdlypage
	};

	private ViewPagerAdapter mAdapter;
	private ViewPager mViewPager;
	private int mCurrentIndex;
	private ImageView[] mDots;

	public CameraGuideView(Context context) {
		super(context);
		initView(context);
	}

	public CameraGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * The pages are built up front: instantiateItem attaches the stored view and returns that view
	 * as its own key, which is why isViewFromObject compares by identity.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		private List<View> mPageViews;

		public ViewPagerAdapter(List<View> pageViews) {
			mPageViews = pageViews;
		}

		@Override
		public int getCount() {
			return mPageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mPageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mPageViews.get(position));
			return mPageViews.get(position);
		}
	}

	public void loadView(Context context) {
		// The first call decodes the images and hooks up the page listener; later calls reuse the
		// pages and rewind to the first one.
		if (mAdapter == null) {
			mAdapter = new ViewPagerAdapter(initAdapterData(context));
			mViewPager.setAdapter(mAdapter);
			mViewPager.setOnPageChangeListener(this);
		} else {
			mViewPager.setCurrentItem(0);
		}
		// The dots are rebound and reset to index 0 on every call.
		initDots();
	}

	/**
	 * 释放适配器，下次调用loadView时重新创建
	 */
	public void clearView() {
		mAdapter = null;
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.camera_guide_view, this);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	private List<View> initAdapterData(Context context) {
		List<View> views = new ArrayList<View>();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		for (int i = 0; i < mGuidancePics.length; i++) {
			ImageView view = new ImageView(context);
			view.setLayoutParams(params);
			view.setImageBitmap(getResourceBmp(mGuidancePics[i]));
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			views.add(view);
		}
		return views;
	}

	/**
	 * 从资源获取bitmap对象
	 * 
	 * @param resourceID
	 * @return
	 */
	private Bitmap getResourceBmp(int resourceID) {
		Bitmap bmp = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no alpha channel.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			try (InputStream is = getResources().openRawResource(resourceID)) {
				bmp = BitmapFactory.decodeStream(is, null, options);
			}
		} catch (Exception e) {
			bmp = null;
		}
		return bmp;
	}

	/**
	 * 初始化页卡数量
	 */
	private void initDots() {
		final LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

		mDots = new ImageView[mGuidancePics.length];
		for (int i = 0; i < mGuidancePics.length; i++) {
			mDots[i] = (ImageView) ll.getChildAt(i);
			// Every dot starts enabled; the one disabled below marks the current page.
			mDots[i].setEnabled(true);
			mDots[i].setOnClickListener(this);
			mDots[i].setTag(i);
		}

		mCurrentIndex = 0;
		mDots[mCurrentIndex].setEnabled(false);
	}

	/**
	 * 设置指定画面
	 * 
	 * @param position
	 */
	private void setCurView(int position) {
		if (position < 0 || position >= mGuidancePics.length) {
			return;
		}
		mViewPager.setCurrentItem(position);
	}

	/**
	 * 设置滑动点
	 * 
	 * @param positon
	 */
	private void setCurDot(int positon) {
		// Out-of-range or unchanged positions are ignored, so the second call from onPageSelected
		// after a click does nothing.
		if (positon < 0 || positon > mGuidancePics.length - 1
				|| mCurrentIndex == positon) {
			return;
		}

		mDots[positon].setEnabled(false);
		mDots[mCurrentIndex].setEnabled(true);

		mCurrentIndex = positon;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		setCurDot(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onClick(View v) {
		// The close view is skipped; any other clicked view must carry an Integer tag, as the dots
		// do.
		if(v.getId()!=R.id.close){
			int position = (Integer) v.getTag();
			setCurView(position);
			setCurDot(position);
		}
	}

}
