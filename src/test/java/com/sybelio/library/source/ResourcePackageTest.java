/*
 * Tests H5 resource package handling against a BackendServer started once for the class, with
 * storage space and an active Wi-Fi network set before each test. requestDwonloadUrl fetches the
 * package list, then downloads, checks and unpacks each package, and the tests wait until
 * SourceLoader serves files locally. Calling loadSource again with the md5 already stored for a
 * package reports it as present instead of fetching it. On a mobile network, loadSource reports an
 * error. Listener messages are captured in an AtomicReference that the polling helper reads.
 */
package com.sybelio.library.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.sybelio.library.thirdhome.HomeworkSDK;
import com.sybelio.utils.SharedPreferencesManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The H5 resource packages: the list from the back-end stand-in, the download of each zip, its
 * MD5 check and unzip, and the web view's local lookup that serves the unpacked files.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePackageTest {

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
    public void initTheSdkOnWifi() {
        HomeworkSDK.init(RuntimeEnvironment.getApplication());
        // the device has room for downloads (Robolectric's file systems report no free blocks)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // Each test starts on Wi-Fi; the off-Wi-Fi test switches networks afterwards.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void thePackagesAreDownloadedUnzippedAndServedToThePage() throws Exception {
        SourceDownLoadManager.requestDwonloadUrl();
        // index.html being served locally is the sign that the list was fetched and a package was
        // unpacked.
        waitFor(() -> SourceLoader.getInstance().getInputStreamForLocal("/index.html") != null);
        try (InputStream page = SourceLoader.getInstance().getInputStreamForLocal("/js/reading.js")) {
            // The unpacked file is read back byte for byte as plain text.
            assertEquals("window.readingReady = true;", new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
        // the page's own requests (.vpage) always go to the server
        assertNull(SourceLoader.getInstance().getInputStreamForLocal("/index.vpage"));
    }

    @Test
    public void aPackageAlreadyUnpackedIsNotFetchedAgain() throws Exception {
        SourceDownLoadManager.requestDwonloadUrl();
        waitFor(() -> SourceLoader.getInstance().getInputStreamForLocal("/index.html") != null);
        String url = "https://fs.classfiles.example/sdk/res/reading.zip";
        // The md5 stored for the reading package after the download, read from the SDK's shared
        // preferences.
        String md5 = SharedPreferencesManager.getString("shared_preferences_set", "webview_source_md5_newreading", "");

        AtomicReference<String> said = new AtomicReference<>();
        // Uses the same id, url and stored md5 as the finished download, so the package is already
        // in place.
        SourceDownLoadManager.getInstance().loadSource("reading", url, md5, listener(said));
        waitFor(() -> said.get() != null);
        // The exact message expected for an already unpacked package.
        assertEquals("资源已下载，解压缩成功", said.get());
    }

    @Test
    public void offWifiAPackageIsNotDownloaded() throws Exception {
        // The active network becomes mobile before loadSource is called.
        network(ConnectivityManager.TYPE_MOBILE);
        AtomicReference<String> error = new AtomicReference<>();
        SourceDownLoadManager.getInstance().loadSource("reading", "https://fs.classfiles.example/sdk/res/reading.zip",
                "0123456789abcdef0123456789abcdef", listener(error));
        waitFor(() -> error.get() != null);
        // The exact message expected when the device is not on Wi-Fi.
        assertEquals("非WiFi环境，暂不下载", error.get());
    }

    private static ISourceDownLoadListener listener(AtomicReference<String> said) {
        return new ISourceDownLoadListener() {
            // Success and error both store their message in the same reference, so the assertions
            // tell them apart by text.
            @Override public void downError(String id, String message) { said.set(message); }
            @Override public void downSuccess(String id, String message) { said.set(message); }
            @Override public void downProgress(String id, int progress, String message) { }
        };
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the connectivity manager report a connected network of the given type as the
        // active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Polls every 50 ms for up to 15 s, advancing the main looper each pass so posted callbacks
     * are delivered.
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
