/*
 * Holds one questionnaire option's sortOrder together with the row and check box shown for it. All
 * three are set once in the constructor and are only read after that.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.bean;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * 一个选项的视图：选项序号、所在行和复选框
 */
public class CheckBean {

    private int sortOrder;

    private LinearLayout linearLayout;

    private CheckBox checkBox;

    public CheckBean(int sortOrder, LinearLayout linearLayout, CheckBox checkBox) {
        this.sortOrder = sortOrder;
        this.linearLayout = linearLayout;
        this.checkBox = checkBox;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
