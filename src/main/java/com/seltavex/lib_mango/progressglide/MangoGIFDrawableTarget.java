/*
 * Puts a Glide GifDrawable into its ImageView and starts its animation.
 */
package com.seltavex.lib_mango.progressglide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 把 GIF 显示到 ImageView 并开始播放
 */
public class MangoGIFDrawableTarget extends ImageViewTarget<GifDrawable> {

    public MangoGIFDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(GifDrawable resource) {
        view.setImageDrawable(resource);
        // Glide calls setResource with null when it clears an ImageViewTarget, so start is only
        // called on a real drawable.
        if (resource != null) {
            resource.start();
        }
    }
}
