/*
 * Data holder for the reply to an image upload request, filled through Gson: a host string plus a
 * nested Signature carrying the form fields that go with the upload, such as key, policy,
 * signature and callback URL. The getters and setters only store and return what was parsed.
 */
package com.drabelia.c30Online.main.web;

import com.google.gson.annotations.SerializedName;

/**
 * 上传图片返回信息
 */

public class UploadInfo {
    private String host;
    private Signature signature;
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Signature getSignature() {
        return signature;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    /**
     * Inner, non-static class holding the signing fields; its own signature field is a plain
     * string, separate from the outer field of the same name, which has type Signature.
     */
    public class Signature {
        private String ossAccessKeyId;
        private String strategy;
        private String signature;
        /**
         * Capitalised field name; under Gson's default field naming it matches a JSON key spelled
         * the same way, unlike ossAccessKeyId above.
         */
        private String AccessKeyId;
        /**
         * The JSON key contains hyphens, which cannot appear in a Java identifier, so the
         * annotation maps that key onto xObsAcl.
         */
        @SerializedName("x-obs-acl")
        private String xObsAcl;
        private String callbackUrl;
        private String key;
        private String policy;

        public String getOssAccessKeyId() {
            return ossAccessKeyId;
        }

        public void setOssAccessKeyId(String ossAccessKeyId) {
            this.ossAccessKeyId = ossAccessKeyId;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getxObsAcl() {
            return xObsAcl;
        }

        public void setxObsAcl(String xObsAcl) {
            this.xObsAcl = xObsAcl;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }
    }
}
