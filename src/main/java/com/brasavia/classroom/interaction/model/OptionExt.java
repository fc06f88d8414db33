package com.brasavia.classroom.interaction.model;

import java.io.Serializable;

/**
 * One extra option of a question (options_ext): its id and decoded text.
 */
public class OptionExt implements Serializable {
    public String id;
    public String desc;

    public OptionExt(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "OptionExt{id='" + id + "', desc='" + desc + "'}";
    }
}
