/*
 * Holds fixed string values as compile-time constants. Most are four-digit, zero-padded numeric
 * codes grouped by feature, often as enter/exit or open/exit pairs; the rest are short lowercase
 * type and operation words. The object has no methods, state or call order, and callers read the
 * values directly. Because const vals are inlined at compile time, a changed value reaches only
 * code that is recompiled. The codes are strings, so "0005" and "5" never compare equal, and the
 * numbering does not follow source order.
 */
package com.brasavia.common.config

/**
 * The suppression silences the IDE warnings about members with no caller and about the naming
 * style of constant properties; it changes nothing at run time.
 */
@Suppress("unused", "ConstPropertyName") object StuPointConst {

    const val LOGIN_BY_PSD = "0001"

    // 作业辅助
    const val CLICK_JOIN_IN_CLASS = "0005"
    const val EXIT_CLASS_ROOM = "0006"
    const val HOMEWORK_JOIN = "0007"
    const val EXIT_HOMEWORK = "0008"
    const val YQ_PRIMARY_SCHOOL = "0009"
    const val CLICK_JOIN_WRONG_BOOK = "0010"

    // 互动平台
    const val MICRO_COURSE_ENTER = "0011"
    const val MICRO_COURSE_EXIT = "0012"
    const val RESOURCE_ENTER = "0013"
    const val RESOURCE_EXIT = "0014"

    // 班级空间
    const val CLASS_NOTE_ENTER = "0015"
    const val CLASS_NOTE_EXIT = "0016"
    const val CLASS_COMMENT_ENTER = "0017"
    const val CLASS_COMMENT_EXIT = "0018"

    // 作业
    const val CLICK_WRONG_SUBJECT = "0021"
    const val CLICK_WRONG_REVIEW = "0022"
    const val CLICK_WRONG_ANALOGY = "0023"

    // 拍照提问
    const val SCHOOL_MESSAGE_CLICK_INTERACTIVE = "0024"
    const val SCHOOL_MESSAGE_MSG_ADD_VOICE = "0025"
    const val SCHOOL_MESSAGE_MSG_ADD_TAKE_PHOTO = "0026"
    const val SCHOOL_MESSAGE_MSG_ADD_FROM_GALLERY = "0027"

    // 易起
    const val YIQI_EXAM_ENTER = "0028"
    /**
     * Exit codes in this group come from a later range than their entry codes: YIQI_EXAM_ENTER is
     * 0028 while its exit is 0086, and JOIN/EXIT_MUTUAL_CORRECT are 0029 and 0087.
     */
    const val YIQI_EXAM_EXIT = "0086"
    const val JOIN_MUTUAL_CORRECT = "0029"
    const val EXIT_MUTUAL_CORRECT = "0087"
    const val STUDENT_CORRECT = "0030"
    const val MICRO_COURSE_DOWNLOAD = "0031"
    const val RESOURCE_DOWNLOAD = "0032"
    const val YIQI_EXAM_EXPORT = "0033"

    // 探究
    const val EXPLORE_STUDY_ENTER = "0034"
    /**
     * EXIT_WRONG_BOOK belongs with CLICK_JOIN_WRONG_BOOK (0010) above, even though it sits in this
     * group and has the value 0071.
     */
    const val EXIT_WRONG_BOOK = "0071"
    const val EXPLORE_STUDY_EXIT = "0088"
    const val EXPORT_WRONG_BOOK = "0035"
    const val YQ_WORD_BREAK = "0036"
    const val YQ_PHONETIC_TRANSCRIPTION_PLAN = "0037"
    const val YQ_WALKMAN = "0038"

    //消息
    const val SCHOOL_MESSAGE_ENTER = "0004"
    const val SCHOOL_MESSAGE_EXIT = "0039"

    //当堂练
    const val CLASS_PRACTICE_ENTER = "0081"
    const val CLASS_PRACTICE_EXIT = "0082"

    //在线考试
    const val ONLINE_TEST_EVALUATION_ENTER = "0077"
    const val ONLINE_TEST_EVALUATION_EXIT = "0078"
    const val GALLERY_ENTER = "0079"
    const val GALLERY_EXIT = "0080"

