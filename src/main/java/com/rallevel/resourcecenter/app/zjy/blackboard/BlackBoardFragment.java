/*
 * A drawing board fragment that shows an image or a blank page under freehand strokes and reports
 * its actions to ScreenManager. On first layout it measures the paint view. A local path
 * (non-empty and not starting with "http") is uploaded through OssUploadPresenter first, and
 * uploadSuccess then loads the uploaded URL and opens or reloads the board. Any other URL is
 * loaded directly. The toolbar switches between pen and eraser through the shared isUseEraser
 * flag, and also undoes, adds boards, rotates and saves a PNG. A countdown hides the title bar,
 * and drawing brings it back and restarts the countdown.
 */
package com.rallevel.resourcecenter.app.zjy.blackboard;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.drabelia.c30Online.screen.dialog.Loading;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.other.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.prinono.widget.other.paint.PopupAddWhiteBoard;
import com.rallevel.resourcecenter.widget.PopupClearAllPaint;
import com.drabelia.c30Online.screen.widge.PoupPaintColorSize;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.upload.BeanDocBase;
import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.drabelia.c30Online.screen.util.GetPhotoBySys;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.StringUtils;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BlackBoardFragment extends BaseFragment implements View.OnClickListener, PopupClearAllPaint.IClearAllPaint, PoupPaintColorSize.IselectedPaintColorOrWidth, ImagePaintView.IPaintViewOperate, PopupAddWhiteBoard.ISelectWhiteBoard, ImagePaintView.onDrawListener, OnTouchRelativeLayout.TouchEventListener, OssUploadContract.IView {
    /**
     * Assigned only when the gallery option is picked in selectBoardType; onActivityResult reads
     * file paths through it for every request code other than the camera's.
     */
    ChooseActionPopWindow chooseActionPopWindow;
    @BindView(R.id.whiteBoardView)
    ImagePaintView paintView;
    @BindView(R.id.pen)
    PaintViewSected mPen;
    @BindView(R.id.eraser)
    PaintViewSected mEraser;
    @BindView(R.id.addPhoto)
    PaintViewSected mAddPhoto;
    @BindView(R.id.esc)
    PaintViewSected mEsc;
    @BindView(R.id.rotate)
    PaintViewSected mRotate;
    @BindView(R.id.save)
    PaintViewSected mSave;
    @BindView(R.id.rl_docConsol)
    OnTouchRelativeLayout mTitleLayout;
    @BindView(R.id.img_back)
    LinearLayout mLiImgBack;
    /**
     * Stays true until the first board is opened; uploadSuccess uses it to choose between
     * openBoard and reloadBoard.
     */
    private boolean isFirst = true;
    /**
     * Passed unchanged to ScreenManager.openBoard; nothing in this class changes it.
     */
    private boolean fromRes = true;
    /**
     * Gates the openBoard call on first layout and the closeResource call on back; nothing here
     * changes it.
     */
    private boolean toPc = true;
    /**
     * layoutHide clears it and layoutShow sets it; onDrawing reads it to decide whether the bar
     * must slide back.
     */
    private boolean titleisShow = true;
    PoupPaintColorSize mColorPPW;
    /**
     * Stay 0 until the first global layout pass measures paintView; they are then sent with every
     * openBoard and openCourseResource call.
     */
    private int paintViewWidth, paintViewHeight;
    private int paintWidth;
    /**
     * Holds the current document: first the launch argument, then each camera or gallery path just
     * before it is uploaded; uploadSuccess stores the preview URL.
     */
    private BeanDocBase mBeanDocBase = new BeanDocBase();
    /**
     * Created and attached in onCreate; detached and nulled in onDestroyView.
     */
    private OssUploadPresenter mUploadPresenter;
    private int mCurrentPaintColor;//当前画笔颜色
    private int mCurrentPaintWidth = 3;//当前画笔宽度
    private boolean isUseEraser = false;//是否使用橡皮擦

    /**
     * Created lazily on the first save and reused by later saves.
     */
    private SweetAlertDialog dialog = null;
    /**
     * The latest countdown subscription; layoutHide disposes it so the bar is not hidden a second
     * time.
     */
    private Disposable mDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity always supplies this bundle; the URL itself may be null when the launch
        // intent had no extra.
        String url = getArguments().getString("ykt_url");
        mBeanDocBase.setDocUrl(url);
        mUploadPresenter = new OssUploadPresenter();
        mUploadPresenter.setContext(mContext);
        // Registers this fragment as the IView, so uploadStart, uploadSuccess and uploadError are
        // called back here.
        mUploadPresenter.takeView(this);
        initPaint();
        // Starts the first countdown, so the title bar hides by itself unless the user draws.
        countDownInit();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_activity_teacher_board;
    }

    @Override
    public void onDestroyView() {
        paintView.ondestory();
        super.onDestroyView();
        // Detaching the presenter after the views go away means upload results are no longer
        // delivered to this fragment.
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
    }

    /**
     * 初始化画板操作按钮
     */
    private void initPaintView() {
        // The two arrays are parallel: res[i] is the icon for views[i], so both must keep the same
        // order and length.
        PaintViewSected[] views = {mPen, mEraser, mEsc, mAddPhoto, mRotate, mSave};
        int[] res = {R.string.icon_pen, R.string.icon_eraser, R.string.icon_back, R.string.icon_add, R.string.icon_roate_right, R.string.icon_save};
        for (int i = 0; i < views.length; i++) {
            views[i].setFontIconColor(Color.WHITE);
            views[i].setIconFontSrc(res[i]);
            // Only the pen, at index 0, shows the current color and stroke width instead of white.
            if (i == 0) {
                views[i].setFontIconColor(mCurrentPaintColor);
                views[i].setFontSizeText(mCurrentPaintWidth);
            }
            // Each button shares one listener: it clears every selection, acts on the tapped id,
            // then reselects pen or eraser from isUseEraser.
            views[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (int j = 0; j < views.length; j++) {
                        views[j].setSelected(View.GONE);
                    }
                    if (v.getId() == mPen.getId()) {
                        paintView.setPaintColor(mCurrentPaintColor);
                        paintView.setPaintWidth(mCurrentPaintWidth);
                        // A pen tap while erasing only switches back to the pen with its saved
                        // color and width, then returns early. A pen tap while already drawing
                        // opens the color and size popup instead.
                        if (isUseEraser) {
                            isUseEraser = false;
                            mPen.setSelected(View.VISIBLE);
                            return;
                        } else {
                            //画笔 //已经选过的不再显示颜色选择器
                            popupPaintColorSelected();
                        }
                    } else if (v.getId() == mEraser.getId()) {
                        // The first eraser tap paints transparent strokes 30 wide. A second tap
                        // while already erasing opens the clear-all popup.
                        if (!isUseEraser) { //橡皮擦
                            paintView.setPaintColor(Color.TRANSPARENT);
                            paintView.setPaintWidth(30);
                        } else {
                            //再次点击橡皮擦，弹出清空全部笔迹
                            PopupClearAllPaint popupClearAllPaint = new PopupClearAllPaint(mContext, BlackBoardFragment.this);
                            popupClearAllPaint.showAtLocation(mLiImgBack, Gravity.NO_GRAVITY, 0, 0);
                        }
                        isUseEraser = true;


                    } else if (v.getId() == mEsc.getId()) { //撤销
                        // Undo removes the last stroke locally, restores pen settings, tells the
                        // screen to cancel the stroke, and always leaves pen mode on.
                        paintView.clearLastPaint();
                        paintView.setPaintColor(mCurrentPaintColor);
                        paintView.setPaintWidth(mCurrentPaintWidth);
                        isUseEraser = false;
                        ScreenManager.cancelPaint();
                    } else if (v.getId() == mAddPhoto.getId()) { //添加白板
                        // The chosen type comes back through selectBoardType.
                        PopupAddWhiteBoard popupAddWhiteBoard = new PopupAddWhiteBoard(mContext, BlackBoardFragment.this, new PopupAddWhiteBoard.WhiteBoardType[]{PopupAddWhiteBoard.WhiteBoardType.blank, PopupAddWhiteBoard.WhiteBoardType.image, PopupAddWhiteBoard.WhiteBoardType.camera});
                        popupAddWhiteBoard.showAtLocation(mAddPhoto, Gravity.NO_GRAVITY, 0, 0);
                    } else if (v.getId() == mRotate.getId()) { //旋转
                        paintView.rotateRight90();
                    } else if (v.getId() == mSave.getId()) {//保存
                        saveToSDCard();//保存在本地sdcard卡上
                    }
                    // Rotate, save and add-board also end here, so the pen or eraser stays
                    // highlighted rather than the tapped button.
                    if (isUseEraser) {
                        mEraser.setSelected(View.VISIBLE);
                    } else {
                        mPen.setSelected(View.VISIBLE);
                    }
                }
            });
        }
        mPen.setFontSizeShow();
        mPen.setSelected(View.VISIBLE);
    }

    /**
     * 保存绘图到本地
     */
    private void saveToSDCard() {
        if (dialog == null) {
            dialog = new SweetAlertDialog(mContext, 5);//等待框
            dialog.setTitleText("提示").setContentText("正在保存")
                    .setConfirmText("确定");
        }
        dialog.show();
        // File names have one-second resolution, so two saves within the same second write to the
        // same file, and the later one overwrites the earlier.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = format.format(new Date(System.currentTimeMillis()));

        // 指定输出图片的路径 和 名称，同时创建目录
        String fileName = time + "paint.png";
        File file = new File(Cache_Url.BLACKBOARD);
        // If the directory cannot be created, opening the stream below throws and the failure path
        // reports the error.
        if (!file.exists()) {
            file.mkdirs();
        }

        File myCaptureFile = new File(Cache_Url.BLACKBOARD, fileName);
        // 以指定文件创建输出流
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myCaptureFile);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // When the view or its bitmap is null nothing is written, yet the empty file remains and
        // success is still reported.
        if (paintView != null) {
            Bitmap imageBitmap = paintView.getmImageBitmap();
            if (imageBitmap != null && fos != null) {
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        }
        // A failed close is only logged and does not change the reported result.
        try {
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        requireActivity().sendBroadcast(intent);

        // All the work above runs on the calling thread, so the dialog closes right after it is
        // shown.
        dialog.dismiss();
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();


    }


    /**
     * Resets the pen to the paint_01 color and width 3. Every board load calls this through
     * initPaintImageView, so a new board drops the user's chosen color and width.
     */
    private void initPaint() {
        mCurrentPaintColor = getResources().getColor(R.color.paint_01);
        mCurrentPaintWidth = 3;
    }

    /**
     * 选择画笔颜色
     */
    protected void popupPaintColorSelected() {
        // A new popup is built on each call, seeded with the current values; choices return
        // through selectedPaintColor and selectedPaintWidth.
        mColorPPW = new PoupPaintColorSize(mContext, mCurrentPaintColor, mCurrentPaintWidth, this);
        mColorPPW.showAsDropDown(mLiImgBack);
    }


    @Override
    public void initView() {

        PoupPaintColorSize.getLastColor(mCurrentPaintColor, mCurrentPaintWidth, this);
        mLiImgBack = (LinearLayout) mRootView.findViewById(R.id.img_back);
        mTitleLayout.setOnTouchEventListener(this);
        paintView.setOnDrawListener(this);
        // The view has no size until layout, so measuring waits for the first global layout pass.
        paintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this block run only once, even though later
                // layouts fire the observer again.
                paintView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paintViewWidth = paintView.getWidth();
                paintViewHeight = paintView.getHeight();
                paintWidth = paintView.getPaintWidth();
                // For example, a path such as "/sdcard/a.png" is uploaded and the board opens in
                // uploadSuccess, while a value beginning with "https" is loaded and opened right
                // away. Null or empty also takes the direct branch.
                if (!StringUtils.isEmpty(mBeanDocBase.getDocUrl()) && !mBeanDocBase.getDocUrl().startsWith("http")) {
                    mUploadPresenter.simpleUploadFile(new File(mBeanDocBase.getDocUrl()));
                } else {
                    initPaintImageView(mBeanDocBase.getDocUrl());
                    if (toPc) {
                        if (!Constant.isIsMore()) {

                            ScreenManager.openBoard(fromRes, mBeanDocBase.getDocUrl(), paintViewWidth, paintViewHeight, paintWidth);
                        }
                        // isFirst is cleared even when Constant.isIsMore() skipped openBoard, so
                        // later uploads reload instead of opening.
                        isFirst = false;
                    }

                }


            }
        });
        initPaintView();
        mLiImgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.img_back == v.getId()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Closes the shared resource unless Constant.getOpenVedio() reports a video open;
        // Loading.unInit runs in every case.
        if (toPc) {
            if (!Constant.getOpenVedio()) {
                ScreenManager.closeResource();
            }
        }
        Loading.unInit();
        return super.onBackPressedSupport();
    }


    @Override
    public void selectedPaintColor(int color) {
        mCurrentPaintColor = color;
        mPen.setFontIconColor(color);
        paintView.setPaintColor(color);
    }

    @Override
    public void selectedPaintWidth(int width) {
        mCurrentPaintWidth = width;
        mPen.setFontSizeText(width);
        paintView.setPaintWidth(width);

    }

    @Override
    public void clearAllPaintList() {
        // Clears strokes locally, returns to pen mode with the stored color and width, and tells
        // the screen to clear too.
        paintView.clearAllPaints();
        paintView.setPaintColor(mCurrentPaintColor);
        paintView.setPaintWidth(mCurrentPaintWidth);
        mPen.setSelected(View.VISIBLE);
        mEraser.setSelected(View.GONE);
        isUseEraser = false;
        ScreenManager.clearPaint();
    }

    @Override
    public void onePaintEnd(ImagePaintView.PaintPoints path) {
        if (!isUseEraser) {
            initPenShow();
        }
        ScreenManager.drawLine(path);
    }


    private void initPaintImageView(String image) {
        initPaint();
        // A null image leaves the board blank or empty; mImageCallback locks drawing while the
        // image loads.
        paintView.initPaintView(mCurrentPaintWidth, mCurrentPaintColor, null, image, mImageCallback);
        paintView.initSavePaintPathCallback(this);
        initPenShow();
    }

    /**
     * Drawing is disabled in onPrepare and enabled again only in onSuccess; onError leaves the
     * state as it is.
     */
    private ImagePaintView.ImageCallback mImageCallback = new ImagePaintView.ImageCallback() {
        @Override
        public void onError() {
        }

        @Override
        public void onPrepare() {
            paintView.setCanDraw(false);
        }

        @Override
        public void onSuccess() {
            paintView.setCanDraw(true);
        }
    };

    @Override
    public void onDrawing() {
        if (!titleisShow) {
            layoutShow();
        }

    }

    @Override
    public void saveAllPath(List<ImagePaintView.PaintPoints> paintPoints) {

    }


    @Override
    public void zoomEnd(float toScale, float pointX, float pointY) {
        ScreenManager.zoomImage(toScale, pointX, pointY);
    }

    @Override
    public void zoomIng(float toScale, float pointX, float pointY) {

    }

    @Override
    public float rotate(int rotateDegree, float progressDegree, float originWidth, float originHiehgt, boolean bSetWebSize) {
        ScreenManager.rotateImage(rotateDegree, progressDegree, originWidth, originHiehgt);
        return 0f;
    }


    @Override
    public void layoutHide() {
        // Slides the bar up by its own height over 500 ms.
        ObjectAnimator transY = ObjectAnimator.ofFloat(mTitleLayout, View.TRANSLATION_Y, 0, -mTitleLayout.getHeight());
        transY.setDuration(500);
        transY.start();
        titleisShow = false;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void layoutShow() {
        // Slides the bar from above the top back to 0, then starts a fresh countdown.
        ObjectAnimator transY = ObjectAnimator.ofFloat(mTitleLayout, View.TRANSLATION_Y, -mTitleLayout.getHeight(), 0);
        transY.setDuration(500);
        transY.start();
        titleisShow = true;
        countDownInit();
    }


    private void countDownInit() {
        // Bound to the DESTROY event, so no tick reaches layoutHide after the fragment is
        // destroyed; the bar hides when the value 0 arrives.
        mDisposable = RxCountDown.countdown(10).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (integer == 0) {
                    layoutHide();
                }
            }
        });
    }


    /**
     * 画笔显示
     */
    private void initPenShow() {
        // Rotate and save selections are left untouched here.
        mPen.setSelected(View.VISIBLE);
        mEraser.setSelected(View.GONE);
        mEsc.setSelected(View.GONE);
        mAddPhoto.setSelected(View.GONE);
        mPen.setFontIconColor(mCurrentPaintColor);
        mPen.setFontSizeText(mCurrentPaintWidth);

    }

    @Override
    public void selectBoardType(PopupAddWhiteBoard.WhiteBoardType type) {
        switch (type) {
            case blank://空白
                // An empty image gives a blank board; reloadBoard(null) tells the screen to show a
                // blank board as well.
                initPaintImageView("");
                ScreenManager.reloadBoard(null);
                break;
            case image://从相册获取图片
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setShowLocation(mLiImgBack);
                // The picked files come back in onActivityResult.
                chooseActionPopWindow.performImage();
                break;
            case camera://打开相机
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.setLogging(true);
                // The request is bound to DESTROY. A grant opens the camera, whose result arrives
                // in onActivityResult under REQUEST_CAMERA, and a denial only shows a toast.
                rxPermissions.request(Manifest.permission.CAMERA).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            GetPhotoBySys.openCameraSave(BlackBoardFragment.this);
                        } else {
                            Toast.makeText(mContext, "您已关闭该应用的相机权限，请到设置中开启该权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The camera's request code is read through GetPhotoBySys. Every other code is read through
        // chooseActionPopWindow.
        if (requestCode == GetPhotoBySys.REQUEST_CAMERA) {
            String image = GetPhotoBySys.getImage(mContext, requestCode, resultCode, data);
            // An empty result, such as a cancelled capture, uploads nothing.
            if (!TextUtils.isEmpty(image)) {
                mBeanDocBase.setDocUrl(image);
                mUploadPresenter.simpleUploadFile(new File(mBeanDocBase.getDocUrl()));
            }
        } else {
            ArrayList<String> paths = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
            // Each non-empty path is uploaded in turn, and each success reloads the board, so the
            // last upload to finish decides what is shown.
            for (int i = 0; i < paths.size(); i++) {
                String s = paths.get(i);
                if (!TextUtils.isEmpty(s)) {
                    mBeanDocBase.setDocUrl(s);
                    mUploadPresenter.simpleUploadFile(new File(mBeanDocBase.getDocUrl()));
                }
            }
        }
    }


    //======================================================OssUploadContract.IView=============================================================


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        pageType.ordinal();
    }


    @Override
    public void uploadStart() {
        // Dismissed again in uploadSuccess or uploadError.
        Loading.show(getActivity());
    }


    @Override
    public void uploading(int percent) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue) {
        // The board shows the original-file URL, while the preview URL is kept in mBeanDocBase.
        initPaintImageView(beanUploadedValue.getOssOriUrl());
        mBeanDocBase.setPreviewUrl(beanUploadedValue.getUrl());
        // In single mode the first success opens the board and later ones reload it. Otherwise the
        // preview URL is sent through openCourseResource with the Constant.isbIsSave() flag.
        if (!Constant.isIsMore()) {
            if (isFirst) {
                ScreenManager.openBoard(fromRes, beanUploadedValue.getOssOriUrl(), paintViewWidth, paintViewHeight, paintWidth);
                isFirst = false;
            } else {
                ScreenManager.reloadBoard(beanUploadedValue.getOssOriUrl());
            }
        } else {
            ScreenManager.openCourseResource(beanUploadedValue.getUrl(), paintViewWidth, paintViewHeight, paintWidth, Constant.isbIsSave());
        }
        Loading.dismiss();
    }

    @Override
    public void uploadError(String error) {
        showMessage(error);
        Loading.dismiss();
    }

}
