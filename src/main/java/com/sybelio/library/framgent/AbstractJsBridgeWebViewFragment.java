package com.sybelio.library.framgent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.library.ajax.bridge.IJsAjaxBridgeCallBack;
import com.sybelio.library.ajax.bridge.JsAjaxBridge;
import com.sybelio.library.audioplayer1.OnPerpareLoadedListener;
import com.sybelio.library.audioplayer1.bridge.AudioPlay1Bridge;
import com.sybelio.library.audioplayer1.bridge.IAudioPlayer1BridgeCallBack;
import com.sybelio.library.framgent.trigger.H5ShareMemoryManager;
import com.sybelio.library.framgent.trigger.JsCallBackManager;
import com.sybelio.library.framgent.trigger.JsCustomEventMessage;
import com.sybelio.library.recordengine.bridge.AudioRecordBridge;
import com.sybelio.library.recordengine.bridge.IAudioRecordBridgeCallBack;
import com.sybelio.library.recordengine.bridge.IAudioRecordBridgeExtraCallBack;
import com.sybelio.library.router.YQRouter;
import com.sybelio.library.storage4h5.H5StorageBridge;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.manager.PictureClipManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.PermissionUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;
import com.sybelio.webkit.NativeCallJsFunctionName;
import com.sybelio.webkit.NativeCallJsUtils;
import com.sybelio.webkit.OnLocalJsCallBack;
import com.sybelio.webkit.OnWebViewCallBack;
import com.sybelio.webkit.hydra.ICustomViewCallback;
import com.sybelio.webkit.hydra.IHydraWebView;
import com.sybelio.webkit.hydra.IValueCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web页面Fragment基类，所有Js接口桥梁
 */
