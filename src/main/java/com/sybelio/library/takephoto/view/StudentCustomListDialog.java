/*
 * Shows an optional title over a list whose rows come from a caller-supplied adapter. The
 * constructor only stores settings; onCreate inflates the fixed layout, sizes the window to its
 * content and wires row taps to the DialogInterface listener.
 */
package com.sybelio.library.takephoto.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelio.library.takephoto.R;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class StudentCustomListDialog extends BaseDialog {

	private String mTitle;
	private boolean mIsCancelable;
	private int mLayout_id;
	private BaseAdapter mAdapter;
	private DialogInterface.OnClickListener mOnClickListener;

	/**
	 * Only stores the settings, which are applied in onCreate; the dialog is queued at MEDIUM
	 * priority.
	 */
	public StudentCustomListDialog(Context context, String title, boolean isCancelable, BaseAdapter adapter, DialogInterface.OnClickListener onClickListener) {
		super(context, DialogPriority.MEDIUM);

		mTitle = title;
		mIsCancelable = isCancelable;
		mLayout_id = R.layout.student_custom_list_dialog;

		mAdapter = adapter;
		mOnClickListener = onClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they find no views.
		super.setContentView(mLayout_id);
		super.setTitle(mTitle);
		super.setCancelable(mIsCancelable);

		// 获取窗口属性
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// 设置宽度的参数
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// 设置高度的参数
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Sizes the window to its content rather than the theme's default width.
		getWindow().setAttributes(params);

		TextView textTitleTextView = (TextView) findViewById(R.id.student_alert_title_text);
		// An empty title hides the title view so it takes no space.
		if (Utils.isStringEmpty(mTitle)) {
			textTitleTextView.setVisibility(View.GONE);
		} else {
			textTitleTextView.setVisibility(View.VISIBLE);
			textTitleTextView.setText(mTitle);
		}

		ListView listView = (ListView) findViewById(R.id.student_alert_listView);
		listView.setAdapter(mAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mOnClickListener != null) {
					// Passes this dialog and the tapped row position as the "which" argument; the
					// dialog is not dismissed here, so the listener must do it if needed.
					mOnClickListener.onClick(StudentCustomListDialog.this, position);
				}
			}

		});
	}
}
