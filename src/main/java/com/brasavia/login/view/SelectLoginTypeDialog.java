/*
 * Shows login options as a dialog pinned to the bottom of the screen, with one inflated row per
 * DialogItemBean. onCreate sets the layout, fills ll_content through setData and makes the cancel
 * text dismiss the dialog. Tapping a row dismisses the dialog first and then passes its position
 * and bean to the listener. show() reshapes the window to full width and wrapped height after
 * super.show().
 */
package com.brasavia.login.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasavia.common.config.AppLoginChannel;
import com.brasavia.login.R;

import java.util.List;

public class SelectLoginTypeDialog extends Dialog {
    private Context mContext;
    private IOnItemClickListener mListener;
    private List<DialogItemBean> mData;

    public SelectLoginTypeDialog(Context context, IOnItemClickListener listener,List<DialogItemBean> data) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        this.mListener = listener;
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_type_select);

        // mData must not be null here, since setData calls size() on it.
        setData(mData);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void setData(List<DialogItemBean> data) {
        LinearLayout contentLl = findViewById(R.id.ll_content);
        // Without an ll_content view in the layout, no rows are built.
        if (contentLl == null){
            return;
        }
        // Clearing first keeps rows from doubling if setData runs again.
        contentLl.removeAllViews();

        int i = 0;
        for (; i < data.size(); i++) {
            // Copy of the loop counter that the click lambda can capture.
            int index = i;
            // Inflated against contentLl, so its layout params apply, but not attached until
            // addView below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_login_type_dialog, contentLl, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(data.get(i).name);
            // enable only changes the name's enabled state; the row stays clickable.
            tvName.setEnabled(data.get(i).enable);
            ((TextView) view.findViewById(R.id.tv_content)).setText(data.get(i).content);
            ((ImageView) view.findViewById(R.id.img_logo)).setImageResource(data.get(i).logo);
            ((TextView) view.findViewById(R.id.tv_login_tip)).setVisibility(data.get(i).isLastLogin?View.VISIBLE:View.INVISIBLE);
            view.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onDialogItemClick(index, data.get(index));
                }
            });

            contentLl.addView(view);
        }
    }

    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // The attributes are changed after super.show(), so the dialog's window exists by
            // then.
            WindowManager.LayoutParams params = window.getAttributes();

            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            View decorView = window.getDecorView();
            // Removes the decor padding so the sheet reaches both screen edges.
            decorView.setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }

    /**
     * Replaces the constructor's listener; when it is null, a row tap only dismisses.
     */
    public void setListener(IOnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface IOnItemClickListener {
        void onDialogItemClick(int position, DialogItemBean item);
    }

    public static class DialogItemBean {
        private String name;
        private String content;
        private int logo;
        private AppLoginChannel loginChannel;
        private boolean enable;
        private boolean isLastLogin;

        /**
         * enable starts true and isLastLogin false until setLastLogin changes it.
         */
        public DialogItemBean(String name, String content, int logo, AppLoginChannel loginChannel) {
            this.name = name;
            this.content = content;
            this.logo = logo;
            this.loginChannel = loginChannel;
            enable = true;
        }

        public AppLoginChannel getLoginChannel() {
            return loginChannel;
        }

        public void setLastLogin(boolean lastLogin) {
            isLastLogin = lastLogin;
        }

    }
}
