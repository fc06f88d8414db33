/*
 * Holds a questionnaire reply from the server and carries it between Android components as a
 * Parcelable, three levels deep: the questionnaire, its questions and each question's options.
 * Each level writes its fields in one fixed order and reads them back in the same order in its
 * Parcel constructor. Nested lists go through the inner types' CREATOR objects. The code and
 * message inherited from BeanBase are parcelled first, so a restored object still reports success
 * or failure.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷详情：标题、说明、状态（0 可作答，1 只能查看）、是否已过期（"true"/"false"）和题目列表
 */
public class QuestionnairePreview extends BeanBase implements Parcelable {

    public static final String TAG = "QuestionnairePreview";

    private String title;
    private String remark;
    /**
     * Uses the same values as Type.DO and Type.ONLYREAD.
     */
    private int state;
    private String isOver;
    /**
     * Identifies this user's attempt. The presenter's sendAnswer and saveQuestionnaire both take a
     * questionnaireStuId.
     */
    private String questionnaireStuId;
    /**
     * Declared as ArrayList, the type createTypedArrayList returns, so the Parcel constructor can
     * assign it directly.
     */
    private ArrayList<QuesListBean> quesList;

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getIsOver() {
        return isOver;
    }

    public String getQuestionnaireStuId() {
        return questionnaireStuId;
    }

    public ArrayList<QuesListBean> getQuesList() {
        return quesList;
    }

    /**
     * One question with the user's current answer. answer and customAnswer are the only fields
     * with setters, so the held answer can change after loading.
     */
    public static class QuesListBean implements Parcelable {
        private String id;
        private String title;
        /** 题型：2 多选，4 填空，其余为单选 */
        private int questionType;
        private String answer;
        private String customAnswer;
        private List<AnswerListBean> answerList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCustomAnswer() {
            return customAnswer;
        }

        public void setCustomAnswer(String customAnswer) {
            this.customAnswer = customAnswer;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public static class AnswerListBean implements Parcelable {
            private int sortOrder;
            private String content;
            /** "true" 表示可自填的选项 */
            private String iscustomOp;

            public int getSortOrder() {
                return sortOrder;
            }

            public String getContent() {
                return content;
            }

            public String getIscustomOp() {
                return iscustomOp;
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: sortOrder, content,
             * iscustomOp. Changing one side without the other corrupts every later read.
             */
            protected AnswerListBean(Parcel in) {
                sortOrder = in.readInt();
                content = in.readString();
                iscustomOp = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(sortOrder);
                dest.writeString(content);
                dest.writeString(iscustomOp);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcelable needs this so that createTypedArrayList can rebuild the options inside
             * QuesListBean.
             */
            public static final Creator<AnswerListBean> CREATOR = new Creator<AnswerListBean>() {
                @Override
                public AnswerListBean createFromParcel(Parcel source) {
                    return new AnswerListBean(source);
                }

                @Override
                public AnswerListBean[] newArray(int size) {
                    return new AnswerListBean[size];
                }
            };
        }

        /**
         * Mirrors writeToParcel field by field. answerList is rebuilt through
         * AnswerListBean.CREATOR, which gives an ArrayList even though the field is declared as
         * List.
         */
        protected QuesListBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            questionType = in.readInt();
            answer = in.readString();
            customAnswer = in.readString();
            // If the writer held a null list, writeTypedList marks it as null and
            // createTypedArrayList returns null here.
            answerList = in.createTypedArrayList(AnswerListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeInt(questionType);
            dest.writeString(answer);
            dest.writeString(customAnswer);
            dest.writeTypedList(answerList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuesListBean> CREATOR = new Creator<QuesListBean>() {
            @Override
            public QuesListBean createFromParcel(Parcel source) {
                return new QuesListBean(source);
            }

            @Override
            public QuesListBean[] newArray(int size) {
                return new QuesListBean[size];
            }
        };
    }

    /**
     * Restores BeanBase's code and message through their setters first, matching the first two
     * writes in writeToParcel, then reads this class's own fields in declared order.
     */
    protected QuestionnairePreview(Parcel in) {
        setCode(in.readInt());
        setMsg(in.readString());
        title = in.readString();
        remark = in.readString();
        state = in.readInt();
        isOver = in.readString();
        questionnaireStuId = in.readString();
        quesList = in.createTypedArrayList(QuesListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the inherited code and message before this class's own fields. A new field must
        // be added at the same position here and in the Parcel constructor.
        dest.writeInt(getCode());
        dest.writeString(getMsg());
        dest.writeString(title);
        dest.writeString(remark);
        dest.writeInt(state);
        dest.writeString(isOver);
        dest.writeString(questionnaireStuId);
        dest.writeTypedList(quesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the object when it is read back from a Parcel, such as a Bundle
     * or Intent extra.
     */
    public static final Creator<QuestionnairePreview> CREATOR = new Creator<QuestionnairePreview>() {
        @Override
        public QuestionnairePreview createFromParcel(Parcel source) {
            return new QuestionnairePreview(source);
        }

        @Override
        public QuestionnairePreview[] newArray(int size) {
            return new QuestionnairePreview[size];
        }
    };
}
