/*
 * Constant level codes for member list entries: students, teachers and two group headers.
 */
package com.brasavia.pptAssistant.main.bean;

public class MemberConstant {

    public static final int LEVEL_STU = 2;//学生
    public static final int LEVEL_TEA = 3;//老师
    public static final int LEVEL_LETTER = 4;//字母分组
    public static final int LEVEL_TITLE = 5;//头像分组


}
