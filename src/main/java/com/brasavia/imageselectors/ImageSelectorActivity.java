/*
 * Hosts SelectorFragment and, when it posts a ConfirmEvent on EventBus, turns the chosen images
 * into files inside the target directory and returns their paths. The event handler runs a chain
 * that maps images to paths, compresses them with Luban into target, and copies any result lying
 * outside target into it. A loading view is shown before the chain starts and dismissed in
 * doFinally. Success finishes with RESULT_OK and the path list under IMAGE_LIST; any error
 * finishes with RESULT_CANCELED.
 */
package com.brasavia.imageselectors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brasavia.imageselector.entry.Image;
import com.brasavia.imageselector.event.ConfirmEvent;
import com.brasavia.imageselector.fragment.SelectorFragment;
import com.drabelia.mkbase.utils.RxTransformer;
import com.brasavia.imageselectors.view.CommonLoadView;
import com.seltavex.library_utils.FileUtils;
import com.weikaiyun.fragmentation.SupportActivity;
import com.weikaiyun.fragmentation.SupportFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;

public class ImageSelectorActivity extends SupportActivity {
    /**
     * Extra key under which the result path list is returned.
     */
    public static final String IMAGE_LIST = "images";
    private int mMaxCount;
    private boolean isSingle;
    private Disposable mDisposable;
    private CommonLoadView commonLoadView;
    private String target;

    /**
     * target is both Luban's output directory and the destination for copies, so callers must pass
     * a usable directory path.
     */
    public static void openActivity(Activity activity, int requestCode, boolean isSingle, int maxImageCount, String target) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxImageCount);
        intent.putExtra("is_single", isSingle);
        intent.putExtra("target", target);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openActivity(SupportFragment fragment, int requestCode, boolean isSingle, int maxImageCount, String target) {
        Intent intent = new Intent(fragment.getContext(), ImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxImageCount);
        intent.putExtra("is_single", isSingle);
        intent.putExtra("target", target);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_select);

        Intent intent = getIntent();
        // A missing max count becomes 0 and is passed to the fragment as is.
        mMaxCount = intent.getIntExtra("max_select_count", 0);
        isSingle = intent.getBooleanExtra("is_single", false);
        target = intent.getStringExtra("target");

        setStatusBarColor();
        // After recreation the fragment may already be restored; loading it again would stack a
        // duplicate.
        if (findFragment(SelectorFragment.class) == null) {
            //加载图片选择fragment
            loadRootFragment(R.id.fl_container, SelectorFragment.newInstance(isSingle, mMaxCount, false, 0));
        }
        // Paired with the unregister in onDestroy; ConfirmEvents are delivered only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Subscribe
    public void subscribeConfirmEvent(ConfirmEvent confirmEvent) {
        //防连续点击
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        showSaveProgressDialog();
        // Three maps: Image list to path strings, paths to compressed files, files to paths
        // guaranteed to sit under target.
        mDisposable = Observable.just(confirmEvent.getImages()).
                map(new Function<ArrayList<Image>, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(ArrayList<Image> images) throws Exception {
                        ArrayList<String> pathList = new ArrayList<>();
                        for (Image image : images) {
                            pathList.add(image.getPath());
                        }
                        return pathList;
                    }
                }).map(new Function<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> apply(ArrayList<String> images) throws Exception {
                        // Luban's get() works synchronously and returns the output files as a
                        // list.
                        return Luban.with(ImageSelectorActivity.this).load(images).setTargetDir(target).get();
                    }
                }).map(new Function<List<File>, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(List<File> files) throws Exception {
                        ArrayList<String> list = new ArrayList<>();
                        for (File file : files) {
                            String path = file.getAbsolutePath();
                            // Any path containing the target string is kept; e.g. with target
                            // "/a/b", "/x/y.jpg" is copied to "/a/b/<millis>_2.jpg" when two paths
                            // are already in the list, so the index equals its position.
                            if (path.contains(target)) {
                                list.add(path);
                            } else {
                                // The copy is named by current millis and its index, with a .jpg suffix.
                                String p = target + "/" + System.currentTimeMillis() + "_" + list.size() + ".jpg";
                                FileUtils.copyFile(path, p);
                                list.add(p);
                            }
                        }
                        return list;
                    }
                }).compose(RxTransformer.<ArrayList<String>>switchSchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissSaveProgressDialog();
                    }
                })
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> files) throws Exception {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra(IMAGE_LIST, files);
                        setResult(RESULT_OK, intent);
                        ImageSelectorActivity.this.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in compressing or copying returns no list at all, not a
                        // partial one.
                        setResult(RESULT_CANCELED);
                        ImageSelectorActivity.this.finish();
                    }
                });
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarColor() {
        Window window = getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.parseColor("#373c3d"));
    }

    /**
     * 显示等待框
     */
    private void showSaveProgressDialog() {
        if (commonLoadView == null) {
            // Created only on the first call; later calls reuse the existing field.
            commonLoadView = CommonLoadView.show(this, "正在添加…");
        }
    }

    /**
     * 消失等待框
     */
    public void dismissSaveProgressDialog() {
        if (commonLoadView != null) {
            commonLoadView.dismiss();
        }
    }
}
