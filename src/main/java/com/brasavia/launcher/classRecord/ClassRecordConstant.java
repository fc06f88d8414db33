/*
 * Lists four-digit string codes for the type of a class record, one per operation, such as login,
 * lock screen or opening a file.
 */
package com.brasavia.launcher.classRecord;

public interface ClassRecordConstant {

    /**
     * The codes are text, so their leading zeros are part of the value. Numbering jumps from 0001
     * to 0017.
     */
    String TYPE_USER_LOGIN = "0001";// 登录
    String TYPE_START_REAL_CAST = "0017";// 广播
    String TYPE_START_CONTROL_PPT = "0018";// 控制PPT
    String TYPE_START_PUSH_PPT = "0019";// 推送PPT
    String TYPE_SEND_BROADCAST = "0020";// 发送广播
    String TYPE_SEND_LOCK_SCREEN = "0021";// 锁屏
    String TYPE_SEND_UNLOCK_SCREEN = "0022"; // 解锁
    String TYPE_SEND_HOMEWORK = "0023";// 发习题
    String TYPE_BROWSER_REPORT = "0024";// 浏览器上报
    String TYPE_STU_TO_SCREEN = "0025";// 学生上屏
    String TYPE_BROWSER_ANSWER_ANALYZE = "0026";// 答案分析
    String TYPE_SEND_INTERACTIVE = "0027";// 发互动
    String TYPE_BROWSER_INTERACTIVE_REPORT = "0028";// 课上浏览器互动作业上报
    String TYPE_BROWSER_INTERACTIVE_ANSWER_ANALYZE = "0029";// 互动作业答案分析
    String TYPE_OPEN_FILE_IN_LAUNCHER = "0030";// 打开文件
    String TYPE_OPEN_EBOOK = "0031";// 文件进入电子教材资源
    String TYPE_OPEN_WHITEBOARD = "0032";// 文件进入授课板资源
    String TYPE_OPEN_MICROLESSON = "0033";// 直播里面进入微课
}
