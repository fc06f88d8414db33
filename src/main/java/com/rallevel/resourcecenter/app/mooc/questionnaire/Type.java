package com.rallevel.resourcecenter.app.mooc.questionnaire;

/**
 * 问卷状态：DO 可作答，ONLYREAD 只能查看（与 QuestionnairePreview.state 相同取值）
 */
public class Type {

    public static final int DO = 0;

    public static final int ONLYREAD = 1;
}
