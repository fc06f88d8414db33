/*
 * Holds a question-prompt reply: a status code, a message and one question. The question in turn
 * carries a type, a title and a list of answer options. All three levels implement Parcelable so
 * the whole tree can travel inside an Android Parcel. Each writeToParcel writes its fields in a
 * fixed order, and the matching Parcel constructor, reached through the static CREATOR, reads them
 * back in exactly that order. Answer options compare and hash by sort order alone.
 */
package com.rallevel.resourcecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanQuesionPrompt implements Parcelable {
    private String msg;
    private int code;
    private QuestionBean question;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    /**
     * Returns zero because none of the fields here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order code, msg, question must match the Parcel constructor below; swapping
        // two writes makes the reader take an int as a string or the reverse. A null question is
        // written as a null marker and comes back as null.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.question, flags);
    }

    public BeanQuesionPrompt() {
    }

    /**
     * Reads the three values in write order. The QuestionBean class loader lets readParcelable
     * resolve that nested class and its CREATOR.
     */
    protected BeanQuesionPrompt(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.question = in.readParcelable(QuestionBean.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this static field. newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<BeanQuesionPrompt> CREATOR = new Creator<BeanQuesionPrompt>() {
        @Override
        public BeanQuesionPrompt createFromParcel(Parcel source) {
            return new BeanQuesionPrompt(source);
        }

        @Override
        public BeanQuesionPrompt[] newArray(int size) {
            return new BeanQuesionPrompt[size];
        }
    };

    public static class QuestionBean implements Parcelable {
        private int QuestionType;
        private String Title;
        private List<AnswerListBean> AnswerList;

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<AnswerListBean> getAnswerList() {
            return AnswerList;
        }

        public void setAnswerList(List<AnswerListBean> AnswerList) {
            this.AnswerList = AnswerList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.QuestionType);
            dest.writeString(this.Title);
            // writeTypedList writes the length and then each option through its own writeToParcel,
            // or writes -1 when the list is null.
            dest.writeTypedList(this.AnswerList);
        }

        public QuestionBean() {
        }

        protected QuestionBean(Parcel in) {
            this.QuestionType = in.readInt();
            this.Title = in.readString();
            // Reading -1 gives back null; otherwise a new ArrayList is filled through
            // AnswerListBean.CREATOR, one element per written option.
            this.AnswerList = in.createTypedArrayList(AnswerListBean.CREATOR);
        }

        /**
         * Lets the outer reply's readParcelable rebuild the nested question from its parcelled
         * fields.
         */
        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel source) {
                return new QuestionBean(source);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };

        /**
         * An answer option whose identity, for equals and hashCode, is its SortOrder alone.
         */
        public static class AnswerListBean implements Parcelable {
            private int SortOrder;
            private String Content;
            private String IsAnswer;
            private Object OptionContent;
            private Object OptionSelectContent;
            private Object OptionAnswerContent;
            private boolean isChecked;

            /**
             * Leaves IsAnswer and the three option objects null and isChecked false.
             */
            public AnswerListBean(int sortOrder, String content) {
                SortOrder = sortOrder;
                Content = content;
            }
            @Override
            public boolean equals(Object o){
                if(o==null)return false;
                if(!(o instanceof AnswerListBean))return false;
                AnswerListBean answerListBean = (AnswerListBean) o;
                if(answerListBean.getSortOrder()!=SortOrder)
                    return false;
                return true;
            }

            @Override
            public int hashCode(){
                return SortOrder;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            /**
             * Changing SortOrder on an option that is already a HashSet element or HashMap key
             * changes its hash, and lookups will then miss it. Remove it before the change and add
             * it again after.
             */
            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getIsAnswer() {
                return IsAnswer;
            }

            public void setIsAnswer(String IsAnswer) {
                this.IsAnswer = IsAnswer;
            }

            public Object getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(Object OptionContent) {
                this.OptionContent = OptionContent;
            }

            public Object getOptionSelectContent() {
                return OptionSelectContent;
            }

            public void setOptionSelectContent(Object OptionSelectContent) {
                this.OptionSelectContent = OptionSelectContent;
            }

            public Object getOptionAnswerContent() {
                return OptionAnswerContent;
            }

            public void setOptionAnswerContent(Object OptionAnswerContent) {
                this.OptionAnswerContent = OptionAnswerContent;
            }

            public AnswerListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The three Object fields are cast to Parcelable before writing, so each must be
                // null or a Parcelable. isChecked goes out as a single byte, 1 or 0.
                dest.writeInt(this.SortOrder);
                dest.writeString(this.Content);
                dest.writeString(this.IsAnswer);
                dest.writeParcelable((Parcelable) this.OptionContent, flags);
                dest.writeParcelable((Parcelable) this.OptionSelectContent, flags);
                dest.writeParcelable((Parcelable) this.OptionAnswerContent, flags);
                dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            }

            /**
             * Mirrors writeToParcel field for field, and any nonzero byte reads back as checked.
             */
            protected AnswerListBean(Parcel in) {
                this.SortOrder = in.readInt();
                this.Content = in.readString();
                this.IsAnswer = in.readString();
                this.OptionContent = in.readParcelable(Object.class.getClassLoader());
                this.OptionSelectContent = in.readParcelable(Object.class.getClassLoader());
                this.OptionAnswerContent = in.readParcelable(Object.class.getClassLoader());
                this.isChecked = in.readByte() != 0;
            }

            /**
             * QuestionBean's reader passes this creator to createTypedArrayList to rebuild each
             * option in the list.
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
    }
}
