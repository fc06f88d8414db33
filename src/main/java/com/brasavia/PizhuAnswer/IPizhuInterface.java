package com.brasavia.PizhuAnswer;

import android.content.Intent;
import android.view.View;

import com.drabelia.mkbase.launcher.DLauncher;

/**
 * Crop takes source and target image paths, a view, a size and a callback; onFinish takes the
 * activity result.
 */
interface IPizhuInterface {

    /**
     * 裁剪
     *
     * @param originImgPath
     * @param croppedImgPath
     * @param view
     * @param w
     * @param h
     * @param cb
     */
    void cropView(String originImgPath, String croppedImgPath, View view, int w, int h, DLauncher.Callback cb);

    /**
     * 回收资源
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onFinish(int requestCode, int resultCode, Intent data);
}
