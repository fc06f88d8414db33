/*
 * Singleton that starts the local network proxy and keeps its policy current. initProxy runs once:
 * it picks test or production from the app server type, registers for activity callbacks,
 * activates the proxy from the policy cached in shared preferences, and posts the first policy
 * fetch. The Handler then refetches the policy hourly, storing use_proxy, DNS, domain and KCP
 * settings under separate test or production keys, and polls the proxy error log every 30 seconds.
 * Fetched values take effect only when activateNetConnManLocalProxy next reads them, such as on an
 * activity resume.
 */
package com.sybelio.network.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sybelio.activity.ActivityManager;
import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.NetConnManHelper;
import com.sybelio.network.NetConnSwitchManager;
import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

public class ProxyPolicyManager implements ActivityManager.Callback {
    private static ProxyPolicyManager instance;
    /**
     * Set at the end of initProxy, so later calls return at once.
     */
    private boolean mInit;
    /**
     * The environment whose preference keys are currently used; it is compared with isTestEnv on
     * every activation to detect a switch.
     */
    private boolean mIsTestEnv;

    private static final int MESSAGE_UPDATE_PROXY_POLICY = 0x01;
    private static final int MESSAGE_GET_PROXY_ERROR = MESSAGE_UPDATE_PROXY_POLICY + 1;

    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour between policy fetches.
     */
    private static final long DELAY_MILLIS_UPDATE_PROXY_POLICY = 60L * 60 * 1000L;

    private Handler mHandler;

