/*
 * Declares the operations a JavaScript page can call on the native side. It joins five other
 * bridge interfaces (playback, multi-track playback, recording, H5 storage and ajax) with page
 * navigation, title bar, video, loading, page queue and shared-memory entry points. Almost every
 * argument is a single string, often named json or params, so each implementation parses its own
 * payload.
 */
package com.sybelio.library.framgent;

import com.sybelio.library.ajax.bridge.IJsAjaxBridgeInterface;
import com.sybelio.library.audioplayer1.bridge.IMultiPlay1Interface;
import com.sybelio.library.audioplayer1.bridge.IPlay1Interface;
import com.sybelio.library.recordengine.bridge.IAudioRecordBrigeInterface;
import com.sybelio.library.storage4h5.IH5BridgeInterface;

/**
 * Any implementor must also provide every method of the five extended bridge interfaces, not only
 * the ones declared here.
 */
public interface IBaseJsCallNativeFuntion extends IPlay1Interface, IH5BridgeInterface, IMultiPlay1Interface, IAudioRecordBrigeInterface, IJsAjaxBridgeInterface {

    /**
     * 关闭当前页面
     */
    public void disMissView();

    /**
     * 跳转到新的Fragment
     */
    void openSecondWebview(String json);

    void openRoute(String params);

    /**
     * The login state comes back as a String rather than a boolean, so callers compare its text.
     */
    String getAppIsLogin();

    /**
     * 设置操作栏
     */
    void updateTitle(String title, String back, String function);

    void redirectLogin(final String loginTarget);

    /**
     * 打开原生播放视频，并且回调播放进度
     *
     * @param json
     */
    void playerVideo(String json);

    void pauseVideo(String json);

    void timeStatistics(String time);

    void openApp(String json);

    void showVoicePanel(String params);

    void setScreenOrientation(String json);

    void pageQueueNew(String params);

    void pageQueueRefresh(String params);

    void pageQueueBack(String params);

    void pageQueueQuit();

    /**
     * This is paired with getInitParams below, which hands the stored parameters back as a string.
     */
    void setInitParams(String params);

    String getInitParams();

    void setWebViewGoBack(String json);

    void openBrowser(String url);

    void showToast(String params);

    void setCanGoBack();

    void innerJump(String params);

    void setLongLinkConnection(String params);

    void showPhotoBrowser(String params);

    void showTakePhoto(String aspectRatio);

    void showLoading(String text);

    void closeLoading(String params);

    void closeVideo(String self);

    void send2Server(String url);

    void openLiveStream(String params);

    void send2Native(String params);

    void goHome(String params);

    void externalConfig(String params);

    /**
     * Like getAppIsLogin, this answers with a String, not a boolean.
     */
    String isExistApp(String params);

    void commonJs(String params);

    /**
     * 注册JsCallBack事件
     *
     * @param funcName
     */
    void registerCallBackFunction(String funcName);

    /**
     * 移除JsCallBack事件
     *
     * @param funcName
     */
    void unregisterCallBackFunction(String funcName);

    void log_b(String tag, String msg);

    /**
     * This mirrors memoryGet below: both take and return JSON text rather than keys and objects.
     */
    void memorySet(String json);

    String memoryGet(String json);

}
