/*
 * Shows a sequence of preview images as pages and lets the user draw on each page with a pen or
 * eraser, undo, clear, zoom, rotate, save the drawing as a PNG, or open a photo for the
 * blackboard. Strokes are kept per page in mAllPaintMap and reloaded whenever toPage switches
 * pages. Each stroke, undo, clear, zoom, rotation and page change is also passed to ScreenManager.
 * The control bar hides itself after a countdown and slides back when drawing starts. The fragment
 * must be built with newInstance, because initData reads the preview bean from its arguments, and
 * the first page loads only after the paint view has been laid out.
 */
package com.drabelia.c30Online.screen;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.bean.CellPreviewBean;
import com.drabelia.c30Online.screen.blackboard.BlackBoardActivity;
import com.drabelia.c30Online.screen.util.Cache_Url;
import com.drabelia.c30Online.screen.util.GetPhotoBySys;
import com.drabelia.c30Online.screen.util.RxCountDown;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.drabelia.c30Online.screen.widge.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.drabelia.c30Online.screen.widge.PopupClearAllPaint;
import com.drabelia.c30Online.screen.widge.PopupSelectPage;
import com.drabelia.c30Online.screen.widge.PoupPaintColorSize;
import com.drabelia.c30Online.screen.widge.PpwSelectMoreFaceActive;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.permission.PermissionUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TeaOfficeFragment extends BaseFragment implements
        PopupClearAllPaint.IClearAllPaint,
        PoupPaintColorSize.IselectedPaintColorOrWidth,
        ImagePaintView.IPaintViewOperate,
        OnTouchRelativeLayout.TouchEventListener,
        ImagePaintView.onDrawListener,
        View.OnClickListener {

    private static String TAG = "TeaOfficeActivity";


    private FrameLayout mImgBack;
    private TextView mTvPercentage;
    private ImageView mRotate;
    private OnTouchRelativeLayout mRlDocConsol;

    private PaintViewSected mPen;
    private PaintViewSected mEraser;
    private PaintViewSected mEsc;
    private PaintViewSected mAddPhoto;
    private PaintViewSected mSave;

    private PoupPaintColorSize mColorPPW;
    private int mCurrentPaintColor;

    /**
     * One URL string per page; page n (1-based) uses element n-1.
     */
    public String[] mArrayImgSrc;
    /**
     * Strokes per page, keyed by the 1-based page number. saveAllPath fills it, toPage reads it,
     * and clearAllPaintList empties it for every page, not only the current one.
     */
    private HashMap<Integer, List<ImagePaintView.PaintPoints>> mAllPaintMap = new HashMap<>();
    /**
     * Stays true until the first layout callback finishes, so the initial toPage(1) sends no
     * switchPPTPage; openResource announces page 1 instead.
     */
    private boolean isFirst = true;
    public int currentIndex = 1;

    /**
     * Whether the control bar is on screen; layoutHide and layoutShow keep it in step with the
     * slide animation.
     */
    private boolean titleisShow = true;
    private String cellId;
    private int mCurrentPaintWidth = 3;
    private ImageView mOfficeUp;
    private ImageView mOfficeNext;
    private ImagePaintView mPaintView;
    private PpwSelectMoreFaceActive mSelectMoreFaceActive;
    /**
     * Subscription of the auto-hide countdown. It is disposed on hide and on destroy, and replaced
     * on show.
     */
    private Disposable mCountDownControl;
    /**
     * Eraser mode flag. It changes what the next pen or eraser click does.
     */
    private boolean isUseEraser = false;
    private CellPreviewBean cellPreviewBean;

    /**
     * Six views send their clicks to onClick; the five tool buttons get their own lambdas in
     * initPaintView instead.
     */
    private void initBindView() {
        mPaintView = (ImagePaintView) findViewById(R.id.paint_view);
        mOfficeUp = (ImageView) findViewById(R.id.office_up);
        mOfficeNext = (ImageView) findViewById(R.id.office_next);
        mImgBack = (FrameLayout) findViewById(R.id.img_back);
        mTvPercentage = (TextView) findViewById(R.id.tv_percentage);
        mPen = (PaintViewSected) findViewById(R.id.pen);
        mEraser = (PaintViewSected) findViewById(R.id.eraser);
        mEsc = (PaintViewSected) findViewById(R.id.esc);
        mAddPhoto = (PaintViewSected) findViewById(R.id.add_photo);
        mRotate = (ImageView) findViewById(R.id.rotate);
        mRlDocConsol = (OnTouchRelativeLayout) findViewById(R.id.rl_docConsol);
        mSave = (PaintViewSected) findViewById(R.id.save);

        mPaintView.setOnClickListener(this);
        mOfficeUp.setOnClickListener(this);
        mOfficeNext.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        mTvPercentage.setOnClickListener(this);
        mRotate.setOnClickListener(this);
    }

    /**
     * Precondition: the arguments must carry "CellPreviewBean", since cellPreviewBean is
     * dereferenced below without a null check.
     */
    private void initData() {

        Bundle arguments = getArguments();
        if (arguments!=null){
            cellPreviewBean = arguments.getParcelable("CellPreviewBean");
            cellId = arguments.getString("cellId");
        }

        final int size = cellPreviewBean.getPreviewUrls().size();
        mArrayImgSrc = new String[size];
        // Keeps the bean's order, so the percentage label and the page picker count the same pages
        // as the URL list.
        for (int i = 0; i < size; i++) {
            mArrayImgSrc[i] = cellPreviewBean.getPreviewUrls().get(i).toString();
        }
    }


    @Override
    public void initView() {
        initBindView();
        initData();
        PoupPaintColorSize.getLastColor(mCurrentPaintColor, mCurrentPaintWidth, this);
        mPaintView.initSavePaintPathCallback(this);
        mPaintView.setOnDrawListener(this);
        mRlDocConsol.setOnTouchEventListener(this);

        // Loading waits until mPaintView has been measured, because openResource needs its real
        // width and height. The listener removes itself first so this runs only once.
        mPaintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPaintView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                toPage(1);
                // 画板的尺寸
                int width = mPaintView.getWidth();
                int height = mPaintView.getHeight();
                int paintWidth = mPaintView.getPaintWidth();
                if (!Constant.isIsMore() && !Constant.isIsFull()) {
                    ScreenManager.openResource(cellId, width, height, paintWidth, 1, false, false, true);
                }
                // From here on, every toPage call also notifies ScreenManager of the page change.
                isFirst = false;
            }
        });

        // Shows "1/N" at start, for example "1/5" for five pages. With no pages the label is
        // empty, and toPage(1) returns early because 1 > 0.
        if (mArrayImgSrc.length > 0) {
            mTvPercentage.setText("1/" + mArrayImgSrc.length);
        } else {
            mTvPercentage.setText("");
        }

        // A single page needs no arrows at all; otherwise only "previous" is hidden, since viewing
        // starts on page 1.
        if (mArrayImgSrc.length == 1) {
            mOfficeNext.setVisibility(View.GONE);
            mOfficeUp.setVisibility(View.GONE);
        } else {
            mOfficeUp.setVisibility(View.GONE);
        }

        // This sets mCurrentPaintColor, and the layout callback runs later, so toPage(1) loads the
        // page with this color.
        initPaintView();
        countDownTime();
    }

    private void countDownTime() {
        // Starts a count of 10 through RxCountDown. The bar hides when the emitted value reaches
        // 0, unless layoutHide or onDestroy disposes the subscription first.
        mCountDownControl = RxCountDown.countdown(10).subscribe(integer -> {
            if (integer == 0) {
                layoutHide();
            }
        });
    }


    private void initPaintView() {
        mCurrentPaintColor = getResources().getColor(R.color.paint_01);
        // views and resource are parallel arrays. Every icon starts white, then index 0 (the pen)
        // gets the current color and the width label.
        PaintViewSected[] views = new PaintViewSected[]{
                mPen, mEraser, mEsc, mAddPhoto, mSave
        };
        int[] resource = new int[]{
                R.string.icon_pen,
                R.string.icon_eraser,
                R.string.icon_back,
                R.string.icon_add,
                R.string.icon_save};

        for (int i = 0; i < views.length; i++) {
            views[i].setFontIconColor(Color.WHITE);
            views[i].setIconFontSrc(resource[i]);
            if (i == 0) {
                views[i].setFontIconColor(mCurrentPaintColor);
                views[i].setFontSizeText(mCurrentPaintWidth);
            }
        }
        mSave.setOnClickListener(v -> {
             // 保存页面
            String namepic = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "paint.png";
            File sddir = new File(Cache_Url.BLACKBOARD);
            if (!sddir.exists()) sddir.mkdirs();
            File htmlPath = new File(Cache_Url.BLACKBOARD, namepic);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(htmlPath);
                if (mPaintView != null) {
                    // Writes the paint view's bitmap as a PNG. The quality argument is ignored for
                    // the lossless PNG format.
                    mPaintView.getmImageBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                // A failed write returns here, so neither the media scan nor the success toast
                // happens.
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The media scanner broadcast makes the new PNG visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(htmlPath);
            intent.setData(uri);
            requireActivity().sendBroadcast(intent);
            Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        });
        // Restores the pen's color and width. The first click after using the eraser only switches
        // back; a click while already in pen mode opens the color and size popup.
        mPen.setOnClickListener(v -> {
            // 选个笔
            mPaintView.setPaintColor(mCurrentPaintColor);
            mPaintView.setPaintWidth(mCurrentPaintWidth);
            if (isUseEraser) {
                isUseEraser = false;
            } else {
                popupPaintColorSelected();
            }
        });
        // The first click switches to a transparent paint 30 wide. A click while already erasing
        // opens the clear-all confirmation, which calls back clearAllPaintList.
        mEraser.setOnClickListener(v -> {
            if (isUseEraser) {
                // 清除所有画笔
                new PopupClearAllPaint(getContext(), this).showAtLocation(mImgBack, Gravity.NO_GRAVITY, 0, 0);
            } else {
                // 切换为橡皮
                mPaintView.setPaintColor(Color.TRANSPARENT);
                mPaintView.setPaintWidth(30);
            }
            isUseEraser = true;
        });
        // Undo removes the last stroke, always returns to pen mode and mirrors the undo through
        // ScreenManager.cancelPaint.
        mEsc.setOnClickListener(v -> {
            // 撤销
            mPaintView.clearLastPaint();
            mPaintView.setPaintColor(mCurrentPaintColor);
            mPaintView.setPaintWidth(mCurrentPaintWidth);
            isUseEraser = false;
            ScreenManager.cancelPaint();
        });
        mAddPhoto.setOnClickListener(v -> {
            // 加照片
            if (mSelectMoreFaceActive == null) {
                // The menu popup is created on the first click and reused afterwards. Position 1
                // opens an empty blackboard. Position 2 opens the file picker, whose result
                // arrives in onActivityResult. Position 3 asks for camera and storage permissions
                // and then opens the camera. Position 5 hides the bar. Any other position does
                // nothing.
                mSelectMoreFaceActive = new PpwSelectMoreFaceActive(getContext(), new PpwSelectMoreFaceActive.IOnClickListener() {
                    @Override
                    public void onPpwItemClick(int position) {
                        switch (position) {
                            case 1:

                                BlackBoardActivity.start(getContext());
                                break;
                            case 2:

                                popWindow = ChooseActionPopWindow.newInstance(TeaOfficeFragment.this, null, getContext());
                                popWindow.setShowLocation(mImgBack);
                                popWindow.performImage();
                                break;
                            case 3:

                                PermissionUtils.request(TeaOfficeFragment.this, () -> {
                                    // 选择了照相
                                    GetPhotoBySys.openCameraSave(TeaOfficeFragment.this);
                                    return null;
                                }, requestCode -> {
                                    ToastUtil.showToast("您已关闭该应用的相机或者读写权限，请到设置中开启该权限");
                                    return null;
                                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                break;
                            case 5:

                                layoutHide();
                                break;
                        }
                    }
                });
            }
            // The performance row is hidden again on every show, before the popup appears at the
            // bottom of the window.
            mSelectMoreFaceActive.getLlStuPerformance().setVisibility(View.GONE);
            mSelectMoreFaceActive.show().showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
        if (isUseEraser) {
            mEraser.setSelected(0);
        } else {
            mPen.setSelected(0);
        }
        // Only the pen shows a width label, matching the width text set in the loop above.
        mPen.setFontSizeShow();
        mPen.setSelected(0);
    }


    /**
     * Assigned only by menu option 2. onActivityResult reads it for every request code other than
     * the camera's.
     */
    ChooseActionPopWindow popWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is read through GetPhotoBySys. Any other request code is treated
        // as a file picked through popWindow.
        if (GetPhotoBySys.REQUEST_CAMERA == requestCode) {
            String imagePath = GetPhotoBySys.getImage(getContext(), requestCode, resultCode, data);
            if (!StringUtils.isEmpty(imagePath)) {
                BlackBoardActivity.start(getContext(), imagePath);
            }
        } else {
            // Only the first picked path is used. A null list, an empty list or an empty path ends
            // without opening anything.
            final ArrayList<String> filePath = popWindow.getFilePath(getContext(), requestCode, resultCode, data);
            if (filePath == null) {
                return;
            }
            if (filePath.size() > 0) {
                String imagePath = filePath.get(0);
                if (!StringUtils.isEmpty(imagePath)) {
                    BlackBoardActivity.start(getContext(), imagePath);
                }
            }
        }
    }

    @Override
    public void layoutHide() {
        // Slides the bar up by its own height over 500 ms. Disposing the countdown stops it from
        // calling this method again.
        ObjectAnimator ia1 = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
        ia1.setDuration(500);
        ia1.start();
        titleisShow = false;
        if (mCountDownControl != null) {
            mCountDownControl.dispose();
        }
    }

    @Override
    public void layoutShow() {
        // The reverse slide, from minus the bar's height back to 0. Restarting the countdown makes
        // the bar hide again after 10 idle ticks.
        ObjectAnimator ia1 = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
        ia1.setDuration(500);
        ia1.start();
        titleisShow = true;
        countDownTime();
    }

    @Override
    public void onDrawing() {
        // Drawing only brings the bar back when it is hidden, so a visible bar's countdown is not
        // restarted.
        if (!titleisShow) {
            layoutShow();
        }
    }

    @Override
    public void zoomEnd(float scale, float centerX, float centerY) {
        // Only the final zoom is sent to ScreenManager; zoomIng ignores intermediate steps.
        ScreenManager.zoomImage(scale, centerX, centerY);
    }

    @Override
    public void zoomIng(float scale, float centerX, float centerY) {

    }

    @Override
    public float rotate(int rotate, float angle, float centerX, float centerY, boolean isTouchEnd) {
        // Passes the rotation to ScreenManager and always returns 0.
        ScreenManager.rotateImage(rotate, angle, centerX, centerY);
        return 0;
    }

    private void popupPaintColorSelected() {
        // A new popup is built each time with the current color and width. The choice comes back
        // through selectedPaintColor and selectedPaintWidth.
        mColorPPW = new PoupPaintColorSize(getContext(), mCurrentPaintColor, mCurrentPaintWidth,this);
        mColorPPW.showAsDropDown(mImgBack);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The shown resource is closed only when Constant is not in full mode; both the save and
        // full flags are then reset.
        if (!Constant.isIsFull()) {
            ScreenManager.closeResource();
        }
        super.onBackPressedSupport();
        Constant.setIsSave(false);
        Constant.setIsFull(false);
        return super.onBackPressedSupport();
    }

    private void toPage(int index) {
        // index is 1-based; out-of-range values are ignored. For example, "previous" on page 1
        // calls toPage(0), which returns here.
        if (index < 1 || index > mArrayImgSrc.length) return;
        if (index == mArrayImgSrc.length) {
            mOfficeNext.setVisibility(View.GONE);
        } else {
            mOfficeNext.setVisibility(View.VISIBLE);
        }

        if (index == 1) {
            mOfficeUp.setVisibility(View.GONE);
        } else {
            mOfficeUp.setVisibility(View.VISIBLE);
        }
        // A page switch always leaves eraser mode.
        initPenShow();
        currentIndex = index;
        // A null list means the page has no saved strokes, so only the image is loaded; otherwise
        // the strokes are also replayed with reload.
        List<ImagePaintView.PaintPoints> paintsList = mAllPaintMap.get(index);
        mPaintView.initPaintView(mCurrentPaintWidth, mCurrentPaintColor, paintsList, mArrayImgSrc[index - 1], mImageCallback);
        if (paintsList != null) {
            mPaintView.reload(paintsList);
        }
        // 更改翻页的比例
        mTvPercentage.setText(currentIndex + "/" + mArrayImgSrc.length);
        if (!isFirst) {
            ScreenManager.switchPPTPage(index);
        }
    }


    @Override
    public void clearAllPaintList() {
        mPaintView.clearAllPaints();
        mPaintView.setPaintColor(mCurrentPaintColor);
        mPaintView.setPaintWidth(mCurrentPaintWidth);
        isUseEraser = false;
        mAllPaintMap.clear();
        ScreenManager.clearPaint();
    }

    @Override
    public void selectedPaintColor(int paintColor) {
        mCurrentPaintColor = paintColor;
        mPen.setFontIconColor(paintColor);
        mPaintView.setPaintColor(paintColor);

    }

    @Override
    public void selectedPaintWidth(int paintSize) {
        mCurrentPaintWidth = paintSize;
        mPen.setFontSizeText(paintSize);
        mPaintView.setPaintWidth(paintSize);

    }


    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage.ISelectedPageCallback() {
        @Override
        public void selectedPage(int page) {
            if (page >= mArrayImgSrc.length || page == currentIndex - 1) {
                return;
            }
            toPage(page + 1);
        }
    };

    /**
     * Leaves eraser mode by clearing the flag only; the paint view's color and width are
     * unchanged.
     */
    private void initPenShow() {
        isUseEraser = false;
    }

    @Override
    public void saveAllPath(List<ImagePaintView.PaintPoints> list) {
        mAllPaintMap.put(currentIndex, list);
    }

    @Override
    public void onePaintEnd(ImagePaintView.PaintPoints paintPoint) {
        if (!isUseEraser) {
            initPenShow();
        }
        ScreenManager.drawLine(paintPoint);
    }

    /**
     * Drawing is disabled while a page image loads and enabled only on success. After onError it
     * stays disabled, because onPrepare already turned it off.
     */
    private ImagePaintView.ImageCallback mImageCallback = new ImagePaintView.ImageCallback() {
        @Override
        public void onSuccess() {
            // 加载完毕才可以画笔
            mPaintView.setCanDraw(true);
        }

        @Override
        public void onPrepare() {
            mPaintView.setCanDraw(false);
        }

        @Override
        public void onError() {

        }
    };

    @Override
    public void onDestroyView() {
        mPaintView.ondestory();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mCountDownControl != null) {
            mCountDownControl.dispose();
            mCountDownControl = null;
        }
        if (mSelectMoreFaceActive != null) {
            mSelectMoreFaceActive.dismiss();
            mSelectMoreFaceActive = null;
        }
        mAllPaintMap.clear();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.res_activity_office_tea;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paint_view:
                break;
            case R.id.office_up:
                if (titleisShow) {
                    layoutHide();
                }
                int i1 = currentIndex - 1;
                toPage(i1);
                Constant.mapPut(cellId, i1);
                break;
            case R.id.office_next:
                if (titleisShow) {
                    layoutHide();
                }
                toPage(currentIndex + 1);
                Constant.mapPut(cellId, currentIndex);
                break;
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_percentage:
                // The page picker appears only with more than one page. It is shifted left by half
                // the label's width and placed at the control bar's height.
                if (mArrayImgSrc.length > 1) {
                    PopupSelectPage popupSelectPage = new PopupSelectPage(getContext(), mArrayImgSrc.length, currentIndex, selectedPageCallback);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    popupSelectPage.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.getWidth() / 2, mRlDocConsol.getHeight());
                }
                break;
            case R.id.rotate:
                mPaintView.rotateRight90();
                break;
        }
    }

    /**
     * Stores the bean and cellId under the same keys that initData reads back.
     */
    public static TeaOfficeFragment newInstance(String cellId, CellPreviewBean cellPreviewBean) {

        TeaOfficeFragment fragment = new TeaOfficeFragment();
        Bundle args = new Bundle();
        args.putParcelable("CellPreviewBean",cellPreviewBean);
        args.putString("cellId",cellId);
        fragment.setArguments(args);

        return fragment;
    }
}
