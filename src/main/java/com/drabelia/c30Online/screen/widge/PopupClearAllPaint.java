/*
 * Shows the clear confirmation as a screen-filling popup whose root view and one button are the
 * only click targets. Clicking either one dismisses the popup, and only the button also calls the
 * IClearAllPaint callback.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drabelia.c30Online.databinding.PpwClearAllBinding;

/**
 * Full-screen confirm popup of the whiteboard: the clear button empties the board through
 * {@link IClearAllPaint}, a tap elsewhere closes it.
 */
public class PopupClearAllPaint extends PopupWindow implements View.OnClickListener {
    private final PpwClearAllBinding binding;
    private final IClearAllPaint mInterfaces;

    public PopupClearAllPaint(Context context, IClearAllPaint iClearAllPaint) {
        this.mInterfaces = iClearAllPaint;
        binding = PpwClearAllBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.rlSelectPhotoPpwRoot.setOnClickListener(this);
        binding.ppwCourseAddTvCancel.setOnClickListener(this);
        // Filling the screen lets the root view catch taps around the dialog content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background lets outside touches and the back key dismiss the popup while
        // the host stays visible behind it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        // Only this view triggers the clear; a click on the root just closes the popup.
        if (v == binding.ppwCourseAddTvCancel) {
            mInterfaces.clearAllPaintList();
        }
        dismiss();
    }

    public interface IClearAllPaint {
        void clearAllPaintList();
    }
}
