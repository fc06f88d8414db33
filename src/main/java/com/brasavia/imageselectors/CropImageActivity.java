/*
 * Loads an image from the path passed in the intent, lets the user crop, rotate and apply one of
 * four looks (original, gray, black and white, contrast), and saves the cropped result. onCreate
 * reads the path, then setSrcBitmap compresses, decodes and rotates the file into mSrcBmp and
 * immediately applies the contrast look. Every look is computed again from mSrcBmp in its own
 * RxJava chain and handed to the CropImageView. The five Disposable fields are shared state:
 * isDisposableRunning refuses to start any chain while another one is still active. Confirming
 * writes the crop to disk and finishes with the paths in the result intent.
 */
package com.brasavia.imageselectors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.drabelia.cropimage.cropper.CropImageView;
import com.drabelia.mkbase.utils.RxTransformer;
import com.brasavia.imageselectors.utils.ImageProcessingUtils;
import com.brasavia.imageselectors.view.CustomSeekBar;
import com.seltavex.lib_mango.Config;
import com.seltavex.library_utils.BitmapUtils;
import com.seltavex.library_utils.FileUtils;
import com.drabelia.mkbase.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import top.zibin.luban.Luban;

public class CropImageActivity extends Activity implements View.OnClickListener {
    private CropImageView mCropper = null;

    // 要处理图片的路径
    private String mSrcPath = null;
    /**
     * Decoded and rotated source bitmap; every filter starts from this one rather than from what
     * the view shows, so looks replace each other instead of stacking, and onDestroy recycles it.
     */
    private Bitmap mSrcBmp = null;

    /**
     * The four look buttons; resetAllButton keeps the active one disabled and white so it cannot
     * be tapped again.
     */
    private TextView mOrig = null;
    private TextView mGray = null;
    private TextView mStrengthen = null;
    private TextView mBlackWhite = null;
    /**
     * One handle per kind of chain; isDisposableRunning checks all five together, so at most one
     * chain runs at a time whatever its kind.
     */
    private Disposable lightDisposable;
    private Disposable grayDisposable;
    private Disposable bWDisposable;
    private Disposable saveDisposable;
    private Disposable setDisposable;
    /**
     * Time of the last accepted confirm tap, used by isEffectiveClick.
     */
    private long mLastClickTime;
    /**
     * Contrast level given to getContrastBitmap; starts at 20 and is replaced by each seek bar
     * change.
     */
    private int mNewLightValue = 20;
    private CustomSeekBar mCustomSeekBar;
    private ConstraintLayout mToolLayout;

