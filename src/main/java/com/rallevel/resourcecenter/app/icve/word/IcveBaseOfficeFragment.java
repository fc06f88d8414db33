/*
 * Shows a document or image resource as a swipeable pager of page images, with a title bar and a
 * "current/total" counter that hides itself. The resource arrives through newInstance arguments.
 * initView builds the image URL list in one of three ways: directly for images, from the
 * resource's page count, or, when that count is missing, through the presenter's office-status
 * request, which ends in getOfficeStatusSuccess. setData then installs a fresh adapter and starts
 * a countdown that hides the bar when it reaches zero. A touch on the bar layout or the pager
 * shows the bar again and restarts the countdown. mArrayImgSrc and the 1-based mCurrentIndex are
 * shared by the counter, the page picker and the adapter.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.fragment.OfficeFragment;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.widget.GalleryViewPager;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class IcveBaseOfficeFragment extends BaseMvpFragment<IcveBaseOfficePresenter> implements IcveBaseOfficeContract.View,
        OnTouchRelativeLayout.TouchEventListener, GalleryViewPager.TouchListener {
    public static final String TAG = "IcveBaseOfficeFragment";
    @BindView(R.id.view_pager)
    GalleryViewPager mViewPager;
    @BindView(R.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R.id.tvOfficeTitle)
    TextView mTvOfficeTitle;
    @BindView(R.id.rl_docConsol)
    OnTouchRelativeLayout mRlDocConsol;

    public String[] mArrayImgSrc;
    /**
     * 1-based page number shown in the counter, while pager positions are this value minus 1.
     */
    private int mCurrentIndex = 1;
    private BeanResource mZjyResource;
    private boolean titleisShow = true;

    /**
     * Stores the resource under BeanResource.TAG for onCreate to read back, and a fragment created
     * without it leaves mZjyResource null, which initView does not handle.
     */
    public static IcveBaseOfficeFragment newInstance(BeanResource zjyResource) {
        IcveBaseOfficeFragment fragment = new IcveBaseOfficeFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, zjyResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyResource = bundle.getParcelable(BeanResource.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveBaseOfficePresenter();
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
            public void onPageSelected(int position) {
                // Converts the 0-based position, so position 2 of 5 pages shows "3/5".
                mCurrentIndex = position + 1;
                mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
            }
        });
        // An image resource becomes a single page, preferring preview_oss_ori and falling back to
        // preview when that is empty.
        if ("img".equals(mZjyResource.getCategory())) {
            if (!TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_ori())) {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview_oss_ori()};
            } else {
                mArrayImgSrc = new String[]{mZjyResource.getUrls().getPreview()};
            }
            setData();
        } else {
            // A NullPointerException anywhere in this block, such as from missing args, is treated
            // as a missing page count and leads to a status request instead.
            try {
                initSrc(mZjyResource.getArgs().getPage_count());
                setData();
            } catch (NullPointerException e) {
                // Keeps the part of the status URL before its first "status", so ".../doc/status"
                // gives ".../doc/", which the presenter uses as its base URL.
                String url = mZjyResource.getUrls().getStatus().split("status")[0];
                mPresenter.getOfficeStatus(url);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pagetype) {
        // Every page type is ignored, so no loading or offline state is shown.
        switch (pagetype) {
            case loading:
                break;
            case noInternet:
                break;
            case normal:
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_percentage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.tv_percentage) {
            // The page picker is offered only when there is more than one page.
            if (mArrayImgSrc != null && mArrayImgSrc.length > 1) {
                PopupSelectPage popupSelectPage = new PopupSelectPage(mContext, mArrayImgSrc.length, mCurrentIndex,
                        selectedPageCallback);
                // Places the popup 20 px left of the counter and at a y offset equal to the bar's
                // height, just below the bar.
                popupSelectPage.showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft() - 20, mRlDocConsol.getHeight());
            }
        }
    }

    @Override
    public void getOfficeStatusSuccess(BeanOfficeStatus beanOfficeStatus) {
        // Called once the presenter has the page count, then follows the same path as a locally
        // known count.
        initSrc(beanOfficeStatus.getArgs().getPage_count());
        setData();
    }

    /**
     * Builds one URL per page by replacing "[place]" in "<prefix>/[place].png" with the page
     * number, using preview_oss_gen as the prefix when it is non-empty and preview otherwise. For
     * example, pageCount 3 gives URLs ending "/1.png", "/2.png" and "/3.png". A count of 0 gives
     * an empty array, and a negative count throws NegativeArraySizeException.
     */
    private void initSrc(int pageCount) {
        mArrayImgSrc = new String[pageCount];
        String imgUrlPre;
        if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
            imgUrlPre = mZjyResource.getUrls().getPreview() + "/[place].png";
        } else {
            imgUrlPre = mZjyResource.getUrls().getPreview_oss_gen() + "/[place].png";
        }
        for (int i = 0; i < pageCount; i++) {
            // The addition is evaluated before the string concatenation, so i = 0 yields "1"
            // rather than "01".
            mArrayImgSrc[i] = imgUrlPre.replace("[place]", i + 1 + "");
        }
    }

    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage.ISelectedPageCallback() {
        @Override
        public void selectedPage(int page) {
            // page is 0-based, and the check skips out-of-range pages and the page already shown.
            if (page < mArrayImgSrc.length && page != mCurrentIndex - 1) {
                mViewPager.setCurrentItem(page);
            }
        }
    };

    /**
     * Each call creates a new adapter and restores the pager to mCurrentIndex, so repeated calls
     * keep the current page, and each call starts another countdown.
     */
    private void setData() {
        mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);
        TabFragmentPagerAdapter mFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        mFragmentPagerAdapter.setArrayImgSrc(mArrayImgSrc);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setCurrentItem(mCurrentIndex - 1);
        countDownTime();
    }

    @Override
    public void layoutHide() {
        if (mRlDocConsol != null) {
            // Slides the bar up by its own height over 500 ms and cancels the pending countdown so
            // it cannot fire again while the bar is hidden.
            ObjectAnimator y = ObjectAnimator.ofFloat(mRlDocConsol, "translationY", 0.0f, -mRlDocConsol.getHeight()).setDuration(500);
            y.start();
            titleisShow = false;
            if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
                mCountDownControl.dispose();
            }
        }
    }

    @Override
    public void layoutShow() {
        if (mRlDocConsol != null) {
            // Reverses the hide animation and starts a fresh countdown for the next auto-hide.
            ObjectAnimator y = ObjectAnimator.ofFloat(mRlDocConsol, "translationY", -mRlDocConsol.getHeight(), 0.0f).setDuration(500);
            y.start();
            titleisShow = true;
            countDownTime();
        }
    }

    /**
     * Holds the latest countdown subscription, captured in doOnSubscribe so layoutHide can cancel
     * it.
     */
    private Disposable mCountDownControl;

    private void countDownTime() {
        // Ends with the fragment's view at DESTROY_VIEW and hides the bar when the emitted value
        // is 0.
        RxCountDown.countdown(10).compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mCountDownControl = disposable;
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 0) {
                    layoutHide();
                }
            }
        });
    }

    @Override
    public void onTouch() {
        // Touches only act while the bar is hidden, so a touch while it is shown does not reset
        // the timer.
        if (!titleisShow) {
            layoutShow();
        }
    }


    /**
     * Creates one OfficeFragment per URL and passes that URL to it under "ykt_img_url".
     */
    private static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private String[] mArrayImgSrc;

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setArrayImgSrc(String[] arrayImgSrc) {
            mArrayImgSrc = arrayImgSrc;
            // Combined with POSITION_NONE below, this makes the pager discard and recreate its
            // page fragments whenever the array is replaced.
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
            // Reports no pages until an array has been set.
            if (mArrayImgSrc == null) {
                return 0;
            }
            return mArrayImgSrc.length;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pager reference once the fragment is destroyed.
        mViewPager = null;
    }

    public void onStop() {
        super.onStop();
    }
}
