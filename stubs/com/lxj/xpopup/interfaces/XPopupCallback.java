// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Life-cycle callback of a popup, set with XPopup.Builder#setPopupCallback. */
public interface XPopupCallback {
    /** The popup has been shown. */
    default void onShow(BasePopupView popupView) {
    }

    /** The popup has gone away. */
    default void onDismiss(BasePopupView popupView) {
    }
}
