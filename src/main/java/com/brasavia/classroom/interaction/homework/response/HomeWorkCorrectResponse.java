/*
 * Holds a response payload as plain data: an outer wrapper with one nested DataBean that carries
 * string ids and names, two int codes, one flag and a list of BigQuesListBean entries. Nothing is
 * computed. Each getter returns the stored field and each setter overwrites it, so a field never
 * given a value stays null, 0 or false.
 */
package com.brasavia.classroom.interaction.homework.response;

import com.brasavia.classroom.interaction.homework.model.BigQuesListBean;

import java.util.List;

public class HomeWorkCorrectResponse {
    private DataBean data;

    /**
     * Returns null until setData is called or a mapper fills the field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an outer HomeWorkCorrectResponse
     * instance.
     */
    public static class DataBean {
        private String correctName;
        private String teaName;
        private String correctId;
        private String stuId;
        /**
         * correctState and correctType are raw ints with no range check here; an unset value reads
         * as 0, so 0 cannot be told apart from an absent field.
         */
        private int correctState;
        private String teaId;
        private String stuName;
        private int correctType;
        private String bankId;
        /**
         * The field keeps the is prefix while the accessors are isPublishAnswer and
         * setPublishAnswer, so a bean-property tool sees a property named publishAnswer and a
         * field-based mapper sees isPublishAnswer; renaming either side changes which key binds.
         */
        private boolean isPublishAnswer;
        private List<BigQuesListBean> bigQuesList;

        public String getCorrectName() {
            return correctName;
        }

        public void setCorrectName(String correctName) {
            this.correctName = correctName;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public String getCorrectId() {
            return correctId;
        }

        public void setCorrectId(String correctId) {
            this.correctId = correctId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public int getCorrectState() {
            return correctState;
        }

        public void setCorrectState(int correctState) {
            this.correctState = correctState;
        }

        public String getTeaId() {
            return teaId;
        }

        public void setTeaId(String teaId) {
            this.teaId = teaId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public int getCorrectType() {
            return correctType;
        }

        public void setCorrectType(int correctType) {
            this.correctType = correctType;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public boolean isPublishAnswer() {
            return isPublishAnswer;
        }

        public void setPublishAnswer(boolean publishAnswer) {
            isPublishAnswer = publishAnswer;
        }

        /**
         * Returns the stored list itself, which can be null, so callers that iterate it must check
         * first.
         */
        public List<BigQuesListBean> getBigQuesList() {
            return bigQuesList;
        }

        public void setBigQuesList(List<BigQuesListBean> bigQuesList) {
            this.bigQuesList = bigQuesList;
        }
    }
}
