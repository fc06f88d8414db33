/*
 * Tests TakePhotoXActivity in two ways. One test passes 9 to TakePhotoXLauncher and checks that
 * the album request's max_select_count is 9. It then returns two paths and requires the screen to
 * finish and the caller's callback to receive exactly those paths in the same order. The other
 * test builds the activity with no intent extras and expects setup to throw
 * IllegalArgumentException. Results are relayed between activities by hand, as Robolectric does
 * not deliver them.
 */
package com.brasavia.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;

import com.brasavia.camera.DirManager;
import com.brasavia.lib_camera.R;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** Pictures picked in the album of TakePhotoXActivity (the camera screen of other devices) come back as picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TakePhotoXActivityTest {

    @Test
    public void picturesPickedInTheAlbumComeBackAsPicked() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // camera-camera2's manifest names its default CameraX config; the app's manifest lacks that entry
        try {
            ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
        } catch (IllegalStateException configuredByAnEarlierTest) {
            // CameraX takes its config once a process
        }
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gets one list each time the launcher's callback runs.
        List<List<String>> results = new ArrayList<>();
        // what openKtx runs once the permissions are granted
        new TakePhotoXLauncher(caller, 9, DirManager.getSavePicturesDir(), true, false, false, 0, false, images -> {
            results.add(images);
            return Unit.INSTANCE;
        }).invoke();
        // The intent the launcher started is the one the camera screen is built from, so it
        // carries the launcher's extras.
        ShadowActivity.IntentForResult toCamera = shadowOf(caller).getNextStartedActivityForResult();
        TakePhotoXActivity camera = Robolectric.buildActivity(TakePhotoXActivity.class, toCamera.intent).setup().get();

        camera.findViewById(R.id.album_btn).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(camera).getNextStartedActivityForResult();
        // The 9 passed to the launcher reaches the album request as max_select_count.
        assertEquals(9, toAlbum.intent.getIntExtra("max_select_count", -1));
        // b comes before a on purpose, so any sorting would fail the final comparison.
        Intent picked = new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("/sdcard/b.jpg", "/sdcard/a.jpg")));
        shadowOf(camera).receiveResult(toAlbum.intent, Activity.RESULT_OK, picked);
        // Idling lets the screen finish after it handles the album result; outside answer-photo
        // mode it does not wait for submit.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
        // Hands the camera screen's result to the caller, which runs the launcher callback.
        shadowOf(caller).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // Exactly one callback run, holding the two paths in the order they were picked.
        assertEquals(Arrays.asList(Arrays.asList("/sdcard/b.jpg", "/sdcard/a.jpg")), results);
    }

    @Test
    public void aLaunchWithoutATargetFailsAtOnce() {
        Utils.init(RuntimeEnvironment.getApplication());
        // started by a plain intent instead of an open method: the screen is not left open half built
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(TakePhotoXActivity.class).setup());
    }
}
