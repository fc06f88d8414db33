/*
 * Mutable row model for the group selection dialog, holding a group number, a display name and a
 * selected flag. setSelected changes only this row, so any rule that spans several groups has to
 * live in the caller.
 */
package com.brasavia.classroom.interaction.view.group_select;

/**
 * One group in the group selection dialog.
 */
public class GroupBean {
    private int groupNum;
    private String groupName;
    private boolean selected;

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
