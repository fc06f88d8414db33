/*
 * Static helpers for fill-in-the-blank questions that parse JSON answer strings with GsonUtil into
 * beans. getComAnswerBeanFromString pairs each correct-answer entry with the student entry at the
 * same index for display. The getFillEvaStuBeanWhenNull overloads and createFillEvaStuBean build
 * an empty student answer, with one entry per blank, when no usable saved answer exists.
 * getRightAnswerString renders the accepted answers as one styled text, and none of the helpers
 * hold state.
 */
package com.brasavia.homework.dohomework.helper;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.brasavia.homework.dohomework.filleva.bean.FillEvaComAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaRightAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.drabelia.mkbase.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：填空题答题工具类
 */

public class FillEvaHelper {

    /**
     * Returns an empty list when the correct-answer JSON parses to null or has no answer list; a
     * missing student answer only leaves the student fields blank.
     */
    public static List<FillEvaComAnswerBean.ComAnswerBean> getComAnswerBeanFromString(String rightAnswer, String stuAnswer) {
        List<FillEvaComAnswerBean.ComAnswerBean> mDataList = new ArrayList<>();
        FillEvaRightAnswerBean fillEvaRightAnswerBean = GsonUtil.json2Bean(rightAnswer, FillEvaRightAnswerBean.class);
        FillEvaStuAnswerBean fillEvaStuAnswerBean = GsonUtil.json2Bean(stuAnswer, FillEvaStuAnswerBean.class);
        if (fillEvaRightAnswerBean != null && fillEvaRightAnswerBean.getAnswer() != null) {
            List<FillEvaRightAnswerBean.AnswerBean> answers = fillEvaRightAnswerBean.getAnswer();
            List<FillEvaStuAnswerBean.AnswerBean> myAnswers = null;
            if (fillEvaStuAnswerBean != null && fillEvaStuAnswerBean.getAnswer() != null) {
                myAnswers = fillEvaStuAnswerBean.getAnswer();
            }
            // One combined bean is built per correct-answer entry, and student answers are matched
            // by position only, so student entries past answers.size() are ignored.
            for (int i = 0; i < answers.size(); i++) {
                FillEvaComAnswerBean.ComAnswerBean bean = new FillEvaComAnswerBean.ComAnswerBean();
                FillEvaRightAnswerBean.AnswerBean answerBean = answers.get(i);
                List<FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean> rightAnswerBeans = new ArrayList<>();
                List<FillEvaRightAnswerBean.AnswerBean.DetailAnswerBean> detailAnswerBeans = answerBean.getDetailAnswer();
                // Each detail entry is one accepted answer for this blank, copied with its address
                // and formula flag.
                for (FillEvaRightAnswerBean.AnswerBean.DetailAnswerBean detailAnswerBean : detailAnswerBeans) {
                    FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean rightAnswerBean = new FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean();
                    rightAnswerBean.setRightAddress(detailAnswerBean.getAnswerAddress());
                    rightAnswerBean.setRightAnswer(detailAnswerBean.getBlankAnswer());
                    rightAnswerBean.setContainFormula(detailAnswerBean.isContainFormula());
                    rightAnswerBeans.add(rightAnswerBean);
                }
                bean.setRightAnswers(rightAnswerBeans);
                // With no student entry at index i, the student answer and address become empty
                // strings, while isRight, score and the formula flag keep the bean's defaults.
                if (myAnswers != null && i < myAnswers.size() && myAnswers.get(i) != null) {
                    FillEvaStuAnswerBean.AnswerBean myAnswerBean = myAnswers.get(i);
                    bean.setStuAnswer(myAnswerBean.getStuAnswer());
                    bean.setStuAddress(myAnswerBean.getStuAddress());
                    bean.setIsRight(myAnswerBean.getIsRight());
                    bean.setStuScore(myAnswerBean.getStuScore());
                    bean.setStuContainFormula(myAnswerBean.isContainFormula());
                } else {
                    bean.setStuAnswer("");
                    bean.setStuAddress("");
                }
                mDataList.add(bean);
            }
        }
        return mDataList;
    }


