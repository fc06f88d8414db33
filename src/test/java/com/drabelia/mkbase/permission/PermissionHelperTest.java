/*
 * Exercises PermissionHelper.request from a plain FragmentActivity, with two Kotlin callbacks that
 * append to calls: one for granted and one for denied with its code. When the camera permission is
 * already granted and the notice is empty, only granted is expected. When it is not granted and a
 * notice text is given, the test takes the latest dialog, checks its text, presses cancel and
 * expects a single denied entry with DEFINED.
 */
package com.drabelia.mkbase.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drabelia.c30Online.R;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** PermissionHelper asks for permissions and calls back granted; with a notice the user refuses, denied (DEFINED). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {
    /**
     * JUnit creates a new instance per test, so this list starts empty in each. Its toString form,
     * such as "[granted]", is what the tests compare.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void grantedPermissionCallsGranted() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The permission is granted beforehand through Robolectric, so the helper finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PermissionHelper.request(activity, () -> {
            calls.add("granted");
            return Unit.INSTANCE;
        }, code -> {
            calls.add("denied " + code);
            return Unit.INSTANCE;
        }, new String[]{Manifest.permission.CAMERA}, "");

        // The callback may be posted, so the test polls instead of asserting at once.
        waitFor(() -> !calls.isEmpty());
        assertEquals("[granted]", calls.toString());
    }

    @Test
    public void refusingTheNoticeCallsDenied() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PermissionHelper.request(activity, () -> {
            calls.add("granted");
            return Unit.INSTANCE;
        }, code -> {
            calls.add("denied " + code);
            return Unit.INSTANCE;
        }, new String[]{Manifest.permission.CAMERA}, "拍照需要相机权限");

        // Running posted main-thread work lets the notice dialog appear.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("拍照需要相机权限", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        // Pressing cancel stands for the user refusing the notice.
        notice.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> !calls.isEmpty());
        assertEquals("[denied " + PermissionHelper.PermissionResult.DEFINED + "]", calls.toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This waits up to 60 × 50 ms ≈ 3 s.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
