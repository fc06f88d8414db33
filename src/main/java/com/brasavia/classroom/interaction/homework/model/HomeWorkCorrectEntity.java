/*
 * Pairs a question section with the student's correction resource for it, plus a needSave flag
 * that tells the server side whether to add a record or update one.
 */
package com.brasavia.classroom.interaction.homework.model;

/**
 * describe：作业纠错实体,包含题目信息，学生纠错数据
 */
public class HomeWorkCorrectEntity {

    public HomeWorkQuesSection question;
    /**
     * 如果 resource 为null ,即该题没有学生纠错数据,服务端需要新加一条数据，并且不为null
     * needRevise 状态要改为1
     */
    public StuResListBean resource;
    /**
     * 服务端是需要是增加一条新数据还是修改已有的数据
     * 新增true,更新false
     */
    private boolean needSave;

    /**
     * needSave is not set here and stays false until setNeedSave is called.
     */
    public HomeWorkCorrectEntity(HomeWorkQuesSection question, StuResListBean resource) {
        this.question = question;
        this.resource = resource;
    }

    public boolean isNeedSave() {
        return needSave;
    }

    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
    }
}
