/*
 * Provides a Toast with a custom layout and one shared instance that callers reuse. The static
 * block uses reflection to find Toast's internal mTN field and that object's mHandler, and each
 * constructor swaps that handler for SafelyHandlerWrapper, which catches and prints exceptions
 * raised while the toast is handled. The static getCustomToast overloads turn a string resource
 * into text. They then reuse sCustomToast unless none exists or its centering differs from the
 * request; in that case they build one of the given class through its Context constructor. show
 * skips a toast whose message text is empty.
 */
package com.sybelio.view.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelio.framework.R;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class BaseToast extends Toast {
    public View toastLayout;
    public TextView message;
    protected Context mContext;

    /**
     * toast单例
     */
    private static Toast sCustomToast = null;

    /**
     * Both stay null if the lookup fails; hook then throws a NullPointerException, which its catch
     * swallows, so the toast runs without the wrapper.
     */
    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Throwable ignore) {

        }
    }

    private void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            // The wrapper keeps the previous handler and forwards handleMessage to it.
            sField_TN_Handler.set(tn, new SafelyHandlerWrapper(preHandler));
        } catch (Throwable ignore) {
            // ignore exception
        }
    }

    public BaseToast(Context context) {
        super(context);
        hook(this);
        mContext = context;
        initView();
        this.setView(toastLayout);
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the layout becomes the toast's own view through setView in
        // the constructor.
        toastLayout = inflater.inflate(R.layout.franework_custom_toast, null, false);
        message = (TextView) toastLayout.findViewById(R.id.framework_custom_toast_message_text);
    }

    /**
     * 默认显示在底部
     */
    public static synchronized Toast getCustomToast(Context context, int resId, int timeLength, boolean isNeedCenter) {
        // Falls back to an empty string when the context is null or the lookup fails, and a
        // BaseToast then declines to show that text.
        String strTextString = "";
        if (context != null) {
            try {
                strTextString = context.getString(resId);
            } catch (Exception e) {
                YrLogger.e("DialogFactory", "getCustomToast by resId error !");
                e.printStackTrace();
            }
        }
        return getCustomToast(context, strTextString, timeLength, isNeedCenter);
    }

    public static synchronized Toast getCustomToast(Context context, String toastText, int timeLength, boolean isNeedCenter) {
        return getCustomToast(context, toastText, timeLength, isNeedCenter, BaseToast.class);
    }

    public static synchronized Toast getCustomToast(Context context, int resId, int timeLength, boolean isNeedCenter, Class baseToastClazz) {
        String strTextString = "";
        if (context != null) {
            try {
                strTextString = context.getString(resId);
            } catch (Exception e) {
                YrLogger.e("DialogFactory", "getCustomToast by resId error !");
                e.printStackTrace();
            }
        }
        return getCustomToast(context, strTextString, timeLength, isNeedCenter, baseToastClazz);
    }

    public static synchronized Toast getCustomToast(Context context, String toastText, int timeLength, boolean isNeedCenter, Class baseToastClazz) {
        // 复用的toast与所需居中方式不一致时重新创建
        if (sCustomToast == null || isNeedCenter == (sCustomToast.getGravity() != Gravity.CENTER)) {
            try {
                Constructor constructor = baseToastClazz.getConstructor(Context.class);
                constructor.setAccessible(true);
                // Built on the application context; if the class has no public Context constructor
                // or that constructor throws, a plain BaseToast is used instead.
                sCustomToast = (Toast) constructor.newInstance(context.getApplicationContext());
            } catch (Exception e) {
                sCustomToast = new BaseToast(context.getApplicationContext());
            }
            // A non-centered request keeps the new toast's default gravity.
            if (isNeedCenter) {
                sCustomToast.setGravity(Gravity.CENTER, 0, 0);
            }
        }
        // 设置toast
        sCustomToast.setText(toastText);
        // 设置显示时长
        sCustomToast.setDuration(timeLength);
        // Not shown here; the instance is shared, so a later call overwrites its text and duration
        // before the earlier caller's show.
        return sCustomToast;
    }

    /**
     * 只能在前台线程中调用
     *
     * @param toastText
     */
    @Override
    public void setText(CharSequence toastText) {
        // 空指针防止
        if (message != null) {
            message.setText(toastText);
        }
    }

    @Override
    public void show() {
        if (message != null) {
            // 不能提前获取message ，因为message的文本可能会被更改
            String msg = message.getText().toString();
            if (!Utils.isStringEmpty(msg)) {
                super.show();
            }
        } else {
            // With no message view, the base show runs whatever the text.
            super.show();
        }
    }

    /**
     * Catches at two levels: dispatchMessage swallows anything thrown during dispatch, and
     * handleMessage forwards to the original handler and prints any exception it throws, including
     * one from a null impl.
     */
    static class SafelyHandlerWrapper extends Handler {
        private Handler impl;

        SafelyHandlerWrapper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                impl.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
