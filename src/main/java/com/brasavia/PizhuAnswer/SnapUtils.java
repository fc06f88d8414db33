package com.brasavia.PizhuAnswer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps for the annotation board: screen and view snapshots, a blank page, and saving to file.
 */
public class SnapUtils {

    /**
     * Draws the activity's window and returns the part at (x, y) of size width x height, clipped
     * to the window.
     */
    public static Bitmap snapShot(Activity activity, int x, int y, int width, int height) {
        View decor = activity.getWindow().getDecorView();
        Bitmap full = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(full));
        int left = Math.max(0, Math.min(x, full.getWidth() - 1));
        int top = Math.max(0, Math.min(y, full.getHeight() - 1));
        int w = Math.max(1, Math.min(width, full.getWidth() - left));
        int h = Math.max(1, Math.min(height, full.getHeight() - top));
        Bitmap part = Bitmap.createBitmap(full, left, top, w, h);
        if (part != full) {
            full.recycle();
        }
        return part;
    }

    /**
     * A white page the size of the screen.
     */
    public static Bitmap createWhiteBitmap() {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /**
     * The view as it is drawn now, on a white background.
     */
    public static Bitmap snapShotView(Context context, View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return createWhiteBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap to filename (JPEG, or PNG when the name ends with ".png"), creating the
     * folder when needed.
     *
     * @return whether the file was written
     */
    public static boolean saveBitmap(Bitmap bitmap, Context context, String filename) {
        if (bitmap == null || filename == null) {
            return false;
        }
        File file = new File(filename);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = filename.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(format, 100, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
