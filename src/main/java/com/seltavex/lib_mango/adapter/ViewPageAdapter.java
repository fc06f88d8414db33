/*
 * Supplies the pages of an image-browsing ViewPager, one per MultiplexImage, each page holding a
 * zoomable thumbnail view, a second view for the original, a status icon and a ring progress
 * indicator. instantiateItem inflates a page once per position and keeps it in a soft-reference
 * cache keyed by position, so loadOriginalPicture and rotateImageView can find the page again
 * later. glideLoadImage picks the path and request kind (GIF or bitmap, original or thumbnail) and
 * runs Glide with progress-reporting targets and listeners that switch the status icon. The caller
 * must keep the current position up to date through setPosition, because both later actions act on
 * that field.
 */
package com.seltavex.lib_mango.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.seltavex.lib_mango.ImageBrowseActivity;
import com.seltavex.lib_mango.Mango;
import com.seltavex.lib_mango.MultiplexImage;
import com.seltavex.lib_mango.R;
import com.seltavex.lib_mango.progressglide.MangoBitmapTarget;
import com.seltavex.lib_mango.progressglide.MangoGIFDrawableTarget;
import com.seltavex.lib_mango.progressglide.MangoProgressTarget;
import com.seltavex.lib_mango.progressglide.OMangoProgressTarget;
import com.seltavex.lib_mango.progressview.RingProgressView;
import com.seltavex.library_utils.BitmapUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class ViewPageAdapter extends PagerAdapter {
    private static final String TAG = ViewPageAdapter.class.getName();
    private Context context;
    private List<MultiplexImage> images;
    /**
     * position is the page currently in view and changes only through setPosition; prePosition
     * holds the value position had before the last setPosition call, and both start at 0.
     */
    private int prePosition, position;//上一个position
    /**
     * Pages by position, held softly so the system may reclaim them under memory pressure; a
     * cleared entry just makes instantiateItem inflate that page again. The list size given at
     * construction is only an initial capacity.
     */
    private SparseArray<SoftReference<View>> cacheView;

    public ViewPageAdapter(Context context, List<MultiplexImage> images) {
        this.context = context;
        this.images = images;
        cacheView = new SparseArray<>(images.size());
    }

    public List<MultiplexImage> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are the inflated views themselves, because instantiateItem returns the same view
        // it adds to the container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = null;
        // A cached page whose reference has been cleared yields null here and falls through to a
        // fresh inflate; a live cached page is reused as is, without reloading its image.
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vp_zjy_item_image, container, false);
            ViewHolder holder = new ViewHolder();
            holder.image = view.findViewById(R.id.image);
            holder.progressView = view.findViewById(R.id.progress);
            holder.oImage = view.findViewById(R.id.oImage);
            holder.tipImage = view.findViewById(R.id.tipImage);
            holder.progressView.initProgress();
            //当前显示原图
            if (images.get(position).isLoading()) {
                holder.photoViewAttacher = new PhotoViewAttacher(holder.oImage);
                holder.image.setVisibility(View.INVISIBLE);
                glideLoadImage(holder.tipImage, holder.oImage, holder.progressView, holder.image, position, true);
            } else {
                // Otherwise zoom gestures attach to the thumbnail view, which is also the view the
                // image is drawn into.
                holder.photoViewAttacher = new PhotoViewAttacher(holder.image);
                glideLoadImage(holder.tipImage, holder.image, holder.progressView, holder.image, position, false);
            }
            holder.photoViewAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                }
            });
            view.setTag(holder);
            // Cached only after the holder is set as the tag, since loadOriginalPicture and
            // rotateImageView read that tag back from the cached view.
            cacheView.put(position, new SoftReference<>(view));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page from the container but leaves it in the cache, so coming back to this
        // position reuses the same view and its loaded image while the soft reference lives.
        container.removeView((View) object);
    }

    public void updatePhotoView(int position) {
        if (cacheView.get(position) != null) {
            View view = cacheView.get(position).get();
        }
    }

    public int getPrePosition() {
        return prePosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Starting from 0, setPosition(3) then setPosition(5) leaves prePosition 3 and position 5.
        prePosition = this.position;
        this.position = position;
    }

    /**
     * 加载图片
     */
    public void glideLoadImage(final ImageView tipImage, ImageView image, final RingProgressView progressView, ImageView displayView, int position, boolean isOriginal) {
        // Assigned only in the non-GIF thumbnail branch, where the listener needs a handle on the
        // same bitmap target to push a downscaled copy into it.
        final MangoBitmapTarget bitmapTarget;
        int type = images.get(position).getType();
        String path;
        // The original path is preferred when isOriginal is set and the thumbnail path otherwise,
        // each falling back to the other when empty; for example a thumbnail request for an image
        // with only an original path loads that original path.
        if (isOriginal) {
            if (TextUtils.isEmpty(images.get(position).getOPath()))
                path = images.get(position).getTPath();
            else
                path = images.get(position).getOPath();
        } else {
            if (TextUtils.isEmpty(images.get(position).getTPath()))
                path = images.get(position).getOPath();
            else
                path = images.get(position).getTPath();
        }

        // Type 2 is loaded with asGif into a GIF drawable target; every other type is loaded as a
        // bitmap.
        if (type == 2) {//GIF图
            if (isOriginal) {
                // For originals the progress wrapper also gets displayView, which the callers in
                // this class pass as the thumbnail view while image is the original view.
                OMangoProgressTarget target = new OMangoProgressTarget<>(context, new MangoGIFDrawableTarget(image), progressView, displayView);
                target.setModel(path);
                // The status icon shows the loading picture until a listener replaces it: the
                // failure picture on error, or resource 0, which clears it, on success.
                tipImage.setImageResource(R.mipmap.img_loading);
                Glide.with(context).asGif()
                        .load(path)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                tipImage.setImageResource(R.mipmap.img_failed);
                                // Returning false lets Glide still pass the error or result on to
                                // the target as usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                tipImage.setImageResource(0);
                                return false;
                            }
                        })
                        .into(target);
            } else {
                MangoProgressTarget target = new MangoProgressTarget<>(context, new MangoGIFDrawableTarget(image), progressView);
                target.setModel(path);
                tipImage.setImageResource(R.mipmap.img_loading);
                Glide.with(context)
                        .asGif()
                        .load(path)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                tipImage.setImageResource(R.mipmap.img_failed);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                tipImage.setImageResource(0);
                                return false;
                            }
                        })
                        .into(target);
            }
        } else {
            if (isOriginal) {
                OMangoProgressTarget target = new OMangoProgressTarget<>(context, new MangoBitmapTarget(image), progressView, displayView);
                target.setModel(path);
                tipImage.setImageResource(R.mipmap.img_loading);
                Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .diskCacheStrategy(Mango.isNoCache() ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                        .skipMemoryCache(Mango.isNoCache())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                tipImage.setImageResource(R.mipmap.img_failed);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                tipImage.setImageResource(0);
                                return false;
                            }
                        })
                        .into(target);
            } else {
                bitmapTarget = new MangoBitmapTarget(image);
                MangoProgressTarget target = new MangoProgressTarget<>(context, bitmapTarget, progressView);
                target.setModel(path);
                tipImage.setImageResource(R.mipmap.img_loading);
                Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .diskCacheStrategy(Mango.isNoCache() ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                        .skipMemoryCache(Mango.isNoCache())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                tipImage.setImageResource(R.mipmap.img_failed);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                tipImage.setImageResource(0);
                                // Unlike the other branches, this listener also hides the progress
                                // ring itself as soon as the bitmap arrives.
                                progressView.setVisibility(View.GONE);
                                // Bitmaps under 4000 pixels on both sides, and those with a
                                // non-positive side, go to the target unchanged by returning
                                // false.
                                if (resource.getHeight() < 4000 && resource.getWidth() < 4000) {
                                    return false;
                                }
                                if (resource.getHeight() <= 0 || resource.getWidth() <= 0) {
                                    return false;
                                }
                                //超过4000像素的图片按比例缩小后自行设置
                                if (resource.getWidth() > resource.getHeight()) {
                                    float rate = 1.0f * 4000 / resource.getWidth();
                                    Bitmap bitmap = BitmapUtils.resizeBitmap(resource, 4000, (int) (resource.getHeight() * rate));
                                    bitmapTarget.setResource(bitmap);
                                } else {
                                    float rate = 1.0f * 4000 / resource.getHeight();
                                    Bitmap bitmap = BitmapUtils.resizeBitmap(resource, (int) (resource.getWidth() * rate), 4000);
                                    bitmapTarget.setResource(bitmap);
                                }
                                // Returning true stops Glide from handing the full-size bitmap to
                                // the target, so only the scaled copy set above is shown.
                                return true;//拦截，不让它再显示了
                            }
                        })
                        .into(target);
            }
        }
    }


    /**
     * 加载原图
     */
    public void loadOriginalPicture() {
        // Does nothing when the image has no original path or its original was already requested,
        // so repeated calls start at most one original load per image.
        if (TextUtils.isEmpty(images.get(position).getOPath())) {
            return;
        }
        if (images.get(position).isLoading()) {
            return;
        }
        // The flag is set before the page lookup, so even when the page is no longer cached the
        // next instantiateItem for this position loads the original.
        images.get(position).setLoading(true);
        ((ImageBrowseActivity) context).hiddenOriginalButton(position);
        //position的holder
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        // With a live page, the progress ring is shown and reset and zoom gestures move to oImage
        // before the load starts, the thumbnail view being passed as displayView.
        if (view != null) {
            final ViewHolder holder = (ViewHolder) view.getTag();
            holder.progressView.setVisibility(View.VISIBLE);
            holder.photoViewAttacher = new PhotoViewAttacher(holder.oImage);
            holder.progressView.initProgress();
            glideLoadImage(holder.tipImage, holder.oImage, holder.progressView, holder.image, position, true);
        }
    }

    /**
     * 旋转图片
     */
    public void rotateImageView() {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        // Applies the absolute angle stored on the current image rather than adding to the present
        // rotation, so getRotateAngle must already hold the new value; nothing happens when the
        // page is not cached.
        if (view != null) {
            final ViewHolder holder = (ViewHolder) view.getTag();
            if (holder != null) {
                holder.photoViewAttacher.setRotationTo(images.get(position).getRotateAngle());
            }
        }
    }


    /**
     * Per-page view references stored as the page's tag; photoViewAttacher points at whichever
     * view currently takes zoom gestures.
     */
    private class ViewHolder {
        ImageView image, oImage, tipImage;
        RingProgressView progressView;
        PhotoViewAttacher photoViewAttacher;
    }

}
