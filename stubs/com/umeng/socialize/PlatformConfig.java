// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig), written from this project's callers.
// Plain stand-in: keeps the app ids and keys of the share platforms, per platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static synchronized void setWeixin(String appId, String appSecret) {
        CONFIGS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        CONFIGS.put("QQ", new String[]{appId, appKey});
    }
}
