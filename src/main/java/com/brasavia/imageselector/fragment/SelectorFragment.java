/*
 * Shows the device's images or videos in a grid, lets the user pick some, and posts the picks as a
 * ConfirmEvent. lazyInit reads the arguments, binds views and listeners, and builds the grid. It
 * then asks for storage permission, and on grant the loader's callback stores the folders and
 * posts to the handler, which fills the folder list and shows the first folder. Selection lives on
 * each Image through setSelected, so the selected list is rebuilt by scanning the adapter's
 * current data each time. Two booleans record whether the folder panel is open and the time label
 * visible, and they guard the matching animations.
 */
package com.brasavia.imageselector.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.brasavia.imageselector.R;
import com.brasavia.imageselector.adapter.FolderAdapter;
import com.brasavia.imageselector.adapter.ImageAdapter;
import com.brasavia.imageselector.entry.Folder;
import com.brasavia.imageselector.entry.Image;
import com.brasavia.imageselector.event.ConfirmEvent;
import com.brasavia.imageselector.model.ImageDataManger;
import com.brasavia.imageselector.utils.DateUtils;
import com.drabelia.mkbase.permission.PermissionUtils;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.weikaiyun.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：选择界面
 */
public class SelectorFragment extends SupportFragment {
    private View mRootView;
    private RecyclerView rvImage;
    private RecyclerView rvFolder;
    private TextView tvConfirm;
    private TextView tvPreview;
    private FrameLayout btnConfirm;
    private FrameLayout btnPreview;
    private View masking;
    private TextView tvTime;
    private TextView tvFolderName;
    private TextView tvTitle;

    private ImageAdapter mAdapter;

    /**
     * Null until the loader callback assigns it, so every reader checks for null or empty first.
     */
    private ArrayList<Folder> mFolders;
    /**
     * The folder now shown in the grid; setFolder compares against it to skip reloading the same
     * folder.
     */
    private Folder mFolder;
    /**
     * True while tvTime is faded in, so showTime and hideTime each run their fade only on a real
     * change.
     */
    private boolean isShowTime;
    private boolean isOpenFolder;
    private GridLayoutManager mLayoutManager;
    /**
     * Zero or less means no limit, because every check tests mMaxCount > 0 first.
     */
    private int mMaxCount;
    private boolean isSingle;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. It both
     * delays hiding the time label and carries loader results back to that thread.
     */
    private Handler mHideHandler = new Handler();
    /**
     * One shared Runnable instance, so removeCallbacks can cancel the pending hide before a new
     * one is posted.
     */
    private Runnable mHide = this::hideTime;

    private boolean isVideo;
    /**
     * Compared directly with Image.getVideoDuration(), so it must use the same unit.
     */
    private long videoMaxDuration;
    /**
     * Stays false until initFolderList runs, and the folder button does nothing before then.
     */
    private boolean isInitFolder;

    /**
     * The keys written here must match the ones lazyInit reads back.
     */
    public static SelectorFragment newInstance(boolean isSingle, int maxSelectCount, boolean isVideo, long videoMaxDuration) {
        Bundle args = new Bundle();
        args.putBoolean("is_single", isSingle);
        args.putInt("max_select_count", maxSelectCount);
        args.putBoolean("IS_VIDEO", isVideo);
        args.putLong("VIDEO_MAX_DURATION", videoMaxDuration);
        SelectorFragment fragment = new SelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_selector, container, false);
        return mRootView;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();

        // Without arguments, setup stops here and no views are bound.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mMaxCount = bundle.getInt("max_select_count", 0);
        isSingle = bundle.getBoolean("is_single", false);
        isVideo = bundle.getBoolean("IS_VIDEO", false);
        videoMaxDuration = bundle.getLong("VIDEO_MAX_DURATION", 0);

        // initView must run first because the listener and grid setup use the fields it assigns.
        // initImageList creates mAdapter before loading starts, since setFolder returns early
        // while the adapter is null.
        initView();
        initListener();
        initImageList();
        checkSchoolConfig();
        // Parks the folder panel off its own bottom edge, where openFolder expects to start.
        hideFolderList();
        //更改已选择图片的数量
        setSelectImageCount(0);

