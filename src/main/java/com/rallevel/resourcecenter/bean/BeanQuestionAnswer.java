/*
 * A read-only answer result. Fields absent from the reply stay false or 0, so a missing isRight
 * reads as a wrong answer.
 */
package com.rallevel.resourcecenter.bean;

import com.seltavex.compentservice.bean.BeanBase;

/**
 * 视频弹题作答结果：是否答对；答错时 playType 0 表示回退到 time（秒）重看
 */
public class BeanQuestionAnswer extends BeanBase {

    private boolean isRight;

    private int playType;

    private int time;

    public boolean isIsRight() {
        return isRight;
    }

    public int getPlayType() {
        return playType;
    }

    public int getTime() {
        return time;
    }
}
