/*
 * Hosts homework web pages inside a JavaScript-bridge web view. It answers the page's native calls
 * by opening other screens, changing the header, the back-key and close-button behaviour, and
 * starting the photo, voice and handwriting tools. Photo and voice uploads come back through
 * onActivityResult or through the event center; they are matched against the saved mPhotoId or
 * mVoiceId and returned to the page as dispatched JavaScript events. A posted runnable tracks page
 * load: loadFinalUrl clears the flags and arms a timeout, homeworkHTMLLoaded marks success, and
 * the runnable shows the error view if success never arrived. onBackPressed works through the quit
 * dialog, web history, the recording panel and the fragment stack, in that order.
 */
package com.sybelio.library.homework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.dialogs.DialogFactory;
import com.sybelio.library.framgent.AbstractJsBridgeWebViewFragment;
import com.sybelio.library.framgent.BaseNativeCallJsFunctionName;
import com.sybelio.library.framgent.trigger.JsCustomEventMessage;
import com.sybelio.library.handwrite.bridge.HandWriteBridge;
import com.sybelio.library.handwrite.bridge.IHandWriteBridgeCallBack;
import com.sybelio.library.handwrite.ncnn.NcnnImageClassifier;
import com.sybelio.library.handwrite.view.LinePathView;
import com.sybelio.library.homework.bean.HomeworkCallBackJSItem;
import com.sybelio.library.homework.bean.HomeworkCallBackJSVoiceItem;
import com.sybelio.library.homework.bean.HomeworkFromJSPicItem;
import com.sybelio.library.homework.bean.HomeworkFromJSVoiceItem;
import com.sybelio.library.homework.bean.HomeworkJSPicture;
import com.sybelio.library.homework.bean.HomeworkJSVoice;
import com.sybelio.library.homework.bean.HomeworkUploadInfo;
import com.sybelio.library.homework.bean.HomeworkUploadSuccessMessageData;
import com.sybelio.library.homework.constant.BaseWebEventMessageData;
import com.sybelio.library.homework.constant.BaseWebViewConstant;
import com.sybelio.library.homework.record.BaseHomeWorkRecordingFragment;
import com.sybelio.library.homework.record.HomeWorkRecordingFragment;
import com.sybelio.library.homework.service.BaseWebViewServiceManager;
import com.sybelio.library.homework.statics.BaseWebStaticManager;
import com.sybelio.library.homework.view.BaseWebViewHeadView;
import com.sybelio.library.homework.view.HomeworkDialog;
import com.sybelio.library.homework.webview.IJsCallNativeFunctionInterface;
import com.sybelio.library.router.YQRouter;
import com.sybelio.library.source.SourceLoader;
import com.sybelio.library.takephoto.UploadSuccessMessageData;
import com.sybelio.library.views.AutoDownloadImgView;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsBaseWebViewFragment extends AbstractJsBridgeWebViewFragment implements LinePathView.OnDrawFinishListener,
        IHandWriteBridgeCallBack, EventCenterManager.OnHandleEventListener, IJsCallNativeFunctionInterface {
    /**
     * Keys read from the page's JSON when the next page is opened; appendPageQueueNewBundle copies
     * their values into the new page's arguments.
     */
    protected static final String PARSE_QUIT_MSG = "quitMsg";
    protected static final String PARSE_CLOSE_POS = "closeBtn";
    protected static final String PARSE_CLOSE_HELP = "closeHelp";
    protected static final String PARSE_PAGE_ALPHA = "alpha";
    protected static final String PARSE_HAS_LOADING_BG = "hasLoadingBg";

    /**
     * Bundle keys for the state onSaveInstanceState keeps; onCreate reads the same keys back.
     */
    private static final String SAVE_PHOTO_ID = "save_photo_id";
    private static final String SAVE_VOICE_ID = "save_voice_id";
    private static final String SAVE_CURRENT_PARAMS = "save_current_params";

    private static final int DEFAULT_BG_1 = 0xFFCFECF8;
    private static final int DEFAULT_BG = 0xFFFFFFFF;

    /**
     * Id of the photo request in progress. Upload results whose id differs from this value are
     * ignored, so a result for an older request is not delivered under a newer id.
     */
    private String mPhotoId = "";
    /**
     * Id of the voice recording in progress, set by showVoicePanel and matched against audio
     * upload events in the same way as mPhotoId.
     */
    private String mVoiceId = "";

    /**
     * Supplied by a subclass; every handwriting entry point returns at once while this is null.
     */
    protected LinePathView mHandWriteView;
    protected HandWriteBridge mHandWriteBridge;

    private boolean mIsShowToast = false;
    protected String mCurrentTitle = "";
    protected float mVoiceRate = 1.6f;

    /**
     * Load timeout in milliseconds. handlerTimeOut raises anything below 15000 to 15000 before
     * posting the timer.
     */
    private long mTimeOut = 15000L;
    protected String mShowDialogTitle = "";
    /**
     * When true, back asks for confirmation first. It is set when a quit message arrives in the
     * arguments or from externalConfig, and cleared just before a confirmed or page-driven exit.
     */
    protected boolean mIsShowDialog = false;
    /**
     * When true, back and a confirmed exit finish the whole activity instead of stepping back one
     * page.
     */
    protected boolean mExitAllPage = false;
    protected int mFragmentGroupId;
    protected String mCloseBtnPos = "";
    protected boolean mShowCloseBt = false;
    protected boolean transparent = false;
    protected String mRightUrl;
    protected boolean mCloseHelp = false;

    protected boolean mIsOpenUrlError = false;

    /**
     * Set by setBackKeyUnEnable; while true, onBackPressed does nothing at all.
     */
    protected boolean mBackKeyUnEnable = false;
    protected boolean mIsShowSmallTip = true;
    /**
     * Set only by setCanGoBack; until the page calls it, webcanGoBack reports false even when the
     * web view has history.
     */
    protected boolean mWebCanGoBack = false;
    protected boolean mShowTopBarInfoBtnCallBack = false;
    /**
     * Set by homeworkHTMLLoaded unless the timeout already fired. The timer reads it to decide
     * whether to show the timeout error.
     */
    protected boolean mDataLoadSuccess = false;
    /**
     * Set by the timer when it fires before success. A late homeworkHTMLLoaded then leaves the
     * error view visible.
     */
    protected boolean mLoadTimeOut = false;

    protected Dialog mExitDialog;
    protected Dialog mLoadingDialog;

    /**
     * Current voice-recording panel, or null. onBackPressed closes it before anything else, and
     * the voice upload handler clears it.
     */
    protected HomeWorkRecordingFragment recordingFragment;

    /**
     * Reads launch options from the arguments, restores the pending photo and voice ids and init
     * params after a restart, and registers for three event ids. onDestroy removes the same three
     * ids.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFragmentGroupId = getArguments().getInt("bind_fragment_id", 0);
            mCurrentTitle = getArguments().getString("load_title");
            mShowCloseBt = getArguments().getBoolean("show_close_bt", false);
            mVoiceRate = getArguments().getFloat("key_voice_rate", 1.6f);
            mTimeOut = getArguments().getLong("key_load_timeout", 15000L);
            mShowDialogTitle = getArguments().getString("quitMsg", "");
            mCloseBtnPos = getArguments().getString("key_close_btn");
            transparent = getArguments().getBoolean("webview_transparent", false);
        }

        if (savedInstanceState != null) {
            // Each restore falls back to the field's current value, because onSaveInstanceState
            // writes only non-empty strings.
            mPhotoId = savedInstanceState.getString(SAVE_PHOTO_ID, mPhotoId);
            mInitParams = savedInstanceState.getString(SAVE_CURRENT_PARAMS, mInitParams);
            mVoiceId = savedInstanceState.getString(SAVE_VOICE_ID, mVoiceId);
        }

        // Any non-empty quit message passed in the arguments turns on the confirm-before-exit
        // dialog.
        if (!Utils.isStringEmpty(mShowDialogTitle)) {
            mIsShowDialog = true;
        }

        // The bridge is built with this fragment as its callback target. It must exist before any
        // handwriting call, and onDestroy releases it.
        mHandWriteBridge = new HandWriteBridge(this);
        EventCenterManager.addEventListener(5001, this);
        EventCenterManager.addEventListener(5003, this);
        EventCenterManager.addEventListener(5004, this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Releases the handwriting bridge and removes the listeners before the parent teardown, so no
     * event reaches a fragment that is being destroyed.
     */
    @Override
    public void onDestroy() {
        mHandWriteBridge.release();
        EventCenterManager.deleteEventListener(5001, this);
        EventCenterManager.deleteEventListener(5003, this);
        EventCenterManager.deleteEventListener(5004, this);
        super.onDestroy();
    }

    /**
     * Cancels the load timer so it cannot show an error view after the view is gone.
     */
    @Override
    public void onDestroyView() {
        sHandler.removeCallbacks(mTimeRunnable);
        super.onDestroyView();
    }

    /**
     * Saves only non-empty ids and params. A result that arrives after a process restart can still
     * be matched to its request.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!Utils.isStringEmpty(mPhotoId)) {
            outState.putString(SAVE_PHOTO_ID, mPhotoId);
        }
        if (!Utils.isStringEmpty(mVoiceId)) {
            outState.putString(SAVE_VOICE_ID, mVoiceId);
        }
        if (!Utils.isStringEmpty(mInitParams)) {
            outState.putString(SAVE_CURRENT_PARAMS, mInitParams);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Direct path for the take-photo screen opened by showTakePhoto with
     * ACTIVITY_TAKE_PHOTO_REQUEST. It needs RESULT_OK and non-null data. The upload JSON goes to
     * the same handler the event path uses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == BaseWebViewConstant.ACTIVITY_TAKE_PHOTO_REQUEST && data != null) {
            String rawData = data.getStringExtra("upload_success_return_data");
            handlePicdata(rawData);
        }
    }

    /**
     * Page request to log the user out; the logout itself runs on the UI thread.
     */
    @Override
    public void redirectLogin(String from) {
        if (!isAdded())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseWebViewServiceManager.logout();
            }
        });
    }

    /**
     * A new title is applied only when non-empty, and it replaces mCurrentTitle so onReceivedTitle
     * keeps it. The text and background colours are applied every time, even with an empty title.
     */
    @Override
    public void updateTitle(String title, int textColor, int bgColor) {
        if (!isAdded())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseWebViewHeadView headerView = getCommonHeaderView();
                if (!Utils.isStringEmpty(title)) {
                    mCurrentTitle = title;
                    headerView.setCenterText(mCurrentTitle);
                }
                headerView.setCenterTextColor(textColor);
                headerView.setBackgroundColor(bgColor);
            }
        });

    }

    @Override
    public void doHomework(String json) {
        openSecondWebview(json);
    }

    /**
     * Opens another web screen described by the page's JSON. It does nothing when the fragment is
     * detached, the activity is finishing, the JSON is empty or "url" is empty. Parse errors are
     * swallowed.
     */
    @Override
    public void openSecondWebview(final String jsonInfo) {
        if (!isAdded() || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isStringEmpty(jsonInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonInfo);

                        String url = jsonObject.optString("url");
                        String name = jsonObject.optString("name");
                        String initParams = jsonObject.optString("initParams");
                        String orientation = jsonObject.optString("orientation");
                        String newCore = jsonObject.optString("useNewCore");
                        boolean isFullScreen = jsonObject.optBoolean("fullScreen");
                        jsonObject.optBoolean(PARSE_CLOSE_HELP);
                        String msg = jsonObject.optString(PARSE_QUIT_MSG);
                        String headers = jsonObject.optString("headers");
                        float pageAlpha = (float) jsonObject.optDouble(PARSE_PAGE_ALPHA);
                        // 该字段只用于控制当前page是否关闭
                        boolean isKeepPage = true;
                        try {
                            if (jsonObject.has("page_viewable")) {
                                isKeepPage = jsonObject.optBoolean("page_viewable");
                            }
                        } catch (Exception e) {
                        }

                        if (!Utils.isStringEmpty(url)) {
                            boolean showCloseBt = false;
                            boolean fullScreen = false;
                            // A name starting with fairyland_app only adds a close button.
                            // Landscape orientation or fullScreen adds the close button and also
                            // makes the screen full-screen; for example
                            // {"orientation":"landscape"} gives true, true.
                            if (!Utils.isStringEmpty(name) && name.startsWith("fairyland_app")) {
                                showCloseBt = true;
                            }
                            if (Utils.isStringEquals(orientation, "landscape") || isFullScreen) {
                                showCloseBt = true;
                                fullScreen = true;
                            }

                            YQRouter.getIntance().build("yqweb")
                                    .withBoolean("show_close_bt", showCloseBt)
                                    .withBoolean("full_screen", fullScreen)
                                    .withString("orientation", orientation)
                                    .withString("key_params", initParams)
                                    .withString("load_url", url)
                                    .withString("new_web_core", newCore)
                                    .withString("quitMsg", msg)
                                    .withString("load_url_header", headers)
                                    .navigation(getActivity());

                            // 此方法让页面无切换动画，直接做替换
                            if (!isKeepPage) {
                                getActivity().finish();
                                getActivity().overridePendingTransition(0, 0);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Opens a native module chosen from the page's JSON. The checks run in order: a "u3d" url
     * scheme (any case) comes first, then name "route" with a parsed url, then the named homework
     * modules. An unknown name opens nothing but still reaches the page_viewable step.
     */
    @Override
    public void innerJump(final String json) {
        if (!isAdded())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String appName = jsonObject.optString("name");
                    String params = jsonObject.optString("params");
                    String url = jsonObject.optString("url");
                    String scheme = "";
                    Uri uri = null;
                    if (!Utils.isStringEmpty(url)) {
                        uri = Uri.parse(url);
                        scheme = uri.getScheme();
                    }
                    if (!Utils.isStringEmpty(scheme) && Utils.isStringEquals(scheme.toLowerCase(), "u3d")) {
                        YQRouter.getIntance().build("u3d").withString("key_params", json).navigation(getActivity());
                    } else if (Utils.isStringEquals(appName, "route") && uri != null) {
                        YQRouter.getIntance().build(uri).navigation(getActivity());
                    } else if (Utils.isStringEquals(appName, "dubbing_homework")) {
                        JSONObject jsonDubObject;
                        try {
                            jsonDubObject = new JSONObject(params);
                            String homeworkId = jsonDubObject.optString("homeworkId");// 作业id
                            String configType = jsonDubObject.optString("configType");// 作业类型
                            String learningType = jsonDubObject.optString("learningType");// 作业学生学习方式
                            String resultCallBackUrl = jsonDubObject.optString("resultCallbackUrl");// 回调
                            String resultCallbackParams = jsonDubObject.optString("resultCallbackParams");// 回调obj
                            String sId = SharedPreferencesManager.getString("shared_preferences_set",
                                    "login_user_id", "");
                            YQRouter.getIntance().build("dubing").withString("from_where", "homework")
                                    .withString("s_id", sId).withString("homeworkId", homeworkId)
                                    .withString("configType", configType).withString("learnType", learningType)
                                    .withString("resultCallBackUrl", resultCallBackUrl)
                                    .withString("resultCallbackParams", resultCallbackParams).navigation(getActivity());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Utils.isStringEquals(appName, "point_read")) {
                        try {
                            // Only point_read params whose type is from_afenti open the module;
                            // any other type does nothing.
                            String type = new JSONObject(params).optString("type");
                            if (!Utils.isStringEmpty(type) && Utils.isStringEquals(type, "from_afenti")) {
                                YQRouter.getIntance().build("pointread").withString("dataJson", json)
                                        .withString("jsonParams", params)
                                        .setTargetActivityName("com.A17zuoye.mobile.homework.pointreadmodel.pointread.activity.DispatchActivity")
                                        .setPluginModule(true).navigation(getContext());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (Utils.isStringEquals(appName, "paper_arithmetic_homework")) {// 纸质加减法

                        BaseWebStaticManager.onEvent("m_cm7nIMez", "page_ocr_arithmetic", "MathO2O");
                        YQRouter.getIntance().build("papercalc").withString("params", params)
                                .withString("homeWorkType", "0")
                                .setPluginModule(true)
                                .setTargetActivityName("com.sybelio.library.papercalculaterecognition.activity.PaperRouterActivity")
                                .navigation(getActivity());

                    } else if (Utils.isStringEquals(appName, "ocr_dictation_homework")) { // 纸质默写
                        BaseWebStaticManager.onEvent("m_cm7nIMez", "page_ocr_arithmetic", "EnO2O");
                        YQRouter.getIntance().build("papercalc").withString("params", params)
                                .withString("homeWorkType", "1")
                                .setPluginModule(true)
                                .setTargetActivityName("com.sybelio.library.papercalculaterecognition.activity.PaperRouterActivity")
                                .navigation(getActivity());
                    } else if (Utils.isStringEquals(appName, "word_paper_dictation_homework")) { // 纸质默写
                        BaseWebStaticManager.onEvent("m_cm7nIMez", "page_ocr_arithmetic", "ChO2O");
                        YQRouter.getIntance().build("papercalc").withString("params", params)
                                .withString("homeWorkType", "3")
                                .setPluginModule(true)
                                .setTargetActivityName("com.sybelio.library.papercalculaterecognition.activity.PaperRouterActivity")
                                .navigation(getActivity());
                    } else if (Utils.isStringEquals(appName, "picture_ident")) {
                        YQRouter.getIntance().build("picture_tool").withInt("tab", 2).navigation(getActivity());
                    } else if (Utils.isStringEquals(appName, "oral_communication_homework")) {
                        // The params string must be a JSON object. If it is not, the outer catch
                        // returns, and the page_viewable step is skipped as well.
                        JSONObject jb = new JSONObject(params);
                        //补充参数
                        try {
                            // User fields are added to the page's params before the module is
                            // opened, so the module gets avatar and student id without a second
                            // lookup.
                            JSONObject userInfo = BaseWebViewServiceManager.getUserInfo();
                            jb.put("avatar", userInfo.optString("avatar_url"));
                            jb.put("studentId", userInfo.optString("user_id"));
                            jb.put("forward", 0);
                            jb.put("needCache", true);
                            jb.put("from", "Student");

                            YQRouter.getIntance()
                                    .build("oralcomm")
                                    .withString("params", jb.toString())
                                    .setTargetActivityName(
                                            "com.sybelio.library.oralcommunication.ui.OralWelcomeActivity")
                                    .setPluginModule(true)
                                    .navigation(getActivity());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Utils.isStringEquals(appName, "ailesson")) {
                        // Connection values from the service manager are merged into the page's
                        // params. A failure here also reaches the outer catch and skips page
                        // closing.
                        JSONObject jb = new JSONObject(params);

                        JSONObject zegoInfo = BaseWebViewServiceManager.getZegoInfo();
                        jb.put("request_addr", zegoInfo.optString("request_addr"));
                        jb.put("zego_app_id", zegoInfo.optString("zego_app_id"));
                        jb.put("zego_app_key", zegoInfo.optString("zego_app_key"));

                        YQRouter.getIntance().build("ailesson")
                                .withString("params", jb.toString())
                                .setPluginModule(true)
                                .setTargetActivityName("com.sybelio.library.ailesson.AILessonActivity")
                                .navigation(getActivity());
                    }
                } catch (Exception e) {
                    return;
                }
                // The JSON is parsed a second time just to read page_viewable, which defaults to
                // true.
                boolean isKeepPage = true;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("page_viewable")) {
                        isKeepPage = jsonObject.optBoolean("page_viewable");
                    }
                    // 此方法让页面无切换动画，直接做替换
                    if (!isKeepPage) {
                        mIsShowDialog = false;
                        onBackPressed();
                        getActivity().overridePendingTransition(0, 0);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void playerVideo(String json) {
        super.playerVideo(json);
    }

    /**
     * Page's report that its content is ready. Success counts only before the timeout; after a
     * timeout the error view stays until the page is reloaded.
     */
    @Override
    public void homeworkHTMLLoaded() {
        if (!isAdded())
            return;
        if (!mLoadTimeOut) {
            mDataLoadSuccess = true;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mLoadTimeOut) {
                    showErrorView(true, "");
                }
                try {
                    // A start time of 0 means the duration was already logged. It is reset to 0
                    // after logging, so a repeated call logs nothing.
                    if (mWebViewLoadStartTime != 0) {
                        // 加载成功
                        JSONObject jsonObject = new JSONObject();
                        // Duration is the time since mWebViewLoadStartTime, sent as a string; for
                        // example a start at 1000 ms and now 3500 ms gives "2500".
                        jsonObject.put("duration", "" + (System.currentTimeMillis() - mWebViewLoadStartTime));
                        BaseWebStaticManager.onEvent("homework_time", "page_loading_success",
                                jsonObject.toString());
                        mWebViewLoadStartTime = 0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Type 1 opens the paper-recognition module with homeWorkType "2". Any other type opens the
     * camera only when show is true. In both cases mPhotoId is saved first, so the upload result
     * can be matched later.
     */
    @Override
    public void showTakePhoto(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeworkFromJSPicItem item = GsonUtils.getGsson().fromJson(json, HomeworkFromJSPicItem.class);
                if (item.getType() == 1) {
                    mPhotoId = item.getPhotoId();
                    YQRouter.getIntance().build("papercalc")
                            .withString("homeWorkType", "2")
                            .setPluginModule(true)
                            .setTargetActivityName("com.sybelio.library.papercalculaterecognition.activity.PaperRouterActivity")
                            .navigation(getActivity());
                    return;
                }

                if (item.isShow()) {
                    try {
                        mPhotoId = item.getPhotoId();

                        // The default upload path is used when the page gives none. The request
                        // code sends the result back to onActivityResult.
                        YQRouter.getIntance().build("takephoto")
                                .withInt("image_max_count", item.getPhotoNum())
                                .withString("upload_request_url",
                                        Utils.isStringEmpty(item.getUploadUrl()) ? "/v1/student/file/upload.vpage" : item.getUploadUrl())
                                .withString("photo_id", mPhotoId).setSource(this)
                                .navigation(getActivity(), BaseWebViewConstant.ACTIVITY_TAKE_PHOTO_REQUEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Replaces the quit settings wholesale. optBoolean and optString give false and "" for missing
     * keys, so omitting confirmOnQuit turns the dialog off.
     */
    @Override
    public void externalConfig(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(json);
                    mIsShowDialog = object.optBoolean("confirmOnQuit");
                    mShowDialogTitle = object.optString("confirmOnQuitMsg");
                    mExitAllPage = object.optBoolean("quitAllPage");

                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void shareInfo(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YQRouter.getIntance().build("shareinfo").withString("params", json).navigation(getActivity());
            }
        });

    }

    /**
     * The page's own timeout restarts the timer. This value is passed straight to postDelayed
     * without the 15000 ms minimum that handlerTimeOut applies.
     */
    @Override
    public void htmlLoadStart(String url, final int timeOut) {
        if (!isAdded())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sHandler.removeCallbacks(mTimeRunnable);
                sHandler.postDelayed(mTimeRunnable, timeOut);
            }
        });

    }

    /**
     * Stops the timer before showing the error, so a later timeout cannot overwrite the page's
     * message.
     */
    @Override
    public void htmlLoadError(String url, final String errMsg) {
        if (!isAdded())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sHandler.removeCallbacks(mTimeRunnable);
                showErrorView(false, errMsg);
            }
        });

    }

    /**
     * JSON is parsed on the calling thread and the header is changed on the UI thread. "show"
     * defaults to true when absent; needCallBack controls whether showTopBarBtnCallBack notifies
     * the page.
     */
    @Override
    public void setTopBarInfo(String json) {
        if (!isAdded())
            return;
        if (!Utils.isStringEmpty(json)) {
            try {
                JSONObject jb = new JSONObject(json);
                boolean show = true;
                if (jb.has("show")) {
                    show = jb.optBoolean("show");
                }
                final boolean finalShowTitle = show;
                final String rightText = jb.optString("rightText");
                final String rightTextColor = jb.optString("rightTextColor");
                final String nextAction = jb.optString("nextAction");
                final String nextImage = jb.optString("rightImage");
                mShowTopBarInfoBtnCallBack = jb.optBoolean("needCallBack");

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseWebViewHeadView headerView = getCommonHeaderView();
                        if (headerView != null) {
                            headerView.setVisibility(finalShowTitle ? View.VISIBLE : View.GONE);
                        }
                        if (finalShowTitle) {
                            // A right image wins over right text. Either one clears the image
                            // resource so the default icon does not show as well.
                            if (!Utils.isStringEmpty(nextImage)) {
                                headerView.setRightImageUrl(nextImage);
                                headerView.setRightImageResource(0);
                            } else if (!Utils.isStringEmpty(rightText)) {
                                headerView.setRightText(rightText);
                                headerView.setRightImageResource(0);
                                if (!Utils.isStringEmpty(rightTextColor)
                                        && !Utils.isStringEquals(rightTextColor, "undefine")) {
                                    // Colours are hex with an optional '#'. Six or fewer digits
                                    // get full alpha: "#FF0000" parses to 0xFF0000 and becomes
                                    // 0xFFFF0000. Eight digits such as "80FF0000" keep their own
                                    // alpha. The value "undefine" is skipped.
                                    String hex = rightTextColor.startsWith("#") ? rightTextColor.substring(1) : rightTextColor;
                                    int textColor = (int) Long.parseLong(hex, 16);
                                    if (hex.length() <= 6) {
                                        textColor |= 0xFF000000;
                                    }
                                    headerView.setRightTextColor(textColor);

                                }
                            }
                            // The right button's target url, used later by openNextPage. It is
                            // updated only when the bar is shown.
                            mRightUrl = nextAction;
                        }
                    }
                });
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Type "0" starts and "1" ends a page timer for the product and page ids; any other type is
     * ignored.
     */
    @Override
    public void timeStatistics(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("type");
            String pageId = jsonObject.optString("pageId");
            String productId = jsonObject.optString("productId");
            String etc = jsonObject.optString("etc");
            if (Utils.isStringEquals(type, "0")) {
                LogHandlerManager.onPageTimeStart(productId, pageId, etc, null);
            } else if (Utils.isStringEquals(type, "1")) {
                LogHandlerManager.onPageTimeEnd(productId, pageId, etc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openFairylandPage(String json) {
        openSecondWebview(json);
    }

    /**
     * Positions and shows the close image from a JSON description. The image's layout params must
     * be RelativeLayout params, otherwise the cast fails and the error is only printed. "topLeft"
     * pins it top-left; any other position pins it top-right.
     */
    protected void setClosePos(String closePos, AutoDownloadImgView closeImg, boolean isFullScreen) {
        if (!Utils.isStringEmpty(closePos)) {
            try {
                JSONObject jsonObject = new JSONObject(closePos);
                String position = jsonObject.optString("position");
                String url = jsonObject.optString("iconUrl");
                int positionY = jsonObject.optInt("positionY");
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeImg.getLayoutParams();
                if (Utils.isStringEquals(position, "topLeft")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                // A missing or non-positive positionY becomes 28 dp. Side and bottom margins are
                // fixed at 18 dp.
                if (positionY <= 0) {
                    positionY = 28;
                }
                params.setMargins(Utils.dip2px(18), Utils.dip2px(positionY), Utils.dip2px(18), Utils.dip2px(18));

                closeImg.setLayoutParams(params);
                if (!Utils.isStringEmpty(url)) {
                    // The bundled close icon is the placeholder while the url loads, and it is
                    // used directly when no url is given.
                    closeImg.setUrl(url, R.drawable.base_homework_close_btn_icon);
                } else {
                    closeImg.setBackgroundResource(R.drawable.base_homework_close_btn_icon);
                }
                closeImg.setVisibility(View.VISIBLE);
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclass hook that shows or hides the close button; the JSON overload below parses "visible"
     * and calls it on the UI thread.
     */
    protected abstract void setCloseBtnVisible(boolean isShow);

    @Override
    public void setCloseBtnVisible(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean visible = jsonObject.optBoolean("visible");
                    setCloseBtnVisible(visible);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setBackKeyUnEnable(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    mBackKeyUnEnable = jsonObject.optBoolean("unenable");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Needs mHandWriteView from the subclass. In the test environment it shows one toast per
     * fragment telling whether the classifier loaded local or network resources; mIsShowToast
     * keeps it to the first call.
     */
    @Override
    public void showHandWritingPanel(final String json) {
        if (!isAdded() || getActivity() == null || mHandWriteView == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandWriteBridge.showHandWritingPanel(json, mHandWriteView);
                if (BaseAppInfoConfig.isTestEnv() && !mIsShowToast) {
                    mIsShowToast = true;
                    if (NcnnImageClassifier.isLoadLocal()) {
                        YQZYToast.getCustomToast("加载本地资源").show();
                    } else {
                        YQZYToast.getCustomToast("加载网络资源").show();
                    }
                }
            }
        });
    }

    @Override
    public void setHandWritingInfo(final String json) {
        if (!isAdded() || getActivity() == null || mHandWriteView == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BaseAppInfoConfig.isTestEnv()) {
                    YQZYToast.getCustomToast(json).show();
                }
                // The logged-in user id from shared preferences is passed with the info; it is
                // empty when none is stored.
                String userId = SharedPreferencesManager.getString("shared_preferences_set",
                        "login_user_id", "");
                mHandWriteBridge.setHandWritingInfo(json, userId);
            }
        });
    }

    @Override
    public void openHwSetting(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YQRouter.getIntance().build("homeworksetting").withString("params", json).navigation(getActivity());
            }
        });
    }

    /**
     * Both notifications go through the event center asynchronously. For sendNotice a missing
     * noticeId becomes 0 and a missing params value becomes "".
     */
    @Override
    public void sendNotification(int notificationId) {
        EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(notificationId));
    }

    @Override
    public void sendNotice(String json) {
        try {
            JSONObject jb = new JSONObject(json);
            EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(jb.optInt("noticeId"), jb
                    .optString("params")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCanGoBack() {
        mWebCanGoBack = true;
    }

    /**
     * Each new url clears the success, timeout and error flags and re-arms the timer before
     * loading, so results from the previous load cannot affect this one.
     */
    @Override
    protected void loadFinalUrl(String url) {
        mDataLoadSuccess = false;
        mLoadTimeOut = false;
        mIsOpenUrlError = false;
        handlerTimeOut();
        super.loadFinalUrl(url);
    }

    /**
     * A non-empty page title is shown only when no title was set by arguments or updateTitle. An
     * empty title after a load error shows the fixed fallback text when mCurrentTitle is set;
     * otherwise mCurrentTitle is shown.
     */
    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        BaseWebViewHeadView headerView = getCommonHeaderView();
        if (!Utils.isStringEmpty(title)) {
            if (Utils.isStringEmpty(mCurrentTitle)) {
                headerView.setCenterText(title);
            }
        } else {
            if (!Utils.isStringEmpty(mCurrentTitle) && mIsOpenUrlError) {
                headerView.setCenterText("详情");
            } else {
                headerView.setCenterText(mCurrentTitle);
            }
        }
    }

    /**
     * Raises mTimeOut to at least 15000 ms; for example 8000 becomes 15000 and 20000 stays.
     * Removing before posting keeps at most one pending timer.
     */
    protected void handlerTimeOut() {
        if (mTimeOut < 15000L) {
            mTimeOut = 15000L;
        }
        sHandler.removeCallbacks(mTimeRunnable);
        sHandler.postDelayed(mTimeRunnable, mTimeOut);
    }

    /**
     * Fires when the timeout ends. If no success was reported, it marks the timeout, shows the
     * reload error and reports the current url.
     */
    private Runnable mTimeRunnable = new Runnable() {

        @Override
        public void run() {
            if (!mDataLoadSuccess) {
                mLoadTimeOut = true;
                showErrorView(false, "页面加载超时，请点击重新加载");

                BaseWebStaticManager.uploadLoadUrlTimeOutInfo(mCurrentUrl);
            }
        }
    };

    /**
     * The upload event may carry either of two holder types. Each is delivered only when its type
     * and id match the pending photo or voice request, so results from other pages are dropped.
     */
    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        if (eventMessage == null)
            return;
        switch (eventMessage.mEvent) {
            case BaseWebEventMessageData.EVENT_MESSAGE_UPLOAD_SUCCESS: {
                // the take-photo screen reports its upload with the takephoto package's holder
                if (eventMessage.mObject instanceof UploadSuccessMessageData) {
                    UploadSuccessMessageData data = (UploadSuccessMessageData) eventMessage.mObject;
                    if (Utils.isStringEquals(data.getType(), UploadSuccessMessageData.IMAGE_TYPE)
                            && Utils.isStringEquals(mPhotoId, data.getId())) {
                        handlePicdata(data.getJsonData());
                    }
                }
                if (eventMessage.mObject instanceof HomeworkUploadSuccessMessageData) {
                    HomeworkUploadSuccessMessageData data = (HomeworkUploadSuccessMessageData) eventMessage.mObject;
                    if (Utils.isStringEquals(data.getType(), HomeworkUploadSuccessMessageData.IMAGE_TYPE)
                            && Utils.isStringEquals(mPhotoId, data.getId())) {
                        handlePicdata(data.getJsonData());
                    }
                    if (Utils.isStringEquals(data.getType(), HomeworkUploadSuccessMessageData.AUDIO_TYPE)
                            && Utils.isStringEquals(mVoiceId, data.getId())) {
                        handleVociedata(data.getJsonData(), data.getRecordTime());
                    }
                }
                break;
            }
            // The object is cast to JSONObject without a check; its module and data go to onPush.
            case BaseWebEventMessageData.EVENT_MESSAGE_LONGLINK_INFO:
                JSONObject jb = (JSONObject) eventMessage.mObject;
                onPush(jb.optString("module"), jb.optString("data"));
                break;
        }
    }

    @Override
    public void onPageLoadSuccess(String url) {
        super.onPageLoadSuccess(url);
        if (!isAdded())
            return;
    }

    /**
     * mIsOpenUrlError makes onReceivedTitle use the fallback title. The failure duration is
     * logged, and the error view gets the same reload text the timeout uses.
     */
    @Override
    public void onPageLoadError(final String url) {
        super.onPageLoadError(url);
        if (!isAdded())
            return;
        mIsOpenUrlError = true;
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // 加载失败
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("duration", "" + (System.currentTimeMillis() - mWebViewLoadStartTime));
                    BaseWebStaticManager.onEvent("homework_time", "page_loading_failure",
                            jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showErrorView(false, "页面加载超时，请点击重新加载");
            }
        });

    }

    @Override
    public boolean perparedLocalSource(String url) {
        return SourceLoader.getInstance().canCopySoundFromZip(url);
    }

    @Override
    public void copySourceToCache(GetResourcesObserver getResourcesObserver, String url) {
        SourceLoader.getInstance().copySoundToCache(getResourcesObserver, url);
    }

    /**
     * Fills in values the page needs before its init params are sent. domain, img_domain and
     * cdn_list are set only when missing, while best_cdn is always written, even when empty.
     * Errors are only printed, so a partly filled object can still be sent.
     */
    @Override
    protected void appendInitParams(JSONObject json) {
        try {
            String domain = json.optString("domain");
            if (Utils.isStringEmpty(domain)) {
                String host = Utils.changeWebviewHost(BaseAppInfoConfig.getHost());
                json.put("domain", host);
            }
            String imgDomain = json.optString("img_domain");
            String bestCdn = SharedPreferencesManager.getString("shared_preferences_set",
                    "cdn_best_path", "");
            json.put("best_cdn", bestCdn);
            YrLogger.v("CDN", "best_cdn------>" + bestCdn);
            // img_domain prefers the stored best CDN over the stored image domain. For example,
            // best "a" and image "b" give "a"; best "" gives "b".
            if (Utils.isStringEmpty(imgDomain)) {
                String img_domain = SharedPreferencesManager.getString("shared_preferences_set",
                        "img_domain_path", "");
                if (!Utils.isStringEmpty(bestCdn)) {
                    img_domain = bestCdn;
                }
                YrLogger.v("CDN", "img_domian---->" + img_domain);
                json.put("img_domain", img_domain);
            }
            String cdnList = json.optString("cdn_list");
            if (Utils.isStringEmpty(cdnList)) {
                cdnList = SharedPreferencesManager.getString("shared_preferences_set",
                        "cdn_list_path", "");
                if (!Utils.isStringEmpty(cdnList)) {
                    // The stored cdn list is a JSON array string, and an invalid one ends the
                    // method at the catch.
                    json.put("cdn_list", new JSONArray(cdnList));
                }
            }
            JSONObject userInfo = BaseWebViewServiceManager.getUserInfo();
            json.put("ktwelve", userInfo.optString("ktwelve"));
            json.put("city_code", userInfo.optString("city_code"));
            json.put("city_name", userInfo.optString("city_name"));
            json.put("close_accelerator", Utils.isCloseHardwareAccelerator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this page's settings into the arguments of the next page. The keys match those
     * onCreate reads, so voice rate, timeout and group id carry over. A missing alpha becomes NaN
     * through optDouble.
     */
    @Override
    protected void appendPageQueueNewBundle(Bundle bundle, JSONObject json) {
        super.appendPageQueueNewBundle(bundle, json);
        String msg = json.optString(PARSE_QUIT_MSG);
        String closetBtn = json.optString(PARSE_CLOSE_POS);
        float alpha = (float) json.optDouble(PARSE_PAGE_ALPHA);
        bundle.putFloat("key_voice_rate", mVoiceRate);
        bundle.putLong("key_load_timeout", mTimeOut);
        bundle.putString("quitMsg", msg);
        bundle.putString("key_close_btn", closetBtn);
        bundle.putFloat("page_alpha", alpha);
        bundle.putInt("bind_fragment_id", mFragmentGroupId);
    }

    @Override
    public void showPhotoBrowser(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YQRouter.getIntance().build("photobrowser").withString("params", json).navigation(getActivity());
            }
        });
    }

    /**
     * 录音相关接口
     */
    @Override
    public void showVoicePanel(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HomeworkFromJSVoiceItem item = GsonUtils.getGsson().fromJson(json, HomeworkFromJSVoiceItem.class);
                if (item.isShow()) {
                    try {
                        mVoiceId = item.getId();
                        initRecordFragment(item);
                        mAudioPlay1Bridge.stopAllAudios();
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    @Override
    protected void showRecordDeviceDialog(String json) {
        YQZYToast.getCustomToast("没有录音权限！").show();
    }

    /**
     * mIsShowSmallTip lets a subclass turn off the low-volume toast.
     */
    @Override
    public void onVolumeTooSmall() {
        if (mIsShowSmallTip) {
            YQZYToast.getCustomToast("手机音量过小").show();
        }
    }

    /**
     * Turns the upload JSON into the page's photo callback. Each url fills both url fields of a
     * picture entry. The dismiss-dialog event is sent before the page is told. Nothing is sent
     * when the map or its image list is missing; an empty list still sends an empty callback.
     */
    private void handlePicdata(String rawData) {
        HomeworkUploadInfo info = GsonUtils.getGsson().fromJson(rawData, HomeworkUploadInfo.class);
        Map<String, List<String>> filesMap = info.getFiles();
        if (filesMap != null) {
            List<String> pics = filesMap.get(HomeworkUploadSuccessMessageData.IMAGE_TYPE);
            if (pics != null) {
                List<HomeworkJSPicture> jsPictures = new ArrayList<HomeworkJSPicture>();
                for (String pic : pics) {
                    HomeworkJSPicture jsPicture = new HomeworkJSPicture("", pic, pic);
                    jsPictures.add(jsPicture);
                }
                HomeworkCallBackJSItem item = new HomeworkCallBackJSItem(mPhotoId, jsPictures);
                String json = GsonUtils.getGsson().toJson(item);
                EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(BaseWebEventMessageData.EVENT_MESSAGE_DISMISS_DIALOG));
                callHomeWorkuploadPhotoCallback(json);
            }
        }
    }

    /**
     * Posts to the UI thread and dispatches the uploadPhotoCallback event to the page with the
     * JSON string as its only argument.
     */
    private void callHomeWorkuploadPhotoCallback(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsCustomEventMessage eventMessage = JsCustomEventMessage.buildTriggerEvent(
                            "uploadPhotoCallback", new Object[]{json});
                    callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{eventMessage});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tells the page the right top-bar button was pressed, only if setTopBarInfo asked for
     * needCallBack.
     */
    protected void showTopBarBtnCallBack() {
        if (mShowTopBarInfoBtnCallBack) {
            JsCustomEventMessage eventMessage = JsCustomEventMessage.buildTriggerEvent(
                    "setTopBarInfoCallBack", null);
            callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{eventMessage});
        }
    }

    protected abstract BaseWebViewHeadView getCommonHeaderView();

    protected abstract void showErrorView(boolean show, String errMsg);

    /**
     * Opens the right button's url as a new web page. If mRightUrl is null, put removes the key,
     * so openSecondWebview sees an empty url and does nothing. No page_viewable is set, so this
     * page stays open.
     */
    public void openNextPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", mRightUrl);
            jsonObject.put("page_close", false);
            openSecondWebview(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs math recognition when a stroke ends; the result is toasted only in the test
     * environment.
     */
    @Override
    public void onDrawFinish() {
        if (mHandWriteView != null) {
            String result = mHandWriteBridge.recognizeMath(mHandWriteView);
            if (BaseAppInfoConfig.isTestEnv()) {
                YQZYToast.getCustomToast(result, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends a non-null recognition result to the page as handWritingPanelCallBack with errorCode
     * 0; a null result is dropped.
     */
    @Override
    public void getHandWriteResult(String result) {
        if (result != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errorCode", 0);
                jsonObject.put("errorMsg", "");
                jsonObject.put("result", result);
                JsCustomEventMessage eventMessage = JsCustomEventMessage.buildTriggerEvent(
                        "handWritingPanelCallBack", new Object[]{jsonObject});
                callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{eventMessage});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty data means the recording ended without an upload. The page still gets a callback with
     * an empty list and the panel is closed. Otherwise each audio url gets the same recorded
     * duration. The panel is closed only when an audio list exists, but recordingFragment is
     * cleared in every path.
     */
    private void handleVociedata(String rawData, long duration) {
        if (Utils.isStringEmpty(rawData)) {
            HomeworkCallBackJSVoiceItem item = new HomeworkCallBackJSVoiceItem(mVoiceId, new ArrayList<>());
            String json = GsonUtils.getGsson().toJson(item);
            callUploadVoiceCallback(json);
            hideRecordFrgmentModelView();
            recordingFragment = null;
            return;
        }
        HomeworkUploadInfo info = GsonUtils.getGsson().fromJson(rawData, HomeworkUploadInfo.class);
        Map<String, List<String>> filesMap = info.getFiles();
        if (filesMap != null) {
            List<String> audios = filesMap.get(HomeworkUploadSuccessMessageData.AUDIO_TYPE);
            if (audios != null) {
                List<HomeworkJSVoice> jsVoices = new ArrayList<HomeworkJSVoice>();
                for (String pic : audios) {
                    HomeworkJSVoice jsVoice = new HomeworkJSVoice("", pic, duration);
                    jsVoices.add(jsVoice);
                }
                HomeworkCallBackJSVoiceItem item = new HomeworkCallBackJSVoiceItem(mVoiceId, jsVoices);
                String json = GsonUtils.getGsson().toJson(item);
                // Unlike the photo path, this callback is dispatched on the calling thread and is
                // sent before the dismiss event.
                callUploadVoiceCallback(json);
                EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(BaseWebEventMessageData.EVENT_MESSAGE_DISMISS_DIALOG));
                hideRecordFrgmentModelView();
            }
        }
        recordingFragment = null;

    }

    /**
     * Builds the recording panel's arguments from the page's size limits and upload url, using the
     * default path when none is given, and tags it with the current voice id. Placement is left to
     * bindRecordFrgment.
     */
    private void initRecordFragment(HomeworkFromJSVoiceItem item) {
        recordingFragment = new HomeWorkRecordingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("audio_size_max", item.getMaxSize());
        bundle.putLong("audio_size_min", item.getMinSize());
        bundle.putInt("skip_from", 1);
        if (Utils.isStringEmpty(item.getUploadUrl())) {
            bundle.putString("upload_request_url", "/v1/student/file/upload.vpage");
        } else {
            bundle.putString("upload_request_url", item.getUploadUrl());
        }
        bundle.putString("record_id", mVoiceId);
        bundle.putString("help_load_url", "/resources/apps/hwh5/faq/联系客服-结果页-作业问题1.vhapp");
        recordingFragment.setArguments(bundle);
        bindRecordFrgment(recordingFragment, item);
    }

    private void callUploadVoiceCallback(final String json) {
        if (!isAdded() || getActivity() == null)
            return;
        try {
            JsCustomEventMessage eventMessage = JsCustomEventMessage.buildTriggerEvent(
                    "uploadVoiceCallback", new Object[]{json});
            callBackJsFunction(BaseNativeCallJsFunctionName.dispatchEvent, new Object[]{eventMessage});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default only logs an error; a subclass must override this to place the panel, and
     * hideRecordFrgmentModelView to remove it.
     */
    public void bindRecordFrgment(BaseHomeWorkRecordingFragment recordingFragment, HomeworkFromJSVoiceItem item) {
        YrLogger.e(AbsBaseWebViewFragment.class.getSimpleName(),"需要重写bindRecordFrgment方法");
    }

    public void hideRecordFrgmentModelView(){
        YrLogger.e(AbsBaseWebViewFragment.class.getSimpleName(),"需要重写hideRecordFrgmentModelView方法");
    }

    /**
     * History counts only after the page has called setCanGoBack.
     */
    @Override
    protected boolean webcanGoBack() {
        if (mWebCanGoBack) {
            return mHydrawWebView.canGoBack();
        }
        return false;
    }

    /**
     * After going back in history, the header shows a close control that clears the history and
     * pops the whole fragment, so the user can leave without stepping back through every page.
     */
    protected void webGoBack() {
        mHydrawWebView.goBack();
        getCommonHeaderView().setLeftCloseVisible(View.VISIBLE);
        getCommonHeaderView().setLeftCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHydrawWebView.clearHistory();
                backFragment();
            }
        });
    }

    /**
     * Does nothing while the back key is disabled. With the quit dialog on, only the dialog
     * appears. With quit-all on, the activity finishes. Otherwise an open recording panel is
     * closed first, and when the web view has history that uses up the press. Without history the
     * fragment is popped, or the activity finishes when there is no fragment manager.
     */
    public void onBackPressed() {
        if (!isAdded() || getActivity() == null || mBackKeyUnEnable)
            return;
        if (!mIsShowDialog) {
            if (mExitAllPage) {
                finishActivity();
            } else {
                if (webcanGoBack()) {
                    if (null != recordingFragment) {
                        hideRecordFrgmentModelView();
                        recordingFragment.onBackPress();
                        recordingFragment = null;
                        return;
                    } else {
                        webGoBack();
                    }
                } else {
                    if (null != recordingFragment) {
                        hideRecordFrgmentModelView();
                        recordingFragment.onBackPress();
                        recordingFragment = null;
                    }
                    if (getFragmentManager() != null) {
                        backFragment();
                    } else {
                        finishActivity();
                    }
                }
            }
        } else {
            showExitDialog();
        }
    }

    /**
     * The dialog is built once, so its message is fixed by mShowDialogTitle at that moment; later
     * externalConfig changes keep the old text. Cancel only closes it.
     */
    protected void showExitDialog() {
        if (mExitDialog == null) {
            String message = "确认退出？";
            if (!Utils.isStringEmpty(mShowDialogTitle)) {
                message = mShowDialogTitle;
            }
            mExitDialog = HomeworkDialog.getAlertDialog(getActivity(), "", message, new DialogFactory.DialogOnClickListener() {

                @Override
                public void onClick() {
                    exitPage();
                }
            }, new DialogFactory.DialogOnClickListener() {

                @Override
                public void onClick() {

                }
            }, false, "确定", "取消");

        }
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    /**
     * Clears mIsShowDialog before calling onBackPressed, which otherwise would just reopen this
     * dialog.
     */
    protected void exitPage() {
        mIsShowDialog = false;
        if (mExitAllPage) {
            finishActivity();
        } else {
            onBackPressed();
        }
    }

    /**
     * Stops all audio before popping, so sound from this page does not continue on the previous
     * one.
     */
    @Override
    protected void backFragment() {
        if(mAudioPlay1Bridge != null){
        	mAudioPlay1Bridge.stopAllAudios();
		}
        super.backFragment();
    }
}
