/*
 * Shows a full-screen popup with a transparent background for clearing the drawing board. Tapping
 * the ppw_course_add_tvCancel view calls IClearAllPaint.clearAllPaintList and then closes the
 * popup, while tapping the root layout only closes it. The constructor inflates the layout and
 * wires both clicks before the window is shown.
 */
package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.resourcecenter.R;

/**
 *      说明：清空画板
 */
public class PopupClearAllPaint extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private IClearAllPaint mInterfaces;
    private RelativeLayout rlRoot;
    /**
     * The callback is stored and later invoked without a null check, so a non-null IClearAllPaint
     * is required.
     */
    public PopupClearAllPaint(Context context,IClearAllPaint iClearAllPaint){
        mContext=context;
        this.mInterfaces=iClearAllPaint;
        mView=LayoutInflater.from(context).inflate(R.layout.res_ppw_clear_all,null);
        rlRoot=mView.findViewById(R.id.rl_select_photo_ppwRoot);
        rlRoot.setOnClickListener(this);
        setContentView(mView);
        initView();
    }

    private void initView(){
        TextView tv_cancel = (TextView) mView.findViewById(R.id.ppw_course_add_tvCancel);
        tv_cancel.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Color 0 gives a fully transparent background across the full-screen window.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        // Only the two ids wired in the constructor reach this method; any other id is ignored.
        if (v.getId()==R.id.ppw_course_add_tvCancel){
            mInterfaces.clearAllPaintList();
            dismiss();
        }else if (v.getId()==R.id.rl_select_photo_ppwRoot){
            dismiss();
        }
    }

    public interface IClearAllPaint{
        void clearAllPaintList();
    }
}
