/*
 * Runs the crop screen end to end under Robolectric. The test writes a 400×200 PNG, red on the
 * left half and blue on the right, to the cache directory and starts CropImageActivity from a host
 * FragmentActivity with a callback that records the returned path. It then builds a real
 * CropImageActivity from the intent the host recorded, drags, confirms, and passes the activity's
 * result back to the host so the callback fires. touch sends single motion events, and waitFor
 * pumps the main looper until a condition holds or about ten seconds pass.
 */
package com.drabelia.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.R;
import com.drabelia.cropimage.cropper.CropImageView;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** The crop screen shows the picture, the user drags the frame's left edge to the middle, saves, and the caller
 *  gets a file holding just the framed right half. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageActivityTest {

    @Test
    public void cropsToTheFrameAndReturnsTheFile() throws Exception {
        // Utils is given the application before any screen is built.
        Utils.init(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // Each row is red in x 0..199 and blue in x 200..399, so a crop of x 200..400 should be
        // blue throughout.
        int[] row = new int[400];
        java.util.Arrays.fill(row, 0, 200, Color.RED);
        java.util.Arrays.fill(row, 200, 400, Color.BLUE);
        for (int y = 0; y < 200; y++) picture.setPixels(row, 0, 400, 0, y, 400, 1);
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(src)) {
            // PNG is lossless and ignores the quality value, so the two colours reach the screen
            // unchanged.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the mode chosen last time (the scan enhancement needs the native library)
        PreferenceHelper.saveCropImageMode("MODE_ORIGIN");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda store the path the callback receives.
        String[] returned = {null};
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        CropImageActivity.Companion.start(caller, src.getAbsolutePath(), false, path -> {
            returned[0] = path;
            return Unit.INSTANCE;
        });
        // Robolectric records the started intent rather than launching it, so the test builds the
        // crop activity from that same intent and later answers it.
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();

        // Closing the controller in try-with-resources tears the activity down after the result
        // has been taken.
        try (ActivityController<CropImageActivity> controller =
                     Robolectric.buildActivity(CropImageActivity.class, sent.intent).setup()) {
            CropImageActivity crop = controller.get();
            CropImageView view = crop.findViewById(R.id.cropper_view);
            View origin = crop.findViewById(R.id.tv_origin);
            // a student's default mode is the scan enhancement; then the user picks the original colours
            waitFor(() -> view.getImageBitmap() != null && !origin.isEnabled());

            // This is the inset around the image: 24 dp halved. At density 1 it is 12 px.
            int pad = Math.round(24 * crop.getResources().getDisplayMetrics().density / 2);
            // This is the scale that fits the 400×200 image inside the inset view. For a 320×480
            // view with pad 12 it is min(296/400, 456/200) = 0.74.
            float scale = Math.min((view.getWidth() - 2f * pad) / 400, (view.getHeight() - 2f * pad) / 200);
            // The image is centred, so its left edge is at (width − 400·scale)/2. In the example
            // that is (320 − 296)/2 = 12. The drag runs along the vertical middle.
            float left = (view.getWidth() - 400 * scale) / 2, y = view.getHeight() / 2f;
            // Pressing on the left edge and releasing at the view's centre moves that edge to
            // image x 200.
            touch(view, MotionEvent.ACTION_DOWN, left, y);
            touch(view, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y);
            touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, y);

            crop.findViewById(R.id.cropper_sure).performClick();
            waitFor(crop::isFinishing);
            // Handing the crop activity's result code and intent back to the host is what triggers
            // the path callback.
            shadowOf(caller).receiveResult(sent.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }

        assertNotNull(returned[0]);
        Bitmap cropped = BitmapFactory.decodeFile(returned[0]);
        // A tolerance of 2 px allows for rounding between screen and image coordinates.
        assertEquals(200, cropped.getWidth(), 2);
        assertEquals(200, cropped.getHeight(), 2);
        int middle = cropped.getPixel(100, 100);
        // Pixel (100, 100) is the centre of the crop. Strong blue with little red shows that the
        // right half was kept.
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 60);
        // The crop must be written to a new file, not over the source.
        assertFalse(returned[0].equals(src.getAbsolutePath()));
    }

    /**
     * Down time and event time are both now, with no meta state. The event is recycled after
     * dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This waits up to 200 × 50 ms ≈ 10 s. idle runs queued main-thread work, and the sleep
        // gives background threads time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checking once more after the loop fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }
}
