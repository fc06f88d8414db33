/*
 * A read-only response bean that adds two strings to BeanBase; each stays null when the reply
 * omits it.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import com.seltavex.compentservice.bean.BeanBase;

/**
 * 考试监考录像：验证码和录像地址
 */
public class BeanViewInfo extends BeanBase {

    private String randomCode;

    private String ossPreview;

    public String getRandomCode() {
        return randomCode;
    }

    public String getOssPreview() {
        return ossPreview;
    }
}
