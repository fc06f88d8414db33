/*
 * Shows one courseware item, either a single image or a multi-page document rendered as numbered
 * page images, in a swipeable pager, and records how the student views it. Arguments from
 * newInstance are read in onCreate; initView builds the page URL array, sets up the pager through
 * setData and, for documents, asks the presenter for the office status. Page changes keep the
 * current page, the furthest page and the viewed count in a StuCellBean stored in Constant under
 * the cell id. While resumed, a one-second timer adds to the study time; onPause saves it and
 * onStop submits a study log once the time reaches Constant.minStudyTime. The title bar hides
 * after a countdown and comes back on touch.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.word.fragment.OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficeContract;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficePresenter;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.widget.GalleryViewPager;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.bean.StuCellBean;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.compentservice.utilsnew.GuideUtil;
import com.seltavex.library_utils.KLog;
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

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Word 文件的展示
 */
public class StuOfficeFragment extends BaseMvpFragment<StuOfficePresenter>
        implements StuOfficeContract.View, OnTouchRelativeLayout.TouchEventListener,
        GalleryViewPager.TouchListener {

    public static final String TAG = "MoocPPTFragment";
    @BindView(R2.id.vp_pic)
    GalleryViewPager mViewPager;
    @BindView(R2.id.rl_doc_consol)
    OnTouchRelativeLayout mRlDocConsol;
    @BindView(R2.id.tv_office_title)
    TextView mTvOfficeTitle;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R2.id.im_cell_discussion)
    ImageView mImCellDiscussion;
    @BindView(R2.id.iv_download)
    ImageView mImDownload;

    /**
     * Created in initView only when the resource allows download, and released in onDestroyView.
     */
    private DownloadUtils mDownloadUtil;

    /**
     * Per-cell progress loaded from Constant in createRecordTime; it stays null until the first
     * onResume or when nothing is stored for the cell.
     */
    private StuCellBean stuCellBean;
    /**
     * One-based number of the page on screen; the pager item index is this minus one.
     */
    private int mCurrentIndex = 1;
    /**
     * Furthest one-based page reached. It only grows on page changes, but setData resets it to the
     * current page.
     */
    private int maxIndex = 0;
    private boolean titleisShow = true;
    TabFragmentPagerAdapter mAdapter;
    /**
     * Seconds of viewing. It starts at 0 unless createRecordTime loads a stored value.
     */
    private long mStudyTime = 0;
    private BeanPush mBeanPush;
    private String mCourseOpenId , mOpenClassId;
    private boolean mShowAsLayout, needShowTitle = true;
    private boolean isImg = false;

    public String[] mArrayImgSrc;
    private BeanResource mZjyResource;
    private Disposable mCountDownControl;


    /**
     * Receives a zero-based page from the page picker. For type 1 resources, a page index greater
     * than the viewed count is refused. With a count of 3, indices 0 to 3 are allowed (page 4 is
     * the next unseen page), and index 4 is refused.
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage.ISelectedPageCallback() {
        @Override
        public void selectedPage(int page) {
            if (page < mArrayImgSrc.length && page != (mCurrentIndex - 1)) {
                if (1 == mZjyResource.getType() && page > mZjyResource.getStuCellPicCount()) {
                    showMessage("未学习的课件页码，禁止直接跳转");
                } else {
                    mViewPager.setCurrentItem(page);
                }
            }
        }
    };

    /**
     * The argument keys must match those read back in onCreate.
     */
    public static StuOfficeFragment newInstance(BeanResource resource, String coureOpenId,
                                                String openClassId, boolean showAnswerLayout,
                                                boolean needShowTitle) {
        StuOfficeFragment fragment = new StuOfficeFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        args.putString("ykt_course_open_id", coureOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putBoolean("ykt_video_show_answer_layout", showAnswerLayout);
        args.putBoolean("needShowTitle", needShowTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyResource = bundle.getParcelable(BeanResource.TAG);
            // Shows the study-time hint by default when the flag is absent.
            mShowAsLayout = bundle.getBoolean("ykt_video_show_answer_layout", true);
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mOpenClassId = bundle.getString("ykt_open_class_id");
            needShowTitle = bundle.getBoolean("needShowTitle", true);
        }

        //建立推送连接
        updateConstantCode();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuOfficePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_office;
    }

    @Override
    public void initView() {
        // Without a resource nothing is bound, and the title, pager and download views keep their
        // layout defaults.
        if (mZjyResource == null)
            return;

        // A push record is built only for role 1 and type 1 resources. Its presence then turns on
        // study timing, the onPause save and the onStop log upload.
        if (GlobalVariables.getRole() == 1) {
            if (1 == mZjyResource.getType()) {
                KLog.e("mBeanPush");
                mBeanPush = new BeanPush(mCourseOpenId, mOpenClassId,
                        mZjyResource.getCellId(), mZjyResource.getCellLogId(),
                        mZjyResource.getStuCellPicCount(), mZjyResource.getStuStudyNewlyPicNum(),
                        mZjyResource.getToken(), "", "", "");
            }
        }

        mTvOfficeTitle.setText(mZjyResource.getTitle());
        if (needShowTitle) {
            mRlDocConsol.setOnTouchEventListener(this);
        } else {
            mRlDocConsol.setVisibility(View.GONE);
        }
        mViewPager.setTouchListener(this);
        // position is zero-based, so position 2 gives mCurrentIndex 3 and the label "3/N".
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position + 1;
                if (maxIndex < mCurrentIndex) {
                    maxIndex = mCurrentIndex;
                    if (stuCellBean != null) {
                        stuCellBean.setMaxPage(maxIndex);
                        Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
                    }
                }

                mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
                if (stuCellBean != null) {
                    stuCellBean.setCurrentPage(mCurrentIndex);
                    Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
                }

                // Raising the viewed count here limits how far the page picker may jump, and
                // onStop compares it with the page count.
                if (mCurrentIndex > mZjyResource.getStuCellPicCount()) {
                    mZjyResource.setStuCellPicCount(mCurrentIndex);
                }
            }
        });
        // Image resources become a single-page array, using the original-size OSS preview when it
        // is set and the plain preview otherwise.
        if ("图片".equals(mZjyResource.getCategory())
                || "img".equals(mZjyResource.getCategory())) {

            isImg = true;
            if (!TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_ori())) {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview_oss_ori()};
            } else {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview()};
            }

            setData();

        } else {
            isImg = false;
            // When getArgs() is null, reading the page count throws before initSrc and setData
            // run, so no pages are built. The office status is still requested from the part of
            // the status URL before its first "status".
            try {
                initSrc(mZjyResource.getArgs().getPage_count());
                setData();
                String status = mZjyResource.getUrls().getStatus().split("status")[0];
                mPresenter.getOfficeStatus(status);
            } catch (NullPointerException e) {
                String status = mZjyResource.getUrls().getStatus().split("status")[0];
                mPresenter.getOfficeStatus(status);
            }

        }
        if (mShowAsLayout) {
            initHintView();
        }

        // The download button is hidden but keeps its layout space when download is not allowed.
        if (!mZjyResource.isAllowDownLoad()){
            mImDownload.setVisibility(View.INVISIBLE);
        }else {
            mImDownload.setVisibility(View.VISIBLE);
            mDownloadUtil = new DownloadUtils(mContext, mZjyResource);
        }
    }

    /**
     * 学习时长规则的引导提示
     */
    private void initHintView() {
    GuideUtil.newGuide(getActivity(),"文档类课件停留不足"+Constant.minStudyTime+"秒或者浏览页数少，不计入学习时长");
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(@NonNull PageType pageType) {
        switch (pageType) {
            case loading:
                break;
            case noInternet:
                break;
            case normal:
                break;
        }
    }

    @OnClick({R2.id.img_back, R2.id.tv_percentage,R2.id.im_cell_discussion,
            R2.id.iv_download})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.tv_percentage) {
            // For type 1 resources with no page viewed yet, the picker is refused. Otherwise it
            // opens only for more than one page, 20 pixels left of the tapped label and just below
            // the control bar.
            if (1 == mZjyResource.getType() && mZjyResource.getStuCellPicCount() <= 0) {
                showMessage("未学习的课件禁止快速跳页！");
            } else if (mArrayImgSrc != null && mArrayImgSrc.length > 1) {
                PopupSelectPage popupSelectPage = new PopupSelectPage(mContext, mArrayImgSrc.length,
                        mCurrentIndex, selectedPageCallback);
                popupSelectPage.showAtLocation(view, Gravity.NO_GRAVITY,
                        view.getLeft() - 20, mRlDocConsol.getHeight());
            }
        } else if (id == R.id.im_cell_discussion) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_cell_id", mZjyResource.getCellId());
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_open_class_id", mOpenClassId);
            startContainerActivity(ZjyCourseWareDiscussFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.iv_download) {
            if(null!=mDownloadUtil){
                mDownloadUtil.download();
            }
        }
    }

    @Override
    public void getOfficeStatusSuccess(BeanOfficeStatus beanOfficeStatus) {
        // Sends "zjy,0," plus the page count for the cell, for example "zjy,0,12" for a 12-page
        // document.
        if (mZjyResource.getIsNeedUpdate() == 1) {
            String data = "zjy,0," + beanOfficeStatus.getArgs().getPage_count();
            PushPresenter.updateDataByCell(mZjyResource.getCellId(), data);
        }
    }

    /**
     * Builds one-based page URLs from a template. Page count 3 gives ".../1.png", ".../2.png" and
     * ".../3.png", based on the generated OSS preview path when it is set and on the plain preview
     * path otherwise.
     */
    private void initSrc(int page_count) {
        mArrayImgSrc = new String[page_count];
        String srcPrefix = "";
        if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
            srcPrefix = mZjyResource.getUrls().getPreview() + "/" + "[place].png";
        } else {
            srcPrefix = mZjyResource.getUrls().getPreview_oss_gen() + "/" + "[place].png";
        }
        int i = 0;
        while (i < page_count) {
            mArrayImgSrc[i] = srcPrefix.replace("[place]", (++i) + "");
        }
    }

    /**
     * Cleared once the adapter is created, so later setData calls only move the pager to the
     * restored page.
     */
    boolean isFirst = true;

    /**
     * Chooses the starting page. A stored page of 0 means none was saved, so type 1 resources take
     * the most recently studied page from the server. A stored -1 becomes 0, and 0 is then raised
     * to 1. With a stored page of 5, the pager opens item 4 and the label reads "5/N".
     */
    private void setData() {
        KLog.e("setData");

        if (stuCellBean != null) {
            if (stuCellBean.getCurrentPage() == 0) {
                if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0) {
                    mCurrentIndex = mZjyResource.getStuStudyNewlyPicNum();
                }
                stuCellBean.setCurrentPage(mCurrentIndex);
            } else {
                mCurrentIndex = stuCellBean.getCurrentPage() == -1 ? 0 : stuCellBean.getCurrentPage();
            }
        } else {

            if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0) {
                mCurrentIndex = mZjyResource.getStuStudyNewlyPicNum();
            }
        }

        if (mCurrentIndex == 0) {
            mCurrentIndex = 1;
        }
        // The stored maximum is reapplied in onResume after this reset.
        maxIndex = mCurrentIndex;
        mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);

        if (isFirst) {
            mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
            mAdapter.setArrayImgSrc(mArrayImgSrc);
            mViewPager.setAdapter(mAdapter);
            isFirst = false;
        }

        mViewPager.setCurrentItem(mCurrentIndex - 1);
        // Each call starts another countdown that hides the title bar when it ends.
        countDownTime();

    }

    private void countDownTime() {
        // Hides the title bar when the countdown emits 0. The subscription is dropped when the
        // view is destroyed, and only the most recent one is kept, so layoutHide can cancel it.
        RxCountDown.countdown(10)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mCountDownControl = disposable;
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 0)
                            layoutHide();
                    }
                });
    }

    @Override
    public void layoutHide() {
        if (mRlDocConsol != null) {
            // Slides the bar up by its own height over 500 ms instead of making it invisible, so
            // layoutShow can slide it back.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, "translationY", 0, -mRlDocConsol.getHeight());
            animator.setDuration(500);
            animator.start();
            titleisShow = false;

            if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
                mCountDownControl.dispose();
            }
        }

    }

    @Override
    public void layoutShow() {
        if (mRlDocConsol != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, "translationY", -mRlDocConsol.getHeight(), 0);
            animator.setDuration(500);
            animator.start();
            titleisShow = true;
            // Restarts the auto-hide countdown each time the bar is shown.
            countDownTime();
        }
    }

    @Override
    public void onTouch() {

        // Touches only bring the bar back; they never hide it.
        if (!titleisShow)
            layoutShow();

    }

    /**
     * Opens the shared TCP connection; onCreate calls this before any view is built.
     */
    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }

    /**
     * 埋点记录
     */
    @Override
    public void onPause() {
        super.onPause();
        // Writes the elapsed seconds back into the stored progress, so the next createRecordTime
        // continues from them.
        if (mBeanPush != null) {
            if (stuCellBean != null) {
                stuCellBean.setStudyTime(mStudyTime);
            }
            Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
            KLog.e(mStudyTime);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With stored progress, the log is sent only when the title bar is turned off; without it,
        // the log is always eligible. In both cases the study time must reach the minimum.
        boolean b = stuCellBean != null ? !needShowTitle : true;

        if (b && mStudyTime >= Constant.minStudyTime) {
            if (mBeanPush != null) {
                mBeanPush.setStuCellPicCount(mZjyResource.getStuCellPicCount());
                mBeanPush.setStuCellViewTime(mStudyTime);
                mBeanPush.setStuStudyNewlyPicNum(mCurrentIndex);
                mBeanPush.setMaxPicNum(maxIndex);
                String date = null;
                try {
                    // If the timestamp cannot be parsed, date stays null and is still used for the
                    // secret key and the answer time.
                    date = CommonUtil.dateToStamp();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String secretKey = CommonUtil.getSecretKey(date, mZjyResource.getCellId());
                mBeanPush.setStuId(Constant.getUserId());
                mBeanPush.setAnswerTime(date);
                mBeanPush.setSecretKey(secretKey);
                PushPresenter.newStuProcessCellLog(mBeanPush);
            }
            // Once the viewed count covers every page, an event asks the directory list to
            // refresh.
            if (mZjyResource.getArgs() != null
                    && mZjyResource.getStuCellPicCount() >= mZjyResource.getArgs().getPage_count()) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("ykt_refresh_directory_list");
                EventBus.getDefault().post(messageEvent);
            }
        }

    }

    /**
     * Loads the stored progress, then counts seconds while the fragment is resumed. The interval
     * starts with no delay, so the first tick comes right away. Binding until PAUSE stops the
     * count when the fragment pauses, and the next onResume starts a new one from the saved total.
     */
    private void createRecordTime() {

        if (mZjyResource == null)
            return;
        stuCellBean = Constant.mapGetStu(mZjyResource.getCellId());
        if (mBeanPush != null) {
            if(null!=stuCellBean){
                mStudyTime = stuCellBean.getStudyTime();
            }
            Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(Integer.MAX_VALUE)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(new BaseObserver(StuOfficeFragment.this,
                    new ObserverOnNext<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            KLog.e(mStudyTime);
                            mStudyTime++;
                        }
                    }));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs first so setData below can use the stored progress.
        createRecordTime();

        // Only documents are restored here. Once the first setup is done, the stored page is
        // reapplied, and then maxIndex is raised to the stored furthest page, because setData has
        // just reset it.
        if (stuCellBean != null && !isImg) {
            if (!isFirst) {
                setData();
            }

            if (maxIndex < stuCellBean.getMaxPage()) {
                maxIndex = stuCellBean.getMaxPage();
            }
            KLog.e("maxindex=" + maxIndex);
            KLog.e("mCurrentIndex=" + mCurrentIndex);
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
        if(null!=mDownloadUtil){
            mDownloadUtil.destroy();
        }
    }


    /**
     * Each page is a new OfficeFragment that gets its image URL as an argument.
     */
    private static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private String[] mArrayImgSrc;

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setArrayImgSrc(String[] arrayImgSrc) {
            mArrayImgSrc = arrayImgSrc;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new OfficeFragment();
            Bundle data = new Bundle();
            data.putString("ykt_img_url", mArrayImgSrc[position]);
            fragment.setArguments(data);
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
         * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of reusing the old
         * fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
