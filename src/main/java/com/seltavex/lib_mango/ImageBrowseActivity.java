/*
 * Hosts a swipeable image viewer. onCreate wires the two buttons and hands control to
 * ImageBrowsePresenter, which reads the launch intent through getDataIntent and calls back
 * setImageBrowse with the list and start page. That method builds the ViewPageAdapter and keeps
 * the adapter's position and the "view original" button in step with the page on screen.
 */
package com.seltavex.lib_mango;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seltavex.lib_mango.adapter.ViewPageAdapter;
import com.seltavex.lib_mango.presenter.ImageBrowsePresenter;
import com.seltavex.lib_mango.view.ImageBrowseView;

import java.util.List;

/**
 * 图片浏览：左右翻页，可查看原图、保存当前图片。
 * 启动参数 "images"（MultiplexImage 列表）与 "position"（起始页）。
 */
public class ImageBrowseActivity extends AppCompatActivity implements ImageBrowseView {
    private ViewPager viewPager;
    private TextView tvOriginal;
    private ViewPageAdapter adapter;
    private ImageBrowsePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mango_image_browse);
        viewPager = findViewById(R.id.viewPager);
        tvOriginal = findViewById(R.id.tv_mango_original);
        // adapter and presenter are assigned later, so these lambdas read the fields when clicked,
        // not when they are set.
        tvOriginal.setOnClickListener(v -> adapter.loadOriginalPicture());
        findViewById(R.id.tv_mango_save).setOnClickListener(v ->
                presenter.saveImage(presenter.getPositionImage().getRotateAngle()));
        presenter = new ImageBrowsePresenter(this);
        presenter.loadImage();
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public void setImageBrowse(List<MultiplexImage> images, int position) {
        adapter = new ViewPageAdapter(this, images);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setPosition(position);
                updateOriginalButton(position);
            }
        });
        // Applied directly because setCurrentItem to the page already shown, page 0 on a fresh
        // pager, selects nothing new and so fires no onPageSelected.
        adapter.setPosition(position);
        viewPager.setCurrentItem(position);
        updateOriginalButton(position);
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public int getPosition() {
        return viewPager.getCurrentItem();
    }

    /** 该页的原图已在加载时隐藏“查看原图” */
    public void hiddenOriginalButton(int position) {
        // A late callback for a page the user has already swiped away from leaves the button
        // alone; updateOriginalButton sets it again when that page is selected.
        if (position == viewPager.getCurrentItem()) {
            tvOriginal.setVisibility(View.GONE);
        }
    }

    private void updateOriginalButton(int position) {
        MultiplexImage image = adapter.getImages().get(position);
        // An image with an empty oPath, or one whose loading flag is set, hides the button.
        boolean canLoad = !TextUtils.isEmpty(image.getOPath()) && !image.isLoading();
        tvOriginal.setVisibility(canLoad ? View.VISIBLE : View.GONE);
    }
}
