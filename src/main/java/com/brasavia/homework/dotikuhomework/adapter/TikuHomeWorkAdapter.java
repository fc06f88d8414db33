/*
 * Binds a sectioned list of homework questions: each header shows a big question's title with an
 * optional score note, and each item shows a small question's number in a round badge. In report
 * mode, the badge colour reflects the score once answers are published, and a corner subscript
 * marks comments (评), micro-courses (课) and pending revisions (订). Outside report mode, the badge
 * only shows whether the question has been answered, and the subscript is hidden. The constructor
 * reads the flags from workInfo once, and every bind method branches on them.
 */
package com.brasavia.homework.dotikuhomework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuHomeWorkQuesItemModel;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.SpanUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TikuHomeWorkAdapter extends BaseSectionQuickAdapter<TikuHomeWorkQuesItemModel, BaseViewHolder> {
    private Context context;
    //是否需要重做
    private boolean needRevise;
    /**
     * Only read by convertHead in report mode: when positive, the header shows just the full score
     * and no student score.
     */
    private int number;
    private boolean isReport;
    private boolean isPublishAnswer;
    private HomeWorkInfoBean workInfo;
    /**
     * Only read by subScriptHandler: scene 1 keys the per-question subscript off isPhoto, scene 2
     * keys it off correctMethod 3. The constructor always overwrites the default.
     */
    private int useScene = 1;

    public TikuHomeWorkAdapter(Context context, List<TikuHomeWorkQuesItemModel> data, HomeWorkInfoBean workInfo, boolean isReport, int number, int useScene) {
        super(R.layout.tiku_homework_ques_item, R.layout.tiku_homework_ques_section, data);
        this.context = context;
        this.workInfo = workInfo;
        // Revision markers can only appear when the work both allows revision (isRevise 1) and has
        // correctState 2; every 订 check in subScriptHandler is gated on this.
        this.needRevise = workInfo.getIsRevise() == 1 && workInfo.getCorrectState() == 2;
        this.isReport = isReport;
        this.isPublishAnswer = workInfo.getIsPublishAnswer() == 1;
        this.number = number;
        this.useScene = useScene;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final TikuHomeWorkQuesItemModel item) {
        final TextView titleTv = helper.getView(R.id.tv_answer_title);
        // A big question with no small questions gets no title at all; setGone with false hides
        // the view, and with true shows it.
        if (item.bigQuesBean.getSmallQuesList().size() == 0) {
            helper.setGone(R.id.tv_answer_title, false);
        } else {
            helper.setGone(R.id.tv_answer_title, true);
            String scoreTv = "";
            // For firstType 2, and outside report mode, scoreTv stays empty, so the header shows
            // only the title.
            if (workInfo.getFirstType() != 2) {
                if (isReport) {
                    if (number > 0) {
                        scoreTv =  String.format(Locale.CHINA,"（满分：%s分）", item.bigQuesBean.getTotalScore());
                    } else {
                        if (isPublishAnswer) {
                            if (item.bigQuesBean.getCorrectState() == 1) {
                                // One decimal with HALF_UP and US symbols so the separator is
                                // always a dot; a trailing ".0" is then stripped, e.g. 7.25 gives
                                // "7.3" and 8.0 gives "8".
                                DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                                String stuGivesScore = decimalFormat.format(item.bigQuesBean.getStuScores()).replace(".0", "");
                                // When work levels are shown instead of scores, scoreTv stays
                                // empty even though the question is corrected.
                                if (!HomeWorkGlobalVar.isShowWorkLevel) {
                                    scoreTv = String.format(Locale.CHINA,"（满分：%s分，得分：%s分）", item.bigQuesBean.getTotalScore(), stuGivesScore);
                                }

                            } else {
                                scoreTv = String.format(Locale.CHINA,"（满分：%s分，得分：--分）", item.bigQuesBean.getTotalScore());
                            }
                        } else {
                            scoreTv = String.format(Locale.CHINA,"（满分：%s分，得分：--分）", item.bigQuesBean.getTotalScore());
                        }
                    }
                }
            }
            // Two spans: the title at sp_16 in the default colour, then the score note at sp_14 in
            // text_black_9.
            SpanUtils.with(titleTv).append(item.bigQuesBean.getTitle())
                    .setFontSize(ResKtxKt.dpOf(R.dimen.sp_16))
                    .append(scoreTv).setForegroundColor(mContext.getResources().getColor(R.color.text_black_9))
                    .setFontSize(ResKtxKt.dpOf(R.dimen.sp_14)).create();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuHomeWorkQuesItemModel item) {
        // Items must carry a small question in t; header items are routed to convertHead instead.
        HomeWorkSmallQuesBean smallQuesBean = (HomeWorkSmallQuesBean) item.t;
        //是报告
        if (isReport) {
            // Graded colours need published answers and either a corrected small question or a
            // corrected subjective photo big question; otherwise the badge just uses the selected
            // style.
            if (isPublishAnswer && (smallQuesBean.getCorrectState() == 1 || (item.bigQuesBean.getCorrectState() == 1 && item.bigQuesBean.getIsPhoto() == 1 && !item.bigQuesBean.isObjQues()))) {
                //大题为主观拍照题
                if (item.bigQuesBean.getIsPhoto() == 1 && !item.bigQuesBean.isObjQues()) {
                    // isCorrect 0 grades each small question by its own score; otherwise the whole
                    // big question's score is used. For example, total "10" gives right at 10,
                    // error at 0 or below, and half-right at 6.
                    if (item.bigQuesBean.getIsCorrect() == 0) {
                        //按小题得分显示
                        if (smallQuesBean.getStuScores() >= smallQuesBean.getScore()) {
                            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_right);
                        } else if (smallQuesBean.getStuScores()<=0) {
                            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_error);
                        } else {
                            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_halfright);
                        }
                    } else {
                        //按大题得分显示
                        if (item.bigQuesBean.getStuScores() >= Float.parseFloat(item.bigQuesBean.getTotalScore())) {
                            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_right);
                        } else if (item.bigQuesBean.getStuScores()<=0) {
                            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_error);
                        } else {
                            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_halfright);
                        }
                    }
                } else {
                    if (smallQuesBean.getStuScores() >= smallQuesBean.getScore()) {
                        helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_right);
                    } else if (smallQuesBean.getStuScores()<=0) {
                        helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_error);
                    } else {
                        helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_halfright);
                    }
                }
                // White text goes with the right, error and half-right backgrounds.
                helper.setTextColor(R.id.tv_sq_title, 0xFFFFFFFF);
            } else {
                helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_select);
                helper.setTextColor(R.id.tv_sq_title, 0xFFFFFFFF);
            }
            // The subscript is only computed in report mode; the other branch hides it.
            upSubscript(helper, item.bigQuesBean, smallQuesBean);
        } else {
            //做作业
            helper.setVisible(R.id.tv_subscript, false);
            //主观题
            if (item.bigQuesBean.getIsPhoto() == 1 && !item.bigQuesBean.isObjQues()) {
                //判断是否有答案
                if (item.bigQuesBean.getAnswerResListWithAdd().size() > 1) {
                    // For subjective photo questions, the big question's answer list must hold
                    // more than one entry to count as answered.
                    setSqTitleState(helper, true);
                } else {
                    setSqTitleState(helper, false);
                }
            } else {
                //客观题判断是否有一个为不选
                if (smallQuesBean.isObjQues()) {
                    if (smallQuesBean.getSmallSubQuesList() != null && smallQuesBean.getSmallSubQuesList().size() > 0) {
                        // The loop stops at the first unanswered sub-question, so isAnswer ends
                        // true only if every sub-question is answered.
                        boolean isAnswer = false;
                        for (HomeWorkSmallQuesBean s : smallQuesBean.getSmallSubQuesList()
                        ) {
                            isAnswer = SubmitHomeWorkHelper.isObjQuesAnswer(s);
                            if (!isAnswer) {
                                break;
                            }
                        }
                        setSqTitleState(helper, isAnswer);
                    } else {
                        setSqTitleState(helper, SubmitHomeWorkHelper.isObjQuesAnswer(smallQuesBean));
                    }
                } else {
                    //判断是否有答案
                    setSqTitleState(helper, haveAnswer(smallQuesBean));
                }
            }
        }
        String number;
        // firstType 5 and above label the badge with sortName, lower types with the numeric sort;
        // the empty-string prefix turns either into text.
        if (workInfo.getFirstType() >= 5) {
            number = "" + smallQuesBean.getSortName();
        } else {
            number = "" + smallQuesBean.getSort();
        }
        helper.setText(R.id.tv_sq_title, number);
    }

    /**
     * 判断是否有答案
     */
    private boolean haveAnswer(HomeWorkSmallQuesBean model) {
        // Two paths. If the answer list has more than one entry, the question counts as answered
        // unless an objective sub-question is unanswered; subjective sub-questions are ignored
        // there. Otherwise every sub-question must be answered: objective ones by the helper,
        // subjective ones by their own list size. With no sub-questions this path returns false.
        boolean answer = false;
        if (model.getAnswerResListWithAdd().size() > 1) {
            answer = true;
            //有子题时客观子题都需作答
            if (model.getSmallSubQuesList().size() > 0) {
                for (HomeWorkSmallQuesBean s : model.getSmallSubQuesList()
                ) {
                    if (s.isObjQues() && !SubmitHomeWorkHelper.isObjQuesAnswer(s)) {
                        answer = false;
                    }
                }
            }
        } else {
            // Unlike convert, the sub-question list is not null-checked here before size().
            if (model.getSmallSubQuesList().size() > 0) {
                //所有子题都作答才算有答案
                for (HomeWorkSmallQuesBean s : model.getSmallSubQuesList()
                ) {
                    boolean isanswer;
                    if (s.isObjQues()) {
                        isanswer = SubmitHomeWorkHelper.isObjQuesAnswer(s);
                    } else {
                        isanswer = s.getAnswerResListWithAdd().size() > 1;
                    }
                    if (!isanswer) {
                        return false;
                    }
                }
                return true;
            }
            return answer;
        }
        return answer;
    }

    /**
     * true gives the selected background with white text; false gives the default background with
     * light-blue text.
     */
    private void setSqTitleState(BaseViewHolder helper, boolean state) {
        if (state) {
            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_select);
            helper.setTextColor(R.id.tv_sq_title, 0xFFFFFFFF);
        } else {
            helper.setBackgroundRes(R.id.tv_sq_title, R.drawable.item_choice_view_homeworkquestion_shape_def);
            helper.setTextColor(R.id.tv_sq_title, context.getResources().getColor(R.color.color_text_blue_light));
        }
    }

    /**
     * 上角标
     */
    private void upSubscript(BaseViewHolder helper, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean) {
        // The revise flag passed on is the adapter-wide needRevise computed in the constructor.
        final TextView subscriptTv = helper.getView(R.id.tv_subscript);
        subScriptHandler(bigQuesBean, smallQuesBean, needRevise, subscriptTv);
    }


    /**
     * 作业/报告页上角标显示规则
     */
    private void subScriptHandler(HomeWorkBigQuesBean bigQuesBean,HomeWorkSmallQuesBean smallQuesBean, Boolean needRevise,final TextView subscriptTv){
        //标记是否有重做
        boolean subscriptRevise = false;
        //标记小题是否有评语
        boolean haveComment = false;
        //标记小题有无微课
        boolean haveMicroCourse = false;
            //主观题 且是拍照题
            if (!bigQuesBean.isObjQues() && bigQuesBean.getIsPhoto() == 1) {
                // Big-question-level revise check for subjective photo questions: whole-question
                // correction reads the big question's isRevise, and per-small correction reads the
                // small question's. Both require the big question's reviseState to be 0.
                if (bigQuesBean.getIsCorrect()==1){
                    if (needRevise && bigQuesBean.getIsRevise() == 1 && bigQuesBean.getReviseState() == 0) {
                        subscriptRevise = true;
                    }
                }else {
                    //重做判断
                    if (needRevise && smallQuesBean.getIsRevise() == 1 && bigQuesBean.getReviseState() == 0) {
                        subscriptRevise = true;
                    }
                }
            }
        //子题
        if (smallQuesBean.getSmallSubQuesList()!=null&&smallQuesBean.getSmallSubQuesList().size()>0){
          //子题评语微课统一判断
            if ((useScene==1&&smallQuesBean.getIsPhoto()==1)||(useScene==2&&smallQuesBean.getCorrectMethod()==3) ){
                // In this scene, comment and micro-course are read from the small question itself
                // rather than its sub-questions.
                String comment = smallQuesBean.getComment();
                String micro = smallQuesBean.getCommonMicroCourse() + smallQuesBean.getStuMicroCourse();
                haveComment = !TextUtils.isEmpty(comment);
                haveMicroCourse = !TextUtils.isEmpty(micro);
                //主观题 且是拍照题
                if (!smallQuesBean.isObjQues() && smallQuesBean.getIsPhoto() == 1) {
                    // For a subjective photo small question, this replaces the big-level revise
                    // result computed above, including resetting it to false.
                    if (needRevise && smallQuesBean.getIsRevise() == 1 && smallQuesBean.getReviseState() == 0) {
                        subscriptRevise = true;
                    } else {
                        subscriptRevise = false;
                    }
                }
            }else {
                // Otherwise the flags are aggregated: any sub-question with a comment or
                // micro-course sets them.
                for (HomeWorkSmallQuesBean q : smallQuesBean.getSmallSubQuesList()
                ) {
                    String comment = q.getComment();
                    String micro = q.getCommonMicroCourse() + q.getStuMicroCourse();
                    if (!TextUtils.isEmpty(comment)) {
                        haveComment = true;
                    }
                    if (!TextUtils.isEmpty(micro)) {
                        haveMicroCourse = true;
                    }
                    //主观题
                    if (!q.isObjQues() && subscriptRevise == false) {
                        if (needRevise && q.getIsRevise() == 1 && q.getReviseState() == 0) {
                            subscriptRevise = true;
                        } else {
                            subscriptRevise = false;
                        }
                    }
                }
            }
        }
        else {
        // A small question with no sub-questions uses its own comment and micro-course fields.
        String comment = smallQuesBean.getComment();
        String micro = smallQuesBean.getCommonMicroCourse() + smallQuesBean.getStuMicroCourse();
        //按大题批阅时取大题微课
        if (smallQuesBean.getCorrectMethod() == 3) {
            // When correctMethod is 3 (graded by big question), the micro-course comes from the
            // big question, with null parts turned into empty strings.
            micro = Objects.toString(bigQuesBean.getCommonMicroCourse(), "") + Objects.toString(bigQuesBean.getStuMicroCourse(), "");
        }
        haveComment = !TextUtils.isEmpty(comment);
        haveMicroCourse = !TextUtils.isEmpty(micro);

        //主观题 且是拍照题
        if (!smallQuesBean.isObjQues() && smallQuesBean.getIsPhoto() == 1) {
            // As in the sub-question branch, a subjective photo small question's own revise state
            // overrides the big-level result.
            if (needRevise && smallQuesBean.getIsRevise() == 1 && smallQuesBean.getReviseState() == 0) {
                subscriptRevise = true;
            } else {
                subscriptRevise = false;
            }
        }

        }
        // With no marker, the subscript is removed from layout rather than left blank.
        if (!haveComment && !haveMicroCourse && !subscriptRevise) {
            subscriptTv.setVisibility(View.GONE);
        } else {
            subscriptTv.setVisibility(View.VISIBLE);
            // Markers are collected in a fixed order: 评, then 课, then 订.
            StringBuilder subscript = new StringBuilder();
            if (haveComment) {
                subscript.append("评");
            }
            if (haveMicroCourse) {
                subscript.append("课");
            }
            if (subscriptRevise) {
                subscript.append("订");
            }
            // A single marker shows its character; two or more collapse into "···", e.g. comment
            // plus revision builds "评订" and shows "···".
            if (subscript.length() == 1) {
                subscriptTv.setText(subscript.toString());
            } else {
                subscriptTv.setText("···");
            }
        }
    }
}
