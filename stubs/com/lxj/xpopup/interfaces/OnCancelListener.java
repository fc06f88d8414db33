// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a confirm popup is clicked. */
public interface OnCancelListener {
    void onCancel();
}
