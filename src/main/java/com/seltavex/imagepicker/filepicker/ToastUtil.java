/*
 * Shows short toasts through one process-wide instance that keeps a single Toast and reuses it, so
 * a new message replaces the text of the toast already on screen instead of queuing another. The
 * resource-id overload resolves the string and takes the same path.
 */
package com.seltavex.imagepicker.filepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 选择文件页的提示：复用同一个 Toast，连续提示时只更新文字。
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static ToastUtil sInstance;
    private final Context mContext;
    private Toast mToast;

    private ToastUtil(Context context) {
        // The application context is kept instead of the caller's, so the static instance does not
        // hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized ToastUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ToastUtil(context);
        }
        return sInstance;
    }

    public void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public void showToast(int resId) {
        showToast(mContext.getString(resId));
    }
}
