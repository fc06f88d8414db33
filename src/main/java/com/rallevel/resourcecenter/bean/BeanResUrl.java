/*
 * A read-only reply that adds two strings to BeanBase. Each stays null when absent, so a caller
 * choosing among these and url must check the one it uses.
 */
package com.rallevel.resourcecenter.bean;

import com.seltavex.compentservice.bean.BeanBase;

/**
 * 资源地址查询的返回：url（BeanBase 的）/ docUrl / previewUrl 中是资源信息（BeanResource）的 JSON 字符串
 */
public class BeanResUrl extends BeanBase {

    private String docUrl;

    private String previewUrl;

    public String getDocUrl() {
        return docUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
