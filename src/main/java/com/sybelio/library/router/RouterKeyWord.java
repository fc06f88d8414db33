/*
 * Query parameter names that Postcard.setRouteMeta handles specially instead of copying them as
 * plain strings into the bundle.
 */
package com.sybelio.library.router;

public interface RouterKeyWord {

    public static final String CLOSE_PAGE = "close_page";

    /**
     * 指定路由的activity 名称
     */
    public static final String TARGET_ACTIVITY_NAME = "target_activity_name";

    /**
     * 路由到的跳转页面 是否是插件的activity
     */
    public static final String IS_PLUGIN = "is_plugin";

}
