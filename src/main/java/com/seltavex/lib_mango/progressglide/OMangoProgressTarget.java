/*
 * Variant for loading an original image into a view kept hidden during the load. When the resource
 * arrives, the parent hides the ring and hands it to the wrapped target, and only then is the
 * display view made visible. A failed load leaves that view hidden.
 */
package com.seltavex.lib_mango.progressglide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.seltavex.lib_mango.progressview.RingProgressView;

/**
 * 加载原图用：原图到达后再把隐藏着的显示视图亮出来
 */
public class OMangoProgressTarget<Z> extends MangoProgressTarget<Z> {
    private final View displayView;

    public OMangoProgressTarget(Context context, Target<Z> target, RingProgressView progressView, View displayView) {
        super(context, target, progressView);
        this.displayView = displayView;
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        super.onResourceReady(resource, transition);
        displayView.setVisibility(View.VISIBLE);
    }
}
