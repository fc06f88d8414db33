/*
 * Holds the per-blank results of a submitted fill-in-the-blank answer: each ComAnswerBean pairs
 * the student's answer, its address, formula flag, score and correctness with a list of accepted
 * RightAnswerBean entries. The list is either set directly or built from a result string and a
 * JSON string by FillEvaHelper. All three levels are Parcelable, so the whole tree can travel in
 * an Intent or Bundle, and each level writes and reads its fields in one fixed, matching order.
 */
package com.brasavia.homework.dohomework.filleva.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasavia.homework.dohomework.helper.FillEvaHelper;

import java.util.List;

/**
 * describe:  填空题提交后的答案集合实体类
 **/
public class FillEvaComAnswerBean implements Parcelable {


    /**
     * Null after the no-argument constructor until a list is set; a null list round-trips through
     * a Parcel as null.
     */
    private List<ComAnswerBean> comAnswerBeanList;

    public FillEvaComAnswerBean() {

    }

    /**
     * Both strings are passed to FillEvaHelper unchanged, and the list is whatever it returns.
     */
    public FillEvaComAnswerBean(String result, String json) {
        comAnswerBeanList = FillEvaHelper.getComAnswerBeanFromString(result, json);
    }

    public List<ComAnswerBean> getComAnswerBeanList() {
        return comAnswerBeanList;
    }

    public void setComAnswerBeanList(List<ComAnswerBean> comAnswerBeanList) {
        this.comAnswerBeanList = comAnswerBeanList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element's own writeToParcel without class
        // names, so the reading side must name ComAnswerBean.CREATOR.
        dest.writeTypedList(this.comAnswerBeanList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FillEvaComAnswerBean(Parcel in) {
        this.comAnswerBeanList = in.createTypedArrayList(ComAnswerBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an empty array of the given
     * size.
     */
    public static final Parcelable.Creator<FillEvaComAnswerBean> CREATOR = new Parcelable.Creator<FillEvaComAnswerBean>() {
        @Override
        public FillEvaComAnswerBean createFromParcel(Parcel source) {
            return new FillEvaComAnswerBean(source);
        }

        @Override
        public FillEvaComAnswerBean[] newArray(int size) {
            return new FillEvaComAnswerBean[size];
        }
    };

    public static class ComAnswerBean implements Parcelable {
        private String stuAnswer;   //学生答案
        private String stuAddress;  //学生答案对应坐标
        private boolean stuContainFormula;   //学生答案是否为公式
        private String stuScore;   //单个填空格对应的分数
        private List<RightAnswerBean> rightAnswers;    //正确答案
        private int isRight;    //答案是否正确

        public String getStuScore() {
            return stuScore;
        }

        public void setStuScore(String stuScore) {
            this.stuScore = stuScore;
        }

        public ComAnswerBean() {

        }

        public boolean isStuContainFormula() {
            return stuContainFormula;
        }

        public void setStuContainFormula(boolean stuContainFormula) {
            this.stuContainFormula = stuContainFormula;
        }

        public List<RightAnswerBean> getRightAnswers() {
            return rightAnswers;
        }

        public void setRightAnswers(List<RightAnswerBean> rightAnswers) {
            this.rightAnswers = rightAnswers;
        }

        public String getStuAnswer() {
            return stuAnswer;
        }

        public void setStuAnswer(String stuAnswer) {
            this.stuAnswer = stuAnswer;
        }

        public String getStuAddress() {
            return stuAddress;
        }

        public void setStuAddress(String stuAddress) {
            this.stuAddress = stuAddress;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is stuAnswer, stuAddress, formula flag, rightAnswers, isRight,
         * stuScore, which differs from the declaration order; the Parcel constructor must read the
         * same sequence, or every later field is misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stuAnswer);
            dest.writeString(this.stuAddress);
            // The boolean is written as one byte, 1 or 0, and is read back as true for any
            // non-zero byte.
            dest.writeByte(this.stuContainFormula ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.rightAnswers);
            dest.writeInt(this.isRight);
            dest.writeString(this.stuScore);
        }

        /**
         * Mirrors writeToParcel field by field, so adding a field means inserting both its write
         * and its read at the same position.
         */
        protected ComAnswerBean(Parcel in) {
            this.stuAnswer = in.readString();
            this.stuAddress = in.readString();
            this.stuContainFormula = in.readByte() != 0;
            // Gives null if rightAnswers was null when written, otherwise a new ArrayList.
            this.rightAnswers = in.createTypedArrayList(RightAnswerBean.CREATOR);
            this.isRight = in.readInt();
            this.stuScore = in.readString();
        }

        public static final Creator<ComAnswerBean> CREATOR = new Creator<ComAnswerBean>() {
            @Override
            public ComAnswerBean createFromParcel(Parcel source) {
                return new ComAnswerBean(source);
            }

            @Override
            public ComAnswerBean[] newArray(int size) {
                return new ComAnswerBean[size];
            }
        };

        /**
         * One accepted answer for a blank with its address and formula flag, written to a Parcel
         * as two strings and then a byte, in that order.
         */
        public static class RightAnswerBean implements Parcelable {
            private String rightAnswer; //正确答案
            private String rightAddress; //正确答坐标
            private boolean containFormula; //答案中是否含公式

            public RightAnswerBean() {

            }

            public boolean isContainFormula() {
                return containFormula;
            }

            public void setContainFormula(boolean containFormula) {
                this.containFormula = containFormula;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public String getRightAddress() {
                return rightAddress;
            }

            public void setRightAddress(String rightAddress) {
                this.rightAddress = rightAddress;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.rightAnswer);
                dest.writeString(this.rightAddress);
                dest.writeByte(this.containFormula ? (byte) 1 : (byte) 0);
            }

            /**
             * Must read rightAnswer, rightAddress and then the flag byte, matching writeToParcel.
             */
            protected RightAnswerBean(Parcel in) {
                this.rightAnswer = in.readString();
                this.rightAddress = in.readString();
                this.containFormula = in.readByte() != 0;
            }

            public static final Creator<RightAnswerBean> CREATOR = new Creator<RightAnswerBean>() {
                @Override
                public RightAnswerBean createFromParcel(Parcel source) {
                    return new RightAnswerBean(source);
                }

                @Override
                public RightAnswerBean[] newArray(int size) {
                    return new RightAnswerBean[size];
                }
            };
        }
    }
}
