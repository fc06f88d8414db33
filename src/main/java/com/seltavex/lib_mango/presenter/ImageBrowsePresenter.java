/*
 * Reads the image list and start position from the view's intent and hands them to the view, then
 * serves the current image and saves it to local storage on request. saveImage fetches the bitmap
 * through Glide, then rotates it and writes it as a JPEG on an I/O thread with RxJava, only
 * logging the outcome. loadImage must run first, since getPositionImage and saveImage read the
 * list it stores.
 */
package com.seltavex.lib_mango.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.lib_mango.Config;
import com.seltavex.lib_mango.MultiplexImage;
import com.seltavex.lib_mango.view.ImageBrowseView;
import com.seltavex.library_utils.BitmapUtils;
import com.seltavex.library_utils.KLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageBrowsePresenter {
    private static final String TAG = ImageBrowsePresenter.class.getName();
    private ImageBrowseView view;
    private List<MultiplexImage> images;

    public ImageBrowsePresenter(ImageBrowseView view) {
        this.view = view;
    }

    public void loadImage() {
        Intent intent = view.getDataIntent();
        // The keys "images" and "position" must match those put on the intent that opened the
        // screen; the position defaults to 0 when absent.
        ArrayList<MultiplexImage> list = intent.getParcelableArrayListExtra("images");
        images = list;
        int position = intent.getIntExtra("position", 0);
        view.setImageBrowse(list, position);
    }

    /**
     * 保存图片
     * *旋转
     * * 原图没有下载：保存原图
     * * 原图已经下载：保存原图
     */
    public void saveImage(int rotate) {
        // The original path is saved when present, otherwise the thumbnail path.
        final String imageUrl;
        if (!TextUtils.isEmpty(getPositionImage().getOPath()))
            imageUrl = getPositionImage().getOPath();
        else
            imageUrl = getPositionImage().getTPath();
        Glide.with(view.getMyContext())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Saving runs only after Glide delivers the bitmap; a failed load leaves
                        // nothing saved and logs nothing here.
                        saveImage(resource, rotate, imageUrl);
                    }
                });
    }

    /**
     * 保存图片到本地
     */
    private void saveImage(Bitmap oBitmap, final int rotateAngle, String imageUrl) {
        // Rotation and file writing run on Schedulers.io(); only the two log callbacks switch back
        // to the main thread.
        Observable.just(oBitmap)
                .subscribeOn(Schedulers.io())
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        //旋转图片
                        return BitmapUtils.getRotateBitmap(bitmap, rotateAngle);
                    }
                })
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        //保存图片
                        String saveQuestionImgPath = Config.getSaveQuestionImgPath(System.currentTimeMillis() + ".jpg");
                        File file = new File(saveQuestionImgPath);
                        // When a file already exists at that path it is not overwritten, yet its
                        // path is still reported as saved.
                        if (!file.exists()) {
                            BitmapUtils.saveFile(bitmap, saveQuestionImgPath);
                            Constant.getUserId();
                        }
                        return saveQuestionImgPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        KLog.e(TAG, "保存图片成功 path=" + s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        KLog.e(TAG, "保存图片失败" + throwable.getMessage());
                    }
                }).isDisposed();
    }

    /**
     * 获取当前的图片
     */
    public MultiplexImage getPositionImage() {
        // The index comes from the view's current position, so a position outside the list throws
        // an index error here.
        return images.get(view.getPosition());
    }

    public List<MultiplexImage> getImages() {
        return images;
    }


}
