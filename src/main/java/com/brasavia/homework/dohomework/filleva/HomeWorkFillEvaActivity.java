/*
 * Lets the user enter one fill-in-the-blank answer, either in a text field with the system or a
 * custom keyboard, or in a web view, depending on the subject id passed in the intent.
 * startForResult returns the answer through the activity result, while requestAnswer returns it
 * through an Observable backed by the static sSubject. sendAnswer (text field) and onAnswerSet
 * (web view) both put the answer, smallId and blankIndex into the result, emit to sSubject when it
 * is set, and finish.
 */
package com.brasavia.homework.dohomework.filleva;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaSetAnswerWebView;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.utils.InputFliterUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.weikaiyun.fragmentation.SupportHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;

public class HomeWorkFillEvaActivity extends BaseActivity implements FillEvaSetAnswerWebView.OnAnswerSetListener, CustomKeyboardView.IKeyListener {

    private FillEvaSetAnswerWebView mWebView;
    private View mViewWeb;
    private View mViewEng;
    private EditText mEdtInput;

    private FillEvaStuAnswerBean.AnswerBean answerBean;
    private String smallId = "";
    private int blankIndex;

    private CustomKeyboardView mKeyboardView;
    /**
     * Static and shared across all instances; requestAnswer replaces it on each call, and it is
     * completed after the first answer it emits.
     */
    public static PublishSubject<FillEvaStuAnswerBean.AnswerBean> sSubject;

    /**
     * The extras set here are read back in initView under the same keys, and the result reaches
     * the caller's onActivityResult with the given requestCode.
     */
    public static void startForResult(FragmentActivity context, int requestCode, FillEvaStuAnswerBean.AnswerBean answerBean, String subjectId, String smallId, int blankIndex) {
        Intent i = new Intent(context, HomeWorkFillEvaActivity.class);
        i.putExtra("FILL_EVA_ANSWER", answerBean);
        i.putExtra("FILL_EVA_SMALL_ID", smallId);
        i.putExtra("FILL_EVA_BLANK_INDEX", blankIndex);
        i.putExtra("FILL_EVA_SUBJECT_ID", subjectId);
        context.startActivityForResult(i, requestCode);
    }


    /**
     * 任意位置获取答案，包括填空评测动过答案
     */
    public static Observable<FillEvaStuAnswerBean.AnswerBean> requestAnswer(Context context, FillEvaStuAnswerBean.AnswerBean answener, String subjectId) {
        // A PublishSubject does not replay values, so the caller must subscribe to the returned
        // Observable before the user submits an answer.
        sSubject = PublishSubject.create();
        Intent i = new Intent(context, HomeWorkFillEvaActivity.class);
        i.putExtra("FILL_EVA_ANSWER", answener);
        i.putExtra("FILL_EVA_SUBJECT_ID", subjectId);
        context.startActivity(i);
        return sSubject;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_work_fill_eva;
    }

