/*
 * Holds the proxy policy parsed from the server response. The policy says whether to use the
 * proxy, gives DNS server strings for TCP and UDP with a signature over them, and carries
 * extension data: domain-to-IP mappings and KCP IPs. parseRawData deserializes the raw JSON with
 * Gson and checks the signature. If the check fails, the DNS strings are replaced with empty ones,
 * but use_proxy and extensions are kept. Error code 0 marks a parsed policy and 2002 a parse
 * failure; ProxyPolicyDataParser fills in the business code and message for non-success results.
 */
package com.sybelio.network.proxy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Locale;

public class ProxyPolicyApiResponseData extends ApiResponseData {

    public static class ProxyPolicyDns {

        @SerializedName("dnstcp")
        public String dnstcp;
        @SerializedName("dnsudp")
        public String dnsudp;

        @Override
        public String toString() {
            return "ProxyPolicyDns{" +
                    "dnstcp='" + dnstcp + '\'' +
                    ", dnsudp='" + dnsudp + '\'' +
                    '}';
        }
    }

    public static class ProxyPolicyExtensions {

        @SerializedName("domain_ips")
        public LinkedHashMap<String, String> domain_ips = new LinkedHashMap<>();
        @SerializedName("kcp_ips")
        public String kcp_ips = "";

        @Override
        public String toString() {
            return "ProxyPolicyExtensions{" +
                    "domain_ips=" + domain_ips +
                    '}';
        }
    }

    public static class ProxyPolicy {

        @SerializedName("use_proxy")
        public boolean use_proxy;
        @SerializedName("sig")
        public String sig;
        @SerializedName("settings")
        public ProxyPolicyDns settings;
        @SerializedName("extensions")
        public ProxyPolicyExtensions extensions;


        @Override
        public String toString() {
            return "ProxyPolicy{" +
                    "use_proxy=" + use_proxy +
                    ", sig='" + sig + '\'' +
                    ", settings=" + settings +
                    ", extensions=" + extensions +
                    '}';
        }

        /** 验证sig
         * @return false在sig不存在时也是false
         */
        public boolean validateSig() {
            // A response without sig or without settings fails the check, so parseRawData ends up
            // giving it empty DNS strings.
            if (TextUtils.isEmpty(sig) || settings == null) {
                return false;
            }
            // The signed text is "dnstcp=<tcp>&dnsudp=<udp>" followed directly by a fixed suffix,
            // then MD5-hashed. sig must equal that hash exactly, letter case included. A null DNS
            // field is formatted as the text "null".
            String strForSig = String.format(Locale.getDefault(),
                    "dnstcp=%s&dnsudp=%s%s",
                    settings.dnstcp, settings.dnsudp, "<SIG_SALT>");
            strForSig = Utils.md5(strForSig);

            return sig.equals(strForSig);
        }
    }

    public ProxyPolicy mProxyPolicy;


    private String mErrorMsg = "";
    /**
     * -1 means no business error code has been recorded.
     */
    private int mBusinessErrorCode = -1;
    /**
     * Returns null when Utils.isStrValid rejects the raw string; otherwise it always returns an
     * object whose error code tells success (0) from failure (2002).
     */
    public static ProxyPolicyApiResponseData parseRawData(String rawData) {
        if(!Utils.isStrValid(rawData)){
            return null;
        }

        ProxyPolicyApiResponseData proxyPolicyResponseData = new ProxyPolicyApiResponseData();
        try {
            Gson gson = GsonUtils.getGsson();
            ProxyPolicy proxyPolicy = gson.fromJson(rawData, ProxyPolicy.class);

            // If Gson yields null (for example, for a JSON null), the call throws here and is
            // reported as error code 2002.
            if (!proxyPolicy.validateSig()) {
                //签名无效时清空dns配置
                proxyPolicy.settings = new ProxyPolicyDns();
                proxyPolicy.settings.dnstcp = "";
                proxyPolicy.settings.dnsudp = "";
            }
            proxyPolicyResponseData.mProxyPolicy = proxyPolicy;
            proxyPolicyResponseData.setErrorCode(0);
        } catch (Exception e) {
            e.printStackTrace();
            proxyPolicyResponseData.setErrorCode(2002);
        }

        return proxyPolicyResponseData;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    public int getBusinessErrorCode() {
        return mBusinessErrorCode;
    }

    public void setBusinessErrorCode(int mBusinessErrorCode) {
        this.mBusinessErrorCode = mBusinessErrorCode;
    }
}
