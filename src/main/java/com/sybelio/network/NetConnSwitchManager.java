/*
 * Holds one shared set of proxy and KCP switches. updateProxyConfig loads them from the
 * "shared_preferences_set" preferences, and the setters change them at runtime. isUseProxy reads
 * them, so until updateProxyConfig runs, its flags keep their false defaults.
 */
package com.sybelio.network;

import com.sybelio.utils.SharedPreferencesManager;

public class NetConnSwitchManager {

    private boolean isUseProxyLocal;
    private boolean isUseProxyServer;
    /**
     * Set once a local proxy choice exists, whether stored in preferences or set at runtime; it
     * decides whether the local or the server flag answers isUseProxy.
     */
    private boolean isHasLocalConfig;
    private boolean isTestEnv = false;
    private boolean isUseKcp = false;
    private static NetConnSwitchManager sNetConnSwitchManager = new NetConnSwitchManager();

    private NetConnSwitchManager() {

    }


    public static NetConnSwitchManager getInstance(){
        return sNetConnSwitchManager;
    }

    /**
     * The server flag comes from the test or prod key, depending on testEnv; both proxy flags
     * default to true when unset.
     */
    public void updateProxyConfig(boolean testEnv){
        isTestEnv = testEnv;
        isHasLocalConfig = SharedPreferencesManager.hasKey("shared_preferences_set","is_use_proxy_local");
        isUseProxyLocal = SharedPreferencesManager.getBoolean("shared_preferences_set", "is_use_proxy_local", true);
        isUseKcp = SharedPreferencesManager.getBoolean("shared_preferences_set", "is_use_proxy_kcp", false);
        if(testEnv) {
            isUseProxyServer = SharedPreferencesManager.getBoolean("shared_preferences_set", "is_use_proxy_server_test", true);
        }else {
            isUseProxyServer = SharedPreferencesManager.getBoolean("shared_preferences_set", "is_use_proxy_server_prod", true);
        }
    }

    public void setUseProxyLocal(boolean useProxyLocal) {
        isUseProxyLocal = useProxyLocal;
        isHasLocalConfig = true;
    }

    /**
     * A positive local port is required first, so a port of 0 yields false whatever the flags say.
     */
    public boolean isUseProxy() {
        int localPort = NetConnManHelper.proxyLocalPort();
        if(localPort > 0) {
            if (isHasLocalConfig) {
                return isUseProxyLocal;
            } else {
                return isUseProxyServer;
            }
        }else {
            return false;
        }
    }

    public boolean isUseKcp() {
        return isUseKcp;
    }

    /**
     * Persisting the value lets the next updateProxyConfig reload the same KCP state.
     */
    public void setUseKcp(boolean useKcp) {
        this.isUseKcp = useKcp;
        NetConnManHelper.setKcpStatus(this.isUseKcp);
        SharedPreferencesManager.putBoolean("shared_preferences_set", "is_use_proxy_kcp",isUseKcp);
    }

    public boolean isTestEnv() {
        return isTestEnv;
    }


}
