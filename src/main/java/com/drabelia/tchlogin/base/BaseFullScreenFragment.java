/*
 * Sets up immersive system bars once the fragment's view exists: it finds the title bar by the id
 * from setTitleBar, passes it to ImmersionBar when present, and turns on dark status-bar text.
 */
package com.drabelia.tchlogin.base;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.tchlogin.R;

public abstract class BaseFullScreenFragment extends BaseFragment {
    protected ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View titleBar = view.findViewById(setTitleBar());

        mImmersionBar = ImmersionBar.with(this);
        if (titleBar != null) {
            mImmersionBar.titleBar(titleBar);
        }
        mImmersionBar.navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected abstract void initView();

    /**
     * Subclasses may return another id; an id missing from the layout yields null and just skips
     * the titleBar call.
     */
    protected int setTitleBar() {
        return R.id.rl_title;
    }

    protected boolean isHideStatusBar() {
        return true;
    }

}
