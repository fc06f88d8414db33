/*
 * WebView that loads a local MathJax page and renders questions by calling JavaScript functions on
 * it. Load calls made before the page is ready only record their arguments and a method key. When
 * the page calls Android.callHtmlData, isInit is set on the main thread and the last recorded load
 * is replayed. The view also reports changes in content size through scroll callbacks, keeps
 * horizontal swipes from the parent when the content can scroll both ways, and forwards audio-play
 * events from the page.
 */
package com.brasavia.pptAssistant.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkwebview.FixedBridgeWebView;

public class TiKuWebView extends FixedBridgeWebView {
    private static final String TAG = "TiKuWebView";
    /**
     * Arguments of the latest load call, kept so callHtmlData can replay it once the page is
     * ready.
     */
    private String ques = "";
    private String tagIds = "";
    private String jingyou = "";
    private String subject = "";
    private String fill = "";
    private boolean showAnswer = false;
    private String stuAnswer = "";
    private boolean isXb = false;

    /**
     * Keys stored in mCurrentMethod to choose the replay branch; their string values are only
     * compared, never sent to the page.
     */
    private final static String METHOD_LOAD_QUES_HTML = "Method_load_Ques_Html";
    private final static String METHOD_LOAD_QUES_WITH_STUANSWER = "Method_load_Ques_With_StuAnswer";
    private final static String METHOD_LOAD_JY_QUESTION = "Method_load_JY_Question";
    private final static String METHOD_LOAD_SUBJECT_QUESTION = "Method_load_Subject_Question";
    private final static String METHOD_LOAD_FILL_EVA_FORMULA = "Method_Method_load_fill_eva_formula";

    /**
     * Set only by callHtmlData, and nothing here sets it back to false; until then the load
     * methods only record state.
     */
    private boolean isInit = false;
    /**
     * Empty means no load was requested, so a replay falls to the default branch and does nothing.
     */
    private String mCurrentMethod = "";

    public TiKuWebView(Context context) {
        super(context);
        init(context);
    }

    public TiKuWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Throws after super, so this view cannot be inflated from an XML layout and must be built
        // with the Context-only constructor.
        throw new IllegalArgumentException("只能通过缓存池初始化");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // 声明WebSettings子类
        WebSettings webSettings = this.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // Registered before loadUrl so the page can call callHtmlData and notifyAudioPlay under
        // the name "Android".
        addJavascriptInterface(new AndroidInterface(), "Android");
        loadUrl("file:///android_asset/tikuweb/mathjax.html");

        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // On ACTION_DOWN, if the content can scroll both left and right, the parent is told not to
        // intercept, so horizontal swipes stay in the web content; at either edge the parent may
        // take the gesture. Returning false leaves normal WebView handling in place.
        setOnTouchListener((view, event) -> {
            ViewGroup parent = ((ViewGroup) (getParent()));
            if (parent == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (canScrollHorizontally(-1) && canScrollHorizontally(1)) {
                    parent.requestDisallowInterceptTouchEvent(true);
                } else {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
        // Content size is read from the scroll ranges and reported only when it differs from the
        // last reported size. Example: width and height start at 0, so the first measured
        // 1080x2400 is reported, and later scrolls at that size are not.
        if (mSizeChangeListener != null) {
            int webWidth = computeHorizontalScrollRange();
            int webHeight = computeVerticalScrollRange();
            if (webWidth != this.width || webHeight != this.height) {
                this.width = webWidth;
                this.height = webHeight;
                mSizeChangeListener.onSizeChanged(webWidth, webHeight);
            }
        }
    }

    private TiKuWebView.OnContentSizeChangeListener mSizeChangeListener;
    private TiKuWebView.OnScrollChangeListener mScrollChangeListener;
    /**
     * Last content size passed to mSizeChangeListener; both start at 0.
     */
    private int width;
    private int height;

    public void setSizeChangeListener(TiKuWebView.OnContentSizeChangeListener listener) {
        this.mSizeChangeListener = listener;
    }

    public void setScrollChangeListener(TiKuWebView.OnScrollChangeListener listener) {
        this.mScrollChangeListener = listener;
    }

    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        // Keeps the default bridge client behaviour and adds logging of page load errors.
        return new BridgeWebViewClient(this) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.e(TAG, "failingUrl " + failingUrl + " errorCode " + errorCode + " description " + description);
            }
        };
    }
     /* 请求页面数据*/

    /**
     * @param ques      题目
     * @param tagIds    能力值
     * @param hasAnswer 是否显示答案
     * @param isXb      是否是小步
     */
    public void loadQuesHtml(String ques, String tagIds, boolean hasAnswer, boolean isXb) {
        this.ques = ques;
        this.tagIds = tagIds;
        this.showAnswer = hasAnswer;
        this.mCurrentMethod = METHOD_LOAD_QUES_HTML;
        this.isXb = isXb;
        // With answers, tagIds must also be non-empty, and an empty student answer is passed;
        // without answers, only ques is needed.
        if (hasAnswer) {
            if (!TextUtils.isEmpty(ques) && !TextUtils.isEmpty(tagIds) && isInit) {
                // Each string argument is escaped and wrapped in single quotes; the step flag is
                // sent as "1" or "0".
                String url = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s','%s','%s')", escapeJsString(ques), escapeJsString(tagIds), "", getXbType(isXb));
                evaluateJavascript(url, null);
                LogUtils.dTag(TAG, url);
            }
        } else {
            if (!TextUtils.isEmpty(ques) && isInit) {
                String url = String.format("javascript:loadQuesHtml('%s','%s')", escapeJsString(ques), getXbType(isXb));
                evaluateJavascript(url, null);
                LogUtils.dTag(TAG, url);
            }
        }
    }

