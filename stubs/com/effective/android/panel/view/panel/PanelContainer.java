// Stand-in for PanelSwitchHelper (com.effective.android.panel), written from this project's callers.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds the PanelViews; shows one of them at a time and is hidden when none is open. */
public class PanelContainer extends FrameLayout {

    public PanelContainer(Context context) {
        this(context, null);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hidePanels();
    }

    public List<PanelView> getPanels() {
        List<PanelView> panels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelView) {
                panels.add((PanelView) child);
            }
        }
        return panels;
    }

    /** Shows {@code panel} at the given height (pixels) and hides the others. */
    public void showPanel(PanelView panel, int height) {
        for (PanelView p : getPanels()) {
            p.setVisibility(p == panel ? VISIBLE : GONE);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            setLayoutParams(lp);
        }
        setVisibility(VISIBLE);
    }

    public void hidePanels() {
        for (PanelView p : getPanels()) {
            p.setVisibility(GONE);
        }
        setVisibility(GONE);
    }
}
