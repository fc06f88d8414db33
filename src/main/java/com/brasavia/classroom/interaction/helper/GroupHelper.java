/*
 * Builds a list of numbered groups and looks up the display name of the selected group, returning
 * a fixed prompt when no valid group is selected.
 */
package com.brasavia.classroom.interaction.helper;

import com.brasavia.classroom.interaction.view.group_select.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description：小组数据处理类
 */
public class GroupHelper {

    /**
     * Group numbers and names are one-based, so groupNum 3 gives numbers 1, 2 and 3. A zero or
     * negative count gives an empty list.
     */
    public static List<GroupBean> getGroupData(int groupNum) {
        List<GroupBean> listGroup = new ArrayList<>();
        for (int i = 0; i < groupNum; i++) {
            GroupBean bean = new GroupBean();
            bean.setGroupNum(i + 1);
            bean.setGroupName("第" + (i + 1) + "组");
            listGroup.add(bean);
        }
        return listGroup;
    }

    /**
     * A null list, position -1 or a position at or past the end all return the prompt text instead
     * of a group name.
     */
    public static String getSelectGroupName(List<GroupBean> listGroup, int selectPosition) {
        if (listGroup == null || selectPosition == -1) {
            return "选择小组";
        }
        if (selectPosition >= listGroup.size()) {
            return "选择小组";
        }
        return listGroup.get(selectPosition).getGroupName();
    }
}
