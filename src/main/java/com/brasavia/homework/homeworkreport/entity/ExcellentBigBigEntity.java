/*
 * Carries the statistics and answer data of one question as a Parcelable so it can be passed
 * between Android components. This includes counts, rates, scores and several answer and student
 * lists kept as raw strings. Fields are package-private, with plain accessors that neither check
 * nor convert values. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order with the same types, so a new field has to be added at the same position in both.
 */
package com.brasavia.homework.homeworkreport.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel and is protected, so code outside this package and
 * its subclasses obtains instances through CREATOR.
 */
public class ExcellentBigBigEntity implements Parcelable {

    /**
     * 大题id
     */
    String bigId;

    /**
     * 小题id
     */
    String smallId;
    /**
     * 1 选择题，2主观题 3填空题
     */
    String typeId;

    /**
     * 参考答案
     */
    String rightAnwser;

    /**
     * 小题类型，1单选 2多选
     */
    int optionType;
    /**
     * 选项个数
     */
    int optionCount;
    /**
     * smallScores is an int, so it cannot hold fractional values.
     */
    int smallScores;
    /**
     * 排序
     */
    int sort;

    /**
     * 是否有批改
     */
    int isHaveCorrect;
    /**
     * 是否是拍照上传
     */
    int isPhoto;

    /**
     * 是否是订正
     */
    int isCorrect;

    /**
     * 作答人数
     */
    int answerCount;

    /**
     * 得分率
     */
    int scoringRate;
    /**
     * 学生答案
     */
    String stuAnswerList;

    /**
     * 优秀人数
     */
    int excellentCount;

    /**
     * 优秀数据
     */
    String excellentList;

    /**
     * 错误人数
     */
    int wrongCount;

    /**
     * 错误数据
     */
    String wrongList;

    /**
     * stuScoreList is held as a raw string like the other list fields, and this class does no
     * parsing of it.
     */
    String stuScoreList;

    /**
     * 平均分
     */
    int stuAverageScore;

    /**
     * 题目id
     */
    String questionId;

    int smallSubQuesState;

    /**
     * 子题集
     */
    String smallSubQuesList;

    /**
     * handsUpCount and handsUpStuList are the last pair written and read. Appending a field means
     * adding it after them in both writeToParcel and the Parcel constructor.
     */
    int handsUpCount;

    String handsUpStuList;

    /**
     * Accessors store and return values as given, so coded fields such as typeId, optionType or
     * isPhoto accept any value without checks.
     */
    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getRightAnwser() {
        return rightAnwser;
    }

