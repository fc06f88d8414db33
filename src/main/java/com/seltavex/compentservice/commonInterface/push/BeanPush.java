/*
 * Mutable payload for one learning-progress report whose fields line up with the parameters of
 * CommonInterface.newStuProcessCellLog; for example, stuCellPicCount is sent as picNum and
 * maxPicNum as maxPicNum. The constructor fixes the ids and the token, which have getters only.
 * The four time and max-page fields are not constructor arguments and stay 0 until their setters
 * run, so a report sent without setting them carries zeros.
 */
package com.seltavex.compentservice.commonInterface.push;

/**
 * 学生学习进度上报：课程、班级、单元及本次浏览的页数与时长；
 * answerTime 与 secretKey 为上报时间戳和由它算出的校验串。
 */
public class BeanPush {

    /**
     * courseOpenId, openClassId, cellId, cellLogId and token have no setters, so a report for
     * another cell needs a new instance.
     */
    private String courseOpenId;
    private String openClassId;
    private String cellId;
    private String cellLogId;
    /** 单元总页数（文档）/已看页数 */
    private int stuCellPicCount;
    /** 最近学习到的页码 */
    private int stuStudyNewlyPicNum;
    private String token;
    private String stuId;
    private String answerTime;
    private String secretKey;
    /** 本次浏览时长（秒） */
    private long stuCellViewTime;
    /** 最近播放位置（秒） */
    private long stuStudyNewlyTime;
    /** 看过的最大页码 */
    private int maxPicNum;
    /** 看过的最大时长（秒） */
    private long maxStudyCellTime;

    /**
     * stuCellPicCount and stuStudyNewlyPicNum are adjacent int parameters, and answerTime and
     * secretKey are adjacent Strings, so swapping either pair still compiles.
     */
    public BeanPush(String courseOpenId, String openClassId, String cellId, String cellLogId,
                    int stuCellPicCount, int stuStudyNewlyPicNum, String token,
                    String stuId, String answerTime, String secretKey) {
        this.courseOpenId = courseOpenId;
        this.openClassId = openClassId;
        this.cellId = cellId;
        this.cellLogId = cellLogId;
        this.stuCellPicCount = stuCellPicCount;
        this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
        this.token = token;
        this.stuId = stuId;
        this.answerTime = answerTime;
        this.secretKey = secretKey;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public String getCellId() {
        return cellId;
    }

    public String getCellLogId() {
        return cellLogId;
    }

    public int getStuCellPicCount() {
        return stuCellPicCount;
    }

    public void setStuCellPicCount(int stuCellPicCount) {
        this.stuCellPicCount = stuCellPicCount;
    }

    public int getStuStudyNewlyPicNum() {
        return stuStudyNewlyPicNum;
    }

    public void setStuStudyNewlyPicNum(int stuStudyNewlyPicNum) {
        this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
    }

    public String getToken() {
        return token;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    /**
     * Changing answerTime alone leaves secretKey as it was, so set the two together.
     */
    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public long getStuCellViewTime() {
        return stuCellViewTime;
    }

    /**
     * Sent as studyNewlyTime, while stuStudyNewlyTime goes out as studyNewlyTimeNew, so these two
     * similar names fill different form fields.
     */
    public void setStuCellViewTime(long stuCellViewTime) {
        this.stuCellViewTime = stuCellViewTime;
    }

    public long getStuStudyNewlyTime() {
        return stuStudyNewlyTime;
    }

    public void setStuStudyNewlyTime(long stuStudyNewlyTime) {
        this.stuStudyNewlyTime = stuStudyNewlyTime;
    }

    public int getMaxPicNum() {
        return maxPicNum;
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
    }

    public long getMaxStudyCellTime() {
        return maxStudyCellTime;
    }

    public void setMaxStudyCellTime(long maxStudyCellTime) {
        this.maxStudyCellTime = maxStudyCellTime;
    }
}
