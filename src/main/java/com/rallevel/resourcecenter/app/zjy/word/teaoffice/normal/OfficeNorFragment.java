/*
 * Shows a multi-page document as a swipeable gallery of page images, one child fragment per page,
 * with a page counter and left and right tap areas. onCreate reads the resource from the
 * arguments. When a resource is present, onCreateView wires the views, builds one image URL per
 * page and hands them to the pager adapter. Page changes from swipes, taps and restores are saved
 * as a 1-based page number in the Constant map under the resource's cell id and reported to
 * ScreenManager.openResource. On resume, the saved page for that cell id is read back and the
 * pager moves to it.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.word.fragment.OfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.compentservice.widget.GalleryViewPager;
import com.seltavex.library_utils.KLog;

public class OfficeNorFragment extends Fragment implements View.OnClickListener {

    /**
     * One image URL per page, filled by initSrc; its length is the page total shown in the counter
     * and the adapter's page count.
     */
    private String[] mArrayImgSrc;
    /**
     * 1-based page number shown in the counter; pager positions are 0-based, so page 1 is position
     * 0.
     */
    private int mCurrentIndex = 1;
    GalleryViewPager viewPager;
    TextView mTvPercentage;
    RelativeLayout pageLeft;
    RelativeLayout pageRight;

    private BeanResource beanResource;
    View rootView;
    int width;
    int height;
    int page=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beanResource = getArguments().getParcelable(BeanResource.TAG);
        }
        // The display height is stored in width and the display width in height; both values are
        // only passed on to ScreenManager.openResource.
        WindowManager dm = getActivity().getWindowManager();
        width = dm.getDefaultDisplay().getHeight();
        height = dm.getDefaultDisplay().getWidth();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.res_fragment_tea_office, container, false);
        initView();
        return rootView;
    }

    private void initView() {

        viewPager = rootView.findViewById(R.id.view_pager);
        mTvPercentage = rootView.findViewById(R.id.page);
        pageLeft = rootView.findViewById(R.id.page_left);
        pageRight = rootView.findViewById(R.id.page_right);
        pageLeft.setOnClickListener(this);
        pageRight.setOnClickListener(this);
        viewPager.setTouchListener(new GalleryViewPager.TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int pos) {
                //当viewpager每次滑动时，使用接口返回页数
                setCurrentIndex(pos + 1);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Without a resource the views are wired but no URLs or adapter are built, so mArrayImgSrc
        // stays null; toPage checks for that.
        if (beanResource == null) {
            return;
        }

        // initSrc must run before setData, which reads mArrayImgSrc for the counter and the
        // adapter.
        initSrc(beanResource.getArgs().getPage_count());
        setData();
    }


    /**
     * Lifts an index of 0 to 1, shows "index/total", and raises the resource's stored page count
     * only when index is higher. It then saves index for the cell id and reports it to
     * ScreenManager. Example: with 10 pages, a stored count of 4 and index 6, the label reads 6/10
     * and the count becomes 6; index 3 leaves it at 4.
     */
    private void setCurrentIndex(int index) {
        mCurrentIndex = index;
        //当页码返回为0页时
        if (mCurrentIndex == 0) {
            mCurrentIndex = mCurrentIndex + 1;
        }
        mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);

        if (mCurrentIndex > beanResource.getStuCellPicCount()) {
            beanResource.setStuCellPicCount(mCurrentIndex);
        }
        Constant.mapPut(beanResource.getCellId(), mCurrentIndex);
        ScreenManager.openResource(beanResource.getCellId(), width, height, height, mCurrentIndex, false, false, false);
    }

    /**
     * For type 1 with a positive newest-page value, the counter starts at that page instead of 1;
     * only the label changes here, not the pager position.
     */
    private void setData() {
        //判断要显示的页码数
        if (1 == beanResource.getType()) {
            if (beanResource.getStuStudyNewlyPicNum() > 0) {
                mCurrentIndex = beanResource.getStuStudyNewlyPicNum();
            }
        }
        mTvPercentage.setText(mCurrentIndex + "/" + mArrayImgSrc.length);

        //当图片资源只有一张时，左右翻页图标不显示
        if (mArrayImgSrc.length == 1) {
            pageLeft.setVisibility(View.INVISIBLE);
            pageRight.setVisibility(View.INVISIBLE);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        tabFragmentPagerAdapter.setArrayImgSrc(mArrayImgSrc);
        tabFragmentPagerAdapter.setBeanResource(beanResource);
        viewPager.setAdapter(tabFragmentPagerAdapter);


    }

    /**
     * When preview_oss_gen is empty, the base URL is the plain preview; otherwise it is
     * preview_oss_gen, or preview_oss_ori for the 图片 category. For any category other than 图片,
     * "/[place].png" is appended and [place] becomes the 1-based page number, so base .../x with
     * pageNum 3 gives .../x/1.png, .../x/2.png and .../x/3.png. For 图片, every entry is the same
     * URL. A pageNum of 0 gives an empty array.
     */
    private void initSrc(int pageNum) {
        mArrayImgSrc = new String[pageNum];
        String preview;
        if (TextUtils.isEmpty(beanResource.getUrls().getPreview_oss_gen())) {
            if (!beanResource.getCategory().equals("图片")) {
                preview = beanResource.getUrls().getPreview() + "/[place].png";
            } else {
                preview = beanResource.getUrls().getPreview();
            }
        } else {
            if (!beanResource.getCategory().equals("图片")) {
                preview = beanResource.getUrls().getPreview_oss_gen() + "/[place].png";
            } else {
                preview = beanResource.getUrls().getPreview_oss_ori();
            }
        }

        for (int i = 0; i < pageNum; i++) {
            switch (beanResource.getCategory()) {
                case "图片":
                    mArrayImgSrc[i] = preview;
                    break;
                default:
                    mArrayImgSrc[i] = preview.replace("[place]", (i + 1) + "");
                    break;
            }
        }
    }




    /**
     * Runs on every resume, including the first, so the page saved for this cell id is restored
     * when the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        toPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.e("onDestroyView","3");
        // The open-video flag is cleared on leaving the view only when Constant.getInClass() is
        // false.
        if (!Constant.getInClass()){
            Constant.setOpenVedio(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.page_left) {
            if (beanResource == null) {
                return;
            }
            // Positions are 0-based; prePage + 1 below is the page number that is saved and
            // reported.
            int prePage = viewPager.getCurrentItem() - 1;

            if (prePage >= 0) {
                viewPager.setCurrentItem(prePage);

                int page = prePage + 1;
                Constant.mapPut(beanResource.getCellId(), page);
                ScreenManager.openResource(beanResource.getCellId(), width, height, width, page, false, false, false);

            }
        } else if (id == R.id.page_right) {
            if (beanResource == null) {
                return;
            }
            // Example with 10 pages: at position 8, nextPage is 9 and page 10 is saved and
            // reported; at position 9, page would be 11, past the last page, so nothing is saved
            // or reported.
            int nextPage = viewPager.getCurrentItem() + 1;
            if (nextPage <= mArrayImgSrc.length) {
                viewPager.setCurrentItem(nextPage);
                int page = nextPage + 1;
                if (page > mArrayImgSrc.length) {
                    return;
                }
                Constant.mapPut(beanResource.getCellId(), page);
                ScreenManager.openResource(beanResource.getCellId(), width, height, height, page, false, false, false);

            }
        }

    }

    private void toPage() {
        if (beanResource == null || mArrayImgSrc == null) {
            return;
        }
        int page = 0;
        // Reads the page last saved for this cell id; the range check keeps it between 0 and the
        // page count, and setCurrentIndex shows 0 as 1.
        page = Constant.mapGet(beanResource.getCellId());
        if (page >= 0 && page <= mArrayImgSrc.length) {
            setCurrentIndex(page);
            // Saved pages are 1-based and pager positions 0-based, hence page - 1.
            viewPager.setCurrentItem(page - 1);
        }
    }





    /**
     * Creates one OfficeFragment per URL and passes the URL under "ykt_img_url". getItemPosition
     * always returns POSITION_NONE, so the notifyDataSetChanged call in setArrayImgSrc makes the
     * pager drop and recreate every page fragment instead of reusing them.
     */
    private static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private String[] mArrayImgSrc;
        private BeanResource beanResource;

        public void setArrayImgSrc(String[] arrayImgSrc) {
            mArrayImgSrc = arrayImgSrc;
            notifyDataSetChanged();
        }

        public void setBeanResource(BeanResource beanResource) {
            this.beanResource = beanResource;
        }

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = new OfficeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_img_url", mArrayImgSrc[i]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Reports zero pages until setArrayImgSrc supplies the array.
            return mArrayImgSrc == null ? 0 : mArrayImgSrc.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
