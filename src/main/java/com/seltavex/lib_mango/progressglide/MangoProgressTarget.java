/*
 * Decorates a Glide Target with a RingProgressView. onLoadStarted resets and shows the ring,
 * onResourceReady fills it to 100 and hides it, and onLoadFailed hides it; in each case the
 * wrapped target gets the same callback afterwards. Size, request and lifecycle calls go straight
 * to the wrapped target, so Glide measures and tracks the load through the inner target. model is
 * a slot callers can set and read back; nothing in this class reads it.
 */
package com.seltavex.lib_mango.progressglide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.seltavex.lib_mango.progressview.RingProgressView;

/**
 * 包装另一个 Target：加载期间显示环形进度，结束（成功或失败）后隐藏，其余调用转给被包装的 Target
 */
public class MangoProgressTarget<Z> implements Target<Z> {
    protected final Context context;
    protected final Target<Z> target;
    protected final RingProgressView progressView;
    private Object model;

    public MangoProgressTarget(Context context, Target<Z> target, RingProgressView progressView) {
        this.context = context;
        this.target = target;
        this.progressView = progressView;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public Object getModel() {
        return model;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        progressView.initProgress();
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        progressView.setVisibility(View.GONE);
        target.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        progressView.setProgress(100);
        progressView.setVisibility(View.GONE);
        target.onResourceReady(resource, transition);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // A cleared load is only passed on; the ring keeps its visibility and progress until the
        // next onLoadStarted resets it.
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        // Because the size comes from the wrapped target, the decoded size follows the inner view,
        // not the progress view.
        target.getSize(cb);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        target.removeCallback(cb);
    }

    @Override
    public void setRequest(@Nullable Request request) {
        target.setRequest(request);
    }

    @Nullable
    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
