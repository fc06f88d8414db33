/*
 * Shows a tip panel with two sections that are never visible together: a no-data section with an
 * image and text, and a load-failure section with text. Calling the image or text setters switches
 * the panel to the matching section. Taps on either section go to onClick. When a listener is
 * registered, onClick hides the whole panel first and then notifies the listener, so a reload
 * starts with the panel already gone.
 */
package com.brasavia.homework.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasavia.homework.R;

public class NoDataTipView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout rl_nodata;
    private RelativeLayout rl_fail;
    private OnNoDataClickListener mOnNoDataClickListener;
    private NoDataTipView view;

    public interface OnNoDataClickListener {
        void onNodataClick(View view);
    }

    public NoDataTipView(Context context) {
        this(context, null);
    }

    public NoDataTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_no_data_tip, this);
        // Reads the optional tipString and tipImage attributes from the XML. The image falls back
        // to icon_nodata when the attribute is absent. The TypedArray is recycled right after
        // reading because it comes from a shared pool and must not be used after that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoDataTipView);
        String tipString = typedArray.getString(R.styleable.NoDataTipView_tipString);
        int tipResId = typedArray.getResourceId(R.styleable.NoDataTipView_tipImage, R.mipmap.icon_nodata);
        typedArray.recycle();

        ImageView imageView = (ImageView) findViewById(R.id.tipImageView);
        TextView tipText = (TextView) findViewById(R.id.tipText);
        // A missing or empty tipString is replaced by a built-in default prompt.
        tipText.setText(TextUtils.isEmpty(tipString) ? "没有数据，请点击重新加载" : tipString);
        imageView.setImageResource(tipResId);
        rl_nodata = (RelativeLayout) findViewById(R.id.rl_nodata);
        rl_fail = (RelativeLayout) findViewById(R.id.rl_fail);
        // Both sections use this view as their click listener, so one onClick handles taps from
        // either section.
        view = this;
        rl_fail.setOnClickListener(this);
        rl_nodata.setOnClickListener(this);
    }

    /**
     * Each no-data setter also hides the failure section and shows the no-data one.
     * setLoadFailText does the reverse, so the last setter called decides which section is shown.
     */
    public void setTipImage(int resId) {
        rl_fail.setVisibility(View.GONE);
        rl_nodata.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.tipImageView);
        imageView.setImageResource(resId);
    }

    public void setTipText(String tip) {
        rl_fail.setVisibility(View.GONE);
        rl_nodata.setVisibility(View.VISIBLE);
        TextView tipText = (TextView) findViewById(R.id.tipText);
        tipText.setText(tip);
    }

    public void setLoadFailText(String tip) {
        rl_fail.setVisibility(View.VISIBLE);
        rl_nodata.setVisibility(View.GONE);
        TextView tipText = (TextView) findViewById(R.id.tv_fail);
        tipText.setText(tip);
    }

    public void setOnNoDataClickListener(OnNoDataClickListener onNoDataClickListener) {
        mOnNoDataClickListener = onNoDataClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing and the panel stays visible. Otherwise the
        // panel is hidden before the callback, which receives the tapped section and not the
        // panel.
        if (mOnNoDataClickListener != null) {
            view.setVisibility(GONE);
            mOnNoDataClickListener.onNodataClick(v);
        }
    }
}
