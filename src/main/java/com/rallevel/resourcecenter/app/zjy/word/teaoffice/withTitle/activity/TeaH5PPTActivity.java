/*
 * Hosts a TeaH5PPTFragment in a single frame layout and passes the launch data on to it. onCreate
 * reads the resource parcelable, the course-open and open-class ids and names, and the
 * answer-layout flag from the intent. It copies each value into the fragment's arguments under the
 * same key before putting the fragment into the frame.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaH5PPTFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseActivity;

public class TeaH5PPTActivity extends BaseActivity {

    /**
     * Set by TeaH5PPTActivity_ViewBinding to the resource_frame view when ButterKnife.bind runs.
     */
    @BindView(3667)
    FrameLayout resourceFrame;

    private BeanResource mZjyResource;
    private String mCourseOpenId;//课程开放Id（任务Id）
    private String mCourseOpenName;//课程开放名称（任务名称）

    private String mOpenClassId;//班级Id（班级Id）
    private String mOpenClassName;//班级名称（班级名称）

    private boolean mShowAsLayout;//显示为布局视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.res_activity_framelayout);
        // Must follow setContentView, because the binding looks the frame up in the window's decor
        // view.
        ButterKnife.bind(this);

        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mCourseOpenName = getIntent().getStringExtra("ykt_course_open_name");

        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        mOpenClassName = getIntent().getStringExtra("ykt_open_class_name");

        mShowAsLayout = getIntent().getBooleanExtra("ykt_video_show_answer_layout", false);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TeaH5PPTFragment fragment = new TeaH5PPTFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG, mZjyResource);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putString("ykt_course_open_name", mCourseOpenName);

        bundle.putString("ykt_open_class_id", mOpenClassId);
        bundle.putString("ykt_open_class_name", mOpenClassName);
        bundle.putBoolean("ykt_video_show_answer_layout", mShowAsLayout);
        fragment.setArguments(bundle);

        transaction.replace(R.id.resource_frame, fragment);
        // Does not throw if the activity's state is already saved, but then the transaction can be
        // lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Left empty, so calls to this method that would change the activity's orientation do nothing.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void initView() {

    }
}