    /**
     * isFromCamera decides both that cancel deletes the source file and that confirm overwrites it
     * instead of writing a new file.
     */
    public static void openActivity(Activity ctx, String path, boolean isFromCamera, int requestCode) {
        Intent intent = new Intent(ctx, CropImageActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("isFromCamera", isFromCamera);
        ctx.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result is delivered to the fragment.
     */
    public static void openActivity(Fragment fragment, String path, boolean isFromCamera, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CropImageActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("isFromCamera", isFromCamera);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 设置显示内容
        setContentView(R.layout.camera_cropper_customui);

        // Order matters: the views must exist before setSrcBitmap's callback uses mCropper, and
        // initData must fill mSrcPath before setSrcBitmap reads it.
        initCropperView();
        initData();
        setSrcBitmap(mSrcPath);
    }


    //初始化view
    private void initCropperView() {
        mCropper = (CropImageView) findViewById(R.id.cropper_view);

        findViewById(R.id.cropper_cancel).setOnClickListener(this);
        findViewById(R.id.cropper_sure).setOnClickListener(this);
        findViewById(R.id.cropper_rotate).setOnClickListener(this);
        mGray = (TextView) findViewById(R.id.tv_gray);
        mGray.setOnClickListener(this);
        mBlackWhite = (TextView) findViewById(R.id.tv_black_white);
        mBlackWhite.setOnClickListener(this);
        mOrig = (TextView) findViewById(R.id.tv_origin);
        mOrig.setOnClickListener(this);
        mStrengthen = (TextView) findViewById(R.id.tv_strengthen);
        mStrengthen.setOnClickListener(this);
        mToolLayout = (ConstraintLayout) findViewById(R.id.ll_top_tools);
        mCustomSeekBar = findViewById(R.id.sb_seek_bar);
        // Each change stores the value and reruns the contrast chain; if a chain is still active
        // LightImg returns and that value takes effect only on a later change or tap.
        mCustomSeekBar.setChangeListener(new CustomSeekBar.IOnSeekBarChangeListener() {
            @Override
            public void onProgressChange(int curProgress) {
                mNewLightValue = curProgress;
                LightImg();
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mSrcPath = getIntent().getStringExtra("path");
        }
    }

    /**
     * The name is the MD5 of the source path plus the current millis and a suffix, so saving the
     * same source twice gives two distinct files in the crop directory.
     */
    private String getTempPath() {
        String dstImgName = StringUtils.getContentMD5(mSrcPath) + System.currentTimeMillis() + "_scantemp.jpg";
        // 保存至目标路径
        return Config.getCropImageDir() + File.separator + dstImgName;
    }

    /**
     * Shows the toolbar, re-enables and greys all four buttons (#999999), then disables and
     * whitens only the chosen one.
     */
    private void resetAllButton(TextView textview) {
        mToolLayout.setVisibility(View.VISIBLE);
        mOrig.setEnabled(true);
        mGray.setEnabled(true);
        mStrengthen.setEnabled(true);
        mBlackWhite.setEnabled(true);
        int black = Color.parseColor("#999999");
        int white = Color.parseColor("#ffffff");
        mGray.setTextColor(black);
        mOrig.setTextColor(black);
        mStrengthen.setTextColor(black);
        mBlackWhite.setTextColor(black);
        textview.setEnabled(false);
        textview.setTextColor(white);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cropper_cancel) {
            // 从其他地方调用过来拍照的，应该取消拍照时，直接删除文件
            if (getIntent().getBooleanExtra("isFromCamera", false)) {
                FileUtils.deleteFile(mSrcPath);
            }
            finish();
        } else if (v.getId() == R.id.cropper_sure) {
            saveBitmap();
        } else if (v.getId() == R.id.cropper_rotate) {
            mCropper.rotateImage(90);
        } else if (v.getId() == R.id.tv_origin) {
            resetAllButton(mOrig);
            // Restoring the original needs no chain since mSrcBmp is already decoded; the seek bar
            // is hidden because no contrast level applies.
            mCropper.setChangeBitmap(mSrcBmp);
            showProDialog(false);
        } else if (v.getId() == R.id.tv_gray) {
            GrayImg();
        } else if (v.getId() == R.id.tv_strengthen) {
            LightImg();
        } else if (v.getId() == R.id.tv_black_white) {
            BWImg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyDisposable();

        // The shown bitmap is released only when it is a filtered copy; if it is mSrcBmp itself,
        // the recycle below frees it once.
        if (mCropper.getImageBitmap() != null && mCropper.getImageBitmap() != mSrcBmp) {
            mCropper.releaseBitmap();
        }

        if (mSrcBmp != null) {
            mSrcBmp.recycle();
            mSrcBmp = null;
        }
    }

    public void LightImg() {
        if (isDisposableRunning() || mSrcBmp == null) {
            return;
        }
        // The emitted value is only a trigger; the map reads mSrcBmp and mNewLightValue as they
        // are when it runs.
        lightDisposable = Observable.just(1).map(new Function<Integer, Bitmap>() {
            @Override
            public Bitmap apply(Integer integer) throws Exception {
                return ImageProcessingUtils.getContrastBitmap(mSrcBmp, mNewLightValue, null);
            }
        }).compose(RxTransformer.switchSchedulers()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                resetAllButton(mStrengthen);
                mCropper.setChangeBitmap(bitmap);
                // Unlike the other looks, contrast shows the seek bar so the level can be
                // adjusted.
                showProDialog(true);
            }
        });
    }

    public void GrayImg() {
        if (mSrcBmp == null || isDisposableRunning()) {
            return;
        }
        grayDisposable = Observable.just(0).map(new Function<Integer, Bitmap>() {
            @Override
            public Bitmap apply(Integer integer) throws Exception {
                return ImageProcessingUtils.getGrayBitmap(mSrcBmp, null);
            }
        }).compose(RxTransformer.switchSchedulers()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                resetAllButton(mGray);
                mCropper.setChangeBitmap(bitmap);
                showProDialog(false);
            }
        });
    }

