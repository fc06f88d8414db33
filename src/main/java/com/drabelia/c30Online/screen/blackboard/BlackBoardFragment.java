/*
 * Runs a drawing-board screen: an ImagePaintView under a toolbar of six buttons (pen, eraser,
 * undo, add board, rotate, save). Each stroke, undo, clear, zoom and rotation is passed on to
 * ScreenManager. A document argument that is a local path is first uploaded through OBSHelper, and
 * its preview URL is then loaded into the paint view. The title bar hides after a countdown and
 * slides back when the user draws. The paint view's size is read only after its first layout pass,
 * and that is also when the first board is opened.
 */
package com.drabelia.c30Online.screen.blackboard;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.main.util.OBSHelper;
import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.dialog.Loading;
import com.drabelia.c30Online.screen.upload.BeanDocBase;
import com.drabelia.c30Online.screen.upload.BeanUploadedValue;
import com.drabelia.c30Online.screen.util.Cache_Url;
import com.drabelia.c30Online.screen.util.GetPhotoBySys;
import com.drabelia.c30Online.screen.util.RxCountDown;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.drabelia.c30Online.screen.widge.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.prinono.widget.other.paint.PopupAddWhiteBoard;
import com.drabelia.c30Online.screen.widge.PopupClearAllPaint;
import com.drabelia.c30Online.screen.widge.PoupPaintColorSize;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.permission.PermissionUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.view.CommonDialog;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the listener for its own popups and its paint view, so popup choices and finished
 * strokes come straight back into the methods below.
 */