public abstract class AbstractJsBridgeWebViewFragment extends Fragment
        implements IBaseJsCallNativeFuntion, IAudioPlayer1BridgeCallBack, JsCallBackManager.onCallBackFunctionListener,
        IAudioRecordBridgeCallBack, IAudioRecordBridgeExtraCallBack,
        OnLocalJsCallBack, OnWebViewCallBack, OnPerpareLoadedListener {

    /**
     * Keys read from the JSON the page passes to pageQueueNew and pageQueueBack; PARSE_STEP and
     * PARSE_INDEX only matter to pageQueueBack.
     */
    protected static final String PARSE_STEP = "step";

    protected static final String PARSE_PAGE_VIEWABLE = "page_viewable";

    protected static final String PARSE_USER_NEWCORE = "useNewCore";

    protected static final String PARSE_HEADER = "headers";

    protected static final String PARSE_INDEX = "index";

    protected static final String PARSE_INITPARAMS = "initParams";

    protected static final String PARSE_ORIENTATION = "orientation";

    protected static final String PARSE_NAME = "name";

    protected static final String PARSE_URL = "url";

    protected static final String PARSE_FULL_SCREEN = "fullScreen";

    /**
     * Status sent in a made-up progress callback when a play request is refused because the page
     * is stopped; the params then have the shape [url, "ended", 0, 0].
     */
    protected static final String AUDIO_PLAY_ENDED = "ended";

    /**
     * Opaque black in ARGB, used by updateTitle(String, String, String) when the page gives no
     * usable text colour.
     */
    protected int mDefaultTitelColor = 0xff000000;

    /**
     * Opaque white, the background used when the page gives no usable background colour.
     */
    protected int mDefaultBgColor = 0xffffffff;

    /**
     * Callback of the custom view shown by onShowCustomView; it is non-null while such a view is
     * shown, and a second onShowCustomView call uses it to hide rather than show.
     */
    private ICustomViewCallback mCallback = null;

    /**
     * Created in onViewCreated by getWebView, so it is null before then; loadFinalUrl and
     * callBackJsFunction check for null and return early.
     */
    protected IHydraWebView mHydrawWebView;

    protected AudioPlay1Bridge mAudioPlay1Bridge;

    protected AudioRecordBridge mRecordBridge;

    /**
     * When non-empty, loadFinalUrl sends this string as a POST body and ignores mUrlHeader.
     */
    protected String mPostParams;

    /**
     * Maps each page URL to the title reported for it in onReceivedTitle; a later title for the
     * same URL replaces the earlier one.
     */
    protected Map<String, String> mTitleStack = new HashMap<String, String>();

    /**
     * Flag the page controls: setWebViewGoBack sets it from "canBack" and setCanGoBack resets it
     * to true. While it is false, webcanGoBack reports false whatever the web view history holds.
     */
    protected boolean mWebCanGoBack = true;

    /**
     * Registered in onCreate; it turns connectivity broadcasts into a networkChange event for the
     * page, and acts only on WIFI_STATE_CHANGED and CONNECTIVITY_ACTION intents.
     */
    private class NetWorkChangReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())
                    || intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Example: if mNetType held type X and no network is now available, newNet stays
                // "none" and the page gets {"from": X, "to": "none"}.
                String oldNet = mNetType;
                String newNet = "none";
                if (NetworkUtils.isNetworkAvailable()) {
                    newNet = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
                }

                // The new type is stored before the event is built, so a failure while building or
                // sending it still leaves mNetType current.
                mNetType = newNet;

                try {
                    // Sent only on a real change, so repeated broadcasts for the same state do not
                    // reach the page twice.
                    if (!Utils.isStringEquals(oldNet, newNet)) {
                        JSONObject data = new JSONObject();
                        data.put("from", oldNet);
                        data.put("to", newNet);
                        JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("networkChange",
                                new Object[]{data});
                        callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The custom view placed where the web view was by onShowCustomView; it is null when the web
     * view is showing.
     */
    protected View mView = null;

    /**
     * Last known network type, "none" when offline; set in onCreate and updated only by
     * NetWorkChangReceiver.
     */
    protected String mNetType = "none";

    protected NetWorkChangReceiver mNetworkReceiver;

    /**
     * True between onStop and onStart, and while the fragment is hidden; play requests check it
     * and are refused while it is true.
     */
    protected boolean mStoped = false;

    /**
     * Only "landscape" selects landscape in setCurrentOrientaion; any other value, empty included,
     * gives portrait. It is reapplied on resume and when the fragment is shown again.
     */
    protected String mCurrentOrientation = "";

    /**
     * Starts as the load_url argument; loadFinalUrl rewrites it to its absolute form.
     */
    protected String mCurrentUrl = "";

    /**
     * JSON string the page reads through getInitParams, where buildInitParams adds device and
     * login fields. setInitParams, pageQueueBack, pageQueueRefresh and setLoadParams replace it.
     */
    protected String mInitParams = "";

    protected boolean mIsFullScreen = false;

    /**
     * JSON object of header names to values, applied by loadFinalUrl only when mPostParams is
     * empty.
     */
    protected String mUrlHeader = "";

    /**
     * Passed to getWebView to pick the web view implementation; a non-empty "newcore" URL query
     * value overrides the argument.
     */
    protected String mNewCore = "";

    /**
     * Pending single-file chooser callback. openFileChooser ignores new requests while it is set,
     * so every exit path (dialog cancel, camera permission denied, cancelled result) answers it
     * with null and clears it.
     */
    protected IValueCallback<Uri> mUploadMessage;

    /**
     * Pending multi-file chooser callback, handled the same way as mUploadMessage; where both are
     * set, only mUploadMessage is answered.
     */
    protected IValueCallback<Uri[]> mValueCallback;

    protected H5StorageBridge mH5StorageBridge;

    protected JsCallBackManager mJsCallBackManager;

    /**
     * Static, so one handler serves all instances; it only posts mFirstLoadUrl, which onDestroy
     * removes again.
     */
    protected static Handler sHandler = new Handler();

    /**
     * Set when a load starts and reset to 0 when the load succeeds or fails; a non-zero value in
     * onDestroyView means the page was left before loading finished, and that time is logged.
     */
    protected long mWebViewLoadStartTime = 0;

    /**
     * False while the fragment is hidden; it gates the work in onResume, onStart and onStop so
     * that a fragment hidden under another page does not reapply orientation or resume its web
     * view.
     */
    protected boolean mIsVisibleForUser = true;

    /**
     * Reads launch options from the arguments, lets query flags on the URL adjust them, then
     * creates the callback manager, the storage, audio and record bridges and the network
     * receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCurrentUrl = getArguments().getString("load_url");
            mInitParams = getArguments().getString("key_params", "");
            // key_params, which pageQueueNew writes, wins; load_params is read only when
            // key_params is missing or empty.
            if (Utils.isStringEmpty(mInitParams)) {
                mInitParams = getArguments().getString("load_params", "");
            }
            mUrlHeader = getArguments().getString("load_url_header");
            mCurrentOrientation = getArguments().getString("orientation", "");
            mIsFullScreen = getArguments().getBoolean("full_screen");
            mNewCore = getArguments().getString("new_web_core", "");
            mPostParams = getArguments().getString("key_post_params");
        }

        // URL中添加特性配置
        if (!Utils.isStringEmpty(mCurrentUrl)) {
            Uri uriRoute = Uri.parse(mCurrentUrl);
            boolean isFullScreen = uriRoute.getBooleanQueryParameter("fullscreen", false);
            // URL flags can only turn full screen on: argument false with ?fullscreen=true gives
            // true, while argument true with ?fullscreen=false stays true.
            mIsFullScreen |= isFullScreen;
            String oriendation = uriRoute.getQueryParameter("orientation");
            // Orientation and core in the query override the arguments only when non-empty.
            if (!Utils.isStringEmpty(oriendation)) {
                mCurrentOrientation = oriendation;
            }
            String newCore = uriRoute.getQueryParameter("newcore");
            if (!Utils.isStringEmpty(newCore)) {
                mNewCore = newCore;
            }
        }

        // Baseline type, so the first broadcast only reports a change against the state at
        // creation.
        mNetType = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
        mJsCallBackManager = new JsCallBackManager();
        mH5StorageBridge = new H5StorageBridge();
        // The bridges are made here, before any view exists, because onDestroy and onDestroyView
        // release them without null checks.
        initAudioPlay1();
        initRecord();
        // 网络监控广播
        mNetworkReceiver = new NetWorkChangReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity, so getActivity must be non-null here; onDestroy unregisters
        // it while the activity is still attached.
        getActivity().registerReceiver(mNetworkReceiver, intentFilter);
    }

    /**
     * Overridable; the fragment is both the player callback and its prepare listener, and
     * onDestroy clears the listener again.
     */
    protected void initAudioPlay1() {
        mAudioPlay1Bridge = new AudioPlay1Bridge(this, false);
        mAudioPlay1Bridge.setOnPerpareLoadedListener(this);
    }

    protected void initRecord() {
        // This fragment is passed for all three constructor arguments, being both the record
        // callback and the extra record callback.
        mRecordBridge = new AudioRecordBridge(this, this, this);
    }

    /**
     * Builds the web view, attaches it to its container, wires the page and web view callbacks to
     * this fragment, and queues the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Container lookup: the getWebViewGroup override first, then the id from getWebViewGroupId
        // in the inflated view; if neither is found, the web view is never attached.
        ViewGroup defaultParent = getWebViewGroup();
        mHydrawWebView = getWebView(mNewCore);

        if (defaultParent == null) {
            defaultParent = (ViewGroup) view.findViewById(getWebViewGroupId());
        }
        if (defaultParent != null) {
            mHydrawWebView.addParentView(defaultParent);
        }
        mHydrawWebView.setOnLocalJsCallBackListener(this);
        mHydrawWebView.setOnWebViewCallBackListener(this);

        // Reapplies the full-screen system UI flags on every touch while mIsFullScreen is set;
        // returning false leaves the touch for the web view to handle.
        mHydrawWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsFullScreen) {
                    mHydrawWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
                return false;
            }
        });
        // Posted rather than run at once, so the load starts after onViewCreated returns;
        // onDestroy removes it if it has not run yet.
        sHandler.post(mFirstLoadUrl);
    }

    /**
     * Loads mCurrentUrl; loadFinalUrl itself returns if the fragment is detached or the web view
     * is missing.
     */
    protected Runnable mFirstLoadUrl = new Runnable() {
        @Override
        public void run() {
            loadFinalUrl(mCurrentUrl);
        }
    };

    /**
     * Work here is done only for a visible fragment; unlike onHiddenChanged, refreshData is sent
     * without checking the network.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mIsVisibleForUser) {
            // 恢复屏幕方向并通知H5刷新当前web的数据
            setCurrentOrientaion(mCurrentOrientation);
            callJsRefreshData();

            if (mIsFullScreen) {
                mHydrawWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears mStoped and sends pauseHTML(false) even when hidden; only the web view resume depends
     * on visibility.
     */
    @Override
    public void onStart() {
        super.onStart();
        mStoped = false;
        callpauseHTML(false);

        if (mIsVisibleForUser) {
            if (mHydrawWebView != null) {
                mHydrawWebView.onResume();
            }
        }
    }

    /**
     * Both the page flag and the real web view history must allow going back.
     */
    protected boolean webcanGoBack() {
        if (mWebCanGoBack) {
            return mHydrawWebView.canGoBack();
        }
        return false;
    }

    @Override
    public void setCanGoBack() {
        mWebCanGoBack = true;
    }

    /**
     * mStoped is set first, so play requests already queued to the UI thread see it and are
     * refused. A hidden fragment skips the rest, since onHiddenChanged already sent it
     * pauseHTML(true).
     */
    @Override
    public void onStop() {
        super.onStop();
        mStoped = true;

        if (mIsVisibleForUser) {
            mAudioPlay1Bridge.stopAllAudios();
            callpauseHTML(true);

            // 停止录音回放
            mRecordBridge.oralStopPlayback("");
        }

        if (mIsVisibleForUser) {
            mHydrawWebView.onPause();
        }
    }

    /**
     * Order: the prepare listener is cleared, the player released, the pending first load removed
     * from the static handler so that handler no longer refers to this fragment, then the receiver
     * is unregistered if the activity is still attached.
     */
    @Override
    public void onDestroy() {
        mAudioPlay1Bridge.setOnPerpareLoadedListener(null);
        mAudioPlay1Bridge.release();
        sHandler.removeCallbacks(mFirstLoadUrl);

        // 网络监控广播
        if (null != mNetworkReceiver && null != getActivity()) {
            getActivity().unregisterReceiver(mNetworkReceiver);
        }

        super.onDestroy();
    }

    /**
     * Releases the recorder and registered page callbacks before the web view is destroyed, then
     * logs how long an unfinished load ran.
     */
    @Override
    public void onDestroyView() {
        mRecordBridge.release();
        mJsCallBackManager.clear();
        destroyWebView();
        if (mWebViewLoadStartTime != 0) {
            try {
                Map<String, Object> logData = new HashMap<String, Object>();
                // Example: a load started at time T whose view is destroyed 3000 ms later, with no
                // success or error reported, logs duration 3000 under homework_time /
                // page_load_return.
                logData.put("duration", System.currentTimeMillis() - mWebViewLoadStartTime);
                LogHandlerManager.onEvent("homework_time", "page_load_return", logData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }

    /**
     * Steps run in order: detach from the parent, stop loading, remove child views, destroy.
     */
    protected void destroyWebView() {
        if (mHydrawWebView != null) {
            mHydrawWebView.removeParentView(null);
            mHydrawWebView.stopLoading();
            mHydrawWebView.removeAllViews();
            mHydrawWebView.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The record bridge sees every result; only code 105, the code selectImage uses for the
        // camera, is handled here.
        mRecordBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts as granted only if the first permission is the camera and its first result is
        // granted. Any other outcome with code 105, including empty arrays, shows the toast and
        // answers the pending chooser with null so a new request is accepted.
        if (requestCode == 105
                && permissions.length > 0 && grantResults.length > 0
                && Utils.isStringEquals(permissions[0], "android.permission.CAMERA")
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCarcme();
        } else if (requestCode == 105) {
            showNoCameraPerssion();
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
    }

    protected void showNoCameraPerssion() {
        YQZYToast.getCustomToast("请先给相机权限！").show();
    }

    /**
     * On show: refreshData is sent only when a network is available, and the stored orientation is
     * reapplied. The page gets pauseHTML with the hidden state in both cases.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mStoped = false;
            if (NetworkUtils.isNetworkAvailable()) {
                callJsRefreshData();
            }

            setCurrentOrientaion(mCurrentOrientation);
        } else {
            mStoped = true;
        }
        mIsVisibleForUser = !hidden;
        callpauseHTML(hidden);
    }

    /**
     * Like every other method here that only logs a NativeImpiError message, this can be called by
     * the page but does nothing until a subclass overrides it.
     */
    @Override
    public void redirectLogin(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 redirectLogin");
    }

    @Override
    public void openSecondWebview(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 openSecondWebview");
    }

    /**
     * A missing "canBack" key means true; invalid JSON leaves the flag unchanged.
     */
    @Override
    public void setWebViewGoBack(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            mWebCanGoBack = jsonObject.optBoolean("canBack", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL with ACTION_VIEW on the UI thread; an empty URL is ignored.
     */
    @Override
    public void openBrowser(final String url) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isStringEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void goHome(String nextStep) {
        YrLogger.e("NativeImpiError", "需要重写该方法 goHome");
    }

    /**
     * Routes page logs by type. log_real_time sends the raw string; log_no_real_time parses it and
     * passes it to native and base handling; log_advertise reports module, op and etc; the two
     * monitoring types force the table field; any other type, null included, is sent raw in real
     * time.
     */
    @Override
    public void log_b(String type, String data) {
        if (Utils.isStringEquals(type, "log_real_time")) {
            LogHandlerManager.onEventRealTimeByJs(data);
        } else if (Utils.isStringEquals(type, "log_no_real_time")) {
            try {
                JSONObject jObject = new JSONObject(data);
                LogHandlerManager.handleNativeLogData(jObject);
                LogHandlerManager.handleBaseLogData(jObject);
                YrLogger.b("", jObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Utils.isStringEquals(type, "log_advertise")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Example: {"module":"test","op":""} has an empty op, so nothing is reported; a
                // missing etc is sent as an empty object.
                if (Utils.isStringEmpty(jsonObject.optString("module")) || Utils.isStringEmpty(jsonObject.optString("op"))){
                    // 返回数据为空，则不进行上报
                    return;
                }
                //{"module" : "test" ,"op": "ad", "etc":{"length":"4","title":"英语"}}
                LogHandlerManager.onAdLogRealTime(jsonObject.optString("module"), jsonObject.optString("op"), jsonObject.optJSONObject("etc") != null ? jsonObject.optJSONObject("etc") : new JSONObject());
            }  catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Utils.isStringEquals(type, "log_monitoring")) {
            try {
                JSONObject jObject = new JSONObject(data);
                // Overwrites any "table" the page supplied, so monitoring logs always go to this
                // table.
                jObject.put("table", "vox_logs#h5Monitoring");
                LogHandlerManager.handleNativeLogData(jObject);
                LogHandlerManager.handleBaseLogData(jObject);
                YrLogger.b("", jObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Utils.isStringEquals(type, "log_monitoring_real_time")) {
            try {
                JSONObject jObject = new JSONObject(data);
                jObject.put("table", "vox_logs#h5Monitoring");
                LogHandlerManager.onEventRealTimeByJs(jObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogHandlerManager.onEventRealTimeByJs(data);
        }
    }

    @Override
    public void showTakePhoto(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 showTakePhoto");
    }

    @Override
    public void showPhotoBrowser(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 showPhotoBrowser");
    }

    @Override
    public void showVoicePanel(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 showVoicePanel");
    }

    @Override
    public void externalConfig(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 externalConfig");
    }

    /**
     * Only posts event 19062017 synchronously; the page gets no callback for the end of recording.
     */
    @Override
    public void onCallBackRecordEnd() {
        // 录音结束
        // 此接口不进行回调，只进行通知
        EventCenterManager.EventMessage msg = new EventCenterManager.EventMessage(19062017);
        EventCenterManager.synSendEvent(msg);
    }

    /**
     * Leaves this page on the UI thread: backFragment pops one entry or finishes the activity when
     * at most one is left.
     */
    @Override
    public void disMissView() {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getFragmentManager() == null) {
                    return;
                }
                backFragment();
            }
        });
    }

    /**
     * The base class prepares no local source and copies nothing; subclasses may override both.
     */
    @Override
    public boolean perparedLocalSource(String url) {
        return false;
    }

    @Override
    public void copySourceToCache(GetResourcesObserver observer, String url) {
    }

    /**
     * Built again on each call, so device, network and login fields reflect the moment of the
     * call; mInitParams itself is not changed.
     */
    @Override
    public String getInitParams() {
        return buildInitParams(mInitParams);
    }

    @Override
    public void innerJump(String jsonInfo) {
        YrLogger.e("NativeImpiError", "需要重写该方法 innerJump");
    }

    /**
     * Logs and returns null until a subclass overrides it.
     */
    @Override
    public String getAppIsLogin() {
        YrLogger.e("NativeImpiError", "需要重写该方法 getAppIsLogin");
        return null;
    }

    /**
     * Colours are hex RGB strings, forced opaque by OR with 0xff000000: "ff0000" becomes
     * 0xffff0000. A leading "#" or a value above 7fffffff throws; a throw while parsing textColor
     * also skips bgColor, leaving both at their defaults.
     */
    @Override
    public void updateTitle(String title, String textColor, String bgColor) {
        YrLogger.e("color--->", "textColor===" + textColor + ":::" + bgColor + "::" + bgColor);
        int color = mDefaultTitelColor;
        int bgc = mDefaultBgColor;
        try {
            if (!Utils.isStringEmpty(textColor) && !Utils.isStringEquals(textColor, "undefined")) {
                color = Integer.valueOf(textColor, 16) | 0xff000000;
            }

            if (!Utils.isStringEmpty(bgColor) && !Utils.isStringEquals(bgColor, "undefined")) {
                bgc = Integer.valueOf(bgColor, 16) | 0xff000000;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        updateTitle(title, color, bgc);
    }

    /**
     * Hook where subclasses draw the title; the base does nothing.
     */
    protected void updateTitle(String title, int textColor, int bgColor) {

    }

    /**
     * Opens a new page fragment from the page's JSON. Its params are merged over this page's
     * mInitParams, new keys winning, and it is added to the getBindFragmentId container under name
     * as both tag and back-stack name.
     */
    @Override
    public void pageQueueNew(final String json) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString(PARSE_URL);
                    String params = jsonObject.optString(PARSE_INITPARAMS);
                    String name = jsonObject.optString(PARSE_NAME);
                    String oriendation = jsonObject.optString(PARSE_ORIENTATION);
                    String newCore = jsonObject.optString(PARSE_USER_NEWCORE);
                    boolean full_screen = jsonObject.optBoolean(PARSE_FULL_SCREEN, false);
                    String headers = jsonObject.optString(PARSE_HEADER);
                    boolean isKeepPage = jsonObject.optBoolean(PARSE_PAGE_VIEWABLE, true);

                    params = mergeInitParams(params);

                    Bundle bundle = new Bundle();
                    bundle.putString("load_url", url);
                    bundle.putString("key_params", params);
                    bundle.putString("orientation", oriendation);
                    bundle.putString("load_url_header", headers);
                    bundle.putString("new_web_core", newCore);
                    // Only names starting with fairyland_app get the close button flag.
                    if (name.startsWith("fairyland_app")) {
                        bundle.putBoolean("show_close_bt", true);
                    }

                    // Landscape always implies full screen, even when fullScreen is false.
                    if (Utils.isStringEquals(oriendation, "landscape") || full_screen) {
                        bundle.putBoolean("full_screen", true);
                    }

                    // Subclass hook to add more keys to the new page's arguments from the same
                    // JSON.
                    appendPageQueueNewBundle(bundle, jsonObject);
                    // With a container id of 0 or less, nothing is opened and no error is raised.
                    if (getBindFragmentId() > 0) {
                        if (Utils.isStringEmpty(name)) {
                            // An empty name is replaced by the current time in milliseconds, so
                            // the entry still has a name pageQueueBack can match.
                            name = System.currentTimeMillis() + "";
                        }

                        AbstractJsBridgeWebViewFragment fragment = choiceFragment(newCore);
                        fragment.setArguments(bundle);
                        FragmentTransaction ft = getFragmentManager().beginTransaction();

                        // page_viewable false replaces the current page: popBackStack is queued,
                        // not run at once, so backCount still counts the entry being removed.
                        // Example: with 3 entries, the fragment at position 1 of getFragments is
                        // hidden.
                        if (!isKeepPage){
                            getFragmentManager().popBackStack();
                            int backCount = getFragmentManager().getBackStackEntryCount();
                            if (backCount >= 2){
                                Fragment preFrag = getFragmentManager().getFragments().get(backCount - 2);
                                if (preFrag != null)
                                    ft.hide(preFrag);
                            }
                        }else {
                            // Default: this page stays in the stack but is hidden so only the new
                            // one shows.
                            ft.hide(AbstractJsBridgeWebViewFragment.this);
                        }

                        ft.add(getBindFragmentId(), fragment, name).show(fragment);
                        ft.addToBackStack(name);
                        // Allowing state loss lets the transaction commit even after the activity
                        // state has been saved.
                        ft.commitAllowingStateLoss();
                        // The new page's orientation is applied at once; empty or anything but
                        // "landscape" means portrait.
                        setCurrentOrientaion(oriendation);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void appendPageQueueNewBundle(Bundle bundle, JSONObject json) {
    }

    /**
     * Returns a new page fragment for the given core value; pageQueueNew sets its arguments.
     */
    protected abstract AbstractJsBridgeWebViewFragment choiceFragment(String newCore);

    /**
     * Goes back in the page stack, choosing the target by name first, then index, then step, and
     * then hands url and initParams to the page that ends up shown.
     */
    @Override
    public void pageQueueBack(final String json) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString(PARSE_URL);
                    String name = jsonObject.optString(PARSE_NAME);
                    String initParams = jsonObject.optString(PARSE_INITPARAMS);
                    initParams = mergeInitParams(initParams);

                    // Stays -1 when index is missing or not an int, because getInt throws.
                    int index = -1;
                    try {
                        index = jsonObject.getInt(PARSE_INDEX);
                    } catch (Exception e) {
                        // 未传index时保持-1
                    }

                    // optInt gives 0 when step is missing. Example: 4 entries with step 0 gives
                    // index 3, the current top, so nothing is popped; step 1 gives index 2 and
                    // pops the top entry.
                    int step = jsonObject.optInt(PARSE_STEP);
                    int backCount = getFragmentManager().getBackStackEntryCount();

                    // With one entry left there is nothing to go back to, so the activity closes.
                    if (backCount == 1) {
                        // 当前已经只剩一个Fragment页面，调用pageQueueBack直接结束当前Activity
                        finishActivity();
                        return;
                    }

                    // 回退页面根据name>index>step的优先级逐级判断
                    if (!Utils.isStringEmpty(name)) {
                        // The loop keeps the last matching position, so with duplicate names the
                        // highest one is used; if no entry matches, index keeps its earlier value.
                        for (int i = 0; i < backCount; i++) {
                            if (Utils.isStringEquals(name, getFragmentManager().getBackStackEntryAt(i).getName())) {
                                index = i;
                            }
                        }
                        getFragmentManager().popBackStack(name, 0);
                    } else if (index >= 0) {
                        getFragmentManager().popBackStack(index, 0);
                    } else if (step >= 0) {
                        index = backCount - step - 1;
                        if (index >= 0) {
                            FragmentManager.BackStackEntry back = getFragmentManager().getBackStackEntryAt(index);
                            getFragmentManager().popBackStack(back.getName(), 0);
                        }
                    }

                    // After popping, url and params go to the page at index: an older page gets
                    // them through setLoadParams, the current top loads them itself.
                    if (backCount > 0) {
                        if (index < backCount - 1) {
                            // index从0开始，即index<backCount-1，将url和参数交给index对应的fragment
                            Bundle bundle = new Bundle();
                            bundle.putInt(PARSE_INDEX, index);
                            Fragment fragment = getFragmentManager().getFragments().get(index);
                            if (fragment instanceof AbstractJsBridgeWebViewFragment) {
                                AbstractJsBridgeWebViewFragment abFragment = (AbstractJsBridgeWebViewFragment) fragment;
                                abFragment.setLoadParams(url, initParams);
                            }
                        } else if (index == backCount - 1) {
                            // index==backCount-1时即当前页面，加载url到当前页面
                            if (!Utils.isStringEmpty(url))
                                loadFinalUrl(url);
                            // Set even when url is empty, so the params still reach the page.
                            mInitParams = initParams;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges new params into mInitParams; a non-empty url becomes mCurrentUrl and is loaded, while
     * an empty url or empty JSON reloads the current page. Invalid JSON throws before any change
     * and is ignored.
     */
    @Override
    public void pageQueueRefresh(final String json) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!Utils.isStringEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        String url = jsonObject.optString(PARSE_URL);
                        String initParams = jsonObject.optString(PARSE_INITPARAMS);
                        mInitParams = mergeInitParams(initParams);
                        if (!Utils.isStringEmpty(url)) {
                            mCurrentUrl = url;
                            loadFinalUrl(url);
                        } else {
                            reloadCurrentUrl();
                        }
                    } else {
                        reloadCurrentUrl();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * finishActivity releases the recorder before finishing.
     */
    @Override
    public void pageQueueQuit() {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        });
    }

    /**
     * Registers a page function for a callback type. The types this class notifies are
     * playcallBack, onPlaybackComplete, onScoreComplete, onRecordStart, onVolume, pauseActivity
     * and refreshData.
     */
    @Override
    public void registerCallBackFunction(final String json) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsCallBackManager.CallBackFunctionEvent event = GsonUtils.getGsson().fromJson(json,
                            JsCallBackManager.CallBackFunctionEvent.class);
                    mJsCallBackManager.registerFunction(event.type, event.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void unregisterCallBackFunction(final String json) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsCallBackManager.CallBackFunctionEvent event = GsonUtils.getGsson().fromJson(json,
                            JsCallBackManager.CallBackFunctionEvent.class);
                    mJsCallBackManager.unregisterFunction(event.type, event.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stored as well as applied, so resume and unhide restore this orientation.
     */
    @Override
    public void setScreenOrientation(final String orientation) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCurrentOrientation = orientation;
                setCurrentOrientaion(orientation);
            }
        });
    }

    @Override
    public void closeLoading(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 closeLoading");
    }

    @Override
    public void showLoading(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 showLoading");
    }

    @Override
    public void openApp(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 openApp");
    }

    @Override
    public void showToast(final String toast) {
        if (this.isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    YQZYToast.getCustomToast(toast).show();
                }
            });
        }
    }

    /**
     * Runs commonMothed on the UI thread, which the clipboard call happens from.
     */
    @Override
    public void commonJs(final String json) {
        if (this.isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    commonMothed(json);
                }
            });
        }
    }

    /**
     * Only COPY_CONTENT is handled. The top-level content is copied unless params, given as an
     * object or as a JSON string, holds a non-empty content. Example: content "a" with params
     * {"content":"b"} copies "b".
     */
    protected void commonMothed(String json) {
        try {
            if (!Utils.isStringEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.optString("type");
                String params = jsonObject.optString("params");
                if ("COPY_CONTENT".equals(type)) {
                    ClipboardManager cm = (ClipboardManager) getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    String content = jsonObject.optString("content");
                    if (!Utils.isStringEmpty(params)) {
                        JSONObject jsparams = new JSONObject(params);
                        String testContent = jsparams.optString("content");
                        if (!Utils.isStringEmpty(testContent)) {
                            content = testContent;
                        }
                    }
                    cm.setPrimaryClip(ClipData.newPlainText("text", content));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "true" or "false" as a string; empty input, a detached fragment or any exception
     * gives "false".
     */
    @Override
    public String isExistApp(String json) {
        try {
            if (null != getActivity() && !Utils.isStringEmpty(json)) {
                boolean isExist = Utils.checkApkExist(ContextProvider.getApplicationContext(), json);
                return isExist + "";
            }
        } catch (Exception e) {
        }
        return "false";
    }

    @Override
    public void playerVideo(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 playerVideo");
    }

    @Override
    public void openLiveStream(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 openLiveStream");
    }

    @Override
    public void pauseVideo(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 pauseVideo");
    }

    /**
     * Replaces the params wholesale, unlike the pageQueue methods, which merge.
     */
    @Override
    public void setInitParams(String json) {
        this.mInitParams = json;
    }

    @Override
    public void timeStatistics(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 timeStatistics");
    }

    @Override
    public void closeVideo(String json) {
        YrLogger.e("NativeImpiError", "需要重写该方法 closeVideo");
    }

    @Override
    public void requestProxy(final String json) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jb = new JSONObject(json);
                    String requestedUrl = jb.optString("url");
                    final String triggerHandler = jb.optString("triggerHandler");
                    if (!requestedUrl.startsWith("http")) {
                        Uri uri = Uri.parse(mHydrawWebView.getUrl());
                        String scheme = uri.getScheme();
                        String authority = uri.getAuthority();
                        String newUrl = scheme + "://" + authority + "/" + requestedUrl;
                        jb.put("url", newUrl);
                    }
                    // With no triggerHandler, the result calls the function named callbackName
                    // directly; otherwise it is sent as a dispatchEvent event named
                    // triggerHandler.
                    IJsAjaxBridgeCallBack callBack = new IJsAjaxBridgeCallBack() {

                        @Override
                        public void ajaxCallBack(String callbackName, Object[] params) {
                            if (Utils.isStringEmpty(triggerHandler)) {
                                NativeCallJsFunctionName functionName = new NativeCallJsFunctionName(callbackName, "");
                                callBackJsFunction(functionName, params);
                            } else {
                                JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent(triggerHandler, params);
                                callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
                            }
                        }
                    };
                    // A new bridge is made for each request.
                    JsAjaxBridge mAxaxBridge = new JsAjaxBridge(callBack);
                    mAxaxBridge.requestProxy(jb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ----------------------------- audio1 实现方法
    // -----------------------------------

    @Override
    public void playAudioControl(final String json) {
        // A stopped page does not play; instead it gets an ended progress for the url in the JSON,
        // as [url, "ended", 0, 0], so its playback state ends.
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 当前页面已经中止，不允许再播放音频
                if (mStoped) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        onPlayProgressCallBack(new Object[]{jsonObject.optString("url"), AUDIO_PLAY_ENDED, 0, 0});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                mAudioPlay1Bridge.playAudioControl(json);
            }
        });
    }

    /**
     * A stopped page gets an ended progress instead. Before playing, any recording playback is
     * stopped so the two do not sound at once.
     */
    @Override
    public void playAudio(final String url) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 当前页面已经中止，不允许再播放音频
                if (mStoped) {
                    onPlayProgressCallBack(new Object[]{url, AUDIO_PLAY_ENDED, 0, 0});
                    return;
                }
                // 此时，如果由于H5调用了录音操作，正在播放录音，则需要停止录音播放
                mRecordBridge.oralStopPlayback("");
                // 开始播放
                mAudioPlay1Bridge.playAudio(url);
            }
        });
    }

    @Override
    public void stopAudio(final String url) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAudioPlay1Bridge.stopAudio(url);
            }
        });
    }

    @Override
    public void pauseAudio(final String url) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAudioPlay1Bridge.pauseAudio(url);
            }
        });
    }

    /**
     * Unlike the other audio methods, only isAdded is checked before getActivity is used.
     */
    @Override
    public void seekAudio(final String url, final float currentPos) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAudioPlay1Bridge.seekAudio(url, currentPos);
            }
        });
    }

    @Override
    public void loadAudio(final String url) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAudioPlay1Bridge.loadAudio(url);
            }
        });
    }

    @Override
    public void setAudioVolume(final String url, final float volume) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAudioPlay1Bridge.setAudioVolume(url, volume);
            }
        });
    }

    // -------------------------------------------------------------------------

    // --------------------------- audio record
    // -----------------------------------------

    @Override
    public void oralStartRecord(final String json) {
        // Event 19062016 is posted synchronously before recording starts.
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    EventCenterManager.EventMessage msg = new EventCenterManager.EventMessage(19062016);
                    EventCenterManager.synSendEvent(msg);
                    mRecordBridge.oralStartRecord(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hands an outside PCM buffer to the recorder; ignored while the record bridge is null.
     */
    public void setRecordPcmBuffer(byte[] buffer) {
        if (mRecordBridge != null) {
            mRecordBridge.setOutSidePcmBuffer(buffer);
        }
    }

    @Override
    public void oralCancelRecord(final String json) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mRecordBridge.oralCancelRecord(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * mStoped is checked on the caller's thread before posting, unlike playAudio, which checks
     * inside the runnable; a stopped page gets a stop request instead.
     */
    @Override
    public void oralStartPlayback(final String json) {
        if (!this.isAdded() || getActivity() == null)
            return;

        // 当前页面已经中止，不允许再播放音频
        if (mStoped) {
            oralStopPlayback(json);
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBridge.oralStartPlayback(json);
            }
        });
    }

    @Override
    public void oralStopRecord(final String json) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBridge.oralStopRecord(json);
            }
        });
    }

    @Override
    public void oralStopPlayback(final String json) {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBridge.oralStopPlayback(json);
            }
        });
    }

    /**
     * Runs on the caller's thread and returns the bridge's string straight to the page.
     */
    @Override
    public String oralGetLocalRecord(String json) {
        return mRecordBridge.oralGetLocalRecord(json);
    }

    /**
     * All four storage methods pass the JSON to H5StorageBridge on the caller's thread and return
     * its string.
     */
    @Override
    public String localStorageSet(String json) {
        return mH5StorageBridge.localStorageSet(json);
    }

    @Override
    public String localStorageGet(String json) {
        return mH5StorageBridge.localStorageGet(json);
    }

    @Override
    public String localStorageRemove(String json) {
        return mH5StorageBridge.localStorageRemove(json);
    }

    @Override
    public String localStorageClear(String json) {
        return mH5StorageBridge.localStorageClear(json);
    }

    /**
     * Navigates to the "uri" field of the JSON through the router from this activity.
     */
    @Override
    public void openRoute(final String json) {
        if (this.isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String uri = jsonObject.optString("uri");
                        YQRouter.getIntance().build(uri).navigation(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Each play progress goes out three ways: a playAudioProgress event, a direct
     * playAudioProgress call, and playcallBack callbacks.
     */
    @Override
    public void onPlayProgressCallBack(Object[] params) {
        if (!this.isAdded() || getActivity() == null)
            return;
        JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("playAudioProgress", params);
        callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
        callBackJsFunction(BaseNativeCallJsFunctionName.playAudioProgress, params);
        mJsCallBackManager.notifyCallBack("playcallBack", params, this);
    }

    /**
     * Load progress also uses the playcallBack type, so those callbacks get both play and load
     * progress and must tell them apart by their params.
     */
    @Override
    public void onLoadProgressCallBack(Object[] params) {
        if (!this.isAdded() || getActivity() == null)
            return;
        JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("loadAudioProgress", params);
        callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
        callBackJsFunction(BaseNativeCallJsFunctionName.loadAudioProgress, params);
        mJsCallBackManager.notifyCallBack("playcallBack", params, this);
    }

    @Override
    public void onVolumeTooSmall() {

    }

    /**
     * Playback end goes out three ways; the direct call gets the type as a string, so a null type
     * arrives as "null".
     */
    @Override
    public void onCallBackPlaybackComplete(String type) {
        if (!this.isAdded())
            return;
        try {
            JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("onPlaybackComplete",
                    new Object[]{type});
            callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
            callBackJsFunction(BaseNativeCallJsFunctionName.onPlaybackComplete, new Object[]{"" + type});
            mJsCallBackManager.notifyCallBack("onPlaybackComplete",
                    new Object[]{type}, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Event 19062017, also posted at the end of recording, is sent before the three score
     * notifications.
     */
    @Override
    public void onCallBackScoreComplete(String json) {
        if (!this.isAdded())
            return;

        // 测评结束
        EventCenterManager.EventMessage msg = new EventCenterManager.EventMessage(19062017);
        EventCenterManager.synSendEvent(msg);

        try {
            JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("onScoreComplete",
                    new Object[]{json});
            callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
            callBackJsFunction(BaseNativeCallJsFunctionName.onScoreComplete, new Object[]{"" + json});
            mJsCallBackManager.notifyCallBack("onScoreComplete",
                    new Object[]{json}, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only registered callbacks hear about the start of recording; no event or direct call is
     * made.
     */
    @Override
    public void onCallBackRecordStart(String json) {
        try {
            mJsCallBackManager.notifyCallBack("onRecordStart", new Object[]{}, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The level is wrapped as {"volume": n} and goes only to onVolume callbacks.
     */
    @Override
    public void onCallBackAudioVolum(int volum) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("volume", volum);
            mJsCallBackManager.notifyCallBack("onVolume",
                    new Object[]{jsonObject}, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the no-permission dialog on the UI thread through a hook whose base version only shows
     * a toast.
     */
    @Override
    public void onCallBackNoRecordPermission(final String recordID) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRecordDeviceDialog(recordID);
            }
        });
    }

    protected void showRecordDeviceDialog(String recordID) {
        YQZYToast.getCustomToast("应显示没有权限的弹窗，请重写showRecordDeviceDialog改方法。").show();
    }

    /**
     * Called back by mJsCallBackManager; functionName becomes the page function invoked with
     * params.
     */
    @Override
    public void onCallBack(String callBackName, String functionName, Object[] params) {
        NativeCallJsFunctionName nativeCallJsFunctionName = new NativeCallJsFunctionName(functionName, "");
        callBackJsFunction(nativeCallJsFunctionName, params);
    }

    /**
     * A request is ignored while one of the same kind is pending; otherwise it is stored and the
     * choice dialog shown.
     */
    @Override
    public void openFileChooser(IValueCallback<Uri> uploadMessage, String acceptType) {
        if (mUploadMessage != null) {
            return;
        }
        mUploadMessage = uploadMessage;
        selectImage();
    }

    @Override
    public void openFileChooser(IValueCallback<Uri[]> uploadMessage) {
        if (mValueCallback != null) {
            return;
        }
        mValueCallback = uploadMessage;
        selectImage();
    }

    /**
     * Titles are stored only when the web view has a non-empty current URL.
     */
    @Override
    public void onReceivedTitle(String title) {
        if (!Utils.isStringEmpty(mHydrawWebView.getUrl())) {
            mTitleStack.put(mHydrawWebView.getUrl(), title);
        }
    }

    /**
     * The web view leaves its parent and the custom view takes its place in that parent;
     * onHideCustomView reverses this. If a callback is already held, the call only hides and
     * returns.
     */
    @Override
    public void onShowCustomView(View view, ICustomViewCallback callback) {
        try {
            if (mCallback != null) {
                mCallback.onCustomViewHidden();
                mCallback = null;
                return;
            }

            ViewGroup parent = (ViewGroup) mHydrawWebView.getParent();
            mHydrawWebView.removeParentView(parent);
            parent.addView(view);
            mView = view;
            mCallback = callback;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order: the callback is told the view is hidden, the custom view is removed, then the web
     * view is put back in the same parent.
     */
    @Override
    public void onHideCustomView() {
        try {
            if (mView != null) {
                if (mCallback != null) {
                    mCallback.onCustomViewHidden();
                    mCallback = null;
                }
                ViewGroup parent = (ViewGroup) mView.getParent();
                parent.removeView(mView);
                mHydrawWebView.addParentView(parent);
                mView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFullscreenToggled(boolean enterFullscreen) {

    }

    /**
     * Clearing the start time keeps onDestroyView from logging an unfinished load.
     */
    @Override
    public void onPageLoadSuccess(String url) {
        mWebViewLoadStartTime = 0;
    }

    @Override
    public void onPageLoadError(String url) {
        mWebViewLoadStartTime = 0;
    }

    /**
     * Loads a URL: a relative one gets the host prefixed, with the "http" check ignoring case. The
     * POST body wins over headers, and headers win over a plain GET. Invalid header JSON falls
     * back to a plain GET.
     */
    protected void loadFinalUrl(String url) {
        if (!isAdded() || mHydrawWebView == null) {
            return;
        }
        mCurrentUrl = url;
        if (!mCurrentUrl.toLowerCase().startsWith("http")) {
            mCurrentUrl = BaseAppInfoConfig.getHost() + mCurrentUrl;
        }
        // Start time for the unfinished-load log in onDestroyView.
        mWebViewLoadStartTime = System.currentTimeMillis();
        // History is cleared before each load, so going back cannot return to pages from before
        // it.
        mHydrawWebView.clearHistory();
        if (!Utils.isStringEmpty(mPostParams)) {
            mHydrawWebView.postUrl(Utils.changeWebviewHost(mCurrentUrl), mPostParams.getBytes());
        } else if (!Utils.isStringEmpty(mUrlHeader)) {
            try {
                Map<String, String> headMap = GsonUtils.getGsson().fromJson(mUrlHeader, Map.class);
                mHydrawWebView.loadUrl(Utils.buildUrlByDefaultParams(mCurrentUrl), headMap);
            } catch (Exception e) {
                e.printStackTrace();
                mHydrawWebView.loadUrl(Utils.buildUrlByDefaultParams(mCurrentUrl));
            }
        } else {
            mHydrawWebView.loadUrl(Utils.buildUrlByDefaultParams(mCurrentUrl));
        }
    }

    /**
     * Reloads whatever the web view holds, not mCurrentUrl.
     */
    protected void reloadCurrentUrl() {
        mHydrawWebView.reload();
    }

    /**
     * Calls a page function on the UI thread. When the fragment is detached or has no web view,
     * the call is dropped with no error; it is always posted, even from the UI thread.
     */
    protected void callBackJsFunction(final NativeCallJsFunctionName nativeCallJsFunctionName,
                                      final Object[] params) {
        if (!isAdded() || getActivity() == null || mHydrawWebView == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeCallJsUtils.invokeJsFunction(mHydrawWebView, nativeCallJsFunctionName, params);
            }
        });
    }

    /**
     * Offers camera or picture upload. The camera opens at once only if permission is already
     * held; otherwise onRequestPermissionsResult continues with code 105. Cancelling the dialog
     * answers the pending chooser with null.
     */
    protected void selectImage() {
        if (!this.isAdded() || getActivity() == null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] selectPicTypeStr = {"拍照", "上传图片"};
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        String[] permissions = new String[]{"android.permission.CAMERA"};
                                        if (PermissionUtils.checkAndApplyfPermissionFragment(AbstractJsBridgeWebViewFragment.this, permissions, 105)) {
                                            openCarcme();
                                        }
                                        break;
                                    case 1:
                                        chosePic();
                                        break;
                                }
                            }
                        }).create();

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        } else if (mValueCallback != null) {
                            mValueCallback.onReceiveValue(null);
                            mValueCallback = null;
                        }
                    }
                });

                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Opens the camera through PictureClipManager; the result returns to onActivityResult.
     */
    private void openCarcme() {
        PictureClipManager.getInstance().openCameraFromFragment(AbstractJsBridgeWebViewFragment.this);
    }

    private void chosePic() {
        PictureClipManager.getInstance().openCategoryFromFragment(AbstractJsBridgeWebViewFragment.this);
    }

    /**
     * With RESULT_OK: code 10100 crops the camera image, code 10101 crops the returned data or
     * answers null when there is none, and code 10102 hands the cropped file to the pending
     * chooser. RESULT_CANCELED answers null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10100) {
                PictureClipManager.getInstance().cropImageFromFragment(AbstractJsBridgeWebViewFragment.this, PictureClipManager.getInstance().getCameraUri(),
                        0);
            } else if (requestCode == 10101) {
                if (data != null) {
                    PictureClipManager.getInstance().cropImageFromFragment(AbstractJsBridgeWebViewFragment.this, Utils.getData(getActivity(), data.getData()),
                            0);
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    } else if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(null);
                        mValueCallback = null;
                    }
                }
            } else if (requestCode == 10102) {
                Uri resultUri = Uri.fromFile(new File(PictureClipManager.getInstance().getPictureClipPath()));
                if (resultUri != null) {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(resultUri);
                        mUploadMessage = null;
                    } else if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(new Uri[]{resultUri});
                        mValueCallback = null;
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
    }

    /**
     * Container where pageQueueNew adds new pages; 0 or less disables opening them.
     */
    protected abstract int getBindFragmentId();

    /**
     * Builds the web view for the given core value; it is called once, in onViewCreated.
     */
    protected abstract IHydraWebView getWebView(String newCore);

    /**
     * Used to find the container only when getWebViewGroup returns null.
     */
    protected abstract int getWebViewGroupId();

    /**
     * Override to supply the container directly; null falls back to getWebViewGroupId.
     */
    protected ViewGroup getWebViewGroup() {
        return null;
    }

    /**
     * Reads the "key" field and looks it up in the shared H5ShareMemoryManager instance; invalid
     * JSON returns null.
     */
    @Override
    public String memoryGet(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String key = jsonObject.optString("key");
            return H5ShareMemoryManager.INSTANCE.memoryGet(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The whole JSON is passed on; any exception is printed and ignored.
     */
    @Override
    public void memorySet(String json) {
        try {
            H5ShareMemoryManager.INSTANCE.memorySet(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds client, device, login and network fields to the page's params; these overwrite keys the
     * page sent, except session_key, which is kept when present. Example:
     * {"session_key":"s","uuid":"x"} keeps s but uuid becomes the device id. Any exception returns
     * "".
     */
    private String buildInitParams(String params) {
        try {
            JSONObject init = null;
            if (Utils.isStringEmpty(params)) {
                init = new JSONObject();
            } else
                init = new JSONObject(params);

            init.put("client_type", "mobile");
            init.put("client_name", BaseAppInfoConfig.getAppKey());
            init.put("server_type", BaseAppInfoConfig.getAppServerType());
            init.put("system_version", DeviceInfoManager.getDeviceInfo().getAndroidVersion());
            init.put("native_version", Utils.getVersionName(ContextProvider.getApplicationContext()));
            init.put("uuid", DeviceInfoManager.getDeviceInfo().getDeviceId());
            String sessionKey = SharedPreferencesManager.getString("shared_preferences_set",
                    "login_session_key", "");
            if (!init.has("session_key")) {
                init.put("session_key", sessionKey);
            }

            // Network is "none" when offline and "unknow" when online but the type is empty.
            String net = "none";

            if (NetworkUtils.isNetworkAvailable()) {
                net = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
                if (Utils.isStringEmpty(net)) {
                    net = "unknow";
                }
            }

            init.put("system_type", "android");
            String user_id = SharedPreferencesManager.getString("shared_preferences_set",
                    "login_user_id", "");
            init.put("user_id", user_id);
            init.put("network", net);
            init.put("app_product_id", AppBaseLayoutConfig.getProductId());
            String channel = Utils.getMetaData(ContextProvider.getApplicationContext(),
                    "UMENG_CHANNEL");
            init.put("channel", channel);
            init.put("imei", DeviceInfoManager.getDeviceInfo().getDeviceId());
            init.put("cpu_architecture", Utils.getCpuArchitecture());
            init.put("total_memory", Utils.getTotalMemory(ContextProvider.getApplicationContext()));
            init.put("model", DeviceInfoManager.getDeviceInfo().getDeviceName());

            // Called last, so a subclass can add or overwrite any field.
            appendInitParams(init);

            return init.toString();
        } catch (Exception e) {
        }

        return "";
    }

    protected void appendInitParams(JSONObject json) {

    }

    /**
     * Both long-link methods do nothing in the base class.
     */
    @Override
    public void setLongLinkConnection(String json) {
    }

    @Override
    public void send2Server(String json) {

    }

    /**
     * Posts event 19062015 carrying the JSON asynchronously; empty JSON is ignored.
     */
    @Override
    public void send2Native(String json) {
        if (!this.isAdded()) {
            return;
        }
        if (!Utils.isStringEmpty(json)) {
            EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(19062015, json));
        }
    }

    /**
     * Sends the pushed data to the page as a send2Client event on the UI thread.
     */
    public void onPush(String moduleName, final String data) {
        if (!this.isAdded())
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("send2Client",
                            new Object[]{data});
                    callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent,
                            new Object[]{message});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used by pageQueueBack on an older page: a non-empty url is loaded, and params replace
     * mInitParams only when non-empty.
     */
    public void setLoadParams(String url, String params) {
        if (!Utils.isStringEmpty(url)) {
            loadFinalUrl(url);
        }

        if (!Utils.isStringEmpty(params)) {
            mInitParams = params;
        }
    }

    /**
     * The recorder is released before the activity finishes.
     */
    protected void finishActivity() {
        if (this.isAdded() && getActivity() != null) {
            mRecordBridge.release();
            getActivity().finish();
        }
    }

    /**
     * Gson reads params into a map whose keys overwrite those in mInitParams: {"a":1,"b":2} merged
     * with {"b":3} keeps a and takes b from params. Empty params give null from Gson, and the
     * current params come back as they are; any failure returns "".
     */
    protected String mergeInitParams(String params) {
        try {
            Map<String, Object> newParams = GsonUtils.getGsson().fromJson(params,
                    Map.class);

            JSONObject sour;
            if (!Utils.isStringEmpty(mInitParams))
                sour = new JSONObject(mInitParams);
            else
                sour = new JSONObject();

            if (newParams != null) {
                Set<String> keySet = newParams.keySet();
                for (String key : keySet) {
                    sour.put(key, Utils.wrap(newParams.get(key)));
                }
            }

            return sour.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Tells the page about pause or resume four ways: a pauseHTML event with a boolean, a direct
     * pauseHTML call with "true" or "false", a plain unload or load event, and pauseActivity
     * callbacks.
     */
    protected void callpauseHTML(final boolean ispause) {
        if (!this.isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsCustomEventMessage message = JsCustomEventMessage.buildTriggerEvent("pauseHTML", new Object[]{ispause});
                    callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{message});
                    callBackJsFunction(BaseNativeCallJsFunctionName.pauseHTML, new String[]{"" + ispause});

                    JsCustomEventMessage customMessage = new JsCustomEventMessage(ispause ? "unload" : "load");
                    callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{customMessage});

                    mJsCallBackManager.notifyCallBack("pauseActivity",
                            new Object[]{"" + ispause}, AbstractJsBridgeWebViewFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs an attached activity; only an exact "landscape" gives landscape, and anything else,
     * null included, gives portrait.
     */
    protected void setCurrentOrientaion(String orientaion) {
        if (Utils.isStringEquals(orientaion, "landscape")) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Sends refreshData both as a direct call and to refreshData callbacks, each with one empty
     * string.
     */
    protected void callJsRefreshData() {
        if (this.isAdded() && getActivity() != null) {
            callBackJsFunction(BaseNativeCallJsFunctionName.refreshData, new String[]{""});
            mJsCallBackManager.notifyCallBack("refreshData", new String[]{""}, this);
        }
    }

    /**
     * With one entry or none, the activity finishes; otherwise the top entry pops at once. Audio
     * stops in both cases.
     */
    protected void backFragment() {
        if (getFragmentManager() == null) {
            return;
        }

        try {
            int backCount = getFragmentManager().getBackStackEntryCount();
            if (backCount <= 1) {
                finishActivity();
            } else {
                getFragmentManager().popBackStackImmediate();
            }
            mAudioPlay1Bridge.stopAllAudios();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
