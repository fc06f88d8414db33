// Stand-in for PanelSwitchHelper (com.effective.android.panel), written from this project's callers.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One panel inside a PanelContainer. {@code app:panel_layout} is inflated into it (children in XML
 * work too); {@code app:panel_trigger} names the view that opens it; {@code app:panel_toggle}
 * (default true) makes a second click on the trigger go back to the keyboard.
 */
public class PanelView extends FrameLayout {

    private int triggerViewId = View.NO_ID;
    private boolean toggle = true;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("panel_layout".equals(name)) {
                    layoutId = attrs.getAttributeResourceValue(i, 0);
                } else if ("panel_trigger".equals(name)) {
                    triggerViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("panel_toggle".equals(name)) {
                    toggle = attrs.getAttributeBooleanValue(i, true);
                }
            }
        }
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    public int getTriggerViewId() {
        return triggerViewId;
    }

    public boolean isToggle() {
        return toggle;
    }
}
