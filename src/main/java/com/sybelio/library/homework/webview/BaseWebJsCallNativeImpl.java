/*
 * Bridges page scripts to native code by forwarding each call, with its arguments unchanged, to
 * one delegate implementing the same interface. Every method checks the delegate for null first;
 * without one, void calls do nothing and value-returning calls give a fixed fallback ("false", an
 * empty string or null). A few entry points do more: the one-argument htmlLoadStart and
 * htmlLoadError, and setInitParams, unpack JSON fields before delegating; oralScoreTimeout reuses
 * oralCancelRecord; requestProxy swallows exceptions. Annotated methods run on the WebView's
 * bridge thread, not the main thread, so the delegate has to post any UI work itself.
 */
package com.sybelio.library.homework.webview;

import android.webkit.JavascriptInterface;

import com.sybelio.logger.YrLogger;

import org.json.JSONObject;

public class BaseWebJsCallNativeImpl implements IJsCallNativeFunctionInterface {

    /**
     * The one target for every call; set only by the constructor and possibly null, in which case
     * each entry point becomes a no-op or a fallback return.
     */
    private IJsCallNativeFunctionInterface mJsCallNativeFunction = null;

    /**
     * Null is accepted without a check here; each method handles the missing delegate on its own
     * instead.
     */
    public BaseWebJsCallNativeImpl(IJsCallNativeFunctionInterface jsCallNativeFunction) {
        mJsCallNativeFunction = jsCallNativeFunction;
    }

    @Override
    @JavascriptInterface
    public void playAudio(String jsonInfo) {
        // Prints the raw JSON to standard output before the null check, so the line appears even
        // with no delegate.
        System.out.println("playAudio---->" + jsonInfo);
        // The null check is repeated in every method because the constructor does not reject a
        // null delegate.
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.playAudio(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public String getAppIsLogin() {
        if (mJsCallNativeFunction != null) {

            return mJsCallNativeFunction.getAppIsLogin();
        }
        // The fallback is the text "false", not a boolean, matching the String type the page
        // receives.
        return "false";
    }

    @Override
    @JavascriptInterface
    public void updateTitle(String stepType, String params, String from) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.updateTitle(stepType, params, from);
        }
    }

