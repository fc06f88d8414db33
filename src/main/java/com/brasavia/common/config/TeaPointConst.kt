package com.brasavia.common.config

/**
 * description：教师端埋点常量
 */
@Suppress("unused")
object TeaPointConst {
    // 登录
    const val OPERATION_TEA = "tea"
    /**
     * Codes are strings, so leading zeros are part of the value and "0001" is a different code
     * from "1". Being const val, each value is copied into callers at compile time, so a changed
     * value takes effect only where callers are rebuilt.
     */
    const val CLS_LOGIN_ENTER = "0001"//进入系统

    // 连接班牌
    const val OPERATION_STU = "stu"
    /**
     * Codes are not assigned in numeric order, and groups follow screens rather than number
     * ranges. Search the whole object for a number before adding one, since a reused code would
     * merge two events into one.
     */
    const val CONNECT_CLASS_EXIT = "0002" // 退出班牌
    const val CONNECT_SCAN = "0004"// 扫一扫学生端
    const val CONNECT_MULTI_CAST = "0005"// 多屏互动
    const val CONNECT_CLASS_CODE = "0129"// 连接班牌

    //镜像
    const val OPERATION_MICRO = "micro"
    const val MIRROR_START = "0051"// 启动镜像
    const val MIRROR_ALBUM = "0022"// 相册
    const val MIRROR_RECORD_MICRO = "0023"// 微课
    const val MIRROR_HOME = "0024"// 投屏返回首页
    const val MIRROR_EXIT = "0130" // 退出镜像

    // 备课 准备授课
    const val OPERATION_CLAZZ = "clazz"
    const val CLS_CLICK_NOTICE_NEW = "0091"// 点击发布班级公告
    const val CLS_CLICK_NOTICE_AUDIO = "0092"// 点击公告语音
    const val CLS_CLICK_NOTICE_IMAGE = "0093"// 点击公告图片
    const val CLS_CLICK_NOTICE_ASSIGN_STU = "0094"// 点击公告指定学生

    /**
     * Praise and criticism are separate codes (0035 and 0036), with 0052 for the click that opens
     * the evaluation.
     */
    const val CLS_EVALUATION_ADD_PRAISE = "0035"// 添加表扬评价
    const val CLS_CLICK_EVALUATION = "0052"// 点击发表课堂评价
    const val CLS_EVALUATION_ADD_CRITICISM = "0036"// 添加批评评价

    // PPT
    const val CLS_COURSEWARE_ADD = "0047"// 新建课件
    const val CLS_COURSEWARE_UPLOAD = "0049"// 上传课件
    const val CLS_COURSEWARE_SHARE = "0048"// 分享课件
    /**
     * "0090", CLS_MY_HOMEWORK_SEND "0085" and CLS_HOMEWORK_SEND "0060" carry the same label but
     * are distinct codes, one per entry point.
     */
    const val CLS_HOMEWORK_PUBLISH = "0090"//布置作业
    const val CLS_COURSEWARE_SHARE_SPECIAL_STUDENTS = "0089"
    /**
     * Micro sharing and courseware sharing use separate code sets: micro uses 0045, 0088, 0117 and
     * 0118, and courseware uses 0048, 0089, 0119 and 0120.
     */
    const val CLS_MICRO_SHARE = "0045"// 分享微课
    const val CLS_MICRO_SHARE_SPECIAL_STUDENTS = "0088"// 分享到学生
    const val CLS_CLICK_STUDY_WALL = "0108"// 学习墙
    const val CLS_CLICK_CLASS_LEARNING = "0109"//点击班级手册
    const val CLS_USER_SEARCH = "0038"// 搜索人员
    const val CLS_CLICK_MICRO = "0053"// 点击微课
    const val CLS_CLICK_CLASS_RECORD = "0211"// 点击课堂记录
    const val CLS_CLICK_COURSE_PRACTICE = "0212"// 点击课堂练习

