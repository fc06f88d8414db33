/*
 * Defines two separate sets of Int message codes plus string keys. The INTERACTIVE_TYPE_* codes
 * give the kind stored on a message. The MSG_TYPE_* codes are list layouts split into left and
 * right sides, and MessageItemModel.getItemType converts the first set into the second.
 */
package com.brasavia.pptAssistant.resourcelib.upload.model

//交互弹幕数据状态
// 无效
const val MSG_TYPE_NONE: Int = 0

// 文字
const val MSG_TYPE_LEFT_TEXT: Int = 1
/**
 * The INTERACTIVE_TYPE_* codes do not match the MSG_TYPE_LEFT_* codes next to them. Only text (1)
 * and audio (3) agree, while image and video are swapped (4 against 2, and 2 against 4), so the
 * two sets must never be mixed.
 */
const val INTERACTIVE_TYPE_TEXT: Int = 1

// 图片
const val MSG_TYPE_LEFT_IMAGE: Int = 2
const val INTERACTIVE_TYPE_IMAGE: Int = 4

// 语音
const val MSG_TYPE_LEFT_AUDIO: Int = 3
const val INTERACTIVE_TYPE_AUDIO: Int = 3

// 视频
const val MSG_TYPE_LEFT_VIDEO: Int = 4
const val INTERACTIVE_TYPE_VIDEO: Int = 2

// 文字
const val MSG_TYPE_RIGHT_TEXT: Int = 5

// 图片
const val MSG_TYPE_RIGHT_IMAGE: Int = 6

// 语音
const val MSG_TYPE_RIGHT_AUDIO: Int = 7

// 视频
const val MSG_TYPE_RIGHT_VIDEO: Int = 8
// 禁止赞扬
const val MSG_TYPE_PROHIBIT: Int = 9

// 表情
const val INTERACTIVE_TYPE_EMOTICONS:Int = 6
// 禁止赞扬
const val INTERACTIVE_TYPE_PROHIBIT:Int = 5

//消息角色类型
const val MYSELF_ROLE: Int = 1

//item数据刷新状态
const val PAYLOADS_MULTI_SELECT: String = "PAYLOADS_MULTI_SELECT"

/**
 * The two payload strings equal their own names and differ from each other, so a partial refresh
 * can tell a progress change from a selection change.
 */
const val PAYLOADS_PROGRESS: String = "PAYLOADS_PROGRESS"

//intent 参数
const val KEY_CLASS_MODEL: String = "KEY_CLASS_MODEL"

/**
 * The value of each intent key equals its constant name, so no two keys clash.
 */
const val KEY_CLASS_INDEX: String = "KEY_CLASS_INDEX"

const val KEY_CLASS_NAME: String = "KEY_CLASS_NAME"

const val KEY_STU_ID: String = "KEY_STU_ID"

const val KEY_STU_NAME: String = "KEY_STU_NAME"

const val KEY_STU_IN_BLACK: String = "KEY_STU_IN_BLACK"

const val KEY_STU_PROHIBIT: String = "KEY_STU_PROHIBIT"

const val KEY_RESOURCE_MODEL: String = "KEY_RESOURCE_MODEL"
