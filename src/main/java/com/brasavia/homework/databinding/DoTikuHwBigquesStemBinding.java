/*
 * Collects the views of the do_tiku_hw_bigques_stem layout into typed final fields, so callers can
 * reach each one without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up 30 required children by id in a fixed order, then hands them and
 * the root to the private constructor. It stops at the first id it cannot find and throws a
 * NullPointerException naming that resource, so a binding object exists only when every field is
 * non-null. This class sets its fields once and never changes them.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dotikuhomework.view.ExtendedWebView;
import com.brasavia.homework.dotikuhomework.view.FixedViewPager;

public final class DoTikuHwBigquesStemBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. Its type is RelativeLayout because
     * bind casts the passed view to that type.
     */
    private final RelativeLayout rootView;
    public final ExtendedWebView bigQuesWebView;        //大题题干

    public final Button btnMoreQues;                    //查看更多同类型题

    public final ConstraintLayout clFunction;           //功能区

    public final ConstraintLayout clScore;              //得分区

    public final ConstraintLayout clSmallChange;        //小个格式指示区

    public final FrameLayout flCorrectObjAnswer;        //客观题正确答案

    public final FrameLayout flObjAnswer;               //意见评阅或者订正时作答的WebView

    /**
     * Bound from R.id.layout_bigQues; like every other view field, it is non-null once
     * construction succeeds.
     */
    public final FrameLayout layoutBigQues;

    public final RelativeLayout layoutCorrectAnswer;    //正确答案布局

    /**
     * Bound from R.id.layout_myanswer; bind requires it to be present.
     */
    public final RelativeLayout layoutMyanswer;

    /**
     * Bound from R.id.layout_smallQues; bind requires it to be present.
     */
    public final FrameLayout layoutSmallQues;

    public final RecyclerView recyclerViewImg;          //老师点评图片列表

    public final RelativeLayout rlTitle;                //标题区

    public final RecyclerView rvSmallChange;            //小格子题目答案

    public final FixedViewPager smallViewPager;         //小题切换

    public final SuperTextView stvTopicTitle;           //大题标题题号等

    /**
     * Bound from R.id.switchlayout; bind requires it to be present.
     */
    public final RelativeLayout switchlayout;

    public final TextView tvAnswerTitleUnanswered;      //“我的答案 未作答”

    public final TextView tvCommentMark;                //批注tv

    /**
     * Bound from R.id.tv_correct_answer_title; bind requires it to be present.
     */
    public final TextView tvCorrectAnswerTitle;

    public final TextView tvCorrectObjAnswer;           //客观题正确答案

    public final TextView tvHistoryAnswer;              //历史作答

    /**
     * Bound from R.id.tv_index; bind requires it to be present.
     */
    public final TextView tvIndex;

    public final TextView tvMicroLesson;

    public final TextView tvMyAnswerTitle;              //“我的答案 未作答”

    public final TextView tvObjAnswer;                  //“老师评阅或者订正”

    public final TextView tvScore;                      //得分tv

    public final TextView tvSimQuesTip;

    public final TextView tvTitle;                      //题目XX

    public final FillEvaShowAnswerWebView wbObjAnswer;   //客观题答案结果展示

    /**
     * Private, so bind is the only way to create an instance. It copies each argument into its
     * field without checking it, because bind has already rejected any null child before calling
     * here.
     */
    private DoTikuHwBigquesStemBinding(RelativeLayout rootView, ExtendedWebView bigQuesWebView,
            Button btnMoreQues, ConstraintLayout clFunction, ConstraintLayout clScore,
            ConstraintLayout clSmallChange, FrameLayout flCorrectObjAnswer,
            FrameLayout flObjAnswer, FrameLayout layoutBigQues, RelativeLayout layoutCorrectAnswer,
            RelativeLayout layoutMyanswer, FrameLayout layoutSmallQues,
            RecyclerView recyclerViewImg, RelativeLayout rlTitle, RecyclerView rvSmallChange,
            FixedViewPager smallViewPager, SuperTextView stvTopicTitle, RelativeLayout switchlayout,
            TextView tvAnswerTitleUnanswered, TextView tvCommentMark, TextView tvCorrectAnswerTitle,
            TextView tvCorrectObjAnswer, TextView tvHistoryAnswer, TextView tvIndex,
            TextView tvMicroLesson, TextView tvMyAnswerTitle, TextView tvObjAnswer, TextView tvScore,
            TextView tvSimQuesTip, TextView tvTitle, FillEvaShowAnswerWebView wbObjAnswer) {
        this.rootView = rootView;
        this.bigQuesWebView = bigQuesWebView;
        this.btnMoreQues = btnMoreQues;
        this.clFunction = clFunction;
        this.clScore = clScore;
        this.clSmallChange = clSmallChange;
        this.flCorrectObjAnswer = flCorrectObjAnswer;
        this.flObjAnswer = flObjAnswer;
        this.layoutBigQues = layoutBigQues;
        this.layoutCorrectAnswer = layoutCorrectAnswer;
        this.layoutMyanswer = layoutMyanswer;
        this.layoutSmallQues = layoutSmallQues;
        this.recyclerViewImg = recyclerViewImg;
        this.rlTitle = rlTitle;
        this.rvSmallChange = rvSmallChange;
        this.smallViewPager = smallViewPager;
        this.stvTopicTitle = stvTopicTitle;
        this.switchlayout = switchlayout;
        this.tvAnswerTitleUnanswered = tvAnswerTitleUnanswered;
        this.tvCommentMark = tvCommentMark;
        this.tvCorrectAnswerTitle = tvCorrectAnswerTitle;
        this.tvCorrectObjAnswer = tvCorrectObjAnswer;
        this.tvHistoryAnswer = tvHistoryAnswer;
        this.tvIndex = tvIndex;
        this.tvMicroLesson = tvMicroLesson;
        this.tvMyAnswerTitle = tvMyAnswerTitle;
        this.tvObjAnswer = tvObjAnswer;
        this.tvScore = tvScore;
        this.tvSimQuesTip = tvSimQuesTip;
        this.tvTitle = tvTitle;
        this.wbObjAnswer = wbObjAnswer;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root
     * without casting it.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. LayoutInflater then has no parent to build
     * LayoutParams from, so the root's layout_ attributes are not applied, and the caller must add
     * the returned root to a container itself.
     */
    public static DoTikuHwBigquesStemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null; otherwise parent.addView throws a
     * NullPointerException.
     */
    public static DoTikuHwBigquesStemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching. That way inflate returns
        // the layout's own root rather than parent, and bind can search that root. A non-null
        // parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.do_tiku_hw_bigques_stem, parent, false);
        // Adds the root before bind runs. If a required view is missing, the root is already
        // inside parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. Its children are searched beneath it, and at the
     * end it is cast to RelativeLayout, which throws ClassCastException for any other type, but
     * only after all 30 children have been found.
     */
    public static DoTikuHwBigquesStemBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // A labeled block used as an early exit. A successful pass returns from inside it, so the
        // lines after the block run only when some lookup failed. The label lives in a separate
        // namespace from the String missingId declared below, so the two names do not clash.
        missingId: {
            // Assigning id before each lookup keeps it current at every break. If tv_index and
            // tv_title were both missing, tv_index is the one reported, because it is checked
            // earlier in this order.
            id = R.id.bigQuesWebView;
            // findChildViewById is generic, and the assignment target fixes its type. A view that
            // exists under this id but has another class throws ClassCastException here instead of
            // causing the missing-view report.
            ExtendedWebView bigQuesWebView = ViewBindings.findChildViewById(rootView, id);
            if (bigQuesWebView == null) {
                break missingId;
            }

            id = R.id.btn_moreQues;
            Button btnMoreQues = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreQues == null) {
                break missingId;
            }

            id = R.id.cl_function;
            ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
            if (clFunction == null) {
                break missingId;
            }

            id = R.id.cl_score;
            ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
            if (clScore == null) {
                break missingId;
            }

            id = R.id.cl_small_change;
            ConstraintLayout clSmallChange = ViewBindings.findChildViewById(rootView, id);
            if (clSmallChange == null) {
                break missingId;
            }

            id = R.id.fl_correct_obj_answer;
            FrameLayout flCorrectObjAnswer = ViewBindings.findChildViewById(rootView, id);
            if (flCorrectObjAnswer == null) {
                break missingId;
            }

            id = R.id.fl_obj_answer;
            FrameLayout flObjAnswer = ViewBindings.findChildViewById(rootView, id);
            if (flObjAnswer == null) {
                break missingId;
            }

            id = R.id.layout_bigQues;
            FrameLayout layoutBigQues = ViewBindings.findChildViewById(rootView, id);
            if (layoutBigQues == null) {
                break missingId;
            }

            id = R.id.layout_correct_answer;
            RelativeLayout layoutCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCorrectAnswer == null) {
                break missingId;
            }

            id = R.id.layout_myanswer;
            RelativeLayout layoutMyanswer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyanswer == null) {
                break missingId;
            }

            id = R.id.layout_smallQues;
            FrameLayout layoutSmallQues = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmallQues == null) {
                break missingId;
            }

            id = R.id.recyclerViewImg;
            RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewImg == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_small_change;
            RecyclerView rvSmallChange = ViewBindings.findChildViewById(rootView, id);
            if (rvSmallChange == null) {
                break missingId;
            }

            id = R.id.smallViewPager;
            // The field type is the project's own FixedViewPager, so the layout must declare that
            // exact class, or one derived from it, under smallViewPager.
            FixedViewPager smallViewPager = ViewBindings.findChildViewById(rootView, id);
            if (smallViewPager == null) {
                break missingId;
            }

            id = R.id.stv_topic_title;
            // SuperTextView comes from the com.coorchice library, so the layout entry must use
            // that class for this id.
            SuperTextView stvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (stvTopicTitle == null) {
                break missingId;
            }

            id = R.id.switchlayout;
            RelativeLayout switchlayout = ViewBindings.findChildViewById(rootView, id);
            if (switchlayout == null) {
                break missingId;
            }

            id = R.id.tv_answer_title_unanswered;
            TextView tvAnswerTitleUnanswered = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerTitleUnanswered == null) {
                break missingId;
            }

            id = R.id.tv_comment_mark;
            TextView tvCommentMark = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentMark == null) {
                break missingId;
            }

            id = R.id.tv_correct_answer_title;
            TextView tvCorrectAnswerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectAnswerTitle == null) {
                break missingId;
            }

            id = R.id.tv_correct_obj_answer;
            TextView tvCorrectObjAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectObjAnswer == null) {
                break missingId;
            }

            id = R.id.tv_history_answer;
            TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryAnswer == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_micro_lesson;
            TextView tvMicroLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvMicroLesson == null) {
                break missingId;
            }

            id = R.id.tv_my_answer_title;
            TextView tvMyAnswerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAnswerTitle == null) {
                break missingId;
            }

            id = R.id.tv_obj_answer;
            TextView tvObjAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvObjAnswer == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_sim_ques_tip;
            TextView tvSimQuesTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSimQuesTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The last lookup. After it succeeds, every local is non-null and the constructor call
            // below cannot receive a null child.
            id = R.id.wb_obj_answer;
            FillEvaShowAnswerWebView wbObjAnswer = ViewBindings.findChildViewById(rootView, id);
            if (wbObjAnswer == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Several parameters share
            // the same type, so a swapped pair would still compile and would bind the wrong view
            // to a field.
            return new DoTikuHwBigquesStemBinding((RelativeLayout) rootView, bigQuesWebView,
                    btnMoreQues, clFunction, clScore, clSmallChange, flCorrectObjAnswer,
                    flObjAnswer, layoutBigQues, layoutCorrectAnswer, layoutMyanswer,
                    layoutSmallQues, recyclerViewImg, rlTitle, rvSmallChange, smallViewPager,
                    stvTopicTitle, switchlayout, tvAnswerTitleUnanswered, tvCommentMark,
                    tvCorrectAnswerTitle, tvCorrectObjAnswer, tvHistoryAnswer, tvIndex,
                    tvMicroLesson, tvMyAnswerTitle, tvObjAnswer, tvScore, tvSimQuesTip, tvTitle,
                    wbObjAnswer);
        }
        // Turns the numeric id from the failed lookup into its full resource name, so the message
        // names the missing view. For tv_title, the name ends with id/tv_title after the package
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException instead of returning a binding with
        // null fields, so callers never have to null-check individual fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
