/*
 * Builds the line-based Key=value configuration text for a native local proxy loaded from the
 * ncmcore library, wraps that library's native entry points, and points WebViews at the proxy's
 * loopback address. getDnsConfig, getDomainConfig and getKcpIps merge the built-in DNS,
 * domain-to-IP and KCP defaults with values sent by the server. restartProxy and activateProxy
 * join that text with log, UID and KCP switches and pass it to the native side. Every native call
 * is reached only after isInitLibrarySuccess, set once by the static initializer, has been
 * checked. setProxy and setXWalkProxy use reflection on platform internals, chosen by API level,
 * to apply or clear the proxy, and report failure as false.
 */
package com.sybelio.network;

import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.util.Log;
import android.webkit.WebView;

import com.sybelio.network.proxy.ProxyPolicyManager;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class NetConnManHelper {

	private static final String LOG_TAG = "NetConnManHelper";

	// 默认的TCP DNS
	private static final String[] DEFAULT_DNS_TCP_LIST = new String[]{
			"114.114.114.114", 
			"114.114.115.115",
			"223.5.5.5",
			"223.6.6.6",
			"119.29.29.29",
			"182.254.116.116",
	};

	// 默认的UDP DNS
	private static final String[] DEFAULT_DNS_UDP_LIST = new String[]{
			"114.114.114.114", 
			"114.114.115.115",
			"223.5.5.5",
			"223.6.6.6",
			"119.29.29.29",
			"182.254.116.116",
	};

	// 默认的HTTP DNS
	private static final String[] DEFAULT_DNS_HTTP_LIST = new String[] {
			"203.0.113.40:36666",
			"203.0.113.41:3553",
	};

	// 默认的HTTP DNS (测试环境)
	private static final String[] DEFAULT_DNS_HTTP_LIST_TEST = new String[] {
			"10.200.3.20:36666",
	};

	/**
	 * Maps each domain to its fallback IPs. getDomainConfig uses it both to fill in domains the
	 * server left out and to append fallbacks to server lists. It is a HashMap, so domains that
	 * appear only here come out in hash order.
	 */
	private static final Map<String, String[]> DEFAULT_DOMAIN_IPS_MAP = new HashMap<String, String[]>();
	static {
		// One try covers both the map fill and the library load, so any Throwable (for example an
		// UnsatisfiedLinkError) is logged and leaves the proxy disabled. isInitLibrarySuccess is
		// declared further down without an initializer, so the value set here is not reset.
		try {
			DEFAULT_DOMAIN_IPS_MAP.put("www.eduapp.example", new String[] {"203.0.113.20","203.0.113.21", "203.0.113.22"});
			DEFAULT_DOMAIN_IPS_MAP.put("api.eduapp.example", new String[] {"203.0.113.20","203.0.113.21", "203.0.113.22"});
			DEFAULT_DOMAIN_IPS_MAP.put("api.test.eduapp-dev.example", new String[] { "203.0.113.30", "192.168.100.12" });
			DEFAULT_DOMAIN_IPS_MAP.put("www.test.eduapp-dev.example", new String[] { "203.0.113.30", "192.168.100.12" });

			System.loadLibrary("ncmcore");
			isInitLibrarySuccess = true;
		} catch (Throwable ex) {
			Log.e(LOG_TAG, ex.getMessage(), ex);
			isInitLibrarySuccess = false;
		} 
	}

	/**
	 * KcpHostMapping defaults, written as domain-suffix#host:port entries separated by ';'.
	 * getKcpIps picks the single-entry value when ProxyPolicyManager.isProd() is true and the full
	 * list otherwise.
	 */
	private static final String KCP_IPS_DEFAULT_PROD = ".eduapp.example#203.0.113.10:9990";
	private static final String KCP_IPS_DEFAULT_ALL = ".eduapp.example#203.0.113.10:9990;.test.eduapp-dev.example#192.168.100.15:9990;.staging.eduapp-dev.example#10.0.1.204:9990";

	/**
	 * Read by every wrapper before it touches a native method. Written only by the static
	 * initializer.
	 */
	private static boolean isInitLibrarySuccess;

	/**
	 * Plain holder read by restartProxy and activateProxy. DNS_IPS and DOMAIN_IPS are copied into
	 * the config verbatim with no newline added, so they must already be in the newline-terminated
	 * form that getDnsConfig and getDomainConfig return. KCP_IPS gets a newline appended and is
	 * expected to be a getKcpIps result.
	 */
	public static class AppBuildConfig {
		public boolean DEBUG;
		public String APPLICATION_ID;
		public String DNS_IPS;
		public String DOMAIN_IPS;
		public String KCP_IPS;
		public String UID;
	}

	public static String getDomainConfig(Map<String, String> serverDomainConfig) {
		Map<String, String> domainconfigList = new LinkedHashMap<String, String>();

		if (serverDomainConfig != null && serverDomainConfig.size() > 0) {
			Iterator<Entry<String, String>> serverDomainConfigEntry = serverDomainConfig.entrySet().iterator();
			while (serverDomainConfigEntry.hasNext()) {

				Entry<String, String> entry = serverDomainConfigEntry.next();
				// Keys are trimmed before lookup, so " api.eduapp.example" still matches a default
				// entry.
				String serverDomain = entry.getKey().trim();
				String serverIps = entry.getValue() == null ? null : entry.getValue().trim();

				if (DEFAULT_DOMAIN_IPS_MAP.containsKey(serverDomain)) {

					StringBuilder sb = new StringBuilder();

					String[] defaultIpList = DEFAULT_DOMAIN_IPS_MAP.get(serverDomain);
					// No server IPs for a known domain: the defaults are joined with commas, and
					// the trailing comma is dropped.
					if (serverIps == null || serverIps.equals("")) { // 服务器下发IP为空
						for (String defaultIp : defaultIpList) {
							sb.append(defaultIp).append(",");
						}
						sb.deleteCharAt(sb.length() - 1);
					} else { // 服务器下发IP不为空 会双Ip支持

						// Dropping one trailing comma keeps the join from producing ",,". Only a
						// single trailing comma is removed.
						if (serverIps.endsWith(",")) {
							serverIps = serverIps.substring(0, serverIps.length() - 1);
						}
						sb.append(serverIps);
						for (String defaultIp : defaultIpList) {
							// A textual contains check skips fallbacks already present in the
							// server list, so server IPs keep their leading position without
							// duplicates.
							if (!serverIps.contains(defaultIp)) {
								sb.append(",").append(defaultIp);
							}
						}
					}
					// This writes back into the caller's map. It only replaces the value of the
					// current entry, so the iteration is not disturbed.
					entry.setValue(sb.toString());
				}
				// Domains with no default entry are passed through with the server's value as
				// given.
				domainconfigList.put(serverDomain, entry.getValue());
			}
		}

		Iterator<Entry<String, String[]>> it = DEFAULT_DOMAIN_IPS_MAP.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String[]> entry = it.next();
			String defaultDomain = entry.getKey();
			String[] defaultIpList = entry.getValue();
			// Fills in each default domain the server did not supply, which is why every output
			// holds all four built-in domains.
			if (!domainconfigList.containsKey(defaultDomain) && defaultIpList != null) {
				StringBuilder sb = new StringBuilder();
				for (String defaultIp : defaultIpList) {
					sb.append(defaultIp).append(",");
				}

				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}

				domainconfigList.put(defaultDomain, sb.toString());
			}
		}

		// The map always holds at least the default domains at this point, so deleting the last
		// character always removes a ';'.
		StringBuilder sb = new StringBuilder();
		sb.append("DomainIps=");
		Iterator<Entry<String, String>> domainconfigListIterator = domainconfigList.entrySet().iterator();
		while (domainconfigListIterator.hasNext()) {
			Entry<String, String> entry = domainconfigListIterator.next();
			sb.append(entry.getKey().trim()).append(":").append(entry.getValue().trim()).append(";");
		}
		sb.deleteCharAt(sb.length() - 1);
		sb.append("\n");
		return sb.toString();
	}

	/**
	 * An empty or null argument falls back to a built-in mapping. For example, null on a non-prod
	 * build returns "KcpHostMapping=" followed by all three entries. The result has no trailing
	 * newline; restartProxy and activateProxy add one.
	 */
	public static String getKcpIps(String kcpIps){
		if(Utils.isStringEmpty(kcpIps)){
			if (ProxyPolicyManager.isProd()){
				kcpIps = KCP_IPS_DEFAULT_PROD;
			}else{
				kcpIps = KCP_IPS_DEFAULT_ALL;
			}
		}
		return "KcpHostMapping=" + kcpIps;
	}

	/**
	 * Returns "" when the proxy has no valid port (library not loaded or native port <= 0), so the
	 * native lookup is never called in that state.
	 */
	public static String proxyGetUsableIp(String hostName) {
		if (proxyLocalPort() <= 0) {
			return "";
		}
		return getUsableIp(hostName);
	}

	/**
	 * Uses the same port guard as proxyGetUsableIp.
	 */
	public static String proxyGetErrorLog() {
		if (proxyLocalPort() <= 0) {
			return "";
		}
		return getErrorLog();
	}

	// 获取DNS列表
	public static String getDnsConfig(String serverDnsTcp, String serverDnsUdp, String serverDnsHttp) {
		StringBuilder sb = new StringBuilder();

		String[] httpList;
		// HTTP DNS defaults depend on NetConnSwitchManager's environment flag. The TCP and UDP
		// defaults are the same in both environments.
		if(NetConnSwitchManager.getInstance().isTestEnv()){
			httpList = DEFAULT_DNS_HTTP_LIST_TEST;
		}else{
			httpList = DEFAULT_DNS_HTTP_LIST;
		}

		// TCP
		sb.append("DnsTcp=");

		if(serverDnsTcp == null || serverDnsTcp.equals("")){
			// 如果为空 直接返回默认IP
			for (String ip: DEFAULT_DNS_TCP_LIST) {
				sb.append(ip).append(",");
			}
			// The default arrays are non-empty, so this removes the trailing comma, never a real
			// character.
			sb.deleteCharAt(sb.length() - 1);

		}else{
			// 实现双IP支持
			if(serverDnsTcp.endsWith(",")){
				serverDnsTcp = serverDnsTcp.substring(0, serverDnsTcp.length()-1);
			}
			sb.append(serverDnsTcp);
			for (String ip: DEFAULT_DNS_TCP_LIST) {
				// Substring match, as in getDomainConfig: a default already written by the server
				// is not appended again.
				if(!serverDnsTcp.contains(ip)){
					sb.append(",").append(ip);							    
				}
			}
		}
		sb.append("\n");


		// UDP
		sb.append("DnsUdp=");
		if(serverDnsUdp == null || serverDnsUdp.equals("")){
			// 如果为空 直接返回默认IP
			for (String ip: DEFAULT_DNS_UDP_LIST) {
				sb.append(ip).append(",");
			}
			sb.deleteCharAt(sb.length() - 1);

		}else{
			// 实现双IP支持
			if(serverDnsUdp.endsWith(",")){
				serverDnsUdp = serverDnsUdp.substring(0, serverDnsUdp.length()-1);
			}
			sb.append(serverDnsUdp);
			for (String ip: DEFAULT_DNS_UDP_LIST) {
				if(!serverDnsUdp.contains(ip)){
					sb.append(",").append(ip);							    
				}
			}
		}
		sb.append("\n");


		// HTTP
		sb.append("DnsHttp=");
		if(serverDnsHttp == null || serverDnsHttp.equals("")){
			// 如果为空 直接返回默认IP
			for (String ip: httpList) {
				sb.append(ip).append(",");
			}
			sb.deleteCharAt(sb.length() - 1);

		}else{
			// 实现双IP支持
			if(serverDnsHttp.endsWith(",")){
				serverDnsHttp = serverDnsHttp.substring(0, serverDnsHttp.length()-1);
			}
			sb.append(serverDnsHttp);
			for (String ip: httpList) {
				if(!serverDnsHttp.contains(ip)){
					sb.append(",").append(ip);							    
				}
			}
		}
		sb.append("\n");

		return sb.toString();
	}

	/**
	 * Assembles the config in a fixed order: DNS lines, the DomainIps line, log and debug
	 * switches, an optional UID line, KcpEnabled, then the optional KCP mapping. Each piece ends
	 * in a newline. Missing DNS or domain text is replaced by the built-in defaults. It does
	 * nothing when the native library failed to load.
	 */
	public static void restartProxy(AppBuildConfig buildConfig) {
		if (!isInitLibrarySuccess) {
			return;
		}

		String cfg = "";

		if (buildConfig.DNS_IPS != null && !"".equals(buildConfig.DNS_IPS)) {
			cfg += buildConfig.DNS_IPS;
		} else {
			cfg += getDnsConfig(null, null, null);
		}

		if (buildConfig.DOMAIN_IPS != null && !"".equals(buildConfig.DOMAIN_IPS)) {
			cfg += buildConfig.DOMAIN_IPS;
		} else {
			cfg += getDomainConfig(null);
		}

		if (!buildConfig.DEBUG) {
			// Release builds get warning-level logging. Debug builds also turn on accept
			// statistics, a random port and a 60-value background idle reactivation setting.
			cfg += "LogLevel=W\nUseSystemDns=1\n";
		} else {
			cfg += "LogLevel=D\nShowStatsOnAccept=1\nDebugUseRandomPort=1\nUseSystemDns=1\nBackgroundIdleTimeoutToReactivate=60\n";
		}

		if (buildConfig.UID != null && !buildConfig.UID.equals("")) {
			cfg += "UID=" + buildConfig.UID + "\n";
		}

		// KCP
		boolean useKcp = NetConnSwitchManager.getInstance().isUseKcp();
		// The KcpEnabled switch comes from NetConnSwitchManager, not from buildConfig. Only the
		// host mapping comes from the build config.
		cfg += useKcp ? "KcpEnabled=1\n" : "KcpEnabled=0\n";
		if(!Utils.isStringEmpty(buildConfig.KCP_IPS)){
			cfg += buildConfig.KCP_IPS + "\n";
		}

		restartLocalProxy(cfg);
	}

	/**
	 * Builds exactly the same text as restartProxy. The only difference is the native entry point
	 * that receives it.
	 */
	public static void activateProxy(AppBuildConfig buildConfig) {
		if (!isInitLibrarySuccess) {
			return;
		}

		String cfg = "";

		if (buildConfig.DNS_IPS != null && !"".equals(buildConfig.DNS_IPS)) {
			cfg += buildConfig.DNS_IPS;
		} else {
			cfg += getDnsConfig(null, null, null);
		}

		if (buildConfig.DOMAIN_IPS != null && !"".equals(buildConfig.DOMAIN_IPS)) {
			cfg += buildConfig.DOMAIN_IPS;
		} else {
			cfg += getDomainConfig(null);
		}

		if (!buildConfig.DEBUG) {
			cfg += "LogLevel=W\nUseSystemDns=1\n";
		} else {
			cfg += "LogLevel=D\nShowStatsOnAccept=1\nDebugUseRandomPort=1\nUseSystemDns=1\nBackgroundIdleTimeoutToReactivate=60\n";
		}

		if (buildConfig.UID != null && !buildConfig.UID.equals("")) {
			cfg += "UID=" + buildConfig.UID + "\n";
		}

		// KCP
		boolean useKcp = NetConnSwitchManager.getInstance().isUseKcp();
		cfg += useKcp ? "KcpEnabled=1\n" : "KcpEnabled=0\n";
		if(!Utils.isStringEmpty(buildConfig.KCP_IPS)){
			cfg += buildConfig.KCP_IPS + "\n";
		}

		activateLocalProxy(cfg);
	}

	/**
	 * Reports the loopback host only while a valid port exists, so callers never get a host
	 * without a usable port.
	 */
	public static String proxyLocalHost() {
		if (proxyLocalPort() <= 0) {
			return "";
		}
		return "127.0.0.1";
	}

	/**
	 * Any non-positive native port, or a failed library load, is normalized to -1. Callers
	 * therefore only need to test for <= 0.
	 */
	public static int proxyLocalPort() {
		if (!isInitLibrarySuccess) {
			return -1;
		}
		int proxylocalPort = localProxyPort();
		if (proxylocalPort > 0) {
			return proxylocalPort;
		} else {
			return -1;
		}
	}

	/**
	 * Each of the following wrappers silently does nothing when the library is not loaded.
	 */
	public static void clearProxyCachedIpList() {
		if (!isInitLibrarySuccess) {
			return;
		}

		clearCachedHostIpListMap();
	}

	public static void updateProxyIPStack() {
		if (!isInitLibrarySuccess) {
			return;
		}
		updateIPStack();
	}

	/**
	 * Changes the UID at runtime, the same value restartProxy and activateProxy write as a UID=
	 * line.
	 */
	public static void changeUID(String uid) {
		if (!isInitLibrarySuccess) {
			return;
		}
		setUID(uid);
	}

	/**
	 * Toggles KCP at runtime, the same setting the startup config carries as KcpEnabled=.
	 */
	public static void setKcpStatus(boolean enabledKcp) {
		if (!isInitLibrarySuccess) {
			return;
		}
		enabledKcp(enabledKcp);
	}

	/**
	 * Sets or clears the local proxy for the given WebView.
	 *
	 * @param webview
	 * @param useProxy
	 *            Indicate if the proxy should be set or unset.
	 * @return true if successful.
	 */
	public static boolean setProxy(WebView webview, boolean useProxy) {
		// Reads the host and port separately. When no proxy is running and useProxy is true, the
		// port is -1 and the overload returns false.
		return setProxy(webview,proxyLocalHost(),proxyLocalPort(),useProxy);
	}

	public static boolean setProxy(WebView webview, String ip,int port,boolean useProxy) {
		// Clearing the proxy is allowed with any port, because the clear paths ignore host and
		// port.
		if (useProxy && port <= 0){
			return false;
		}
		// API Level <= 15 (4.0.x)
		if (Build.VERSION.SDK_INT <= 15) {
			// Each variant reaches its API level's WebView internals by reflection, and any
			// failure becomes false rather than an exception.
			return setProxyICS(webview, ip,port,useProxy);
		} else // API Level 16 - 18 (4.1 - 4.3)
			if (Build.VERSION.SDK_INT <= 18) {
			return setProxyJB(webview, ip,port,useProxy);
		} else {
			return setProxyKK(webview, ip,port,useProxy);
		}
	}

	// Android 4.0 (Ice Cream Sandwich)
	private static boolean setProxyICS(WebView webview, String host, int port, boolean useProxy) {
		// Walks WebView.mWebViewCore to WebViewCore.mBrowserFrame to the BrowserFrame.sJavaBridge
		// object, then calls its updateProxy with a ProxyProperties(host, port, exclusionList).
		try {
			Log.d(LOG_TAG, "Setting proxy with 4.0 API.");
			Class jwcjb = Class.forName("android.webkit.JWebCoreJavaBridge");
			Class params[] = new Class[1];
			params[0] = Class.forName("android.net.ProxyProperties");
			Method updateProxyInstance = jwcjb.getDeclaredMethod("updateProxy", params);

			Class wv = Class.forName("android.webkit.WebView");
			Field mWebViewCoreField = wv.getDeclaredField("mWebViewCore");
			Object mWebViewCoreFieldInstance = getFieldValueSafely(mWebViewCoreField, webview);

			Class wvc = Class.forName("android.webkit.WebViewCore");
			Field mBrowserFrameField = wvc.getDeclaredField("mBrowserFrame");
			Object mBrowserFrame = getFieldValueSafely(mBrowserFrameField, mWebViewCoreFieldInstance);

			Class bf = Class.forName("android.webkit.BrowserFrame");
			Field sJavaBridgeField = bf.getDeclaredField("sJavaBridge");
			// sJavaBridge is static, so Field.get ignores the instance passed in.
			Object sJavaBridge = getFieldValueSafely(sJavaBridgeField, mBrowserFrame);

			Class ppclass = Class.forName("android.net.ProxyProperties");
			Class pparams[] = new Class[3];
			pparams[0] = String.class;
			pparams[1] = int.class;
			pparams[2] = String.class;

			Constructor ppcont = ppclass.getConstructor(pparams);

			if(useProxy){
				updateProxyInstance.invoke(sJavaBridge, ppcont.newInstance(host, port, null));
			}else{
				// When clearing, the proxy from the http.proxyHost and http.proxyPort system
				// properties is restored if both are set and the port parses above 0. Otherwise
				// null is passed, meaning no proxy.
				String sysHost = System.getProperty("http.proxyHost","");
				String sysPort = System.getProperty("http.proxyPort","");
				int sysPortInt = 0;
				try{
					if(!Utils.isStringEmpty(sysPort)){
						sysPortInt = Integer.valueOf(sysPort);
					}
				}catch(Exception e){}
				if(!Utils.isStringEmpty(sysHost) && sysPortInt > 0){
					updateProxyInstance.invoke(sJavaBridge, ppcont.newInstance(sysHost, sysPortInt, null));
				}else{
					// The (Object) cast passes null as the single argument instead of as the whole
					// varargs array.
					updateProxyInstance.invoke(sJavaBridge, (Object)(null));
				}
			}

			Log.d(LOG_TAG, "Setting proxy with 4.0 API successful!");

			return true;
		} catch (Exception ex) {
			Log.e(LOG_TAG, "failed to set HTTP proxy: " + ex);
			return false;
		}
	}

	// Android API 16 <= 4.x <= 18 (Jellybean)
	private static boolean setProxyJB(WebView webview, String host, int port, boolean useProxy) {
		Log.d(LOG_TAG, "Setting proxy with 4.1 - 4.3 API.");

		try {
			// In this API range WebView delegates to WebViewClassic. The static fromWebView is
			// invoked with a null receiver to get it, after which the walk matches the 4.0 path.
			Class wvcClass = Class.forName("android.webkit.WebViewClassic");
			Class wvParams[] = new Class[1];
			wvParams[0] = Class.forName("android.webkit.WebView");
			Method fromWebView = wvcClass.getDeclaredMethod("fromWebView", wvParams);

			Object webViewClassic = fromWebView.invoke(null, webview);

			Class wv = Class.forName("android.webkit.WebViewClassic");
			Field mWebViewCoreField = wv.getDeclaredField("mWebViewCore");
			Object mWebViewCoreFieldInstance = getFieldValueSafely(mWebViewCoreField, webViewClassic);

			Class wvc = Class.forName("android.webkit.WebViewCore");
			Field mBrowserFrameField = wvc.getDeclaredField("mBrowserFrame");
			Object mBrowserFrame = getFieldValueSafely(mBrowserFrameField, mWebViewCoreFieldInstance);

			Class bf = Class.forName("android.webkit.BrowserFrame");
			Field sJavaBridgeField = bf.getDeclaredField("sJavaBridge");
			Object sJavaBridge = getFieldValueSafely(sJavaBridgeField, mBrowserFrame);

			Class ppclass = Class.forName("android.net.ProxyProperties");
			Class pparams[] = new Class[3];
			pparams[0] = String.class;
			pparams[1] = int.class;
			pparams[2] = String.class;

			Constructor ppcont = ppclass.getConstructor(pparams);

			Class jwcjb = Class.forName("android.webkit.JWebCoreJavaBridge");
			Class params[] = new Class[1];
			params[0] = Class.forName("android.net.ProxyProperties");
			Method updateProxyInstance = jwcjb.getDeclaredMethod("updateProxy", params);
			if(useProxy){
				updateProxyInstance.invoke(sJavaBridge, ppcont.newInstance(host, port, null));
			}else{
				String sysHost = System.getProperty("http.proxyHost","");
				String sysPort = System.getProperty("http.proxyPort","");
				int sysPortInt = 0;
				try{
					if(!Utils.isStringEmpty(sysPort)){
						sysPortInt = Integer.valueOf(sysPort);
					}
				}catch(Exception e){}
				if(!Utils.isStringEmpty(sysHost) && sysPortInt > 0){
					updateProxyInstance.invoke(sJavaBridge, ppcont.newInstance(sysHost, sysPortInt, null));
				}else{
					updateProxyInstance.invoke(sJavaBridge, (Object)(null));
				}
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Setting proxy with >= 4.1 API failed with error: " + ex.getMessage());
			return false;
		}
		Log.d(LOG_TAG, "Setting proxy with 4.1 - 4.3 API successful!");
		return true;
	}

	// Android 4.4 and later
	private static boolean setProxyKK(WebView webView, String host, int port, boolean useProxy) {
		Log.d(LOG_TAG, "Setting proxy with >= 4.4 API.");

		final String applicationClassName = "android.app.Application";
		// The application context is both the source of LoadedApk and the Context handed to each
		// listener.
		final Context appContext = webView.getContext().getApplicationContext();

		try {
			Class<?> applictionCls = Class.forName(applicationClassName);
			// Reads the application's LoadedApk and its mReceivers table, a map of contexts to
			// maps whose keys are registered BroadcastReceivers.
			Field loadedApkField = applictionCls.getField("mLoadedApk");
			loadedApkField.setAccessible(true);
			Object loadedApk = loadedApkField.get(appContext);
			Class<?> loadedApkCls = Class.forName("android.app.LoadedApk");
			Field receiversField = loadedApkCls.getDeclaredField("mReceivers");
			receiversField.setAccessible(true);
			ArrayMap<Object, Object> receivers = (ArrayMap<Object, Object>) receiversField.get(loadedApk);
			for (Object receiverMap : receivers.values()) {
				for (Object rec : ((ArrayMap<?, ?>) receiverMap).keySet()) {
					Class<?> clazz = rec.getClass();
					// Matches receivers by a class-name substring and calls onReceive directly
					// rather than broadcasting. Only this process's proxy listeners see the
					// change.
					if (clazz.getName().contains("ProxyChangeListener")) {
						Method onReceiveMethod = clazz.getDeclaredMethod("onReceive", Context.class, Intent.class);
						Intent intent = new Intent(Proxy.PROXY_CHANGE_ACTION);

						// Both the older "proxy" ProxyProperties extra and the EXTRA_PROXY_INFO
						// ProxyInfo extra are attempted, each in its own try, so a missing class
						// for one does not stop the other.
						if(useProxy){
							try {
								Class<?> cls = Class.forName("android.net.ProxyProperties");
								Constructor<?> constructor = cls.getConstructor(String.class, int.class, String.class);
								Object proxyProperties;
								try {
									constructor.setAccessible(true);
									proxyProperties = constructor.newInstance(host, port, null);
									intent.putExtra("proxy", (Parcelable) proxyProperties);
								} catch (Exception e) {
								}
							}catch (Exception e){
							}

							try {
								Class<?> proxyInfoCls = Class.forName("android.net.ProxyInfo");
								Method buildDirectProxyMethod = proxyInfoCls.getDeclaredMethod("buildDirectProxy", String.class, int.class, List.class);
								buildDirectProxyMethod.setAccessible(true);
								Object proxyInfo = buildDirectProxyMethod.invoke(null, host, port, new ArrayList<Object>(0));
								Bundle extras = new Bundle();
								extras.putParcelable(Proxy.EXTRA_PROXY_INFO, (Parcelable) proxyInfo);
								intent.putExtras(extras);
							} catch (Throwable e) {
							}
						}
						// With useProxy false the intent has no extras, which the listener gets as
						// a proxy change with no proxy info.
						onReceiveMethod.invoke(rec, appContext, intent);
					}
				}
			}

			Log.d(LOG_TAG, "Setting proxy with >= 4.4 API successful!");
			// Returns true even when no ProxyChangeListener was found.
			return true;
		} catch (Exception e) {
			Log.v(LOG_TAG, e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Same receiver walk as setProxyKK, but it always targets the local proxy and takes its
	 * context from ContextProvider. It attaches only one extra, chosen by API level:
	 * ProxyProperties on 19 and below, ProxyInfo above. The ProxyProperties exclusion list here is
	 * "" rather than null. Failures return false without logging.
	 */
	public static boolean setXWalkProxy(boolean useProxy) {
		String host = proxyLocalHost();
		int port = proxyLocalPort();
		if (useProxy && port <= 0){
			return false;
		}

		final String applicationClassName = "android.app.Application";
		final Context appContext = ContextProvider.getApplicationContext();

		try {
			Class<?> applictionCls = Class.forName(applicationClassName);
			Field loadedApkField = applictionCls.getField("mLoadedApk");
			loadedApkField.setAccessible(true);
			Object loadedApk = loadedApkField.get(appContext);
			Class<?> loadedApkCls = Class.forName("android.app.LoadedApk");
			Field receiversField = loadedApkCls.getDeclaredField("mReceivers");
			receiversField.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<Object, Object> receivers = (Map<Object, Object>) receiversField.get(loadedApk);
			for (Object receiverMap : receivers.values()) {
				for (Object rec : ((Map<?, ?>) receiverMap).keySet()) {
					Class<?> clazz = rec.getClass();
					if (clazz.getName().contains("ProxyChangeListener")) {
						Method onReceiveMethod = clazz.getDeclaredMethod("onReceive", Context.class, Intent.class);
						Intent intent = new Intent(Proxy.PROXY_CHANGE_ACTION);

						if(useProxy){

							if(Build.VERSION.SDK_INT <= 19){
								try {
									Class<?> cls = Class.forName("android.net.ProxyProperties");
									Constructor<?> constructor = cls.getConstructor(String.class, int.class, String.class);
									Object proxyProperties;
									try {
										constructor.setAccessible(true);
										proxyProperties = constructor.newInstance(host, port, "");
										try{
											intent.putExtra("proxy", (Parcelable) proxyProperties);
										}catch(Exception e){}
									} catch (Exception e) {
									}
								}catch (Exception e){
								}
							}else{
								try {
									Class<?> proxyInfoCls = Class.forName("android.net.ProxyInfo");
									Method buildDirectProxyMethod = proxyInfoCls.getDeclaredMethod("buildDirectProxy", String.class, int.class, List.class);
									buildDirectProxyMethod.setAccessible(true);
									Object proxyInfo = buildDirectProxyMethod.invoke(null, host, port, new ArrayList<Object>(0));
									Bundle extras = new Bundle();
									extras.putParcelable(Proxy.EXTRA_PROXY_INFO, (Parcelable) proxyInfo);
									intent.putExtras(extras);
								} catch (Throwable e) {
								}
							}
						}

						onReceiveMethod.invoke(rec, appContext, intent);
					}
				}
			}

			return true;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * Retrieve the value of a field, restoring the field's previous
	 * accessibility afterwards.
	 *
	 * @return The value of the field.
	 */
	private static Object getFieldValueSafely(Field field, Object classInstance)
			throws IllegalArgumentException, IllegalAccessException {
		// The prior accessibility flag is put back after a successful read. If get throws, the
		// exception goes to the caller's catch.
		boolean oldAccessibleValue = field.isAccessible();
		field.setAccessible(true);

		Object result = field.get(classInstance);
		field.setAccessible(oldAccessibleValue);
		return result;
	}

	// local proxy
	private static native String getUsableIp(String host);

	private static native String getErrorLog();

	/**
	 * Values <= 0 are treated by proxyLocalPort as the proxy not running.
	 */
	private static native int localProxyPort();

	/**
	 * Receives the newline-separated Key=value text built by restartProxy. activateLocalProxy
	 * receives the same format.
	 */
	private static native void restartLocalProxy(String config);

	private static native void activateLocalProxy(String config);

	private static native void clearCachedHostIpListMap();

	private static native void updateIPStack();

	private static native void setUID(String uid);

	private static native void enabledKcp(boolean useKcp);

}
