// Stand-in for PanelSwitchHelper (com.effective.android.panel), written from this project's callers.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a keyboard/panel screen: holds the content (a LinearContentContainer with the input box
 * and the panel trigger views) above a PanelContainer. PanelSwitchHelper drives the switching.
 */
public class PanelSwitchLayout extends LinearLayout {

    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