    // ppt设置
    const val CLS_PPT_PUSH_CLOUD = "0016"// 推送云端课件
    const val CLS_PPT_ANNOTATE = "0008"//点击投屏 批注
    const val CLS_PPT_NOTE = "0007"//点击投屏 笔记
    const val CLS_CLICK_PPT_CONTROL = "0006"// 点击PPT控制
    const val CLS_CLICK_CHECK_HOMEWORK = "0061"// 点击查看作业
    const val CLS_CLICK_PHOTO_SEARCH = "0219"// 拍照搜题-点击拍照搜题（ppt设置）

    // 作品点评
    const val CLS_STUDENT_PRAISE = "0028"// 表扬个人
    const val CLS_STUDENT_CRITICISM = "0029"// 批评个人
    const val CLS_COURSEWARE_SHARE_SCHOOL = "0119"//分享到学校资源
    const val CLS_MICRO_SHARE_SCHOOL = "0117"//分享到学校资源
    const val CLS_MICRO_SHARE_THIRD = "0118"// 分享到第三方

    // 单群点评
    const val CLS_GROUP_REPORT = "0250"// 小组报告
    const val CLS_GROUP_CLEAR = "0249"// 清空小组
    const val CLS_GROUP_PRAISE = "0030"// 小组-点击发布作品评价（点赞）
    const val CLS_GROUP_CRITICISM = "0031"// 小组-点击发布作品评价（开炮）
    const val CLS_GROUP_NEW = "0032"// 小组内分组-点击创建分组
    const val CLS_GROUP_RANDOM = "0033"// 分组-点击随机分组
    const val CLS_GROUP_CUSTOM = "0034"// 小组-自定义分组-创建分组
    const val CLS_COURSEWARE_SHARE_THIRD = "0120"//分享到第三方
    const val CLS_CLICK_PPT_PUSH = "0050"// 点击投屏发布
    const val CLS_CLICK_QUICK_INPUT = "0026"// 点击快速录入
    /**
     * This shares the label of CLS_CLICK_MICRO "0053" but is a separate code, so the two events
     * are counted apart.
     */
    const val CLS_CLICK_RECORDER = "0027"// 点击微课
    const val CLS_CLICK_INTERACTIVE_MODULE = "0074"// 表情互动模块
    const val CLS_CLICK_MESSAGE = "0095"//消息模块
    const val CLS_PPT_PUSH_LOCAL = "0015"// 推送本地课件
    const val CLS_PPT_WHITEBOARD = "0009"// PPT中白板
    const val CLS_PPT_PHOTO = "0010"// PPT中拍照
    const val CLS_PPT_BOOTH = "0011"// PPT中展台
    const val CLS_PPT_RESOURCE = "0012"// PPT中资源
    const val CLS_PPT_QUICK_INPUT = "0019"// PPT中快速录入
    const val CLS_WHITEBOARD_PHOTO = "0013"// 白板中拍照
    const val CLS_WHITEBOARD_BOOTH = "0014"// 白板中展台
    const val CLS_WHITEBOARD_RESOURCE = "0020"// 白板中资源
    const val CLS_WHITEBOARD_QUICK_INPUT = "0021"// 白板中快速录入

    //授课作业
    const val CLS_HOMEWORK_SAVE_DRAFT = "0080"// 保存草稿

    const val CLS_MY_HOMEWORK_EDIT = "0082"// 编辑作业
    const val CLS_MY_HOMEWORK_DELETE = "0083"// 删除作业
    const val CLS_MY_HOMEWORK_FORWARD = "0084"// 转发作业
    const val CLS_MY_HOMEWORK_SEND = "0085"// 布置作业

