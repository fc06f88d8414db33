/*
 * Glide transformation that shrinks a bitmap, keeping its aspect ratio, when its sides exceed a
 * limit, or its area exceeds limit squared when limitTotal is set. transform makes the decision
 * and does the scaling. equals and updateDiskCacheKey both use limit and limitTotal, so Glide's
 * caches keep instances with different settings apart.
 */
package com.drabelia.mkbase.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BigPictureTransform extends BitmapTransformation {
    private static final String ID = "com.drabelia.mkbase.BigPictureTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * Maximum length for the longer side; in limitTotal mode it is the side of a square whose area
     * is the pixel budget.
     */
    private final int limit;
    private boolean limitTotal; //是否限制总的像素而不限制其中的某一条边

    public BigPictureTransform(int limit) {
        this.limit = limit;
        this.limitTotal = false;
    }

    public BigPictureTransform(int limit, boolean limitTotal) {
        this.limit = limit;
        this.limitTotal = limitTotal;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        if (limitTotal) {
            // Area test: with limit 2000, a 3000x1000 image has 3,000,000 pixels, which is under
            // 4,000,000, so it is returned unchanged even though its width exceeds the limit.
            if (w * h <= limit * limit) {
                return toTransform;
            }
        } else {
            if (w <= limit && h <= limit) {
                return toTransform;
            }
        }
        // Once over the limit, both modes scale the longer side to limit, e.g. 3000x1500 with
        // limit 2000 gives 2000x1000.
        float resultW;
        float resultH;
        if (w > h) {
            resultW = limit;
            resultH = h * (limit / (float) w);
        } else {
            resultH = limit;
            resultW = w * (limit / (float) h);
        }
        float sX = resultW / w;
        float sY = resultH / h;
        Matrix matrix = new Matrix();
        matrix.postScale(sX, sY);
        return Bitmap.createBitmap(toTransform, 0, 0, w, h, matrix, true);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BigPictureTransform && ((BigPictureTransform)obj).limit == limit
                && ((BigPictureTransform)obj).limitTotal == limitTotal;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Both settings enter the key. The extra byte is written only in limitTotal mode, so the
        // same limit gives different keys in the two modes.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(limit).array());
        if (limitTotal) {
            messageDigest.update((byte) 1);
        }
    }

    @Override
    public int hashCode() {
        // Fixed for the class, so equal instances always share it, as equals requires.
        return 391793774;
    }
}
