/*
 * A picker for the log level filter, built only through its nested Builder. The builder inflates
 * the layout, maps each of the six levels to its radio image, and puts one shared click listener
 * on each level row. show asks the callback's onCreate for the current level and marks that row as
 * selected. A click sets the new level, redraws the marks, hands the level to the callback's
 * onClick and closes the dialog.
 */
package com.sybelio.catchlogger;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sybelio.framework.R;
import com.sybelio.logger.internal.LogLevel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CatchLoggerFilterDialog extends Dialog {

	/**
	 * Assigned in Builder.create. show and every click call it, so a dialog needs a callback from
	 * its builder.
	 */
	private Callback mCallback = null;
	private Builder mBuilder = null;
	/**
	 * The currently selected level, which decides which image shows as selected.
	 */
	private LogLevel mLevel = LogLevel.verbose;
	/**
	 * Holds one image per level, filled by Builder.create and read by updateItems.
	 */
	private Map<LogLevel, ImageView> mMapButton = new HashMap<LogLevel, ImageView>();
	private RatioButtonOnClickListener mOnClickListener = new RatioButtonOnClickListener();

	public interface Callback {
		LogLevel onCreate();

		void onClick(LogLevel level);
	}

	/**
	 * The constructors are private, so instances come only from Builder.
	 */
	private CatchLoggerFilterDialog(Context context) {
		super(context);
	}

	private CatchLoggerFilterDialog(Context context, int theme) {
		super(context, theme);
	}

	void updateItems() {
		Set<Map.Entry<LogLevel, ImageView>> allSet = mMapButton.entrySet();
		for (Iterator<Map.Entry<LogLevel, ImageView>> it = allSet.iterator(); it
				.hasNext();) {
			Map.Entry<LogLevel, ImageView> me = it
					.next();
			// Enum constants are singletons, so the reference compare is enough. The one entry
			// matching mLevel gets the selected image and every other entry gets the normal one.
			if (me.getKey() != mLevel) {
				me.getValue().setImageResource(R.drawable.framework_ratio_button_normal);
			} else {
				me.getValue().setImageResource(R.drawable.framework_ratio_button_selected);
			}
		}
	}

	public void dismiss() {
		super.dismiss();
	}

	public void show() {
		// The level is read afresh on each show, so reopening reflects a level changed elsewhere.
		mLevel = mCallback.onCreate();
		updateItems();
		super.show();
	}

	protected class RatioButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// A view id outside these six leaves mLevel as it was, and that level is still passed
			// to the callback.
			if (v.getId() == R.id.framework_list_item_verbose_layout) {
				mLevel = LogLevel.verbose;
			} else if (v.getId() == R.id.framework_list_item_debug_layout) {
				mLevel = LogLevel.debug;
			} else if (v.getId() == R.id.framework_list_item_info_layout) {
				mLevel = LogLevel.info;
			} else if (v.getId() == R.id.framework_list_item_warn_layout) {
				mLevel = LogLevel.warn;
			} else if (v.getId() == R.id.framework_list_item_error_layout) {
				mLevel = LogLevel.error;
			} else if (v.getId() == R.id.framework_list_item_special_layout) {
				mLevel = LogLevel.special;
			}
			// The marks are redrawn first, then the callback gets the level, and the dialog closes
			// last.
			updateItems();
			mCallback.onClick(mLevel);
			dismiss();
		}
	}

	public static class Builder {
		private CatchLoggerFilterDialog mDialog = null;
		private Context mContext = null;
		private Callback mCallback = null;

		/**
		 * The dialog is built at once, so setType and show act on an existing dialog.
		 */
		public Builder(Context context, Callback callback) {
			mContext = context;
			mCallback = callback;
			create();
		}

		protected void create() {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mDialog = new CatchLoggerFilterDialog(mContext,
					R.style.framework_dialog);
			// The outer class's private fields are reachable here because Builder is nested in it.
			mDialog.mCallback = mCallback;
			mDialog.mBuilder = this;
			View layout = inflater
					.inflate(R.layout.framework_filter_dialog, null);
			mDialog.setContentView(layout);
			mDialog.mMapButton
					.put(LogLevel.verbose,
							(ImageView) layout
									.findViewById(R.id.framework_list_item_verbose_button));
			mDialog.mMapButton.put(LogLevel.debug, (ImageView) layout
					.findViewById(R.id.framework_list_item_debug_button));
			mDialog.mMapButton.put(LogLevel.info, (ImageView) layout
					.findViewById(R.id.framework_list_item_info_button));
			mDialog.mMapButton.put(LogLevel.warn, (ImageView) layout
					.findViewById(R.id.framework_list_item_warn_button));
			mDialog.mMapButton.put(LogLevel.error, (ImageView) layout
					.findViewById(R.id.framework_list_item_error_button));
			mDialog.mMapButton.put(LogLevel.special, (ImageView) layout
					.findViewById(R.id.framework_list_item_special_button));
			// Listeners go on the row layouts, not on the images, so a tap anywhere in a row
			// selects it. These ids are the ones onClick checks.
			layout.findViewById(R.id.framework_list_item_verbose_layout)
					.setOnClickListener(mDialog.mOnClickListener);
			layout.findViewById(R.id.framework_list_item_debug_layout)
					.setOnClickListener(mDialog.mOnClickListener);
			layout.findViewById(R.id.framework_list_item_info_layout)
					.setOnClickListener(mDialog.mOnClickListener);
			layout.findViewById(R.id.framework_list_item_warn_layout)
					.setOnClickListener(mDialog.mOnClickListener);
			layout.findViewById(R.id.framework_list_item_error_layout)
					.setOnClickListener(mDialog.mOnClickListener);
			layout.findViewById(R.id.framework_list_item_special_layout)
					.setOnClickListener(mDialog.mOnClickListener);
			layout.findViewById(R.id.framework_filter_dialog_title_layout)
					.setBackgroundDrawable(null);
			layout.findViewById(R.id.framework_filter_dialog_main_layout)
					.setBackgroundColor(
							mContext.getResources().getColor(
									android.R.color.transparent));
			// This call replaces the transparent colour set just before, so the drawable is what
			// shows.
			layout.findViewById(R.id.framework_filter_dialog_main_layout)
					.setBackgroundResource(R.drawable.framework_dialog_full_holo_light);
			WindowManager windowManager = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			WindowManager.LayoutParams lp = mDialog.getWindow()
					.getAttributes();
			// The dialog is nine tenths of the display width; a 1080-pixel display gives 972.
			lp.width = (int) (display.getWidth() * 9.0 / 10.0);
			mDialog.getWindow().setAttributes(lp);
		}

		/**
		 * Returns the builder so calls can be chained.
		 */
		public Builder setType(int type) {
			if (mDialog != null) {
				mDialog.getWindow().setType(type);
			}
			return this;
		}

		public CatchLoggerFilterDialog show() {
			if (mDialog != null) {
				mDialog.show();
			}
			return mDialog;
		}
	}
};
