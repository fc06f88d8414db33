/*
 * Shows a full-screen, swipeable viewer for a list of images. The list arrives in the launching
 * intent as ImagePagerItem parcelables. onCreate reads the list and decides once, from the first
 * item's big URL, whether every page loads from a local file or from the network. It then builds
 * one ImageItem view per entry, a row of page indicators and the page counter. For network images,
 * each page selection runs prepareDownResource, which shows the cached thumbnail at once and
 * requests the full image from CacheResource; the observer callbacks act only on the page whose
 * tag matches the reported URL. A bottom button either saves the current image or deletes it from
 * the list, as an intent extra chooses, and mCurrentPosion, mImageView and mCurrentCacheFile carry
 * the shared state between these steps.
 */
package com.sybelio.library.takephoto;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.takephoto.utils.TakePhotoDialog;
import com.sybelio.library.takephoto.utils.TakePhotoToast;
import com.sybelio.library.takephoto.view.StudentCustomListDialog;
import com.sybelio.logger.YrLogger;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.StorageManager;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends MyBaseActivity implements GetResourcesObserver {
    
    /**
     * Intent extra key for the page index shown first; onCreate reads it with a default of 0.
     */
    public static final String      BEGIN_POSITION             = "smblog.extra.begin_postion";
    /**
     * Intent extra key holding a ButtonFunction number; a missing or unknown value maps to AsSave
     * through ButtonFunction.from.
     */
    public static final String      EXTRA_BUTTON_FUNCTION      = "smblog.extra.button_func";
    /**
     * Intent extra key for a Rect that every ImageItem receives as its animation start setting.
     */
    public static final String      GLOBALVISIBLERECT          = "smblog.extra.globalvisiblerect";
    /**
     * Intent extra key for the ArrayList of ImagePagerItem; onCreate finishes at once if that list
     * is empty.
     */
    public static final String      KEY_DATA                   = "key_intent_data";
    /**
     * Fallback extensions for a saved copy, used only when the big URL yields no extension; the
     * GIF one is chosen when the cached file is detected as a GIF.
     */
    private static final String     FILE_EXTENSION_JPG         = ".jpg";
    private static final String     FILE_EXTENSION_GIF         = ".gif";
    
    /**
     * Delay in milliseconds before the action bar hides itself again after showActionBar.
     */
    private static final int        ACTIONBAR_TIMEOUT          = 5000;
    private static final int        PROGRESSBAR_TIMEOUT        = 300;
    
    /**
     * Duration in milliseconds of both the show and the hide alpha animation.
     */
    private final int SHOW_ACTION_BAR_TIME = 500;
    
    /**
     * Data for one page: the small URL keys the thumbnail cache lookup, the big URL is the full
     * image address or a local path, and the optional title and comment fill the bottom panel.
     * Every string field defaults to an empty string.
     */
    public static class ImagePagerItem implements Parcelable {
        public String mId = "";
        public String  mSmallUrl = "";
        public String  mBigUrl   = "";
        public boolean mCanDel   = true;
        public String mComment = "";
        public String mTitle = "";
        public ImagePagerItem() {
            
        }
        
        /**
         * Reads the fields in exactly the order writeToParcel writes them: small, big, canDel,
         * comment, id, title. Changing one order without the other would put values into the wrong
         * fields.
         */
        private ImagePagerItem(Parcel in) {
            mSmallUrl = in.readString();
            mBigUrl = in.readString();
            // The boolean travels as an int, with 1 meaning true.
            mCanDel = in.readInt() == 1;
            mComment = in.readString();
            mId = in.readString();
            mTitle = in.readString();
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mSmallUrl);
            dest.writeString(mBigUrl);
            dest.writeInt(mCanDel ? 1 : 0);
            dest.writeString(mComment);
            dest.writeString(mId);
            dest.writeString(mTitle);
        }
        
        public static final Parcelable.Creator<ImagePagerItem> CREATOR = new Parcelable.Creator<ImagePagerItem>() {
            public ImagePagerItem createFromParcel(Parcel in) {
                return new ImagePagerItem(in);
            }
            
            public ImagePagerItem[] newArray(int size) {
                return new ImagePagerItem[size];
            }
        };
    }
    
    /**
     * Called after a delete with the big URL of the removed page, not with its mId.
     */
    public static interface DeleteButtonClickListener {
        public void onDelete(String uid);
    }
    
    private ViewGroup                    mImagePageIndexGroup;
    /**
     * Replaced in onCreate by the list from the intent. Its indices stay parallel to mImageViews
     * and to the indicator children, so a delete removes the same index from all three.
     */
    private List<ImagePagerItem>         mImagePagerItems           = new ArrayList<ImagePagerItem>();
    enum ImageSource {
        FromUrl, FromLocalStorage
    }
    /**
     * Decided once in onCreate from the first item only, and then applied to every page.
     */
    private ImageSource                  mImageLoadingFrom          = ImageSource.FromUrl;
    /**
     * The numeric values are what callers put in EXTRA_BUTTON_FUNCTION: 0 for save and 1 for
     * delete.
     */
    public enum ButtonFunction {
        AsSave (0), AsDelete(1);
        int mValue;
        ButtonFunction(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
        
        /**
         * Any value other than 1 falls back to AsSave; for example, the default -1 used when the
         * extra is missing gives AsSave.
         */
        public static ButtonFunction from(int type) {
            switch (type) {
                case 0:
                    return AsSave;
                case 1:
                    return AsDelete;
                default:
                    return AsSave;
            }
        }
    }
    private ButtonFunction               mButtonFunction            = ButtonFunction.AsSave;
    private ImageView                    mSaveBtn;
    private TextView                     mImgNum;
    private ViewPager                    mViewPager;
    /**
     * The page currently being loaded. prepareDownResource sets it, and the download callbacks
     * compare their URL with its tag.
     */
    private ImageItem                    mImageView;
    private YrLogger                     mLogger                    = new YrLogger("ImageActivity");
    private ViewGroup                    mActionBar;
    private RelativeLayout               mRootLayout;
    private TextView                     mLoadingProgressText;
    /**
     * Last reported progress as a string: "0" when a page starts loading and "100" when it
     * completes.
     */
    private String                       mLoadImageProgress         = "0";
    private int                          mBeginPos                  = 0;
    /**
     * One view per item, all created up front in onCreate and served by the pager adapter.
     */
    private ArrayList<ImageItem>         mImageViews;
    private Rect                         mStartRect;
    /**
     * The file the save action copies. It is set from the thumbnail or from the completed
     * download, or from the item's local path when loading from storage.
     */
    private File                         mCurrentCacheFile;
    private final Animation              mActionBarShowAnimation    = new AlphaAnimation(0, 1);
    private final Animation              mActionBarHideAnimation    = new AlphaAnimation(1, 0);
    /**
     * Index of the shown page. It is updated on page selection and clamped after a delete.
     */
    private int                          mCurrentPosion             = 0;
    private DeleteButtonClickListener    mDeleteListener;
    private ImageView mivBack;
    private TextView mCertenView;
    private TextView mContentView;
    private TextView mArrawView;
    private View mBottomLayout;
    private ItemAdapter mItemAdapter;
    private StudentCustomListDialog mItemDialog;
    /**
     * Tapping an image closes the viewer through onBackPressed.
     */
    private final View.OnClickListener   mOnImageClickListener      = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    
    /**
     * Opens the save menu and returns false, so the long click is not reported as consumed.
     */
    private final View.OnLongClickListener mOnImgLongClickListener     = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showItemDialog();
            return false;
        }
    };
    
    /**
     * hideActionBarDelayed posts this on mRootLayout; running it toggles the bar, which hides the
     * bar if it is still visible.
     */
    private final Runnable               mActionBarVisibilityRunnable = new Runnable() {
        public void run() {
            toggleActionBar();
        }
    };
    
    /**
     * Serves the prebuilt views in mImageViews instead of creating new ones, so each pager
     * position shows the view at the same list index.
     */
    PagerAdapter                         mPagerAdapter                = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        
        @Override
        public int getCount() {
            return mImagePagerItems.size();
        }
        
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-instantiate every page. This is
            // how a delete refreshes the pager with the shifted views.
            return POSITION_NONE;
        }
        
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
        
        @Override
        public Object instantiateItem(View container, int position) {
            // Local files are decoded here each time a page is instantiated; network pages get
            // their content later from prepareDownResource.
            ImageItem itemView = mImageViews.get(position);
            ((ViewPager) container).addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            
            if (mImageLoadingFrom == ImageSource.FromLocalStorage) {
                File imageFile = new File(mImagePagerItems.get(position).mBigUrl);
                itemView.initView(imageFile, false);
            }
            itemView.setBackgroundColor(0xff2D2D2D);
            return itemView;
        }
    };
    
    /**
     * Ignores results for any URL other than the one tagged on the current page, so a late
     * download for a page already swiped away does not replace the shown image. Concatenating ""
     * turns a null url into the string "null" instead of throwing.
     */
    @Override
    public void onResourcesCompleted(String url, CompletedResource completedResource) {
        mLogger.d("onResourcesCompleted" + url);
        if (!(url + "").equals(mImageView.getTag())) {
            return;
        }
        // In save mode the button stays hidden while loading and reappears only once the full
        // image for the current page has arrived.
        if (mButtonFunction == ButtonFunction.AsSave) {
            mSaveBtn.setVisibility(View.VISIBLE);
        }
        
        mCurrentCacheFile = completedResource.getCompleteFile();
        if (mImageView != null) {
            mImageView.initView(completedResource.getCompleteFile(), false);
        }
        mYrLogger.d("Image load completed: " + url);
        mLoadImageProgress = "100";
        mLoadingProgressText.setVisibility(View.GONE);
    }
    
    /**
     * Skipped while the activity is finishing. Unlike the other callbacks it does not compare the
     * URL, so a failure for any requested page shows the toast.
     */
    @Override
    public void onResourcesError(String url, StatusMessage errorMessage) {
        if (isFinishing()) {
            return;
        }
        mLogger.w("Image load failed: " + url);
        TakePhotoToast.getCustomToast("加载失败").show();
        showProgressBar(false);
    }
    
    /**
     * Updates the progress text only for the current page's URL; for example, progress 42 shows
     * "42%".
     */
    @Override
    public void onProgress(int progress, String url) {
        if (!(url + "").equals(mImageView.getTag())) {
            return;
        }
        mLoadImageProgress = progress + "";
        mLoadingProgressText.setText(progress + "%");
    }
    
    /**
     * Lets only the first displayed thumbnail animate from the start rectangle; later pages appear
     * without animation.
     */
    private Boolean isAnimationDone = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(savedInstanceState);
        LayoutInflater inf = LayoutInflater.from(this);
        View view = inf.inflate(R.layout.student_image_activity, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view, params);
        
        mBottomLayout = findViewById(R.id.student_bottom_layout);
        mArrawView = (TextView) findViewById(R.id.student_arraw_up);
        mContentView = (TextView) findViewById(R.id.student_comment);
        
        mCertenView = (TextView) findViewById(R.id.student_center_text);
        mivBack = (ImageView) findViewById(R.id.student_back_btn);
        mivBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        
        mStartRect = getIntent().getParcelableExtra(GLOBALVISIBLERECT);
        mLoadingProgressText = (TextView) findViewById(R.id.student_loadingImage);
        mSaveBtn = (ImageView) findViewById(R.id.student_imageSaveBtn);
        mImgNum = (TextView) findViewById(R.id.student_img_num);
        
        mViewPager = (ViewPager) findViewById(R.id.student_imageViewPager);
        // The intent list replaces the field, and the size check below closes an empty viewer
        // before any views are built.
        mImagePagerItems = getIntent().getParcelableArrayListExtra(KEY_DATA);
        if (mImagePagerItems.size() == 0) {
            finish();
            return;
        }
        // Must run after the list is read, since it inspects the list's first item.
        mImageLoadingFrom = isImageLoadingFrom();
        mButtonFunction = ButtonFunction.from(getIntent().getIntExtra(EXTRA_BUTTON_FUNCTION, -1));
        
        mBeginPos = getIntent().getIntExtra(BEGIN_POSITION, 0);
        mRootLayout = (RelativeLayout) findViewById(R.id.student_imageroot);
        mImagePageIndexGroup = (ViewGroup) findViewById(R.id.student_imagePageIndex);
        mActionBarShowAnimation.setDuration(SHOW_ACTION_BAR_TIME);
        mActionBarHideAnimation.setDuration(SHOW_ACTION_BAR_TIME);
        mActionBar = (ViewGroup) findViewById(R.id.student_opbar);
        ImageView closeBtn = (ImageView) findViewById(R.id.student_imageCloseBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final int imgNum = mImagePagerItems.size();
        mImagePageIndexGroup.removeAllViews();
        // Adds one indicator per image, each 2sp tall with equal weight, so the indicators split
        // the row evenly and their order matches the item indices.
        int indexHeight = Utils.sp2px(2.0f);
        for (int i = 0; i < imgNum; i++) {
            View tmView = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, indexHeight, 1);
            tmView.setLayoutParams(layoutParams);
            mImagePageIndexGroup.addView(tmView, layoutParams);
        }
        
        // Indicators are hidden for a single image and for local images; for local images
        // prepareDownResource, which colors them, never runs.
        if (imgNum == 1 || mImageLoadingFrom == ImageSource.FromLocalStorage) {
            mImagePageIndexGroup.setVisibility(View.GONE);
        }
        
        // Local files are available at once, so the save button shows immediately; for URLs it
        // appears only after a download completes.
        if (mImageLoadingFrom == ImageSource.FromLocalStorage) {
            mSaveBtn.setVisibility(View.VISIBLE);
        }
        mImageViews = new ArrayList<ImageItem>();
        for (int i = 0; i < imgNum; i++) {
            ImageItem item = new ImageItem(this);
            item.setAnimationSettings(mStartRect, 0, 0);
            // Each view is tagged with its big URL, which the download callbacks compare with the
            // URL they report.
            item.setTag(mImagePagerItems.get(i).mBigUrl);
            item.setOnClickListener(mOnImageClickListener);
            item.setOnLongClickListener(mOnImgLongClickListener);
            mImageViews.add(item);
        }
        
        updateImgNum();
        setHeaderText();
        
        if (mButtonFunction == ButtonFunction.AsSave) {
            mSaveBtn.setOnClickListener(mOnSaveClickListener);
        } else {
            mSaveBtn.setImageResource(R.drawable.student_upload_delete);
            mSaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one item, the list is cleared and the activity finishes without
                    // touching the pager. Otherwise the current index is removed from the item
                    // list, the view list and the indicators together, so their indices stay
                    // aligned.
                    String deletedUrl;
                    if (mImagePagerItems.size() == 1) {
                        deletedUrl = mImagePagerItems.get(0).mBigUrl;
                        mImagePagerItems.clear();
                        finish();
                    } else {
                        int index = mViewPager.getCurrentItem();
                        deletedUrl = mImagePagerItems.get(index).mBigUrl;
                        mImagePagerItems.remove(index);
                        mImageViews.remove(index);
                        mImagePageIndexGroup.removeViewAt(index);
                        // keep the current position inside the shrunk list
                        if (mCurrentPosion >= mImagePagerItems.size()) {
                            mCurrentPosion = mImagePagerItems.size() - 1;
                        }
                        updateImgNum();
                        setHeaderText();
                        mPagerAdapter.notifyDataSetChanged();
                        // The pager keeps its position here and fires no page-selected callback.
                        if (index < mImagePagerItems.size() && mImageLoadingFrom == ImageSource.FromUrl) {
                            prepareDownResource();
                        }
                    }
                    // The listener receives the deleted big URL after removal, including in the
                    // single-item case after finish has been requested.
                    if (mDeleteListener != null) {
                        mDeleteListener.onDelete(deletedUrl);
                    }
                }
            });
        }
        // Builds the long-press menu adapter before the pager is attached, so it exists before any
        // page can be long-pressed.
        setItemData();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position must be stored before the counter, header and download run, since
                // all three read mCurrentPosion.
                mCurrentPosion = position;
                updateImgNum();
                setHeaderText();
                if (mImageLoadingFrom == ImageSource.FromUrl) {
                    prepareDownResource();
                }
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                
            }
            
            @Override
            public void onPageScrollStateChanged(int arg0) {
                
            }
        });
        
        mViewPager.setCurrentItem(mBeginPos);
        
        // Starts loading the page that mCurrentPosion points to once the pager is set up; local
        // images need no request because the adapter decodes them.
        if (mImageLoadingFrom == ImageSource.FromUrl) {
            prepareDownResource();
        }
    }
    
    /**
     * 设置长按的item数据
     */
    private void setItemData() {
        // The menu holds one entry, the save action, matched later by its action key.
        List<ItemBean> list = new ArrayList<ImageActivity.ItemBean>();
        list.add(new ItemBean("保存图片",ItemBean.ACTION_1));
        mItemAdapter = new ItemAdapter(this,  list);
    }
    
    @Override
    public void finish() {
        super.finish();
    }

    protected void handleIntent(Bundle savedInstanceState) {
        
    }
    
    /**
     * A first big URL that does not start with "http", compared in lower case, counts as a local
     * path. URLs starting with "https" also match "http" and load from the network.
     */
    private ImageSource isImageLoadingFrom() {
        if (mImagePagerItems != null && mImagePagerItems.size() > 0 && !mImagePagerItems.get(0).mBigUrl.toLowerCase().startsWith("http")) {
            return ImageSource.FromLocalStorage;
        } else {
            return ImageSource.FromUrl;
        }
    }
    
    private void updateImgNum() {
        // Shows a one-based counter; position 0 of 5 displays "1/5". The addition happens before
        // string concatenation because evaluation runs left to right.
        mImgNum.setText(mCurrentPosion + 1 + "/" + mImageViews.size());
    }
    
    /**
     * Writes the same one-based counter into the header. It then shows the bottom panel only if
     * the current item has a title or a comment; when both are present, the title comes first on
     * its own line.
     */
    private void setHeaderText() {
        String titleText = (mCurrentPosion + 1) + "/" + mPagerAdapter.getCount();
        mCertenView.setText(titleText);
        ImagePagerItem item = mImagePagerItems.get(mCurrentPosion);
        if(item == null || (Utils.isStringEmpty(item.mTitle) && Utils.isStringEmpty(item.mComment))) {
            mBottomLayout.setVisibility(View.GONE);
            mBottomLayout.setOnClickListener(null);
            return;
        }
        mBottomLayout.setVisibility(View.VISIBLE);
        String content = "";
        if(!Utils.isStringEmpty(item.mTitle)) {
            content = item.mTitle + "\n";
        }
        if(!Utils.isStringEmpty(item.mComment)) {
            content += item.mComment;
        }
        mContentView.setText(content);
        // The arrow's label doubles as its state: the click handler reads the label back to decide
        // whether to collapse or expand the comment text. Each header update resets the label to
        // the expanded form.
        mArrawView.setText("∧");
        mArrawView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                String arrawString = mArrawView.getText().toString();
                if(Utils.isStringEquals("∧", arrawString)) {
                    mArrawView.setText("V");
                    mContentView.setVisibility(View.GONE);
                }else {
                    mArrawView.setText("∧");
                    mContentView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * A null file, as for a thumbnail not yet in the cache, leaves both the view and
     * mCurrentCacheFile unchanged. Otherwise mCurrentCacheFile points at this file until a
     * completed download replaces it.
     */
    private void showResource(File completeFile, Boolean doAnimation) {
        if (completeFile != null) {
            mCurrentCacheFile = completeFile;
            if (mImageView != null) {
                mImageView.initView(completeFile, doAnimation);
            }
        }
    }
    
    /**
     * Toggle action bar on/off
     */
    private void toggleActionBar() {
        // Cancels any pending auto-hide first, so the timer cannot flip the bar right after a
        // manual toggle. The flag below is true when the bar is not visible, which means it should
        // be shown.
        mRootLayout.removeCallbacks(mActionBarVisibilityRunnable);
        boolean actionBarVisible = getActionBarVisibility() != View.VISIBLE;
        if (actionBarVisible) {
            showActionBar();
        } else {
            hideActionBar();
        }
    }
    
    /**
     * Sets visibility before scheduling the auto-hide, because hideActionBarDelayed posts only
     * when the bar is already visible.
     */
    private void showActionBar() {
        if (mActionBar != null) {
            mActionBar.startAnimation(mActionBarShowAnimation);
            setActionBarVisibility(View.VISIBLE);
            hideActionBarDelayed(ACTIONBAR_TIMEOUT);
        }
    }
    
    private void hideActionBar() {
        if (mActionBar != null) {
            mActionBar.startAnimation(mActionBarHideAnimation);
            setActionBarVisibility(View.GONE);
        }
    }
    
    private void hideActionBarDelayed(int delay) {
        // Removing earlier posts first keeps at most one pending hide at a time.
        mRootLayout.removeCallbacks(mActionBarVisibilityRunnable);
        if (mActionBar.getVisibility() == View.VISIBLE) {
            mRootLayout.postDelayed(mActionBarVisibilityRunnable, delay);
        }
    }
    
    private void setActionBarVisibility(int visibility) {
        if (mActionBar != null) {
            mActionBar.setVisibility(visibility);
        }
    }
    
    @Override
    protected void onDestroy() {
        showProgressBar(false);
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        finish();
    }
    
    /**
     * A missing bar counts as GONE, so a toggle would try to show it, which showActionBar then
     * skips.
     */
    private int getActionBarVisibility() {
        if (mActionBar != null) {
            return mActionBar.getVisibility();
        } else {
            return View.GONE;
        }
    }
    
    /**
     * Highlights the current indicator, makes the current page the target of the download
     * callbacks, shows any cached thumbnail at once, then requests the full image. CacheResource
     * reports back through this activity's observer methods. mCurrentPosion must be a valid index
     * in the item, view and indicator lists.
     */
    private void prepareDownResource() {
        
        for (int i = 0; i < mImageViews.size(); i++) {
            // Every indicator first gets the base color, then only the current one gets the
            // highlight color.
            mImagePageIndexGroup.getChildAt(i).setBackgroundColor(0xA6000000);
        }
        
        mImagePageIndexGroup.getChildAt(mCurrentPosion).setBackgroundColor(0xFF58CED0);
        
        mImageView = mImageViews.get(mCurrentPosion);
        mLoadImageProgress = "0";
        if (mButtonFunction == ButtonFunction.AsSave) {
            // In save mode the button stays hidden until onResourcesCompleted runs for this page.
            mSaveBtn.setVisibility(View.GONE);
        }
        // The thumbnail lookup uses the small URL, while the full request uses the big URL, which
        // is also the tag the callbacks check.
        File thumbFile = CacheResource.getInstance().getCacheFile(mImagePagerItems.get(mCurrentPosion).mSmallUrl);
        if (!isAnimationDone) {
            showResource(thumbFile, true);
            isAnimationDone = true;
        } else {
            showResource(thumbFile, false);
        }

        showProgressBar(true);
        CacheResource.getInstance().getCacheResource(this, mImagePagerItems.get(mCurrentPosion).mBigUrl);
    }
    
    private void showProgressBar(boolean b) {
    }
    
    private void saveImgToLocal() {
        // For URL images nothing is saved until some file has been shown. For local images, the
        // current item's path is used when no file is set yet.
        if(mCurrentCacheFile == null && mImageLoadingFrom == ImageSource.FromUrl) {
            return;
        }
        
        if(mCurrentCacheFile == null && mImageLoadingFrom == ImageSource.FromLocalStorage && mCurrentPosion >=0 && mCurrentPosion < mImagePagerItems.size()) {
            mCurrentCacheFile = new File(mImagePagerItems.get(mCurrentPosion).mBigUrl);
        }
        
        // Checked on the UI thread before the loading dialog appears, so no background work starts
        // without writable storage.
        if (!StorageManager.isSDCardWritable()) {
            TakePhotoToast.getCustomToast("请插入SD卡").show();
            return;
        }
        final Dialog dialog = TakePhotoDialog.getLoadingDialog(this, "");
        dialog.show();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                File imagePath = new File(StorageManager.DIRECTORY_PICTURES);
                if (!imagePath.exists()) {
                    imagePath.mkdir();
                }
                // The extension comes from the big URL through FileUtils; only when that yields an
                // empty string is the file content checked for GIF.
                String extension = FileUtils.stripFileExtension(mImagePagerItems.get(mCurrentPosion).mBigUrl);
                if (Utils.isStringEmpty(extension)) {
                    extension = FileUtils.isGif(mCurrentCacheFile) ? FILE_EXTENSION_GIF : FILE_EXTENSION_JPG;
                }
                
                // Names the copy from Utils.now() plus the extension, appended directly to the
                // StorageManager pictures directory string.
                File targetfile = new File(StorageManager.DIRECTORY_PICTURES + Utils.now() + extension);
                try {
                    FileUtils.copyFile(mCurrentCacheFile, targetfile);
                    // The media scanner broadcast lets the gallery index the new file; it is sent
                    // only after a successful copy.
                    sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + targetfile.getAbsolutePath())));
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // Runs on the UI thread and dismisses the dialog before showing the success or the
            // failure message.
            protected void onPostExecute(Boolean result) {
                dialog.dismiss();
                if (result) {
                    TakePhotoToast.getCustomToast("图片已保存至相册").show();
                } else {
                    TakePhotoToast.getCustomToast("图片保存失败").show();
                }
            }
        }.execute();
    }
    
    /**
     * Created as a field initializer, so it already exists when onCreate attaches it in save mode.
     */
    private final View.OnClickListener mOnSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveImgToLocal();
        }
    };
    
    public void setmDeleteListener(DeleteButtonClickListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
    
    /**
     * Dismisses any open menu before creating a new one, so repeated long presses do not stack
     * dialogs. The click handler looks up the tapped row in mItemAdapter, and only the save action
     * saves and dismisses.
     */
    private void showItemDialog() {
        if(mItemDialog != null && mItemDialog.isShowing()) {
            mItemDialog.dismiss();
        }
        mItemDialog = new StudentCustomListDialog(this, "", true, mItemAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ItemBean bean = mItemAdapter.getItem(which);
                if(Utils.isStringEquals(bean.action, ItemBean.ACTION_1)) {
                    saveImgToLocal();
                    mItemDialog.dismiss();
                }
            }
        });
        mItemDialog.show();
    }
    
    
    /**
     * Holds the row's text view in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public TextView mName;
    }
    
    /**
     * One menu row: name is the displayed label and action is the key the dialog handler compares.
     */
    private class ItemBean{
        public static final String  ACTION_1 = "save_pic";
        public String name;
        public String action;
        
        public ItemBean(String name, String action) {
            this.name = name;
            this.action = action;
        }
    }
    
    private class ItemAdapter extends BaseAdapter{
        
        private Context  mContext;
        private List<ItemBean> mItems = new ArrayList<ItemBean>();
        
        public ItemAdapter(Context context, List<ItemBean> items) {
            mContext = context;
            mItems = items;
        }
        
        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }
        
        @Override
        public ItemBean getItem(int position) {
            // Returns null for out-of-range positions; getView then leaves that row's text
            // unchanged.
            if (position >= 0 && position < getCount()) {
                return mItems.get(position);
            }
            return null;
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows are inflated once and given a holder; a recycled convertView reuses the
            // holder stored in its tag.
            if (convertView == null) {
                ViewHolder holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.student_item_simple_text_layout, null, false);
                holder.mName = (TextView) convertView.findViewById(R.id.student_item_name);
                convertView.setTag(holder);
            }
            
            ViewHolder holder = (ViewHolder) convertView.getTag();
            ItemBean bean = getItem(position);
            if (bean != null) {
                holder.mName.setText(bean.name);
            }
            return convertView;
        }
        
    }
}
