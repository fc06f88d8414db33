/*
 * Holds one process-wide OSS client whose temporary credentials come from the Icve signature
 * endpoint. build records the OssEntity, then creates the client on its endpoint with a provider
 * that requests a signature for the current user each time the SDK needs credentials. Client and
 * entity are static, so all callers share the last build, and getClient returns null before any
 * build.
 */
package com.drabelia.c30Online.screen.upload.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.ScreenAPI;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.drabelia.mkbase.utils.ActivityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class OSSIcveWrapper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static OSSIcveWrapper sOSSWrapper;
    private static OSSClient mClient;

    private static OssEntity mEntity;

    public static OSSIcveWrapper getInstance() {
        if (sOSSWrapper == null) {
            synchronized (OSSIcveWrapper.class) {
                if (sOSSWrapper == null) {
                    sOSSWrapper = new OSSIcveWrapper();
                }
            }
        }
        return sOSSWrapper;
    }

    public void build(OssEntity entity) {
        mEntity = entity;

        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

            @Override
            public OSSFederationToken getFederationToken() {
                // Declared before try so the finally block can close the stream and disconnect
                // even after an exception.
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    // The user id from Constant is appended as the token query parameter, tying
                    // each signature request to the current user.
                    String url = ScreenAPI.INSTANCE.getIcveUrl() + "/assignment/getSignature?token=" + Constant.getUserId();
                    URL stsUrl = new URL(url);
                    conn = (HttpURLConnection) stsUrl.openConnection();
                    input = conn.getInputStream();
                    String jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    Gson gson = new Gson();
                    OssEntity ossEntity = gson.fromJson(jsonText, OssEntity.class);
                    // The expiration string, in the form yyyy-MM-dd HH:mm:ss, is converted by
                    // DateTimeFormatUtil.getDateToDate and re-stringified, then parsed as a long
                    // for the token.
                    ossEntity.setExpiration(String.valueOf(DateTimeFormatUtil.getDateToDate(ossEntity.getExpiration(), "yyyy-MM-dd HH:mm:ss")));
                    return new OSSFederationToken(ossEntity.getAccessKeyId(),ossEntity.getAccessKeySecret(),ossEntity.getSecurityToken(),
                            Long.parseLong(ossEntity.getExpiration()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("getFederationToken: ", e.toString());
                    return null;

                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        };

        // requireNonNull makes build throw NullPointerException at once when no activity is on
        // top.
        mClient = new OSSClient(Objects.requireNonNull(ActivityUtils.getTopActivity()), mEntity.getEndPoint(), credentialProvider);
    }

    public OSSClient getClient() {
        return mClient;
    }

    /**
     * Swaps the static client, affecting every holder of this wrapper.
     */
    public void setClient(OSSClient mClient) {
        OSSIcveWrapper.mClient = mClient;
    }
    public OssEntity getEntity() {
        return mEntity;
    }
}
