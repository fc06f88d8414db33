/*
 * Holds a student's answers to a fill-in-the-blank question and moves them across Android Parcels.
 * The data is a blank count plus one AnswerBean per blank. The outer writeToParcel writes
 * blankCount and then the typed list, and each element writes its own six fields. The Parcel
 * constructors read everything back in exactly the same order, so a field added on one side must
 * be added at the same position on the other. The no-argument constructors and setters let code
 * build beans directly, as the answer keyboard's setAnswer callback does.
 */
package com.brasavia.homework.dohomework.filleva.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FillEvaStuAnswerBean implements Parcelable {

    private int blankCount;
    /**
     * May be null; writeTypedList then writes a -1 marker, and createTypedArrayList reads it back
     * as null rather than as an empty list.
     */
    private List<AnswerBean> answer;

    public FillEvaStuAnswerBean() {
    }

    public int getBlankCount() {
        return blankCount;
    }

    public void setBlankCount(int blankCount) {
        this.blankCount = blankCount;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    /**
     * Holds one blank's answer: the integer flag isRight, an address, the answer text, a score
     * kept as a string, whether the text contains a formula, and a default prefix.
     */
    public static class AnswerBean implements Parcelable{

        private int isRight;
        private String stuAddress;
        private String stuAnswer;
        private String stuScore;
        private boolean containFormula;
        private String defaultPrefix;

        public AnswerBean() {
        }

        public boolean isContainFormula() {
            return containFormula;
        }

        public void setContainFormula(boolean containFormula) {
            this.containFormula = containFormula;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public String getStuAddress() {
            return stuAddress;
        }

        public void setStuAddress(String stuAddress) {
            this.stuAddress = stuAddress;
        }

        public String getStuAnswer() {
            return stuAnswer;
        }

        public void setStuAnswer(String stuAnswer) {
            this.stuAnswer = stuAnswer;
        }

        public String getStuScore() {
            return stuScore;
        }

        public void setStuScore(String stuScore) {
            this.stuScore = stuScore;
        }

        public String getDefaultPrefix() {
            return defaultPrefix;
        }

        public void setDefaultPrefix(String defaultPrefix) {
            this.defaultPrefix = defaultPrefix;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor; the outer class does the same.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isRight);
            dest.writeString(this.stuAddress);
            dest.writeString(this.stuAnswer);
            dest.writeString(this.stuScore);
            // The flag travels as byte 1 or 0, and the constructor treats any non-zero byte as
            // true.
            dest.writeByte(this.containFormula ? (byte) 1 : (byte) 0);
            dest.writeString(this.defaultPrefix);
        }

        /**
         * Reads an int, three strings, a byte and a string, in the order writeToParcel wrote them.
         * Swapping two string reads would not throw; it would silently put, say, the score into
         * the answer text.
         */
        protected AnswerBean(Parcel in) {
            this.isRight = in.readInt();
            this.stuAddress = in.readString();
            this.stuAnswer = in.readString();
            this.stuScore = in.readString();
            this.containFormula = in.readByte() != 0;
            this.defaultPrefix = in.readString();
        }

        public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
            @Override
            public AnswerBean createFromParcel(Parcel source) {
                return new AnswerBean(source);
            }

            @Override
            public AnswerBean[] newArray(int size) {
                return new AnswerBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.blankCount);
        // Each element is written through its own writeToParcel, so the list round-trips only when
        // AnswerBean.CREATOR is used on the read side.
        dest.writeTypedList(this.answer);
    }

    protected FillEvaStuAnswerBean(Parcel in) {
        this.blankCount = in.readInt();
        // Rebuilds the list as an ArrayList, calling AnswerBean.CREATOR once per element.
        this.answer = in.createTypedArrayList(AnswerBean.CREATOR);
    }

    public static final Creator<FillEvaStuAnswerBean> CREATOR = new Creator<FillEvaStuAnswerBean>() {
        @Override
        public FillEvaStuAnswerBean createFromParcel(Parcel source) {
            return new FillEvaStuAnswerBean(source);
        }

        @Override
        public FillEvaStuAnswerBean[] newArray(int size) {
            return new FillEvaStuAnswerBean[size];
        }
    };
}