    /**
     * Uses the same page function as loadQuesHtml in answer mode, but passes the given student
     * answer.
     */
    public void loadQuesWithStuAnswer(String ques, String tagIds, String stuAnswer, boolean isXb) {
        this.ques = ques;
        this.tagIds = tagIds;
        this.stuAnswer = stuAnswer;
        this.isXb = isXb;
        this.mCurrentMethod = METHOD_LOAD_QUES_WITH_STUANSWER;
        if (!TextUtils.isEmpty(ques) && !TextUtils.isEmpty(tagIds) && isInit) {
            String url = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s','%s','%s')", escapeJsString(ques), escapeJsString(tagIds), escapeJsString(stuAnswer), getXbType(isXb));
            evaluateJavascript(url, null);
            LogUtils.dTag(TAG, url);
        }
    }

    public void loadJYQuestion(String jingyou) {
        this.jingyou = jingyou;
        this.mCurrentMethod = METHOD_LOAD_JY_QUESTION;
        if (!TextUtils.isEmpty(jingyou) && isInit) {
            // jingyou is inserted without quotes or escaping, so it must already be a valid
            // JavaScript expression; loadSubjectQuestion and loadFillEvaWithFormula work the same
            // way.
            String url = String.format("javascript:loadJYQuestion(%s)", jingyou);
            evaluateJavascript(url, null);
            LogUtils.dTag(TAG, url);
        }
    }

    public void loadSubjectQuestion(String subject) {
        this.subject = subject;
        this.mCurrentMethod = METHOD_LOAD_SUBJECT_QUESTION;
        if (!TextUtils.isEmpty(subject) && isInit) {
            String url = String.format("javascript:loadSubjectQuestion(%s)", subject);
            evaluateJavascript(url, null);
            LogUtils.dTag(TAG, url);
        }
    }

    public void loadFillEvaWithFormula(String fill) {
        this.fill = fill;
        this.mCurrentMethod = METHOD_LOAD_FILL_EVA_FORMULA;
        if (!TextUtils.isEmpty(fill) && isInit) {
            String url = String.format("javascript:loadFillEvaWithFormula(%s)", fill);
            evaluateJavascript(url, null);
            LogUtils.dTag(TAG, url);
        }
    }

    /**
     * Ignored before the page is ready, and not recorded for replay.
     */
    public void pauseAudio() {
        if (!isInit) {
            return;
        }
        String url = "javascript:pauseAudio()";
        evaluateJavascript(url, null);
    }

    /**
     * Drops both listeners even before the page is ready, but keeps mCurrentMethod, so a later
     * callHtmlData still replays the last load.
     */
    public void clearQuestion() {
        mSizeChangeListener = null;
        mScrollChangeListener = null;
        if (!isInit) {
            return;
        }
        String url = "javascript:clearQuestion()";
        evaluateJavascript(url, null);
    }

    private OnJsAudioPlay mAudioPlay;

    public void setAudioPlay(OnJsAudioPlay audioPlay) {
        mAudioPlay = audioPlay;
    }

    /**
     * Methods called from the page do not run on the main thread, so each one posts to a
     * main-looper Handler before touching fields or calling evaluateJavascript.
     */
    private class AndroidInterface {

        private Handler deliver = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(() -> {
                isInit = true;
                // Replays the recorded load with its stored arguments now that isInit is true;
                // each load method records the same state again.
                switch (mCurrentMethod) {
                    case METHOD_LOAD_JY_QUESTION:
                        loadJYQuestion(jingyou);
                        break;
                    case METHOD_LOAD_QUES_HTML:
                        loadQuesHtml(ques, tagIds, showAnswer, isXb);
                        break;
                    case METHOD_LOAD_QUES_WITH_STUANSWER:
                        loadQuesWithStuAnswer(ques, tagIds, stuAnswer, isXb);
                        break;
                    case METHOD_LOAD_SUBJECT_QUESTION:
                        loadSubjectQuestion(subject);
                        break;
                    case METHOD_LOAD_FILL_EVA_FORMULA:
                        loadFillEvaWithFormula(fill);
                        break;
                    default:
                        break;
                }
            });
        }

        @JavascriptInterface
        public void notifyAudioPlay() {
            // Forwards the page's audio-play event on the main thread; it is ignored when no
            // listener is set.
            deliver.post(() -> {
                if (mAudioPlay != null) {
                    mAudioPlay.onAudioPlay();
                }
            });
        }
    }

    private String getXbType(boolean isXb) {
        return isXb ? "1" : "0";
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public interface OnContentSizeChangeListener {
        void onSizeChanged(int width, int height);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int x, int y, int oldX, int oldY);
    }

    public interface OnJsAudioPlay {
        void onAudioPlay();
    }
}
