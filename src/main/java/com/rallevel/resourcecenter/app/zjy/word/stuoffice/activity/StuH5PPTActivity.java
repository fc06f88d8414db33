/*
 * Shows a StuH5OfficeFragment in the frame layout and passes it the resource, course-open id,
 * open-class id and answer-layout flag from the launching intent. onCreate must call getIntentInfo
 * before building the bundle, because the bundle reads the fields it fills.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

public class StuH5PPTActivity extends BaseActivity {

    private BeanResource mZjyResource;
    private String mCourseOpenId, mOpenClassId;
    private boolean mShowAsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.res_activity_framelayout);
        ButterKnife.bind(this);

        getIntentInfo();

        // replace runs on every onCreate, so a recreated activity swaps in a new fragment built
        // from the intent again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        StuH5OfficeFragment fragment = new StuH5OfficeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG, mZjyResource);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putString("ykt_open_class_id", mOpenClassId);
        bundle.putBoolean("ykt_video_show_answer_layout", mShowAsLayout);
        fragment.setArguments(bundle);

        transaction.replace(R.id.resource_frame, fragment);
        // Allowing state loss lets the commit go through even after state is saved, at the cost of
        // possibly losing the change on restore.
        transaction.commitAllowingStateLoss();
    }

    private void getIntentInfo() {
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        // The flag defaults to true when the caller leaves it out; the string extras come back
        // null instead.
        mShowAsLayout = getIntent().getBooleanExtra("ykt_video_show_answer_layout", true);
    }

    @Override
    public void initView() {

    }

    /**
     * This empty override does not call super, so orientation requests made through this activity
     * have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

}
