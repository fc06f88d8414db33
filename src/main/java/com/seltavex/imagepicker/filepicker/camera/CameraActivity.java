/*
 * Hosts a TakeCameraView configured by the MyCameraType extra and returns the saved file's path to
 * the caller. onCreate reads the type, and initView uses it to set features and save folders and
 * to register listeners. The JCameraListener callbacks store the saved path in imgUrl. The confirm
 * listener later puts that path into the result intent under "ResultPickImage" and finishes with
 * RESULT_OK. Storage and camera permissions are requested on every onResume, and a refusal closes
 * the screen; the out view and the back key return RESULT_CANCELED.
 */
package com.seltavex.imagepicker.filepicker.camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.seltavex.cameralibrary.listener.ClickListener;
import com.seltavex.cameralibrary.listener.JCameraListener;
import com.seltavex.cameralibrary.newview.TakeCameraView;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.imagepicker.R;
import com.seltavex.imagepicker.R2;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.RxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends BaseMvpActivity {
    /**
     * Key under which callers put the MyCameraType; onCreate reads it with getSerializable and
     * both switches depend on it, so the extra must be present.
     */
    public static String CAMERA_TYPE = "camera";
    @BindView(2849)
    TakeCameraView jCameraView;
    /**
     * Path of the last saved picture or video, written only by the JCameraListener callbacks;
     * while it is still empty, the confirm handler treats a capture as not yet saved.
     */
    private String imgUrl = "";
    private MyCameraType myCameraType;
    /**
     * Requested together on each resume; a single false result closes the activity.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Root folder on external storage; initView appends "picture" or "video" to it depending on
     * the camera type.
     */
    String basepath = Environment.getExternalStorageDirectory().getPath()+File.separator+"ykt"+File.separator;
    String imgBasePath;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_camera);
        ButterKnife.bind(this);
        // Must run before initView, because both switches there read myCameraType.
        myCameraType = (MyCameraType) getIntent().getExtras().getSerializable(CAMERA_TYPE);

        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void initView() {
        jCameraView.setFrontBack(false);
        // Only the capture and video types set features and a save folder; ONLY_SEE just hides the
        // capture layout, so nothing is saved in that mode.
        switch (myCameraType) {
            case TAKE_CAPTURE:
                // capture only
                jCameraView.setFeatures(257);
                imgBasePath = basepath + "picture";
                jCameraView.setSaveImagePath(basepath + "picture");
                break;
            case TAKE_VIDEO:
                //设置视频保存路径
                jCameraView.setSaveVideoPath(basepath + "video");
                // record only
                jCameraView.setFeatures(258);
                //设置视频质量
                jCameraView.setMediaQuality(1600000);
                break;
            case ONLY_SEE:
                jCameraView.setCaptureLayoutVisiable(false);
                break;
        }

        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap, String url) {
                imgUrl = url;
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                imgUrl = url;
            }
        });

        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        jCameraView.setConfirmListener(new ClickListener() {
            @Override
            public void onClick() {
                // Ignores a tap that CommonUtil reports as too quick, so the result is not set and
                // finish is not called twice.
                if (!CommonUtil.isNotFastClick()){
                    return;
                }

                Intent intent = new Intent();
                switch (myCameraType) {
                    case TAKE_CAPTURE:
                        // An empty imgUrl here means captureSuccess has not fired yet, so the
                        // activity shows a message and stays open rather than returning without a
                        // path.
                        jCameraView.setPictureState();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            intent.putExtra("ResultPickImage", imgUrl);
                        } else {
                            showMessage("图片正在保存中，请稍后再试");
                            return;
                        }
                        break;
                    case TAKE_VIDEO:
                        // Video is returned without the emptiness check, so the extra may be an
                        // empty string.
                        intent.putExtra("ResultPickImage", imgUrl);
                        break;
                    // ONLY_SEE still returns RESULT_OK, but the intent carries no extras.
                    case ONLY_SEE:
                        break;
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //重新录制按钮回掉事件和拍照切换类型回调事件
        jCameraView.setReloadListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });

    }

    private void saveToSDCard(Bitmap bitmap) {
        //首先保存图片
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        String fileName = timestamp + "pic" + ".png";
        File appDir = new File(imgUrl + File.separator);
        File file = new File(appDir + File.separator + fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        //保存图片后发送广播通知更新数据库

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        imgUrl = file.getAbsolutePath();

    }

    /**
     * 申请授予权限
     */
    private void requestPermisson() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PERMISSIONS_STORAGE)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) this))
                .subscribe(aBoolean -> {
                    if (!aBoolean){
                        showToast("您已禁止此应用摄像头、录音等权限");
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so permissions are checked again after the user comes back from
        // another screen.
        requestPermisson();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * The listener for this view is attached by CameraActivity_ViewBinding, which calls this
     * method.
     */
    @OnClick(R2.id.out)
    public void onViewClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Sets the result to canceled, so the caller receives no path.
        setResult(RESULT_CANCELED);
    }
}
