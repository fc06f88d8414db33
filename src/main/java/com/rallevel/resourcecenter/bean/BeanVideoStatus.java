/*
 * Same shape as the document status reply: read-only, with its own msg. VideoPresenter treats
 * status 2 as done and any other value as failed, including 0 when the field is absent.
 */
package com.rallevel.resourcecenter.bean;

import com.drabelia.c30Online.screen.bean.BeanResource;

/**
 * 视频云转码状态（urls.status 地址返回）。status 为 2 表示转码完成；
 * args 标出已生成的清晰度（"360p"/"480p"/"720p"）。
 */
public class BeanVideoStatus {

    private int status;

    private String msg;

    private BeanResource.ArgsBean args;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public BeanResource.ArgsBean getArgs() {
        return args;
    }
}
