/*
 * Plain holder with an unchecked getter and setter per field; either field reads null until its
 * setter is called.
 */
package com.brasavia.lib_mutral_correct.tiku.model;

/**
 * 试题素养/能力标签：code 为编码，name 为名称
 */
public class TikuQualityBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
