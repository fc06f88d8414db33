/*
 * Holds only string constants for routing: fully qualified activity class names for separate
 * modules, and short path tokens, each tagged with a Chinese label. Nothing in this class reads
 * them. The compiler does not check class names written as strings, so a renamed or moved activity
 * fails only when its string is used at run time.
 */
package com.sybelio.library.homework.rotuer;

public class BaseWebRouteConfig {
    public static final String PAPER_CALCRECOGINTION_MODULE_ACTIVITY_NAME = "com.sybelio.library.papercalculaterecognition.activity.PaperRouterActivity";

    public static final String POINT_READ_LUNCHER_MODULE_ACTIVITY_NAME = "com.A17zuoye.mobile.homework.pointreadmodel.pointread.activity.DispatchActivity";

    public static final String DUBING_LUNCHER_MODULE_ACTIVITY_NAME = "com.sybelio.dub.activity.DubingRouterActivity";

    /**
     * Path tokens are single lowercase words with no slashes or scheme, and they are kept apart
     * from the activity class names above and below.
     */
    public static final String TAKE_PHOTO_PATH = "takephoto";// 拍照
    public static final String ORAL_COMMUNICATION_PATH = "oralcomm";// 口语

    public static final String PAPER_CALCRECOGNITION_PATH = "papercalc";// 口算拍题
    public static final String SHARE_INFO_PATH = "shareinfo";// 分享
    public static final String AI_LESSON_PATH = "ailesson";// 直播
    public static final String PHOTO_BROWSER_PATH = "photobrowser";// 图片浏览
    public static final String YQ_WEB_PATH = "yqweb";// h5容器

    public static final String DUBING_PATH = "dubing";// 趣配音
    public static final String HOMEWORK_SETTING = "homeworksetting";// 通用-设置

    public static final String ORAL_ACTIVITY_NAME = "com.sybelio.library.oralcommunication.ui.OralWelcomeActivity";
    public static final String AI_LESSON_ACTIVITY_NAME = "com.sybelio.library.ailesson.AILessonActivity";
}
