/*
 * Shows a document or image resource as page images, lets the teacher draw on each page, and
 * forwards each page change, stroke, undo, clear, zoom and rotation to ScreenManager. onCreate
 * turns the resource argument into one image URL per page. Once the paint view is laid out,
 * initView picks the starting page, loads it and opens the resource on ScreenManager. toPage swaps
 * the page image and replays that page's strokes from mAllPaintMap, which is keyed by the 1-based
 * page number and filled through saveAllPath. The top console slides away after a countdown and
 * slides back when the user draws.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.other.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.widget.PopupClearAllPaint;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.drabelia.c30Online.screen.widge.PoupPaintColorSize;
import com.rallevel.resourcecenter.widget.PpwSelectMoreFaceActive;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.util.GetPhotoBySys;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.StringUtils;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the callback for the clear-all popup, the color and width popup, the paint view's stroke
 * and gesture events, the console's touch events and the paint view's drawing events, so all of
 * them update this fragment's shared pen state.
 */
public class TeaOfficeFragment extends BaseFragment implements PopupClearAllPaint.IClearAllPaint,
        PoupPaintColorSize.IselectedPaintColorOrWidth,ImagePaintView.IPaintViewOperate,
        OnTouchRelativeLayout.TouchEventListener,ImagePaintView.onDrawListener{
    private static String TAG = "TeaOfficeActivity";
    @BindView(R2.id.paint_view)
    ImagePaintView mPaintView;
    @BindView(R2.id.add_photo)
    PaintViewSected mAddPhoto;
    @BindView(R2.id.save)
    PaintViewSected mSave;
    @BindView(R2.id.eraser)
    PaintViewSected mEraser;
    @BindView(R2.id.esc)
    PaintViewSected mEsc;
    @BindView(R2.id.pen)
    PaintViewSected mPen;
    @BindView(R2.id.office_up)
    ImageView mOfficeUp;
    @BindView(R2.id.office_next)
    ImageView mOfficeNext;
    @BindView(R2.id.img_back)
    FrameLayout mImgBack;

    /**
     * 用来记录当前图片的绘画痕迹
     */
    private HashMap<Integer, List<ImagePaintView.PaintPoints>> mAllPaintMap = new HashMap<>();
    /**
     * One image URL per page; page n is at index n - 1, and the array length is the page count
     * used for every bounds check.
     */
    public String[] mArrayImgSrc;
    /**
     * Stays true until the first global layout has run, so the first toPage call sends no
     * switchPPTPage; that page goes out through openResource instead.
     */
    private boolean isFirst = true;
    /**
     * 1-based page number, also the key for mAllPaintMap and for the value stored through
     * Constant.mapPut.
     */
    public int currentIndex = 1;
    /**
     * True while the console is slid in; the page buttons hide it first and onDrawing shows it
     * again.
     */
    private boolean titleisShow=true;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;
    /**
     * Pen width kept apart from the eraser's width of 30, so pen, undo and clear-all can restore
     * it.
     */
    private int mCurrentPaintWidth = 3;
    //当前画笔颜色
    private int mCurrentPaintColor;
    private PoupPaintColorSize mColorPPW;
    private BeanResource mZjyResource;
    /**
     * Set by the eraser button; a second eraser tap while it is set opens the clear-all popup
     * instead of choosing the eraser again.
     */
    private boolean isUseEraser = false;
    /**
     * Comes from the ykt_video_show_answer_layout argument and decides whether the discussion and
     * face-teach buttons are visible.
     */
    private boolean mShowAsLayout;
    @BindView(R2.id.rl_doc_consol)
    OnTouchRelativeLayout mRlDocConsol;
    @BindView(R2.id.rotate)
    ImageView mRotate;
    @BindView(R2.id.iv_face_teach)
    ImageView mIvFaceTeach;
    @BindView(R2.id.iv_download)
    ImageView mIvDownload;
    @BindView(R2.id.iv_discussion)
    ImageView mIvDiscussion;

    private DownloadUtils mDownloadUtil;
    private PpwSelectMoreFaceActive mSelectMoreFaceActive;
    private String mCourseOpenId, mOpenClassId,mCourseOpenName,mOpenClassName;
    /**
     * Subscription of the auto-hide countdown, kept so layoutHide can cancel it and a hidden
     * console is not hidden a second time.
     */
    private Disposable mCountDownControl;

    /**
     * The popup passes a 0-based page, so page + 1 is the 1-based page for toPage. With 5 pages
     * and currentIndex 1, picking index 2 opens page 3. Picking index 0 repeats the current page
     * and is ignored.
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage.ISelectedPageCallback() {
        @Override
        public void selectedPage(int page) {
            //切换页码
            if (page < mArrayImgSrc.length && page != currentIndex - 1) {
                toPage(page + 1);
            }
        }
    };

    /**
     * Reads the course, class and resource arguments and builds mArrayImgSrc before any view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCourseOpenId=arguments.getString("ykt_course_open_id");
            mCourseOpenName=arguments.getString("ykt_course_open_name");
            mOpenClassId=arguments.getString("ykt_open_class_id");
            mOpenClassName=arguments.getString("ykt_open_class_name");
            mZjyResource = arguments.getParcelable(BeanResource.TAG);
            mShowAsLayout = arguments.getBoolean("ykt_video_show_answer_layout", false);

        }
        // Uses the generated OSS preview when it is non-empty and the plain preview otherwise.
        // Non-image categories get a "/[place].png" page template; the image category uses the
        // single URL as it is.
        String previewUrl;
        if (!TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
            if (!mZjyResource.getCategory().equals("图片")){
                previewUrl= mZjyResource.getUrls().getPreview_oss_gen()+"/[place].png";
            }else {
                previewUrl=mZjyResource.getUrls().getPreview_oss_ori();
            }
        } else {
            if (!mZjyResource.getCategory().equals("图片")){
                previewUrl= mZjyResource.getUrls().getPreview()+"/[place].png";
            }else {
                previewUrl=mZjyResource.getUrls().getPreview();
            }
        }

        // Example: page_count 3 with template base/[place].png gives base/1.png, base/2.png and
        // base/3.png. For the image category every slot holds the same URL. A count of 0 leaves
        // the array empty.
        int count = mZjyResource.getArgs().getPage_count();
        mArrayImgSrc = new String[count];
        for (int i = 0; i < count; i++) {
            if (!mZjyResource.getCategory().equals("图片")){
                mArrayImgSrc[i] = previewUrl.replace("[place]", "" + (i + 1));
            }else {
                mArrayImgSrc[i]=previewUrl;
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_activity_office_tea;
    }

    /**
     * Runs after the layout is inflated; it sets button visibility, wires the paint callbacks and
     * defers page loading until the paint view has a size.
     */
    @Override
    public void initView() {
        if (mShowAsLayout) {
            mIvDiscussion.setVisibility(View.VISIBLE);
            mIvFaceTeach.setVisibility(View.VISIBLE);
        }else {
            mIvDiscussion.setVisibility(View.GONE);
            mIvFaceTeach.setVisibility(View.GONE);
        }
        // The download helper is created only when downloads are allowed, so the null check in the
        // download click also covers the hidden button.
        if (mZjyResource.isAllowDownLoad()) {
            mIvDownload.setVisibility(View.VISIBLE);
            mDownloadUtil = new DownloadUtils(mContext, mZjyResource);
        } else {
            mIvDownload.setVisibility(View.GONE);
        }
        PoupPaintColorSize.getLastColor(mCurrentPaintColor, mCurrentPaintWidth, this);
        mPaintView.initSavePaintPathCallback(this);
        mPaintView.setOnDrawListener(this);
        //注册图片控制台操作监听
        mRlDocConsol.setOnTouchEventListener(this);
        // Waits for the first layout because openResource needs the paint view's real width and
        // height. The listener removes itself so it runs only once.
        mPaintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPaintView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Resumes the page stored for this cell. Stored values of 1 or less, or beyond the
                // last page, fall back to page 1; with 3 pages a stored 4 opens page 1.
                currentIndex = Constant.mapGet(mZjyResource.getCellId());
                int page;
                if (currentIndex <= 1 || currentIndex > mArrayImgSrc.length) {
                    page = 1;
                }else {
                    page = currentIndex;
                }
                toPage(page);
                int screenWidth = mPaintView.getWidth();
                int screenHeight = mPaintView.getHeight();
                int paintWidth = mPaintView.getPaintWidth();
                // The resource is opened on ScreenManager only when neither the isIsMore flag nor
                // the isIsFull flag is set.
                if (!Constant.isIsMore()&&!Constant.isIsFull()){
                    ScreenManager.openResource(mZjyResource.getCellId(), screenWidth, screenHeight, paintWidth, page, false, false, false);
                }
                isFirst = false;
            }
        });
        // Shows "1/N" until toPage writes the real counter after layout; an empty page array shows
        // nothing.
        if (mArrayImgSrc.length > 0) {
            mTvPercentage.setText("1/" + mArrayImgSrc.length);
        } else {
            mTvPercentage.setText("");
        }
        // With one page both arrows are hidden. Otherwise only "previous" is hidden, and toPage
        // sets both arrows again once the real page is known.
        if (mArrayImgSrc.length == 1) {
            mOfficeNext.setVisibility(View.GONE);
            mOfficeUp.setVisibility(View.GONE);
        }else {
            mOfficeUp.setVisibility(View.GONE);
        }

        initPaintView();
        countDownTime();

        // When the resource is flagged for update, a progress string "zjy,0,<page count>" is
        // pushed for the cell, for example "zjy,0,12" for 12 pages.
        if (mZjyResource.getIsNeedUpdate() == 1) {
            String pages = "zjy," + 0 + "," + mZjyResource.getArgs().getPage_count();
            PushPresenter.updateDataByCell(mZjyResource.getCellId(), pages);
        }
    }

    /**
     * Counts down from 10 and hides the console when the emitted value reaches 0. It is bound to
     * DESTROY so it cannot fire after teardown, and doOnSubscribe stores the disposable for
     * layoutHide.
     */
    private void countDownTime() {
        RxCountDown.countdown(10)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(disposable -> mCountDownControl = disposable)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }

    /**
     * Gives the five toolbar buttons white font icons in array order. Only the pen, at index 0,
     * shows the current color and width, and mCurrentPaintColor starts as the paint_01 color here.
     */
    private void initPaintView() {
        mCurrentPaintColor=getResources().getColor(R.color.paint_01);
        PaintViewSected[] views = {mPen, mEraser, mEsc, mAddPhoto, mSave};
        int[] fontSrc = {R.string.icon_pen, R.string.icon_eraser, R.string.icon_back,
                R.string.icon_add, R.string.icon_save};
        for (int i = 0; i < views.length; i++) {
            views[i].setFontIconColor(Color.WHITE);
            views[i].setIconFontSrc(fontSrc[i]);
            if (i == 0) {
                views[i].setFontIconColor(mCurrentPaintColor);
                views[i].setFontSizeText(mCurrentPaintWidth);
            }
        }
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names the file with a yyyyMMddHHmmss timestamp followed by paint.png, inside the
                // BLACKBOARD cache directory, which is created first when missing.
                String photoName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "paint.png";
                File tmpCacheFile = new File(Cache_Url.BLACKBOARD);
                if (!tmpCacheFile.exists()) {
                    //如果path中有不存在的目录，全部都会被创建
                    tmpCacheFile.mkdirs();
                }

                File file = new File(Cache_Url.BLACKBOARD, photoName);
                FileOutputStream os = null;

                // Writes the paint view's bitmap as PNG; the quality of 100 has no effect because
                // PNG is lossless. On any exception a failure toast is shown and the method
                // returns, so no media scan is sent; the finally block still closes the stream.
                try {
                    os = new FileOutputStream(file);
                    if (mPaintView != null)
                        mPaintView.getmImageBitmap().compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                requireActivity().sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
        // Always restores the pen's color and width. If the eraser was active, the tap only
        // switches back to the pen; if the pen was already active, it opens the color and size
        // popup.
        mPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.setPaintColor(mCurrentPaintColor);
                mPaintView.setPaintWidth(mCurrentPaintWidth);
                if (isUseEraser) {
                    isUseEraser =false;
                } else {
                    popupPaintColorSelected();
                }
            }
        });
        // The first tap sets paint color 0 with width 30; a tap while the eraser is already active
        // opens the clear-all popup anchored on the back button. Either way the eraser flag ends
        // up set.
        mEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUseEraser) {
                    mPaintView.setPaintColor(0);
                    mPaintView.setPaintWidth(30);
                } else {
                    PopupClearAllPaint pw = new PopupClearAllPaint(mContext, TeaOfficeFragment.this);
                    pw.showAtLocation(mImgBack, Gravity.NO_GRAVITY, 0, 0);
                }
                isUseEraser = true;
            }
        });
        // Removes the last stroke locally, returns to the pen's color and width, and tells
        // ScreenManager to cancel the last stroke as well.
        mEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.clearLastPaint();
                mPaintView.setPaintColor(mCurrentPaintColor);
                mPaintView.setPaintWidth(mCurrentPaintWidth);
                isUseEraser = false;
                ScreenManager.cancelPaint();
            }
        });
        // The popup is built on the first tap and reused later. Type 5 hides the console, 1 opens
        // the blackboard, 2 picks from the gallery and 3 opens the camera once the CAMERA
        // permission is granted. Other types do nothing.
        mAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectMoreFaceActive == null) {
                    mSelectMoreFaceActive = new PpwSelectMoreFaceActive(mContext,
                            new PpwSelectMoreFaceActive.IOnClickListener() {
                                @Override
                                public void onPpwItemClick(int type) {
                                    switch (type) {
                                        case 5://退出
                                            layoutHide();
                                            break;
                                        case 1://黑板
                                            ARouter.getInstance().build("/resource_center/BlackBoardActivity").navigation();
                                            break;
                                        case 2://相册
                                            // Stored in the popWindow field because
                                            // onActivityResult reads the picked file paths back
                                            // through it.
                                            popWindow = ChooseActionPopWindow.newInstance(TeaOfficeFragment.this, null, mContext);
                                            popWindow.setShowLocation(mImgBack);
                                            popWindow.performImage();
                                            break;
                                        case 3://相机
                                            new RxPermissions(TeaOfficeFragment.this)
                                                    .request(Manifest.permission.CAMERA)
                                                    .compose(TeaOfficeFragment.this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                                                    .subscribe(aBoolean -> {
                                                        if (aBoolean) {//当所有权限都允许之后，返回true
                                                            GetPhotoBySys.openCameraSave(TeaOfficeFragment.this);//打开相机
                                                        } else {
                                                            showToast("您已关闭该应用的相机权限，请到设置中开启该权限");
                                                        }
                                                    });
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                }
                // The student-performance row is hidden again before every show.
                mSelectMoreFaceActive.getLlStuPerformance().setVisibility(View.GONE);
                mSelectMoreFaceActive.show().showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
        if (isUseEraser) {
            mEraser.setSelected(0);
        } else {
            mPen.setSelected(0);
        }
        // After the initial selection, the pen is selected and shows its size whatever the eraser
        // flag was.
        mPen.setFontSizeShow();
        mPen.setSelected(0);
    }

    ChooseActionPopWindow popWindow;

    /**
     * Request code 2000 is the camera result read through GetPhotoBySys. Any other code is read as
     * a gallery pick through popWindow, and a null list ends the method. A non-empty path, or the
     * first path of a non-empty list, opens the blackboard with it as ykt_url.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (2000 == requestCode) {
            String path = GetPhotoBySys.getImage(mContext, requestCode, resultCode, data);
            if (!StringUtils.isEmpty(path)) {
                ARouter.getInstance().build("/resource_center/BlackBoardActivity").withString("ykt_url", path).navigation();
            }
        } else {
            ArrayList<String> strings = popWindow.getFilePath(mContext, requestCode, resultCode, data);
            if (strings==null){
               return;
            }

            if (strings.size() > 0) {
                String path = strings.get(0);
                if (!StringUtils.isEmpty(path)) {
                    ARouter.getInstance().build("/resource_center/BlackBoardActivity").withString("ykt_url", path).navigation();
                }
            }
        }
    }

    /**
     * Slides the console up by its own height over 500 ms, marks it hidden and cancels any running
     * countdown.
     */
    @Override
    public void layoutHide() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
        animator.setDuration(500);
        animator.start();
        titleisShow=false;
        if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
            mCountDownControl.dispose();
        }
    }


    /**
     * Slides the console back to its resting position over 500 ms and restarts the 10-step
     * countdown, so it hides again unless another hide comes first.
     */
    @Override
    public void layoutShow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
        titleisShow=true;
        countDownTime();
    }

    /**
     * Drawing on the page brings back a hidden console; when it is already shown, nothing happens.
     */
    @Override
    public void onDrawing() {
        if (!titleisShow){
            layoutShow();
        }
    }

    /**
     * A new popup is built on each call so it opens with the current color and width.
     */
    private void popupPaintColorSelected() {
        mColorPPW = new PoupPaintColorSize(mContext, mCurrentPaintColor, mCurrentPaintWidth, this);
        mColorPPW.showAsDropDown(mImgBack);
    }

    /**
     * Closes the resource on ScreenManager unless the full-screen flag is set, then resets the
     * save and full-screen flags after the base back handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (!Constant.isIsFull()){
            ScreenManager.closeResource();
        }
        super.onBackPressedSupport();
        Constant.setIsSave(false);
        Constant.setIsFull(false);
        return super.onBackPressedSupport();
    }

    /**
     * 切换当前页面
     */
    private void toPage(int page) {
        // Out-of-range pages are ignored; for example "previous" on page 1 asks for page 0 and
        // nothing changes.
        if (page < 1 || page > mArrayImgSrc.length) {
            return;
        }

        // "Next" is hidden on the last page and "previous" on page 1, so the arrows cannot request
        // an out-of-range page.
        if (page == mArrayImgSrc.length) {
            mOfficeNext.setVisibility(View.GONE);
        } else {
            mOfficeNext.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            mOfficeUp.setVisibility(View.GONE);
        } else {
            mOfficeUp.setVisibility(View.VISIBLE);
        }
        // Every page switch drops the eraser flag, so the new page starts with the pen.
        initPenShow();
        currentIndex = page;
        // Looks up the strokes saved for the target page; a page never drawn on returns null and
        // opens with a clean canvas.
        List<ImagePaintView.PaintPoints> paintPoints = mAllPaintMap.get(currentIndex);
        //初始化画布，将画笔设置为默认状态，若需要回显，则设置回显的笔记
        mPaintView.initPaintView(mCurrentPaintWidth, mCurrentPaintColor, paintPoints, mArrayImgSrc[page - 1], mImageCallback);
        // Saved strokes are replayed only when the page had some.
        if (paintPoints != null) {
            mPaintView.reload(paintPoints);
        }

        mTvPercentage.setText(currentIndex + "/" + mArrayImgSrc.length);

        // Later page changes are mirrored to ScreenManager; the initial page already went out
        // through openResource.
        if (!isFirst) {//不是第一次加载
            ScreenManager.switchPPTPage(page);
        }
    }

    /**
     * Clears the canvas, restores the pen, and empties the saved strokes of every page, not only
     * the current one, before telling ScreenManager to clear as well.
     */
    @Override
    public void clearAllPaintList() {
        mPaintView.clearAllPaints();
        mPaintView.setPaintColor(mCurrentPaintColor);
        mPaintView.setPaintWidth(mCurrentPaintWidth);
        isUseEraser =false;
        mAllPaintMap.clear();
        ScreenManager.clearPaint();
    }

    /**
     * 选中的画笔颜色
     */
    @Override
    public void selectedPaintColor(int color) {
        // Keeps the chosen color for later pen restores, tints the pen icon with it and applies it
        // to the paint view at once.
        mCurrentPaintColor = color;
        mPen.setFontIconColor(mCurrentPaintColor);
        mPaintView.setPaintColor(mCurrentPaintColor);

    }

    /**
     * 选中的画笔宽度
     */
    @Override
    public void selectedPaintWidth(int penWidth) {
        // Keeps the chosen width for later pen restores, shows it on the pen icon and applies it
        // to the paint view at once.
        mCurrentPaintWidth = penWidth;
        mPen.setFontSizeText(mCurrentPaintWidth);
        mPaintView.setPaintWidth(mCurrentPaintWidth);
    }

    private void initPenShow() {
        isUseEraser = false;
    }

    /**
     * The paint view hands over the full stroke list of the current page, which replaces any
     * earlier list stored under currentIndex.
     */
    @Override
    public void saveAllPath(List<ImagePaintView.PaintPoints> path) {
        mAllPaintMap.put(currentIndex, path);

    }

    /**
     * Each finished stroke, pen or eraser, is sent to ScreenManager as it ends.
     */
    @Override
    public void onePaintEnd(ImagePaintView.PaintPoints path) {
        if (!isUseEraser) {
            initPenShow();
        }
        //发送数据
        ScreenManager.drawLine(path);
    }

    /**
     * Intermediate zoom steps are not forwarded; only zoomEnd sends the final ratio and center.
     */
    @Override
    public void zoomIng(float ratioOldToNew, float midx, float midy) {

    }

    @Override
    public void zoomEnd(float ratioOldToNew, float midx, float midy) {
        //发送数据
        ScreenManager.zoomImage(ratioOldToNew, midx, midy);
    }

    /**
     * Forwards the rotation direction, angle and view center to ScreenManager and always returns 0
     * to the paint view.
     */
    @Override
    public float rotate(int direction, float mAngle,float viewCenterX, float viewCenterY, boolean b) {
        ScreenManager.rotateImage(direction, mAngle, viewCenterX, viewCenterY);
        return 0;
    }

    /**
     * Dispatches the console buttons by view id; a click on the paint view itself does nothing.
     */
    @OnClick({R2.id.paint_view,R2.id.office_up, R2.id.office_next, R2.id.img_back, R2.id.tv_percentage, R2.id.rotate, R2.id.iv_face_teach, R2.id.iv_discussion, R2.id.iv_download})
    public void onViewClicked(View view) {
            int id=view.getId();
            if (id==R.id.paint_view){

            }else if (id==R.id.office_up){
                // Page buttons slide the console away first so it does not cover the new page.
                if (titleisShow){
                    layoutHide();
                }
                //上一页
                int k = currentIndex - 1;
                toPage(k);
                // The stored page is what initView reads back through Constant.mapGet, so
                // reopening this cell resumes on it.
                Constant.mapPut(mZjyResource.getCellId(), k);
            }else if (id==R.id.office_next){
                if (titleisShow){
                    layoutHide();
                }
                //下一页
                int l = currentIndex + 1;
                toPage(l);
                Constant.mapPut(mZjyResource.getCellId(), currentIndex);
            }else if (id==R.id.img_back){
                getActivity().onBackPressed();
            }else if (id==R.id.tv_percentage){
                // The page picker opens only for documents with more than one page. It appears
                // just below the console, shifted left by half the counter's width.
                if (mArrayImgSrc.length > 1) {
                    PopupSelectPage pw = new PopupSelectPage(mContext, mArrayImgSrc.length, currentIndex, selectedPageCallback);
                    int[] loc_int = new int[2];
                    view.getLocationOnScreen(loc_int);
                    pw.showAtLocation(view, Gravity.NO_GRAVITY, loc_int[0] - view.getWidth() / 2, mRlDocConsol.getHeight());
                }
            }else if (id==R.id.rotate){
                mPaintView.rotateRight90();
            }else if (id==R.id.iv_face_teach){
                // Opens the face-teach screen with this course and class, with the user role set
                // to false, then sets the save flag.
                ARouter.getInstance().build("/zjy/FaceTeachToDayActivity")
                        .withString("ykt_course_open_id",mCourseOpenId)
                        .withString("ykt_open_class_id",mOpenClassId)
                        .withString("ykt_course_open_name",mCourseOpenName)
                        .withString("ykt_open_class_name",mOpenClassName)
                        .withBoolean("ykt_user_role",false)
                        .navigation();
                Constant.setIsSave(true);
            }else if (id==R.id.iv_discussion){
                // Opens the discussion for this course, class and cell inside the container
                // activity.
                Bundle bundle = new Bundle();
                bundle.putString("ykt_course_open_id",mCourseOpenId);
                bundle.putString("ykt_open_class_id", mOpenClassId);
                bundle.putString("ykt_cell_id",mZjyResource.getCellId());
                startContainerActivity(ZjyCourseWareDiscussFragment.class.getCanonicalName(), bundle);
            }else if (id==R.id.iv_download){
                if (mDownloadUtil != null) {
                    mDownloadUtil.download();
                }
            }
    }

    @Override
    public void onDestroyView() {
        // The paint view is released before the base class tears down the bound views.
        mPaintView.ondestory();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the download helper and the reused popup, then drops all saved strokes.
        if (mDownloadUtil != null) {
            mDownloadUtil.destroy();
        }
        if (mSelectMoreFaceActive != null) {
            mSelectMoreFaceActive.dismiss();
            mSelectMoreFaceActive = null;
        }
        mAllPaintMap.clear();
        super.onDestroy();
    }
    //当图片载入和绘制完毕之后 恢复用户操作
    private ImagePaintView.ImageCallback mImageCallback =new ImagePaintView.ImageCallback() {
        // The paint view calls onPrepare before a page image loads and onSuccess once it is drawn,
        // so drawing is blocked in between; onError leaves drawing blocked.
        @Override
        public void onSuccess() {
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
}
