/*
 * Second step of password recovery: the user types a new password twice and submits it with the
 * safe ID from the earlier step. newInstance stores the safe ID, phone, user name, real name and
 * avatar as arguments; initView reads them to show the account header and wires both inputs so the
 * finish button is enabled only while both contain text. On finish, the network, safe ID and both
 * passwords are checked, then a single form request is posted; success hands the phone and new
 * password back to the activity. mDispose holds the request so a second tap or view teardown can
 * be handled.
 */
package com.brasavia.login.find_password;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brasavia.common.config.WebPath;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.NetworkUtil;
import com.brasavia.login.R;
import com.brasavia.login.constant.LoginWebPath;
import com.brasavia.login.view.InputView;
import com.gyf.immersionbar.ImmersionBar;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.glide.RoundBorderTransform;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.InputFliterUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

/**
 * 输入密码
 */
public class EditPasswordFragment extends BaseFragment implements View.OnClickListener, InputView.TextChangeListener {
    private InputView ll_Password_One;
    private InputView ll_Password_Two;
    private TextView tv_Finish;
    /**
     * Holds the in-flight password request; a live value blocks a duplicate submit, and it is
     * disposed in onDestroyView.
     */
    private Disposable mDispose;
    private TextView tv_user_name;
    private TextView tv_real_name;
    private ImageView iv_header;

    public EditPasswordFragment() {
    }


    /**
     * The argument keys written here are the same ones read in initView and onClick; renaming one
     * side breaks the other silently.
     */
    public static EditPasswordFragment newInstance(String token, String phone, String userName, String realName, String userHead) {
        Bundle args = new Bundle();
        args.putString("SAFE_ID", token);
        args.putString("PHONE_NAME", phone);
        args.putString("USER_NAME", userName);
        args.putString("REAL_NAME", realName);
        args.putString("USER_HEAD", userHead);
        EditPasswordFragment fragment = new EditPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_password;
    }

