/*
 * Runs the camera screen against the same fake gallery provider. A plain FragmentActivity starts
 * the screen through PickerHelper or TakePhotoActivity.startResult, and the test builds the screen
 * from the recorded start intent. The test picks pictures through the album button, then forwards
 * the screen's own result to the caller's pending start. The caller's callback appends each
 * returned path list to results, so the tests check both the paths and how many answers arrived.
 * The second test opens the screen twice to check what is kept between openings.
 */
package com.brasavia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.lib_camera.R;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/**
 * On TakePhotoActivity (the CameraX camera screen that PickerHelper.photoImage opens) the user
 * picks pictures in the album instead of shooting; they come back to the caller in the order picked.
 * Robolectric has no camera device that CameraX can capture with, so the shutter is not pressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<List<String>> results = new ArrayList<>();
    private FragmentActivity caller;

    @Test
    public void picturesPickedInTheAlbumComeBackInOrder() throws Exception {
        setUpWithPictures(3);
        // a camera app is installed, so photoImage opens the screen
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera.example";
        cameraApp.activityInfo.name = "camera.example.Shoot";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        PickerHelper.INSTANCE.photoImage("MODE_TAKE_PHOTO", 9, null, paths -> {
            results.add(paths);
            return Unit.INSTANCE;
        });
        // The start onto the camera screen may be posted, so the test polls for it.
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toCamera = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        // The recorded start is not run by Robolectric, so the screen is built here from that same
        // intent.
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, toCamera.intent).setup().get();

        Intent gallery = pickInTheAlbum(camera, 2, 0);
        // the gallery, with the camera offered beside it
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        backToTheCaller(camera, toCamera);

        // Exactly one answer is expected, listing pictures 2 then 0 in the order they were picked.
        assertEquals(Arrays.asList(Arrays.asList(path(2), path(0))), results);
    }

    @Test
    public void theExplainListIsKeptForTheNextOpeningWithoutPicturesThatAreGone() throws Exception {
        setUpWithPictures(3);
        ShadowActivity.IntentForResult toCamera = openForExplaining();
        // Closing the controller at the end of the block takes this first screen through to
        // destroyed; its result is never forwarded to the caller.
        try (ActivityController<TakePhotoActivity> first = Robolectric.buildActivity(TakePhotoActivity.class, toCamera.intent).setup()) {
            RecyclerView strip = first.get().findViewById(R.id.recycler);
            pickInTheAlbum(first.get(), 0, 1);
            // The strip's item count grows with each pick: two after the first pick of 0 and 1,
            // three after picture 2.
            waitFor(() -> strip.getAdapter().getItemCount() == 2);
            pickInTheAlbum(first.get(), 2);
            waitFor(() -> strip.getAdapter().getItemCount() == 3);
        } // the user leaves the screen
        // Picture 1's file is removed between openings, so it must not come back from the second
        // opening.
        assertTrue(new File(path(1)).delete());

        toCamera = openForExplaining();
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, toCamera.intent).setup().get();
        camera.findViewById(R.id.tv_explain).performClick();
        backToTheCaller(camera, toCamera);

        // Only the second opening's result is forwarded, so this single list holds pictures 0 and
        // 2 in pick order, without the deleted picture 1.
        assertEquals(Arrays.asList(Arrays.asList(path(0), path(2))), results);
    }

    /** As the same-screen page opens it for comparing pictures. */
    private ShadowActivity.IntentForResult openForExplaining() {
        TakePhotoActivity.startResult(caller, "MODE_EXPLAIN", "3", (code, data) -> {
            // Cancelled results and results without data are ignored, so a failed return leaves
            // results empty.
            if (code == Activity.RESULT_OK && data != null) results.add(data.getStringArrayListExtra("KEY_IMAGE_LIST"));
        });
        // Takes the screen start that startResult recorded on the caller.
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    private void setUpWithPictures(int pictures) throws Exception {
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
        } catch (IllegalStateException configuredByAnEarlierTest) {
            // CameraX takes its config once a process
        }
        // The gallery's file list is static and shared with PickerHelperTest, so it is cleared and
        // refilled for this test.
        PickerHelperTest.Gallery.files.clear();
        for (int i = 0; i < pictures; i++) PickerHelperTest.Gallery.files.add(picture(i));
        Robolectric.setupContentProvider(PickerHelperTest.Gallery.class, "gallery.example");
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The user opens the album and picks the given pictures in the gallery, in that order. */
    private static Intent pickInTheAlbum(TakePhotoActivity camera, int... pictures) throws Exception {
        camera.findViewById(R.id.iv_album).performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toGallery = shadowOf(camera).getNextStartedActivityForResult();
        // Builds the ClipData in the given order: the first URI creates it and later ones are
        // appended.
        ClipData picked = null;
        for (int i : pictures) {
            Uri uri = Uri.parse("content://gallery.example/images/" + i);
            if (picked == null) picked = ClipData.newRawUri("", uri); else picked.addItem(new ClipData.Item(uri));
        }
        Intent data = new Intent();
        data.setClipData(picked);
        shadowOf(camera).receiveResult(toGallery.intent, Activity.RESULT_OK, data);
        // Only one idle runs here; callers that need the picks handled wait for that themselves,
        // on the strip count or on the screen finishing.
        shadowOf(Looper.getMainLooper()).idle();
        // Returned so a test can check what the album button started.
        return toGallery.intent;
    }

    private void backToTheCaller(TakePhotoActivity camera, ShadowActivity.IntentForResult toCamera) throws Exception {
        // Once the screen is finishing its result is set; that code and intent are then delivered
        // to the caller's pending start, which runs the caller's callback.
        waitFor(camera::isFinishing);
        shadowOf(caller).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static String path(int picture) {
        // The same absolute path the fake gallery returns in _data, so it can be compared with
        // returned paths.
        return PickerHelperTest.Gallery.files.get(picture).getAbsolutePath();
    }

    private static File picture(int i) throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Shift binds tighter than |, so the colour is opaque with red 40*i and no green or blue;
        // i=2 gives 0xff500000.
        b.eraseColor(0xff000000 | (40 * i) << 16);
        File f = File.createTempFile("photo" + i, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, running main-looper work between checks and
        // failing with the last toast text.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
