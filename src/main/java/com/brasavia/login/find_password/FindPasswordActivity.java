/*
 * Hosts the password recovery flow, loading the first recovery fragment and returning the
 * recovered phone and password to the login screen that started it. start opens it for a result,
 * and backToLogin closes it with those values.
 */
package com.brasavia.login.find_password;

import android.app.Activity;
import android.content.Intent;

import com.brasavia.login.R;
import com.drabelia.mkbase.base.BaseActivity;

/**
 * 找回密码
 */

public class FindPasswordActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        // The caller receives the result in onActivityResult under this request code.
        activity.startActivityForResult(intent, 0x1123);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // After recreation the fragment may already be restored, and this check stops a second
        // root fragment from being stacked on it.
        if (findFragment(FindPasswordFragment.class) == null) {
            loadRootFragment(R.id.fragment_content, FindPasswordFragment.newInstance());
        }
    }

    //返回登录界面
    public void backToLogin(String mPhoneNumber, String mPassWord) {
        // The extra keys PHONE_NAME and PASSWORD are what the starting screen reads; RESULT_OK and
        // finish end the flow and return there.
        Intent intent = new Intent();
        intent.putExtra("PHONE_NAME", mPhoneNumber);
        intent.putExtra("PASSWORD", mPassWord);
        setResult(RESULT_OK, intent);
        finish();
    }
}
