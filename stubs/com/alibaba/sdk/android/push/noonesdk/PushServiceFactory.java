// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), written from this project's callers.
// Plain stand-in: creates the app's one CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = CloudPushService.create();

    public static void init(Context context) {
        CloudPushService.init(SERVICE, context);
    }

    /** The app's service; it can register only after init. */
    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
