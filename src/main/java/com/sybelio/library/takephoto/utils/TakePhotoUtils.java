/*
 * Helpers shared by the photo and crop screens: one computes a power-of-two decode sample size
 * from measured bounds, and the other runs a job on a new thread while a progress dialog shows.
 */
package com.sybelio.library.takephoto.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;

/**
 * 拍照、裁剪用的工具方法
 */
public class TakePhotoUtils {

    /**
     * Only static helpers are offered, so no instance can be created.
     */
    private TakePhotoUtils() {
    }

    /**
     * 计算解码图片用的 inSampleSize（2 的幂）
     *
     * @param options         已用 inJustDecodeBounds 读出尺寸的参数
     * @param minSideLength   缩小后短边至少的长度，-1 表示不限
     * @param maxNumOfPixels  缩小后最多的像素数，-1 表示不限
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int w = options.outWidth;
        int h = options.outHeight;
        int sampleSize = 1;
        // Bounds that were not measured give 1, meaning decode at full size.
        if (w <= 0 || h <= 0) {
            return sampleSize;
        }
        // The pixel limit takes precedence and minSideLength is then ignored. Example: 4000x3000
        // with a 1,000,000 limit tries 12M, then 3M, then 1000x750 = 750,000, giving 4.
        if (maxNumOfPixels > 0) {
            while ((long) (w / sampleSize) * (h / sampleSize) > maxNumOfPixels) {
                sampleSize *= 2;
            }
        } else if (minSideLength > 0) {
            // Doubles only while the next halving still keeps the short side at least
            // minSideLength. Example: a short side of 3000 with a minimum of 800 gives 2, because
            // 3000/4 = 750 < 800.
            while (Math.min(w, h) / (sampleSize * 2) >= minSideLength) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * 在后台线程执行任务；传入 activity 时，执行期间显示带 message 的进度框
     */
    public static void startBackgroundJob(final Activity activity, String message, final Runnable job) {
        // The dialog is indeterminate and not cancelable, and it is shown only for a live
        // activity; it must be shown from the UI thread.
        final ProgressDialog dialog = (activity != null && !activity.isFinishing())
                ? ProgressDialog.show(activity, null, message, true, false) : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The finally block dismisses the dialog even when the job throws; dismissal is
                // posted to the UI thread, which owns the dialog.
                try {
                    job.run();
                } finally {
                    if (dialog != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        }, "take-photo-job").start();
    }
}