    @Override
    @JavascriptInterface
    public void log_b(final String logKey, String fileKey) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.log_b(logKey, fileKey);
        }

    }

    @Override
    @JavascriptInterface
    public void stopAudio(String src) {
        // Logs the source under the "Player" tag before the null check, so the entry is written
        // even with no delegate.
        YrLogger.d("Player", "url--------------->" + src);
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.stopAudio(src);
        }
    }

    @Override
    @JavascriptInterface
    public void redirectLogin(String from) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.redirectLogin(from);
        }
    }

    @Override
    @JavascriptInterface
    public void pauseAudio(String src) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.pauseAudio(src);
        }

    }

    @Override
    @JavascriptInterface
    public void seekAudio(String src, float position) {
        if (mJsCallNativeFunction != null) {
            // The position float is passed through with no range check in this class.
            mJsCallNativeFunction.seekAudio(src, position);
        }

    }

    @Override
    @JavascriptInterface
    public void loadAudio(String src) {
        // loadAudio, playAudio, pauseAudio, seekAudio and stopAudio each pass the source string as
        // given; this class keeps no player state between them.
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.loadAudio(src);
        }

    }

    @Override
    @JavascriptInterface
    public void goHome(String param) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.goHome(param);
        }

    }

    @Override
    @JavascriptInterface
    public String getInitParams() {
        if (mJsCallNativeFunction != null) {
            return mJsCallNativeFunction.getInitParams();
        }
        // With no delegate the page receives an empty string.
        return "";
    }

    @Override
    @JavascriptInterface
    public void homeworkHTMLLoaded() {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.homeworkHTMLLoaded();
        }

    }

    @Override
    @JavascriptInterface
    public void requestProxy(String paramJson) {
        // Only the delegate call is inside the try; any exception it throws, runtime ones
        // included, is dropped, so the page call returns normally with no error reported.
        try {
            if (mJsCallNativeFunction != null) {
                mJsCallNativeFunction.requestProxy(paramJson);
            }
        } catch (Exception e) {
        }
    }

    @Override
    @JavascriptInterface
    public void showTakePhoto(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.showTakePhoto(json);
        }
    }

    @Override
    @JavascriptInterface
    public void pageQueueNew(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            // The four pageQueue methods forward their input unchanged and this class holds no
            // queue state, so ordering and bookkeeping are left entirely to the delegate.
            mJsCallNativeFunction.pageQueueNew(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void pageQueueBack(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.pageQueueBack(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void pageQueueRefresh(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.pageQueueRefresh(json);
        }
    }

    @Override
    @JavascriptInterface
    public void pageQueueQuit() {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.pageQueueQuit();
        }
    }

    @Override
    @JavascriptInterface
    public void showLoading(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.showLoading(json);
        }
    }

    @Override
    @JavascriptInterface
    public void showPhotoBrowser(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.showPhotoBrowser(json);
        }
    }

    @Override
    @JavascriptInterface
    public void showVoicePanel(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.showVoicePanel(json);
        }
    }

    @Override
    @JavascriptInterface
    public void externalConfig(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.externalConfig(json);
        }
    }

    @Override
    @JavascriptInterface
    public void shareInfo(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.shareInfo(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void oralStartRecord(String json) {
        // Recording and playback calls are independent forwards; no start-before-stop order is
        // enforced here, so any sequencing check belongs to the delegate.
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.oralStartRecord(json);
        }
    }

    @Override
    @JavascriptInterface
    public void oralStartPlayback(String json) {

        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.oralStartPlayback(json);
        }
    }

    @Override
    @JavascriptInterface
    public void oralStopRecord(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.oralStopRecord(json);
        }
    }

    @Override
    @JavascriptInterface
    public void oralStopPlayback(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.oralStopPlayback(json);
        }
    }

    @Override
    @JavascriptInterface
    public void oralCancelRecord(String json) {

        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.oralCancelRecord(json);
        }

    }

    /**
     * Lacks the annotation, so page scripts on Android 4.2 and later cannot call it; it never
     * consults the delegate and always returns null.
     */
    @Override
    public String oralGetLocalRecord(String json) {
        return null;
    }

    /**
     * Page-callable but not part of the interface: a score timeout is handled by cancelling the
     * recording with an empty string as its argument.
     */
    @JavascriptInterface
    public void oralScoreTimeout() {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.oralCancelRecord("");
        }
    }

    @Override
    @JavascriptInterface
    public void showToast(String msg) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.showToast(msg);
        }
    }

    /**
     * Two-argument form; the one-argument overload further down unpacks a JSON object and ends up
     * here.
     */
    @Override
    @JavascriptInterface
    public void htmlLoadStart(String url, int timeOut) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.htmlLoadStart(url, timeOut);
        }
    }

    @Override
    @JavascriptInterface
    public void htmlLoadError(String url, String errMsg) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.htmlLoadError(url, errMsg);
        }
    }

    @Override
    @JavascriptInterface
    public void innerJump(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.innerJump(jsonInfo);
        }
    }

    /**
     * The four localStorage methods return the delegate's string, or "" when there is no delegate,
     * so "" is also what the page sees in that case.
     */
    @Override
    @JavascriptInterface
    public String localStorageSet(String jsonStr) {

        if (mJsCallNativeFunction != null) {

            return mJsCallNativeFunction.localStorageSet(jsonStr);
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public String localStorageGet(String key) {

        if (mJsCallNativeFunction != null) {

            return mJsCallNativeFunction.localStorageGet(key);
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public String localStorageRemove(String key) {

        if (mJsCallNativeFunction != null) {

            return mJsCallNativeFunction.localStorageRemove(key);
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public String localStorageClear(String jsonStr) {

        if (mJsCallNativeFunction != null) {

            return mJsCallNativeFunction.localStorageClear(jsonStr);

        }
        return "";
    }

    @Override
    @JavascriptInterface
    public void registerCallBackFunction(String name) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.registerCallBackFunction(name);
        }

    }

    @Override
    @JavascriptInterface
    public void unregisterCallBackFunction(String name) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.unregisterCallBackFunction(name);
        }
    }

    /**
     * One-argument overload taking a JSON object; with no delegate it returns before parsing
     * anything.
     */
    @JavascriptInterface
    public void htmlLoadStart(String paramJson) {
        if (mJsCallNativeFunction != null) {
            try {
                // Malformed JSON throws, is caught below, and nothing is forwarded. Missing keys
                // fall back: optString gives "" and optInt gives 0, so {"url":"a.html"} becomes
                // htmlLoadStart("a.html", 0). The key read is lowercase "timeout".
                JSONObject jb = new JSONObject(paramJson);
                String url = jb.optString("url");
                int timeOut = jb.optInt("timeout");
                // Goes through this class's two-argument method, which checks the delegate again
                // before forwarding.
                htmlLoadStart(url, timeOut);
            } catch (Exception e) {

            }
        }
    }

    @JavascriptInterface
    public void htmlLoadError(String paramJson) {
        if (mJsCallNativeFunction != null) {
            try {
                // Reads the keys "url" and "errMsg"; unparseable input is dropped, and absent keys
                // become empty strings.
                JSONObject jb = new JSONObject(paramJson);
                String url = jb.optString("url");
                String errMsg = jb.optString("errMsg");
                htmlLoadError(url, errMsg);
            } catch (Exception e) {
            }
        }
    }

    @Override
    @JavascriptInterface
    public void setScreenOrientation(String orientation) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setScreenOrientation(orientation);
        }
    }

    @Override
    @JavascriptInterface
    public void playAudioControl(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.playAudioControl(json);
        }
    }

    @Override
    @JavascriptInterface
    public void setAudioVolume(String src, float volume) {
        if (mJsCallNativeFunction != null) {
            // The volume float is forwarded without any range check here.
            mJsCallNativeFunction.setAudioVolume(src, volume);
        }
    }

    @Override
    @JavascriptInterface
    public void setInitParams(String jsonParams) {
        if (mJsCallNativeFunction != null) {
            if (mJsCallNativeFunction != null) {
                try {
                    // Only the "initParams" field reaches the delegate, as a string:
                    // {"initParams":"x"} forwards "x", {} forwards "", a nested object forwards
                    // its JSON text, and unparseable input forwards nothing.
                    JSONObject jb = new JSONObject(jsonParams);
                    String initParams = jb.optString("initParams");
                    mJsCallNativeFunction.setInitParams(initParams);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    @JavascriptInterface
    public void openFairylandPage(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openFairylandPage(json);
        }
    }

    @Override
    @JavascriptInterface
    public void doHomework(String json) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.doHomework(json);
        }
    }

    @Override
    @JavascriptInterface
    public void sendNotification(int num) {
        if (mJsCallNativeFunction != null) {
            // The int count goes through as-is, with no bounds check.
            mJsCallNativeFunction.sendNotification(num);
        }
    }

    @Override
    @JavascriptInterface
    public void sendNotice(String jsonParams) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.sendNotice(jsonParams);
        }
    }

    @Override
    @JavascriptInterface
    public void openApp(String jsonParams) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openApp(jsonParams);
        }
    }

    @Override
    @JavascriptInterface
    public String isExistApp(String jsonParams) {
        if (mJsCallNativeFunction != null) {
            return mJsCallNativeFunction.isExistApp(jsonParams);
        }
        // Same empty-string fallback as the other string getters when no delegate is set.
        return "";
    }

    @Override
    @JavascriptInterface
    public void closeLoading(String jsonParams) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.closeLoading(jsonParams);
        }
    }

    @Override
    @JavascriptInterface
    public void openSecondWebview(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openSecondWebview(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void disMissView() {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.disMissView();
        }
    }

    @Override
    @JavascriptInterface
    public void playerVideo(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.playerVideo(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void setCanGoBack() {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setCanGoBack();
        }
    }

    @Override
    @JavascriptInterface
    public void setTopBarInfo(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setTopBarInfo(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void openLiveStream(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openLiveStream(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void timeStatistics(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.timeStatistics(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void setCloseBtnVisible(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setCloseBtnVisible(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void setBackKeyUnEnable(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setBackKeyUnEnable(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void showHandWritingPanel(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.showHandWritingPanel(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void setHandWritingInfo(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setHandWritingInfo(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void closeVideo(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.closeVideo(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void openHwSetting(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openHwSetting(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void openBrowser(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openBrowser(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void memorySet(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.memorySet(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public String memoryGet(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            return mJsCallNativeFunction.memoryGet(jsonInfo);
        }
        // Unlike the other string getters, the fallback here is null rather than an empty string.
        return null;
    }

    @Override
    @JavascriptInterface
    public void pauseVideo(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.pauseVideo(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void openRoute(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.openRoute(jsonInfo);
        }
    }

    /**
     * send2Server and send2Native both pass the JSON string untouched; this class neither inspects
     * nor validates it.
     */
    @Override
    @JavascriptInterface
    public void send2Server(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.send2Server(jsonInfo);
        }
    }

    @Override
    @JavascriptInterface
    public void send2Native(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.send2Native(jsonInfo);
        }

    }

    @Override
    @JavascriptInterface
    public void setLongLinkConnection(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setLongLinkConnection(jsonInfo);
        }

    }

    /**
     * The generic entry point does no routing on content; any dispatch by message type happens in
     * the delegate.
     */
    @Override
    @JavascriptInterface
    public void commonJs(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.commonJs(jsonInfo);
        }

    }

    @Override
    @JavascriptInterface
    public void setWebViewGoBack(String jsonInfo) {
        if (mJsCallNativeFunction != null) {
            mJsCallNativeFunction.setWebViewGoBack(jsonInfo);
        }

    }

}
