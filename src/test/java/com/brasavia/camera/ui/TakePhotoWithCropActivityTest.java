/*
 * Exercises TakePhotoWithCropActivity through three flows, each opened by openCamera from a caller
 * via TakePhotoWithCropLauncher. The first is a shutter press whose JPEG comes from the
 * CameraWithAPicture shadow, followed by a crop on CropImageActivity. The second is a single album
 * pick. The third is two album picks in answer-photo mode, followed by submit. Each finished
 * activity's result code and intent are passed by hand to the activity that started it.
 * backToTheCaller makes the last hop, so the launcher callback appends one list to results. JUnit
 * builds a new instance for each test, so caller, toCamera and results start fresh every time.
 */
package com.brasavia.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brasavia.camera.DirManager;
import com.brasavia.camera.manager.CameraManager;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.imageselector.ImageSelectorActivity;
import com.brasavia.lib_camera.R;
import com.drabelia.cropimage.CropImageActivity;
import com.drabelia.cropimage.cropper.CropImageView;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/**
 * Cropped where asked: a photo taken on TakePhotoWithCropActivity (the camera screen of the
 * XP11H pads) goes through the crop screen, and the cropped file comes back to the caller; pictures
 * picked in its album come back as picked, and answer photos come back in the order they were added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TakePhotoWithCropActivityTest.CameraWithAPicture.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoWithCropActivityTest {

    /** The camera's sensor: the JPEG it takes is the picture the test made. */
    @Implements(Camera.class)
    public static class CameraWithAPicture extends ShadowCamera {
        /**
         * Static so that openCamera can set the bytes before any Camera exists; Robolectric
         * creates a separate shadow for each Camera.
         */
        static byte[] jpeg;
        /**
         * The real Camera this shadow stands behind; it is passed back to the callback as the
         * camera that took the picture.
         */
        @RealObject Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpg) {
            // Only the JPEG callback runs, and it runs at once on the calling thread; the shutter
            // and raw callbacks are never called.
            jpg.onPictureTaken(jpeg, camera);
        }
    }

    /**
     * Gets one entry each time the launcher's callback runs, holding the image paths it received.
     */
    private final List<List<String>> results = new ArrayList<>();
    private FragmentActivity caller;
    private ShadowActivity.IntentForResult toCamera;

    @Test
    public void aTakenPhotoComesBackCropped() throws Exception {
        TakePhotoWithCropActivity camera = openCamera();
        SurfaceView preview = camera.findViewById(R.id.cameraView);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Robolectric's SurfaceView has no real surface, so surfaceCreated is called by hand to
        // start the preview. The callback list is copied first so a callback that adds or removes
        // callbacks cannot disturb the loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        // Advances the main looper clock by 200 ms and runs the delayed tasks due by then. By that
        // point the preview must have asked for autofocus, which focused() asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        focused(); // the preview's first focus

        camera.findViewById(R.id.camera_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        focused(); // the focus the shutter asks for
        waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toCrop = shadowOf(camera).getNextStartedActivityForResult();
        // The crop screen is built from the intent the camera screen started, so it gets the photo
        // it was sent; its controller is closed when the block ends.
        try (ActivityController<CropImageActivity> c = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup()) {
            CropImageActivity crop = cropTheRightHalf(c.get());
            shadowOf(camera).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }
        backToTheCaller(camera);

        // The source is 400x200 with its right half blue, so keeping the right half gives about
        // 200x200. The tolerance of 2 allows for rounding in the crop. At the centre pixel (100,
        // 100), blue above 200 and red below 60 leave room for JPEG colour drift.
        assertEquals(1, results.get(0).size());
        Bitmap cropped = BitmapFactory.decodeFile(results.get(0).get(0));
        assertEquals(200, cropped.getWidth(), 2);
        assertEquals(200, cropped.getHeight(), 2);
        int middle = cropped.getPixel(100, 100);
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 60);
    }

    @Test
    public void picturesPickedInTheAlbumComeBackAsPicked() throws Exception {
        TakePhotoWithCropActivity camera = openCamera();
        // The album button must open ImageSelectorActivity for a result.
        camera.findViewById(R.id.album_btn).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), toAlbum.intent.getComponent().getClassName());

        // b comes before a on purpose: any sorting of the list would show up in the final
        // comparison.
        Intent picked = new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("/sdcard/b.jpg", "/sdcard/a.jpg")));
        shadowOf(camera).receiveResult(toAlbum.intent, Activity.RESULT_OK, picked);
        backToTheCaller(camera);

        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/a.jpg"), results.get(0));
    }

    @Test
    public void answerPhotosComeBackInOrderAndTheAlbumOffersOnlyTheSlotsLeft() throws Exception {
        // In answer-photo mode, album picks build up until stv_submit is pressed. The first album
        // request offers 5 slots; after two pictures it offers 3.
        TakePhotoWithCropActivity camera = openCamera(true);
        List<String> files = new ArrayList<>();
        // Created as empty temp files, so each path names a file that exists.
        for (int i = 0; i < 3; i++) files.add(File.createTempFile("answer" + i, ".jpg").getAbsolutePath());

        pickInTheAlbum(camera, 5, files.get(2), files.get(0));
        pickInTheAlbum(camera, 3, files.get(1));
        camera.findViewById(R.id.stv_submit).performClick();
        backToTheCaller(camera);

        // The expected order is the order the pictures were added: 2 and 0 from the first pick,
        // then 1.
        assertEquals(Arrays.asList(files.get(2), files.get(0), files.get(1)), results.get(0));
    }

    /**
     * Checks that the album request offers the expected max_select_count, answers it with the
     * given paths, and requires the screen to stay open, as answer-photo mode waits for submit.
     */
    private static void pickInTheAlbum(TakePhotoWithCropActivity camera, int offered, String... picked) {
        camera.findViewById(R.id.album_btn).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(offered, toAlbum.intent.getIntExtra("max_select_count", -1));
        Intent data = new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(picked)));
        shadowOf(camera).receiveResult(toAlbum.intent, Activity.RESULT_OK, data);
        assertFalse(camera.isFinishing());
    }

    private TakePhotoWithCropActivity openCamera() throws Exception {
        return openCamera(false);
    }

    /** The caller opens the camera screen as openKtx does on the XP11H once the permissions are granted. */
    private TakePhotoWithCropActivity openCamera(boolean answerPhoto) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PreferenceHelper's crop mode is stored before the screen is built, so the screen reads
        // MODE_ORIGIN when it opens.
        PreferenceHelper.saveCropImageMode("MODE_ORIGIN"); // the scan enhancement needs the native library
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as a back-facing camera, so the screen finds a back camera to
        // open.
        ShadowCamera.addCameraInfo(0, back);
        // From here on, takePicture on any Camera hands the activity this 400x200 JPEG.
        CameraWithAPicture.jpeg = halfRedHalfBlue();

        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The Kotlin callback must return Unit; it records each image list it is given.
        new TakePhotoWithCropLauncher(caller, 1, DirManager.getSavePicturesDir(), true, answerPhoto, false, 0, false,
                images -> {
                    results.add(images);
                    return Unit.INSTANCE;
                }).invoke();
        // The launcher started the camera screen from the caller; that intent builds the screen
        // and later routes its result back.
        toCamera = shadowOf(caller).getNextStartedActivityForResult();
        return Robolectric.buildActivity(TakePhotoWithCropActivity.class, toCamera.intent).setup().get();
    }

    /**
     * Idles the looper so any pending finish completes, requires the camera screen to be
     * finishing, relays its result to the caller, and expects exactly one callback run.
     */
    private void backToTheCaller(TakePhotoWithCropActivity camera) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
        shadowOf(caller).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(1, results.size());
    }

    /** The user drags the frame's left edge to the middle of the picture and saves. */
    private static CropImageActivity cropTheRightHalf(CropImageActivity crop) throws Exception {
        CropImageView view = crop.findViewById(com.drabelia.c30Online.R.id.cropper_view);
        View origin = crop.findViewById(com.drabelia.c30Online.R.id.tv_origin);
        // Waits for the loaded bitmap and for tv_origin to be disabled before touching anything,
        // since the frame's position depends on the loaded image.
        waitFor(() -> view.getImageBitmap() != null && !origin.isEnabled());
        // Half of 24 dp in pixels, rounded: density 1.0 gives 12 and density 2.0 gives 24.
        int pad = Math.round(24 * crop.getResources().getDisplayMetrics().density / 2);
        // The scale that fits the 400x200 picture inside the view, less the padding on each side.
        // For a 480x800 view at density 1: min((480 - 24) / 400, (800 - 24) / 200) = min(1.14,
        // 3.88) = 1.14.
        float scale = Math.min((view.getWidth() - 2f * pad) / 400, (view.getHeight() - 2f * pad) / 200);
        // With the picture centred, its left edge lies at (480 - 456) / 2 = 12 in that example. y
        // is the view's vertical middle, the midpoint of that edge.
        float left = (view.getWidth() - 400 * scale) / 2, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, left, y);
        // The picture is centred, so the view's middle x is the picture's middle column; dragging
        // the left edge there keeps only the right half.
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, y);
        crop.findViewById(com.drabelia.c30Online.R.id.cropper_sure).performClick();
        waitFor(crop::isFinishing);
        return crop;
    }

    /** The lens reports the focus it was asked for. */
    private static void focused() {
        // Takes the shadow of the Camera held by CameraManager and requires that autofocus was
        // requested. It then reports a successful focus and idles the looper so the activity
        // carries on from the focus callback.
        Camera opened = CameraManager.INSTANCE.getCamera();
        CameraWithAPicture lens = Shadow.extract(opened);
        assertTrue(lens.hasRequestedAutoFocus());
        lens.invokeAutoFocusCallback(true, opened);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] halfRedHalfBlue() {
        // A 400x200 bitmap is filled row by row: columns 0 to 199 red and 200 to 399 blue. It is
        // then encoded as JPEG at quality 95.
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        int[] row = new int[400];
        Arrays.fill(row, 0, 200, Color.RED);
        Arrays.fill(row, 200, 400, Color.BLUE);
        for (int y = 0; y < 200; y++) picture.setPixels(row, 0, 400, 0, y, 400, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both the current uptime, and metaState is 0.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        // Recycled after dispatch, which the MotionEvent pool requires.
        e.recycle();
    }

    /**
     * Tries up to 200 times, 50 ms apart, about 10 s in total, idling the main looper each time.
     * The final assertion fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
