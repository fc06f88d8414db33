/*
 * Adds a static per-cell cache of StuCellBean progress to the inherited screen Constant.
 */
package com.seltavex.compentservice.constant;

import com.seltavex.compentservice.bean.StuCellBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 投屏/课件的全局状态。共用 c30Online 的 Constant（同一份状态，getUserId/getToken/getRole 取 C30 登录信息），
 * 这里只补上学生课件进度的缓存。
 */
public class Constant extends com.drabelia.c30Online.screen.Constant {
    //学生课件进度缓存
    private static final Map<String, StuCellBean> stu_cell = new HashMap<>();

    /**
     * Replaces any earlier bean for the same cellId. The map holds the reference itself, so later
     * changes to that bean show through mapGetStu.
     */
    public static void mapStuPut(String cellId, StuCellBean bean) {
        stu_cell.put(cellId, bean);
    }

    /** 没有存过时返回 null。 */
    public static StuCellBean mapGetStu(String cellId) {
        return stu_cell.get(cellId);
    }

    /**
     * Drops the progress of every cell; lookups return null until a bean is put again.
     */
    public static void mapStuClear() {
        stu_cell.clear();
    }
}
