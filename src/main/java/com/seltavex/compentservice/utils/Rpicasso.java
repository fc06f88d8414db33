/*
 * Wraps Glide behind a fluent builder. getPicasso makes a lightweight holder of the application
 * Context, and load captures a URL or resource id in a RequestCreator. The option methods only
 * record fields, and nothing is requested until into or get runs apply to copy those fields onto a
 * Glide RequestBuilder. into binds the load to an ImageView and can report the outcome through
 * Callback, while get blocks for a Bitmap.
 */
package com.seltavex.compentservice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载入口：getPicasso(context).load(url).placeholder(..).error(..).into(imageView)。
 * 底层用 Glide 完成下载、缓存与显示。
 */
public class Rpicasso {

    /** 加载结果回调。 */
    public interface Callback {
        void onSuccess();

        void onError();
    }

    private final Context context;

    private Rpicasso(Context context) {
        // Holding the application Context keeps a long-lived instance from holding an Activity.
        // The passed context is used only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Builds a new instance on every call, so instances share no state.
     */
    public static Rpicasso getPicasso(Context context) {
        return new Rpicasso(context);
    }

    public RequestCreator load(String url) {
        return new RequestCreator(context, url);
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(context, resourceId);
    }

    /** 取消该视图上未完成的加载。 */
    public void cancelRequest(ImageView view) {
        Glide.with(context).clear(view);
    }

    /** 一次加载请求的参数。 */
    public static class RequestCreator {
        private final Context context;
        /**
         * Either a String URL or a boxed Integer resource id. Both reach Glide's load(Object)
         * unchanged.
         */
        private final Object model;
        /**
         * Zero means unset, because apply skips zero ids for both placeholder and error.
         */
        private int placeholderRes;
        private int errorRes;
        private int targetWidth;
        private int targetHeight;
        private boolean centerInside;
        private boolean centerCrop;
        private boolean fit;

        RequestCreator(Context context, Object model) {
            this.context = context;
            this.model = model;
        }

        public RequestCreator placeholder(int resId) {
            placeholderRes = resId;
            return this;
        }

        public RequestCreator error(int resId) {
            errorRes = resId;
            return this;
        }

        public RequestCreator resize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
            return this;
        }

        public RequestCreator centerInside() {
            centerInside = true;
            return this;
        }

        public RequestCreator centerCrop() {
            centerCrop = true;
            return this;
        }

        /** 按目标视图的大小缩放（不与 resize 同用）。 */
        public RequestCreator fit() {
            fit = true;
            return this;
        }

        /**
         * Shared by into and get so both honour the same options. Each option is applied only when
         * set, and the builder each call returns is reassigned.
         */
        private <T> RequestBuilder<T> apply(RequestBuilder<T> builder) {
            if (centerInside) {
                builder = builder.centerInside();
            }
            if (centerCrop) {
                builder = builder.centerCrop();
            }
            if (placeholderRes != 0) {
                builder = builder.placeholder(placeholderRes);
            }
            if (errorRes != 0) {
                builder = builder.error(errorRes);
            }
            // An explicit size is used only without fit and only when both sides are positive.
            // resize(200, 0) is ignored, and fit() drops any resize so Glide sizes to the view.
            if (!fit && targetWidth > 0 && targetHeight > 0) {
                builder = builder.override(targetWidth, targetHeight);
            }
            return builder;
        }

        public void into(ImageView target) {
            into(target, null);
        }

        public void into(ImageView target, final Callback callback) {
            // Glide is keyed to the target view's context here, not the stored application
            // Context, so the load follows that screen's lifecycle.
            RequestBuilder<Drawable> builder = apply(Glide.with(target.getContext()).load(model));
            if (callback != null) {
                builder = builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<Drawable> t, boolean isFirstResource) {
                        callback.onError();
                        // Returning false leaves the event unhandled, so Glide still passes the
                        // result to the ImageView after the callback returns.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }
                });
            }
            builder.into(target);
        }

        /** 同步取得位图，须在子线程调用。 */
        public Bitmap get() throws IOException {
            try {
                // Uses the stored application Context and blocks the calling thread until decoding
                // finishes. Without resize, the Bitmap comes at original size because submit()
                // gets no dimensions.
                RequestBuilder<Bitmap> builder = apply(Glide.with(context).asBitmap().load(model));
                return builder.submit().get();
            } catch (ExecutionException | InterruptedException e) {
                // Load failures and interruption both surface as one IOException that carries the
                // cause.
                throw new IOException(e);
            }
        }
    }
}
