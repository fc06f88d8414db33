package com.sybelio.library.takephoto;

import android.graphics.Bitmap;

/**
 * One image of the gallery that can be cropped.
 */
public interface IImage {
    /**
     * Decodes the image at full size, sampled down so that it has at most
     * maxNumberOfPixels pixels (-1: no limit) and its shorter side stays at least
     * minSideLength (-1: no limit).
     */
    Bitmap fullSizeBitmap(int minSideLength, int maxNumberOfPixels);

    /**
     * Path of the image file.
     */
    String getDataPath();
}
