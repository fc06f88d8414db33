/*
 * Full-screen image viewer that pages through a list of image strings, each either a data:image
 * URI decoded in place or a URL loaded through Rpicasso into a zoomable PhotoView. skipTo packs
 * the list, the start index and a rotate flag into the launching Intent. onCreate sets up the
 * window, then initView binds the views before initData reads the extras and attaches the pager
 * adapter, which reads sum and mUrlList when queried. A page-change listener keeps currentPosition
 * and the 1-based counter in step, tapping a photo closes the screen, and the rotate button
 * toggles between forced landscape and unspecified orientation.
 */
package com.prinono.widget.nineGrid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.prinono.widget.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.NoSrcollViewPage;
import com.seltavex.libraryframework.base.BaseActivity;

import java.util.ArrayList;

/**
 * 网络大图
 */
public class BigPictureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by skipTo, which writes them, and initData, which reads the list and start
     * index back.
     */
    private static final String INTENT_CURRENT = "current";

    private static final String INTENT_IMAGE = "images";

    private static final String INTENT_ROTATE = "isNeedRotate";

    private NoSrcollViewPage bpViewPager;

    private TextView tvNumber;

    private ImageView tv_rotate;

    // number of pages shown by the pager
    private int sum = 0;
    /**
     * Tracks which orientation the rotate button last requested; it starts true, so the first tap
     * forces landscape.
     */
    private boolean isPortrait = true;
    private int currentPosition;

    private ArrayList<String> mUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less window must be requested before setContentView adds content, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        fullScreen(this);
        setContentView(R.layout.activity_big_picture);
        // initView must run first because initData writes to tvNumber and bpViewPager.
        initView();
        initData();
    }


    @Override
    public void initView() {

        bpViewPager = findViewById(R.id.bp_viewpager);
        tvNumber = findViewById(R.id.tv_number);
        tv_rotate = findViewById(R.id.tv_rotate);

        tv_rotate.setOnClickListener(this);
        bpViewPager.setScanScroll(true);
    }

    private void initData() {
        mUrlList = getIntent().getStringArrayListExtra(INTENT_IMAGE);
        // A missing list leaves sum at 0, so getCount reports no pages.
        if (mUrlList != null) {
            sum = mUrlList.size();
        }
        int cur = getIntent().getIntExtra(INTENT_CURRENT, 0);
        currentPosition = cur;
        // The counter is 1-based, and the int addition runs before string concatenation, so a
        // start index of 2 with 5 images gives 3/5.
        tvNumber.setText(cur + 1 + "/" + sum);

        bpViewPager.setAdapter(adapter);
        // Called after setAdapter so the requested index exists; the listener is added afterwards,
        // so it does not see this initial selection.
        bpViewPager.setCurrentItem(cur);
        bpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                currentPosition = arg0;
                tvNumber.setText(arg0 + 1 + "/" + sum);
            }
        });
        // Keeps every page alive instead of recreating it on swipe; ViewPager raises values below
        // 1, including an empty list's 0, to 1.
        bpViewPager.setOffscreenPageLimit(sum);
    }

    /**
     * Created during field initialisation, before onCreate, but it reads sum and mUrlList only
     * when the pager queries it, so it sees the values initData sets.
     */
    PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return sum;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }


        @Override
        public Object instantiateItem(View container, int position) {
            // Builds a fresh page and returns that same view as the page key, which
            // isViewFromObject matches by identity and destroyItem removes.
            View view = initViewPagerItem(position);
            ((ViewPager) container).addView(view);
            return view;
        }

        private View initViewPagerItem(int position) {
            View view = LayoutInflater.from(BigPictureActivity.this).inflate(R.layout.big_pic_item, null);

            final ProgressBar pbBigPic = (ProgressBar) view.findViewById(R.id.pb_big_pic);
            final PhotoView zimagView = (PhotoView) view.findViewById(R.id.zimg);

            String urlStr = mUrlList.get(position);
            Bitmap bitmap = null;
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // Any string containing data:image/ is treated as an inline Base64 image instead of a
            // network URL.
            if (urlStr.contains("data:image/")) {
                String[] split = urlStr.split(",");
                byte[] decode = new byte[]{};
                // With exactly one comma the payload after it is decoded; a malformed payload is
                // logged and leaves decode empty, so decodeByteArray gives null and the view shows
                // no image.
                if (split.length == 2) {
                    try {
                        decode = Base64.decode(split[1], Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With zero or several commas, the known type prefixes are removed and the
                    // remaining text is decoded as a whole.
                    decode = Base64.decode(urlStr.replaceAll("data:image/png;base64,", "").replaceAll("data:image/jpg;base64,", "").replaceAll("data:image/gif;base64,", "").replaceAll("data:image/jpeg;base64,", "").replaceAll("data:image/x-icon;base64,", ""), Base64.DEFAULT);
                }
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                zimagView.setImageBitmap(bitmap);

                pbBigPic.setVisibility(View.GONE);
            } else {
                // Scales the image to fit inside the display size while keeping its aspect ratio.
                Rpicasso.getPicasso(getApplicationContext())
                        .load(urlStr)
                        .resize(width, height)
                        .centerInside()
                        .into(zimagView);
                // The spinner is hidden as soon as the load is queued, not when Picasso finishes.
                pbBigPic.setVisibility(View.GONE);
            }

            // A single tap on the photo closes the viewer.
            zimagView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    BigPictureActivity.this.finish();
                }
            });

            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };


    /**
     * Starts the viewer at position in mList; the list travels as a Serializable ArrayList and
     * initData reads it back as a string list.
     */
    public static void skipTo(Context context, ArrayList<String> mList, int position, boolean isNeedRotate) {

        Bundle mBundle = new Bundle();
        mBundle.putSerializable(INTENT_IMAGE, mList);
        mBundle.putInt(INTENT_CURRENT, position);
        mBundle.putBoolean(INTENT_ROTATE, isNeedRotate);

        Intent mIntent = new Intent(context, BigPictureActivity.class)
                .putExtras(mBundle);
        context.startActivity(mIntent);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rotate) {
            // Toggles between forced landscape and UNSPECIFIED, which hands orientation back to
            // the system rather than forcing portrait.
            if (isPortrait) {
                isPortrait = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                isPortrait = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

    }
}
