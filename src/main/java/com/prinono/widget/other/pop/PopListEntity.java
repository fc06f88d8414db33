package com.prinono.widget.other.pop;

/**
 * One row of PopListWindow; the row shows its name.
 */
public class PopListEntity {
    private String name;

    public PopListEntity() {
    }

    public PopListEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
