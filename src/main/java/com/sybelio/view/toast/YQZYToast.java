/*
 * Static shortcuts to BaseToast.getCustomToast that take their context from ContextProvider's
 * application context and fill in defaults: LENGTH_SHORT duration and no centering unless given.
 * The text and resource-id overloads mirror each other. The Class overloads choose the toast
 * subclass, while the rest end up with BaseToast. Every method returns the shared toast without
 * showing it. The text overloads without a Class log the text first, since they all pass through
 * the three-argument one.
 */
package com.sybelio.view.toast;

import android.widget.Toast;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ContextProvider;

/**
 * 基础组件封装的toast
 * @see BaseToast
 */
public final class YQZYToast {

    /**
     * Holds YQZYToast's class lock, then BaseToast.getCustomToast takes BaseToast's class lock.
     */
    public static synchronized Toast getCustomToast(String toastText, int timeLength, boolean isNeedCenter) {
        YrLogger.d("getCustomToast", toastText);
        return BaseToast.getCustomToast(ContextProvider.getApplicationContext(), toastText, timeLength, isNeedCenter);
    }

    public static synchronized Toast getCustomToast(String toastText, int timeLength) {
        return getCustomToast(toastText, timeLength, false);
    }

    public static synchronized Toast getCustomToast(String toastText, boolean isNeedCenter) {
        return getCustomToast(toastText, Toast.LENGTH_SHORT, isNeedCenter);
    }

    public static synchronized Toast getCustomToast(String toastText) {
        return getCustomToast(toastText, Toast.LENGTH_SHORT);
    }

    public static synchronized Toast getCustomToast(int resId, int timeLength, boolean isNeedCenter) {
        return BaseToast.getCustomToast(ContextProvider.getApplicationContext(), resId, timeLength, isNeedCenter);
    }

    public static synchronized Toast getCustomToast(int resId, int timeLength) {
        return getCustomToast(resId, timeLength, false);
    }

    public static synchronized Toast getCustomToast(int resId) {
        return getCustomToast(resId, Toast.LENGTH_SHORT);
    }

    public static synchronized Toast getCustomToast(int resId, boolean isNeedCenter) {
        return getCustomToast(resId, Toast.LENGTH_SHORT, isNeedCenter);
    }

    /**
     * Always short and not centered; the class needs a public constructor taking a Context, or a
     * plain BaseToast is built in its place.
     */
    public static synchronized Toast getCustomToast(String toastText, Class baseToastClazz){
        return  BaseToast.getCustomToast(ContextProvider.getApplicationContext(), toastText, Toast.LENGTH_SHORT,false,baseToastClazz);
    }

    public static synchronized Toast getCustomToast(int resId, Class baseToastClazz){
        return  BaseToast.getCustomToast(ContextProvider.getApplicationContext(), resId, Toast.LENGTH_SHORT,false,baseToastClazz);
    }

    private YQZYToast(){

    }

}