    const val CLS_HOMEWORK_CREATE_SCHOOL_PAPER = "0112"// 从校本试卷创建作业
    const val CLS_HOMEWORK_CREATE_SYNC = "0101"// 从同步电子书创建作业
    const val CLS_HOMEWORK_CREATE_CUSTOM = "0099"// 自定义创建作业
    const val CLS_HOMEWORK_CREATE_JYEOO = "0100"// 从菁优网创建作业
    const val CLS_HOMEWORK_CREATE_REVIEW = "0102"// 点击复习作业
    const val CLS_HOMEWORK_SET_CORRECT_TYPE = "0103"// 设置批改方式
    const val CLS_HOMEWORK_ADD_ANSWER = "0057"// 添加答案
    /**
     * The label ties this code to switching to the publish-time option, not to confirming a time.
     */
    const val CLS_HOMEWORK_SET_PUBLISH_TIME = "0058"// 设置发布时间(切换到发布时间选项)
    const val CLS_HOMEWORK_DESIGNATED_STUDENT = "0059"// 指定学生
    const val CLS_HOMEWORK_SEND = "0060"// 布置作业(点击布置按钮)
    const val CLS_HOMEWORK_SAVE_LESSON = "0116"// 保存到备课
    const val CLS_MY_HOMEWORK_SHARE_TEACHER = "0111"// 分享本班老师
    const val CLS_MY_HOMEWORK_LIST_CORRECT_SETTING = "0081"// 勾选设置评改方式
    const val CLS_HOMEWORK_CREATE_CUSTOM_SORT = "0215"// 批量 选择题排序
    const val CLS_HOMEWORK_CREATE_CUSTOM_ADD_SMALL = "0216"// 批量加小题
    const val CLS_HOMEWORK_CREATE_CUSTOM_SHEET_SETTING = "0124"// 批量设置答题卡
    const val CLS_HOMEWORK_CREATE_CUSTOM_SAVE_TEMPLATE = "0121"// 保存模板
    const val CLS_HOMEWORK_CREATE_CUSTOM_WRONG_SETTING = "0125"// 批量 设置错题本

    //评语
    const val CLS_REVIEW_PEOPLES = "0039"// 评语点人
    const val CLS_REVIEW_GROUPS = "0040"//评语点组

    //互动上课
    // 录音
    const val CLS_MICRO_RECORDER = "0041"// 点击录音
    const val CLS_MICRO_ALBUM = "0042"// 点击相册
    const val CLS_MICRO_CHOOSE_MATERIAL = "0044"// 我的微课列表点击选择素材（视频）
    const val CLS_MICRO_UPLOAD = "0046"// 上传微课

    // 评价
    const val CLS_EVALUATION_DELETE = "0043"// 删除评价

    // 活动掌控
    const val OPERATION_INQUIRY = "inquiry"// 探究
    /**
     * Operation tags, unlike event codes, are words. Keep each exactly as written, including the
     * capital W in "homeWork".
     */
    const val OPERATION_NOTE = "note"// 笔记
    const val OPERATION_WHITEBOARD = "whiteboard"// 白板
    const val OPERATION_RESOURCE = "resource"// 资源
    const val OPERATION_HOMEWORK = "homeWork"// 作业
    const val OPERATION_PAPER = "paper"// 试卷
    const val OPERATION_CHAT = "chat"// 讨论
    const val OPERATION_EBOOK = "ebook"// 电子书

    // 过程性评价
    const val CLS_CLASS_REPORT = "0037"// 班级报告

    /**
     * These labels repeat the constant's value in brackets, so keep them in step if a value
     * changes.
     */
    const val CLS_CLICK_COURSEWARE = "0054"// 打开课件页面（0054）
    const val CLS_CLICK_CREATE_HOMEWORK = "0055"// 打开作业页面（0055）
    const val CLS_HOMEWORK_ADD_QUESTION = "0056"// 添加题目（0056）

    //评阅
    const val HW_CHECK_REVIEW = "0066"//打开整卷评阅界面 （0066）
    const val HW_CHECK_RETURN_REPORT = "0072"// 从报告返回（0072）
    const val HW_CHECK_RETURN_CORRECT = "0073"// 从批改返回（0073）

