// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Entry point: {@code new XPopup.Builder(context)...asCustom(view).show()}. */
public class XPopup {

    private static int navigationBarColor;

    private XPopup() {
    }

    /** Colour given to the navigation bar while a popup is shown. */
    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss == null || dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss == null || dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            popupInfo.enableDrag = enable;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /** Hands the options to a popup of your own; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = copyInfo();
            return popupView;
        }

        /**
         * A confirm dialog. {@code bindLayoutId} may be a custom layout containing tv_title,
         * tv_content, tv_cancel and tv_confirm, or 0 for the built-in one.
         */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel,
                                          int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.setHideCancel(isHideCancel);
            popupView.popupInfo = copyInfo();
            return popupView;
        }

        private PopupInfo copyInfo() {
            PopupInfo info = new PopupInfo();
            info.dismissOnTouchOutside = popupInfo.dismissOnTouchOutside;
            info.dismissOnBackPressed = popupInfo.dismissOnBackPressed;
            info.isDestroyOnDismiss = popupInfo.isDestroyOnDismiss;
            info.enableDrag = popupInfo.enableDrag;
            info.xPopupCallback = popupInfo.xPopupCallback;
            return info;
        }
    }
}