        // Video mode has no preview, so the preview button is hidden.
        if (isVideo) {
            btnPreview.setVisibility(View.GONE);
            tvTitle.setText(R.string.video);
        } else {
            btnPreview.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.image);
        }
    }

    //检查权限并加载相册
    private void checkSchoolConfig() {
        checkPermissionAndLoadImages();
    }

    private void initView() {
        rvImage = mRootView.findViewById(R.id.rv_image);
        rvFolder = mRootView.findViewById(R.id.rv_folder);
        tvConfirm = mRootView.findViewById(R.id.tv_confirm);
        tvPreview = mRootView.findViewById(R.id.tv_preview);
        btnConfirm = mRootView.findViewById(R.id.btn_confirm);
        btnPreview = mRootView.findViewById(R.id.btn_preview);
        tvFolderName = mRootView.findViewById(R.id.tv_folder_name);
        tvTime = mRootView.findViewById(R.id.tv_time);
        masking = mRootView.findViewById(R.id.masking);
        tvTitle = mRootView.findViewById(R.id.tv_title);
    }

    private void initListener() {
        //返回
        mRootView.findViewById(R.id.btn_back).setOnClickListener(view -> getActivity().finish());
        //预览
        btnPreview.setOnClickListener(view -> toPreviewFragment(0));
        //确认，发送事件
        btnConfirm.setOnClickListener(view -> EventBus.getDefault().post(new ConfirmEvent(getSelectedImages())));
        //选择图片夹
        mRootView.findViewById(R.id.btn_folder).setOnClickListener(view -> {
            if (isInitFolder) {
                if (isOpenFolder) {
                    closeFolder();
                } else {
                    openFolder();
                }
            }
        });
        //蒙版
        masking.setOnClickListener(view -> closeFolder());
        //设置图片滚动监听，用于设置日期item的可见性
        rvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                changeTime();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                changeTime();
            }
        });
    }

    /**
     * Portrait gets 3 columns and any other orientation 5, the same counts onConfigurationChanged
     * applies.
     */
    private void initImageList() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 5);
        }
        rvImage.setLayoutManager(mLayoutManager);
        mAdapter = new ImageAdapter(isVideo);
        rvImage.setAdapter(mAdapter);

        //解决点击闪动的问题
        ((SimpleItemAnimator) rvImage.getItemAnimator()).setSupportsChangeAnimations(false);

        // On first setup mFolders is usually still null, because loading starts after this method.
        if (mFolders != null && !mFolders.isEmpty()) {
            setFolder(mFolders.get(0));
        }
        //图片item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Image image = mAdapter.getItem(position);
            if (image == null) {
                return;
            }
            ArrayList<Image> list = getSelectedImages();
            if (isVideo) {
                // This check runs before the select toggle, so an over-long video can be neither
                // selected nor deselected. With the default limit of 0, any video with a positive
                // duration is rejected.
                if (image.getVideoDuration() > videoMaxDuration) {
                    ToastUtil.showToast(String.format("视频时长不得超过%s", TimeUtils.getFriendlyTime(videoMaxDuration)));
                    return;
                }
            }
            if (list.contains(image)) {
                image.setSelected(false);
            } else {
                // Single mode clears every item in the current data before selecting the tapped
                // one.
                if (isSingle) {
                    clearSelect();
                    image.setSelected(true);
                } else if (mMaxCount > 0 && list.size() >= mMaxCount) {
                    if (list.size() == mMaxCount) {
                        ToastUtil.showToast("最多支持添加" + mMaxCount + (isVideo ? "个视频" : "张图片"));
                    }
                } else {
                    image.setSelected(true);
                }
            }
            //更改已选择照片的数量
            setSelectImageCount(getSelectedImages().size());
            // A full redraw is needed because single mode may have cleared other items besides the
            // tapped one.
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initFolderList() {
        if (mFolders == null || mFolders.isEmpty()) {
            return;
        }
        isInitFolder = true;
        // Called only after data arrives, and the adapter is built once from the folder list as
        // loaded.
        rvFolder.setLayoutManager(new LinearLayoutManager(_mActivity));
        FolderAdapter adapter = new FolderAdapter(_mActivity, mFolders);
        adapter.setOnFolderSelectListener(folder -> {
            setFolder(folder);
            closeFolder();
        });
        rvFolder.setAdapter(adapter);
    }

    private void hideFolderList() {
        // Posting waits until the view has been measured, so getHeight is no longer 0.
        rvFolder.post(() -> {
            rvFolder.setTranslationY(rvFolder.getHeight());
            rvFolder.setVisibility(View.GONE);
        });
    }

    private void setFolder(Folder folder) {
        if (folder == null || mAdapter == null) {
            return;
        }
        // Choosing the folder already shown does nothing, so the scroll position and data stay as
        // they are.
        if (folder.equals(mFolder)) {
            return;
        }
        mFolder = folder;
        tvFolderName.setText(folder.getName());
        // Scrolls to the top before swapping data, so the new folder opens at its first item.
        rvImage.scrollToPosition(0);
        mAdapter.replaceData(folder.getImages());
        // The count only includes images in the newly shown folder's data.
        setSelectImageCount(getSelectedImages().size());
    }

    /**
     * A count of 0 disables both buttons. With a limit of 9 and 3 selected, the labels read
     * 确定(3/9) and 预览(3); single mode always shows plain 确定.
     */
    private void setSelectImageCount(int count) {
        if (count == 0) {
            btnConfirm.setEnabled(false);
            btnPreview.setEnabled(false);
            tvConfirm.setText("确定");
            tvPreview.setText("预览");
        } else {
            btnConfirm.setEnabled(true);
            btnPreview.setEnabled(true);
            tvPreview.setText(String.format(Locale.CHINA, "预览(%d)", count));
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

    private void openFolder() {
        if (!isOpenFolder) {
            // The mask is shown first so a tap outside the panel closes it.
            masking.setVisibility(View.VISIBLE);
            // Slides up from one panel height below to 0 in 300 ms. The panel becomes visible when
            // the animation starts, so it can be seen while it moves.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rvFolder, "translationY", rvFolder.getHeight(), 0).setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rvFolder.setVisibility(View.VISIBLE);
                }
            });
            animator.start();
            isOpenFolder = true;
        }
    }

    private void closeFolder() {
        if (isOpenFolder) {
            // The panel is hidden only when the animation ends, so the slide-out can be seen.
            masking.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(rvFolder, "translationY", 0, rvFolder.getHeight()).setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rvFolder.setVisibility(View.GONE);
                }
            });
            animator.start();
            isOpenFolder = false;
        }
    }

    private void hideTime() {
        if (isShowTime) {
            ObjectAnimator.ofFloat(tvTime, "alpha", 1, 0).setDuration(300).start();
            isShowTime = false;
        }
    }

    private void showTime() {
        if (!isShowTime) {
            ObjectAnimator.ofFloat(tvTime, "alpha", 0, 1).setDuration(300).start();
            isShowTime = true;
        }
    }

    /**
     * findFirstVisibleItemPosition returns -1 when nothing is shown, so the bounds check also
     * covers an empty grid.
     */
    private void changeTime() {
        int firstVisibleItem = getFirstVisibleItem();
        if (firstVisibleItem < 0 || firstVisibleItem >= mAdapter.getData().size()) {
            return;
        }
        Image image = mAdapter.getData().get(firstVisibleItem);
        long time = image.getTime();
        // The stored time is multiplied by 1000 before DateUtils formats it, so it is treated as
        // seconds.
        String timeString = DateUtils.getImageTime(time * 1000);
        tvTime.setText(timeString);
        showTime();
        // Each scroll event pushes the hide back, so the label fades 1.5 s after the last scroll.
        mHideHandler.removeCallbacks(mHide);
        mHideHandler.postDelayed(mHide, 1500);
    }

    private int getFirstVisibleItem() {
        return mLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Opens preview on the selected images only, and does nothing when none are selected; the
     * preview button always passes 0.
     */
    private void toPreviewFragment(int position) {
        ArrayList<Image> list = getSelectedImages();
        if (!list.isEmpty()) {
            start(PreviewFragment.newInstance(list, isSingle, mMaxCount, position));
        }
    }

    private ArrayList<Image> getSelectedImages() {
        ArrayList<Image> list = new ArrayList<>();
        for (Image image : mAdapter.getData()) {
            if (image.isSelected()) {
                list.add(image);
            }
        }
        return list;
    }

    private void clearSelect() {
        for (Image image : mAdapter.getData()) {
            image.setSelected(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both are null before lazyInit has built the grid.
        if (mLayoutManager == null || mAdapter == null) {
            return;
        }
        // Any orientation other than portrait or landscape keeps the current span count.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLayoutManager.setSpanCount(3);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLayoutManager.setSpanCount(5);
        }
        mAdapter.notifyDataSetChanged();
    }

    //检查权限，通过后加载相册
    private void checkPermissionAndLoadImages() {
        // When storage is not mounted, permission is never requested and the grid stays empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // A grant triggers loading. The denial callback does nothing, so the grid stays empty.
        PermissionUtils.requestXXP(getActivity(), true, new Function0<Unit>() {
            @Override // 授权成功，加载图片
            public Unit invoke() {
                loadImageForSDCard();
                return null;
            }
        }, new Function1<Integer, Unit>() { // 拒绝授权，不做处理
            @Override
            public Unit invoke(Integer integer) {
                return null;
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //到相册读取最新图片
    private void loadImageForSDCard() {
        if (isVideo) {
            // Both branches differ only in which loader they call. The result is posted to
            // mHideHandler so the views are touched on its thread, and a null or empty result
            // leaves the grid unchanged.
            ImageDataManger.loadVideoForSDCard(getContext(), folders -> {
                mFolders = folders;
                mHideHandler.post(() -> {
                    if (mFolders != null && !mFolders.isEmpty()) {
                        initFolderList();
                        setFolder(mFolders.get(0));
                    }
                });
            });
        } else {
            ImageDataManger.loadImageForSDCard(getContext(), folders -> {
                mFolders = folders;
                mHideHandler.post(() -> {
                    if (mFolders != null && !mFolders.isEmpty()) {
                        initFolderList();
                        setFolder(mFolders.get(0));
                    }
                });
            });
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back closes an open folder panel and consumes the press instead of leaving the screen.
        if (isOpenFolder) {
            closeFolder();
            return true;
        }
        return super.onBackPressedSupport();
    }
}
