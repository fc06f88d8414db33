/*
 * Lets a user set a new password: the two inputs are checked locally and then posted as a form,
 * together with the safe id and phone number passed in through newInstance. Typing in either input
 * re-evaluates whether the finish button is enabled. A click on it checks the network, the
 * arguments, the safe id and the password rules, in that order, before disabling the inputs and
 * sending. The request's disposable blocks a second submit while one is running and is disposed
 * with the view. A global layout listener on the decor view tracks whether the keyboard seems
 * open, so onDestroy can hide it.
 */
package com.drabelia.tchlogin.find_password;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasavia.common.config.AppChannelHelper;
import com.brasavia.common.utils.NetworkUtil;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.InputFliterUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.tchlogin.R;
import com.drabelia.tchlogin.base.BaseFullScreenFragment;
import com.drabelia.tchlogin.constant.LoginWebPath;
import com.drabelia.tchlogin.fragment.LoginFragment;
import com.brasavia.login.view.InputView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

public class EditPasswordFragment extends BaseFullScreenFragment implements View.OnClickListener, InputView.TextChangeListener {

    private InputView ll_Password_One;
    private InputView ll_Password_Two;
    private TextView tv_Finish;
    /**
     * Holds the submit request; while it is undisposed, further submits are ignored.
     */
    private Disposable mDispose;

    /**
     * The visible window height captured on the first layout pass; later heights are compared
     * against it to set isShow.
     */
    private int mWindowHeight = 0;
    private Boolean isShow = false;

    /**
     * Runs on every global layout of the decor view. For example, if the first pass measures 2000
     * px, that becomes the baseline; a later pass at 1200 px sets isShow true, and a return to
     * 2000 px sets it false again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        // 获取当前窗口实际的可见区域
        Rect r = new Rect();
        //获取当前页面窗口的显示范围
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int height = r.height();
        if (mWindowHeight == 0) {
            //如果原始高度为0，说明ContentView还未初始化完成！
            mWindowHeight = height;
            isShow = false;
        } else if (mWindowHeight == height) {
            //窗口高度未改变
            isShow = false;
        } else {
            isShow = true;
        }
    };

    /**
     * The arguments are stored under SAFE_ID and PHONE_NAME and read back in onClick; without
     * them, a click on finish does nothing.
     */
    public static EditPasswordFragment newInstance(String SafeId, String phone) {

        Bundle args = new Bundle();
        args.putString("SAFE_ID",SafeId);
        args.putString("PHONE_NAME",phone);

        EditPasswordFragment fragment = new EditPasswordFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_password;
    }

