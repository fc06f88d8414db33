/*
 * Shows a full-screen menu of five actions, each of which reports its action constant to
 * IOnClickListener and then dismisses the popup. The constructor inflates the layout and wires the
 * clicks, but the content view and size are only applied in show(), which also plays a slide
 * animation on the menu panel. show() must therefore run before the window is displayed, and it
 * returns this so the display call can be chained. Tapping the root view only dismisses.
 */
package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rallevel.resourcecenter.R;

/**
 *    说明：点击+的 ppw 窗口
 * (白板 拍照 照相......)
 */
public class PpwSelectMoreFaceActive extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private IOnClickListener mClickListener;
    /**
     * Action codes 1 to 5 are passed to onPpwItemClick; each one belongs to a single menu item in
     * initClickBtn.
     */
    public static final int WHITEBOARD = 1;
    public static final int PHOTO = 2;
    public static final int CAMERA = 3;// 照相
    public static final int PERFORMANCE = 4;// 课堂表现
    public static final int SAVE = 5;//  保存


    public PpwSelectMoreFaceActive(Context context, IOnClickListener listener) {
        super();
        mContext = context;
        mClickListener = listener;
        mView = View.inflate(context, R.layout.res_ppw_select_more_face_active_tea, null);
        mView.findViewById(R.id.root_view).setOnClickListener(this);
        initClickBtn();
    }


    public PpwSelectMoreFaceActive show() {
        LinearLayout li_mark = (LinearLayout) mView.findViewById(R.id.ppw_li_mark);
        Animation topToBottom = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // Fill-after keeps the panel at the animation's end position instead of letting it snap
        // back when the animation finishes.
        topToBottom.setFillAfter(true);
        // 把组件播放起来
        li_mark.startAnimation(topToBottom);
        initView();
        return this;
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the popup does not take key focus from the window beneath it, while
        // outside touches can still dismiss it.
        setFocusable(false);
        setOutsideTouchable(true);
    }


    private void initClickBtn() {
        LinearLayout ll_whiteboard = (LinearLayout) mView.findViewById(R.id.ll_whiteboard);
        LinearLayout ll_photo = (LinearLayout) mView.findViewById(R.id.ll_photo);
        LinearLayout ll_camera = (LinearLayout) mView.findViewById(R.id.ll_camera);
        LinearLayout ll_stu_performance = (LinearLayout) mView.findViewById(R.id.ll_stu_performance);
        LinearLayout llSave = (LinearLayout) mView.findViewById(R.id.ll_save);
        // Each item reports before dismissing, so the listener runs while the popup is still
        // showing. mClickListener is used without a null check.
        ll_whiteboard.setOnClickListener(v -> {
            mClickListener.onPpwItemClick(WHITEBOARD);
            close();
        });

        ll_photo.setOnClickListener(v -> {
            mClickListener.onPpwItemClick(PHOTO);
            close();
        });

        ll_camera.setOnClickListener(v -> {
            mClickListener.onPpwItemClick(CAMERA);
            close();
        });

        ll_stu_performance.setOnClickListener(v -> {
            mClickListener.onPpwItemClick(PERFORMANCE);
            close();
        });

        llSave.setOnClickListener(v -> {
            mClickListener.onPpwItemClick(SAVE);
            close();
        });

    }

    /**
     * Returns the same save item wired in initClickBtn, so callers can reach it without using the
     * layout ids.
     */
    public View getSaveLayout() {
        return mView.findViewById(R.id.ll_save);
    }


    public View getLlStuPerformance() {
        return mView.findViewById(R.id.ll_stu_performance);
    }

    @Override
    public void onClick(View v) {
        close();
    }

    private void close() {
        this.dismiss();
    }

    public interface IOnClickListener {
        void onPpwItemClick(int action);
    }

}
