/*
 * Builds and shares one OSS client whose temporary credentials are requested per user from an
 * assignment signature endpoint. The singleton is obtained first, then build receives an entity
 * whose endpoint configures the client; getClient and getEntity return what the last build stored.
 * Client and entity are static, so any build affects all holders of the instance, and getClient is
 * null before the first build. Each time the client needs credentials, the provider downloads
 * JSON, maps it onto an OssEntity with Gson and converts it into a federation token.
 */
package com.seltavex.compentservice.upload.oss;

import com.drabelia.c30Online.screen.upload.oss.OssEntity;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSIcveWrapper {

    /**
     * volatile is what makes the unlocked first check in getInstance see a completely built
     * object.
     */
    private static volatile OSSIcveWrapper sOSSWrapper = null;
    private static OSSClient   mClient;
    private static OssEntity mEntity;
    /**
     * The lock is taken only while the instance is still missing, and the inner check keeps
     * concurrent first calls from creating two.
     */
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

    // 创建OSSClient，临时凭证从服务端获取
    public void build(final OssEntity entity) {
        // The passed entity contributes only the endpoint; the credentials are fetched separately
        // by the provider.
        this.mEntity = entity;
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    // Constant.getUserId() is read on every fetch, not at build time, so a later
                    // change of user id shows up in the next signature request.
                    URL stsUrl   = new URL("https://web.learning-portal.example/assignment/getSignature?token=" + Constant.getUserId());
                    conn = (HttpURLConnection)stsUrl.openConnection();
                    input = conn.getInputStream();
                    String jsonText   = IOUtils.readStreamAsString(input, "utf-8");
                    Gson gson         = new Gson();
                    // Shadows the build parameter; this object carries the server's key id,
                    // secret, security token and expiration.
                    OssEntity entity = gson.fromJson(jsonText, OssEntity.class);
                    // 将过期时间转换为时间戳
                    entity.setExpiration(String.valueOf(DateTimeFormatUtil.getDateToDate(entity.getExpiration(), "yyyy-MM-dd HH:mm:ss")));
                    // A non-numeric expiration after conversion makes parseLong throw, which is
                    // caught below and ends in a null return.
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
                // Any failure in fetching or converting ends here, and the client is given no
                // token.
                return null;
            }
        };

        // The endpoint must be present on the entity passed in; the provider is kept by the client
        // and called later.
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
