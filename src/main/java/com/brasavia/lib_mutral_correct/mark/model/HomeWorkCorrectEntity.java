/*
 * Pairs one question with one student resource to form a single correction page, plus a needSave
 * flag that starts false and changes only through setNeedSave.
 */
package com.brasavia.lib_mutral_correct.mark.model;

/**
 * 互批的一页：题目信息 question 和要批改的一项学生资源 resource。
 */
public class HomeWorkCorrectEntity {

    public HomeWorkQuesSection question;
    public StuResListBean resource;
    /**
     * 提交时服务端新增（true）还是更新（false）批改记录
     */
    private boolean needSave;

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