    /**
     * Cloud-exam codes 0196 to 0202 form a contiguous run. The entry code 0210 lies outside it.
     */
    const val CLOUD_EXAM_START_REVIEW = "0196"
    const val CLOUD_EXAM_READ_RECORD = "0197"
    const val CLOUD_EXAM_SET_EXCELLENT = "0198"
    const val CLOUD_EXAM_SET_WRONG = "0199"
    const val CLOUD_EXAM_SET_COMMENT = "0200"
    const val CLOUD_EXAM_REVISE = "0201"
    const val CLOUD_EXAM_EXIT = "0202"
    const val CLOUD_EXAM_ENTER = "0210"

    /**
     * 我的班级
     */
    const val MY_CLASS_RESET_PWD = "0204"// 班级管理 重置密码
    const val MY_CLASS_INVITE = "0122"// 班级管理 邀请
    const val MY_CLASS_DEL_STU = "0123"// 班级管理 删除学生

    /**
     * 电子书
     */
    const val EBOOK_START_BOOK_SHELF = "0207" // 书架
    const val EBOOK_START_BOOK_LIST = "0208"// 教材目录

    /**
     * 课件
     */
    const val COURSE_WARE_LEARNING = "0192"// 课件备课：点击学习-新建课件-加入我的备课
    const val COURSE_WARE_START = "0209"// 打开课件

    /**
     * 课件资源
     */
    const val COURSE_WARE_SYNC_PREVIEW = "0186"// 同步课程-点击预览
    const val COURSE_WARE_SYNC_DOWNLOAD = "0187"// 同步课程-下载到手机
    const val COURSE_WARE_SYNC_JOIN_BOOK = "0188"// 同步课程-加入我的备课
    const val COURSE_WARE_SCHOOL_PREVIEW = "0189"// 学校资源预览
    const val COURSE_WARE_SCHOOL_DOWNLOAD = "0190"// 学校资源下载
    const val COURSE_WARE_SCHOOL_JOIN_BOOK = "0191"// 学校资源加入我的备课
    const val COURSE_WARE_MY_UPLOAD = "0177"// 我的课件上传
    const val COURSE_WARE_MY_PREVIEW = "0178"// 我的上传课件预览
    const val COURSE_WARE_MY_DOWNLOAD = "0179"// 我的上传课件下载
    const val COURSE_WARE_MY_SHARE_THIRD = "0180"// 我的上传课件分享第三方

    const val COURSE_WARE_NET_UPLOAD = "0181"// 网络资源上传
    const val COURSE_WARE_NET_PREVIEW = "0182"// 网络资源预览
    const val COURSE_WARE_NET_DOWNLOAD = "0183"// 网络资源下载
    const val COURSE_WARE_NET_JOIN_BOOK = "0184"// 网络资源加入我的备课
    const val COURSE_WARE_NET_SHARE_THIRD = "0185"// 网络资源分享第三方

    /**
     * 教师评阅章节
     */
    const val HW_CHECK_LOOK_REPORT = "0062"// 查看报告

    const val HW_CHECK_EXPEDITING = "0063"// 查看作业催交（规定时间）

    const val HW_CHECK_LOOK_REVISED = "0064"// 查看修订

    const val HW_CHECK_CORRECT = "0065"// 批改


    const val HW_CHECK_IMAGE_CORRECT = "0067"// 图片批改


    const val HW_CHECK_SET_REVISE = "0068"// 点击整卷评阅设置修订

    const val HW_CHECK_SET_EXCELLENT = "0069"// 点击整卷评阅设置优秀

    const val HW_CHECK_SET_WRONG = "0070"// 点击整卷评阅设置错题标记

    /**
     * This whole-paper code "0086" is separate from HW_CHECK_REVIEW "0066", which marks opening
     * the whole-paper review screen.
     */
    const val HW_CHECK_REVIEW_FULL = "0086"// 整卷评阅

    const val INTERACTIVE_AUDIO = "0075"// 表情互动 语音替代点评的发送语音

