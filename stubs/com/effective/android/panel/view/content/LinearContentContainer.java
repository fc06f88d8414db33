// Stand-in for PanelSwitchHelper (com.effective.android.panel), written from this project's callers.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The content part of a PanelSwitchLayout. The input box is the view named by the
 * {@code app:edit_view} attribute, or else the first EditText inside.
 */
public class LinearContentContainer extends LinearLayout {

    private int editViewId = View.NO_ID;

    public LinearContentContainer(Context context) {
        this(context, null);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("edit_view".equals(attrs.getAttributeName(i))) {
                    editViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                }
            }
        }
    }

    /** The input box of this content, or null when there is none. */
    public EditText getInputView() {
        if (editViewId != View.NO_ID) {
            View v = findViewById(editViewId);
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        return findEditText(this);
    }

    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
