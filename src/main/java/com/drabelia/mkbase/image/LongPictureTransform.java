/*
 * Glide transformation that scales a bitmap down whenever its width or height exceeds limit,
 * keeping the aspect ratio so the longer side ends up equal to limit. equals and
 * updateDiskCacheKey both depend on limit, so cached results are only reused for the same limit.
 */
package com.drabelia.mkbase.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class LongPictureTransform extends BitmapTransformation {
    private static final String ID = "com.drabelia.mkbase.LongPictureTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private final int limit;

    public LongPictureTransform(int limit) {
        this.limit = limit;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Images that are within the limit on both sides are returned untouched.
        if (toTransform.getWidth() > limit || toTransform.getHeight() > limit) {
            float resultW;
            float resultH;
            // Example: 4000x1000 with limit 2000 gives 2000x500, a scale of 0.5 on both axes. A
            // square image takes the else branch and ends up the same.
            if (toTransform.getWidth() > toTransform.getHeight()) {
                resultW = limit;
                resultH = toTransform.getHeight() * (limit / (float)toTransform.getWidth());
            } else {
                resultH = limit;
                resultW = toTransform.getWidth() * (limit / (float)toTransform.getHeight());
            }
            // Both factors reduce to limit divided by the longer side, so the aspect ratio is
            // kept.
            float sX = resultW / (float) toTransform.getWidth();
            float sY = resultH / (float) toTransform.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(sX, sY);
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        } else {
            return toTransform;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LongPictureTransform && ((LongPictureTransform)obj).limit == this.limit;
    }

    @Override
    public int hashCode() {
        // Constant for the class, which stays consistent with equals.
        return 623101802;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes limit as four big-endian bytes after the ID, so the disk key depends
        // on it.
        final byte[] radiusData = ByteBuffer.allocate(4).putInt(this.limit).array();
        messageDigest.update(radiusData);
    }
}
