package com.sybelio.download.update.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sybelio.library.takephoto.MyBaseActivity;
import com.sybelio.library.thirdhome.HomeworkSDK;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The SDK's app update: the check against the back-end stand-in, the dialog a screen of the SDK
 * shows on resume, the download by UpdateVersionService and the install; and the logger's upload.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void initTheSdk() {
        app = RuntimeEnvironment.getApplication();
        HomeworkSDK.init(app);
        // the device has room for downloads (Robolectric's file systems report no free blocks)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        AtomicInteger state = new AtomicInteger();
        AppBaseUpdateManager manager = AppBaseUpdateManager.getInstance();
        manager.setUpdateReturnStateListener((s, message) -> state.set(s));
        // The check runs in the background; the test waits for any non-zero state and then
        // requires it to be 3.
        waitFor(() -> state.get() != 0);
        assertEquals(3, state.get());

        MyBaseActivity screen = Robolectric.buildActivity(MyBaseActivity.class).setup().get();
        // The offer is taken from Robolectric's record of the latest dialog, which the screen
        // showed on resume.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("作业页面加载更快"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1; the download starts here, and the installer activity being
        // started marks its end.
        Robolectric.buildService(UpdateVersionService.class, start).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream apk = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(server.file("/sdk/apk/100.apk"), apk.readAllBytes());
        }
        // Accepting the update leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aDeclinedOfferIsNotShownAgainBeforeItsInterval() throws Exception {
        AtomicInteger state = new AtomicInteger();
        AppBaseUpdateManager.getInstance().setUpdateReturnStateListener((s, message) -> state.set(s));
        waitFor(() -> state.get() != 0);
        Robolectric.buildActivity(MyBaseActivity.class).setup();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());

        Robolectric.buildActivity(MyBaseActivity.class).setup();
        // getShownDialogs counts every dialog shown in the test, so a size of 1 means the second
        // screen's resume offered nothing.
        assertEquals("no second offer", 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theLoggersEventsReachTheCollector() throws Exception {
        LogHandlerManager.onEvent("update", "update_cancel");
        YrLogger.flush(null);
        Intent logs = new Intent(app, UpdateVersionService.class)
                .putExtra(UpdateVersionService.OPEN_SERVIE_TYPE, UpdateVersionService.OPEN_SERVIE_LOG_SUMMIT_TWO_TYPE);
        Robolectric.buildService(UpdateVersionService.class, logs).create().startCommand(0, 1);
        waitFor(() -> server.records("/log/app_17homework_android:normal").stream()
                .anyMatch(body -> body.contains("update_cancel")));
    }

    @Test
    public void theUpdateServiceRunsInTheForegroundUnderItsUpdateChannel() {
        // the stop request, like every start, goes through startForegroundService on Android 8 and later
        Intent stop = new Intent(app, UpdateVersionService.class)
                .putExtra(UpdateVersionService.OPEN_SERVIE_TYPE, UpdateVersionService.OPEN_SERVICE_STOP);
        // Even when started with only the stop type, the service must have gone to the foreground
        // with a notification.
        UpdateVersionService service = Robolectric.buildService(UpdateVersionService.class, stop).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(UpdateVersionService.CHANNEL_ID, shown.getChannelId());
        // The channel named by that notification must be registered with the notification manager.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(shown.getChannelId()));
    }

    /**
     * Polls every 50 ms. Each round advances the main looper by 50 ms of virtual time and sleeps
     * 50 ms of real time so background threads can proceed. After 15 s of real time the assertion
     * fails with "timed out". A condition that is already true returns at once.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
