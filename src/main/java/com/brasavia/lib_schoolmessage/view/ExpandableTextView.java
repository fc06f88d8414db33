/*
 * A composite view that shows text capped to a line limit, with a toggle button beneath it that
 * expands or collapses the text. setCommendInfo sets the text and the state. A non-null state sets
 * up the toggle at once. A null state hides the toggle and leaves the decision to the next
 * onMeasure, which compares the measured line count against the limit. A touch on the toggle flips
 * the state through toggleExpand and reports the new value to the optional IExpandListener.
 */
package com.brasavia.lib_schoolmessage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.lib_schoolmessage.R;
import com.drabelia.mkbase.ext.SuperTextViewExtKt;

public class ExpandableTextView extends LinearLayout {

    private TextView mTvContent;

    private SuperTextView mStvExpand;

    private static final String DEFAULT_OPEN_SUFFIX = "展开全文";

    private static final String DEFAULT_CLOSE_SUFFIX = "收起";

    /**
     * False means the next onMeasure must decide whether the toggle is needed. It is set back to
     * true once that check runs or when a state is given explicitly.
     */
    private boolean mFlag = true;

    /**
     * Line limit while collapsed: 3 by default, and nothing shown here changes it.
     */
    private int mLinesLimit = DEFAULT_MAX_LINE;

    /**
     * Line cap used while expanded or when there is no toggle, so up to 100 lines are visible.
     */
    private static final int MAX_LINE = 100;

    private static final int DEFAULT_MAX_LINE = 3;

    private IExpandListener mExpandChange;

    // 是否展开
    private Boolean mShowAll;

    public ExpandableTextView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_expandable_textview, this);
        setOrientation(VERTICAL);
        mTvContent = findViewById(R.id.tv_content);
        mStvExpand = findViewById(R.id.stv_expand);

        // The toggle flips on ACTION_DOWN, not on click. Returning false leaves the event to the
        // button's normal touch handling.
        mStvExpand.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                toggleExpand();
            }
            return false;
        });

        SuperTextViewExtKt.selectionActionLimit(mTvContent, AppInfoHelper.StudentPad.isPadApp, false);
        SuperTextViewExtKt.selectionActionLimit(mStvExpand, AppInfoHelper.StudentPad.isPadApp, false);
    }

    /**
     * Setting mFlag keeps a pending measure check from overriding the user's choice. A null state
     * means there is no toggle, so nothing changes. Otherwise the line cap, label and rotation
     * switch together, and the listener gets the new state.
     */
    private void toggleExpand() {
        mFlag = true;
        if (mShowAll == null) {
            return;
        }
        if (!mShowAll) {
            mTvContent.setMaxLines(MAX_LINE);
            mStvExpand.setText(DEFAULT_CLOSE_SUFFIX);
            mStvExpand.setDrawableRotate(180);
            mShowAll = true;
        } else {
            mTvContent.setMaxLines(mLinesLimit);
            mStvExpand.setText(DEFAULT_OPEN_SUFFIX);
            mStvExpand.setDrawableRotate(-1000);
            mShowAll = false;
        }
        if (mExpandChange != null) {
            mExpandChange.onExpand(mShowAll);
        }
    }

    /**
     * A null showAll hides the toggle and lifts the cap to MAX_LINE so onMeasure can read the full
     * line count. For example, 5 lines against a limit of 3 end up collapsed with the toggle
     * shown. The text is set last, after maxLines.
     */
    public void setCommendInfo(CharSequence text, Boolean showAll) {
        mShowAll = showAll;
        if (showAll != null) {
            mFlag = true;
            mStvExpand.setVisibility(View.VISIBLE);
            if (mShowAll) {
                mTvContent.setMaxLines(MAX_LINE);
                mStvExpand.setText(DEFAULT_CLOSE_SUFFIX);
                mStvExpand.setDrawableRotate(180);
            } else {
                mTvContent.setMaxLines(mLinesLimit);
                mStvExpand.setText(DEFAULT_OPEN_SUFFIX);
                mStvExpand.setDrawableRotate(-1000);
            }
        } else {
            mFlag = false;
            mStvExpand.setVisibility(View.GONE);
            mTvContent.setMaxLines(MAX_LINE);
        }
        mTvContent.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures with MAX_LINE lines so getLineCount reflects the whole text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 未指定展开状态时，按实际行数决定是否显示展开按钮
        if (!mFlag) {
            mFlag = true;
            int lineCount = mTvContent.getLineCount();
            // For example, 2 lines against a limit of 3 leave mShowAll null and the toggle gone,
            // so isShowAll reports false.
            if (lineCount > mLinesLimit) {
                mStvExpand.setVisibility(View.VISIBLE);
                mStvExpand.setText(DEFAULT_OPEN_SUFFIX);
                mStvExpand.setDrawableRotate(-1000);
                mTvContent.setMaxLines(mLinesLimit);
                mShowAll = false;
            } else {
                mShowAll = null;
                mStvExpand.setVisibility(View.GONE);
                mTvContent.setMaxLines(MAX_LINE);

            }
            // A second pass is required because maxLines and the toggle's visibility may have
            // changed since the first pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * A null state, meaning no toggle, counts as not expanded.
     */
    public boolean isShowAll() {
        return mShowAll != null && mShowAll;
    }

    /**
     * Called only from toggleExpand, never from setCommendInfo or onMeasure.
     */
    public interface IExpandListener {
        void onExpand(boolean expand);
    }

    public void setExpandChange(IExpandListener expandChange) {
        this.mExpandChange = expandChange;
    }


}
