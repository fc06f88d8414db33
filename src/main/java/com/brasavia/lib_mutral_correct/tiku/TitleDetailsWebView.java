/*
 * WebView that renders question content through a bundled MathJax page and its JavaScript
 * functions. Because the page loads asynchronously, each reLoad method first stores its argument
 * and calls into the page only once isInit is true. The page signals readiness by calling
 * Android.callHtmlData, which sets the flag on the main thread and replays every stored load. The
 * same bridge lets the page report audio playback to an optional listener, and pauseAudio asks the
 * page to stop playback.
 */
package com.brasavia.lib_mutral_correct.tiku;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkwebview.FixedBridgeWebView;

import java.util.Calendar;

/**
 * 描述 显示题目详情WebView
 */

public class TitleDetailsWebView extends FixedBridgeWebView {
    /**
     * Longest time, in milliseconds, from press to release that still counts as a tap.
     */
    private final static int MAX_CLICK_DURATION = 200;
    private static final String TAG = TitleDetailsWebView.class.getSimpleName();
    private String ques = "";
    private String data = "";
    /**
     * 精诱做题的题目
     */
    private String jingyou = "";
    private String subject = "";
    /**
     * 裸书题ID
     */
    private String qsTagIds = "";
    private boolean showAnswer = false;
    private boolean isInit = false;
    private OnJsAudioPlay mAudioPlay;
    private long startClickTime;

    public TitleDetailsWebView(Context context) {
        super(context);
        init(context);
    }

    public TitleDetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The value returned from the listener decides whether the WebView itself sees touches: true
     * consumes every event, blocking scrolling and in-page taps, while false lets them through.
     * Either way, a release within 200 ms of the press, for example after 150 ms, triggers
     * performClick.
     */
    public void setCanClick(final boolean canClick) {
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    if (clickDuration < MAX_CLICK_DURATION) {
                        performClick();//这是a11y要求的代码,督促做无障碍的开发者进行点击事件的处理
                    }
                    break;
            }
            return canClick;
        });
    }

    private void init(Context context) {
        this.getSettings().setJavaScriptEnabled(true);//支持js
        // Exposed to page scripts under the name Android, which the page uses to signal readiness
        // and audio playback.
        this.addJavascriptInterface(new AndroidInterface(), "Android");
        // Loading is asynchronous; until the page calls callHtmlData, the reLoad methods only
        // store their data.
        this.loadUrl("file:///android_asset/tikuweb/mathjax.html");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * 重新加载WebView
     *
     * @param qesStr   题目
     * @param dataStr  答案与解析
     * @param isShowDa 是否显示答案或者解析
     */
    public void reLoadWebView(String qesStr, String dataStr, boolean isShowDa) {
        this.ques = qesStr;
        this.data = dataStr;
        this.showAnswer = isShowDa;
        // With answers shown, both the question and the data string are required; without answers,
        // only the question text is. Both values are placed inside single-quoted string literals
        // in the script.
        if (isShowDa) {
            if (TextUtils.isEmpty(qesStr) || TextUtils.isEmpty(dataStr) || !isInit) {
                return;
            }
            String url = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s')", qesStr, dataStr);
            evaluateJavascript(url, null);
            LogUtils.iTag(TAG, url);
        } else {
            if (TextUtils.isEmpty(qesStr) || !isInit) {
                return;
            }
            String url = String.format("javascript:loadQuesHtml('%s')", qesStr);
            evaluateJavascript(url, null);
            LogUtils.iTag(TAG, url);
        }

    }

    /**
     * 加载带打包ID裸书题
     *
     * @param qesStr
     * @param qsTagId
     */
    public void reLoadSubWeb(String qesStr, String qsTagId) {
        this.ques = qesStr;
        this.qsTagIds = qsTagId;
        if (TextUtils.isEmpty(qesStr) || TextUtils.isEmpty(qsTagId) || !isInit) {
            return;
        }
        String url = String.format("javascript:loadQuesHtmlWithAnswerAndSub('%s','%s')", qesStr, qsTagId);
        evaluateJavascript(url, null);
        LogUtils.iTag(TAG, url);
    }

    /**
     * 加载精悠题目
     *
     * @param qesStr
     */
    public void reLoadJingYouWeb(String qesStr) {
        this.jingyou = qesStr;
        if (TextUtils.isEmpty(qesStr) || !isInit) {
            return;
        }
        // Unlike the question loaders, this value is inserted without quotes, so it must itself be
        // valid JavaScript, such as an object literal.
        String url = String.format("javascript:loadJYObjQuesStr(%s)", qesStr);
        evaluateJavascript(url, null);
        LogUtils.iTag(TAG, url);
    }

    /**
     * 加载主观题
     *
     * @param qesStr
     */
    public void reLoadSubjectWeb(String qesStr) {
        this.subject = qesStr;
        if (TextUtils.isEmpty(qesStr) || !isInit) {
            return;
        }
        String url = String.format("javascript:loadSubjectQuestion(%s)", qesStr);
        evaluateJavascript(url, null);
        LogUtils.iTag(TAG, url);
    }

    public void pauseAudio() {
        // The result is ignored, and the callback body is empty.
        evaluateJavascript("javascript:pauseAudio()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * 供js调用的方法
     */
    private class AndroidInterface {
        /**
         * Bridge methods are called on a WebView background thread, so each one posts its work to
         * the main looper before touching view state.
         */
        private Handler deliver;

        public AndroidInterface() {
            this.deliver = new Handler(Looper.getMainLooper());
        }

        /**
         * html静态页面加载成功，可以开始加载url数据
         */
        @JavascriptInterface
        public void callHtmlData() {//供js调用的Java方法
            deliver.post(() -> {
                isInit = true;
                // All four loaders are replayed, and each returns early when its stored value is
                // empty, so only data set before readiness is sent. reLoadWebView and reLoadSubWeb
                // share ques, so both fire if data and qsTagIds were both set.
                reLoadWebView(ques, data, showAnswer);
                reLoadSubWeb(ques, qsTagIds);
                reLoadJingYouWeb(jingyou);
                reLoadSubjectWeb(subject);
            });

        }

        /**
         * 播放语音
         */
        @JavascriptInterface
        public void notifyAudioPlay() {
            deliver.post(() -> {
                // Playback notices that arrive before setAudioPlay is called are dropped.
                if (mAudioPlay != null) {
                    mAudioPlay.onAudioPlay();
                }
            });
        }
    }

    public void setAudioPlay(OnJsAudioPlay audioPlay) {
        this.mAudioPlay = audioPlay;
    }

    public interface OnJsAudioPlay {
        void onAudioPlay();
    }
}
