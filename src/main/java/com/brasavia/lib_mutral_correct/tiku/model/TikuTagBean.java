/*
 * Plain holder with unchecked getters and setters; get_id and set_id keep the field's leading
 * underscore, and both fields start null.
 */
package com.brasavia.lib_mutral_correct.tiku.model;

/**
 * 试题知识点标签：_id 为知识点 id，name 为名称
 */
public class TikuTagBean {
    private String _id;
    private String name;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
