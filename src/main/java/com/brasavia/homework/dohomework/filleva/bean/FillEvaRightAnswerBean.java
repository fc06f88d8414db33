/*
 * Describes the answer key for a fill-in-the-blank question: a score string, a blank count, and an
 * AnswerBean list where each entry holds a blank score, a correctness int and the accepted
 * DetailAnswerBean values with address and formula flag. Every level is Parcelable; the outer
 * class uses a typed list, while AnswerBean stores its list with writeList and readList. Nothing
 * here ties blankCount to the size of answer.
 */
package com.brasavia.homework.dohomework.filleva.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FillEvaRightAnswerBean implements Parcelable {

    private String score;
    private int blankCount;
    private List<AnswerBean> answer;

    public FillEvaRightAnswerBean() { }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.score);
        dest.writeInt(this.blankCount);
        // A null answer list is written as -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.answer);
    }

    /**
     * Reads score, blankCount and then answer, the order writeToParcel uses.
     */
    protected FillEvaRightAnswerBean(Parcel in) {
        this.score = in.readString();
        this.blankCount = in.readInt();
        this.answer = in.createTypedArrayList(AnswerBean.CREATOR);
    }

    public static final Parcelable.Creator<FillEvaRightAnswerBean> CREATOR = new Parcelable.Creator<FillEvaRightAnswerBean>() {
        @Override
        public FillEvaRightAnswerBean createFromParcel(Parcel source) {
            return new FillEvaRightAnswerBean(source);
        }

        @Override
        public FillEvaRightAnswerBean[] newArray(int size) {
            return new FillEvaRightAnswerBean[size];
        }
    };

    public static class AnswerBean implements Parcelable {
        private String blankScore;
        private int isRightAnswer;
        private List<DetailAnswerBean> detailAnswer;

        public AnswerBean() {
        }

        /**
         * Reads blankScore, the list and then isRightAnswer, matching writeToParcel even though
         * the fields are declared in a different order.
         */
        protected AnswerBean(Parcel in) {
            this.blankScore = in.readString();
            // The list is always allocated here, so a null detailAnswer that was written comes
            // back as an empty list, not null.
            this.detailAnswer = new ArrayList<>();
            // readList restores each element by its class name, so it needs a class loader that
            // can see DetailAnswerBean, or unmarshalling fails.
            in.readList(this.detailAnswer, FillEvaRightAnswerBean.AnswerBean.DetailAnswerBean.class.getClassLoader());
            this.isRightAnswer = in.readInt();
        }

        public int getIsRightAnswer() {
            return isRightAnswer;
        }

        public void setIsRightAnswer(int isRightAnswer) {
            this.isRightAnswer = isRightAnswer;
        }

        public String getBlankScore() {
            return blankScore;
        }

        public void setBlankScore(String blankScore) {
            this.blankScore = blankScore;
        }

        public List<DetailAnswerBean> getDetailAnswer() {
            return detailAnswer;
        }

        public void setDetailAnswer(List<DetailAnswerBean> detailAnswer) {
            this.detailAnswer = detailAnswer;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.blankScore);
            // writeList stores each element together with its class name through writeValue,
            // unlike the typed lists used elsewhere in these beans.
            dest.writeList(this.detailAnswer);
            dest.writeInt(this.isRightAnswer);
        }

        @Override
        public int describeContents() {
            return 0;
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

        /**
         * One accepted text for a blank with its address and formula flag; the two string setters
         * return this so calls can be chained, e.g. new
         * DetailAnswerBean().setBlankAnswer(a).setAnswerAddress(b).
         */
        public static class DetailAnswerBean implements Parcelable {

            private String blankAnswer;

            private String answerAddress;
            private boolean containFormula;

            public boolean isContainFormula() {
                return containFormula;
            }

            public void setContainFormula(boolean containFormula) {
                this.containFormula = containFormula;
            }

            public String getBlankAnswer() {
                return blankAnswer;
            }

            public DetailAnswerBean setBlankAnswer(String blankAnswer) {
                this.blankAnswer = blankAnswer;
                return this;
            }

            public String getAnswerAddress() {
                return answerAddress;
            }

            public DetailAnswerBean setAnswerAddress(String answerAddress) {
                this.answerAddress = answerAddress;
                return this;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.blankAnswer);
                dest.writeString(this.answerAddress);
                // The flag is one byte, 1 or 0, and is read back as true for any non-zero value.
                dest.writeByte(this.containFormula ? (byte) 1 : (byte) 0);
            }

            public DetailAnswerBean() {
            }

            /**
             * Reads blankAnswer, answerAddress and then the flag, the same order as writeToParcel.
             */
            protected DetailAnswerBean(Parcel in) {
                this.blankAnswer = in.readString();
                this.answerAddress = in.readString();
                this.containFormula = in.readByte() != 0;
            }

            public static final Creator<DetailAnswerBean> CREATOR = new Creator<DetailAnswerBean>() {
                @Override
                public DetailAnswerBean createFromParcel(Parcel source) {
                    return new DetailAnswerBean(source);
                }

                @Override
                public DetailAnswerBean[] newArray(int size) {
                    return new DetailAnswerBean[size];
                }
            };
        }
    }
}