public class BlackBoardFragment extends BaseFragment
                implements View.OnClickListener,
                PopupClearAllPaint.IClearAllPaint,
                PoupPaintColorSize.IselectedPaintColorOrWidth,
                ImagePaintView.IPaintViewOperate
                , PopupAddWhiteBoard.ISelectWhiteBoard,
                ImagePaintView.onDrawListener,
                OnTouchRelativeLayout.TouchEventListener{
    /**
     * True until a board has been opened; after an upload it decides between
     * ScreenManager.openBoard and reloadBoard.
     */
    private boolean isFirst = true;
    /**
     * Never changed in this class; it is always passed as the first argument to openBoard.
     */
    private boolean fromRes = true;
    /**
     * Never changed in this class; it gates opening the board after layout and closing the
     * resource on back.
     */
    private boolean toPc = true;
    private ImagePaintView                                  paintView;
    private PaintViewSected                                 mPen;
    private PaintViewSected                                 mEraser;
    private PaintViewSected                                 mAddPhoto;
    private PaintViewSected                                 mEsc;
    private PaintViewSected                                 mRotate;
    private PaintViewSected                                 mSave;
    private OnTouchRelativeLayout mTitleLayout;

    private int                                             mCurrentPaintColor;
    /**
     * Pen width in the units passed to the paint view; initPaint puts it back to 3.
     */
    private int                                             mCurrentPaintWidth   = 3;
    /**
     * True while the eraser is active; a second eraser tap then opens the clear-all popup instead
     * of switching mode again.
     */
    private boolean                                         isUseEraser          = false;

     //需要上传的文件
    private BeanDocBase mBeanDocBase = new BeanDocBase();
    PoupPaintColorSize mColorPPW;
    /**
     * Tracks whether the title bar is shown, so onDrawing only animates it back when it is hidden.
     */
    private boolean titleisShow = true;
    /**
     * Subscription of the auto-hide countdown; it is disposed on hide and on destroy.
     */
    private Disposable mDisposable;

    private LinearLayout                                    mLiImgBack;
    //获取画布宽高，画笔宽度
    private int paintViewWidth,paintViewHeight,paintWidth;
    ChooseActionPopWindow chooseActionPopWindow;

    /**
     * Must run before any other init step, because every later step uses these view fields.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBindView() {
        paintView = findViewById(R.id.whiteBoardView);
        mPen  = findViewById(R.id.pen);
        mEraser = findViewById(R.id.eraser);
        mAddPhoto = findViewById(R.id.addPhoto);
        mEsc = findViewById(R.id.esc);
        mRotate = findViewById(R.id.rotate);
        mSave = findViewById(R.id.save);
        mTitleLayout = findViewById(R.id.rl_docConsol);
        mLiImgBack = findViewById(R.id.img_back);

    }

    @Override
    public void onDestroyView() {
        // Disposing the countdown stops layoutHide from animating the title bar after the view is
        // gone.
        paintView.ondestory();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();

    }

    private void initPaintView(){
        // Both arrays pair by index, so icon i belongs to view i; index 0 must stay the pen,
        // because it alone gets the current color and width.
        PaintViewSected[] paintViews = new PaintViewSected[]{mPen,mEraser,mEsc,mAddPhoto,mRotate,mSave};
        int[] iconResIds = new int[]{R.string.icon_pen,R.string.icon_eraser,R.string.icon_back,R.string.icon_add,R.string.icon_roate_right,R.string.icon_save};
        for (int i = 0;i<paintViews.length;i++) {
            paintViews[i].setFontIconColor(Color.WHITE);
            paintViews[i].setIconFontSrc(iconResIds[i]);
            if(i == 0){
                paintViews[i].setFontIconColor(mCurrentPaintColor);
                paintViews[i].setFontSizeText(mCurrentPaintWidth);
            }
            paintViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button is cleared first, and the block at the end re-highlights either
                    // the pen or the eraser.
                    for (int i = 0; i < paintViews.length; i++) {
                        paintViews[i].setSelected(View.GONE);
                    }
                    if(v.getId() == mPen.getId()){
                        paintView.setPaintColor(mCurrentPaintColor);
                        paintView.setPaintWidth(mCurrentPaintWidth);
                        // Tapping the pen while erasing only returns to pen mode, with no popup;
                        // the early return skips the final highlight, so the pen is highlighted
                        // here. Tapping the pen again opens the color and width popup.
                        if(isUseEraser){
                            isUseEraser = false;
                            mPen.setSelected(View.VISIBLE);
                            return;
                        }else {
                            popupPaintColorSelected();
                        }
                    }else if(v.getId() == mEraser.getId()){
                        // First tap switches to a transparent width-30 stroke; a tap while already
                        // erasing asks to clear everything instead.
                        if (!isUseEraser) {
                            paintView.setPaintColor(Color.TRANSPARENT);
                            paintView.setPaintWidth(30);
                        } else {
                            new PopupClearAllPaint(getContext(), BlackBoardFragment.this).showAtLocation(mLiImgBack, Gravity.NO_GRAVITY, 0, 0);
                        }
                        isUseEraser = true;
                    }else if(v.getId() == mEsc.getId()){
                        // Undo also drops back to the pen with the current color and width, then
                        // tells ScreenManager to cancel the last stroke.
                        paintView.clearLastPaint();
                        paintView.setPaintColor(mCurrentPaintColor);
                        paintView.setPaintWidth(mCurrentPaintWidth);
                        isUseEraser = false;
                        ScreenManager.cancelPaint();
                    }else if(v.getId() == mAddPhoto.getId()){
                        new PopupAddWhiteBoard(getContext(),BlackBoardFragment.this, new PopupAddWhiteBoard.WhiteBoardType[]{
                                PopupAddWhiteBoard.WhiteBoardType.blank,
                                PopupAddWhiteBoard.WhiteBoardType.image,
                                PopupAddWhiteBoard.WhiteBoardType.camera
                        }).showAtLocation(mAddPhoto, Gravity.NO_GRAVITY, 0, 0);
                    }else if(v.getId() == mRotate.getId()){
                        paintView.rotateRight90();
                    }else if(v.getId() == mSave.getId()){
                        saveToSDCard();
                    }

                    // Buttons such as rotate or save keep whichever mode was active; for example,
                    // rotating while erasing leaves the eraser highlighted.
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
    private BasePopupView dialog = null;

    /**
     * Writes the paint view's bitmap as a PNG into Cache_Url.BLACKBOARD, then asks the media
     * scanner to index the file. The progress dialog is built on the first save and reused after
     * that.
     */
    private void saveToSDCard() {
        if (dialog == null) {
            dialog = CommonDialog.javaShowOk(getContext(), "提示 ", "正在保存", "确定", true, () -> null
            );
        }
        dialog.show();

        // The name is a 14-digit timestamp with "paint.png" after it, so saves made in different
        // seconds never overwrite each other.
        String name = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis()));
        final String fileName = name + "paint.png";
        File dirFile = new File(Cache_Url.BLACKBOARD);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        File file = new File(Cache_Url.BLACKBOARD,fileName);
        FileOutputStream out = null;
        // If the file cannot be opened, the method dismisses the dialog, reports failure and
        // returns before compressing or broadcasting.
        try {
            out = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            ToastUtil.showToast("保存失败");
            return;
        }
        if (this.paintView != null) {
            final Bitmap bitmap = paintView.getmImageBitmap();;
            if (bitmap != null && out != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The scan broadcast makes the saved image show up in gallery apps.
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        requireActivity().sendBroadcast(intent);

        dialog.dismiss();
        ToastUtil.showToast("保存成功");
        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
    }

    private void initPaint() {
        // Called on start and on every image load, so loading a new board resets the pen to color
        // paint_01 and width 3.
        mCurrentPaintColor = getResources().getColor(R.color.paint_01);
        mCurrentPaintWidth = 3;
    }

    protected void popupPaintColorSelected() {
        mColorPPW = new PoupPaintColorSize(getContext(), mCurrentPaintColor, mCurrentPaintWidth, this);
        mColorPPW.showAsDropDown(mLiImgBack);
    }

    @Override
    public void initView() {
        initBindView();
        // Needs a "ykt_url" argument; it may be empty, a local path or an address that starts with
        // "http".
        mBeanDocBase.setDocUrl(getArguments().getString("ykt_url"));
        initPaint();
        countDownInit();
        // Receives the current color and width, with this fragment as the selection listener.
        PoupPaintColorSize.getLastColor(mCurrentPaintColor,mCurrentPaintWidth,this);
        mLiImgBack = findViewById(R.id.img_back);
        mTitleLayout.setOnTouchEventListener(this);
        paintView.setOnDrawListener(this);
        paintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so the sizes are captured and the board opened
                // only once.
                paintView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paintViewWidth = paintView.getWidth();
                paintViewHeight = paintView.getHeight();
                paintWidth = paintView.getPaintWidth();
                // A non-empty value that does not start with "http" is treated as a local file and
                // uploaded first; an empty value or an http address is loaded as it is. For
                // example, a camera file path goes through uploadFile, while an http image loads
                // directly.
                if (!StringUtils.isEmpty(mBeanDocBase.getDocUrl()) && !mBeanDocBase.getDocUrl().startsWith("http")) {
                    uploadFile(mBeanDocBase.getDocUrl());
                } else {
                    initPaintImageView(mBeanDocBase.getDocUrl());
                    // isFirst is cleared even when Constant.isIsMore() skips opening, so later
                    // uploads call reloadBoard rather than openBoard.
                    if (toPc) {
                        if(!Constant.isIsMore()) {
                            ScreenManager.openBoard(fromRes, mBeanDocBase.getDocUrl(), paintViewWidth, paintViewHeight, paintWidth);
                        }
                        isFirst = false;
                    }
                }
            }
        });
        // Runs after initPaint so that the pen icon shows the reset color and width.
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
        // Closes the remote resource only when the video mode flag is off.
        if (toPc && !Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
        Loading.unInit();
        return super.onBackPressedSupport();
    }


    @Override
    public void selectedPaintColor(int paintColor) {
        // Called back from the color popup; it updates the stored color, the pen icon and the live
        // paint together.
        mCurrentPaintColor = paintColor;
        mPen.setFontIconColor(paintColor);
        paintView.setPaintColor(mCurrentPaintColor);
    }

    @Override
    public void selectedPaintWidth(int width) {
        mCurrentPaintWidth = width;
        mPen.setFontSizeText(width);
        paintView.setPaintWidth(mCurrentPaintWidth);
    }

    @Override
    public void clearAllPaintList() {
        paintView.clearAllPaints();
        paintView.setPaintColor(mCurrentPaintColor);
        paintView.setPaintWidth(mCurrentPaintWidth);
        mPen.setSelected(View.VISIBLE);
        mEraser.setSelected(View.GONE);
        isUseEraser = false;
        ScreenManager.clearPaint();
    }

    @Override
    public void onePaintEnd(ImagePaintView.PaintPoints pathPoints) {
        // Every finished stroke is forwarded, eraser strokes included; only pen strokes refresh
        // the pen button.
        if(!isUseEraser){
           initPenShow();
        }
        ScreenManager.drawLine(pathPoints);
    }

    private void initPaintImageView(String url) {
        LogUtils.eTag("initPaintImageView", url);

        initPaint();
        // mImageCallback turns drawing off while the image loads and back on when it succeeds.
        paintView.initPaintView(mCurrentPaintWidth, mCurrentPaintColor, null, url, mImageCallback);
        paintView.initSavePaintPathCallback(this);

        initPenShow();
    }
    @Override
    public void saveAllPath(List<ImagePaintView.PaintPoints> paintAllPaths) {
    }

    @Override
    public void onDrawing() {
        // Showing the bar also restarts the 10-step countdown, so the bar hides again once the
        // user pauses.
        if(!titleisShow){
            layoutShow();
        }
    }

    @Override
    public void zoomIng(float currentScale , float pivotX, float pivotY) {
    }

    @Override
    public void zoomEnd(float currentScale, float pivotX, float pivotY) {

        // Only the final scale and pivot are sent, so a pinch makes one ScreenManager call rather
        // than one per step.
        ScreenManager.zoomImage(currentScale,pivotX,pivotY);
    }

    /**
     * While an image loads drawing is disabled, so strokes cannot land before the background is
     * ready; on error drawing stays disabled.
     */
    private ImagePaintView.ImageCallback mImageCallback = new ImagePaintView.ImageCallback() {
        @Override
        public void onSuccess() {
            paintView.setCanDraw(true);
        }

        @Override
        public void onPrepare() {
            paintView.setCanDraw(false);
        }

        @Override
        public void onError() {
        }
    };

    /**
     * 　该函数用于动态隐藏布局
     */
    @Override
    public void layoutHide() {
        // Slides the bar up by its own height over 500 ms; the countdown is disposed because the
        // bar is already hidden.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTitleLayout, View.TRANSLATION_Y
                , 0.0f, -mTitleLayout.getHeight());
        objectAnimator.setDuration(500);
        objectAnimator.start();
        titleisShow = false;
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }
    @Override
    public void layoutShow() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTitleLayout, View.TRANSLATION_Y
                , -mTitleLayout.getHeight(), 0.0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        titleisShow = true;
        // A fresh countdown starts each time the bar is shown, and layoutHide disposes it.
        countDownInit();
    }

    private void countDownInit() {
        // Hides the title bar when the countdown emits 0.
        mDisposable = RxCountDown.countdown(10)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }

    private void initPenShow() {
        mPen.setSelected(View.VISIBLE);
        mEraser.setSelected(View.GONE);
        mEsc.setSelected(View.GONE);
        mAddPhoto.setSelected(View.GONE);
        mPen.setFontIconColor(mCurrentPaintColor);
        mPen.setFontSizeText(mCurrentPaintWidth);
    }

    @Override
    public void selectBoardType(PopupAddWhiteBoard.WhiteBoardType type) {
        switch (type){
            case blank:
                // A blank board loads an empty URL, so there is no background image, and
                // ScreenManager reloads with null.
                initPaintImageView("");
                ScreenManager.reloadBoard(null);
                break;
            case image:
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, getContext());
                chooseActionPopWindow.setShowLocation(mLiImgBack);
                chooseActionPopWindow.performImage();
                break;
            case camera:
                // Needs both the camera and the storage permission; the photo comes back through
                // onActivityResult with REQUEST_CAMERA.
                PermissionUtils.request(this, () -> {
                    GetPhotoBySys.openCameraSave(this);
                    return null;
                }, throwable -> {
                    ToastUtil.showToast("您已关闭该应用的相机或者读写权限，请到设置中开启该权限");
                    return null;
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo taken with the camera
        if(requestCode == GetPhotoBySys.REQUEST_CAMERA){
            // Only a non-empty path is uploaded, so a cancelled capture does nothing.
            String docName = GetPhotoBySys.getImage(getContext(),requestCode,resultCode,data);
            if (!TextUtils.isEmpty(docName)) {
                mBeanDocBase.setDocUrl(docName);
                uploadFile(mBeanDocBase.getDocUrl());
            }
        }
        else{
            // Any request code other than the camera one is treated as a file-chooser result.
            ArrayList<String> paths = chooseActionPopWindow.getFilePath(getContext(),requestCode, resultCode, data);
            // Each chosen path is uploaded in turn, and mBeanDocBase is overwritten each time, so
            // it keeps only the last path.
            for (int i = 0; i < paths.size(); i++) {
                String docName = paths.get(i);
                if (!TextUtils.isEmpty(docName)) {
                    mBeanDocBase.setDocUrl(docName);
                    uploadFile(mBeanDocBase.getDocUrl());
                }
            }
        }

    }
    @Override
    protected int getLayoutId(){
        return R.layout.res_activity_teacher_board;
    }

    @Override
    public float rotate(int drawingBoardIndex, float deltaX, float deltaY, float rotate, boolean ended) {
        // Forwards the rotation to ScreenManager and always returns 0.
        ScreenManager.rotateImage(drawingBoardIndex,deltaX,deltaY,rotate);
        return 0;
    }

    private void uploadFile(String filePath) {
        // Upload first, then the preview lookup; only inside that callback is the image loaded and
        // the board opened or reloaded. Loading is dismissed on both success and error.
        OBSHelper.INSTANCE.upload(requireContext(),filePath, new OBSHelper.ResultListener(){

            @Override
            public void onSuccess(@NotNull BeanUploadedValue result) {
                LogUtils.eTag("uploadSuccess", GsonUtil.jsonCreate(result));
                OBSHelper.INSTANCE.getPreviewInfo(result, bean -> {
                    // The original URL is set to the preview URL, so the local view and
                    // ScreenManager get the same address.
                    bean.setOssOriUrl(bean.getUrl());
                    initPaintImageView(bean.getOssOriUrl());
                    mBeanDocBase.setPreviewUrl(bean.getUrl());
                    // In isIsMore mode the image opens as a course resource; otherwise the first
                    // upload opens the board and later ones reload it.
                    if (!Constant.isIsMore()) {
                        if (isFirst) {
                            ScreenManager.openBoard(fromRes, bean.getOssOriUrl(), paintViewWidth, paintViewHeight, paintWidth);
                            isFirst = false;
                        } else {
                            ScreenManager.reloadBoard(bean.getOssOriUrl());
                        }
                    }else {
                        ScreenManager.openCourseResource(bean.getUrl(), paintViewWidth, paintViewHeight, paintWidth, Constant.isbIsSave());
                    }
                    LogUtils.eTag("uploadSuccess","dismiss");
                    Loading.dismiss();
                });
            }

            @Override
            public void onError(@NotNull String string) {
                ToastUtil.showToast(string);
                Loading.dismiss();
            }
        });
    }
}
