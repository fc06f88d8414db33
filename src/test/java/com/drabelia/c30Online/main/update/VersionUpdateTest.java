/*
 * Tests the app's update flow against a BackendServer started once for the class: the dialog for a
 * newer version, the download of its package from the file host into the app's files directory,
 * the install intent that follows, the toast when the download answers 404, and the part-by-part
 * comparison of version names. Before each test the screen-casting services are bound by hand and
 * the Application's onCreate runs again with the agreement confirmed. After each test the SPUtils
 * preference files are emptied. waitFor drives the main looper in 20 ms steps until its condition
 * holds or 20 seconds pass.
 */
package com.drabelia.c30Online.main.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.main.BrowserActivity;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkwebview.model.MKWebConfig;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The update dialog for a newer version, its download from the file host and the install intent. (The stand-in's
 * newest version is the app's own, so the check's same-version answer is covered by AppWebFragmentTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    /**
     * Shared by every test of the class: started before the first and stopped after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void aLaterLaunch() {
        // the start binds the screen-casting services; Robolectric hands their binders over only when told
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(
                com.drabelia.c30Online.screen.mqtt.MqttService.class, com.drabelia.c30Online.screen.socket.SocketIOService.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            // Each service is built and created here so that its onBind binder can be registered,
            // so each test binds to fresh service objects.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                    intent.getComponent(), Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        // the privacy agreement was confirmed on an earlier launch, so the Application inits it all
        PreferenceHelper.saveAgreementConfirm(true);
        // The flag is saved before onCreate so that this run of onCreate sees the agreement as
        // confirmed.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @org.junit.After
    public void forgetTheAgreement() {
        // SPUtils keeps its preferences across the tests of one run; the next Application must start afresh
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            com.drabelia.mkbase.utils.SPUtils saved = com.drabelia.mkbase.utils.SPUtils.getInstance(name);
            // The keys are copied into a new list first, so the removals never walk the set they
            // change.
            for (String key : new java.util.ArrayList<>(saved.getAll().keySet())) saved.remove(key);
        }
    }

    @Test
    public void aNewerVersionIsShownDownloadedAndHandedToTheInstaller() throws Exception {
        // A short text body is enough, since the check at the end compares the saved file byte for
        // byte.
        byte[] apk = "PK-new-version".getBytes(StandardCharsets.UTF_8);
        // the new build on the file host
        try (okhttp3.Response put = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://fs.classfiles.example/app/c30Online-9.0.0.apk")
                .put(okhttp3.RequestBody.create(apk, null)).build()).execute()) {
            // The PUT puts the package at the URL the VersionBean below names; if the host
            // refuses, the test fails here, before any dialog.
            assertTrue(put.isSuccessful());
        }
        // The description's "####" marks line breaks: the two parts come back in tv_message as
        // "修复问题\n新增功能\n", each ending in a newline.
        VersionBean bean = (VersionBean) GsonUtil.json2Bean("{\"versionCode\":\"9.0.0\",\"isMustUpdate\":false,"
                + "\"downloadUrl\":\"https://fs.classfiles.example/app/c30Online-9.0.0.apk\","
                + "\"description\":\"修复问题####新增功能\"}", VersionBean.class);
        // setup runs the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent()
                .putExtra("config", GsonUtil.jsonCreate(new MKWebConfig(false, "", "https://learning.example/")))).setup().get();

        VersionUpdateHelper.INSTANCE.showVersionUpdateDialog(activity, bean);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复问题\n新增功能\n", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The click starts the download off the main thread, so the install intent shows up only
        // after waitFor has run the looper.
        dialog.findViewById(R.id.tv_update).performClick();

        // peek leaves the intent queued; the next line takes it off.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is named after versionCode inside an apk folder: "9.0.0" becomes apk/9.0.0.apk.
        File saved = new File(activity.getFilesDir(), "apk/9.0.0.apk");
        assertEquals(new String(apk, StandardCharsets.UTF_8), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aVersionIsNewerByItsNumbersPartByPart() {
        String mine = AppUtils.getAppVersionName();
        // split takes a regex, hence the escaped dot. Example: for "1.2.3", part is [1,2,3], last
        // is 3 and prefix is "1.2.".
        String[] part = mine.split("\\.");
        int last = Integer.parseInt(part[part.length - 1]);
        String prefix = mine.substring(0, mine.lastIndexOf('.') + 1);
        assertFalse(VersionUpdateHelper.INSTANCE.isNeedUpdate(mine));
        assertTrue(VersionUpdateHelper.INSTANCE.isNeedUpdate(prefix + (last + 10)));
        assertFalse(VersionUpdateHelper.INSTANCE.isNeedUpdate(prefix + (last - 1)));
        assertTrue(VersionUpdateHelper.INSTANCE.isNeedUpdate(mine + ".1"));
        assertTrue(VersionUpdateHelper.INSTANCE.isNeedUpdate((Integer.parseInt(part[0]) + 1) + ".0"));
        // A shorter name with the same first part ("1" against "1.2.3") does not count as newer.
        assertFalse(VersionUpdateHelper.INSTANCE.isNeedUpdate(part[0]));
    }

    @Test
    public void aFailedDownloadSaysSoAndInstallsNothing() throws Exception {
        // Nothing was put at this URL, so the host answers 404; isMustUpdate is left out of the
        // JSON.
        VersionBean bean = (VersionBean) GsonUtil.json2Bean("{\"versionCode\":\"9.0.1\","
                + "\"downloadUrl\":\"https://fs.classfiles.example/app/missing.apk\",\"description\":\"x\"}", VersionBean.class);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent()
                .putExtra("config", GsonUtil.jsonCreate(new MKWebConfig(false, "", "https://learning.example/")))).setup().get();
        VersionUpdateHelper.INSTANCE.showVersionUpdateDialog(activity, bean);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        // The toast carries the HTTP status code of the failed download.
        waitFor(() -> "下载异常 HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
        // No install intent was started after the failure.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 seconds of wall time; the assertion message carries the latest toast
        // to show where the flow stopped.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // idleFor moves the paused main looper's clock on by 20 ms, so delayed posts also run;
            // the sleep gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
