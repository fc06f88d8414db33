/*
 * Tab header that shows a number in one TextView and a description in another. The description's
 * first line is indented by a width computed from the number label. The layout is inflated and
 * filled once on construction; the setters then update the label or the description.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallevel.resourcecenter.R;

public class TabTextView extends FrameLayout {
    TextView num;
    TextView type;
    String label = "1";
    String description = "单选题";

    public TabTextView(Context context) {
        super(context);
        initView();
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.res_tab_layout, null);
        num = view.findViewById(R.id.num);
        type = view.findViewById(R.id.type);
        addView(view);
        type.setText(getSpannableString(label,description));
        num.setText(label);
    }

    /**
     * Changes only the number view. The description's indent is recomputed in setDescription, so
     * call this first for the indent to match.
     */
    public void setNum(int num) {
        label = String.valueOf(num);
        this.num.setText(label);
    }

    public void setDescription(String description) {
        this.description = description;
        type.setText(description);
        type.setText(getSpannableString(label,description));
    }

    private SpannableString getSpannableString(String label, String description) {
        SpannableString spannableString = new SpannableString(description);
        // Indent = number of label characters × res_tab_text_size + 10dp. For example, label "12"
        // with a 40px size at density 2 gives 2×40 + 20 = 100px.
        int strWidth = (int)(label.length() * getResources().getDimension(R.dimen.res_tab_text_size) + dp2px(getContext(), 10));
        // The first argument indents the first line and the second indents the rest, so only the
        // opening line moves.
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(strWidth, 0);
        spannableString.setSpan(span, 0, description.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * dp转px
     * @param context
     * @param dp
     * @return
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; 10dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28.
        return (int) (dp * scale + 0.5f);
    }

}
