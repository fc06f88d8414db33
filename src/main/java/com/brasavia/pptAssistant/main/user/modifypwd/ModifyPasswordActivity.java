/*
 * Screen where a logged-in user changes their password using three fields: old password, new
 * password and confirmation. Every edit re-checks that all three fields are non-empty and enables
 * or disables the confirm button to match. On confirm, onClick checks the network and the stored
 * login, validates the input, disables the views and posts a form request. On success, the new
 * password is written back into the stored login bean and the screen closes. On failure the views
 * are re-enabled. A single Disposable marks a request in flight, blocks repeat requests and is
 * cancelled in onDestroy.
 */
package com.brasavia.pptAssistant.main.user.modifypwd;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasavia.common.user.tchuser.LoginUserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.NetworkUtil;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.config.WebPath;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.InputFliterUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private TextView tv_Sure;
    private EditText ll_Password_One;
    private EditText ll_Password_Two;
    private EditText ll_Password_Old;

    /**
     * Non-null and not disposed means a request is still running; sendModifyPasswordRequest and
     * onDestroy both use this check.
     */
    private Disposable mDispose;

    /**
     * Launches the screen with a plain Intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_modify_password;
    }

    @Override
    protected void initView() {
        ll_Password_One = findViewById(R.id.ll_Password_One);
        ll_Password_Two = findViewById(R.id.ll_Password_Two);
        ll_Password_Old = findViewById(R.id.ll_Password_Old);
        tv_Sure = findViewById(R.id.tv_Sure);

        //监听
        ll_Password_One.addTextChangedListener(this);
        ll_Password_Two.addTextChangedListener(this);
        ll_Password_Old.addTextChangedListener(this);

        //过滤
        ll_Password_Old.setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(),new InputFliterUtil.LengthFilter(16)});
        ll_Password_One.setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(),new InputFliterUtil.LengthFilter(16)});
        ll_Password_Two.setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(),new InputFliterUtil.LengthFilter(16)});

        tv_Sure.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Runs once at setup so the button starts disabled while the fields are empty.
        checkButtonState();
    }

    private void sendModifyPasswordRequest(final LoginUserBean beforeModifyBean, final String oldPwd, final String newPwd) {
        // A call made while a request is pending returns without sending anything.
        if (mDispose != null && !mDispose.isDisposed()) {
            return;
        }
        // The same user id is sent as both userId and optUserId.
        mDispose = MkHttp.postForm(WebPath.userEditPassword())
                .add("userId", UserHelper.getUserId())
                .add("oldPassWord", oldPwd)
                .add("newPassWord", newPwd)
                .add("optUserId", UserHelper.getUserId())
                .asResponse(Object.class)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .subscribe(o -> {
                    resetView();

                    ToastUtil.showToast("密码修改成功");

                    // Keeps the username and isLogin from the bean read before the request and
                    // replaces only the password, so the saved login matches the new password.
                    LoginUserBean currentBean = new LoginUserBean(beforeModifyBean.getUsername(), newPwd, beforeModifyBean.isLogin, "");
                    PreferenceHelper.saveLoginUserBean(currentBean);
                    finish();
                }, throwable -> {
                    LogUtils.i("密码修改失败 " + throwable.getMessage());
                    ToastUtil.showToast("密码修改失败 " + throwable.getMessage());
                    resetView();
                });
    }

    /**
     * Uses the untrimmed text, so a field holding only spaces still enables the button; onClick
     * trims later and checkError rejects it.
     */
    private void checkButtonState() {
        tv_Sure.setEnabled(!TextUtils.isEmpty(ll_Password_One.getText())
                && !TextUtils.isEmpty(ll_Password_Two.getText())
                && !TextUtils.isEmpty(ll_Password_Old.getText()));
    }

    /**
     * Returns true when an error was found, after showing a toast for the first failing check
     * only. Example: old "abc", new "abc12", confirm "abc12" fails the length check, so only the
     * invalid-password toast is shown.
     */
    private boolean checkError(String oldPwd, String pwd1, String pwd2) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast(R.string.user_modify_password_old_hint);
        } else if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.showToast(R.string.user_modify_password_one_hint);
        } else if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showToast(R.string.user_modify_password_two_hint);
        } else if (!isPasswordOneValid(pwd1)) {
            ToastUtil.showToast(R.string.edit_password_error_invalid);
        } else if (!isPasswordTwoValid(pwd1, pwd2)) {
            ToastUtil.showToast(R.string.edit_password_error_no_same_password);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The new password needs a length from 6 to 16 and must pass ToolUtils.isLetterDigit.
     */
    private boolean isPasswordOneValid(String passwordOne) {
        boolean rtn = (passwordOne.length() >= 6
                && passwordOne.length() <= 16)
                && ToolUtils.isLetterDigit(passwordOne);
        return rtn;
    }

    /**
     * The confirmation must equal the new password exactly after both are trimmed.
     */
    private boolean isPasswordTwoValid(String passwordOne, String passwordTwo) {
        return TextUtils.equals(passwordOne, passwordTwo);
    }

    /**
     * Called before the request so the input cannot change while it runs; resetView undoes it in
     * both callbacks.
     */
    private void disableView() {
        tv_Sure.setEnabled(false);
        ll_Password_One.setEnabled(false);
        ll_Password_Two.setEnabled(false);
        ll_Password_Old.setEnabled(false);
    }

    /**
     * Enables the button directly instead of calling checkButtonState.
     */
    private void resetView() {
        tv_Sure.setEnabled(true);
        ll_Password_One.setEnabled(true);
        ll_Password_Two.setEnabled(true);
        ll_Password_Old.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callbacks do not touch the views of a destroyed
        // activity.
        if (mDispose != null && !mDispose.isDisposed()) {
            mDispose.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_Sure) {
            if (!NetworkUtil.isConnected(this)) {
                ToastUtil.showToast(getString(R.string.check_network));
                return;
            }
            // Leading and trailing spaces are dropped before validation and before sending.
            final String pwd1 = ll_Password_One.getText().toString().trim();
            final String pwd2 = ll_Password_Two.getText().toString().trim();
            final String oldPwd = ll_Password_Old.getText().toString().trim();
            final LoginUserBean currentLoginUserBean = PreferenceHelper.getLoginUserBean();
            // Requires a current user, a user id and a saved login bean that holds a password;
            // otherwise the user is asked to log in again.
            if (UserHelper.getUserBean() == null || currentLoginUserBean == null
                    || TextUtils.isEmpty(UserHelper.getUserId()) || TextUtils.isEmpty(currentLoginUserBean.getPassword())) {
                ToastUtil.showToast("请先重新登录");
                return;
            }

            if (checkError(oldPwd, pwd1, pwd2)) {
                return;
            }
            disableView();
            // pwd1 is sent as the new password; pwd2 is only used for the match check.
            sendModifyPasswordRequest(currentLoginUserBean, oldPwd, pwd1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback of the three TextWatcher methods does any work.
        checkButtonState();
    }
}
