/*
 * Holds the parsed excellent-answer list reply. Beside code and msg, data has one DataBean per
 * question, carrying that question's title, id, typeid, its qs list and the excellent answers
 * given to it.
 */
package com.brasavia.homework.homeworkreport.bean;

import com.brasavia.homework.homeworkreport.entity.ExcellentAnswerEntity;
import com.brasavia.homework.homeworkreport.entity.ExcellentBigBigEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优秀作答列表接口返回：按题目分组，每组带题目信息和该题的优秀作答
 */
public class ExcellentAnswerResponse {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        private String title;
        private String questionId;
        private String typeid;
        private List<ExcellentBigBigEntity> qs;
        private List<ExcellentAnswerEntity> excellentList;

        public String getTitle() {
            return title;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getTypeid() {
            return typeid;
        }

        /**
         * A null list comes back as a new empty ArrayList that is not stored, so items added to
         * the returned list are lost. getExcellentList behaves the same way.
         */
        public List<ExcellentBigBigEntity> getQs() {
            return qs == null ? new ArrayList<>() : qs;
        }

        public List<ExcellentAnswerEntity> getExcellentList() {
            return excellentList == null ? new ArrayList<>() : excellentList;
        }
    }
}
