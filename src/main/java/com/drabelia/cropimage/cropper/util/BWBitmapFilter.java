package com.drabelia.cropimage.cropper.util;

/**
 * Black-and-white filter with a local (adaptive) threshold, for photos of paper: a pixel turns
 * black when its luminance is clearly below the mean of the square window around it, white
 * otherwise. Window means come from an integral image, so the cost does not depend on the window.
 */
public class BWBitmapFilter {

    /** Percentage a pixel must fall below its window mean to count as ink. */
    private static final int THRESHOLD_PERCENT = 15;

    private final int mWidth;
    private final int mHeight;
    /** Half the window side: about 1/16 of the shorter image side, at least 4 pixels. */
    private final int mRadius;

    public BWBitmapFilter(int width, int height) {
        mWidth = width;
        mHeight = height;
        mRadius = Math.max(4, Math.min(width, height) / 16);
    }

    /**
     * Reads width*height ARGB pixels from src (tightly packed, starting at srcOffset) and writes
     * the black-and-white result to dst (starting at dstOffset), keeping each pixel's alpha.
     */
    public void process(int[] src, int srcOffset, int[] dst, int dstOffset) {
        int w = mWidth;
        int h = mHeight;
        int[] gray = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            int c = src[srcOffset + i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            gray[i] = (r * 299 + g * 587 + b * 114) / 1000;
        }
        // integral[(y+1)*(w+1) + (x+1)] = sum of gray over [0..x] x [0..y]
        long[] integral = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long rowSum = 0;
            for (int x = 0; x < w; x++) {
                rowSum += gray[y * w + x];
                integral[(y + 1) * (w + 1) + (x + 1)] = integral[y * (w + 1) + (x + 1)] + rowSum;
            }
        }
        for (int y = 0; y < h; y++) {
            int y1 = Math.max(0, y - mRadius);
            int y2 = Math.min(h - 1, y + mRadius);
            for (int x = 0; x < w; x++) {
                int x1 = Math.max(0, x - mRadius);
                int x2 = Math.min(w - 1, x + mRadius);
                int count = (x2 - x1 + 1) * (y2 - y1 + 1);
                long sum = integral[(y2 + 1) * (w + 1) + (x2 + 1)]
                        - integral[y1 * (w + 1) + (x2 + 1)]
                        - integral[(y2 + 1) * (w + 1) + x1]
                        + integral[y1 * (w + 1) + x1];
                int i = y * w + x;
                boolean black = (long) gray[i] * count * 100 < sum * (100 - THRESHOLD_PERCENT);
                int alpha = src[srcOffset + i] & 0xff000000;
                dst[dstOffset + i] = alpha | (black ? 0x000000 : 0xffffff);
            }
        }
    }
}
