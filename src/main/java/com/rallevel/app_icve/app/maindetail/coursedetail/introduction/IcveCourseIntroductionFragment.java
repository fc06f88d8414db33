/*
 * Shows a course's description in an HtmlView. The course id reaches the fragment through the
 * arguments set by newInstance and is read back in onCreate. When the base class switches the page
 * to the loading state, setCurrentPage asks the presenter for the course chapter data. The
 * presenter's success callback then writes the description into the view, or a placeholder text
 * when it is empty.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.introduction;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class IcveCourseIntroductionFragment extends BaseMvpFragment<IcveCourseIntroductionPrenster> implements IcveCourseIntroductionContract.View {


    private String mCourseId;
    @BindView(R2.id.brief_introduction)
    HtmlView mBriefIntroduction;

    /**
     * The argument key must match the one read in onCreate; a fragment created without newInstance
     * leaves mCourseId null.
     */
    public static IcveCourseIntroductionFragment newInstance(String courseId) {
        IcveCourseIntroductionFragment fragment = new IcveCourseIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getString("ykt_course_open_id");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_icve_course_introduction;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new IcveCourseIntroductionPrenster();
    }

    @Override
    public void initView() {
    }


    @Override
    public void joinStudySuccess(BeanBase base) {

    }

    @Override
    public void getcourseChapterSuccess(BeanIcveCourseDetailBase base) {
        // An empty or null description shows a fixed placeholder text instead of a blank view.
        if (TextUtils.isEmpty(base.getCourse().getCourseDes())) {
            mBriefIntroduction.setText("暂无课程简介");
        } else {
            mBriefIntroduction.setText(base.getCourse().getCourseDes());
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers a fetch, for mCourseId with a fixed second argument of
        // 1; every other state does nothing here.
        switch (pageType) {
            case loading:
                mPresenter.courseChapter(mCourseId, 1);
                break;
            default:
                break;
        }
    }

}
