/*
 * Pages drawing surfaces for a ViewPager, one per picture entry. Each page's TouchView is created
 * once, cached by position in viewArr and reused, so strokes survive a page scrolling out and
 * back. Undo, clear and reset-scale act on a cached page by position and do nothing if that page
 * was never instantiated.
 */
package com.brasavia.classroom.interaction.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.brasavia.classroom.common.view.graffiti.TouchView;
import com.brasavia.classroom.common.view.pentool.IPenToolBar;

import java.util.List;

/**
 * 白板adapter
 */

public class WhiteBoardAdapter extends PagerAdapter {

	private Context mContext;
	private IPenToolBar penToolBarView;
	/**
	 * Entries are only ever added, never removed, so a page's view lives as long as the adapter.
	 */
	private SparseArray<TouchView> viewArr = new SparseArray<>();
	private List<String> picList;

	public WhiteBoardAdapter(Context mContext,IPenToolBar penToolBarView, List<String> picList) {
		this.mContext = mContext;
		this.penToolBarView = penToolBarView;
		this.picList = picList;
	}

	public void undo(int viewPosition) {
		TouchView touchView = getTouchView(viewPosition);
		if (touchView == null) {
			return;
		}
		touchView.getPaintView().undo();
	}

	public void clear(int viewPosition) {
		TouchView touchView = getTouchView(viewPosition);
		if (touchView == null) {
			return;
		}
		touchView.getPaintView().clearCanvas();
	}

	public void resetScale(int viewPosition) {
		TouchView touchView = getTouchView(viewPosition);
		if (touchView == null) {
			return;
		}
		touchView.revertView(true);
	}

	public SparseArray<TouchView> getViewArr() {
		return viewArr;
	}

	public TouchView getTouchView(int position) {
		return viewArr.get(position);
	}

	@Override
	public int getCount() {
		return picList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes the pager rebuild every page on notifyDataSetChanged. The cache still returns the
		// same TouchView, and its picture is set again.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchView touchView = getTouchView(position);
		if (touchView == null) {
			// A new view is bound to the shared pen toolbar once, when it is created.
			touchView = new TouchView(mContext);
			touchView.getPaintView().bindPenBarView(penToolBarView);
			viewArr.put(position, touchView);
		}
		container.addView(touchView);
		touchView.setBoardOrPic(picList.get(position));
		// Tapping the board toggles the toolbar indicator. The listener is set again on each
		// instantiation.
		touchView.setOnClickListener((view, x, y) -> penToolBarView.toggleIndicator());
		return touchView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Looks up the cached view instead of using object. They are the same instance, since
		// instantiateItem returns the cached view.
		View view = viewArr.get(position);
		container.removeView((TouchView) view);
	}
}
