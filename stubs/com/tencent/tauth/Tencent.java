// Stand-in for the QQ open SDK (com.tencent.tauth), written from this project's callers.
// Plain stand-in: shares through the installed QQ app with the system share intent (ACTION_SEND
// of title, summary and link, aimed at QQ's share screen; for Qzone the first image URL is added).
// onComplete reports what was handed to QQ once its screen opened; without QQ (or without a
// title or link) the listener gets onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_SHARE_ACTIVITY = "com.tencent.mobileqq.activity.JumpActivity";

    private final String mAppId;
    private Context mContext;

    private Tencent(String appId, Context context) {
        mAppId = appId;
        mContext = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        if (TextUtils.isEmpty(appId) || context == null) return null;
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, false);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, true);
    }

    private void share(Activity activity, Bundle params, IUiListener listener, boolean qzone) {
        String title = params.getString("title", "");
        String summary = params.getString("summary", "");
        String url = params.getString("targetUrl", "");
        String image;
        if (qzone) {
            ArrayList<String> images = params.getStringArrayList("imageUrl");
            image = images == null || images.isEmpty() ? null : images.get(0);
        } else {
            image = params.getString("imageUrl");
        }
        // The QQ SDK sends a share card built from these keys and shows the image for a QQ share
        // too; this stub sends plain text through ACTION_SEND, so a QQ share drops imageUrl.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(url)) {
            if (listener != null) listener.onError(new UiError(-5, "nothing to share", "title and targetUrl are empty"));
            return;
        }
        if (!installed(mContext != null ? mContext : activity)) {
            if (listener != null) listener.onError(new UiError(-6, "QQ is not installed", QQ_PACKAGE));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, summary, url, qzone ? image : null}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append('\n');
                text.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setComponent(new ComponentName(QQ_PACKAGE, QQ_SHARE_ACTIVITY));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            if (listener != null) listener.onError(new UiError(-6, "QQ share screen unavailable", e.getMessage()));
            return;
        }
        // The QQ SDK reports the share outcome later, through the Activity's onActivityResult
        // passed to Tencent.onActivityResultData. This stub calls onComplete as soon as QQ's
        // screen opens, whether or not the user finishes the share.
        if (listener != null) {
            try {
                JSONObject done = new JSONObject();
                done.put("ret", 0);
                done.put("appid", mAppId);
                done.put("target", qzone ? "qzone" : "qq");
                done.put("text", text.toString());
                listener.onComplete(done);
            } catch (JSONException e) {
                listener.onComplete(text.toString());
            }
        }
    }

    private static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Lets go of the app context held by this instance. */
    public void releaseResource() {
        mContext = null;
    }
}
