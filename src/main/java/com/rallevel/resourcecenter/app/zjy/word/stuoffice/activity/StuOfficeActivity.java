/*
 * Shows a StuOfficeFragment in the frame layout and passes it the resource and the answer-layout
 * flag from the launching intent. getIntentInfo must run first, because the bundle is built from
 * the fields it sets.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

public class StuOfficeActivity extends BaseActivity {

    private BeanResource mZjyResource;
    private boolean mShowAsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.res_activity_framelayout);

        getIntentInfo();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        StuOfficeFragment fragment = new StuOfficeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG, mZjyResource);
        bundle.putBoolean("ykt_video_show_answer_layout", mShowAsLayout);
        fragment.setArguments(bundle);

        // A recreated activity replaces any restored fragment with a fresh one built from the same
        // intent extras.
        transaction.replace(R.id.resource_frame, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void getIntentInfo() {
        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        // The flag defaults to true when the extra is missing.
        mShowAsLayout = getIntent().getBooleanExtra("ykt_video_show_answer_layout", true);
    }

    @Override
    public void initView() {

    }


    /**
     * This empty override has no call to super, so any orientation request made through this
     * activity is dropped.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }
}
