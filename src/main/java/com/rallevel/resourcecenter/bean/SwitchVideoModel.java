/*
 * An immutable pair of name and address. SwitchVideoTypeDialog lists the names in list order and
 * reports the picked index back.
 */
package com.rallevel.resourcecenter.bean;

/**
 * 一个可切换的播放源：显示名（如“标准”“720p”）和地址
 */
public class SwitchVideoModel {

    private String name;

    private String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
