package com.sybelio.download.AppGuide.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.sybelio.download.AppGuide.Config.ParamsConfig;
import com.sybelio.download.CacheResource;
import com.sybelio.library.thirdhome.HomeworkConfig;
import com.sybelio.library.thirdhome.HomeworkSDK;
import com.sybelio.utils.SharedPreferencesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The SDK's app-guide download. Nothing in this program configures or starts it: ParamsConfig is set by
 * the app that embeds the SDK, so the test plays that app (its guided package and the SDK's own API host).
 */
@RunWith(RobolectricTestRunner.class)
public class AppGuideDownloadTest {

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void theListedGuideApkIsDownloadedOnWifiAndRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeworkSDK.init(app);
        // a device on wifi with a mounted card that has room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        ParamsConfig.initAppParams("com.example.guided", HomeworkConfig.APP_KEY, "一起口算", null, null,
                HomeworkConfig.APP_PRODUCT_ID, HomeworkConfig.YR_HOST);

        AutoDownLoadApkManager.getInstance().getDownLoadAppData("guide");
        waitFor(() -> !SharedPreferencesManager.getString("shared_preferences_set", "guide_app_url", "").isEmpty());

        String url = SharedPreferencesManager.getString("shared_preferences_set", "guide_app_url", "");
        assertEquals("https://fs.classfiles.example/sdk/guide/100.apk", url);
        File apk = CacheResource.getInstance().getCacheFile(url);
        assertArrayEquals(server.file("/sdk/guide/100.apk"), Files.readAllBytes(apk.toPath()));
        // downloaded in the background: nothing is installed until the user asks
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDownloadedGuideApkIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeworkSDK.init(app);
        // the apk that a download the user asked for leaves in the cache
        File apk = new File(app.getCacheDir(), "guide.apk");
        byte[] bytes = "PK guided app".getBytes();
        Files.write(apk.toPath(), bytes);

        AutoDownLoadApkManager.getInstance().install(apk);

        // on Android N and later the installer can only be given a content uri to read the apk from
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