    private ProxyPolicyManager() {
        mInit = false;
        mIsTestEnv = false;

        // The no-argument Handler binds to the Looper of the thread that creates it, so the first
        // getInstance call must come from a thread with a Looper, and all messages below run on
        // that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage (Message msg){
                if (msg.what == MESSAGE_UPDATE_PROXY_POLICY) {
                    ResponseListener responseListener = new ResponseListener() {
                        @Override
                        public void onApiCompleted(NetworkResponse response) {
                            ProxyPolicyApiResponseData responseData = (ProxyPolicyApiResponseData)
                                    response.getApiResponseData();
                            // mProxyPolicy is null for business errors and parse failures, so
                            // nothing is stored and the previously cached policy stays in effect.
                            if (responseData != null && responseData instanceof ProxyPolicyApiResponseData) {
                                if (responseData.mProxyPolicy == null) {
                                    return;
                                }

                                ProxyPolicyApiResponseData.ProxyPolicy proxyPolicy =
                                        responseData.mProxyPolicy;
                                String domainConfig;
                                // With no extensions object, NetConnManHelper is passed null for
                                // both domain and KCP data and chooses the value stored.
                                if (proxyPolicy.extensions == null) {
                                    domainConfig = NetConnManHelper.getDomainConfig(null);
                                } else {
                                    domainConfig = NetConnManHelper.getDomainConfig(proxyPolicy.extensions.domain_ips);
                                }

                                String kcpIps;
                                if (proxyPolicy.extensions == null) {
                                    kcpIps = NetConnManHelper.getKcpIps(null);
                                } else {
                                    kcpIps = NetConnManHelper.getKcpIps(proxyPolicy.extensions.kcp_ips);
                                }

                                //测试环境与线上环境分开存储
                                if (mIsTestEnv) {
                                    SharedPreferencesManager.putBoolean(
                                            "shared_preferences_set",
                                            "is_use_proxy_server_test", proxyPolicy.use_proxy);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "dns_tcp_test", proxyPolicy.settings.dnstcp);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "dns_udp_test", proxyPolicy.settings.dnsudp);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "domain_ips_test", domainConfig);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "proxy_kcp_ips_test", kcpIps);
                                } else {
                                    SharedPreferencesManager.putBoolean(
                                            "shared_preferences_set",
                                            "is_use_proxy_server_prod", proxyPolicy.use_proxy);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "dns_tcp_prod", proxyPolicy.settings.dnstcp);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "dns_udp_prod", proxyPolicy.settings.dnsudp);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "domain_ips_prod", domainConfig);
                                    SharedPreferencesManager.putString(
                                            "shared_preferences_set",
                                            "proxy_kcp_ips_prod", kcpIps);
                                }
                            }
                        }

                        @Override
                        public void onApiError(NetworkError netError) {
                            //request failed
                        }
                    };

                    ProxyPolicyRequest<ProxyPolicyApiParameter, ProxyPolicyApiResponseData> proxyPolicyRequest
                            = new ProxyPolicyRequest<>(responseListener);
                    proxyPolicyRequest.request(new ProxyPolicyApiParameter(
                            AppBaseLayoutConfig.getProductId()));
                    // The next fetch is scheduled one hour after this one starts, whether or not
                    // the request succeeds. The error poll is removed before it is reposted, so
                    // repeated fetches do not start a second 30-second chain.
                    mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_PROXY_POLICY, DELAY_MILLIS_UPDATE_PROXY_POLICY);
                    mHandler.removeMessages(MESSAGE_GET_PROXY_ERROR);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_GET_PROXY_ERROR, 30 * 1000L);
                } else if (msg.what == MESSAGE_GET_PROXY_ERROR) {
                    String proxyLog = NetConnManHelper.proxyGetErrorLog();
                    if (!Utils.isStringEmpty(proxyLog)) {
                        LogHandlerManager.onProxyErrorRealTime(proxyLog);
                    }
                    // Each poll reposts itself, so error-log polling keeps running; clear() does
                    // not stop it.
                    mHandler.sendEmptyMessageDelayed(MESSAGE_GET_PROXY_ERROR, 30 * 1000L);
                }
            }
        };

    }

    public static synchronized ProxyPolicyManager getInstance() {
        if (instance == null) {
            instance = new ProxyPolicyManager();
        }

        return instance;
    }

    public void activateNetConnManLocalProxy() {
        boolean isReSet = false;
        // On a switch of environment, the pending hourly fetch is replaced by an immediate fetch
        // against the new environment's URLs, and isReSet makes the proxy restart rather than
        // activate.
        if (mIsTestEnv != isTestEnv()) {
            mIsTestEnv = isTestEnv();
            // 更新代理策略接口urls
            NetConnSwitchManager.getInstance().updateProxyConfig(mIsTestEnv);
            mHandler.removeMessages(MESSAGE_UPDATE_PROXY_POLICY);
            mHandler.sendEmptyMessage(MESSAGE_UPDATE_PROXY_POLICY);
            isReSet = true;
        }

        // new config
        NetConnManHelper.AppBuildConfig appBuildConfig = new NetConnManHelper.AppBuildConfig();
        appBuildConfig.APPLICATION_ID = "com.sybelio.framework";
        appBuildConfig.DEBUG = false;

        String dnstcp = "";
        String dnsudp = "";
        String domainIps = "";
        String proxyKcpIps = "";

        // A key that was never stored reads as null here.
        if (mIsTestEnv) {
            dnstcp = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "dns_tcp_test", null);
            dnsudp = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "dns_udp_test", null);
            domainIps = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "domain_ips_test", null);
            proxyKcpIps = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "proxy_kcp_ips_test", null);
        } else {
            dnstcp = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "dns_tcp_prod", null);
            dnsudp = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "dns_udp_prod", null);
            domainIps = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "domain_ips_prod", null);
            proxyKcpIps = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "proxy_kcp_ips_prod", null);
        }

        // Only DNS and domain values pass through NetConnManHelper; KCP_IPS is set from the stored
        // string as is and may be null.
        appBuildConfig.DNS_IPS = NetConnManHelper.getDnsConfig(dnstcp, dnsudp, null);
        appBuildConfig.KCP_IPS = proxyKcpIps;
        //Domain get from local, if is empty, use default
        if (domainIps == null || domainIps.equals("")) {
            domainIps = NetConnManHelper.getDomainConfig(null);
        } else {
            domainIps = domainIps.trim();
            if (!domainIps.endsWith("\n")) {
                domainIps += "\n";
            }
        }
        appBuildConfig.DOMAIN_IPS = domainIps;

        //uid
        appBuildConfig.UID = SharedPreferencesManager.getString(
                "shared_preferences_set",
                "login_user_id", "");

        //Activate proxy
        try {
            // Any Throwable from the proxy library, Errors included, is logged instead of
            // propagating to the caller.
            if (isReSet) {
                NetConnManHelper.restartProxy(appBuildConfig);
            } else {
                NetConnManHelper.activateProxy(appBuildConfig);
            }
        } catch (Throwable tr) {
            Log.e("ProxyPolicyManager", "activateNetConnManLocalProxy " + tr.getMessage(), tr);
        }
    }

    /**
     * Because mIsTestEnv is set before activateNetConnManLocalProxy runs, the first activation
     * sees no environment change and calls activateProxy, not restartProxy.
     */
    public void initProxy() {
        if (mInit) {
            return;
        }

        mIsTestEnv = isTestEnv();
        // 更新代理策略接口urls
        NetConnSwitchManager.getInstance().updateProxyConfig(mIsTestEnv);
        // Registered before the first activation, so every later activity resume re-applies the
        // cached policy.
        ActivityManager.getInstance().registerCallback(this);
        activateNetConnManLocalProxy();
        mHandler.sendEmptyMessage(MESSAGE_UPDATE_PROXY_POLICY);

        mInit = true;
    }

    /**
     * Only stops the hourly policy fetch. Error polling continues, and a later environment switch
     * in activateNetConnManLocalProxy posts a fetch again.
     */
    public void clear() {
        mHandler.removeMessages(MESSAGE_UPDATE_PROXY_POLICY);
    }

    @Override
    public void onActivityResume(Activity activity) {
        activateNetConnManLocalProxy();
        LogHandlerManager.onEvent("global", "from_backgroud");
    }

    @Override
    public void onActivityPause(Activity activity) {

    }

    private boolean isTestEnv() {
        return Utils.isStringEquals(BaseAppInfoConfig.getAppServerType(), "test");
    }

    /**
     * A server type that is neither "test" nor "prod" makes isProd false, yet isTestEnv is also
     * false, so the production preference keys are used.
     */
    public static boolean isProd() {
        return Utils.isStringEquals(BaseAppInfoConfig.getAppServerType(), "prod");
    }
}
