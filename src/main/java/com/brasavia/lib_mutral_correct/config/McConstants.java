package com.brasavia.lib_mutral_correct.config;

/**
 * Several groups reuse the same numbers. For example, 0 is STATE_UN_CORRECTION,
 * EVALUATE_STATE_NONO, HOME_WORK_ANSWER_SHEET and NONE at once, so a value only means something
 * next to the field it is compared with. The numbers within a group are not sequential; SINGLE is
 * 8, not 0.
 */
public interface McConstants {

    /**
     * 批改状态 - 未批阅
     */
    int STATE_UN_CORRECTION = 0;
    /**
     * 批改状态 - 已批阅
     */
    int STATE_CORRECTED = 1;
    /**
     * 批改状态 - 批阅后的回调标识
     */
    int STATE_CORRECTION_NOT_REFRESH = 99;

    /**
     *   评分结果 - 未批改
     */
    int EVALUATE_STATE_NONO = 0;
    /**
     *   评分结果 - 优
     */
    int EVALUATE_STATE_EXCELLENT = 1;
    /**
     *   评分结果 - 差
     */
    int EVALUATE_STATE_WRONG = 2;

    /**
     * 作业类型(图片，答题卡，题型) - 题库题型
     */
    int HOME_WORK_TIKU = 1;
    /**
     * 作业类型(图片，答题卡，题型) - 答题卡
     */
    int HOME_WORK_ANSWER_SHEET = 0;

    /**
     * 单选
     */
    int SINGLE = 8;
    /**
     * 多选
     */
    int MULTIPLE = 1;
    /**
     * 判断
     */
    int JUDGMENT = 2;
    /**
     * 填空
     */
    int FILL = 3;
    /**
     *  填空评语
     */
    int FILLEVA = 7;

    /**
     * This 4 is not RESOURCE_AUDIO, which is 3, and 3 here is FILL; keep the audio codes of the
     * two groups apart.
     */
    int AUDIO = 4;
    /**
     * 简答
     */
    int SHORT = 6;

    /**
     * 无资源
     */
    int NONE = 0;
    /**
     * 图片
     */
    int RESOURCE_IMAGE = 2;
    /**
     * 语音
     */
    int RESOURCE_AUDIO = 3;

    /**
     * 图片订正文件
     */
    int RESOURCE_IMAGE_REVISE = 8;
    /**
     * 语音订正文件
     */
    int RESOURCE_AUDIO_REVISE = 9;

    /**
     * 同步
     */
    String HOME_WORK_HW_TYPE_CODE_SYNC = "101";
    /**
     * 温故
     */
    String HOME_WORK_HW_TYPE_CODE_REVIEW = "102";
    /**
     * 精诊
     */
    String HOME_WORK_HW_TYPE_CODE_JINGYOU = "103";
    /**
     * 校本
     */
    String HOME_WORK_HW_TYPE_CODE_SCHOOL = "104";
    /**
     * 学科
     */
    String HOME_WORK_HW_TYPE_CODE_SUBJECT = "108";
    /**
     * 重做
     */
    String HOME_WORK_HW_TYPE_CODE_REWORK = "110";
    /**
     * 本地作业
     */
    String HOME_WORK_HW_TYPE_CODE_LOCAL = "112";


    /**
     * intent传递
     */
    String HOME_WORK_CORRECT_LIST_ENTITY = "HOME_WORK_CORRECT_LIST_ENTITY";

}
