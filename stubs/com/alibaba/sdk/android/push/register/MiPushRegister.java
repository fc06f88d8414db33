// Stand-in for Aliyun mobile push's Xiaomi channel (com.alibaba.sdk.android.push.register), written
// from this project's callers. Plain stand-in: there is no Xiaomi push here; the channel counts as
// registered only on Xiaomi devices with an app id and key, and every message still arrives through
// CloudPushService.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class MiPushRegister {

    public static boolean register(Context context, String appId, String appKey) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        boolean ok = context != null && maker.contains("xiaomi") && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        Log.i("MiPushRegister", "Xiaomi channel " + (ok ? "registered" : "not used"));
        return ok;
    }
}
