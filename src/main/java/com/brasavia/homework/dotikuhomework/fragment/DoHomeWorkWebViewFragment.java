/*
 * Hosts a homework web page in a bridge-enabled browser fragment. The factory methods pack the url
 * and title into a config that travels as JSON under the "config" argument key. initView adds two
 * bridge handlers: one closes activities when the page signals an auto-submit, and the other turns
 * a submit-success payload into a SubmitHomeWorkEvent on the default EventBus. When the fragment
 * is destroyed it empties the H5 photo temp directory.
 */
package com.brasavia.homework.dotikuhomework.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.brasavia.browser.MKBrowserFragment;
import com.brasavia.common.config.DirManager;
import com.brasavia.homework.dohomework.event.SubmitHomeWorkEvent;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitResultResponse;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkwebview.model.MKWebConfig;

import org.greenrobot.eventbus.EventBus;

public class DoHomeWorkWebViewFragment extends MKBrowserFragment {
    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_ALBUM_INNER = 17;
    private static final int REQUEST_CODE_CAMERA_INNER = 18;
    private static final String TAG = "DoHomeWorkWebViewFragment";
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Passes false for both flags.
     */
    public static DoHomeWorkWebViewFragment newInstanceHomework(String url, String title ) {
        return newInstanceHomework(url, title, false, false);
    }

    public static DoHomeWorkWebViewFragment newInstanceHomework(String url, String title, boolean showMiniBack, boolean showRefresh) {
        Bundle bundle = new Bundle();
        MKWebConfig config = new MKWebConfig();
        // A null url or title is left unset on the config instead of being written as null.
        if (url != null) {
            config.setUrl(url);
        }
        if (title != null) {
            config.setTitle(title);
        }
        bundle.putString("config", GsonUtil.jsonCreate(config));
        return newInstance(bundle);
    }

    public static DoHomeWorkWebViewFragment newInstance(Bundle bundle) {
        DoHomeWorkWebViewFragment fragment = new DoHomeWorkWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The page's "hwAutoSubmitEvent" message ignores its data and callback and just calls
        // ActivityUtils.finishToActivity with false.
        getMBridgeWebView().registerHandler("hwAutoSubmitEvent", (String data, CallBackFunction function) -> ActivityUtils.finishToActivity(_mActivity, false));
        getMBridgeWebView().registerHandler("submithomeworksuccess", (String data, CallBackFunction function) -> {
            HomeWorkSubmitResultResponse.HomeWorkSubmitResult result = GsonUtil.json2Bean(data, HomeWorkSubmitResultResponse.HomeWorkSubmitResult.class);
            // A payload that fails to parse or carries no shwId is dropped silently; otherwise the
            // success event carries the shwId, the whole parsed result and 0.
            if (null != result && null != result.shwId) {
                EventBus.getDefault().post(new SubmitHomeWorkEvent(SubmitHomeWorkEvent.StateSuccess, result.shwId, result, 0));
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so temp photos are cleared on every destroy of this
        // fragment.
        FileUtils.deleteAllInDir(DirManager.getH5PhotoTempDir());
    }
}
