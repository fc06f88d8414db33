/*
 * Shows a CameraContainer with guide-line, torch, shutter, cancel and album controls, and returns
 * the chosen images to its caller. The shutter saves a timestamped JPEG into the "target"
 * directory or the configured pictures directory, then opens a crop screen. Crop or album results
 * come back through onActivityResult and are put into an "images" string list returned with
 * RESULT_OK. The static bStarted flag stops the two four-argument start overloads from launching
 * twice until onDestroy clears it. The isTakingPhoto flag makes shutter taps do nothing until the
 * capture callback fires.
 */
package com.brasavia.cameras.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brasavia.cameras.manager.CameraManager;
import com.brasavia.cameras.util.Constant;
import com.brasavia.cameras.view.CameraContainer;
import com.brasavia.cameras.view.CameraGuideView;
import com.brasavia.imageselectors.CropImageActivity;
import com.brasavia.imageselectors.ImageSelectorActivity;
import com.brasavia.imageselectors.utils.AppConfig;
import com.brasavia.lib_cameras.R;
import com.seltavex.lib_mango.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用Camera 拍照
 */
public class TakePhotoWithCropActivity extends AppCompatActivity implements View.OnClickListener {

    private CameraContainer mCamera = null;

    private CameraGuideView mGuider = null;

    private ImageView mLightView = null;

    private ImageView mLine = null;

    private ImageView mAlbum_btn;

    /**
     * Tracks whether the torch was last switched on. It flips after each toggle and is reset when
     * the guide overlay closes.
     */
    private boolean isFlashMode = false;

    private boolean isBrightMode = false;

    // 标志是否正在拍照
    private boolean isTakingPhoto = false;

    public static final String HIDE_ALL_WIDGET = "hide_all_widget";
    /**
     * Static, so it is shared across instances. Only the four-argument start overloads check and
     * set it, and onDestroy clears it.
     */
    private static boolean bStarted = false;

    /**
     * Adds no extras, so the album picker falls back to a limit of 8 and photos go to the Config
     * directory.
     */
    public static void start(Activity aty, int reqCode) {
        Intent i = new Intent(aty, TakePhotoWithCropActivity.class);
        aty.startActivityForResult(i, reqCode);
    }

    public static void start(Fragment fragment, int reqCode) {
        Intent i = new Intent(fragment.getContext(), TakePhotoWithCropActivity.class);
        fragment.startActivityForResult(i, reqCode);
    }

    public static void start(Fragment fragment, int reqCode, int maxCount) {
        Intent i = new Intent(fragment.getContext(), TakePhotoWithCropActivity.class);
        // Caps the album selection. No "target" is set, so the default save directory applies.
        i.putExtra("max_select_count",maxCount);
        fragment.startActivityForResult(i, reqCode);
    }

    public static void start(Fragment fragment, int reqCode, int maxSelectCount, String imgSavePath) {
        // While an instance launched this way has not been destroyed, a second call returns
        // silently without launching anything.
        if (bStarted) {
            return;
        }
        bStarted = true;
        Intent urlIntent = new Intent(fragment.getContext(), TakePhotoWithCropActivity.class);
        urlIntent.putExtra("max_select_count", maxSelectCount);
        // The photo save directory, also passed to the album selector.
        urlIntent.putExtra("target", imgSavePath);
        fragment.startActivityForResult(urlIntent, reqCode);
    }

    public static void start(Activity aty, int reqCode, int maxSelectCount, String imgSavePath) {
        if (bStarted) {
            return;
        }
        bStarted = true;
        Intent urlIntent = new Intent(aty, TakePhotoWithCropActivity.class);
        urlIntent.putExtra("max_select_count", maxSelectCount);
        urlIntent.putExtra("target", imgSavePath);
        aty.startActivityForResult(urlIntent, reqCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Measures layout inflation plus initView, which is logged at error level below.
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_photo_with_crop);

        initView();

        long consumeTime = System.currentTimeMillis() - startTime;
        AppConfig.init(this);
        Log.e("MyCameraView", "CameraActivity initView consume time :" + consumeTime);

    }


    private RelativeLayout mRootRl = null;
    private boolean isShowAlbum=false;


    private void initView() {
        // Defaults to true. None of the start overloads set it, so only a caller building its own
        // Intent can hide the album button.
        isShowAlbum=getIntent().getBooleanExtra("isshowalbum",true);
        mRootRl = findViewById(R.id.camera_rl);
        mCamera = findViewById(R.id.camera_container);
        mLightView = findViewById(R.id.camera_light);
        mAlbum_btn = findViewById(R.id.album_btn);
        mLine = findViewById(R.id.camera_guidance);

        // This button routes to showLine, not to the CameraGuideView overlay.
        findViewById(R.id.camera_guidance).setOnClickListener(this);
        findViewById(R.id.camera_cancel).setOnClickListener(this);
        findViewById(R.id.camera_btn).setOnClickListener(this);
        mLightView.setOnClickListener(this);

        // When the album button is hidden, no click listener is registered on it.
        if (isShowAlbum){
            mAlbum_btn.setOnClickListener(this);
        }else {
            mAlbum_btn.setVisibility(View.GONE);
        }

        // HIDE_ALL_WIDGET hides the guide button, torch, tool layout and tips text.
        boolean bHideAllWidget = getIntent().getBooleanExtra(HIDE_ALL_WIDGET, false);
        if (bHideAllWidget) {
            hideAllWidget();
        }
    }

    private void hideAllWidget() {
        findViewById(R.id.camera_guidance).setVisibility(View.GONE);
        findViewById(R.id.camera_light).setVisibility(View.GONE);
        findViewById(R.id.toolLayout).setVisibility(View.GONE);
        findViewById(R.id.tips_txt).setVisibility(View.GONE);
    }