    //课堂笔记与点评
    const val CLASS_NOTE_OPEN_DETAIL = "0076"

    //腾讯课堂
    const val TENCENT_COURSE_ENTER = "0083"
    const val TENCENT_COURSE_PLAYBACK = "0084"
    const val TENCENT_COURSE_EXIT = "0085"

    //微课
    const val MICRO_COURSE_OPEN_DETAIL = "0072"
    const val MICRO_COURSE_COLLECT = "0073"

    //资源
    const val RESOURCE_OPEN_DETAIL = "0074"
    const val RESOURCE_COLLECT = "0075"

    //云卷
    const val CLOUD_EXAM_JOIN = "0067"
    const val CLOUD_EXAM_REPORT = "0068"
    const val CLOUD_EXAM_LEARNING_FIELD = "0069"
    const val CLOUD_EXAM_EXIT = "0070"

    //个人作业
    const val HOMEWORK_REPORT = "0064"
    const val HOMEWORK_LEARNING_FIELD = "0065"
    const val HOMEWORK_LOOK_ANALOGY = "0066"

    //教辅
    const val EBOOK_ENTER = "0057"
    const val EBOOK_DOWNLOAD_BOOK = "0058"
    const val EBOOK_UPDATE_BOOK = "0059"
    const val EBOOK_OPEN_BOOK = "0060"
    const val EBOOK_CLICK_H5_SPEAK_AREA = "0061"
    const val EBOOK_CLICK_H5_SINGLE_PAGE = "0062"
    const val EBOOK_EXIT = "0063"

    const val MORE_PAGE = "0122"
    const val MORE_APPSTORE = "0123"
    const val MORE_NETSCHOOL = "0124"
    const val MORE_INTERESTVIDEO = "0125"
    const val MORE_BAIKE = "0127"

    const val DICTIONARY_ENTER = "0128"
    const val DICTIONARY_BOOK_CHOOSE = "0131"
    const val DICTIONARY_WORD_LIST = "0132"
    const val DICTIONARY_WORD_LISTENER = "0133"
    const val DICTIONARY_START_LISTENER = "0134"

    // 作答辅助
    const val ANSWER_GET_RESOURCE = "0126"
    const val ANSWER_QUICK = "0040"
    const val ANSWER_CHOICE = "0041"
    const val ANSWER_JUDGE = "0042"
    const val ANSWER_FILL_BLANK = "0043"
    const val ANSWER_SUBJECT = "0044"
    const val ANSWER_VOTE = "0045"
    const val ANSWER_DISCUSS = "0046"
    const val ANSWER_LIMIT_TIME_PRACTICE = "0047"
    const val ANSWER_PHOTO_UPLOAD = "0048"
    const val ANSWER_MIXTURE = "0089"

    /**
     * TYPE_SUBJECT and TYPE_PHOTO_UPLOAD below hold the same string "photo_upload", so a value
     * matched against these words cannot tell the two apart.
     */
    const val TYPE_QUICK = "quick"
    const val TYPE_CHOICE = "choice"
    const val TYPE_JUDGE = "judge"
    const val TYPE_FILL_BLANK = "blank"
    const val TYPE_SUBJECT = "photo_upload"
    const val TYPE_VOTE = "vote"
    const val TYPE_DISCUSS = "discuss"
    const val TYPE_LIMIT_TIME_PRACTICE = "limit_time_practice"
    const val TYPE_PHOTO_UPLOAD = "photo_upload"
    const val TYPE_MIXTURE = "mixture"

    /**
     * The login codes are not adjacent: LOGIN_BY_PSD is 0001 and LOGIN_BY_CODE is 0090.
     */
    const val LOGIN_BY_CODE = "0090"

    const val MAIN_SCREEN_WEEKLY_STUDY_DETAIL = "0093"

    const val LOGOUT = "0091" // 登出
    const val REGISTER_SUCCESS = "0092" // 注册成功


