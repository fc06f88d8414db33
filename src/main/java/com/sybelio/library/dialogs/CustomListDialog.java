package com.sybelio.library.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

/**
 * Shows a list chosen by the caller's adapter in a dialog that spans the screen width and sits at
 * the bottom. Each item tap is passed to a platform DialogInterface.OnClickListener with this
 * dialog and the item position. Closing the dialog after a choice is left to that listener.
 */
public class CustomListDialog extends BaseDialog {
    private String mTitle;
    private boolean mIsCancelable;
    private int mLayout_id;
    private BaseAdapter mAdapter;
    private DialogInterface.OnClickListener mOnClickListener;

    public CustomListDialog(Context context, String title, boolean isCancelable, BaseAdapter adapter,
            DialogInterface.OnClickListener onClickListener) {
        // Uses MEDIUM priority, unlike the other dialogs here, which default to LOW.
        super(context, DialogPriority.MEDIUM);
        mTitle = title;
        mIsCancelable = isCancelable;
        mLayout_id = R.layout.base_custom_list_dialog;
        mAdapter = adapter;
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(mLayout_id);
        super.setTitle(mTitle);
        super.setCancelable(mIsCancelable);
        // Window attributes can only change once the window exists, so this is done in onCreate. A
        // full-width, content-height window at the bottom gives a sheet-style list.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

        TextView textTitleTextView = ((TextView) findViewById(R.id.base_alert_title_text));
        textTitleTextView.setText(mTitle);

        ListView listView = ((ListView) findViewById(R.id.base_alert_listView));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnClickListener != null) {
                    // The dialog is not dismissed here; the listener receives the dialog so it can
                    // dismiss it itself.
                    mOnClickListener.onClick(CustomListDialog.this, position);
                }
            }

        });
    }
}