    @Override
    public void initView() {
        ScreenOrientationHelper.setRequestedOrientation(this);
        CommonHeaderView headerView = findViewById(R.id.mHeaderView);
        // Back finishes with no result set; the right title submits the typed answer.
        headerView.setListener(v -> {
            if (v.getId() == R.id.iv_back) {
                finish();
            }
                if (v.getId() == R.id.tv_right) {
                    sendAnswer();
                }
        });
        mViewWeb = findViewById(R.id.fl_webview);
        mWebView = mViewWeb.findViewById(R.id.mWebView);
        mWebView.setOnAnswerSetListener(this);
        mViewEng = findViewById(R.id.cl_custom_eng);
        mEdtInput = mViewEng.findViewById(R.id.edt_input);
        mKeyboardView = mViewEng.findViewById(R.id.custom_keyboard);
        if (getIntent() != null) {
            answerBean = getIntent().getParcelableExtra("FILL_EVA_ANSWER");
            // These extras are absent when the screen is opened by requestAnswer, so smallId
            // becomes null and blankIndex 0.
            smallId = getIntent().getStringExtra("FILL_EVA_SMALL_ID");
            blankIndex = getIntent().getIntExtra("FILL_EVA_BLANK_INDEX", 0);
            String subjectId = getIntent().getStringExtra("FILL_EVA_SUBJECT_ID");
            LogUtils.iTag("HomeWorkFillEvaActivity", "subjectId:" + subjectId);
            // Only the two listed subject ids use the native text field; every other id goes to
            // the web view branch.
            if ("3".equals(subjectId) || "12".equals(subjectId)) {//英语
                mViewWeb.setVisibility(View.GONE);
                mEdtInput.setFilters(new InputFilter[]{new InputFliterUtil.LengthFilter(200)});
                if (SchoolConfigHelper.showCustomKeyboard()) {
                    // The system soft input is suppressed first so that focusing the field shows
                    // only the custom keyboard; answerBean and its stuAnswer must be non-null here
                    // because length() is read.
                    disableShowSoftInput();
                    mKeyboardView.bindEditView(mEdtInput);
                    showCustomKeyboardView(answerBean.getStuAnswer(), answerBean.getStuAnswer().length());
                    // Tapping the field reopens the custom keyboard at the current cursor, e.g.
                    // text "abc" with the cursor after "a" passes position 1.
                    mEdtInput.setOnClickListener(v ->
                            showCustomKeyboardView(mEdtInput.getText().toString(), mEdtInput.getSelectionEnd())
                    );
                } else {
                    mKeyboardView.setVisibility(View.GONE);
                    // The field is prefilled only when a previous answer exists, with the cursor
                    // placed at its end.
                    if (answerBean.getStuAnswer().length() > 0) {
                        mEdtInput.setText(answerBean.getStuAnswer());
                        mEdtInput.setSelection(answerBean.getStuAnswer().length());
                    }
                    // Enter submits only on key release, so one press submits once; returning
                    // false lets the field still process the key.
                    mEdtInput.setOnKeyListener((v, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            sendAnswer();
                        }
                        return false;
                    });
                }
            } else {
                // Hides the right title, so in this branch the answer can only come back through
                // onAnswerSet from the web view.
                headerView.showRightTitle(false);
                mViewEng.setVisibility(View.GONE);
                mWebView.load(subjectId);
                mWebView.reLoadWebView(new FillEvaShowAnswerBean(answerBean));
            }
        }
    }

    /**
     * Called by the web view with the answer the page set; it is returned exactly as given, unlike
     * sendAnswer, which trims the text and rejects empty input.
     */
    @Override
    public void onAnswerSet(FillEvaStuAnswerBean.AnswerBean answerBean) {
        Intent intent = new Intent();
        intent.putExtra("FILL_EVA_ANSWER", answerBean);
        intent.putExtra("FILL_EVA_SMALL_ID", smallId);
        intent.putExtra("FILL_EVA_BLANK_INDEX", blankIndex);
        setResult(Activity.RESULT_OK, intent);
        if (sSubject != null) {
            sSubject.onNext(answerBean);
            // Completing right after one value ends the Observable, so each requestAnswer call
            // yields at most one answer.
            sSubject.onComplete();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SupportHelper.hideSoftInput(mWebView);
    }

    @Override
    public void onKeyEvent(CustomKeyboardView.KeyEvent event) {
        // -2: the keyboard's confirm key
        if (event.code == -2) {
            sendAnswer();
        }
    }

    /**
     * Trims the field text, and an empty result shows a toast and keeps the screen open. Otherwise
     * it writes the answer into answerBean in place and returns it as onAnswerSet does, e.g. "
     * cat " is sent as "cat".
     */
    private void sendAnswer() {
        String stuAnswer = mEdtInput.getText().toString().trim();
        if (TextUtils.isEmpty(stuAnswer)) {
            ToastUtil.showToast("答案不可为空");
            return;
        }
        answerBean.setStuAnswer(stuAnswer);
        Intent intent = new Intent();
        intent.putExtra("FILL_EVA_ANSWER", answerBean);
        intent.putExtra("FILL_EVA_SMALL_ID", smallId);
        intent.putExtra("FILL_EVA_BLANK_INDEX", blankIndex);
        setResult(Activity.RESULT_OK, intent);
        if (sSubject != null) {
            sSubject.onNext(answerBean);
            sSubject.onComplete();
        }
        finish();
    }

    /**
     * Calls setShowSoftInputOnFocus(false) by reflection so that focusing mEdtInput does not open
     * the system keyboard; any failure is only printed, and the system keyboard may then still
     * appear.
     */
    public void disableShowSoftInput() {
        Class<EditText> cls = EditText.class;
        Method method;
        try {
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(mEdtInput, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the custom keyboard with result as its text and the cursor at position, and sends its
     * key events back to this activity.
     */
    private void showCustomKeyboardView(String result, int position) {
        CustomKeyboardView.Param param = new CustomKeyboardView.Param(0, 0, 1, result, "", position);
        mKeyboardView.customShow(param, this);
    }

}