    public void BWImg() {
        if (mSrcBmp == null || isDisposableRunning()) {
            return;
        }
        bWDisposable = Observable.just(0).map(new Function<Integer, Bitmap>() {
            @Override
            public Bitmap apply(Integer integer) throws Exception {
                return ImageProcessingUtils.getBWBitmap(mSrcBmp, null);
            }
        }).compose(RxTransformer.switchSchedulers()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                resetAllButton(mBlackWhite);
                mCropper.setChangeBitmap(bitmap);
                showProDialog(false);
            }
        });
    }

    public void setSrcBitmap(String path) {
        if (isDisposableRunning()) {
           return;
        }
        setDisposable = Observable.just(path).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String s) throws Exception {
                // Luban compresses the file at s, the first file it produces is decoded, and
                // BitmapUtils.getRotateImg receives the original path together with that bitmap.
                return BitmapUtils.getRotateImg(s, BitmapFactory.decodeFile(Luban.with(CropImageActivity.this).load(s).get().get(0).getAbsolutePath()));
            }
        }).compose(RxTransformer.switchSchedulers()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                mSrcBmp = bitmap;
                mCropper.setImageBitmap(mSrcBmp);
                // Disposed explicitly because inside onNext the chain is not yet marked disposed,
                // so without this isDisposableRunning would return true and the LightImg call
                // below would do nothing.
                setDisposable.dispose();
                // The screen therefore opens showing the contrast look at level 20, not the plain
                // image.
                LightImg();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any load failure closes the screen without calling setResult.
                finish();
            }
        });
    }

    public void saveBitmap() {
        // The debounce is checked first, so a tap records its time even when a running chain then
        // blocks it.
        if (!isEffectiveClick() || isDisposableRunning()) {
            return;
        }
        saveDisposable = Observable.just(0).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                Bitmap bmp = mCropper.getCroppedImage();
                String newPath = "";
                // 从其他地方调用过来拍照的，直接覆盖原文件
                if (getIntent().getBooleanExtra("isFromCamera", false)) {
                    // The camera case overwrites the source at quality 95 and leaves newPath
                    // empty; otherwise a new file is written at quality 100.
                    BitmapUtils.saveFile(bmp, mSrcPath, Bitmap.CompressFormat.JPEG, 95);
                } else {
                    newPath = getTempPath();
                    BitmapUtils.saveFile(bmp, newPath, Bitmap.CompressFormat.JPEG, 100);
                }
                if (null != bmp) {
                    bmp.recycle();
                }
                // An empty string marks the overwrite case, so the subscriber adds no newPath
                // extra.
                return newPath;
            }
        }).compose(RxTransformer.switchSchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Intent i = new Intent();
                // path always carries the source path; newPath is present only when a separate
                // file was written.
                i.putExtra("path", mSrcPath);
                if (!TextUtils.isEmpty(s)) {
                    i.putExtra("newPath", s);
                }
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Saving failed; the screen stays open so the user can try again or cancel.
            }
        });
    }

    /**
     * A chain that has completed or failed counts as finished, since its observer then reports
     * itself disposed; only non-null, undisposed handles keep this true.
     */
    public boolean isDisposableRunning() {
        if ((lightDisposable == null || lightDisposable.isDisposed()) &&
                (grayDisposable == null || grayDisposable.isDisposed()) &&
                (bWDisposable == null || bWDisposable.isDisposed()) &&
                (saveDisposable == null || saveDisposable.isDisposed()) &&
                (setDisposable == null || setDisposable.isDisposed())) {
            return false;
        }
        return true;
    }

    /**
     * Disposing drops results still in flight, so their callbacks do not touch the views of a
     * destroyed screen.
     */
    public void destroyDisposable() {
        if (lightDisposable != null && !lightDisposable.isDisposed()) {
            lightDisposable.dispose();
        }
        if (grayDisposable != null && !grayDisposable.isDisposed()) {
            grayDisposable.dispose();
        }
        if (bWDisposable != null && !bWDisposable.isDisposed()) {
            bWDisposable.dispose();
        }
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        if (setDisposable != null && !setDisposable.isDisposed()) {
            setDisposable.dispose();
        }
    }

    private boolean isEffectiveClick() {
        // Strictly more than 1000 ms must pass: with the last tap at 5000, a tap at 5800 is
        // rejected (800) and one at 6100 is accepted (1100) and becomes the new reference.
        if (System.currentTimeMillis() - mLastClickTime > 1000) {
            mLastClickTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Despite the name, this only shows or hides the contrast seek bar.
     */
    private void showProDialog(boolean show) {
        mCustomSeekBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
