/*
 * A read-only status reply with no BeanBase parent, so it carries its own msg. Absent fields stay
 * 0 or null, and a null args leaves no page count.
 */
package com.rallevel.resourcecenter.bean;

import com.drabelia.c30Online.screen.bean.BeanResource;

/**
 * 文档转码状态（urls.status 地址返回）。status 为 2 表示转码完成；args.page_count 为页数。
 */
public class BeanOfficeStatus {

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
