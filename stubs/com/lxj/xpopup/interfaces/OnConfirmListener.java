// Stand-in for XPopup 2.x (com.lxj.xpopup), written from this project's callers.
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a confirm popup is clicked. */
public interface OnConfirmListener {
    void onConfirm();
}
