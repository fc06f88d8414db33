/*
 * Shows one image in a zoomable PhotoView, loading it with Glide from the URL passed under
 * IMG_URL, and hides the progress bar once the image is ready. onCreate reads the URL before
 * onCreateView builds the view and starts the load, so the URL is known when loading begins.
 */
package com.rallevel.resourcecenter.app.zjy.word.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.glide.ZjyGlideUrl;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;

import java.lang.ref.WeakReference;

public class OfficeFragment extends Fragment {

    private String mSrc;

    private View mRootView = null;

    private WeakReference<PhotoView> mPhotoView;

    /**
     * Argument key under which callers pass the image URL.
     */
    public static final String IMG_URL = "ykt_img_url";

    private int time = 0;

    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.res_frg_office, container, false);
        // The view was inflated without being attached, so it normally has no parent; detaching
        // here is a guard before it is returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null)
            parent.removeView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSrc = bundle.getString(IMG_URL);
        }
    }

    public void initView() {
        // The photo view is held weakly, and loadPicture checks that it is still reachable before
        // loading.
        mPhotoView = new WeakReference<>((PhotoView) mRootView.findViewById(R.id.show_img));
        progressBar = (ProgressBar) mRootView.findViewById(R.id.progressBar);
        loadPicture();
    }

    public void loadPicture() {
        // A null or empty URL, or a view that is gone, shows a toast instead of loading.
        if (!TextUtils.isEmpty(mSrc) && mPhotoView.get() != null) {
            Glide.with(getContext())
                    .load(ZjyGlideUrl.getGlideUrl(mSrc))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false lets Glide carry on with its own failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            KLog.e("onResourceReady");
                            if (progressBar != null || mPhotoView.get() != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide still place the drawable into the photo
                            // view.
                            return false;
                        }
                    })
                    .into(mPhotoView.get());
        } else {
            ToastUtil.showLong("图片地址不存在！");
        }
    }
}
