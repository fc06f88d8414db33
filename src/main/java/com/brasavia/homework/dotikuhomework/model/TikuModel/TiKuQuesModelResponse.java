/*
 * Response of the single-question call, nested twice: response.getData().getData().getData()
 * reaches the TiKuQuesModel, and each level can be null because the getters return raw fields.
 */
package com.brasavia.homework.dotikuhomework.model.TikuModel;

/**
 * 题库试题详情接口返回：批量接口每项为 DataBean，单题接口的 data 为 DataContentBean。
 */
public class TiKuQuesModelResponse {
    public int code;
    public String msg;
    private DataContentBean data;

    public DataContentBean getData() {
        return data;
    }

    public void setData(DataContentBean data) {
        this.data = data;
    }

    /**
     * 单题接口返回内容，外层再包一层 data
     */
    public static class DataContentBean {
        /**
         * Middle wrapper that carries only the next data level.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    /**
     * 一道试题：data 为试题本身
     */
    public static class DataBean {
        /**
         * Id of the question, held apart from the TiKuQuesModel in data.
         */
        private String _id;
        private TiKuQuesModel data;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public TiKuQuesModel getData() {
            return data;
        }

        public void setData(TiKuQuesModel data) {
            this.data = data;
        }
    }
}
