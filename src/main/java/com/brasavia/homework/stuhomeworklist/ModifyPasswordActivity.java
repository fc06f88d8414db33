/*
 * Lets a signed-in user change their password. Three fields are filtered as the user types,
 * checked locally on submit, and then sent as one form post to the server. On success, the new
 * password is written into both cached user records and the screen closes; on failure, the error
 * message is shown as a toast. A layout listener registered in onCreate tracks whether the soft
 * keyboard is open, and onDestroy reads that flag to hide the keyboard before removing the
 * listener.
 */
package com.brasavia.homework.stuhomeworklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.brasavia.common.user.UserUtils;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.common.user.tchuser.LoginUserBean;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.InputFliterUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.TDevice;
import com.drabelia.mkbase.utils.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText moldPassWord;
    private EditText mnewPassWord;
    private EditText cnewPassWord;

    /**
     * Launches with no extras; the user id is read from UserInfoHelper only when the form is
     * submitted.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(starter);
    }

    /**
     * Visible frame height captured on the first layout pass, where zero means not yet measured.
     * isShow is true while the current height differs from it, and onDestroy reads it.
     */
    private int mWindowHeight = 0;
    private Boolean isShow = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        // Locks the orientation to whichever one the device reports when the view is built.
        if (TDevice.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        moldPassWord = findViewById(R.id.et_oldpassword);
        mnewPassWord = findViewById(R.id.et_newpassword);
        cnewPassWord = findViewById(R.id.et_cnewpassword);

        // All three fields get the same three filters, with the length filter built with a limit
        // of 16.
        moldPassWord.setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(), new InputFliterUtil.LengthFilterHideInput(16, this),new InputFliterUtil.SpaceFilter()});
        mnewPassWord.setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(), new InputFliterUtil.LengthFilterHideInput(16, this),new InputFliterUtil.SpaceFilter()});
        cnewPassWord.setFilters(new InputFilter[]{new InputFliterUtil.EmojiFilter(), new InputFliterUtil.LengthFilterHideInput(16, this),new InputFliterUtil.SpaceFilter()});

        ImageView iv_back = findViewById(R.id.iv_back);
        View btn_modify_password = findViewById(R.id.btn_modify_password);
        iv_back.setOnClickListener(this);
        btn_modify_password.setOnClickListener(this);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Dismisses the keyboard before closing the screen.
            hideSoftInput();
            finish();
        } else if (v.getId() == R.id.btn_modify_password) {
            modifyPassword();
        }
    }

    // 修改密码
    private void modifyPassword() {

        // Reset errors.
        moldPassWord.setError(null);
        mnewPassWord.setError(null);
        cnewPassWord.setError(null);

        // Store values at the time of the submit.
        String oldPassword = moldPassWord.getText().toString();
        String newPassword = mnewPassWord.getText().toString();
        String newPasswordTwice = cnewPassWord.getText().toString();

        // Check for a valid new password.
        if (TextUtils.isEmpty(oldPassword)) {
            // Checks run in field order and stop at the first failure, so only one field shows an
            // error and takes focus at a time. The old password is only checked for being empty.
            moldPassWord.requestFocus();
            moldPassWord.setError("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            mnewPassWord.requestFocus();
            mnewPassWord.setError("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(newPasswordTwice)) {
            cnewPassWord.requestFocus();
            cnewPassWord.setError("请再次输入新密码");
            return;
        }
        // The new password must be 6 to 16 characters inclusive: "abc12" (5) fails here, while
        // "abc123" (6) goes on to the match check.
        if (!TextUtils.isEmpty(newPassword) && !this.isPasswordOneValid(newPassword)) {
            mnewPassWord.requestFocus();
            mnewPassWord.setError("请输入6-16位密码");
            return;
        }
        // Compared only after the length check, so a short password typed the same way twice still
        // reports the length error.
        if (!TextUtils.equals(newPassword, newPasswordTwice)) {
            cnewPassWord.requestFocus();
            cnewPassWord.setError("两次新密码不一致");
            return;
        }

        // The old password is read from its field again. userId and optUserId both carry the
        // current user's id, and showLoading wraps the request in the base library's loading
        // transformer.
        MkHttp.postForm(HomeWorkWebPath.getModifypasswordUrl())
                .add("userId", UserInfoHelper.getUserId())
                .add("oldPassWord", moldPassWord.getText().toString())
                .add("newPassWord", newPassword)
                .add("optUserId", UserInfoHelper.getUserId())
                .asResponse(Object.class)
                .compose(RxTransformer.showLoading())
                .subscribe((o) -> {
                    // Success path: the response body is not used.
                    ToastUtil.showToast("密码修改成功");

                    // 更新本地用户信息，密码变更
                    UserInfoModel userInfoModel = UserInfoHelper.getUserInfoModel(this);
                    // The UserInfoModel cache and the LoginUserBean are both given the new
                    // password, so the two stored copies agree. If the model or its login bean is
                    // missing, neither copy is touched.
                    if (userInfoModel != null && userInfoModel.getLoginUserInfoBean()!=null) {
                        UserInfoModel.LoginUserInfoBean loginUserInfoBean = userInfoModel.getLoginUserInfoBean();
                        loginUserInfoBean.initNewPassword(newPassword);
                        userInfoModel.setLoginUserInfoBean(loginUserInfoBean);
                        LoginUserBean loginUserBean = UserUtils.getLoginUserBean();
                        if (loginUserBean != null) {
                            loginUserBean.setPassword(newPassword);
                            UserUtils.setLoginUserBean(loginUserBean);
                        }
                        UserInfoHelper.updataUserInfo(this, userInfoModel);
                    }

                    // 校验token是否失效
                    checkTokingIsInvalid();

                    // Closes right after starting the follow-up post, without waiting for its
                    // result.
                    finish();
                },(e)->{
                    // Errors without a message are dropped silently, leaving the user on the form.
                    if(e!=null && e.getMessage()!=null){
                        ToastUtil.showToast(e.getMessage());
                    }
                })
                .isDisposed();
    }

    /**
     * Posts only the user id to the same address used for the change. A success is ignored, and
     * any error message only goes to the log.
     */
    public void checkTokingIsInvalid(){
        MkHttp.postForm(HomeWorkWebPath.getModifypasswordUrl())
                .add("userId", UserInfoHelper.getUserId())
                .asResponse(Object.class)
                .compose(RxTransformer.showLoading())
                .subscribe((o) -> {

                },(e)->{
                    if(e!=null && e.getMessage()!=null){
                        LogUtils.eTag(e.getMessage());
                    }
                })
                .isDisposed();
    }

    private boolean isPasswordOneValid(String password_one) {
        return password_one.length() >= 6 && password_one.length() <= 16;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever field has
            // focus.
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the listener lives only as long as this screen.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.mGlobalLayoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only when the layout listener last saw a changed frame height; toggling while
        // the keyboard is closed would open it instead.
        if (isShow)
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.mGlobalLayoutListener);

    }

    /**
     * The first layout pass stores the visible frame height as the keyboard-closed baseline. A
     * later height equal to it means the keyboard is closed, any other height means it is open. For
     * example, with a baseline of 1920, a height of 1100 sets isShow to true.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = r.height();
        if (mWindowHeight == 0) {// 初始化
            mWindowHeight = screenHeight;
            isShow = false;
        } else if (mWindowHeight == screenHeight) {// 键盘关闭
            isShow = false;
        } else {
            isShow = true;
        }
    };

}