    const val INTERACTIVE_PHOTO = "0076"// 表情互动 从现场拍照
    const val INTERACTIVE_ALBUM = "0077"// 表情互动 从相册选取
    const val INTERACTIVE_RECORD_MICRO = "0078"// 点击录制微课
    const val INTERACTIVE_MY_MICRO = "0079"// 点击我的微课
    const val INTERACTIVE_PROHIBIT = "0087"// 点击禁止讨论
    const val INTERACTIVE_COPY = "0096"// 复制

    const val INTERACTIVE_FORWARD = "0097"// 转发
    const val INTERACTIVE_MULTI = "0098"// 多选

    /**
     * 发起活动 评估诊断
     */
    const val CLS_STATISTICS_REPORT = "0251"//统计报告

    /**
     * C30学校选图片
     */
    const val C30_APP_STORE = "0213"// 应用商店

    /**
     * 点播常量统计 -启动识别 相关
     */
    const val C30_START_TAKE_PHOTO_EXPLAIN = "0131"// 拍照讲解

    const val C30_START_DISPLAY_TABLE = "0132"// 展台

    const val C30_START_DISPLAY_TABLE_RECORD_VIDEO = "0133"// 展台录制视频

    const val C30_START_SMART_WHITE_BOARD = "0134"// 智慧白板

    const val C30_START_EXPLAIN_COMMENT_YQ_HOMEWORK_REPORT = "0135"// 云请作业提交情况

    const val C30_START_EXPLAIN_COMMENT_SMART_JOB_REPORT = "0136"// 智联作业汇报 单群点评

    const val C30_START_EXPLAIN_COMMENT_STUDY_WALL = "0137"// 学习墙

    const val C30_START_EXPLAIN_COMMENT_CLOUD_EXAM = "0138"// 云阅卷

    const val C30_START_EXPLAIN_COMMENT_EXAM_REVIEW = "0139"// 考试回顾

    const val C30_START_EXPLAIN_COMMENT_KEKELIAN = "0140"// 课课练

    const val C30_START_EXPLAIN_COMMENT_DIALOG = "0206"// 讲评弹窗


    /**
     * 点播常量统计 -聚焦课堂 相关
     */
    const val C30_FLOAT_FOCUS = "0141"

    /**
     * Focus-classroom codes run 0141 to 0151 in declaration order. The switcher and
     * homework-situation codes (0205, 0203) sit outside that run.
     */
    const val C30_FLOAT_FOCUS_SWITCH_LIGHT = "0142"

    const val C30_FLOAT_FOCUS_FULLSCREEN = "0143"

    const val C30_FLOAT_PAINT = "0144"

    const val C30_FLOAT_PAINT_SETTING = "0145"

    const val C30_FLOAT_ERASER = "0146"

    const val C30_FLOAT_ERASER_UNDO = "0147"

    const val C30_FLOAT_ERASER_CLEAR = "0148"

    const val C30_FLOAT_WHITEBOARD = "0149"

    const val C30_FLOAT_EBOOK = "0150"

    const val C30_FLOAT_COURSE_WARE = "0151"

    const val C30_FLOAT_SWITCHER = "0205"

    const val C30_START_HOMEWORK_SITUATION = "0203"

    const val C30_CLICK_MY_SUBJECT = "0228"// 我的学科

    const val ASS_HOMEWORK_CLICK_GRADE_ANALYSIS = "126"// 云请作业-点击查看- 成绩分析

    const val ASS_HOMEWORK_CLICK_ANSWER_STATISTICS = "127"// 云请作业-点击查看 - 答题情况统计

    const val ASS_HOMEWORK_CLICK_KNOW_POINT = "128"// 云请作业-点击查看 - 知识点掌握情况

    const val START_APP = "0105"// 启动应用

    /**
     * 群组管理
     */
    const val C30_GROUP_MANAGER_DISBAND_GROUP = "0227"// 解散分组（0227）
    const val C30_GROUP_MANAGER_ADD_GROUP = "0226"// 添加分组（0226）
    const val C30_CREATE_WORD = "0229"// 新建文档（0229）

