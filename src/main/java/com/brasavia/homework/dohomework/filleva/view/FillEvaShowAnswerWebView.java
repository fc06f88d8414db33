/*
 * Shows a fill-in-the-blank answer in a WebView that starts loading the bundled fill-answer page
 * as soon as it is constructed. When the page is ready it calls callHtmlData through the "Android"
 * bridge. That call marks the view initialised, injects viewport meta tags and replays the stored
 * bean with the stored isMq flag. Before that call, reLoadWebView only stores its bean; afterwards
 * it pushes the bean into the page's loadFillAnswer function. The isLoad flag and a JSON
 * comparison of the stored and new beans let repeated calls with the same content skip reloading
 * the page.
 */
package com.brasavia.homework.dohomework.filleva.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkwebview.FixedBridgeWebView;

import java.util.Calendar;

/**
 * @purpose :答案展示
 */
public class FillEvaShowAnswerWebView extends FixedBridgeWebView {

    private static final String TAG = FillEvaShowAnswerWebView.class.getSimpleName();

    private long startClickTime;
    private static final int MAX_CLICK_DURATION = 200;

    private FillEvaShowAnswerBean showAnswerBean;
    private boolean isInit = false;
    /**
     * Becomes true once a bean has been pushed to the page; until then even identical calls go
     * through.
     */
    private boolean isLoad = false;
    /**
     * Starts as true and is overwritten on every two-argument reLoadWebView call, including calls
     * made before the page is ready.
     */
    private boolean isMq=true;

    public FillEvaShowAnswerWebView(Context context) {
        super(context);
        init(context);
    }

    public FillEvaShowAnswerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each call replaces the previous touch listener. A press released under 200 ms fires
     * performClick, and returning true consumes touches so the page does not receive them.
     */
    public void setCanClick(boolean canClick) {
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    if (clickDuration < MAX_CLICK_DURATION) {
                        performClick();
                    }
                    break;
                default:
                    break;
            }
            return canClick;
        });
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        // Registered before the page load begins so that the page can reach window.Android when it
        // reports readiness.
        addJavascriptInterface(new AndroidInterface(), "Android");
        // The page load starts here. A width=device-width viewport and a fixed-scale
        // viewport are appended once the page reports it is ready.
        loadUrl("file:///android_asset/keyboard/fillAnswer.html");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Makes the WebView honour the viewport meta tags that the ready callback injects.
        getSettings().setUseWideViewPort(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //适应内容大小

    }

    private void setAutoScaleJs() {
        evaluateJavascript("var meta = document.createElement('meta');" +
                " meta.setAttribute('name', 'viewport');" +
                " meta.setAttribute('content', 'width=device-width');" +
                " document.getElementsByTagName('head')[0].appendChild(meta);", null);
    }

    private void setForbidScaleJs() {
        evaluateJavascript("" +
                "var script = document.createElement('meta');" +
                "script.name = 'viewport';" +
                "script.content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\";" +
                "document.getElementsByTagName('head')[0].appendChild(script);", null);
    }

    public void reLoadWebView(FillEvaShowAnswerBean answerBean) {
        // Beans are compared by their Gson JSON, so two distinct objects with equal content count
        // as the same. After the page has shown bean A, a call with a copy of A returns here; the
        // same call before anything was shown continues, because isLoad is false.
        if(TextUtils.equals(GsonUtil.jsonCreate(this.showAnswerBean),GsonUtil.jsonCreate(answerBean))&&isLoad){
            return;
        }
        this.showAnswerBean = answerBean;
        // Before the ready callback, only the bean is kept; callHtmlData sends it later.
        if (this.showAnswerBean != null&&this.showAnswerBean.getDetailAnswer()!=null && isInit) {
            String javaScript = String.format("javascript:loadFillAnswer(%s)", GsonUtil.jsonCreate(this.showAnswerBean));
            evaluateJavascript(javaScript, null);
            isLoad=true;
            LogUtils.iTag(TAG,javaScript);
        }
    }

    public void reLoadWebView(FillEvaShowAnswerBean answerBean, Boolean isMq) {
        // isMq is unboxed here, so it must not be null. A change of flag alone forces a reload
        // even when the bean's JSON is unchanged.
        boolean mqChanged = this.isMq != isMq;
        this.isMq=isMq;
        if(TextUtils.equals(GsonUtil.jsonCreate(this.showAnswerBean),GsonUtil.jsonCreate(answerBean))&&isLoad&&!mqChanged){
            return;
        }
        this.showAnswerBean = answerBean;
        if (this.showAnswerBean != null&&this.showAnswerBean.getDetailAnswer()!=null && isInit) {
            // The Boolean is formatted as the bare literal true or false, for example
            // javascript:loadFillAnswer({...},false).
            String javaScript = String.format("javascript:loadFillAnswer(%s,%s)", GsonUtil.jsonCreate(this.showAnswerBean), isMq);
            evaluateJavascript(javaScript, null);
            isLoad=true;
            LogUtils.iTag(TAG,isMq, javaScript);
        }
    }

    private class AndroidInterface {
        private Handler deliver = new Handler(Looper.getMainLooper());

        /**
         * Posts the height reported by the page to setWebHeight on the main thread.
         */
        @JavascriptInterface
        public void setHeight(final int height) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    setWebHeight(height);
                }
            });
        }

        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(() -> {
                isInit = true;
                setAutoScaleJs();
                setForbidScaleJs();
                reLoadWebView(showAnswerBean,isMq);
            });
        }
    }

    private void setWebHeight(int height) {
    }
}
