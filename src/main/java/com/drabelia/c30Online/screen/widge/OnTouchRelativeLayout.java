package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tool bar container of the whiteboard pages: a swipe down shows the bar, a swipe up hides it.
 * It is the shared {@link com.prinono.widget.other.OnTouchRelativeLayout}, named here for the
 * layouts (res_activity_office_tea, res_activity_teacher_board) that inflate it by this name.
 */
public class OnTouchRelativeLayout extends com.prinono.widget.other.OnTouchRelativeLayout {

    public OnTouchRelativeLayout(Context context) {
        super(context);
    }

    public OnTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
