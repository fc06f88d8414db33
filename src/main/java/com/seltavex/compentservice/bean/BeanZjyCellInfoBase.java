/*
 * Holds a response of code, msg and one BeanZjyCellInfo record made of strings, numbers and a
 * boolean, with a getter and setter for each field. Unlike the Parcelable beans beside it, both
 * classes rely on Java serialization through Serializable, so every instance field is written
 * automatically and there is no hand-kept field order. Adding, removing or retyping a field
 * changes the serialized form of both classes.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. After a field
 * change, bytes written with the earlier shape fail to deserialize with InvalidClassException.
 */
public class BeanZjyCellInfoBase implements Serializable {

    /**
     * Serialized together with this object; may be null, in which case it is written and read back
     * as null.
     */
    private BeanZjyCellInfo cellInfo;
    private int code;
    private String msg;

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

    public BeanZjyCellInfo getCellInfo() {
        return cellInfo;
    }

    public void setCellInfo(BeanZjyCellInfo cellInfo) {
        this.cellInfo = cellInfo;
    }

    /**
     * Must stay Serializable because it is a field of a Serializable class; otherwise serializing
     * a response with a non-null cellInfo throws NotSerializableException. As a static nested
     * class, it holds no hidden reference to an outer instance.
     */
    public static class BeanZjyCellInfo implements Serializable {
        /**
         * Static, so it is not serialized.
         */
        public static final String TAG = "BeanZjyCellInfo";

        private String cellId;
        private int cellType;
        private String cellName;
        private String cellContent;
        private String resourceUrl;
        private String categoryName;
        private String externalLinkUrl;
        private String extension;
        /**
         * Reached through two accessor pairs, isIsAllowDownLoad/setIsAllowDownLoad and
         * isAllowDownLoad/setAllowDownLoad, which share this one field.
         */
        private boolean isAllowDownLoad;
        /**
         * The numeric fields mix long, int and double and are stored exactly as set; this class
         * does no unit conversion or rounding.
         */
        private long stuCellViewTime;
        private int stuCellPicCount;
        private double stuStudyNewlyTime;
        private int stuStudyNewlyPicNum;
        private String cellLogId;
        private String token;
        /**
         * An int, not a boolean, so any integer value is kept as given.
         */
        private int isNeedUpdate;
        private double audioVideoLong;
        private String topicId;
        /**
         * Stored as given; nothing here limits it to a range.
         */
        private double studyCellPercent;

        public double getStudyCellPercent() {
            return studyCellPercent;
        }

        public void setStudyCellPercent(double studyCellPercent) {
            this.studyCellPercent = studyCellPercent;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public int getCellType() {
            return cellType;
        }

        public void setCellType(int cellType) {
            this.cellType = cellType;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getCellContent() {
            return cellContent;
        }

        public void setCellContent(String cellContent) {
            this.cellContent = cellContent;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getExternalLinkUrl() {
            return externalLinkUrl;
        }

        public void setExternalLinkUrl(String externalLinkUrl) {
            this.externalLinkUrl = externalLinkUrl;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        /**
         * Reads the same field as isAllowDownLoad() below.
         */
        public boolean isIsAllowDownLoad() {
            return isAllowDownLoad;
        }

        public void setIsAllowDownLoad(boolean isAllowDownLoad) {
            this.isAllowDownLoad = isAllowDownLoad;
        }

        public boolean isAllowDownLoad() {
            return isAllowDownLoad;
        }

        /**
         * Assigns without this. because the parameter allowDownLoad does not shadow the field
         * isAllowDownLoad.
         */
        public void setAllowDownLoad(boolean allowDownLoad) {
            isAllowDownLoad = allowDownLoad;
        }

        public long getStuCellViewTime() {
            return stuCellViewTime;
        }

        public void setStuCellViewTime(long stuCellViewTime) {
            this.stuCellViewTime = stuCellViewTime;
        }

        public int getStuCellPicCount() {
            return stuCellPicCount;
        }

        public void setStuCellPicCount(int stuCellPicCount) {
            this.stuCellPicCount = stuCellPicCount;
        }

        public double getStuStudyNewlyTime() {
            return stuStudyNewlyTime;
        }

        public void setStuStudyNewlyTime(double stuStudyNewlyTime) {
            this.stuStudyNewlyTime = stuStudyNewlyTime;
        }

        public int getStuStudyNewlyPicNum() {
            return stuStudyNewlyPicNum;
        }

        public void setStuStudyNewlyPicNum(int stuStudyNewlyPicNum) {
            this.stuStudyNewlyPicNum = stuStudyNewlyPicNum;
        }

        public String getCellLogId() {
            return cellLogId;
        }

        public void setCellLogId(String cellLogId) {
            this.cellLogId = cellLogId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIsNeedUpdate() {
            return isNeedUpdate;
        }

        public void setIsNeedUpdate(int isNeedUpdate) {
            this.isNeedUpdate = isNeedUpdate;
        }

        public double getAudioVideoLong() {
            return audioVideoLong;
        }

        public void setAudioVideoLong(double audioVideoLong) {
            this.audioVideoLong = audioVideoLong;
        }
    }
}
