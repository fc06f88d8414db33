/*
 * Provides pixel-level bitmap filters (brightness, contrast, gray, binarize, black-and-white,
 * channel threshold) plus a native enhancement step from the image library loaded on class load.
 * The Java filters read the source's pixels into an int ARGB array, rewrite them and write them
 * into a new bitmap, so the source bitmap is left as it was. Most of them take an optional
 * callback that runs synchronously just before the result is returned. enhanceImg instead
 * round-trips through a JPEG file so the native code can work on a path.
 */
package com.brasavia.image;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.brasavia.common.config.DirManager;
import com.drabelia.cropimage.cropper.util.BWBitmapFilter;
import com.drabelia.mkbase.utils.BitmapUtils;
import com.drabelia.mkbase.utils.ToastUtil;

public class ImageProcessingUtils {
    static {
        // A load failure is caught and only shown as a toast, so the class still initialises;
        // calling a native method afterwards throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("image");
        } catch (Exception | UnsatisfiedLinkError e) {
            ToastUtil.showToast("image加载失败");
        }
    }

    public static native String aastringFromJNI();

    public static native void enhanceFromJNI(String path);

    /**
     * 调整亮度
     *
     * @param bmp       原始图片
     * @param newBright 相对于原始图片的亮度
     * @param finish    处理完成回调
     */
    public static Bitmap getBrightnessBitmap(Bitmap bmp, int newBright, ImageProcessFinishInterface finish) {
        // The new bitmap has the source's size and config; the source is only read.
        Bitmap newBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int pix[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pix, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        for (int i = pix.length - 1; i >= 0; i--) {
            // The arithmetic shift sign-extends alpha, but the later alpha << 24 drops those extra
            // bits; for example, 0xFF becomes -1 and returns as 0xFF000000.
            int alpha = pix[i] >> 24;
            int red = (pix[i] >> 16) & 0xff;
            int green = (pix[i] >> 8) & 0xff;
            int blue = pix[i] & 0xff;
            // Each channel is shifted by the same amount and clamped to 0..255. For example, red
            // 200 with newBright 80 gives 280, clamped to 255; a negative newBright darkens.
            red = red + newBright;
            if (red > 255) {
                red = 255;
            }
            if (red < 0) {
                red = 0;
            }
            green = green + newBright;
            if (green > 255) {
                green = 255;
            }
            if (green < 0) {
                green = 0;
            }
            blue = blue + newBright;
            if (blue > 255) {
                blue = 255;
            }
            if (blue < 0) {
                blue = 0;
            }
            pix[i] = alpha << 24 | red << 16 | green << 8 | blue;
        }
        newBmp.setPixels(pix, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        if (finish != null) {
            // The callback runs on the calling thread after the pixels are written and before the
            // bitmap is returned.
            finish.processFinish();
        }
        return newBmp;
    }

    /**
     * 对比度
     *
     * @param contrast 对比度值
     * @param finish   处理完成回调
     */
    public static Bitmap getContrastBitmap(Bitmap src, float contrast, ImageProcessFinishInterface finish) {
        // Maps contrast to a squared gain: 0 gives 1 (unchanged), 100 gives 4 and -100 gives 0.
        float contrastLevel = (contrast + 100.0F) / 100.0F;
        contrastLevel *= contrastLevel;
        Bitmap bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        int pix[] = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pix, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        for (int i = pix.length - 1; i >= 0; i--) {
            int alpha = ((pix[i]) >> 24) & 0xFF;
            int red = (pix[i]) >> 16 & 0xFF;
            int green = (pix[i]) >> 8 & 0xFF;
            int blue = (pix[i]) & 0xFF;
            // Each channel is normalised to 0..1, centred on 0.5, scaled by the gain and mapped
            // back. For red 200 with gain 4: 0.784-0.5=0.284, times 4 is 1.137, plus 0.5 is 1.637,
            // times 255 is about 417, clamped to 255. A gain of 0 sends every channel to 127.
            red = (int) (((((red / 255.0F) - 0.5F) * contrastLevel) + 0.5F) * 255.0F);
            if (red > 255) {
                red = 255;
            }
            if (red < 0) {
                red = 0;
            }
            green = (int) (((((green / 255.0F) - 0.5F) * contrastLevel) + 0.5F) * 255.0F);
            if (green > 255) {
                green = 255;
            }
            if (green < 0) {
                green = 0;
            }
            blue = (int) (((((blue / 255.0F) - 0.5F) * contrastLevel) + 0.5F) * 255.0F);
            if (blue > 255) {
                blue = 255;
            }
            if (blue < 0) {
                blue = 0;
            }
            pix[i] = alpha << 24 | red << 16 | green << 8 | blue;
        }
        bmp.setPixels(pix, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        if (finish != null) {
            finish.processFinish();
        }
        return bmp;
    }


    /**
     * 灰度化（RGB 平均值）
     */
    public static Bitmap getGrayBitmap(Bitmap bmp, ImageProcessFinishInterface finish) {
        Bitmap gray = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        int pixs[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixs, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        for (int i = pixs.length - 1; i >= 0; i--) {
            int alpha = pixs[i] >> 24;
            int red = (pixs[i] >> 16) & 0xff;
            int green = (pixs[i] >> 8) & 0xff;
            int blue = pixs[i] & 0xff;
            // A plain average with truncating integer division; for example, (30, 60, 90) gives 60
            // in all three channels, and alpha is kept.
            int color = (red + green + blue) / 3;
            pixs[i] = alpha << 24 | color << 16 | color << 8 | color;
        }
        gray.setPixels(pixs, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        if (finish != null) {
            finish.processFinish();
        }
        return gray;
    }


    /**
     * 二值化：以平均灰度为阙值，高于阙值为白色，否则为透明
     */
    public static Bitmap getBinaBitmap(Bitmap bmp, ImageProcessFinishInterface finish) {
        Bitmap bina = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int pixels[] = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        int l;
        long sum = 0;
        int l_length = pixels.length - 1;
        // The first pass sums the weighted luminance (0.3, 0.59, 0.11) of every pixel into a long,
        // so large images cannot overflow an int sum.
        for (l = l_length; l >= 0; l--) {
            int red = (pixels[l] >> 16) & 0xff;
            int green = (pixels[l] >> 8) & 0xff;
            int blue = pixels[l] & 0xff;
            int gray = (int) ((red * 0.3) + (green * 0.59) + (blue * 0.11));
            sum += gray;
        }
        // The threshold is the mean luminance, truncated; for example, two pixels of luminance 100
        // and 200 give 150.
        int newThreshold = (int) (sum / pixels.length);// 新阙值
        for (l = l_length; l >= 0; l--) {
            int alpha = pixels[l] >> 24;
            int oldRed = (pixels[l] >> 16) & 0xff;
            int oldGreen = (pixels[l] >> 8) & 0xff;
            int oldBlue = pixels[l] & 0xff;
            int oldGray = (int) ((oldRed * 0.3) + (oldGreen * 0.59) + (oldBlue * 0.11));
            // A pixel strictly brighter than the mean keeps its alpha with white RGB; one equal or
            // darker becomes 0, fully transparent.
            pixels[l] = oldGray > newThreshold?alpha << 24 | 0x00ffffff :0;
        }

        bina.setPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        if (finish != null) {
            finish.processFinish();
        }
        return bina;
    }

    /**
     * 转为黑白图像
     */
    public static Bitmap getBWBitmap(Bitmap bmp, ImageProcessFinishInterface finish) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels_src = new int[width * height];  //原始像素
        int[] pixels_dst = new int[width * height];  //目标像素
        bmp.getPixels(pixels_src, 0, width, 0, 0, width, height);
        int offset = 0;
        int row_stride = width;
        // Both arrays use offset 0, and setPixels below uses a stride equal to width, matching the
        // tightly packed rows getPixels produced.
        BWBitmapFilter localThresholdFilter = new BWBitmapFilter(width, height);
        localThresholdFilter.process(pixels_src, offset, pixels_dst, offset);

        Bitmap bitMap_dst = Bitmap.createBitmap(width, height, bmp.getConfig());
        bitMap_dst.setPixels(pixels_dst, offset, row_stride, 0, 0, width, height);
        if (finish != null) {
            finish.processFinish();
        }
        return bitMap_dst;
    }


    /**
     * 如果各通道都大于给定的阙值，则像素为白色的，否则为黑色
     */

    public static Bitmap switchColor(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int wid = photo.getWidth();
        int hig = photo.getHeight();
        int[] pixels = new int[wid * hig];
        photo.getPixels(pixels, 0, wid, 0, 0, wid, hig);
        //遍历图片像素，改变与灰度值有关的像素值
        for (int i = 0; i < hig; i++) {
            for (int j = 0; j < wid; j++) {
                int grey = pixels[wid * i + j];
                int grey2 = 0;
                //获取各像素点的RGB值
                int red = ((grey & 0x00FF0000) >> 16 > 120 ? 255 : 0);
                int green = ((grey & 0x0000FF00) >> 8 > 120 ? 255 : 0);
                int blue = ((grey & 0x000000FF) > 120 ? 255 : 0);
                grey2 = (grey & 0xFF000000) | (red << 16) | (green << 8) | blue;
                pixels[wid * i + j] = grey2;
                // Only a pixel whose alpha was 0xFF and whose three channels all passed becomes
                // opaque white. Any other pixel, including a translucent one, becomes opaque
                // black, so the result has just two colours.
                if (pixels[wid * i + j] == 0xffffffff) {
                    pixels[wid * i + j] = 0xffffffff;
                } else {
                    pixels[wid * i + j] = 0xff000000;
                }
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(wid, hig, Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(pixels, 0, wid, 0, 0, wid, hig);
        // The target size equals the bitmap's own size, so the thumbnail has the same dimensions
        // as the input.
        return ThumbnailUtils.extractThumbnail(newBitmap, width, height);
    }


    /**
     * Returns the argument itself without touching its pixels, so callers get the same instance
     * back.
     */
    public static Bitmap switchColor1(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        return bmp;
    }

    public static Bitmap enhanceImg(Bitmap originImg) {
        // A fixed file name in the crop directory, written as JPEG at quality 100 before the
        // native call.
        String savePath = DirManager.getCropSaveFilePath() + "/temp.jpg";
        BitmapUtils.INSTANCE.saveFile(originImg, savePath, Bitmap.CompressFormat.JPEG, 100, false);
        // The native call gets only the path and returns nothing, so the method then reloads
        // whatever is at that path as ARGB_8888.
        enhanceFromJNI(savePath);
        return BitmapUtils.INSTANCE.loadBitmap(savePath, Bitmap.Config.ARGB_8888);
    }

    /**
     * A completion hook passed to the filters; it receives no result, since the bitmap is the
     * method's return value.
     */
    public interface ImageProcessFinishInterface {
        void processFinish();
    }
}
