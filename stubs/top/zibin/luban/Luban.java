// Stand-in for Luban 1.1.x (top.zibin.luban), written from this project's callers.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression: {@code Luban.with(ctx).load(..).ignoreBy(kb).setTargetDir(dir)} then
 * {@code get()} (blocking, returns the files) or {@code setCompressListener(l).launch()}
 * (background thread, results on the main thread).
 * Each image is decoded with a power-of-two sample size that brings its long side under 2560 px,
 * turned upright from its EXIF orientation and written as JPEG (PNG when it has transparency).
 * Files not larger than the ignore size, and files that are not decodable images, are returned
 * unchanged.
 */
public class Luban {

    private static final int DEFAULT_IGNORE_KB = 100;
    private static final int MAX_LONG_SIDE = 2560;
    private static final int JPEG_QUALITY = 60;
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Random RANDOM = new Random();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = DEFAULT_IGNORE_KB;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            files.add(new File(path));
            return this;
        }

        /** Paths (String) or files (File). */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String) {
                    load((String) item);
                } else if (item instanceof File) {
                    load((File) item);
                } else {
                    throw new IllegalArgumentException("Luban loads String paths or Files, not " + item);
                }
            }
            return this;
        }

        /** Images up to this many kilobytes are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on the calling thread. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                result.add(compress(file));
            }
            return result;
        }

        /** Compresses on a background thread and reports to the listener on the main thread. */
        public void launch() {
            final OnCompressListener l = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            final List<File> input = new ArrayList<>(files);
            if (l != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onStart();
                    }
                });
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    for (File file : input) {
                        try {
                            final File out = compress(file);
                            if (l != null) {
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onSuccess(out);
                                    }
                                });
                            }
                        } catch (final Throwable e) {
                            if (l != null) {
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(e);
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }

        private File compress(File source) throws IOException {
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException(String.valueOf(source));
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return source; // not an image this platform can decode
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            bitmap = rotateUpright(bitmap, source);

            // Chooses PNG on its own when a PNG source has alpha, and JPEG otherwise; Luban 1.1.x
            // writes PNG only when setFocusAlpha(true) was called, so by default it turns a
            // transparent PNG into JPEG.
            boolean png = bitmap.hasAlpha() && "image/png".equals(bounds.outMimeType);
            File out = new File(outputDir(), System.currentTimeMillis() + "_" + RANDOM.nextInt(1000)
                    + (png ? ".png" : ".jpg"));
            OutputStream stream = new BufferedOutputStream(new FileOutputStream(out));
            try {
                if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        JPEG_QUALITY, stream)) {
                    throw new IOException("Cannot encode " + source);
                }
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }

        private File outputDir() throws IOException {
            File dir;
            if (targetDir != null && targetDir.length() > 0) {
                dir = new File(targetDir);
            } else {
                File cache = context.getExternalCacheDir();
                if (cache == null) {
                    cache = context.getCacheDir();
                }
                dir = new File(cache, DEFAULT_DISK_CACHE_DIR);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return dir;
        }
    }

    /**
     * Doubles the sample until the long side, divided by it, is at most 2560 px. For a 6000 px
     * side, 6000/1 and 6000/2 = 3000 are both too large, so the sample is 4 (6000/4 = 1500). Luban
     * 1.1.x instead derives the sample size from the aspect ratio and fixed long-side thresholds,
     * so output sizes can differ from the library's.
     */
    static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sample = 1;
        while (longSide / sample > MAX_LONG_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap rotateUpright(Bitmap bitmap, File source) {
        int degrees;
        try {
            int orientation = new ExifInterface(source.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