    @Override
    protected void initView() {
        ll_Password_One = (InputView) findViewById(R.id.ll_Password_One);
        ll_Password_Two = (InputView) findViewById(R.id.ll_Password_Two);
        tv_Finish = (TextView) findViewById(R.id.tv_Finish);
        tv_real_name = (TextView) findViewById(R.id.tv_real_name);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        iv_header = (ImageView) findViewById(R.id.iv_header);

        // Every text change in either field calls onTextChange, which recomputes the finish button
        // state.
        ll_Password_One.setTextChangeListener(this);
        ll_Password_Two.setTextChangeListener(this);
        //输入框限制规则
        ll_Password_One.getEditText()
                .setFilters(new InputFilter[]{
                        new InputFliterUtil.EmojiFilter(),
                        new InputFliterUtil.LengthFilterHideInput(16, getActivity()),
                        new InputFliterUtil.SpaceFilter()});
        // The confirm field gets the same filters as the first field, so both entries are limited
        // alike.
        ll_Password_Two.getEditText()
                .setFilters(new InputFilter[]{
                        new InputFliterUtil.EmojiFilter(),
                        new InputFliterUtil.LengthFilterHideInput(16, getActivity()),
                        new InputFliterUtil.SpaceFilter()});

        tv_Finish.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Both fields start empty, so this leaves the finish button disabled until the user types
        // in both.
        checkButtonState();

        String userName = "";
        String realName = "";
        String userHead = "";

        if (getArguments() != null) {
            userName = getArguments().getString("USER_NAME", "");
            realName = getArguments().getString("REAL_NAME", "");
            // No default is given for the avatar, so it can be null; Glide then shows the error
            // image, and the placeholder shows while loading.
            userHead = getArguments().getString("USER_HEAD");
        }

        if (TextUtils.isEmpty(userName)) {
            userName = "未知";
        }
        if (TextUtils.isEmpty(realName)) {
            realName = "未知";
        }

        Glide.with(getContext()).load(WebPath.addAliYunUrlIfNeed(userHead))
                .apply(RequestOptions.bitmapTransform(new RoundBorderTransform(ResKtxKt.dpOf(R.dimen.dp_5))).error(R.mipmap.home_avatar)
                        .placeholder(R.mipmap.home_avatar)).into(iv_header);

        // The real name and the fixed suffix are styled as two spans, 16 and 12 units, with
        // different text colours inside one TextView.
        SpanUtils.with(tv_real_name)
                .append(realName).setFontSize(ResKtxKt.dpOf(R.dimen.sp_16)).setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_black_3))
                .append(" （当前学生）").setFontSize(ResKtxKt.dpOf(R.dimen.sp_12)).setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_black_9))
                .create();
        tv_user_name.setText(String.format("用户名：%s", userName));
        // Pads the title bar for the immersive status bar so the title is not drawn under it.
        ImmersionBar.with(this).titleBar(R.id.rl_title).init();
    }

    @Override
    public void onClick(View view) {
        // Both fields are read and trimmed on every click, including the back button, where the
        // values are unused.
        String password = ll_Password_One.getText().trim();
        String repassword = ll_Password_Two.getText().trim();

        int id = view.getId();
        if (id == R.id.tv_Finish) {
            //判断网络是否正常
            if (!NetworkUtil.isConnected(getContext())) {
                ToastUtil.showToast(getString(R.string.check_network));
                return;
            }
            // Without arguments there is no safe ID or phone to send, so the tap is ignored
            // silently.
            if (getArguments() == null) {
                return;
            }
            String safeId = getArguments().getString("SAFE_ID");
            String phoneName = getArguments().getString("PHONE_NAME");
            // An empty or missing safe ID means the verification step did not supply one, so the
            // user sees the verification code error instead of a request.
            if (!isSafeIdValid(safeId)) {
                ToastUtil.showToast(getString(R.string.find_password_error_get_check_code));
                return;
            }

            // checkError returns true when it found a problem, so the request is only sent on
            // false; the inputs are disabled first to stop edits while it runs.
            if (!checkError(password, repassword)) {
                disableView();
                sendEditPasswordRequest(safeId, phoneName, password, repassword);
            }
        } else if (id == R.id.iv_back) {
            pop();
        }

    }

    /**
     * 发送编辑密码请求
     */
    private void sendEditPasswordRequest(String guid, String mobile, String password, String repassword) {
        // A request still running makes this call a no-op, so fast repeated taps send only one
        // request.
        if (mDispose != null && !mDispose.isDisposed()) {
            return;
        }
        // Posts the new password as a form with a fixed userType of 2. The chain shows a loading
        // indicator, runs the network work off the main thread, and is bound to this fragment's
        // lifecycle; doFinally re-enables the inputs after success or error.
        mDispose = MkHttp.postForm(LoginWebPath.editPassword())
                .add("guid", guid)
                .add("userType", "2")
                .add("mobile", mobile)
                .add("password", password)
                .add("repassword", repassword)
                .asResponse(Object.class)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .doFinally(this::resetView)
                .as(RxLife.as(this))
                .subscribe(
                        (ret) -> {
                            // On success the host must be FindPasswordActivity, since backToLogin
                            // is called through a cast of the attached activity.
                            LogUtils.i(UserInfoHelper.getRealname() + " 密码修改成功");
                            ToastUtil.showToast("密码修改成功");
                            ((FindPasswordActivity) _mActivity).backToLogin(mobile, password);
                        },
                        (t) -> {
                            // The error's message is shown as-is, so the user sees whatever text
                            // the failure carries.
                            ToastUtil.showToast(t.getMessage());
                            LogUtils.i(UserInfoHelper.getRealname() + " 密码修改失败" + t.getMessage());
                        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends an unfinished request when the view is destroyed so its callbacks do not touch
        // views that no longer exist.
        if (mDispose != null && !mDispose.isDisposed()) {
            mDispose.dispose();
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        // Hides the keyboard using the decor view's window token, so it closes whichever field has
        // focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(
                    getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 检查错误
     */
    private boolean checkError(String password, String repassword) {
        //关闭键盘
        closeKeyboard();
        // Returns true on the first failed rule and shows its message. For example, "abc12" has 5
        // characters, fails the length rule, and returns true, so no request is sent; "abc123"
        // entered twice passes both rules and returns false.
        if (!isPasswordOneValid(password)) {
            ToastUtil.showToast(R.string.edit_password_error_invalid);
        } else if (!isPasswordTwoValid(password, repassword)) {
            ToastUtil.showToast(R.string.edit_password_error_no_same_password);
        } else {
            return false;
        }
        return true;
    }


    private boolean isPasswordOneValid(String password) {
        // Bounds are inclusive, so 6 and 16 characters both pass.
        return password.length() >= 6 && password.length() <= 16;
    }

    private boolean isPasswordTwoValid(String password, String repassword) {
        // TextUtils.equals also treats two nulls as equal, and compares after the trimming done in
        // onClick.
        return TextUtils.equals(password, repassword);
    }

    private boolean isSafeIdValid(String safeId) {
        return !TextUtils.isEmpty(safeId);
    }


    /**
     * 验证确认按钮状态
     */
    private void checkButtonState() {
        // This checks the raw, untrimmed text, so a field holding only whitespace still enables
        // the button; onClick later trims it and the length check rejects it.
        tv_Finish.setEnabled(!TextUtils.isEmpty(ll_Password_One.getText())
                && !TextUtils.isEmpty(ll_Password_Two.getText()));
    }

    private void disableView() {
        tv_Finish.setEnabled(false);
        ll_Password_One.setEnabled(false);
        ll_Password_Two.setEnabled(false);
    }

    /**
     * Called from doFinally, so the inputs come back after both success and failure.
     */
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