    private void openCameraGuide(boolean show) {

        if (show) {
            if (mGuider == null) {
                mGuider = new CameraGuideView(getApplicationContext());
            }
            // An existing mGuider is reused, but it is added to the root layout again on each
            // show.
            mRootRl.addView(mGuider);
            mGuider.loadView(getBaseContext());
            mGuider.setVisibility(View.VISIBLE);
            findViewById(R.id.close).setOnClickListener(this);
            findViewById(R.id.camera_cancel).setEnabled(false);
            findViewById(R.id.camera_btn).setEnabled(false);
            mLightView.setEnabled(false);
        } else {
            if (mGuider != null) {
                mRootRl.removeView(mGuider);
                mGuider.clearView();
                mGuider.setVisibility(View.GONE);
                // Nulling mGuider lets onKeyDown tell that the overlay is gone, so back presses
                // are no longer intercepted.
                mGuider = null;
            }
            // Reapplies the container's current zoom value after the overlay is removed.
            mCamera.setZoom(mCamera.getZoom());
            isFlashMode = false;
            mLightView.setSelected(false);
        }
        // Cancel, shutter and torch end up enabled after either branch.
        findViewById(R.id.camera_cancel).setEnabled(true);
        findViewById(R.id.camera_btn).setEnabled(true);
        mLightView.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The close listener is only set once the guide overlay has been
        // shown.
        if (v.getId() == R.id.close) {
            openCameraGuide(false);
        } else if (v.getId() == R.id.camera_guidance) {
            showLine();
        } else if (v.getId() == R.id.camera_light) {
            setFlashModeClick();
        } else if (v.getId() == R.id.camera_cancel) {
            finishActor();
        } else if (v.getId() == R.id.camera_btn) {
            takePictureAction();
        } else if (v.getId() == R.id.album_btn) {
            openAlbum();
        }
    }

    /**
     * 显示拍照区域指引线
     */
    private void showLine() {
        mCamera.setShowLine();
        mCamera.invalidate();
    }

    private void openAlbum() {
        if (getIntent() != null) {
            // When absent, max_select_count defaults to 8 and "target" is null.
            ImageSelectorActivity.openActivity(TakePhotoWithCropActivity.this, Constant.ALBUM_CODE, false, getIntent().getIntExtra("max_select_count", 8),
                    getIntent().getStringExtra("target"));
        }
    }

    private void setBrightClick() {
        isBrightMode = !isBrightMode;
    }

    /**
     * 手电筒的打开关闭配置
     */
    private void setFlashModeClick() {
        // The flag flips after the call. For example, on the first tap (false) TORCH is requested
        // with icon_flashlamp_n, and the flag becomes true.
        if (isFlashMode) {
            // 如果手电筒当前是打开状态，则此次点击则关闭手电筒
            mCamera.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mLightView.setImageResource(R.mipmap.icon_flashlamp_s);
        } else {
            // 如果当前手电筒是关闭状态，则将其打开
            mCamera.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mLightView.setImageResource(R.mipmap.icon_flashlamp_n);
        }
        isFlashMode = !isFlashMode;
    }

    /**
     * 拍照，并将拍摄到的照片传给下一个界面
     */
    private void takePictureAction() {
        // Re-entrancy guard. Both callbacks clear it, so if neither fires, every later shutter tap
        // is ignored.
        if (isTakingPhoto) {
            return;
        }
        isTakingPhoto = true;
        String imgPath = Config.getSavePicturesDir();

        // The "target" extra, when present, replaces the default pictures directory.
        if (getIntent() != null && getIntent().getStringExtra("target") != null) {
            imgPath = getIntent().getStringExtra("target");
        }

        // For example, a directory "dir" and a time of 1000 give "dir/1000.jpg".
        imgPath = imgPath + "/" + System.currentTimeMillis() + ".jpg";
        mCamera.takePicture(imgPath,
                new CameraManager.OnTakePhotoCallback() {
                    @Override
                    public void onTakePhotoSuccess(String pictureSavePath) {
                        // Cleared before the crop launch so the user can shoot again on returning
                        // to this screen.
                        isTakingPhoto = false;
                        startCutPicActivity(pictureSavePath);
                    }

                    @Override
                    public void onTakePhotoFailed() {
                        isTakingPhoto = false;

                    }
                });
    }


    /**
     * 开启裁剪图片的Activity
     */
    private void startCutPicActivity(String picPath) {
        // The crop result comes back to onActivityResult under CROP_CODE.
        CropImageActivity.openActivity(TakePhotoWithCropActivity.this, picPath, true, Constant.CROP_CODE);
    }


    /**
     * 取消拍照，关闭此界面
     */
    private void finishActor() {
        // Returns RESULT_CANCELED with no data Intent.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the static guard so the four-argument start overloads can launch again.
        bStarted = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the guide overlay is present, back closes it instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mGuider != null) {
            openCameraGuide(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are ignored, and the screen stays open. For example, a cancelled crop
        // returns to the camera.
        if (resultCode == RESULT_OK) {
            List<String> paths = new ArrayList<>();
            if (requestCode == Constant.CROP_CODE) {
                // Crop returns a single "path" while the album returns an "images" list, and both
                // end up as one list. Any other request code with RESULT_OK finishes with an empty
                // list.
                paths.add(data.getStringExtra("path"));
            } else if (requestCode == Constant.ALBUM_CODE) {
                paths.addAll(data.getStringArrayListExtra("images"));
            }

            Intent i = new Intent();
            // The cast holds because paths was created as an ArrayList.
            i.putExtra("images", (ArrayList<String>) paths);
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