    /**
     * 在学生备份答案为空时初始化一个学生答案实体
     *
     * @param rightAnswer  正确答案
     * @param stuBackAnswer 备份答案
     */
    public static FillEvaStuAnswerBean getFillEvaStuBeanWhenNull(String rightAnswer, String stuBackAnswer) {
        // The saved backup is used whenever it parses to a non-null bean, even if its blank count
        // differs from the correct answer's.
        FillEvaStuAnswerBean studentAnswer = GsonUtil.json2Bean(stuBackAnswer, FillEvaStuAnswerBean.class);
        if (studentAnswer == null) {
            studentAnswer = createFillEvaStuBean(rightAnswer);
        }
        return studentAnswer;
    }

    /**
     * 在学生备份答案为空时初始化一个学生答案实体
     *
     * @param stuBackAnswer 备份答案
     * @param count         空个数
     */
    public static FillEvaStuAnswerBean getFillEvaStuBeanWhenNull(String stuBackAnswer, int count) {
        FillEvaStuAnswerBean studentAnswer = GsonUtil.json2Bean(stuBackAnswer, FillEvaStuAnswerBean.class);
        // A parsed backup with a blank count of zero or less counts as absent. Example: count 3
        // gives blankCount 3 and three entries with empty answer and address, while count 0 gives
        // an empty list.
        if (studentAnswer == null || studentAnswer.getBlankCount() <= 0) {
            studentAnswer = new FillEvaStuAnswerBean();
            studentAnswer.setBlankCount(count);
            List<FillEvaStuAnswerBean.AnswerBean> stuAnswerBeans = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                FillEvaStuAnswerBean.AnswerBean answerBean = new FillEvaStuAnswerBean.AnswerBean();
                answerBean.setStuAnswer("");
                answerBean.setStuAddress("");
                stuAnswerBeans.add(answerBean);
            }
            studentAnswer.setAnswer(stuAnswerBeans);
        }
        return studentAnswer;
    }

    /**
     * 初始化一个填空题的学生答案实体
     * @param rightAnswer 正确答案
     */
    public static FillEvaStuAnswerBean createFillEvaStuBean(String rightAnswer) {
        FillEvaStuAnswerBean studentAnswer = new FillEvaStuAnswerBean();
        FillEvaRightAnswerBean fillEvaRightAnswerBean = GsonUtil.json2Bean(rightAnswer, FillEvaRightAnswerBean.class);
        // If the correct answer fails to parse, the new bean comes back with no blank count or
        // answer list set.
        if (fillEvaRightAnswerBean != null) {
            studentAnswer.setBlankCount(fillEvaRightAnswerBean.getBlankCount());
            List<FillEvaStuAnswerBean.AnswerBean> answerBeanList = new ArrayList<>();
            // One empty entry is created per declared blank, so entry i lines up with blank i.
            for (int i = 0; i < fillEvaRightAnswerBean.getBlankCount(); i++) {
                FillEvaStuAnswerBean.AnswerBean answerBean = new FillEvaStuAnswerBean.AnswerBean();
                answerBean.setStuAnswer("");
                answerBean.setStuAddress("");
                answerBeanList.add(answerBean);
            }
            studentAnswer.setAnswer(answerBeanList);
        }
        return studentAnswer;
    }

    public static SpannableStringBuilder getRightAnswerString(List<FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean> rightAnswers){
        SpannableStringBuilder sb=new SpannableStringBuilder();
        FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean bean;
        // Each non-empty answer is followed by a three-character separator of newline, a bold 或 at
        // offset 1 to 2, and newline; empty answers are skipped.
        for (int k=0;k<rightAnswers.size();k++){
            bean=rightAnswers.get(k);
            if(!TextUtils.isEmpty(bean.getRightAnswer())){
                sb.append(bean.getRightAnswer());
                SpannableStringBuilder wordTip=new SpannableStringBuilder("\n或\n");
                wordTip.setSpan(new StyleSpan(Typeface.BOLD),1,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(wordTip);
            }
        }
        // Drops the trailing separator. Example: answers A and B build eight characters ending in
        // a separator, trimmed to end at B; with no non-empty answer the builder stays empty.
        if (sb.length()>3){
            sb.delete(sb.length()-3,sb.length());
        }
        // The heading is inserted after trimming so the length check only sees answers and
        // separators.
        sb.insert(0,"正确答案：\n");
        return sb;
    }
}
