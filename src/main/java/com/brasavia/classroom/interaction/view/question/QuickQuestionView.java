/*
 * Provides the grab-to-answer button overlay, which is in either full mode or mini mode, tracked
 * by isMini. Full mode shows the container with the large button and a collapse button; mini mode
 * shows a single small button. showHasContent and showNoContent reset to full mode and normal
 * colours, showQuickEnd and showHaveQuicked grey the buttons out while keeping the current mode,
 * and hide removes the whole view. Clicks on either answer button go to onQuickButtonClick; the
 * collapse button switches to mini mode and reports onShowContentClick.
 */
package com.brasavia.classroom.interaction.view.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasavia.classroom.lib.R;

/**
 *  抢答控件
 *
 */
public class QuickQuestionView extends RelativeLayout implements View.OnClickListener {
    public interface OnQuickButtonListener {
        void onShowContentClick();

        void onQuickButtonClick();
    }

    public QuickQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_question_quick, this);
        init();
    }

    private TextView tv_big_quick, tv_mine_quick, tv_show_mini;//抢答按钮、最小的抢答按钮、收起展开按钮
    private View cl_quick;//抢答按钮父布局

    /**
     * True after the collapse button was clicked; the greyed-out states read it to decide which
     * button set to show.
     */
    private boolean isMini;
    private OnQuickButtonListener onQuickButtonListener;

    public void setOnQuickButtonListener(OnQuickButtonListener onQuickButtonListener) {
        this.onQuickButtonListener = onQuickButtonListener;
    }

    private void init() {
        tv_big_quick = findViewById(R.id.tv_quick_answer);
        cl_quick = findViewById(R.id.cl_quick);
        tv_show_mini = findViewById(R.id.tv_show_mini);
        tv_mine_quick = findViewById(R.id.tv_mine_quick);
        tv_big_quick.setOnClickListener(this);
        tv_show_mini.setOnClickListener(this);
        tv_mine_quick.setOnClickListener(this);
        // Consumes touches that reach the container itself, so they do not pass to views behind
        // the overlay.
        cl_quick.setOnTouchListener((view, motionEvent) -> true);//拦截所有事件
    }

    public void showHasContent() {
        isMini = false;
        setVisibility(VISIBLE);
        resetState(View.VISIBLE);
    }

    public void showNoContent() {
        isMini = false;
        setVisibility(VISIBLE);
        resetState(View.GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showQuickEnd() {
        setVisibility(VISIBLE);
        tv_mine_quick.setText("已结束");
        tv_mine_quick.setBackgroundResource(R.drawable.btn_gray);
        tv_big_quick.setAlpha(0.7f);
        tv_big_quick.setBackgroundResource(R.mipmap.button_leaderboard_end);
        // Keeps the mode the user chose: in mini mode only the small, greyed button is shown.
        if (isMini) {
            cl_quick.setVisibility(GONE);
            tv_mine_quick.setVisibility(VISIBLE);
        } else {
            cl_quick.setVisibility(VISIBLE);
            tv_mine_quick.setVisibility(GONE);
        }
    }

    public void showHaveQuicked(boolean hasContent) {
        setVisibility(VISIBLE);
        tv_mine_quick.setText("已抢答");
        tv_mine_quick.setBackgroundResource(R.drawable.btn_gray);
        tv_big_quick.setAlpha(0.7f);
        tv_big_quick.setBackgroundResource(R.mipmap.btn_yqd);
        if (isMini) {
            cl_quick.setVisibility(GONE);
            tv_mine_quick.setVisibility(VISIBLE);
        } else {
            cl_quick.setVisibility(VISIBLE);
            tv_mine_quick.setVisibility(GONE);
            // In full mode the collapse button follows hasContent.
            tv_show_mini.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Restores every text, colour, background and alpha that the greyed-out states change; the
     * argument sets only the collapse button's visibility.
     */
    private void resetState(int visible) {
        cl_quick.setVisibility(VISIBLE);
        tv_big_quick.setVisibility(VISIBLE);
        tv_show_mini.setVisibility(visible);
        tv_mine_quick.setVisibility(GONE);
        tv_big_quick.setAlpha(1.0f);
        tv_big_quick.setBackgroundResource(R.mipmap.button_leaderboard);
        tv_mine_quick.setText("抢答");
        tv_mine_quick.setTextColor(getResources().getColor(R.color.text_white));
        tv_mine_quick.setBackgroundResource(R.drawable.btn_red);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_quick_answer) {
            if (onQuickButtonListener != null) {
                onQuickButtonListener.onQuickButtonClick();
            }
        } else if (id == R.id.tv_show_mini) {
            // This click is the only place isMini becomes true; only showHasContent and
            // showNoContent set it back to false.
            isMini = true;
            cl_quick.setVisibility(GONE);
            tv_mine_quick.setVisibility(VISIBLE);
            if (onQuickButtonListener != null) {
                onQuickButtonListener.onShowContentClick();
            }
        } else if (id == R.id.tv_mine_quick) {
            if (onQuickButtonListener != null) {
                onQuickButtonListener.onQuickButtonClick();
            }
        }
    }
}
