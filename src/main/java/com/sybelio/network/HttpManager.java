/*
 * Keeps one shared OkHttp client builder with fixed timeouts and an optional local HTTP proxy, and
 * runs requests through it synchronously. Before each call, execute checks the proxy switch and
 * port and rebuilds the builder when either has changed. It then sets the User-Agent and builds a
 * client from the builder for that single call. queryRemoteSize issues its HEAD request through
 * execute.
 */
package com.sybelio.network;

import com.sybelio.config.YrConfig;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.Utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpManager {

	private static YrLogger sLogger = new YrLogger("HttpManager");

	private static OkHttpClient.Builder sClient = initClient();

	private static final int SOCKET_BUFFER_SIZE = 4096;

	private static final int MAX_REDIRECTS = 5;

	private static final int SOCKET_TIMEOUT = 30 * 1000;

	private static final int CONNECTION_TIMEOUT = 15 * 1000;

	private static final int MAX_CONNECTION_PER_ROUTE = 30;

	private static final int MAX_TOTAL_CONNECTION = MAX_CONNECTION_PER_ROUTE + 10;

	private static final int DEFAULT_HTTP_PORT = 80;

	private static final int DEFAULT_SECURE_PORT = 443;

	private static final String USER_AGENT_DEFAULT = "17zuoye/1.1 Android";

	public static OkHttpClient.Builder initClient() {
		OkHttpClient.Builder client = new OkHttpClient.Builder();
		// The connect timeout is 15 seconds; the read and write timeouts are 30 seconds each.
		client.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
		client.readTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
		client.writeTimeout(SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
		client.retryOnConnectionFailure(false); // 默认也是true
		if (NetConnSwitchManager.getInstance().isUseProxy()) {
			sCurrentPort = NetConnManHelper.proxyLocalPort();
			// A non-positive proxy port leaves the client without a proxy.
			if (sCurrentPort > 0) {
				sCurrentUserProxy = true;
				client.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(NetConnManHelper.proxyLocalHost(), NetConnManHelper.proxyLocalPort())));
			}

		} else {
			sCurrentPort = -1;
			sCurrentUserProxy = false;
		}
		return client;
	}

	public static OkHttpClient.Builder getHttpClient() {
		return sClient;
	}

	private HttpManager() {
	}

	private static String sUserAgent = USER_AGENT_DEFAULT;

	public static Response execute(Request.Builder request) throws IOException {
		sLogger.d("Request: " + request);
		int port = NetConnManHelper.proxyLocalPort();
		boolean currentUserProxy = NetConnSwitchManager.getInstance().isUseProxy();
		// Rebuilds when proxy use was switched on or off, or when the proxy is on and the local
		// port has moved, for example a cached 8080 against a current 8081.
		if (sClient == null || (currentUserProxy && sCurrentPort != port) || sCurrentUserProxy != currentUserProxy) {
			sClient = initClient();
		}
		String agent;
		// A non-empty YrConfig.sUserAngent overrides the default agent string.
		if (!Utils.isStringEmpty(YrConfig.sUserAngent)) {
			agent = YrConfig.sUserAngent;
		} else {
			agent = USER_AGENT_DEFAULT;
		}
		request.header("User-Agent", agent);
		// The caller owns the returned response and must close its body, for example through
		// consumeContent.
		Response response = sClient.build().newCall(request.build()).execute();
		return response;
	}

	public static long queryRemoteSize(String tempUrl) throws IOException {
		sLogger.d("Query remote size: " + tempUrl);
		Request.Builder request = new Request.Builder().url(tempUrl).head();
		Response response = execute(request);
		// A 200 without a Content-Length header returns -1; any other status throws IOException.
		if (response.code() == 200) {
			String header_length = response.header("Content-Length");
			if (!Utils.isStringEmpty(header_length)) {
				return Long.parseLong(header_length);
			}
		} else {
			throw new IOException("Unexpected Http status code " + response.code());
		}
		return -1;
	}

	public static void consumeContent(ResponseBody httpEntity) {
		if (httpEntity != null) {
			httpEntity.close();
		}
	}

	private static int sCurrentPort = -1;
	private static boolean sCurrentUserProxy = false;
}
