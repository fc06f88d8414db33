/*
 * Plain holder: getData can be null when no data was set, while DataBean.getBigQuesList never
 * returns null; the other getters return exactly what was stored.
 */
package com.brasavia.lib_mutral_correct.mark.response;

import com.brasavia.lib_mutral_correct.mark.model.BigQuesListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 互批数据接口返回：题库 id、是否公布答案及各大题（含学生作答资源）
 */
public class HomeWorkCorrectResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bankId;
        private boolean isPublishAnswer;
        private List<BigQuesListBean> bigQuesList;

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

        public List<BigQuesListBean> getBigQuesList() {
            // A missing list yields a new empty ArrayList on every call, so items added to it are
            // not kept in the bean.
            return bigQuesList == null ? new ArrayList<>() : bigQuesList;
        }

        public void setBigQuesList(List<BigQuesListBean> bigQuesList) {
            this.bigQuesList = bigQuesList;
        }
    }
}
