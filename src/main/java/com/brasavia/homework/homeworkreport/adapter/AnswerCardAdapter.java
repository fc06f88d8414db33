/*
 * Renders an answer card where each row is one option or blank of a question, with item types for
 * single choice, multiple choice, true/false and fill-in blanks. The work's publish flag sets the
 * mode. Before publishing, rows show only what the student picked; after it, checkAnswer compares
 * the option with the correct and student answers to choose right, missed or wrong styling.
 * Fill-in rows parse their content JSON and show the student answer, score and correct answers as
 * text or in a formula WebView. Result icons appear only when number is 0.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.utils.TypefaceHelper;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaComAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.homeworkreport.model.AnswerCardModel;
import com.drabelia.mkbase.utils.GsonUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AnswerCardAdapter extends BaseMultiItemQuickAdapter<AnswerCardModel, BaseViewHolder> {

    /**
     * Result markers, blank scores and right-answer rows are shown only when this is 0; any other
     * value keeps them hidden.
     */
    private int number;

    public AnswerCardAdapter(List<AnswerCardModel> data, int number) {
        super(data);
        this.number = number;

        // Each AnswerCardModel type value is bound to its row layout, and convert switches on the
        // same four values.
        addItemType(8, R.layout.item_answer_card_choice);//单选
        addItemType(1, R.layout.item_answer_card_multi_choice);//多选
        addItemType(2, R.layout.item_answer_card_judgment);//判断题
        addItemType(7, R.layout.item_answer_card_fill_eva);//填空题
    }

    /**
     * Returns '待公布' when not published. Otherwise it formats the score to one decimal with HALF_UP
     * and drops '.0': '2.46' gives '2.5分', '3' becomes '3.0' and then '3分', and a null score
     * counts as '0', giving '0分'. A non-numeric string makes Double.valueOf throw
     * NumberFormatException.
     */
    private String getStateText(boolean bPublished, String str) {
        if (str == null) {
            str = "0";
        }
        if (!bPublished) {
            return "待公布";
        } else {
            DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.HALF_UP);
            str = df.format(Double.valueOf(str));
            str = str.replace(".0", "") + "分";
        }
        return str;
    }


    /**
     * @return 0未作答 1答对 2正确答案  3作答错误
     */
    private int checkAnswer(String content, String answer, String stuAnswer) {
        // Uses substring tests, so the answers are strings of option letters. With answer 'AC' and
        // student answer 'AB', option A gives 1, C gives 2 (correct but not chosen), B gives 3 and
        // D gives 0. Neither answer string may be null.
        boolean flag1 = answer.contains(content);
        boolean flag2 = stuAnswer.contains(content);
        int state;
        if (flag1 && flag2) {
            state = 1;
        } else if (flag1) {
            state = 2;
        } else if (flag2) {
            state = 3;
        } else {
            state = 0;
        }
        return state;
    }

    /**
     * @param answerType 选项显示类型
     * @param content    选项
     * @return 显示对应选项内容
     */
    private String getJudgmentText(String answerType, String content) {
        // A null type falls to the default labels. In every mapped type only content 'A' gets the
        // affirmative label and any other letter gets the negative one, while type '4' shows the
        // letter as is.
        switch (answerType == null ? "" : answerType) {
            case "1":
                return content.equals("A") ? "√" : "X";
            case "2":
                return content.equals("A") ? "T" : "F";
            case "3":
                return content.equals("A") ? "是" : "否";
            case "4":
                return content;
            default:
                return content.equals("A") ? "正确" : "错误";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnswerCardModel item) {
        // Both flags come from the same publish value, so any non-zero value reveals both the
        // results and the student's answer.
        int score = item.workInfo.getIsPublishAnswer();
        boolean isPublished = score != 0;
        boolean isShowStuAnswer = score != 0;
        switch (helper.getItemViewType()) {
            case 8: //选择题
                // Each choice row first resets its text, background, colour and result icon to
                // defaults, since the holder may carry styling from an earlier row.
                helper.setText(R.id.tv_choice, item.content);
                helper.setGone(R.id.img_choice_result, false);
                helper.setBackgroundRes(R.id.tv_choice, R.drawable.item_choice_view_homeworkquestion_shape_def);
                helper.setTextColor(R.id.tv_choice, mContext.getResources().getColor(R.color.color_text_blue_light));
                // Before publishing, only the student's own choice is highlighted, with no right
                // or wrong judgement.
                if (!isPublished) {
                    if (item.stuAnswer.contains(item.content)) {
                        helper.setBackgroundRes(R.id.tv_choice, R.drawable.item_choice_view_homeworkquestion_shape_select);
                        helper.setTextColor(R.id.tv_choice, mContext.getResources().getColor(R.color.text_white));
                    }
                } else {
                    // After publishing, 1 styles the option as right and shows the result icon
                    // when number is 0. 2 keeps the default style but shows the icon to mark a
                    // correct answer the student missed, 3 styles the option as wrong, and 0
                    // leaves the defaults.
                    int flag = checkAnswer(item.content, item.answer, item.stuAnswer);
                    switch (flag) {
                        case 1:
                            helper.setBackgroundRes(R.id.tv_choice, R.drawable.item_choice_view_homeworkquestion_shape_right);
                            helper.setTextColor(R.id.tv_choice, mContext.getResources().getColor(R.color.text_white));
                            helper.setGone(R.id.img_choice_result, number == 0);
                            break;
                        case 2:
                            if (isShowStuAnswer) {
                                helper.setGone(R.id.img_choice_result, number == 0);
                            }
                            break;
                        case 3:
                            helper.setBackgroundRes(R.id.tv_choice, R.drawable.item_choice_view_homeworkquestion_shape_error);
                            helper.setTextColor(R.id.tv_choice, mContext.getResources().getColor(R.color.text_white));
                            break;
                    }
                }
                break;
            case 1://多选题
                // Same reset and publish logic as the single-choice row, using the multi-choice
                // views and drawables.
                helper.setText(R.id.tv_multi_choice, item.content);
                helper.setGone(R.id.img_multi_choice_result, false);
                helper.setBackgroundRes(R.id.tv_multi_choice, R.drawable.item_multi_choice_view_homeworkquestion_shape_def);
                helper.setTextColor(R.id.tv_multi_choice, mContext.getResources().getColor(R.color.color_text_blue_light));
                if (!isPublished) {
                    if (item.stuAnswer.contains(item.content)) {
                        helper.setBackgroundRes(R.id.tv_multi_choice, R.drawable.item_multi_choice_view_homeworkquestion_shape_select);
                        helper.setTextColor(R.id.tv_multi_choice, mContext.getResources().getColor(R.color.text_white));
                    }
                } else {
                    int flag = checkAnswer(item.content, item.answer, item.stuAnswer);
                    switch (flag) {
                        case 1:
                            helper.setBackgroundRes(R.id.tv_multi_choice, R.drawable.item_multi_choice_view_homeworkquestion_shape_right);
                            helper.setTextColor(R.id.tv_multi_choice, mContext.getResources().getColor(R.color.text_white));
                            helper.setGone(R.id.img_multi_choice_result, number == 0);
                            break;
                        case 2:
                            if (isShowStuAnswer) {
                                helper.setGone(R.id.img_multi_choice_result, number == 0);
                            }
                            break;
                        case 3:
                            helper.setBackgroundRes(R.id.tv_multi_choice, R.drawable.item_multi_choice_view_homeworkquestion_shape_error);
                            helper.setTextColor(R.id.tv_multi_choice, mContext.getResources().getColor(R.color.text_white));
                            break;
                    }
                }
                break;
            case 2://判断题
                // Same flow again, but the label comes from getJudgmentText, so options A and B
                // appear in the configured true/false wording.
                helper.setText(R.id.tv_judgment, getJudgmentText(item.optionType, item.content));
                helper.setGone(R.id.img_judgment_result, false);
                helper.setBackgroundRes(R.id.tv_judgment, R.drawable.item_judgment_view_homeworkquestion_shape_def);
                helper.setTextColor(R.id.tv_judgment, mContext.getResources().getColor(R.color.color_text_blue_light));
                if (!isPublished) {
                    if (item.stuAnswer.contains(item.content)) {
                        helper.setBackgroundRes(R.id.tv_judgment, R.drawable.item_judgment_view_homeworkquestion_shape_select);
                        helper.setTextColor(R.id.tv_judgment, mContext.getResources().getColor(R.color.text_white));
                    }
                } else {
                    int flag = checkAnswer(item.content, item.answer, item.stuAnswer);
                    switch (flag) {
                        case 1:
                            helper.setBackgroundRes(R.id.tv_judgment, R.drawable.item_judgment_view_homeworkquestion_shape_right);
                            helper.setTextColor(R.id.tv_judgment, mContext.getResources().getColor(R.color.text_white));
                            helper.setGone(R.id.img_judgment_result, number == 0);
                            break;
                        case 2:
                            if (isShowStuAnswer) {
                                helper.setGone(R.id.img_judgment_result, number == 0);
                            }
                            break;
                        case 3:
                            helper.setBackgroundRes(R.id.tv_judgment, R.drawable.item_judgment_view_homeworkquestion_shape_error);
                            helper.setTextColor(R.id.tv_judgment, mContext.getResources().getColor(R.color.text_white));
                            break;
                    }
                }
                break;
            case 7://填空题
                // Hides all four answer views up front; below, each is shown again only for the
                // form the current blank needs.
                helper.setVisible(R.id.rightWebView, false)
                        .setVisible(R.id.tv_right_answer, false)
                        .setVisible(R.id.stuWebView, false)
                        .setVisible(R.id.tv_answer, false)
                        .setGone(R.id.tv_blank_score, number == 0)
                        .setGone(R.id.iv_is_right, number == 0)
                        .setGone(R.id.ll_right_answer, number == 0);
                // The blank label uses the 1-based adapter position, e.g. position 0 shows '空1'.
                helper.setText(R.id.sort, "空" + (helper.getAdapterPosition() + 1));
                FillEvaComAnswerBean.ComAnswerBean comAnswerBean = GsonUtil.json2Bean(item.content, FillEvaComAnswerBean.ComAnswerBean.class);
                // If parsing yields null, binding ends here and the answer views stay hidden.
                if (comAnswerBean == null) {
                    return;
                }
                Typeface typeFace = TypefaceHelper.get("fonts/font.ttf");
                TextView tvBlankScore = helper.getView(R.id.tv_blank_score);
                tvBlankScore.setTypeface(typeFace);
                // When the global work-level flag is set, the score text is left untouched.
                if (!HomeWorkGlobalVar.isShowWorkLevel) {
                    tvBlankScore.setText(getStateText(isShowStuAnswer, comAnswerBean.getStuScore()));
                }
                // A student answer containing a formula is rendered in the WebView, and plain text
                // goes to tv_answer. An empty answer still shows tv_answer, set to an empty
                // string.
                if (!TextUtils.isEmpty(comAnswerBean.getStuAnswer())) {///学生答案
                    if (!comAnswerBean.isStuContainFormula()) {
                        helper.setVisible(R.id.tv_answer, true)
                                .setText(R.id.tv_answer, comAnswerBean.getStuAnswer());
                    } else {
                        helper.setVisible(R.id.stuWebView, true);
                        FillEvaShowAnswerWebView stuWebView = helper.getView(R.id.stuWebView);
                        stuWebView.reLoadWebView(new FillEvaShowAnswerBean(comAnswerBean.getStuAnswer()));
                    }
                } else {
                    helper.setGone(R.id.tv_answer, true)
                            .setText(R.id.tv_answer, "");
                }
                // Correct answers appear only when the work is published and number is 0. An
                // isRight of 1 or 0 picks the icon, and other values leave the icon as it was.
                helper.setGone(R.id.ll_right_answer, isShowStuAnswer && number == 0);
                if (isShowStuAnswer) {
                    if (comAnswerBean.getIsRight() == 1) {
                        helper.setImageResource(R.id.iv_is_right, R.mipmap.icon_right);
                    } else if (comAnswerBean.getIsRight() == 0) {
                        helper.setImageResource(R.id.iv_is_right, R.mipmap.icon_mistake);
                    }
                    //正确答案展示
                    List<FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean> rightAnswerBeanList = comAnswerBean.getRightAnswers();
                    if (rightAnswerBeanList != null) {
                        // A single correct answer with a formula switches the whole list to the
                        // WebView, which renders every correct answer. Otherwise FillEvaHelper
                        // builds a text span and no WebView is loaded.
                        boolean isNeedWebView = false;
                        for (FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean bean : rightAnswerBeanList) {
                            if (bean.isContainFormula()) {//正确答案包含公式
                                isNeedWebView = true;
                                break;
                            }
                        }
                        if (!isNeedWebView) {//仅文本, 不加载WebView
                            SpannableStringBuilder stringBuilder = FillEvaHelper.getRightAnswerString(rightAnswerBeanList);
                            helper.setText(R.id.tv_right_answer, stringBuilder)
                                    .setVisible(R.id.tv_right_answer, true);
                        } else {
                            FillEvaShowAnswerWebView rightWebView = helper.setVisible(R.id.rightWebView, true).getView(R.id.rightWebView);
                            rightWebView.reLoadWebView(new FillEvaShowAnswerBean(rightAnswerBeanList));
                        }
                    }
                }
                break;
        }
    }

}
