/*
 * Pixel filters for Android bitmaps: brightness shift, contrast stretch, averaging grayscale,
 * mean-threshold binarization and a delegated black-and-white filter. Each filter copies the
 * source pixels into an int array with getPixels, rewrites the packed ARGB values, writes them
 * into a new bitmap of the same size and config, and never writes to the source. The optional
 * callback runs synchronously on the calling thread after the pixels are set and just before the
 * new bitmap is returned.
 */
package com.brasavia.imageselectors.utils;

import android.graphics.Bitmap;
import com.drabelia.cropimage.cropper.util.BWBitmapFilter;

/**
 * @des
 * @internal  图片处理：
 * 黑白；
 * 灰度（只有图像的感觉没有颜色）。
 * 去色（不是黑色也不是白色，其他颜色都会去掉）。
 * 黑白|灰度 = 获取所有像素点的平均值
 * 黑白|去色 = 获取所有像素点的最大值
 */
public class ImageProcessingUtils {

    /**
     * 调节图片亮度算法
     * @param bmp       输入位图
     * @param value     -255~255范围内
     * @return          带有亮度的位图
     */
    public static Bitmap getBrightnessBitmap(Bitmap bmp, int value, ImageProcessFinishInterface processFinish) {
        // The output is created up front with the source width, height and config. value is added
        // to each color channel, and alpha is kept.
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int R, G, B, A;
        int pixels[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // Pixels are walked from the last index down to 0; the order does not matter because each
        // pixel is handled on its own.
        for (int i = bmp.getWidth() * bmp.getHeight() - 1; i >= 0; i--) {
            // The arithmetic shift sign-extends alpha, but shifting left by 24 when repacking
            // drops those extra bits. So 0x80FF0000 gives -128 here and becomes 0x80000000 again
            // when repacked.
            A = pixels[i] >> 24;
            R = (pixels[i] >> 16) & 0xff;
            G = (pixels[i] >> 8) & 0xff;
            B = pixels[i] & 0xff;
            R += value;
            G += value;
            B += value;
            // Clamping keeps each channel in 0..255 so it cannot spill into a neighboring byte.
            // For example, R=250 with value 20 gives 270, which is cut to 255.
            if (R > 255) R = 255;
            if (R < 0) R = 0;
            if (G > 255) G = 255;
            if (G < 0) G = 0;
            if (B > 255) B = 255;
            if (B < 0) B = 0;
            pixels[i] = (A << 24) | (R << 16) | (G << 8) | B;
        }
        bitmap.setPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        if (processFinish!=null){
            processFinish.processFinish();
        }
        return bitmap;
    }

    /**
     * 调节对比度算法
     * @param bmp          输入位图
     * @param contrast     -100~100范围内
     * @return	           带有对比度的位图
     */
    public static Bitmap getContrastBitmap(Bitmap bmp, float contrast, ImageProcessFinishInterface processFinish) {
        // contrast maps to a squared factor: 0 gives 1 (no change), 100 gives 4, and -100 gives 0,
        // which pulls every channel to 127.
        float contrastValue = (contrast + 100) / 100.0f;
        contrastValue *= contrastValue;
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int R, G, B, A;
        int pixels[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int i = bmp.getWidth() * bmp.getHeight() - 1; i >= 0; i--) {
            A = pixels[i] >> 24;
            R = (pixels[i] >> 16) & 0xff;
            G = (pixels[i] >> 8) & 0xff;
            B = pixels[i] & 0xff;
            // Each channel is scaled around the midpoint 0.5. For example, R=200 with factor 4:
            // 200/255 is about 0.784, minus 0.5 is 0.284, times 4 is 1.137, plus 0.5 is 1.637, and
            // times 255 is about 417, which is then clamped to 255.
            float r = R / 255f;
            r -= 0.5f;
            r *= contrastValue;
            r += 0.5f;
            r *= 255;
            float g = G / 255f;
            g -= 0.5f;
            g *= contrastValue;
            g += 0.5f;
            g *= 255;
            float b = B / 255f;
            b -= 0.5f;
            b *= contrastValue;
            b += 0.5f;
            b *= 255;
            // The casts truncate toward zero before clamping, and negative results are then raised
            // to 0.
            B = (int) b;
            R = (int) r;
            G = (int) g;
            if (R > 255) R = 255;
            if (R < 0) R = 0;
            if (G > 255) G = 255;
            if (G < 0) G = 0;
            if (B > 255) B = 255;
            if (B < 0) B = 0;
            pixels[i] = (A << 24) | (R << 16) | (G << 8) | B;
        }
        bitmap.setPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        if (processFinish!=null){
            processFinish.processFinish();
        }
        return bitmap;
    }

    /**
     * 获取一副位图的灰度图片算法-取平均值法
     * @param bmp 位图
     * @return 灰度图
     */
    public static Bitmap getGrayBitmap(Bitmap bmp, ImageProcessFinishInterface processFinish) {
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int R, G, B,A;
        int pixels[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int i = bmp.getWidth() * bmp.getHeight() - 1; i >= 0; i--) {
            A = pixels[i] >> 24;
            R = (pixels[i] >> 16) & 0xff;
            G = (pixels[i] >> 8) & 0xff;
            B = pixels[i] & 0xff;
            // Integer division truncates, so pure red (255,0,0) becomes 85 in all three channels.
            // The average can never exceed 255, so no clamp is needed.
            int sig = (R + G + B) / 3;
            R = G = B = sig;
            pixels[i] = A<<24 |(R << 16) | (G << 8) | B;
        }
        bitmap.setPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        if (processFinish!=null){
            processFinish.processFinish();
        }
        return bitmap;
    }

    /**
     * 图片的二值化
     * 灰色最极端就是黑或白
     * @param bmp 位图
     * @return 黑白图
     */
    public static Bitmap getBinaBitmap(Bitmap bmp, ImageProcessFinishInterface processFinish) {
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int R, G, B, A;
        int pixels[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // The sum is a long because 255 times the pixel count overflows an int for images above
        // about 8.4 million pixels.
        long sum = 0;
        // M(平均亮度值)
        for (int i = bmp.getWidth() * bmp.getHeight() - 1; i >= 0; i--) {
            R = (pixels[i] >> 16) & 0xff;
            G = (pixels[i] >> 8) & 0xff;
            B = pixels[i] & 0xff;
            // The weights 0.3, 0.59 and 0.11 add up to 1, so each truncated luminance stays within
            // 0..255. The same formula is recomputed per pixel in the second pass and compared
            // against the integer mean.
            sum += (int) ((0.3 * R + 0.59 * G + 0.11 * B));
        }
        //	 S(二值化阀值=平均亮度值,在手机拍摄的照片中, 阀值越低就会丢失. 越高就颜色越重,细节越丰富,如果很低白色就会多,很高黑色就很多.)
        int S = (int) (sum / (bmp.getWidth() * bmp.getHeight()));
        for (int i = bmp.getWidth() * bmp.getHeight() - 1; i >= 0; i--) {
            A = pixels[i] >> 24;
            R = (pixels[i] >> 16) & 0xff;
            G = (pixels[i] >> 8) & 0xff;
            B = pixels[i] & 0xff;
            int temp = (int) ((0.3 * R + 0.59 * G + 0.11 * B));
            // Strictly greater than the mean becomes white with the source alpha. Pixels at or
            // below the mean become black with the source alpha.
            if (temp > S) {
                // 分成两个颜色(这个参数可以单独调整,二值化开始 阀值越低就会丢失. 越高就颜色越重,细节越丰富,如果很低白色就会多,很高黑色就很多.)
                pixels[i] = (A << 24) | (0xff << 16) | (0xff << 8) | 0xff;
            } else {
                // A black pixel keeps only the source alpha, with all RGB bits zero.
                pixels[i] = A << 24;
            }
        }
        bitmap.setPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        if (processFinish!=null){
            processFinish.processFinish();
        }
        return bitmap;
    }


    /**
     * 图片的去色、取像素最大值（真正黑白的效果）
     * @param bmp 位图
     * @return 黑白位图
     */
    public static Bitmap getBWBitmap(Bitmap bmp, ImageProcessFinishInterface processFinish) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        int[] resultPixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0,0, width, height);	//获得像素信息
        // The filter is built for the exact width and height. It reads pixels from offset 0 and
        // fills resultPixels from offset 0, and that second array, not pixels, is written into the
        // new bitmap.
        BWBitmapFilter blackAndWhite = new BWBitmapFilter(width, height);	//获得后续处理对象
        blackAndWhite.process(pixels, 0, resultPixels, 0);	//对获得的像素信息进行处理
        // Unlike the other filters, this one creates the output bitmap only after filtering.
        Bitmap result = Bitmap.createBitmap(width, height, bmp.getConfig());
        result.setPixels(resultPixels, 0, width, 0, 0, width, height);	//对像素信息进行设置
        if (processFinish!=null){
            processFinish.processFinish();
        }
        return result;
    }

    /**
     * A single no-argument callback that each filter runs once, after its result is filled and
     * before returning; passing null skips it.
     */
    public interface ImageProcessFinishInterface{
        void processFinish();
    }
}