    @Override
    protected void initView() {
        ll_Password_One = (InputView) findViewById(R.id.ll_Password_One);
        ll_Password_Two = (InputView) findViewById(R.id.ll_Password_Two);
        tv_Finish = (TextView) findViewById(R.id.tv_Finish);

        ll_Password_One.setTextChangeListener(this);
        ll_Password_Two.setTextChangeListener(this);

        tv_Finish.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Both inputs get the same filters, including a 16-character cap that matches the upper
        // bound in isPasswordOneValid.
        ll_Password_One.getEditText().setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(),
                new InputFliterUtil.LengthFilterHideInput(16, getActivity()),
                new InputFliterUtil.SpaceFilter()});
        ll_Password_Two.getEditText().setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(),
                new InputFliterUtil.LengthFilterHideInput(16, getActivity()),
                new InputFliterUtil.SpaceFilter()});
        checkButtonState();
    }

    @Override
    public void onClick(View view) {

        // Both texts are trimmed before validation and sending, so leading or trailing spaces
        // never count toward the length check.
        String pass_word_One = ll_Password_One.getText().trim();
        String pass_word_Two = ll_Password_Two.getText().trim();
        int id = view.getId();
        if (id == R.id.tv_Finish) {
            if (!NetworkUtil.isConnected(requireContext())) {
                ToastUtil.showToast(getString(R.string.check_network));
                return;
            }

            if (getArguments() == null) {
                return;
            }

            String safeId = getArguments().getString("SAFE_ID");
            String phone = getArguments().getString("PHONE_NAME");


            if (!isSafeIdValid(safeId)) {
                ToastUtil.showToast(getString(R.string.find_password_error_get_check_code));
                return;
            }
            if (checkError(pass_word_One, pass_word_Two)) {
                return;
            }

            // The inputs are disabled before sending, and doFinally calls resetView to re-enable
            // them whether the request succeeds or fails.
            disableView();
            sendEditPasswordRequest(safeId, phone, pass_word_One, pass_word_Two);

        } else if (id == R.id.iv_back) {
            hideSoftInput();
            pop();
        }
    }

    private void sendEditPasswordRequest(String safeId, String phone, String pass_word_One, String pass_word_Two) {

        // A new submit is blocked only while the previous request is still undisposed; a null or
        // finished disposable lets it proceed.
        if (mDispose != null) {
            if (!mDispose.isDisposed()) {
                return;
            }
        }

        // The request shows loading, switches schedulers, restores the views in doFinally, and is
        // bound by RxLife to this fragment's lifecycle. On success it shows a toast and starts the
        // login fragment with the phone and the new password; on error it shows the error as a
        // toast.
        mDispose =
                MkHttp.postForm(LoginWebPath.editPassword())
                        .add("guid", safeId)
                        .add("userType", "1")
                        .add("mobile", phone)
                        .add("password", pass_word_One)
                        .add("repassword", pass_word_Two)
                        .asResponse(Object.class)
                        .compose(RxTransformer.showLoading())
                        .compose(RxTransformer.switchSchedulers())
                        .doFinally(this::resetView)
                        .as(RxLife.as(this))
                        .subscribe(o -> {
                            LogUtils.i("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
                            ToastUtil.showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
                            start(LoginFragment.newInstance(phone, pass_word_One,AppChannelHelper.getAppLoginChannel()), 2);
                        }, e -> ToastUtil.showToast(e));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDispose != null) {
            if (!mDispose.isDisposed()) {
                mDispose.dispose();
            }
        }

    }

    @Override
    public void hideSoftInput() {
        InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (null != manager)
            manager.hideSoftInputFromWindow(getActivity().
                    getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * Returns true when validation failed and a message has already been shown. The length check
     * runs before the match check, so each click shows at most one message.
     */
    private boolean checkError(String pass_word_One, String pass_word_Two) {

        hideSoftInput();

        // 密码验证
        if (!isPasswordOneValid(pass_word_One)) {
            ToastUtil.showToast("\u8bf7\u8f93\u51656-16\u4f4d\u5bc6\u7801");
            return true;
        } else if (!isPasswordTwoValid(pass_word_One, pass_word_Two)) {
            ToastUtil.showToast(R.string.edit_password_error_no_same_password);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View decorView = getActivity().getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        // The listener is registered here and removed in onDestroy, so it follows the fragment's
        // create and destroy rather than its view lifecycle.
        viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is toggled hidden only when the last layout pass saw a height different
        // from the baseline.
        if (isShow) {
            //隐藏软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        final View decorView = getActivity().getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }


    private boolean isPasswordOneValid(String s) {
        // Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
        return (s.length() >= 6) && (s.length() <= 16);
    }

    private boolean isPasswordTwoValid(String passOne, String passTwo) {
        return TextUtils.equals(passOne, passTwo);
    }

    private boolean isSafeIdValid(String safeId) {
        return !TextUtils.isEmpty(safeId);
    }

    /**
     * Only emptiness is checked here; the length and match rules are enforced on click.
     */
    private void checkButtonState() {
        tv_Finish.setEnabled(!TextUtils.isEmpty(ll_Password_One.getText()) &&
                !TextUtils.isEmpty(ll_Password_Two.getText()) );
    }

    /**
     * 设置为不可编辑
     */
    private void disableView() {
        tv_Finish.setEnabled(false);
        ll_Password_One.setEnabled(false);
        ll_Password_Two.setEnabled(false);
    }

    private void resetView() {
        tv_Finish.setEnabled(true);
        ll_Password_One.setEnabled(true);
        ll_Password_Two.setEnabled(true);
    }

    @Override
    public void onTextChange(String text) {
        checkButtonState();
    }

}
