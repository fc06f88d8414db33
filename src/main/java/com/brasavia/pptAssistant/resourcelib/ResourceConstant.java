/*
 * Holds shared keys and codes for the resource screens: markers for where a screen was opened
 * from, keys for Intent extras about resources, keywords and study-situation data, a shared cache
 * key, and int codes for local versus cloud sources.
 */
package com.brasavia.pptAssistant.resourcelib;

public class ResourceConstant {

    //从电脑连接过来的
    public static final String FROM_CONNECT = "FROM_CONNECT";
    //从首页打开的
    public static final String FROM_MICRO = "FROM_MICRO";
    //从教学辅助打开的
    public static final String FROM_TEACH = "FROM_TEACH";
    //从作业打开的
    public static final String FROM_HOME_WORK = "FROM_HOME_WORK";


    /**
     * 统一及微课库启动判断
     */
    public static final String KEY_IS_UNIFIED = "KEY_IS_UNIFIED";
    /**
     * Paired with KEY_IS_UNIFIED under the comment above, to tell a micro-lesson launch apart from
     * a unified one.
     */
    public static final String KEY_IS_MICRO = "KEY_IS_MICRO";


    public static final String KEY_RESOURCE_ID = "KEY_RESOURCE_ID";
    public static final String KEY_RESOURCE_NAME = "KEY_RESOURCE_NAME";

    /**
     * The value stored under this key is one of the FROM_ markers, as
     * ConnectResourceActivity.start does with FROM_CONNECT.
     */
    public static final String KEY_TYPE_ACTIVITY = "activityType";
    public static final String KEY_TYPE_FRAGMENT = "fragmentType";

    public static final String KEY_KEYWORD = "KEY_KEYWORD";

    public static final String KEY_STUDY_SITUATION_SHARE_ID = "KEY_STUDY_SITUATION_SHARE_ID";
    public static final String KEY_STUDY_SITUATION_BATCH_ID = "KEY_STUDY_SITUATION_BATCH_ID";
    public static final String KEY_STUDY_SITUATION_ID = "KEY_STUDY_SITUATION_ID";
    public static final String KEY_STUDY_SITUATION_TYPE = "KEY_STUDY_SITUATION_TYPE";
    public static final String KEY_STUDY_SITUATION_INDICATOR_COLOR = "KEY_STUDY_SITUATION_INDICATOR_COLOR";

    /**
     * 共用缓存的key
     */
    public static final String KEY_COMMON_CACHE = "KEY_COMMON_CACHE";
    /**
     * 班级学校课本
     */
    public static final String COMMON_CATCH_SCHOOL_TEXTBOOK = "113";

    /**
     * These two codes must stay distinct, since a single int field chooses between local and
     * cloud.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_CLOUD = 2;

    public static final String KEY_TYPE_SWITCH_LOCAL = "SWITCH_LOCAL";
}
