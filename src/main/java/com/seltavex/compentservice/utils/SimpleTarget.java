/*
 * Callback bound to one ImageView that picks the scale type by outcome. On success it crops to
 * fill; on failure it shows a fixed error drawable fitted inside the view.
 */
package com.seltavex.compentservice.utils;

import android.widget.ImageView;

import com.seltavex.compentservice.R;

/**
 * 图片加载回调：成功时让图片居中裁剪铺满，失败时显示加载失败图。
 */
public class SimpleTarget implements Rpicasso.Callback {

    private final ImageView imageView;

    public SimpleTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onError() {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.ic_load_error);
    }
}
