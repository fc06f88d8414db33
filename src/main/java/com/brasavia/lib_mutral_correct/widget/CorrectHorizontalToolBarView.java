/*
 * Horizontal marking toolbar that inflates its own layout and forwards rotate, delete and undo
 * taps to a single listener. It reports a constant pen colour, size and mode. The delete button
 * group starts hidden until showDeleteBtn(true) is called.
 */
package com.brasavia.lib_mutral_correct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.widget.graffiti2.PenToolBar;

public class CorrectHorizontalToolBarView extends ConstraintLayout implements PenToolBar, View.OnClickListener {
    private boolean mark;
    private CorrectHorizontalToolBarView.PenToolBarListener mListener;
    private Group mGroup;

    public CorrectHorizontalToolBarView(Context context) {
        super(context);
        this.init(context);
    }

    public CorrectHorizontalToolBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init(context);
    }

    /**
     * Click listeners can only be attached after inflation, and mGroup must be found before
     * showDeleteBtn runs, or that call would hit a null group.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_home_work_correct_hor_tool_bar_view, this);
        this.findViewById(R.id.img_rotate).setOnClickListener(this);
        this.findViewById(R.id.img_delete).setOnClickListener(this);
        this.findViewById(R.id.img_undo).setOnClickListener(this);
        mGroup = (Group) findViewById(R.id.group_delete);
        showDeleteBtn(false);
    }

    /**
     * These values are constants, so the pen settings cannot be changed through this toolbar.
     */
    public String getCurrentColorMode() {
        return "#FF5c5c";
    }

    public int getCurrentSizeMode() {
        return 4;
    }

    public String getCurrentPenMode() {
        return "pen";
    }

    /**
     * Only returns the flag stored by setMark; nothing else in this class changes it.
     */
    public boolean isMark() {
        return this.mark;
    }

    /**
     * Taps that arrive before setListener, or after the listener is set to null, are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_rotate) {
            if (this.mListener != null) {
                this.mListener.onRotateClick();
            }
        } else if (id == R.id.img_delete) {
            if (this.mListener != null) {
                this.mListener.onDeleteClick();
            }
        } else if (id == R.id.img_undo) {
            if (this.mListener != null) {
                this.mListener.onUndoClick();
            }
        }

    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden group takes no space in the layout.
     */
    public void showDeleteBtn(boolean show) {
        mGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setListener(CorrectHorizontalToolBarView.PenToolBarListener listener) {
        this.mListener = listener;
    }

    public interface PenToolBarListener {
        void onRotateClick();

        void onDeleteClick();

        void onUndoClick();
    }
}
