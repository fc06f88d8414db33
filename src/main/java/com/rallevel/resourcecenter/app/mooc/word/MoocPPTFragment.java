/*
 * Shows one courseware resource as a swipeable set of preview images, with a page counter, a
 * control bar that hides itself, and discussion and download actions, and it reports the time
 * spent on the resource. onCreate reads the resource and the course id from the arguments.
 * initView then builds the image URL array, either directly or from a page count; when the page
 * count cannot be read it asks the presenter for the office status, and getOfficeStatusSuccess
 * resumes the same initSrc then setData path. setData binds the pager and starts a countdown that
 * hides the bar; a touch shows the bar again and restarts the countdown. mCurrentIndex is
 * one-based while pager positions are zero-based, and the furthest page reached is written back
 * into the resource, where for type 1 it limits page jumps.
 */
package com.rallevel.resourcecenter.app.mooc.word;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.video.MoocCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.word.fragment.OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficeContract;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficePresenter;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.widget.GalleryViewPager;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * ppt课件，新课件设置
 */

public class MoocPPTFragment extends BaseMvpFragment<StuOfficePresenter> implements StuOfficeContract.View, OnTouchRelativeLayout.TouchEventListener, GalleryViewPager.TouchListener {

    @BindView(R.id.view_pager)
    GalleryViewPager mViewPager;
    /**
     * 图片链接集合
     */
    public String mArrayImgSrc[];
    /**
     * 课件资源
     */
    private BeanResource mZjyResource;
    /**
     * 当前第几页
     */
    private int mCurrentIndex = 1;

    /**
     * Read from the argument key ykt_crate_course_state, defaulting to false; when true the
     * discussion button is hidden.
     */
    private boolean isMyCreateCourse;
    @BindView(R.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R.id.tvOfficeTitle)
    TextView mTvOfficeTitle;
    @BindView(R.id.im_cell_discussion)
    ImageView mImCellDiscussion;
    @BindView(R.id.iv_download)
    ImageView mImDownload;
    @BindView(R.id.rl_docConsol)
    OnTouchRelativeLayout mRlDocConsol;
    private String mCourseOpenId;
    /**
     * Created only when the resource allows download; otherwise it stays null and a download click
     * does nothing.
     */
    private DownloadUtils mDownloadUtil;

    //是否全屏，true:不全屏;false:全屏
    private boolean titleisShow = true;

    /**
     * Ticks counted by the timer in initView since the latest onResume; onStop sends this value.
     */
    private long mStudyTime = 0;
    public static final String TAG = "MoocPPTFragment";


    public MoocPPTFragment() {
        super();
    }

    /**
     * onCreate reads the resource and the course open id back from these argument keys.
     */
    public static MoocPPTFragment newInstance(BeanResource resource, String courseOpenId, String openClassId, boolean allowClick) {
        MoocPPTFragment instance = new MoocPPTFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG, resource);
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putBoolean("ykt_video_show_answer_layout", allowClick);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyResource = bundle.getParcelable(BeanResource.TAG);
            isMyCreateCourse = bundle.getBoolean("ykt_crate_course_state", false);
            mCourseOpenId = bundle.getString("ykt_course_open_id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuOfficePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_office;
    }

