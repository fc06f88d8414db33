/*
 * Keeps one process-wide OSS client that signs requests with STS credentials fetched from the
 * general AssistTeacher signature endpoint. build saves the OssEntity and creates the client on
 * that entity's endpoint. Its credential provider makes a blocking HTTP call each time the SDK
 * asks for credentials. Client and entity are static, so the most recent build is shared by all
 * callers, and getClient is null until build is called.
 */
package com.drabelia.c30Online.screen.upload.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.drabelia.c30Online.screen.ScreenAPI;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.drabelia.mkbase.utils.ActivityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSWrapper {
    /**
     * volatile ensures the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static OSSWrapper sOSSWrapper;
    private static OSSClient mClient;

    private static OssEntity mEntity;

    public static OSSWrapper getInstance() {
        if (sOSSWrapper == null) {
            synchronized (OSSWrapper.class) {
                if (sOSSWrapper == null) {
                    sOSSWrapper = new OSSWrapper();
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
                // Kept outside the try block so finally can release both resources whatever
                // happens.
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    String url = ScreenAPI.INSTANCE.getMqttUrl() + "/newmobileapi/AssistTeacher/getSTSAssumeSignature";
                    URL stsUrl = new URL(url);
                    conn = (HttpURLConnection) stsUrl.openConnection();
                    input = conn.getInputStream();
                    String jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    Gson gson = new Gson();
                    OssEntity ossEntity = gson.fromJson(jsonText, OssEntity.class);
                    // DateTimeFormatUtil.getDateToDate reads the expiration with pattern
                    // yyyy-MM-dd HH:mm:ss; its result is stored back as a string and parsed as a
                    // long for the token.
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

        // The top activity at build time becomes the client's context.
        mClient = new OSSClient(ActivityUtils.getTopActivity(), mEntity.getEndPoint(), credentialProvider);
    }

    public OSSClient getClient() {
        return mClient;
    }

    /**
     * Replaces the static client for all callers.
     */
    public void setClient(OSSClient mClient) {
        OSSWrapper.mClient = mClient;
    }
    public OssEntity getEntity() {
        return mEntity;
    }
}
