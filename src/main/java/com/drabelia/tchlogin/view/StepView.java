/*
 * A custom frame that inflates the register step layout into itself and colours three steps from
 * one number. setStep marks step n as reached when the value is at least n. For example, 2 colours
 * steps one and two and the line before step two, and leaves step three and its line grey. The
 * constructor applies step 1.
 */
package com.drabelia.tchlogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabelia.tchlogin.R;
import com.drabelia.tchlogin.databinding.RegisterSetpViewBinding;

/**
 * Three-step progress bar of the register flow (phone, password, user info). Steps up to the
 * current one are drawn in the accent colour, the rest in grey.
 */
public class StepView extends FrameLayout {
    private final RegisterSetpViewBinding binding;
    private int step = 1;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached at once, so the step views exist before setStep runs below.
        binding = RegisterSetpViewBinding.inflate(LayoutInflater.from(context), this, true);
        setStep(step);
    }

    public int getStep() {
        return step;
    }

    /**
     * The value is stored as given. Anything above 3 marks all three steps and anything below 1
     * marks none.
     */
    public void setStep(int step) {
        this.step = step;
        // Step one has no line leading to it, so null is passed. lineView belongs to step two and
        // lineView2 to step three.
        mark(binding.tvStepOne, binding.imgStepOne, null, step >= 1);
        mark(binding.tvStepTwo, binding.imgStepTwo, binding.lineView, step >= 2);
        mark(binding.tvStepThree, binding.imgStepThree, binding.lineView2, step >= 3);
    }

    private void mark(TextView text, ImageView image, View line, boolean reached) {
        // Reached steps use orange and the others text_gray. The one colour goes to the text, the
        // image tint and the line.
        int color = ContextCompat.getColor(getContext(), reached ? R.color.orange : R.color.text_gray);
        text.setTextColor(color);
        image.setColorFilter(color);
        image.setSelected(reached);
        if (line != null) {
            line.setBackgroundColor(color);
        }
    }
}
