/*
 * Shows the detail screen of one course: cover, title, a join-study bar and tabbed pages for
 * introduction and directory, plus homework and exams for joined courses of type 1. onCreate reads
 * the arguments from one of the two factories. When the page enters the loading state, the
 * presenter is asked for course data, and getcourseChapterSuccess fills the header, records
 * whether the user has joined and only then builds the tabs. Joining goes through the presenter's
 * joinStudy and ends in joinStudySuccess, which adds the extra tabs, posts a refresh event and
 * also sends a join request to a second service through joinC30Study.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.DirectoryIcveFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.list.ExamListFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.list.HomeworkListFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.introduction.IcveCourseIntroductionContract;
import com.rallevel.app_icve.app.maindetail.coursedetail.introduction.IcveCourseIntroductionFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.introduction.IcveCourseIntroductionPrenster;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IcveCourseDetailFragment extends BaseMvpFragment<IcveCourseIntroductionPrenster> implements IcveCourseIntroductionContract.View {
    @BindView(R2.id.iv_cover)
    ImageView mIvCover;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.iv_add)
    ImageView mIvAdd;
    @BindView(R2.id.tv_attend_study)
    TextView mTvAttendStudy;
    @BindView(R2.id.ll_attend_study)
    LinearLayout mLlAttendStudy;
    public static final String TAG = "IcveCourseDetailFragment";

    /**
     * Tells whether the user has already joined on the second service; when true, joinC30Study is
     * not called on load.
     */
    private Boolean isC30Join = false;

    private String mId;
    private int mCourseType;
    private static final int STATUS = 0;
    /**
     * Set only once the user has joined; onPageSelected shows the join bar on the first two tabs
     * only while this is true.
     */
    private boolean isShowAdd = false;
    private boolean isHideJoin = false;//参加学习按钮
    private boolean isJoined = false;//是否参加了课程

    /**
     * courseId and openCourseId are sent only as parameters of joinC30Study. They default to empty
     * strings when the five-argument factory was not used.
     */
    private String courseId;
    private String openCourseId;

    /**
     * Stores the course type as a String, unlike the other factory, which stores an int under the
     * same key; onCreate handles both.
     */
    public static IcveCourseDetailFragment newInstance(String id, String courseType) {
        IcveCourseDetailFragment fragment = new IcveCourseDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", id);
        bundle.putString("ykt_course_type", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Also carries the ids and join state for the second service; courseType goes in as an int.
     */
    public static IcveCourseDetailFragment newInstance(String id, String C30Id, String openCourseId, int courseType, Boolean isOutJoin) {
        IcveCourseDetailFragment fragment = new IcveCourseDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", id);
        bundle.putString("COURSE_C30_ID", C30Id);
        bundle.putString("ykt_course_open_id", openCourseId);
        bundle.putInt("ykt_course_type", courseType);
        bundle.putBoolean("COURSE_C30_JOIN", isOutJoin);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mId = arguments.getString("ykt_id");
            String courseTypeText = arguments.getString("ykt_course_type");
            // Bundle.getString returns null when the key holds an int, so an int from the
            // five-argument factory is read by getInt instead. For example, newInstance("7", "1")
            // gives 1 via parseInt, and non-numeric text would throw NumberFormatException here.
            mCourseType = courseTypeText != null ? Integer.parseInt(courseTypeText) : arguments.getInt("ykt_course_type");
            // Neither factory puts isHideJoin, so it stays false for fragments they create.
            isHideJoin = arguments.getBoolean("isHideJoin", false);

            //外联课程信息
            openCourseId = arguments.getString("ykt_course_open_id", "");
            courseId = arguments.getString("COURSE_C30_ID", "");
            isC30Join = arguments.getBoolean("COURSE_C30_JOIN", false);

        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveCourseIntroductionPrenster();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_course_detail;
    }

    @Override
    public void initView() {
    }


    /**
     * Shared with updateFragments, which appends to this list and reuses this adapter; both stay
     * null until initViewPager runs.
     */
    List<Fragment> mFragmentList;
    FixPagerAdapter mPagerAdapter;

    /**
     * Must run after isJoined is set, because the tab count depends on it. Type 1 and joined gives
     * four tabs, type 1 and not joined gives the first two, and any other type gives two tabs with
     * the micro-course titles.
     */
    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(IcveCourseIntroductionFragment.newInstance(mId));
        mFragmentList.add(DirectoryIcveFragment.newInstance(mId, mCourseType));

        String[] titles = new String[]{"课程简介", "课程目录"};
        if (mCourseType == 1 && isJoined) {
            titles = new String[]{"课程简介", "课程目录", "作业", "考试"};

            mFragmentList.add(HomeworkListFragment.newInstance(mId));
            mFragmentList.add(ExamListFragment.newInstance(mId));
        } else if (mCourseType != 1) {
            titles = new String[]{"微课简介", "教学活动"};
        }

        // The child fragment manager makes the tab fragments belong to this fragment.
        mPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setFragments(mFragmentList);
        mPagerAdapter.setTitles(titles);


        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With isHideJoin set, the join bar stays hidden on every page.
                if (isHideJoin) {
                    mLlAttendStudy.setVisibility(View.GONE);
                    return;
                }

                // Positions 2 and 3 are the homework and exam tabs, which exist only for joined
                // type-1 courses. On the first two tabs the bar reappears only when isShowAdd is
                // true.
                if (position == 2 || position == 3) {
                    mLlAttendStudy.setVisibility(View.GONE);
                } else {
                    if (isShowAdd)
                        mLlAttendStudy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @OnClick(R2.id.ll_attend_study)
    public void onViewClicked(View view) {
        // A tap from an already-joined user does nothing; otherwise the presenter sends the join
        // request, and joinStudySuccess handles a successful join.
        if (view.getId() == R.id.ll_attend_study) {
            if (isJoined) {
                return;
            }

            mPresenter.joinStudy(mId);

        }
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts a request; other page types are ignored.
        switch (pageType) {
            case loading:
                mPresenter.courseChapter(mId, 1);
                break;
        }
    }

    @Override
    public void getcourseChapterSuccess(BeanIcveCourseDetailBase bean) {
        // Picasso is skipped for an empty cover; the default cover drawable shows while loading
        // and on failure.
        String cover = bean.getCourse().getCover();
        if (!TextUtils.isEmpty(cover))
            Rpicasso.getPicasso(getContext()).load(cover)
                    .error(R.drawable.default_coursecover)
                    .placeholder(R.drawable.default_coursecover).into(mIvCover);
        mToolbarTitle.setText(bean.getCourse().getTitle());

        // Page 0 shows the bar unless isHideJoin is set, while page 1 shows it whatever isHideJoin
        // holds.
        if ((!isHideJoin && mViewPager.getCurrentItem() == 0) || mViewPager.getCurrentItem() == 1) {
            mLlAttendStudy.setVisibility(View.VISIBLE);
        }

        // A non-zero ishas marks the user as joined, and the flags set here decide which tabs are
        // built just below.
        if (bean.getIshas() != 0) {//未参加不显示
            mIvAdd.setVisibility(View.INVISIBLE);
            mTvAttendStudy.setText("已参加学习");
            isJoined = true;
            isShowAdd = true;

            // The user is joined here but not on the second service, so that join is sent as well.
            if (!isC30Join) {
                joinC30Study();
            }
        }
        // Built last so that isJoined already reflects the loaded data.
        initViewPager();
    }

    @Override
    public void joinStudySuccess(BeanBase bean) {
        mIvAdd.setVisibility(View.INVISIBLE);
        mTvAttendStudy.setText("已参加学习");
        isShowAdd = true;
        isJoined = true;
        // Appends the homework and exam tabs without rebuilding the pager; this relies on
        // initViewPager having created the list and adapter.
        updateFragments();
        MessageEvent messageEvent = new MessageEvent();
        // Posted on the default EventBus under this key for any subscriber that refreshes on it.
        messageEvent.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(messageEvent);

        joinC30Study();
    }

    private void joinC30Study() {

        try {

            String C30TokenKey = GlobalVariables.getC30Token();
            // Endpoint on the second service. The token goes in a header and both ids go as query
            // parameters of a GET.
            String url = GlobalVariables.get30BaseUrl() + "/gatewayApi/course/courseStu/joinStudy";

            KLog.i("joinC30Study", C30TokenKey);

            // Tagging with this fragment lets OkGo cancel the request by tag. The response body
            // and errors are only logged, so nothing on screen changes.
            OkGo.<String>get(url)
                    .headers("token", C30TokenKey)
                    .params("courseId", courseId)
                    .params("openCourseId", openCourseId)
                    .tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    KLog.i("joinC30Study result", result);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    KLog.e("joinC30Study error", response.getException().toString());
                }

            });
        } catch (Exception ex) {
            // Any exception thrown while preparing or enqueuing the request is logged and
            // swallowed, so the join flow carries on.
            KLog.e("joinC30Study error", ex.getMessage());
        }

    }


    /**
     * 更新Fragments
     */
    private void updateFragments() {
        // Only type-1 courses get homework and exam tabs.
        if (mCourseType != 1) {
            return;
        }
        String[] titles = new String[]{"课程简介", "课程目录", "作业", "考试"};

        mFragmentList.add(HomeworkListFragment.newInstance(mId));
        mFragmentList.add(ExamListFragment.newInstance(mId));

        // notifyDataSetChanged makes the pager pick up the two new fragments and the four titles.
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.notifyDataSetChanged();
    }

}
