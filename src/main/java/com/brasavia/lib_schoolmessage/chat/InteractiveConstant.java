package com.brasavia.lib_schoolmessage.chat;

/**
 * TEXT to EMOTICONS chain from 1, giving 1 to 6, so inserting one shifts every later value. MSG
 * types put text, image, audio, video in that order on each side, unlike the interactive-type
 * order.
 */
public interface InteractiveConstant {

    //展示类型 普通
    int SHOW_TYPE_NORMAL = 0;
    //展示类型 禁言
    int SHOW_TYPE_PROHIBIT = 1;
    //展示类型 黑名单
    int SHOW_TYPE_BLACK_LIST = 2;

    //互动类型 文字
    int INTERACTIVE_TYPE_TEXT = 1;
    //互动类型 视频
    int INTERACTIVE_TYPE_VIDEO = INTERACTIVE_TYPE_TEXT + 1;
    //互动类型 语音
    int INTERACTIVE_TYPE_AUDIO = INTERACTIVE_TYPE_VIDEO + 1;
    //互动类型 图片
    int INTERACTIVE_TYPE_IMAGE = INTERACTIVE_TYPE_AUDIO + 1;
    //互动类型 禁言
    int INTERACTIVE_TYPE_PROHIBIT = INTERACTIVE_TYPE_IMAGE + 1;
    //互动类型 表情
    int INTERACTIVE_TYPE_EMOTICONS = INTERACTIVE_TYPE_PROHIBIT + 1;

    //信息为空或未定义
    int MSG_TYPE_NONE = 0;
    //文字（左）
    int MSG_TYPE_LEFT_TEXT = 1;
    //图片（左）
    int MSG_TYPE_LEFT_IMAGE = 2;
    //语音（左）
    int MSG_TYPE_LEFT_AUDIO = 3;
    //视频（左）
    int MSG_TYPE_LEFT_VIDEO = 4;
    //文字（右-主体）
    int MSG_TYPE_RIGHT_TEXT = 5;
    //图片（右）
    int MSG_TYPE_RIGHT_IMAGE = 6;
    //语音（右）
    int MSG_TYPE_RIGHT_AUDIO = 7;
    //视频（右）
    int MSG_TYPE_RIGHT_VIDEO = 8;
    //禁言
    int MSG_TYPE_PROHIBIT = 9;

    //自己的角色
    int MYSELF_ROLE = 2;
}