    /**
     * 页面初始化
     */
    @Override
    public void initView() {
        //开启计时
        Observable.interval(10, 1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.<Long>schedulersTransformer())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.<Long>exceptionTransformer())
                .subscribe(new BaseObserver<>(this, new ObserverOnNext<Long>() {
                    @Override
                    public void onNext(Long timeLong) {
                        // interval(10, 1) first fires after 10 seconds and then once per second,
                        // so 15 seconds on screen gives a count of 6 (ticks at 10 through 15); the
                        // subscription ends with the view.
                        mStudyTime += 1;
                    }
                }));
        // initView dereferences mZjyResource directly, so the fragment needs a resource in its
        // arguments.
        mTvOfficeTitle.setText(mZjyResource.getTitle());
        // Touches on the control bar and on the pager both reach onTouch, which brings a hidden
        // bar back.
        mRlDocConsol.setOnTouchEventListener(this);
        mViewPager.setTouchListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into the one-based counter; for example, position
                // 2 shows 3/N and raises a recorded furthest page of 2 to 3, so that value only
                // grows.
                mCurrentIndex = position + 1;
                mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
                if (mCurrentIndex > mZjyResource.getStuCellPicCount()) {
                    mZjyResource.setStuCellPicCount(mCurrentIndex);
                }
            }
        });

        // An image resource is a single page, and the OSS original preview URL is used when it is
        // present.
        if ("img".equals(mZjyResource.getCategory())) {
            if (!TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_ori())) {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview_oss_ori()};
            } else {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview()};
            }
            setData();
        } else {
            // A null anywhere on the getArgs path falls into the catch, which fetches the page
            // count remotely instead.
            try {
                initSrc(mZjyResource.getArgs().getPage_count());
                setData();
            } catch (NullPointerException e) {
                // Keeps the part of the status URL before the first "status", so base/status/x
                // gives base/, and asks the presenter for the status at that URL.
                String url = mZjyResource.getUrls().getStatus().split("status")[0];
                mPresenter.getOfficeStatus(url);
            }
        }

        if (isMyCreateCourse) {
            mImCellDiscussion.setVisibility(View.GONE);
        } else {
            mImCellDiscussion.setVisibility(View.VISIBLE);
        }

        if (!mZjyResource.isAllowDownLoad()) {
            mImDownload.setVisibility(View.INVISIBLE);
        } else {
            mImDownload.setVisibility(View.VISIBLE);
            mDownloadUtil = new DownloadUtils(mContext, mZjyResource);
        }

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Every page state is handled as a no-op.
        switch (pageType) {
            case loading:
                break;
            case noInternet:
                break;
            case normal:
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_percentage, R.id.im_cell_discussion, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This cast assumes mContext is an Activity.
            case R.id.img_back:
                ((Activity) mContext).onBackPressed();
                break;
            case R.id.tv_percentage:
                if (mZjyResource == null) {
                    return;
                }
                // For type 1, a resource with no page studied yet cannot open the page picker.
                if (1 == mZjyResource.getType() && mZjyResource.getStuCellPicCount() <= 0) {
                    showMessage("未学习的课件禁止快速跳页！");
                    return;
                }
                if (mArrayImgSrc == null) {
                    return;
                }
                // With one page or none there is nothing to pick, so no popup opens.
                if (mArrayImgSrc.length <= 1) {
                    return;
                }
                // The popup opens 20 px left of the counter, just below the control bar, with the
                // current one-based page preselected.
                new PopupSelectPage(mContext, mArrayImgSrc.length, mCurrentIndex, selectedPageCallback)
                        .showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft()-20, mRlDocConsol.getHeight());
                break;
            case R.id.im_cell_discussion:
                // Without a course open id the discussion screen cannot be opened, so only a
                // message is shown.
                if (TextUtils.isEmpty(mCourseOpenId)) {
                    showMessage("暂无讨论区");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ykt_course_open_id", mCourseOpenId);
                bundle.putString("ykt_cell_id", mZjyResource.getCellId());
                startContainerActivity(MoocCourseWareDiscussFragment.class.getCanonicalName(), bundle);
                break;
            case R.id.iv_download:
                if (mDownloadUtil != null) {
                    mDownloadUtil.download();
                }
                break;
        }
    }

    @Override
    public void getOfficeStatusSuccess(BeanOfficeStatus stuOffice) {
        // Finishes the same path as initView once the status reply supplies the page count.
        initSrc(stuOffice.getArgs().getPage_count());
        setData();
    }

    /**
     * 初始化图片连接
     */
    private void initSrc(int sourceCount) {
        mArrayImgSrc = new String[sourceCount];
        String imgUrl = TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen()) ?
                mZjyResource.getUrls().getPreview() + "/[place].png" :
                mZjyResource.getUrls().getPreview_oss_gen() + "/[place].png";
        // i is incremented inside the replace call, after the array index is taken, so slot 0 gets
        // page 1; with a count of 3 and base B the array is B/1.png, B/2.png, B/3.png.
        for (int i = 0; i < sourceCount; ) {
            mArrayImgSrc[i] = imgUrl.replace("[place]", (++i) + "");
        }
    }

    /**
     * 设置ViewPage数据
     */
    private void setData() {

        // For type 1 the pager resumes at the last studied page when that value is positive; for
        // example, 5 shows 5/N and selects position 4.
        if (1 == mZjyResource.getType()) {
            if (mZjyResource.getStuStudyNewlyPicNum() > 0) {
                mCurrentIndex = mZjyResource.getStuStudyNewlyPicNum();
            }
        }

        mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        adapter.setArrayImgSrc(mArrayImgSrc);
        // The adapter must be set before setCurrentItem so the target position exists.
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(mCurrentIndex - 1);
        // Starts the auto-hide countdown once the pages are shown.
        countDownTime();
    }

    /**
     * Each page is a new OfficeFragment that receives one image URL under ykt_img_url.
     */
    private static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private String mArrayImgSrc[];

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setArrayImgSrc(String arrayImgSrc[]) {
            mArrayImgSrc = arrayImgSrc;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            OfficeFragment fragment = new OfficeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_img_url", mArrayImgSrc[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mArrayImgSrc == null ? 0 : mArrayImgSrc.length;
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead
         * of keeping the old fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void layoutHide() {
        if (mRlDocConsol != null) {
            // Slides the bar up by its own height over 500 ms; clearing titleisShow lets the next
            // touch bring it back, and any pending countdown is cancelled.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
            objectAnimator.setDuration(500);
            objectAnimator.start();
            titleisShow = false;
            if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
                mCountDownControl.dispose();
            }
        }

    }

    @Override
    public void layoutShow() {
        if (mRlDocConsol != null) {
            // Slides the bar back down from above over 500 ms and starts a fresh countdown to hide
            // it again.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
            objectAnimator.setDuration(500);
            objectAnimator.start();
            titleisShow = true;
            countDownTime();
        }
    }

    /**
     * Handle of the latest countdown, captured on subscribe so that layoutHide can cancel it.
     */
    private Disposable mCountDownControl;

    private void countDownTime() {
        //离不操作状态10S后
        RxCountDown.countdown(10).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mCountDownControl = disposable;
                    }
                }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Only the emission equal to 0 hides the bar; other values are ignored.
                if (integer == 0) {
                    layoutHide();
                }
            }
        });
    }

    @Override
    public void onTouch() {
        // Touches while the bar is visible do nothing, so they do not restart the countdown.
        if (!titleisShow) {
            layoutShow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the download helper together with the view that owns its button.
        if (mDownloadUtil != null) {
            mDownloadUtil.destroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A finished resource reports its time together with its module id; an unfinished one
        // reports through updateMoocStudyTime with 0 as the last argument, and both then post a
        // refresh event for the directory list.
        if (mZjyResource.isFinish()) {
            PushPresenter.computatLearningTimeLong(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, mZjyResource.getModuleId());
        } else {
            PushPresenter.updateMoocStudyTime(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, 0L);
        }

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onResume() {
        // Resetting here makes each onStop report only the time since the latest onResume.
        super.onResume();
        //清除计时标准
        mStudyTime = 0;
    }

    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage.ISelectedPageCallback() {
        @Override
        public void selectedPage(int page) {
            // page is zero-based: it must be in range and differ from the current position, and
            // for type 1 it may be at most the one-based furthest page; so with a furthest page of
            // 3, index 3 (page 4) is allowed and index 4 is refused.
            if (page < mArrayImgSrc.length && page != mCurrentIndex - 1) {
                if (1 == mZjyResource.getType()) {
                    if (page > mZjyResource.getStuCellPicCount()) {
                        showMessage("未学习的课件页码，禁止直接跳转");
                        return;
                    }
                }
                mViewPager.setCurrentItem(page);
            }
        }
    };
}