    /**
     * 手机端作业
     */
    const val C30_WORK_EXERCISES_SEND = "0152"// 提交作业
    const val C30_WORK_EXERCISES_DRAFT = "0155"// 保存草稿
    const val C30_WORK_LOOK_REPORT = "0156"// 查看报告
    const val C30_WORK_SCREEN_SHARE = "0157"// 点击投至大屏
    const val C30_WORK_RANDOM = "0158"// 随机抽取
    const val C30_WORK_QUICK = "0159"// 快速点评

    /**
     * 手机端聚焦课堂目录（0160-0167）
     */

    //点击解锁
    const val C30_FLOAT_CONTROL_STUDENT_UNLOCK = "0160"

    //点击锁定
    const val C30_FLOAT_CONTROL_STUDENT_LOCK = "0161"

    //点击允许学生作答
    const val C30_FLOAT_CONTROL_STUDENT_ALLOW_PAINT = "0162"

    //点击禁止学生作答
    const val C30_FLOAT_CONTROL_STUDENT_DISALLOW_PAINT = "0163"

    //点击自动加入
    const val C30_FLOAT_CONTROL_STUDENT_AUTO_JOIN = "0164"

    //点击开启共享屏幕
    const val C30_FLOAT_CONTROL_STUDENT_START_SHARE_SCREEN = "0165"

    //点击关闭共享屏幕
    const val C30_FLOAT_CONTROL_STUDENT_STOP_SHARE_SCREEN = "0166"

    //手机端控屏：点击投至大屏
    const val C30_FLOAT_CONTROL_STUDENT_ON_SCREEN = "0167"

    //结束投至大屏
    const val C30_FLOAT_CONTROL_STUDENT_ON_SCREEN_FINISH = "0214"

    /**
     * 教室作业-增量点播
     */
    const val C30_CREATE_HOMEWORK_SWITCH_SUBJECT = "0220"// 切换学科

    const val C30_CREATE_HOMEWORK_CLICK_SCHOOL_PAPER = "0221"// 从校本试卷创建

    const val C30_CREATE_HOMEWORK_CLICK_RECYCLER_BIN = "0222"// 回收站

    const val C30_CREATE_HOMEWORK_RECYCLER_BIN_REVERT = "0223"// 回收站还原

    const val C30_CREATE_HOMEWORK_RECYCLER_BIN_FORWARD = "0224"// 回收站转发

    const val C30_CREATE_HOMEWORK_RECYCLER_BIN_DELETE = "0225"//回收站彻底删除

    /**
     * Review codes in this block are scattered between 0104 and 0218, so their order says nothing
     * about the screen flow.
     */
    const val HW_CHECK_SET_AGAIN = "0104" // 再次批改
    const val HW_CHECK_SET_COMMENT = "0106" // 设置评语
    const val HW_CHECK_SET_RATE = "0114" // 设置等级

    /**
     * Where an action happens decides its code: recording a micro in correction is 0115 and in a
     * report is 0113. Adding a net-disk micro is 0218 in correction and 0217 in a report.
     */
    const val HW_CHECK_RECORD_MICRO_CORRECT= "0115" // 批改中录制微课
    const val HW_CHECK_FILTER= "0193" // 手机端评阅界面筛选按钮
    const val HW_CHECK_FAST_COMMENT= "0194" // 手机端评阅界面快速评语
    const val HW_CHECK_EXIT= "0195" // 手机端评阅界面退出点击确认
    const val HW_CHECK_WORD_COMMENT= "0107" // 手机端评阅界面键盘评语
    const val HW_CHECK_RECORD_MICRO_REPORT= "0113" // 报告中录制微课
    const val HW_CHECK_ADD_NET_DISK_MICRO_IN_REPORT = "0217" // 报告中添加网盘微课
    const val HW_CHECK_ADD_NET_DISK_MICRO_IN_CORRECT = "0218" // 批改中添加网盘微课

}
