/*
 * Hosts the exam video viewer: it reads the student, class-study and exam ids from the launching
 * intent, then places a ViewVideoFragment built from those ids into the frame layout.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallevel.resourcecenter.R;
import com.seltavex.libraryframework.base.BaseActivity;

/**
 * 考试视频查看页面
 */
public class ViewVideoActivity extends BaseActivity{

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    //学生ID
    private String stuId;
    //课程学习id
    private String openClassId;
    //考试id
    private String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        stuId = getIntent().getStringExtra("stuId");
        openClassId = getIntent().getStringExtra("openClassId");
        examId = getIntent().getStringExtra("examId");
        // The fragment is built after the three ids are read, so it receives them. A missing extra
        // arrives as null.
        initView();
    }

    @Override
    public void initView() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.resource_frame, ViewVideoFragment.newInstance(stuId,openClassId,examId));
        // commitAllowingStateLoss lets the replace go through even after state was saved. In that
        // case the change may be lost if the activity is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }


}
