/*
 * Parses the student homework list reply: code, msg, the server time, and a DataBean holding the
 * rows and total_rows.
 */
package com.brasavia.homework.stuhomeworklist.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作业列表接口返回
 */
public class HomeWorkListResponse {
    public int code;
    public String msg;
    public long responsetime; //服务器时间
    private DataBean data;

    public DataBean getData() {
        // Missing data yields a new DataBean whose getRows is an empty list, so
        // getData().getRows() never returns null. Neither fallback is stored.
        return data != null ? data : new DataBean();
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<HomeWorkListBean> rows;
        private int total_rows;

        public List<HomeWorkListBean> getRows() {
            return rows != null ? rows : new ArrayList<>();
        }

        public void setRows(List<HomeWorkListBean> rows) {
            this.rows = rows;
        }

        public int getTotal_rows() {
            return total_rows;
        }
    }
}