    public void setRightAnwser(String rightAnwser) {
        this.rightAnwser = rightAnwser;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public int getSmallScores() {
        return smallScores;
    }

    public void setSmallScores(int smallScores) {
        this.smallScores = smallScores;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsHaveCorrect() {
        return isHaveCorrect;
    }

    public void setIsHaveCorrect(int isHaveCorrect) {
        this.isHaveCorrect = isHaveCorrect;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getScoringRate() {
        return scoringRate;
    }

    public void setScoringRate(int scoringRate) {
        this.scoringRate = scoringRate;
    }

    public String getStuAnswerList() {
        return stuAnswerList;
    }

    public void setStuAnswerList(String stuAnswerList) {
        this.stuAnswerList = stuAnswerList;
    }

    public int getExcellentCount() {
        return excellentCount;
    }

    public void setExcellentCount(int excellentCount) {
        this.excellentCount = excellentCount;
    }

    public String getExcellentList() {
        return excellentList;
    }

    public void setExcellentList(String excellentList) {
        this.excellentList = excellentList;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getWrongList() {
        return wrongList;
    }

    public void setWrongList(String wrongList) {
        this.wrongList = wrongList;
    }

    public String getStuScoreList() {
        return stuScoreList;
    }

    public void setStuScoreList(String stuScoreList) {
        this.stuScoreList = stuScoreList;
    }

    public int getStuAverageScore() {
        return stuAverageScore;
    }

    public void setStuAverageScore(int stuAverageScore) {
        this.stuAverageScore = stuAverageScore;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getSmallSubQuesState() {
        return smallSubQuesState;
    }

    public void setSmallSubQuesState(int smallSubQuesState) {
        this.smallSubQuesState = smallSubQuesState;
    }

    public String getSmallSubQuesList() {
        return smallSubQuesList;
    }

    public void setSmallSubQuesList(String smallSubQuesList) {
        this.smallSubQuesList = smallSubQuesList;
    }

    public int getHandsUpCount() {
        return handsUpCount;
    }

    public void setHandsUpCount(int handsUpCount) {
        this.handsUpCount = handsUpCount;
    }

    public String getHandsUpStuList() {
        return handsUpStuList;
    }

    public void setHandsUpStuList(String handsUpStuList) {
        this.handsUpStuList = handsUpStuList;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 values: strings with writeString, which accepts null, and ints with writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bigId);
        dest.writeString(this.smallId);
        dest.writeString(this.typeId);
        dest.writeString(this.rightAnwser);
        // Nine ints follow the four leading strings. An int that was never set is written as 0.
        dest.writeInt(this.optionType);
        dest.writeInt(this.optionCount);
        dest.writeInt(this.smallScores);
        dest.writeInt(this.sort);
        dest.writeInt(this.isHaveCorrect);
        dest.writeInt(this.isPhoto);
        dest.writeInt(this.isCorrect);
        dest.writeInt(this.answerCount);
        dest.writeInt(this.scoringRate);
        // From here strings and ints alternate irregularly, so the reader must follow this exact
        // sequence rather than grouping by type.
        dest.writeString(this.stuAnswerList);
        dest.writeInt(this.excellentCount);
        dest.writeString(this.excellentList);
        dest.writeInt(this.wrongCount);
        dest.writeString(this.wrongList);
        dest.writeString(this.stuScoreList);
        dest.writeInt(this.stuAverageScore);
        dest.writeString(this.questionId);
        dest.writeInt(this.smallSubQuesState);
        dest.writeString(this.smallSubQuesList);
        dest.writeInt(this.handsUpCount);
        dest.writeString(this.handsUpStuList);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel, so the name must stay exactly as is.
     */
    public static final Parcelable.Creator<ExcellentBigBigEntity> CREATOR = new Parcelable.Creator<ExcellentBigBigEntity>() {
        @Override
        public ExcellentBigBigEntity createFromParcel(Parcel source) {
            return new ExcellentBigBigEntity(source);
        }

        @Override
        public ExcellentBigBigEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ExcellentBigBigEntity[size];
        }
    };

    /**
     * Reads the values back in write order. A string written as null comes back as null.
     */
    protected ExcellentBigBigEntity(Parcel in) {
        this.bigId = in.readString();
        this.smallId = in.readString();
        this.typeId = in.readString();
        this.rightAnwser = in.readString();
        this.optionType = in.readInt();
        this.optionCount = in.readInt();
        this.smallScores = in.readInt();
        this.sort = in.readInt();
        this.isHaveCorrect = in.readInt();
        this.isPhoto = in.readInt();
        this.isCorrect = in.readInt();
        this.answerCount = in.readInt();
        this.scoringRate = in.readInt();
        // Order matters here: reading stuAnswerList before scoringRate would consume the wrong
        // slot and misalign every field after it.
        this.stuAnswerList = in.readString();
        this.excellentCount = in.readInt();
        this.excellentList = in.readString();
        this.wrongCount = in.readInt();
        this.wrongList = in.readString();
        this.stuScoreList = in.readString();
        // stuAverageScore is an int, so the average travels as a whole number only.
        this.stuAverageScore = in.readInt();
        this.questionId = in.readString();
        this.smallSubQuesState = in.readInt();
        this.smallSubQuesList = in.readString();
        this.handsUpCount = in.readInt();
        this.handsUpStuList = in.readString();
    }
}
