/*
 * Carries one question's display and answer state as a Serializable bean. It mixes public fields
 * that callers set directly with private fields reached through accessors. Several fields bind
 * from two key names through Gson SerializedName. Defaults such as optcount 5, quesgroup 1,
 * gnumorder 1 and empty desc, analysis and txtAnswer strings apply whenever no value is supplied.
 */
package com.brasavia.classroom.interaction.model;

import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean;
import com.brasavia.lib_connect.model.NsUploadFile;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so any QuestionTypeBean, NsUploadFile or
 * OptionExt value held here must itself be serializable, or writing fails with
 * NotSerializableException.
 */
public class AnswerViewInfo implements Serializable {
    // 题目ID
    public  String quesid;
    //题目类型
    public QuestionTypeBean questype;
    /**
     * 每道题目原始的序号
     */
    @SerializedName(value = "order", alternate = "sort")
    private int sort;
    //选项个数
    @SerializedName(value = "optionscount", alternate = "optcount")
    private int optcount = 5;

    /**
     * opt binds from options or opt, and ans from answer or ans; the value name is the one written
     * on output.
     */
    @SerializedName(value = "options", alternate = "opt")
    private String opt;

    @SerializedName(value = "answer", alternate = "ans")
    private String ans;
    public int maxQuesOrder;
    // 题的名称
    public String questionName;
    public int single_choice = 0;
    public int quesgroup = 1;
    public int gnumorder = 1;
    public boolean isOldBlank = false;
    public boolean raiseHands;
    public String showtype;

    //发送者ID
    public String senderId;
    public String desc = "";
    public String analysis = "";
    public List<String> pics;

    public List<NsUploadFile> mNsUploadFiles = new ArrayList<>();

    public List<OptionExt> optionExts;

    /**
     * Starts as an empty string rather than null, so getTxtAnswer returns "" until setTxtAnswer is
     * called.
     */
    private String txtAnswer = "";

    /**
     * With an explicit no-arg constructor, reflective creation runs the field initializers, so the
     * defaults above hold for deserialized instances whose payload lacks those keys.
     */
    public AnswerViewInfo() {
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getOptcount() {
        return optcount;
    }

    public void setOptcount(int optcount) {
        this.optcount = optcount;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public int getGnumorder() {
        return gnumorder;
    }

    public void setGnumorder(int gnumorder) {
        this.gnumorder = gnumorder;
    }

    /**
     * Leaves out ans, txtAnswer, gnumorder, single_choice, raiseHands, showtype, senderId and
     * pics; the list fields print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "AnswerViewInfo{" +
                "quesid='" + quesid + '\'' +
                ", questype=" + questype +
                ", sort=" + sort +
                ", optcount=" + optcount +
                ", opt='" + opt + '\'' +
                ", maxQuesOrder=" + maxQuesOrder +
                ", questionName='" + questionName + '\'' +
                ", quesgroup=" + quesgroup +
                ", isOldBlank=" + isOldBlank +
                ", desc='" + desc + '\'' +
                ", analysis='" + analysis + '\'' +
                ", optionExts=" + optionExts +
                ", mNsUploadFiles=" + mNsUploadFiles +
                '}';
    }

    public QuestionTypeBean getQuestype() {
        return questype;
    }

    public int getQuesgroup() {
        return quesgroup;
    }

    public String getTxtAnswer() {
        return txtAnswer;
    }

    public void setTxtAnswer(String txtAnswer) {
        this.txtAnswer = txtAnswer;
    }

    public int getSort() {
        return sort;
    }

    public String getQuesid() {
        return quesid;
    }
}
