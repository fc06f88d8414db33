/*
 * Holds an exam's question list together with its result counts. Unlike the presenter beans, it
 * declares its own code and msg fields instead of extending BeanBase. Only the nested question
 * type is Parcelable; the outer holder is not.
 */
package com.rallevel.app_icve.app.maindetail.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 测验题目与成绩：list 为题目列表；time、correct、count 为交卷时间、答对数、总题数。
 */
public class BeanIcveExam {

    /**
     * code and msg are plain fields here; with no default set, code is 0.
     */
    private int code;
    private String msg;
    private String time;
    private int correct;
    private int count;
    private List<IcveExamDetail> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A null list is replaced by a fresh empty ArrayList on each call, so adding to that returned
     * list is not stored; use setList to attach a list first.
     */
    public List<IcveExamDetail> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<IcveExamDetail> list) {
        this.list = list;
    }

    /** 一道题：整体以 JSON 交给答题页面显示。 */
    public static class IcveExamDetail implements Parcelable {
        /**
         * A constant key string for this question type.
         */
        public static final String TAG = "IcveExamDetail";

        private String id;
        private String title;
        /** 题型：4 为判断题 */
        private int type;
        /** 标准答案（选项序号） */
        private List<String> answer;
        /** 已选答案，如 "A,B," */
        private String answers = "";
        /**
         * status, display, num and isCorrect are plain values; none of the shown code derives one
         * from another.
         */
        private int status;
        private String correctAnswer;
        private boolean display;
        private int num;
        private boolean isCorrect;

        public IcveExamDetail() {
        }

        /**
         * Reads the ten values in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field in one method without the other misreads every field after that
         * point.
         */
        protected IcveExamDetail(Parcel in) {
            id = in.readString();
            title = in.readString();
            type = in.readInt();
            // createStringArrayList pairs with writeStringList, and a null list written by
            // writeStringList reads back as null.
            answer = in.createStringArrayList();
            answers = in.readString();
            status = in.readInt();
            correctAnswer = in.readString();
            // Booleans travel as one byte each: 1 for true, 0 for false, and any non-zero byte
            // reads as true.
            display = in.readByte() != 0;
            num = in.readInt();
            isCorrect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (id, title, type, answer, answers, status, correctAnswer, display,
            // num, isCorrect) must match the Parcel constructor.
            dest.writeString(id);
            dest.writeString(title);
            dest.writeInt(type);
            dest.writeStringList(answer);
            dest.writeString(answers);
            dest.writeInt(status);
            dest.writeString(correctAnswer);
            dest.writeByte((byte) (display ? 1 : 0));
            dest.writeInt(num);
            dest.writeByte((byte) (isCorrect ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to flag.
            return 0;
        }

        /**
         * Parcelable requires a public static CREATOR so instances can be rebuilt, for example
         * when one is passed in an Intent or Bundle.
         */
        public static final Creator<IcveExamDetail> CREATOR = new Creator<IcveExamDetail>() {
            @Override
            public IcveExamDetail createFromParcel(Parcel in) {
                return new IcveExamDetail(in);
            }

            @Override
            public IcveExamDetail[] newArray(int size) {
                return new IcveExamDetail[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A null answer list comes back as a new empty list on each call, like getList.
         */
        public List<String> getAnswer() {
            return answer == null ? new ArrayList<>() : answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        /**
         * Never returns null: a null from setAnswers(null) or from a parcel reads back as "".
         */
        public String getAnswers() {
            return answers == null ? "" : answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(String correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        /**
         * This setter takes a boolean, while the outer class's setCorrect takes an int count; they
         * are separate fields.
         */
        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }
    }
}
