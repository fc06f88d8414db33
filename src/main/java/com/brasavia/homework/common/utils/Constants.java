/*
 * Shared keys and codes for the homework module: string keys whose value equals their own name,
 * question type codes kept as pairs of an int and a matching string, score display modes, and
 * correction and publication states.
 */
package com.brasavia.homework.common.utils;

public interface Constants {
    String KEY_FROM_CLASS_ROOM = "KEY_FROM_CLASS_ROOM";
    String KEY_HOMEWORK_LIST_BEAN = "KEY_HOMEWORK_LIST_BEAN";
    String KEY_HOMEWORK_REPULSE_NUM = "KEY_HOMEWORK_REPULSE_NUM";
    String KEY_HOMEWORK_HIGH_SCORE_BEAN = "KEY_HOMEWORK_HIGH_SCORE_BEAN";
    String KEY_HOMEWORK_DETAIL_MODEL = "KEY_HOMEWORK_DETAIL_MODEL";


    String HOME_WORK_HISTORY_SHOW_TYPE = "HOME_WORK_HISTORY_SHOW_TYPE";
    String HOME_WORK_HISTORY_TYPE = "HOME_WORK_HISTORY_TYPE";
    String HOME_WORK_HISTORY_MODEL = "HOME_WORK_HISTORY_MODEL";

    String HOME_WORK_HW_TYPE_CODE_PRIMARY = "105";

    //作业显示类型 score Or level
    int HOME_WORK_SCORE_SHOW_TYPE_SCORE = 1;
    int HOME_WORK_SCORE_SHOW_TYPE_LEVEL = 2;

    /**
     * Each question type has an int code and a string twin with the same digits, so it can be
     * compared with either numeric or text type fields. Code 5 is not defined.
     */
    int NONE = 0;
    String TYPENONE = "0";

    int MULTIPLE = 1;
    String TYPEMULTIPLE = "1";

    int JUDGMENT = 2;
    String TYPEJUDGMENT = "2";

    int FILL = 3;
    String TYPEFILL = "3";

    int AUDIO = 4;
    String TYPEAUDIO = "4";

    int SHORT = 6;
    String TYPESHORT = "6";

    int FILL_EVA = 7;
    String TYPEFILLEVA = "7";

    String FILL_EVA_ANSWER = "FILL_EVA_ANSWER";
    String FILL_EVA_SUBJECT_ID = "FILL_EVA_SUBJECT_ID";
    String FILL_EVA_BLANK_INDEX = "FILL_EVA_BLANK_INDEX";
    String FILL_EVA_SMALL_ID = "FILL_EVA_SMALL_ID";

    int SINGLE = 8;
    String TYPESINGLE = "8";

    /**
     * These states combine two flags, corrected and published, into the values 0 to 3.
     */
    int UN_CORRECTED_UN_PUBLISHED = 0;
    int UN_CORRECTED_PUBLISHED = 1;
    int CORRECTED_UN_PUBLISHED = 2;
    int CORRECTED_PUBLISHED = 3;
}
