/*
 * Shows a resource as a swipeable pager of page images, with one child page fragment per image
 * URL. A resource in the "img" category gets a single image. Other resources get page URLs built
 * from the page count in their args. If reading that count throws NullPointerException, the
 * presenter fetches the office status, and getOfficeStatusSuccess builds the pages from its reply.
 * A ten-second countdown slides the title bar away, and a touch on the bar or the pager brings it
 * back and restarts the countdown. The time between onStart and onStop is sent to the server, then
 * a refresh event is posted on EventBus.
 */
package com.rallevel.resourcecenter.app.icve.word;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.word.fragment.OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficeContract;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficePresenter;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.rallevel.resourcecenter.widget.GalleryViewPager;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.seltavex.compentservice.bean.BeanBase;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class IcveOfficeFragment extends BaseMvpFragment<StuOfficePresenter> implements StuOfficeContract.View, OnTouchRelativeLayout.TouchEventListener,GalleryViewPager.TouchListener{
    @BindView(R2.id.view_pager)
    GalleryViewPager mViewPager;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R2.id.tvOfficeTitle)
    TextView mTvOfficeTitle;
    @BindView(R2.id.rl_docConsol)
    OnTouchRelativeLayout mRlDocConsol;
    /**
     * Page image URLs in page order. The field stays null until initView or getOfficeStatusSuccess
     * fills it, and later code reads its length without checking.
     */
    public String[] mArrayImgSrc;
    /**
     * The 1-based page number shown in the counter; the matching pager position is always
     * mCurrentIndex - 1.
     */
    private int mCurrentIndex = 1;
    public static final String TAG = "IcveOfficeFragment";
    private BeanResource mZjyResource;
    /**
     * Tracks whether the title bar is on screen, so onTouch only animates it back in when it is
     * hidden.
     */
    private boolean titleisShow =true;
    /**
     * Start timestamp in ms of the current viewing, set in onStart and reported as elapsed
     * seconds in onStop.
     */
    private long mStudyTime = 0;

    /**
     * Stores the resource under BeanResource.TAG for onCreate to read back. initView dereferences
     * it, so a fragment created without it fails when its view is set up.
     */
    public static IcveOfficeFragment newInstance(BeanResource resource){
        IcveOfficeFragment icveOfficeFragment = new IcveOfficeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG,resource);
        icveOfficeFragment.setArguments(bundle);
        return icveOfficeFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            mZjyResource = b.getParcelable(BeanResource.TAG);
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

    @Override
    public void initView() {
        mTvOfficeTitle.setText(mZjyResource.getTitle());
        mRlDocConsol.setOnTouchEventListener(this);
        mViewPager.setTouchListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Turns the zero-based pager position into the 1-based counter. For example,
                // selecting position 2 of 5 pages shows "3/5".
                mCurrentIndex = i + 1;
                mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
                // Records the furthest page reached, and the value only grows: going back from
                // page 4 to page 2 leaves it at 4.
                if (mCurrentIndex > mZjyResource.getStuCellPicCount()){
                    mZjyResource.setStuCellPicCount(mCurrentIndex);
                }
            }
        });
        // An image resource becomes a one-page array that prefers preview_oss_ori and falls back
        // to preview when that is empty.
        if ("img".equals(mZjyResource.getCategory())) {
            if (!TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_ori())) {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview_oss_ori()};
            } else {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview()};
            }
            setData();
        }else {
            // Any null in the getArgs() chain lands in the catch, and the page list is then loaded
            // from the status URL instead.
            try {
                initSrc(mZjyResource.getArgs().getPage_count());
                setData();
            }catch (NullPointerException e){
                String url = mZjyResource.getUrls().getStatus();
                // Keeps the text before the first "status", so "a/b/status" becomes "a/b/" before
                // it is passed to the presenter.
                url = url.split("status")[0];
                mPresenter.getOfficeStatus(url);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * No page state changes the UI here; all three cases are empty.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:

                break;
            case noInternet:

                break;
            case normal:

                break;
        }
    }

    @OnClick({R2.id.img_back, R2.id.tv_percentage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            ((Activity)mContext).onBackPressed();
        } else if (id == R.id.tv_percentage) {
           // Counter taps do nothing until the URLs exist, and the picker only opens when there is
           // more than one page. It is placed 20 px left of the counter and at the title bar's
           // height.
           if (mArrayImgSrc ==null){return;}
           if (mArrayImgSrc.length >1){
               new PopupSelectPage(mContext,mArrayImgSrc.length,mCurrentIndex,selectedPageCallback).showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft()-20, mRlDocConsol.getHeight());
           }
        }
    }

    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage.ISelectedPageCallback(){

        @Override
        public void selectedPage(int selectedPage) {
            // Treats selectedPage as a zero-based pager position. Out-of-range values and the
            // current page are ignored; for example, on page 3, choosing 2 returns without moving.
            if (selectedPage >= mArrayImgSrc.length || selectedPage == mCurrentIndex - 1) {
                return;
            }
            mViewPager.setCurrentItem(selectedPage);
        }
    };


    @Override
    public void getOfficeStatusSuccess(BeanOfficeStatus beanOfficeStatus) {
        // Same setup as initView's normal path, but using the page count from the status reply.
        initSrc(beanOfficeStatus.getArgs().getPage_count());
        setData();
    }

    /**
     * Builds number URLs by putting the 1-based page number in place of "[place]": base B with 3
     * pages gives B/1.png, B/2.png and B/3.png. A non-empty preview_oss_gen wins over preview, and
     * 0 pages gives an empty array.
     */
    private void initSrc(int number) {
        mArrayImgSrc = new String[number];
        String path;
        if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
            path = mZjyResource.getUrls().getPreview() + "/[place].png";
        } else {
            path = mZjyResource.getUrls().getPreview_oss_gen() + "/[place].png";
        }
        for (int i = 0; i < number; i++) {
            mArrayImgSrc[i] = path.replace("[place]", (i + 1) + "");
        }
    }

    /**
     * Needs mArrayImgSrc to be set. Each call makes a new adapter, restores the pager to
     * mCurrentIndex and starts a new hide countdown.
     */
    private void setData() {
        mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        tabFragmentPagerAdapter.setArrayImgSrc(mArrayImgSrc);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
        mViewPager.setCurrentItem(mCurrentIndex - 1);
        countDownTime();
    }

    /**
     * Each position gets a new OfficeFragment whose URL is passed under "ykt_img_url".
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
            // Reports no pages until an array is set, so the pager shows nothing before data
            // arrives.
            return mArrayImgSrc == null ? 0 : mArrayImgSrc.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page after
            // setArrayImgSrc swaps the array.
            return POSITION_NONE;
        }
    }

    @Override
    public void layoutHide() {
        if(mRlDocConsol!=null){
            // Slides the bar up by its own height over 500 ms. Disposing the pending countdown
            // stops a later tick from hiding the bar again.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
            animator.setDuration(500);
            animator.start();
            titleisShow=false;

            if(null!=mCountDownControl&&!mCountDownControl.isDisposed()){
                mCountDownControl.dispose();
            }

        }
    }

    @Override
    public void layoutShow() {
        if(mRlDocConsol!=null){
            // Reverses the hide animation and starts a fresh ten-second countdown.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
            animator.setDuration(500);
            animator.start();
            titleisShow=true;
            countDownTime();
        }
    }
    /**
     * Holds the subscription of the most recently started countdown so that layoutHide can cancel
     * it.
     */
    private Disposable mCountDownControl;
    /**
     * The countdown is bound until DESTROY_VIEW, so no tick can touch the title bar after the view
     * is gone.
     */
    private void countDownTime(){
        // 10秒后隐藏顶部标题
        RxCountDown.countdown(10)
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mCountDownControl = disposable;
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Only the emitted value 0 triggers the hide; every earlier tick is
                        // ignored.
                        if(integer==0){
                           layoutHide();
                        }
                    }
                });
    }

    @Override
    public void onTouch() {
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
    public void onStart() {
        super.onStart();
        // Each start begins a new viewing interval.
        mStudyTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        // Reports the viewing time, then posts a "ykt_refresh_directory_list" message for
        // subscribers of that key.
        super.onStop();
        pushTime();
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(event);
    }

    /**
     * 上报浏览时长
     */
    private void pushTime(){
        // Sends the seconds since onStart as the duration. Any error left after the retries is
        // ignored.
        RetrofitClient.getInstance().create(ResHttpService.class).updataDur(Constant.getToken(),mZjyResource.getCellId(), Constant.getUserId(), (System.currentTimeMillis() - mStudyTime) / 1000)
                .compose(RxUtils.schedulersTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new Consumer<BeanBase>() {
                    // The reply body is not used.
                    @Override
                    public void accept(BeanBase baseBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
