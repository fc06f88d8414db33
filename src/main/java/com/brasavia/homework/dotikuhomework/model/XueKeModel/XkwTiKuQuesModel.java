/*
 * Holds one question record whose data field carries the full question JSON, including its answer,
 * next to identifying strings. getDataModel turns that JSON into a XkwTiKuDataModel through
 * GsonUtil when first asked and keeps the result, and setDataModel lets callers supply or replace
 * the parsed model directly.
 */
package com.brasavia.homework.dotikuhomework.model.XueKeModel;

import com.drabelia.mkbase.utils.GsonUtil;

public class XkwTiKuQuesModel {
    private String id;
    private String xkwId;//	学科网id
    private String subjectId;
    private String quesGuid;
    private String data;// 题目包含答案等具体信息详细
    private String  date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXkwId() {
        return xkwId;
    }

    public void setXkwId(String xkwId) {
        this.xkwId = xkwId;
    }

    public String getQuesGuid() {
        return quesGuid;
    }

    public void setQuesGuid(String quesGuid) {
        this.quesGuid = quesGuid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    // 由 data 解析得到，首次访问时缓存
    private XkwTiKuDataModel dataModel;

    /**
     * Parses data only while nothing is cached, and setData does not clear the cache, so later
     * changes to data are not reflected here. If parsing yields null, the field stays null and the
     * next call parses again.
     */
    public XkwTiKuDataModel getDataModel() {
        if (dataModel == null) {
            dataModel = GsonUtil.json2Bean(data, XkwTiKuDataModel.class);
        }
        return dataModel;
    }

    public void setDataModel(XkwTiKuDataModel dataModel) {
        this.dataModel = dataModel;
    }
}
