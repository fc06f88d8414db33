/*
 * Checks the handwriting support: downloading the recognition model package and uploading a page's
 * written strokes. The download is started through HandWriteDwonloadManager and ends when the
 * shared preference holding the unpacked folder's path becomes non-empty. The classifier is then
 * initialised and must pick up that folder rather than its bundled copy. The stroke test hands
 * HandWriteBridge a writing record and waits for the local BackendServer to log the posted entry.
 */
package com.sybelio.library.handwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sybelio.library.handwrite.bridge.HandWriteBridge;
import com.sybelio.library.handwrite.download.HandWriteDwonloadManager;
import com.sybelio.library.handwrite.ncnn.NcnnImageClassifier;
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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Handwriting recognition resources: the model package from the back-end stand-in, downloaded,
 * checked and unzipped where the classifier wrapper reads it; and the upload of the written strokes to
 * the log collector.
 */
@RunWith(RobolectricTestRunner.class)
public class HandWriteResourceTest {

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
    public void initTheSdkOnWifi() {
        app = RuntimeEnvironment.getApplication();
        // The SDK is initialised and a connected Wi-Fi network is reported as active before every
        // test.
        HomeworkSDK.init(app);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void theModelPackageIsDownloadedAndTheClassifierReadsIt() throws Exception {
        // Starts the request for the package address. The download and unzip continue in the
        // background, and their only sign of finishing is the saved path.
        HandWriteDwonloadManager.requestDwonloadUrl();
        waitFor(() -> !path().isEmpty());
        File labels = new File(path(), "hw_num.txt");
        // The label file in the unpacked folder lists the class names one per line, beginning with
        // 0, 1 and 2.
        assertTrue(new String(Files.readAllBytes(labels.toPath()), "UTF-8").startsWith("0\n1\n2"));

        NcnnImageClassifier.getInstance().init(app);
        // isLoadLocal() reads false once init has found the downloaded model, so this assertion
        // depends on the download above having completed.
        assertFalse("the downloaded model is used, not the one in assets", NcnnImageClassifier.isLoadLocal());
    }

    @Test
    public void theStrokesOfAnAnswerGoToTheLogCollector() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // result::set captures whatever recognition result the bridge hands back to the page.
        HandWriteBridge bridge = new HandWriteBridge(result::set);
        // The record carries two points, pen down at (10,12) and pen up at (40,12) 80 time units
        // later, with isUploadHandWritePoints true; "u1001" is the user id passed beside it.
        bridge.setHandWritingInfo("{\"type\":5,\"answers\":\"大\",\"subject\":\"CHINESE\",\"homeworkId\":\"hw-7\","
                + "\"questionId\":\"q-3\",\"isUploadHandWritePoints\":true,"
                + "\"points\":[{\"status\":0,\"x\":10,\"y\":12,\"time\":0},{\"status\":1,\"x\":40,\"y\":12,\"time\":80}]}", "u1001");
        // The key under which the server records what the log collector received.
        String log = "/log/vox_logs:mental_handwriting";
        waitFor(() -> !server.records(log).isEmpty());
        List<String> posted = server.records(log);
        // Each posted body is a JSON array of entries, and only the first entry of the first post
        // is checked.
        JsonObject entry = JsonParser.parseString(posted.get(0)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("q-3", entry.get("drawQuestionID").getAsString());
        assertEquals("u1001", entry.get("drawUserID").getAsString());
        // Both points of the record arrive in drawPoints.
        assertEquals(2, entry.getAsJsonArray("drawPoints").size());
        // no native recogniser on this host: the page is told an empty result
        assertEquals("", result.get());
    }

    private static String path() {
        // Reads the folder path the download saves. The default "" means no package has been
        // unpacked yet.
        return SharedPreferencesManager.getString("shared_preferences_set", "handwrite_source_path_value", "");
    }

    /**
     * Polls for up to 15 s, running 50 ms of main-looper work and sleeping 50 ms of real time per
     * round.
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
