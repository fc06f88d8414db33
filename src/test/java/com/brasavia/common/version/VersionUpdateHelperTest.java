/*
 * Runs VersionUpdateHelper.testVersion against a local BackendServer that is started once for the
 * class and stopped after it. Each test first runs the CommonApplication start the app uses. It
 * then sets the installed version code through the shadow package manager, starts the check, and
 * polls the main looper until the callback records an answer. Installed version 98 gives true and
 * a dialog with the release notes. Installed version 120, in a check the user starts, gives false,
 * no dialog and a toast.
 */
package com.brasavia.common.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.common.R;
import com.brasavia.common.base.CommonApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The version check asks the app store (the back-end stand-in publishes version code 120 of this
 * package); a newer version shows the update dialog with its notes, the same version none.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateHelperTest {

    /**
     * Static, so one server serves every test. It stays null until a start succeeds, and that ends
     * the retry loop.
     */
    private static BackendServer server;
    /**
     * Each test instance has its own list, so a single element means the callback ran exactly once
     * in this test.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // other suites on this machine may hold the stand-in's ports for a while
        for (long end = System.currentTimeMillis() + 300_000; server == null; Thread.sleep(500)) {
            try {
                server = BackendServer.start();
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) throw busy;
            }
        }
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void theAppIsInitialised() {
        // as AppApplication does once the privacy agreement is confirmed
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        // Same order as the app's own start: preInitApp, then initApp.
        app.preInitApp();
        app.initApp();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWithItsNotes() throws Exception {
        AppCompatActivity activity = installedVersion(98);
        // The answer is recorded through answers::add; this test passes false as the last flag,
        // the same-version test true.
        new VersionUpdateHelper().testVersion(activity, true, false, answers::add);
        waitFor(() -> !answers.isEmpty());

        // 98 is below the server's 120, so there is exactly one answer and it is true.
        assertEquals("[true]", answers.toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 新增课堂扫码加入\n2. 修复作业图片上传失败\n",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aCheckByTheUserOnTheSameVersionShowsNone() throws Exception {
        AppCompatActivity activity = installedVersion(120);
        new VersionUpdateHelper().testVersion(activity, true, true, answers::add);
        waitFor(() -> !answers.isEmpty());

        assertEquals("[false]", answers.toString());
        // No dialog was created in this test, so the latest dialog is null.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("没有检测到更新", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Rewrites the version code on this app's installed package info and reinstalls it, so the
     * helper reads the given code. The activity is built afterwards, for the check to run from.
     */
    private static AppCompatActivity installedVersion(int code) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, 0);
        info.setLongVersionCode(code);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Same as the user test's poll, but with a 20 s limit and the last toast in the failure
     * message. A final idle runs whatever the callback posted, such as showing the dialog, before
     * the asserts look for it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
