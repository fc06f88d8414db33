// Stand-in for EasyFloat (com.lzf.easyfloat), written from this project's callers.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/** Events of one float window. */
public interface OnFloatCallbacks {
    /** Result of show(): whether the float was created, why not, and its view. */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    /** Every touch event on the float. */
    void touchEvent(View view, MotionEvent event);

    /** The float is being dragged. */
    void drag(View view, MotionEvent event);

    /** A drag has ended. */
    void dragEnd(View view);
}
