// Stand-in for Aliyun mobile push's Huawei channel (com.alibaba.sdk.android.push.huawei), written
// from this project's callers. Plain stand-in: there is no Huawei push here; the channel counts as
// registered only on Huawei/Honor devices, and every message still arrives through CloudPushService.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public class HuaWeiRegister {

    public static boolean register(Application application) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        boolean ok = application != null && (maker.contains("huawei") || maker.contains("honor"));
        Log.i("HuaWeiRegister", "Huawei channel " + (ok ? "registered" : "not used on " + Build.MANUFACTURER));
        return ok;
    }
}
