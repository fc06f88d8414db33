/*
 * Picks the scoring host and path for a voice upload and supplies host, cookies and key to the
 * upload request. The host follows the configured server type only when
 * VoiceInfoManager.isSelfPart is set; otherwise the test host with the container path is used.
 * requestHttpUrl is shared static state: changeHttp and resetHttps flip its scheme, and isUseHttp
 * reads it so getBaseHost returns the matching scheme.
 */
package com.sybelio.library.engine.voicescore;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.UploadResourceRequest;
import com.sybelio.library.engine.socket.VoiceInfoManager;
import com.sybelio.library.engine.utils.Utils;
import com.sybelio.network.YrCookieManager;

/**
 * 后台打分Manager
 * 
 */
public class VoiceScoreManager implements UploadResourceRequest.BaseInfoRequest {

	public static final String REQUEST_URL = "/container/score.vpage";
	private static final String QEUEST_URL_PRO = "/v1/student/voice/score.vpage";
	private static final String REQUEST_HOST_STAGING = "https://api.staging.example";
	private static final String REQUEST_HOST_TEST = "https://api.test.example";
	private static final String REQUEST_HOST_PROD = "https://api.example";

	public static String requestHttpUrl;

	static {
		// Runs once at class load. "prod" or "staging" picks that host, and any other server type
		// picks the test host. An Error from the config lookup is swallowed and leaves
		// requestHttpUrl null, which the scheme helpers check for.
		if (VoiceInfoManager.isSelfPart) {
			try {
				if (Utils.isStringEquals(BaseAppInfoConfig.getAppServerType(),
						"prod")) {
					requestHttpUrl = REQUEST_HOST_PROD + QEUEST_URL_PRO;
				} else if (Utils.isStringEquals(
						BaseAppInfoConfig.getAppServerType(), "staging")) {
					requestHttpUrl = REQUEST_HOST_STAGING + QEUEST_URL_PRO;
				} else {
					requestHttpUrl = REQUEST_HOST_TEST + QEUEST_URL_PRO;
				}
			} catch (Error e) {

			}
		} else {
			requestHttpUrl = REQUEST_HOST_TEST + REQUEST_URL;
		}
	}

	@Override
	public String getSecretKey() {
		return "";
	}

	@Override
	public String getBaseHost() {
		// Starts from the test host, so a swallowed Error or a non-self-part build still returns a
		// host.
		String baseHost = REQUEST_HOST_TEST;
		if (VoiceInfoManager.isSelfPart) {
			try {

				if (Utils.isStringEquals(BaseAppInfoConfig.getAppServerType(),
						"prod")) {
					baseHost = REQUEST_HOST_PROD;
				} else if (Utils.isStringEquals(
						BaseAppInfoConfig.getAppServerType(), "staging")) {
					baseHost = REQUEST_HOST_STAGING;
				} else {
					baseHost = REQUEST_HOST_TEST;
				}
			} catch (Error e) {

			}
		}
		if (isUseHttp()) {
			baseHost = baseHost.replace("https://", "http://");
		}
		return baseHost;
	}

	@Override
	public String getCookies() {
		if (VoiceInfoManager.isSelfPart) {
			// Cookies come from the app's configured host, not from the scoring host.
			return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
		} else {
			return "";
		}
	}

	@Override
	public boolean ifNeedAnd() {
		return false;
	}

	/**
	 * 发送语音打分请求
	 * 
	 */
	public static void request(VoiceScoreParameter parameter,
			GetResourcesObserver observer) {
		// A new instance per call serves as the host, cookie and key source. Only the path goes
		// here, chosen by the same flag as in the static block.
		if (VoiceInfoManager.isSelfPart) {
			UploadResourceRequest.getInstance().getUploadResource(
					new VoiceScoreManager(), QEUEST_URL_PRO, observer,
					parameter);
		} else {
			UploadResourceRequest.getInstance().getUploadResource(
					new VoiceScoreManager(), REQUEST_URL, observer, parameter);
		}
	}

	public static void changeHttp() {
		if (!Utils.isStringEmpty(requestHttpUrl) && requestHttpUrl.startsWith("https://")) {
			requestHttpUrl = requestHttpUrl.replace("https://",
					"http://");
		}
	}

	public static void resetHttps() {
		if (!Utils.isStringEmpty(requestHttpUrl) && requestHttpUrl.startsWith("http://")) {
			requestHttpUrl = requestHttpUrl.replace("http://",
					"https://");
		}
	}

	/**
	 * @Title: isUseHttp
	 * @Description: 当前是否是用的http形式访问后台打分接口
	 */
	public static boolean isUseHttp() {
		return !Utils.isStringEmpty(requestHttpUrl) && requestHttpUrl.startsWith("http://");
	}

}
