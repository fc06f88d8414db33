/*
 * Checks the voice scoring calls against a BackendServer started once for the class. Two tests
 * call AudioRecordManager.requestOpusToSelfServer, then pump the main looper until the Result
 * listener reports success or error. A known text comes back with a score and the url of the
 * stored audio; an unknown text comes back with an error code and message. The third test hands
 * AudioRecordSelf a non-JSON result directly and checks the error code its callback reports.
 */
package com.sybelio.library.recordengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sybelio.library.engine.OnUploadResultLisenter;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;
import com.sybelio.library.thirdhome.HomeworkSDK;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Voice scoring: a recorded answer is uploaded with its text to the scoring service of the
 * back-end stand-in, and the score (or the service's refusal) comes back to the engine's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceScoreTest {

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
    }

    @Test
    public void aRecordingIsScoredAndKeptForPlayback() throws Exception {
        // The bytes only need to round-trip: the server must store exactly these and give them
        // back.
        byte[] reading = "OggS stand-in reading of apple".getBytes(StandardCharsets.UTF_8);
        Result result = new Result();
        AudioRecordManager.requestOpusToSelfServer(app, reading, "apple", "E", 1.0f, null, null, result);
        waitFor(() -> result.done);

        JsonObject score = JsonParser.parseString(result.json).getAsJsonObject();
        // The server scores this text at 100.
        assertEquals(100, score.get("score").getAsInt());
        String voice = score.get("voiceURI").getAsString();
        // The voiceURI inside the score matches the url passed to onUploadSuccess.
        assertEquals(voice, result.url);
        // Removing the files host from the url leaves the path under which the server keeps the
        // upload.
        assertArrayEquals(reading, server.file(voice.replace("https://fs.classfiles.example", "")));
    }

    @Test
    public void aTextTheServiceCannotScoreIsReportedWithItsCode() throws Exception {
        Result result = new Result();
        AudioRecordManager.requestOpusToSelfServer(app, new byte[]{1, 2, 3}, "an unknown sentence", "E", 1.0f, null, null, result);
        waitFor(() -> result.done);
        // The error path passes the service's code and message through unchanged.
        assertEquals(31004, result.code);
        assertEquals("没有这段文本的评分标准", result.json);
    }

    @Test
    public void aScoreThatIsNotJsonEndsTheRecordingWithAnError() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Set to 1 if a stop is reported, or to the error code if an error is reported; it stays 0
        // if neither callback runs.
        int[] told = new int[1];
        AudioRecordSelf engine = new AudioRecordSelf(screen, new IEngineCallBack() {
            @Override
            public void onCallBackRecordStart(String startTime) {
            }

            @Override
            public void onCallBackRecordStop(String recordId, String exraInfo, String result, AudioRecordStatus playState) {
                told[0] = 1;
            }

            @Override
            public void onCallBackRecordError(String data, AudioRecordStatus playState, int errorCode) {
                told[0] = errorCode;
            }

            @Override
            public void onCallBackRecordCancel() {
            }

            @Override
            public void onCallBackAudioVolum(int volumLevel) {
            }

            @Override
            public void onCallBackPalyRecordStop(String data) {
            }
        });
        // what a proxy in front of the scoring service may hand back instead of the score
        engine.onResults("<html>502 Bad Gateway</html>");
        // The exact code is asserted, so a stop report (1) or no report (0) fails.
        assertEquals(33012, told[0]);
    }

    private static final class Result implements OnUploadResultLisenter {
        /**
         * Volatile and written last in each callback: once the test thread sees done as true, the
         * url, json and code written before it are visible too.
         */
        volatile boolean done;
        /**
         * json carries the score text on success and the error message on failure.
         */
        String url, json;
        int code;

        @Override
        public void onUploadSuccess(String url, String result) {
            this.url = url;
            json = result;
            done = true;
        }

        @Override
        public void onUploadError(int errorCode, String message) {
            code = errorCode;
            json = message;
            done = true;
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // Fails after 15 s of wall clock.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
