/*
 * Holds one answer record (word and question ids, a correctness value, the answer text, book, unit
 * and lesson ids, an accuracy score and an audio URL) and carries it between Android components as
 * a Parcel. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * because a Parcel stores values by position and not by name. CREATOR is what Android uses to
 * rebuild instances from that stream.
 */
package com.brasavia.word.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerInfoModel implements Parcelable {

    private String wordId;
    private String questionId;
    /**
     * Stored and parcelled as an int with writeInt/readInt, not as a boolean.
     */
    private int isCorrect;
    private String studentAnswer;
    private String bookId;
    private String unitId;
    private String lessonId;
    private int accuracy;
    private String stuAudioUrl;

    public AnswerInfoModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes, with strings and ints interleaved.
     * Moving one line on either side without the other shifts every later value into the wrong
     * field.
     */
    protected AnswerInfoModel(Parcel in) {
        wordId = in.readString();
        questionId = in.readString();
        isCorrect = in.readInt();
        studentAnswer = in.readString();
        bookId = in.readString();
        unitId = in.readString();
        lessonId = in.readString();
        accuracy = in.readInt();
        stuAudioUrl = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<AnswerInfoModel> CREATOR = new Creator<AnswerInfoModel>() {
        @Override
        public AnswerInfoModel createFromParcel(Parcel in) {
            return new AnswerInfoModel(in);
        }

        @Override
        public AnswerInfoModel[] newArray(int size) {
            return new AnswerInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. Parcel.writeString accepts null and readString returns
        // it as null, so unset string fields survive a round trip.
        dest.writeString(wordId);
        dest.writeString(questionId);
        dest.writeInt(isCorrect);
        dest.writeString(studentAnswer);
        dest.writeString(bookId);
        dest.writeString(unitId);
        dest.writeString(lessonId);
        dest.writeInt(accuracy);
        dest.writeString(stuAudioUrl);
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * The parameter names differ from the field, but they set the same unitId that getUnitId
     * returns.
     */
    public void setUnitId(String unit_id) {
        this.unitId = unit_id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lesson_id) {
        this.lessonId = lesson_id;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getStuAudioUrl() {
        return stuAudioUrl;
    }

    public void setStuAudioUrl(String stuAudioUrl) {
        this.stuAudioUrl = stuAudioUrl;
    }
}
