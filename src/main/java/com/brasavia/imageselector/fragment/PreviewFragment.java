/*
 * Shows images as swipeable full-screen pages and lets the user toggle selection, crop the current
 * image and confirm. newInstance packs the arguments; lazyInit reads them, decodes the two
 * selection icons, finds the views, attaches listeners, builds a horizontal RecyclerView with
 * PagerSnapHelper and jumps to the start page. Selection lives on the Image flags, and
 * getSelectedImages rescans mImages each time, so the icon, the confirm label and the posted
 * ConfirmEvent all derive from the same flags. The position field follows the page on screen
 * through scroll-state changes.
 */
package com.brasavia.imageselector.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.imageselector.R;
import com.brasavia.imageselector.adapter.ImagePagerAdapter;
import com.brasavia.imageselector.constant.Constants;
import com.brasavia.imageselector.entry.Image;
import com.brasavia.imageselector.event.ConfirmEvent;
import com.drabelia.cropimage.CropImageActivity;
import com.weikaiyun.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PreviewFragment extends SupportFragment  {

    private ArrayList<Image> mImages = new ArrayList<>();
    private boolean isSingle;
    private int mMaxCount;

    private RecyclerView mRecyclerView;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager manager;
    private ImagePagerAdapter mPagerAdapter;
    private TextView tvIndicator;

    private TextView tvConfirm;
    private FrameLayout btnConfirm;

    private TextView tvSelect;
    private TextView tvEdit;

    private BitmapDrawable mSelectDrawable;
    private BitmapDrawable mUnSelectDrawable;
    /**
     * Holds -1 until lazyInit reads the start page; clickEdit uses it, while clickSelect declares
     * a local of the same name.
     */
    private int position=-1;

    public static PreviewFragment newInstance(ArrayList<Image> images, boolean isSingle,int max,int position) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(Constants.IMAGES, images);
        args.putBoolean(Constants.IS_SINGLE, isSingle);
        args.putInt(Constants.MAX_SELECT_COUNT, max);
        args.putInt(Constants.POSITION, position);
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView finds every view through this root, so lazyInit depends on onCreateView having run
     * first.
     */
    private View mRootView;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_preview, container, false);
        return mRootView;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        Bundle arguments = getArguments();
        if (arguments == null) {
            pop();
            return;
        }
        // A value of 0 or less means no limit, both in clickSelect and in setSelectImageCount.
        mMaxCount = arguments.getInt(Constants.MAX_SELECT_COUNT, 0);
        isSingle = arguments.getBoolean(Constants.IS_SINGLE, false);
        mImages = arguments.getParcelableArrayList(Constants.IMAGES);
        Resources resources = getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_select);
        mSelectDrawable = new BitmapDrawable(resources, bitmap);
        // setCompoundDrawables draws with the bounds already on the drawable, so without setBounds
        // the icon would not appear.
        mSelectDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

        Bitmap bitmap1 = BitmapFactory.decodeResource(resources, R.drawable.icon_image_un_select);
        mUnSelectDrawable = new BitmapDrawable(resources, bitmap1);
        mUnSelectDrawable.setBounds(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        // initView must come first because the listener and pager setup dereference the views it
        // assigns.
        initView();
        initListener();
        initViewPager();
        // The start index must be valid for mImages. For example, position 2 with five images
        // gives the indicator "3/5".
        position=arguments.getInt(Constants.POSITION,0);
        tvIndicator.setText(String.format(Locale.CHINA, "%d/%d", position + 1,mImages.size()));
        changeSelect(mImages.get(position));
        mRecyclerView.scrollToPosition(position);
    }

    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.vp_image);
        tvIndicator = mRootView.findViewById(R.id.tv_indicator);
        tvConfirm = mRootView.findViewById(R.id.tv_confirm);
        btnConfirm = mRootView.findViewById(R.id.btn_confirm);
        tvSelect = mRootView.findViewById(R.id.tv_select);
        tvEdit = mRootView.findViewById(R.id.tv_edit);
    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        mRootView.findViewById(R.id.btn_back).setOnClickListener(v -> pop());

        btnConfirm.setOnClickListener(v -> {
            ArrayList<Image> images = getSelectedImages();
            EventBus.getDefault().post(new ConfirmEvent(images));
        });

        tvSelect.setOnClickListener(v -> clickSelect());
        tvEdit.setOnClickListener(v -> clickEdit());
    }

    private void initViewPager() {
        mPagerAdapter = new ImagePagerAdapter(R.layout.item_preview, mImages);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        // Each scroll-state change compares the first visible page with position. With one page
        // per screen that page is the shown one; for example, swiping from index 0 to 1 of four
        // images sets "2/4" and refreshes the icon.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int first = manager.findFirstVisibleItemPosition();
                if (first != position) {
                    position = first;
                    tvIndicator.setText(String.format(Locale.CHINA, "%d/%d", position + 1, mImages.size()));
                    changeSelect(mImages.get(position));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mRecyclerView.setAdapter(mPagerAdapter);
    }


    private void clickSelect() {
        // Reads the index from the snapped view's tag instead of the position field.
        int position = getCurrentItem();
        // getCurrentItem returns -1 when no page is snapped
        if (mImages != null && position >= 0 && mImages.size() > position) {
            Image image = mImages.get(position);
            ArrayList<Image> selectedImages = getSelectedImages();
            // Tapping a selected image deselects it. In single mode, all flags are cleared first
            // so at most one stays set. In multi mode, selection happens only below the cap; with
            // max 3 and three selected, the tap changes nothing.
            if (selectedImages.contains(image)) {
                image.setSelected(false);
            } else {
                if (isSingle) {
                    clearSelectImage();
                    image.setSelected(true);
                } else if (mMaxCount <= 0 || selectedImages.size() < mMaxCount) {
                    image.setSelected(true);
                }
            }
            // Runs even when nothing changed, so the icon and label always match the flags.
            changeSelect(image);
        }
    }


    private int getCurrentItem() {
        int item = -1;
        View snapView = snapHelper.findSnapView(manager);
        if (snapView != null) {
            // The tag was set in ImagePagerAdapter.convert to the adapter position.
            item = (int) snapView.getTag();
        }
        return item;
    }



    private void clickEdit() {
        if (mImages != null && mImages.size() > position) {
            Image image = mImages.get(position);

            // The callback swaps the Image path for the cropped one and rebinds that page, so
            // Glide loads the new file.
            CropImageActivity.Companion.start(requireActivity(),image.getPath(),false,cropPath -> {
                image.setPath(cropPath);
                mPagerAdapter.notifyItemChanged(position);
                return null;
            });
        }
    }



    /**
     * The count covers every page, not only this image, so the confirm label reflects the whole
     * selection.
     */
    private void changeSelect(Image image) {
        BitmapDrawable drawable;
        if (image.isSelected()) {
            drawable = mSelectDrawable;
        } else {
            drawable = mUnSelectDrawable;
        }
        tvSelect.setCompoundDrawables(drawable, null, null, null);
        int count = getSelectedImages().size();
        setSelectImageCount(count);
    }

    /**
     * Count 0 disables confirm with "确定". Single mode shows "确定". Max 9 with 2 selected gives
     * "确定(2/9)". Max 0 with 4 selected gives "确定(4)".
     */
    private void setSelectImageCount(int count) {
        if (count == 0) {
            btnConfirm.setEnabled(false);
            tvConfirm.setText("确定");
        } else {
            btnConfirm.setEnabled(true);
            if (isSingle) {
                tvConfirm.setText("确定");
            } else {
                if (mMaxCount > 0) {
                    tvConfirm.setText(String.format(Locale.CHINA, "确定(%d/%d)", count, mMaxCount));
                } else {
                    tvConfirm.setText(String.format(Locale.CHINA, "确定(%d)", count));
                }
            }
        }
    }

    /**
     * The result keeps mImages order, not the order in which images were tapped.
     */
    private ArrayList<Image> getSelectedImages() {
        ArrayList<Image> selectImages = new ArrayList<>();
        for (Image image : mImages) {
            if (image.isSelected()) {
                selectImages.add(image);
            }
        }
        return selectImages;
    }

    /**
     * Called only in single mode, just before the tapped image is selected.
     */
    private void clearSelectImage() {
        for (Image image : mImages) {
            image.setSelected(false);
        }
    }
}
