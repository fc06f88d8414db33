/*
 * Puts a Glide-loaded Bitmap into its ImageView as it arrives, with no change beyond what the
 * request itself applied.
 */
package com.seltavex.lib_mango.progressglide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 把位图显示到 ImageView；setResource 公开，调用方可自行放入处理过的位图
 */
public class MangoBitmapTarget extends ImageViewTarget<Bitmap> {

    public MangoBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
