/*
 * Glide transformation that rotates a bitmap by a fixed angle, first shrinking it so that neither
 * side exceeds 2248 pixels. The angle is reduced modulo 360 in the constructor. equals and
 * updateDiskCacheKey use that reduced value, so 450 and 90 count as the same transformation.
 */
package com.drabelia.mkbase.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.drabelia.mkbase.utils.BitmapUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransform extends BitmapTransformation {
    private static final String ID = "com.drabelia.mkbase.RotateTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private final float rotateRotationAngle;

    public RotateTransform(float rotateRotationAngle) {
        // Java's % keeps the sign: 450 becomes 90, but -90 stays -90, so -90 and 270 remain
        // distinct.
        this.rotateRotationAngle = rotateRotationAngle %360;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 4496x1000 becomes 2248x500 before rotation; the int cast truncates the shorter
        // side.
        final int limit = 2248;
        // 过大的图片先等比缩小到边长不超过limit再旋转
        if (toTransform.getHeight() > limit || toTransform.getWidth() > limit) {
            if (toTransform.getWidth() > toTransform.getHeight()) {
                toTransform = BitmapUtils.resizeBitmap(toTransform,
                        limit,
                        (int)(toTransform.getHeight() * (limit / (float)toTransform.getWidth())));
            } else {
                toTransform = BitmapUtils.resizeBitmap(toTransform,
                        (int)(toTransform.getWidth() * (limit / (float)toTransform.getHeight())),
                        limit);
            }
        }
        final Bitmap tmp = toTransform;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // For angles that are not multiples of 90, the returned bitmap is larger so that it fits
        // the rotated bounds.
        return Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RotateTransform && ((RotateTransform)obj).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        // Constant for the class, which stays consistent with equals.
        return -1496708604;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the reduced angle's four float bytes after the ID.
        byte[] data = ByteBuffer.allocate(4).putFloat(rotateRotationAngle).array();
        messageDigest.update(data);
    }
}
