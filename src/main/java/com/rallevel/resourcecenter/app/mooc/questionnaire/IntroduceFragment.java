/*
 * Shows the introduction page of a questionnaire. The preview passed in the fragment arguments is
 * unpacked in onCreate. Once the base class calls initView, the title and remark are copied into
 * text views along with a formatted date. The preview reaches the fragment only through its
 * arguments bundle, which newInstance fills.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.seltavex.libraryframework.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IntroduceFragment extends BaseFragment {
    private TextView question_titile;
    private TextView time;
    private TextView introduce_text;

    private QuestionnairePreview questionReply;

    @Override
    public void initView() {
        question_titile = (TextView) mRootView.findViewById(R.id.question_titile);
        time = (TextView) mRootView.findViewById(R.id.time);
        introduce_text = (TextView) mRootView.findViewById(R.id.introduce_text);
        // Runs right after the views are found and reads questionReply, which onCreate fills only
        // when arguments exist.
        initData();
    }

    private void initData() {
        question_titile.setText(questionReply.getTitle());
        String remark = questionReply.getRemark();
        introduce_text.setText(remark);
        // The pattern writes a four-digit year and two-digit month and day, with the characters 年,
        // 月 and 日 between them.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        time.setText(str);
        // INVISIBLE rather than GONE keeps the date view's space in the layout while hiding its
        // text.
        time.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the preview under QuestionnairePreview.TAG, the key onCreate reads back.
     */
    public IntroduceFragment newInstance(QuestionnairePreview questionReply) {
        IntroduceFragment fragment = new IntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(QuestionnairePreview.TAG, questionReply);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionReply = arguments.getParcelable(QuestionnairePreview.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_question_introduce;
    }

}