    /**
     * Operation words are compared as exact strings, and only OPERATION_HOMEWORK uses mixed case
     * ("homeWork").
     */
    const val OPERATION_CHAT = "chat" // 随堂对话
    const val OPERATION_CLAZZ = "clazz" // 班级空间
    const val OPERATION_EBOOK = "ebook"//电子书
    const val OPERATION_HOMEWORK = "homeWork" // 作业
    const val OPERATION_INQUIRY = "inquiry" // 拍照提问
    const val OPERATION_MICRO = "micro" // 微课
    const val OPERATION_NOTE = "note" // 随堂笔记
    const val OPERATION_PAPER = "paper" // 考试
    const val OPERATION_RESOURCE = "resource"// 资源
    const val OPERATION_TEA = "tea" //易起[教师]
    const val OPERATION_STU = "stu" //易起[学生]
    const val OPERATION_WHITEBOARD = "whiteboard" // 白板

    /**
     * The number in each subject constant's name is not its code: CHINESE_005 is "0096", MATH_013
     * is "0105" and ENGLISH_021 is "0114". Each subject block starts with a page/page-exit pair
     * and continues in consecutive codes.
     */
    const val CHINESE_PAGE = "0094"//语文积分统计
    const val CHINESE_PAGE_EXIT = "0095"//语文积分统计
    const val CHINESE_005 = "0096"//语文积分热点易记法
    const val CHINESE_006 = "0097"//语文积分识字写字历年真题
    const val CHINESE_007 = "0098"//语文积分阅读基础训练
    const val CHINESE_008 = "0099"//语文积分语言表达攻略
    const val CHINESE_009 = "0100"//语文积分热门满分作文
    const val CHINESE_010 = "0101"//语文积分文学常识速记
    const val CHINESE_011 = "0102"//语文积分口算速算

    const val MATH_PAGE = "0103"//数学积分统计
    const val MATH_PAGE_EXIT = "0104"//数学积分统计
    const val MATH_013 = "0105"//数学积分口算速算
    const val MATH_014 = "0106"//数学积分文字应用题解题策略
    const val MATH_015 = "0107"//数学积分要素结构化法
    const val MATH_016 = "0108"//数学积分方法迁移解法
    const val MATH_017 = "0109"//数学积分标准化作答
    const val MATH_018 = "0110"//数学积分几何图形解题模型
    const val MATH_019 = "0111"//数学积分科学记数法

    const val ENGLISH_PAGE = "0112"//英语积分统计
    const val ENGLISH_PAGE_EXIT = "0113"//英语积分统计
    const val ENGLISH_021 = "0114"//英语积分语音语调能力提升
    const val ENGLISH_022 = "0115"//英语积分听说速记
    const val ENGLISH_023 = "0116"//英语积分近义词巧记
    const val ENGLISH_024 = "0117"//英语积分热词记忆秘笈
    const val ENGLISH_025 = "0118"//英语积分常考语法提炼
    const val ENGLISH_026 = "0119"//英语积分中考阅读
    const val ENGLISH_027 = "0120"//英语积分热点易记法
    const val ENGLISH_028 = "0121"//英语积分阅读基础训练

    /**
     * DICTIONARY_EXIT (0129) is separated from the other dictionary codes, which run 0128 and 0131
     * to 0134.
     */
    const val DICTIONARY_EXIT = "0129"//退出字典
    /**
     * The teacher e-book codes run 0168 to 0176 consecutively, separate from the 0057 to 0063
     * e-book codes above.
     */
    const val EBOOK_TEACHER_DOWNLOAD_BOOK = "0168"
    const val EBOOK_TEACHER_DOWNLOAD_RESOURCE = "0169"
    const val EBOOK_TEACHER_UPDATE_BOOK = "0170"
    const val EBOOK_TEACHER_UPDATE_RESOURCE = "0171"
    const val EBOOK_TEACHER_OPEN_BOOK = "0172"
    const val EBOOK_TEACHER_CLICK_H5_OPEN_RESOURCE = "0173"
    const val EBOOK_TEACHER_CLICK_H5_SPEAK_AREA = "0174"
    const val EBOOK_TEACHER_CLICK_H5_SINGLE_PAGE = "0175"
    const val EBOOK_TEACHER_CLICK_H5_ADD_RESOURCE = "0176"

}
