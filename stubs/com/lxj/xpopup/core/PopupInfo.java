// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** Options of one popup, filled in by XPopup.Builder. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public XPopupCallback xPopupCallback;
}
