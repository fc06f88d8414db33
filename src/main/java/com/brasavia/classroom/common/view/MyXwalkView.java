package com.brasavia.classroom.common.view;

import android.content.Context;
import android.util.AttributeSet;

import org.xwalk.core.XWalkView;

/**
 * The Crosswalk web view of the classroom's XwalkWebFragment, created in code and added to the
 * fragment's content layout.
 */
public class MyXwalkView extends XWalkView {

    public MyXwalkView(Context context) {
        super(context);
    }

    public MyXwalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
