/*
 * Hosts the bundled answer-entry keyboard page in a WebView and connects it to Java in both
 * directions. load opens the page. When the page is ready it calls callHtmlData through the
 * "Android" bridge, which marks the view initialised, raises the soft keyboard and replays the
 * last bean passed to reLoadWebView. Before that call, reLoadWebView only stores its bean;
 * afterwards it pushes the bean straight into the page's loadOption function. When the student
 * enters an answer, the page calls setAnswer, and the JSON it sends becomes a
 * FillEvaStuAnswerBean.AnswerBean for the registered OnAnswerSetListener.
 */
package com.brasavia.homework.dohomework.filleva.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaRightAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dotikuhomework.helper.TikuPrimaryHelperKt;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkwebview.FixedBridgeWebView;
import com.weikaiyun.fragmentation.SupportHelper;

import java.util.Calendar;

/**
 * @purpose :答案编辑键盘
 */
public class FillEvaSetAnswerWebView extends FixedBridgeWebView {

    private static final String TAG = "FillEvaSetAnswerWebView";

    /**
     * Holds the time of the last ACTION_DOWN, which ACTION_UP uses to tell a tap from a longer
     * press; MAX_CLICK_DURATION is in milliseconds.
     */
    private long startClickTime;
    private static final int MAX_CLICK_DURATION = 200;

    private FillEvaShowAnswerBean answerBean;
    /**
     * Set only by the page's ready callback; until then reLoadWebView just stores the bean.
     */
    private boolean isInit = false;

    private String isApp;

    public FillEvaSetAnswerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FillEvaSetAnswerWebView(Context context) {
        this(context, null);
    }

    public void load(String subId) {
        // isMQ is passed as 1 or 0 depending on the subject id; a subject for which isMQ is true
        // gives ...?role=student&isMQ=1.
        String url ="file:///android_asset/keyboard/index.html?role=student&isMQ="+(TikuPrimaryHelperKt.isMQ(subId)?"1":"0");
        loadUrl(url);
    }

    @Override
    public WebViewClient getWebViewClient() {
        return super.getWebViewClient();
    }

    /**
     * Each call replaces the previous touch listener. A press released within 200 ms fires
     * performClick: down at 1000 ms and up at 1150 ms does, while up at 1250 ms does not.
     * Returning true consumes every touch so the page never sees it; false lets the WebView handle
     * the touch as well.
     */
    public void setCanClick(boolean canClick){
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
        // Exposes AndroidInterface to page scripts as window.Android, which is how the page
        // reaches setAnswer and callHtmlData.
        addJavascriptInterface(new AndroidInterface(), "Android");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    public void reLoadWebView(FillEvaShowAnswerBean answerBean) {
        this.answerBean = answerBean;
        // Passed to the page as the quoted string '1' in the teacher app and '2' otherwise.
        if(AppInfoHelper.TeacherAPP.isApp){
            isApp="1";
        }else{
            isApp="2";
        }
        if (this.answerBean != null&&this.answerBean.getDetailAnswer()!=null && isInit) {
            // The bean is embedded as a raw JSON literal and isApp as a quoted string, giving for
            // example javascript:loadOption({...},'2').
            String javaScript = String.format("javascript:loadOption(%s,'%s')", GsonUtil.jsonCreate(this.answerBean),isApp);
            evaluateJavascript(javaScript, null);
            LogUtils.iTag(TAG,javaScript);
        }
    }

    private void showInput() {
        SupportHelper.showSoftInput(this);
    }

    private class AndroidInterface {
        /**
         * Bridge methods are invoked off the main thread, so each one posts its work here before
         * touching the view or the listener.
         */
        private Handler deliver = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void setAnswer(final String data) {
            deliver.post(() -> {
                if (onAnswerSetListener != null && !TextUtils.isEmpty(data)) {
                    FillEvaRightAnswerBean.AnswerBean answerBean = GsonUtil.json2Bean(data, FillEvaRightAnswerBean.AnswerBean.class);
                    if (answerBean != null&&answerBean.getDetailAnswer()!=null&&answerBean.getDetailAnswer().size()>0) {
                        FillEvaStuAnswerBean.AnswerBean bean=new FillEvaStuAnswerBean.AnswerBean();
                        bean.setStuAddress(answerBean.getDetailAnswer().get(0).getAnswerAddress());
                        bean.setContainFormula(answerBean.getDetailAnswer().get(0).isContainFormula());
                        bean.setStuAnswer(answerBean.getDetailAnswer().get(0).getBlankAnswer());
                        onAnswerSetListener.onAnswerSet(bean);
                    }
                }
            });
        }

        @JavascriptInterface
        public void callHtmlData(final String data) {
            deliver.post(() -> {
                isInit = true;
                showInput();
                reLoadWebView(answerBean);
            });
        }
    }

    public interface OnAnswerSetListener {
        void onAnswerSet(FillEvaStuAnswerBean.AnswerBean answerBean);
    }

    private OnAnswerSetListener onAnswerSetListener;

    /**
     * Read on the main thread inside setAnswer; while none is set, answers coming from the page
     * are discarded.
     */
    public void setOnAnswerSetListener(OnAnswerSetListener onAnswerSetListener) {
        this.onAnswerSetListener = onAnswerSetListener;
    }
}
