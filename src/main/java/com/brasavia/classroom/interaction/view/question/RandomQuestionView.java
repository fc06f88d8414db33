/*
 * Overlay panel that lists student names in a vertical RecyclerView and swallows touches while it
 * is shown. The constructor inflates the layout and wires a one-column list to a quick adapter.
 * showResult replaces the whole list and makes the panel visible, and hide takes it out of layout
 * with GONE.
 */
package com.brasavia.classroom.interaction.view.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机点名结果: shows the names the teacher's random pick chose.
 */
public class RandomQuestionView extends RelativeLayout {
    /**
     * Binds each name string straight into the row's text view. The adapter's data list is
     * replaced wholesale on every showResult.
     */
    private final BaseQuickAdapter<String, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_question_rand_student) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tv_student_name, item);
                }
            };

    public RandomQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_question_rand, this);
        RecyclerView rvStudent = findViewById(R.id.rv_student_result);
        rvStudent.setLayoutManager(new LinearLayoutManager(context));
        rvStudent.setAdapter(mAdapter);
        // Touches on the result panel do not reach the question underneath.
        setOnTouchListener((view, motionEvent) -> true);
    }

    public void showResult(List<String> names) {
        // A null list becomes an empty one, so the panel still appears, just without rows.
        mAdapter.replaceData(names != null ? names : new ArrayList<>());
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
