/*
 * Builds a full-screen menu popup with five actions: whiteboard, photo, camera, student
 * performance and save. Each action is reported to the listener as one of the int codes 1 to 5.
 * The constructor inflates the layout and wires the click handlers. show() starts the slide
 * animation on the menu panel, and only then sets the content view and size, so it has to run
 * before the popup is displayed. A tap on an item reports its code and dismisses the popup; a tap
 * on the root view only dismisses it.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.drabelia.c30Online.R;

/**
 * 更多操作选择弹窗
 */
public class PpwSelectMoreFaceActive extends PopupWindow implements View.OnClickListener {
    private View mView;
    private Context mContext;
    private IOnClickListener mClickListener;
    /**
     * Codes passed to onPpwItemClick, one for each menu item.
     */
    public static final int WHITEBOARD = 1;
    public static final int PHOTO = 2;
    public static final int CAMERA = 3;
    public static final int PERFORMANCE = 4;
    public static final int  SAVE = 5;

    public PpwSelectMoreFaceActive(Context context, IOnClickListener listener) {
        super();
        mContext = context;
        mClickListener=listener;
        mView = View.inflate(context, R.layout.res_ppw_select_more_face_active_tea, null);
        mView.findViewById(R.id.root_view).setOnClickListener(this);
        initClickBtn();
    }

    /**
     * Does not display the popup itself; it returns this so that a display call can be chained.
     */
    public PpwSelectMoreFaceActive show() {
        LinearLayout livMark = mView.findViewById(R.id.ppw_li_mark);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // Keeps the panel at the animation's end position instead of snapping back.
        animation.setFillAfter(true);
        livMark.startAnimation(animation);
        initView();
        return this;
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(true);
    }

    private void initClickBtn() {
        LinearLayout llWhiteBoard = mView.findViewById(R.id.ll_whiteboard);
        LinearLayout llPhoto = mView.findViewById(R.id.ll_photo);
        LinearLayout llCamera = mView.findViewById(R.id.ll_camera);
        LinearLayout llPerformance = mView.findViewById(R.id.ll_stu_performance);
        LinearLayout llSave = mView.findViewById(R.id.ll_save);
        // Each handler reports first and dismisses afterwards, so the listener runs while the
        // popup is still showing.
        llWhiteBoard.setOnClickListener((view)->{
            mClickListener.onPpwItemClick(WHITEBOARD);
            close();
        });
        llPhoto.setOnClickListener((view)->{
            mClickListener.onPpwItemClick(PHOTO);
            close();
        });
        llCamera.setOnClickListener((view)->{
            mClickListener.onPpwItemClick(CAMERA);
            close();
        });
        llPerformance.setOnClickListener((view)->{
            mClickListener.onPpwItemClick(PERFORMANCE);
            close();
        });
        llSave.setOnClickListener((view)->{
            mClickListener.onPpwItemClick(SAVE);
            close();
        });
    }

    /**
     * Looks the save item up again in the inflated layout on each call.
     */
    public View getSaveLayout(){
        return mView.findViewById(R.id.ll_save);
    }

    public View getLlStuPerformance(){
        return mView.findViewById(R.id.ll_stu_performance);
    }

    @Override
    public void onClick(View view) {
        close();
    }

    private void close() {
        dismiss();
    }


    public interface IOnClickListener {
        void onPpwItemClick(int active);
    }

}
