/*
 * Hosts the interactive message list inside this screen's container and sets up the header.
 * initView adds the list fragment only when none is attached yet, labels the title with a string
 * resource plus the app version, and wires two actions: the back icon closes the hosting activity,
 * and a long press on the title starts a log upload.
 */
package com.brasavia.lib_schoolmessage.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.lib_schoolmessage.R;
import com.brasavia.lib_schoolmessage.home.interactive.InteractiveListFragment;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.LogUtils;

public class InteractiveFragment extends BaseFragment implements View.OnClickListener {
    public static InteractiveFragment newInstance() {
        Bundle args = new Bundle();
        InteractiveFragment fragment = new InteractiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interactive;
    }

    @Override
    protected void initView() {
        // Adding the list only when the lookup finds none keeps a repeated initView from putting a
        // second list fragment into the container.
        if (findFragment(InteractiveListFragment.class) == null){
            loadRootFragment(R.id.fl_container, InteractiveListFragment.newInstance());
        }

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        // The title reads as the resource text, an underscore, then the value from
        // AppUtils.getAppVersionName().
        tvTitle.setText(ResKtxKt.stringOf(R.string.interactive_main_title) + "_" + AppUtils.getAppVersionName());
        // Returning true consumes the long press, so it does not also count as a normal click; the
        // upload is labelled with the user's real name.
        tvTitle.setOnLongClickListener(view -> {
            //发起用户上传日志通知
            LogUtils.INSTANCE.uploadLog2OSS(UserInfoHelper.getRealname());
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            _mActivity.finish();
        }
    }
}
