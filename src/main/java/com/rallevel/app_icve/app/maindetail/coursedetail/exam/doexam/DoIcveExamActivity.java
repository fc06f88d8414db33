/*
 * Runs a timed exam inside an X5 web view that shows a bundled HTML page, while native code
 * handles server calls, the countdown and the dialogs. onCreate builds the web view and then calls
 * setCurrentPage(loading), which asks the presenter for the exam. getExamPreviewSuccess stores the
 * exam as JSON for the page to pull through the "stu" bridge, loads the page and starts a
 * per-second timer. The page reports back through bridge methods, and native buttons call page
 * functions through javascript: URLs. The shared flags isSubmit and isAutoSubmit decide, inside
 * uploadFailQues, whether the next step saves the whole exam or opens the answer sheet.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet.IcveAnswerSheetFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * web版考试
 */
public class DoIcveExamActivity extends BaseMvpActivity<DoIcveExamPresenter> implements IDoIcveExamContract.View {

    /**
     * Read from the "examId" intent extra in onCreate and passed to every presenter call and to
     * the answer sheet.
     */
    private String examId;
    //是否立即提交
    private boolean isSubmit = false;
    /**
     * Local asset page, loaded only once the exam has at least one question.
     */
    private static final String url = "file:///android_asset/html/icve_web_exam.html";
    //供js接口getExamInfo读取的考试数据
    private String data;
    /**
     * Shared by forceSubmit, submit and the unanswered-questions prompt, so each new dialog
     * replaces the reference to the previous one; the save callbacks dismiss it and set it to
     * null.
     */
    SweetAlertDialog dialog;
    @BindView(R.id.web_view)
    FrameLayout mViewParent;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Created once in initWebView and placed inside mViewParent; onDestroy removes and destroys
     * it.
     */
    public X5WebView mX5WebView;
    /**
     * Exam length in seconds from the server; zero or below forces submission as soon as the data
     * arrives.
     */
    private double examTime;
    private CountDownTimer timer;
    /**
     * Questions from the preview; null until it arrives, and the toolbar and bottom buttons refuse
     * to act while it is null or empty.
     */
    private List<IcveExamBean.DataBean.QuestionsBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_exam);
        ButterKnife.bind(this);
        examId = getIntent().getStringExtra("examId");
        initTopView();
        initView();
        initWebView();
        // Must follow initWebView, because the fetch it starts ends in getExamPreviewSuccess,
        // which loads the page into mX5WebView.
        setCurrentPage(PageType.loading);
    }

    /**
     * Set by the answer-card button; startToSheet reads it (through uploadFailQues) to open the
     * answer sheet and clears it after each check, so one press opens the sheet at most once.
     */
    boolean isAutoSubmit = false;

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("考试");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题卡");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list == null || list.size() == 0) {
                    showMessage("暂无数据");
                } else {
                    // The page is first asked to save the current question; the flag lets the
                    // later uploadFailQues call, for example from noNeedSubmitQuestion, open the
                    // answer sheet.
                    mX5WebView.loadUrl("javascript:autoSubmitQues()");
                    isAutoSubmit = true;
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DoIcveExamPresenter();
    }

    @Override
    public void initView() {
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Builds and configures the web view only on the first call, but the bridge and clients below
     * are attached on every call.
     */
    private void initWebView() {
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings webSetting = mX5WebView.getSettings();
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                    .getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            mX5WebView.setWebContentsDebuggingEnabled(false);//关闭调试模式：生产环境请关闭
        }
        // Exposes JavaScriptInterface to the page as the JS object "stu", so the page calls
        // stu.getExamInfo(), stu.submitQuestion(...) and so on.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        //去掉被拉伸的效果
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Keeps the container hidden on every progress update below 100, so a
                // half-rendered page is never shown even though getExamPreviewSuccess has made it
                // visible.
                mViewParent.setVisibility(View.INVISIBLE);
                if (newProgress >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // The page sends status messages through alert(); they are parsed here, cancel()
                // releases the page's alert call, and returning true stops the default alert
                // dialog from appearing.
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }
        });
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        mX5WebView.setOnLongClickListener(view -> true);
        // Makes the web view take focus on touch down and up; returning false still lets the web
        // view handle the touch itself.
        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Only the loading state does anything: it starts the exam fetch; other page types are
        // ignored.
        switch (currentPage) {
            case loading:
                mPresenter.getExamPreview(examId);
                break;
        }
    }

    @OnClick({R.id.tv_last, R.id.tv_next, R.id.tv_submit_exam})
    public void onViewClicked(View view) {
        // Runs on every press, even before the empty-data check: with isSubmit set it saves the
        // exam, otherwise it opens the answer sheet if isAutoSubmit is set.
        uploadFailQues();
        int id = view.getId();
        if (list == null || list.size() == 0) {
            showToast("暂无数据");
            return;
        }
        if (id == R.id.tv_last) {
            // Each button only calls a function in the page; moving between questions and
            // collecting answers happens in the page script.
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_submit_exam) {
            mX5WebView.loadUrl("javascript:submitAllQues()");
        } else if (id == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    /**
     * Reads an alert message as an HtmlBean and shows its content as a toast only for type 1 or 2
     * with flag false; type 2 with flag true, other types, null results and parse errors show
     * nothing.
     */
    private void parseHtmlMsg(String message) {
        try {
            HtmlBean bean = JSONUtils.fromJson(message, HtmlBean.class);
            if (bean != null) {
                int type = bean.getType();
                if (type == 1 || type == 2) {
                    if (!bean.isFlag()) {
                        ToastUtil.showShort(bean.getContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getExamPreviewSuccess(IcveExamBean previewBean) {
        // Serialised before the page loads, so getExamInfo already has the data when the page asks
        // for it.
        data = new Gson().toJson(previewBean.getData());
        list = previewBean.getData().getQuestions();
        // With no questions the empty text replaces the web view, and neither the page nor the
        // timer starts.
        if (previewBean.getData().getQuestions().size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mViewParent.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mViewParent.setVisibility(View.VISIBLE);
            mX5WebView.loadUrl(url, FinalValue.extraHeaders);
            examTime = previewBean.getData().getExamTime();
            // A time of 0 or less skips the timer and submits at once.
            if (examTime <= 0) {
                forceSubmit();
            } else {
                // The cast truncates, for example 90.7 becomes 90 s, a 90000 ms countdown ticking
                // every 1000 ms.
                timer = new CountDownTimer(((long) examTime) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        KLog.e(millisUntilFinished);
                        // Floor division gives whole seconds, for example 61500 ms gives 61; the
                        // warnings fire only on ticks where this equals exactly 120 or 60.
                        long l = millisUntilFinished / 1000;
                        if (l == 60) {
                            showMessage("离本次考试结束还有1分钟");
                        }
                        if (l == 120) {
                            showMessage("离本次考试结束还有2分钟");
                        }
                        if (mToolTitle != null) {
                            // While the exam runs, the toolbar title shows the remaining time
                            // instead of "考试".
                            mToolTitle.setText(DateTimeFormatUtil.formatFloatTimeLegthSecond(l));
                        }
                    }

                    @Override
                    public void onFinish() {
                        forceSubmit();
                    }
                }.start();
            }
        }
    }

    /**
     * Shows a progress dialog, asks the page to save the current question, then after a one-second
     * countdown sets isSubmit so uploadFailQues saves the whole exam; cancelling the dialog leaves
     * without saving.
     */
    private void forceSubmit() {
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false).setTitleText("提示").setContentText("考试结束,正在交卷").show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showMessage("取消保存");
                finish();
            }
        });
        mX5WebView.loadUrl("javascript:autoSubmitQues()");
        // bindUntilEvent(DESTROY) drops the countdown if the activity is destroyed first, so no
        // save runs after that.
        RxCountDown.countdown(1).compose(RxUtils.schedulersTransformer())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer second) throws Exception {
                        // Only the final emission, 0, triggers the save.
                        if (second == 0) {
                            try {
                                isSubmit = true;
                                uploadFailQues();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                // On a NullPointerException the progress dialog is dismissed, and
                                // the activity stays open.
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Called by the presenter after one answer has been saved on the server; the answer is then
     * handed back to the page.
     */
    @Override
    public void saveQuestionAnswerSuccess(String questionId, String stuAnswers, int type, BeanBase bean) {
        // The question id and answers travel as one string argument, separated by "&zwj". It is
        // quoted as a JS string literal so quotes or backslashes in a typed answer reach the page
        // as typed.
        mX5WebView.loadUrl("javascript:addStuAnswer(" + JSONObject.quote(questionId + "&zwj" + stuAnswers) + ")");
    }

    /**
     * Opens IcveAnswerSheetFragment in a container activity with only the examId, and only when
     * isAutoSubmit is set; the flag is cleared either way.
     */
    private void startToSheet() {
        if (isAutoSubmit) {
            Bundle bundle = new Bundle();
            bundle.putString("examId", examId);
            this.startContainerActivity(IcveAnswerSheetFragment.class.getCanonicalName(), bundle);
        }
        isAutoSubmit = false;
    }

    /**
     * Clears isSubmit and the dialog, shows the server message, then broadcasts "ykt_exit_page" so
     * listening screens, including this one through onEventMainThread, close.
     */
    @Override
    public void saveExamInfoSuccess(BeanBase base) {
        isSubmit = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        showMessage(base.getMsg());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_exit_page");
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void saveExamInfoFailed(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // A negative examTime means the save came from the forced submission, so the progress
        // dialog stays up with the error as its title.
        if (examTime < 0) {
            //考试强制交卷的时候失败
            dialog.setTitleText(beanBase.getMsg());
        } else {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
        //code不为-7时，关闭弹窗并退出考试
        if (beanBase.getCode() != -7) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            finish();
        }
    }

    /**
     * Hides the current dialog but keeps the field, unlike the save callbacks, which also set it
     * to null.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void saveExam() {
        mPresenter.saveExamInfo(examId);
    }

    /**
     * Asks for confirmation; on confirm the same dialog turns into a progress dialog, isSubmit is
     * set before uploadFailQues so it saves the exam instead of opening the sheet, and the page is
     * asked to save the current question.
     */
    private void submit() {
        dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("提示")
                .setContentText("是否确定提交考试")
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog
                            .showContentText(false)
                            .showCancelButton(false)
                            .setTitleText("请稍后……")
                            .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                    isSubmit = true;
                    mX5WebView.loadUrl("javascript:autoSubmitQues()");
                    uploadFailQues();
                })
                .setCancelText("取消")
                .setCancelClickListener(sweetAlertDialog -> {
                    dismiss();
                })
                .show();
    }

    /**
     * Central branch shared by the buttons, the page and both submit paths: a pending submission
     * takes priority over opening the answer sheet.
     */
    private void uploadFailQues() {
        if (isSubmit) {
            saveExam();
        } else {
            startToSheet();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The event object's text is passed to the page's movePage as a single-quoted JS string.
        if ("icveExamMovePage".equals(event.getKey())) {
            String isLast = event.getObj().toString();
            mX5WebView.loadUrl("javascript:movePage('" + isLast + "')");
        } else if ("ykt_exit_page".equals(event.getKey())) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from forcing a submission after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mX5WebView != null) {
            // The web view is taken out of its parent before it is destroyed.
            mViewParent.removeView(mX5WebView);
            mX5WebView.destroy();
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    /**
     * Methods the page calls as stu.*; bridge calls arrive off the UI thread, which is why
     * isSubmit moves its dialog work with runOnUiThread.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public String getExamInfo() {
            // Returns the JSON set in getExamPreviewSuccess, or null if the preview has not
            // arrived yet.
            return data;
        }

        @JavascriptInterface
        public void log(String paper) {
            KLog.e("########", paper);
        }

        @JavascriptInterface
        public boolean isNetUse() {
            // requireNonNull throws if the connectivity service is missing, rather than returning
            // false.
            ConnectivityManager cm = Objects.requireNonNull((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return true;
            } else {
                ToastUtil.showShort("当前没有网络,保存失败！");
                return false;
            }
        }

        @JavascriptInterface
        public void submitQuestion(String questionId, String stuAnswers, int type) {
            IcveExamBean bean = new IcveExamBean();
            bean.setStuAnswer(stuAnswers);
            bean.setQuestionType(type);
            // Sends one answer to the presenter; on success saveQuestionAnswerSuccess passes it
            // back to the page.
            mPresenter.saveQuestionAnswer(examId, questionId, stuAnswers, type);
        }

        @JavascriptInterface
        public void noNeedSubmitQuestion() {
            uploadFailQues();
        }

        @JavascriptInterface
        //是否提交
        public void isSubmit(int is) {
            // 0 means some questions are unanswered and needs an extra confirmation first. 1 goes
            // straight to the submit dialog. Any other value does nothing. The dialogs are built on
            // the UI thread, since the page calls this on a background thread.
            runOnUiThread(() -> {
                if (is == 0) {
                    // On confirm this warning is closed and submit() opens a second confirmation,
                    // so unanswered questions need two confirmations.
                    dialog = new SweetAlertDialog(DoIcveExamActivity.this, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText("提示")
                            .setContentText("当前有题目未作答，是否确定提交")
                            .setConfirmText("确定")
                            .setConfirmClickListener(sweetAlertDialog -> {
                                dismiss();
                                submit();
                            })
                            .setCancelText("取消")
                            .setCancelClickListener(sweetAlertDialog -> {
                                dismiss();
                            })
                            .show();
                } else if (is == 1) {
                    submit();
                }
            });
        }

        @JavascriptInterface
        //预览照片或者音频等
        public void previewStatement(String url) {
            // Non-empty links open the resource screen through ARouter with type 3; empty ones are
            // ignored.
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url", url).withInt("ykt_type", 3).navigation();
            }
        }

        //预览照片或者音频等
        @JavascriptInterface
        public void previewStatementImg(String url) {
            // Opens the picture viewer with a one-image list, starting at index 0, with rotation
            // turned off.
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> lists = new ArrayList<>();
                lists.add(url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", lists);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }
    }

    /**
     * Plain holder pairing a content string with a sort order.
     */
    class TianKong {
        private String Content;
        private int SortOrder;

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int sortOrder) {
            SortOrder = sortOrder;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

}
