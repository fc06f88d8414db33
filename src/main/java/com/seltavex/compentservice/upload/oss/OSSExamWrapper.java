/*
 * Keeps one shared OSS client whose temporary credentials come from an exam-specific signature
 * endpoint. Callers get the singleton and call build with an entity that supplies the endpoint.
 * After that they read the client or the entity back. Both sit in static fields, so each build
 * replaces them for every caller, and getClient returns null until build has run. The credential
 * provider made here fetches JSON from the server, parses it with Gson and turns it into a
 * federation token whenever the client asks for credentials.
 */
package com.seltavex.compentservice.upload.oss;

import com.drabelia.c30Online.screen.upload.oss.OssEntity;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *
 * Description :  阿里OSSClient包装类
 *
 */
public class OSSExamWrapper {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private static volatile OSSExamWrapper sOSSWrapper = null;
    private static OSSClient   mClient;
    private static OssEntity    mEntity;

    /**
     * The first check skips the lock once the instance exists, and the second check, inside the
     * lock, stops two early callers from each creating one.
     */
    public static OSSExamWrapper getInstance() {
        if (sOSSWrapper == null) {
            synchronized (OSSExamWrapper.class) {
                if (sOSSWrapper == null) {
                    sOSSWrapper = new OSSExamWrapper();
                }
            }
        }
        return sOSSWrapper;
    }

    // 创建OSSClient，临时凭证从服务端获取
    public void build(final OssEntity entity) {
        // Only this entity's endpoint is used below; the token fields come from the server
        // response instead.
        this.mEntity = entity;
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    URL stsUrl   = new URL("https://mobile.learning-portal.example/newmobileapi/AssistTeacher/getExamSTSAssumeSignature");
                    conn = (HttpURLConnection)stsUrl.openConnection();
                    input = conn.getInputStream();
                    String jsonText   = IOUtils.readStreamAsString(input, "utf-8");
                    Gson  gson        = new Gson();
                    // This local shadows the build parameter and holds the freshly fetched
                    // credentials, not the entity passed to build.
                    OssEntity entity = gson.fromJson(jsonText, OssEntity.class);
                    // 将过期时间转换为时间戳
                    entity.setExpiration(String.valueOf(DateTimeFormatUtil.getDateToDate(entity.getExpiration(), "yyyy-MM-dd HH:mm:ss")));
                    // Long.parseLong needs the converted expiration to be numeric; otherwise the
                    // exception lands in the catch and the method returns null.
                    return new OSSFederationToken(entity.getAccessKeyId(), entity.getAccessKeySecret(), entity.getSecurityToken(), Long.parseLong(entity.getExpiration()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("getFederationToken: ", e.toString());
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
                // Reached only when the request, the parsing or the conversion threw, so the
                // client receives no token for this attempt.
                return null;
            }
        };

        // Needs mEntity and its endpoint to be non-null; the provider is only stored here and runs
        // later, when the client requests credentials.
        mClient = new OSSClient(BaseApplication.getInstance(), mEntity.getEndPoint(), credentialProvider);
    }

    public OSSClient getClient() {
        return mClient;
    }

    public void setClient(OSSClient client) {
        mClient = client;
    }

    public OssEntity getEntity() {
        return mEntity;
    }
}
