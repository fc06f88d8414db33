/*
 * Exercises oral-answer recording through the page's external JS interface under Robolectric,
 * against a BackendServer started once for the class. Before each test it initialises the SDK,
 * grants microphone permission, gives storage free space and sets a synthetic microphone source: a
 * steady tone, silence, or one short word followed by silence. Tests start and stop recordings
 * with oralStartRecord and oralStopRecord, then use listen to pump the main looper and collect the
 * scripts run in the page until one reports onScoreComplete. The server's stored file paths show
 * whether audio was uploaded for scoring. The last test drives RecordResource directly with a path
 * inside a folder that does not exist.
 */
package com.sybelio.library.recordengine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.homework.BaseWebViewActivity;
import com.sybelio.library.homework.webview.BaseWebJsCallNativeImpl;
import com.sybelio.library.recordengine.record.RecordResource;
import com.sybelio.library.thirdhome.HomeworkSDK;
import com.sybelio.statuscode.StatusMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import standin.BackendServer;

/**
 * Recording and scoring an oral answer: the page starts and stops a recording through the JS
 * bridge; the default engine records from the microphone, encodes Opus, has it scored by the back-end
 * stand-in and hands the score to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OralRecordTest {

    private static BackendServer server;
    private Application app;
    /**
     * Scripts seen so far in this test, in order; JUnit builds a new instance for each test, so
     * the list starts empty every time.
     */
    private final List<String> told = new ArrayList<>();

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
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers 100,000 blocks with 50,000 free and available, so free-space checks made
        // before recording pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // Tests may swap in another source later; reads made after that use whichever source is
        // set.
        ShadowAudioRecord.setSource(new Reader());
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    /** The student reading into the microphone: a steady 220 Hz voice, 16 kHz 16-bit mono, in real time. */
    private static final class Reader implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Running sample index, so the sine keeps its phase across reads.
         */
        private long sample;

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            // Writes 16-bit samples little-endian, low byte first; with an odd size, the last byte
            // is left as it was.
            for (int i = offset; i + 1 < offset + size; i += 2) {
                short v = (short) (8000 * Math.sin(2 * Math.PI * 220 * sample++ / 16000));
                data[i] = (byte) v;
                data[i + 1] = (byte) (v >> 8);
            }
            try {
                // 32 bytes are 16 samples, or one millisecond at 16 kHz mono 16-bit, so a
                // 16,000-byte read sleeps 500 ms and the source keeps pace like a real microphone.
                Thread.sleep(size / 32);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }

    /** The student keeping silent: 16 kHz 16-bit mono zeros, in real time. */
    private static final class Silence implements ShadowAudioRecord.AudioRecordSource {
        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            Arrays.fill(data, offset, offset + size, (byte) 0);
            try {
                Thread.sleep(size / 32);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }

    /** The student saying one word (the 220 Hz voice for 400 ms) and then keeping silent, in real time. */
    private static final class Word implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Volatile because the test thread reads it while the recording thread advances it.
         */
        private volatile long sample;

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                // 6,400 samples at 16 per millisecond make the 400 ms word; every sample after
                // that is zero.
                short v = sample < 6400 ? (short) (8000 * Math.sin(2 * Math.PI * 220 * sample / 16000)) : 0;
                data[i] = (byte) v;
                data[i + 1] = (byte) (v >> 8);
            }
            try {
                Thread.sleep(size / 32);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }

    @Test
    public void anAnswerIsRecordedScoredAndTheScoreGoesToThePage() throws Exception {
        WebView web = openPage();
        // The SDK's bridge object is fetched from the web view under the name external.
        BaseWebJsCallNativeImpl external = (BaseWebJsCallNativeImpl) shadowOf(web).getJavascriptInterface("external");
        external.oralStartRecord("{\"id\":\"r1\",\"voiceText\":\"apple\",\"model\":\"E\"}");
        // A predicate that never matches turns listen into a plain one-second wait that keeps the
        // looper running; with ms of 1000 it returns null instead of failing.
        listen(web, 1000, js -> false);
        external.oralStopRecord("{\"id\":\"r1\"}");
        String score = listen(web, 15000, js -> js.contains("onScoreComplete"));
        // The score script must carry both a score and the voiceURI of the uploaded recording.
        assertTrue(score, score.contains("score") && score.contains("voiceURI"));
        // Scoring with the default engine leaves the recording stored under /voice/ on the server.
        assertTrue("the recording was uploaded", !server.filePaths("/voice/").isEmpty());
    }

    @Test
    public void theUnisoundEngineScoresOnTheDeviceAndTellsThePage() throws Exception {
        WebView web = openPage();
        BaseWebJsCallNativeImpl external = (BaseWebJsCallNativeImpl) shadowOf(web).getJavascriptInterface("external");
        external.oralStartRecord("{\"id\":\"r2\",\"voiceText\":\"good morning\",\"voiceEngine\":\"Unisound\"}");
        listen(web, 1000, js -> false);
        external.oralStopRecord("{\"id\":\"r2\"}");
        String score = listen(web, 15000, js -> js.contains("onScoreComplete"));
        assertTrue(score, score.contains("score"));
        // An empty /voice/ listing on the server shows the audio was never uploaded.
        assertTrue("scored on the device", server.filePaths("/voice/").isEmpty());
    }

    @Test
    public void aRecordingWithoutVadIsNotCutByTheVadOfTheOneBefore() throws Exception {
        WebView web = openPage();
        BaseWebJsCallNativeImpl external = (BaseWebJsCallNativeImpl) shadowOf(web).getJavascriptInterface("external");
        // The first recording turns VAD on with a 1000 ms timeout and is then stopped by hand.
        external.oralStartRecord("{\"id\":\"vad-on\",\"voiceText\":\"apple\",\"model\":\"E\",\"vadEnable\":true,\"vadTimeOutMs\":1000}");
        listen(web, 1000, js -> false);
        external.oralStopRecord("{\"id\":\"vad-on\"}");
        // Waiting for its score makes sure the first recording has fully ended before the second
        // one starts.
        listen(web, 15000, js -> js.contains("onScoreComplete"));
        // the student keeps silent through a recording that asks for no VAD: no voice is reported, nothing is scored
        ShadowAudioRecord.setSource(new Silence());
        // No stop is sent, so the second recording must end on its own and name vad-off in its
        // report.
        external.oralStartRecord("{\"id\":\"vad-off\",\"voiceText\":\"apple\",\"model\":\"E\"}");
        String told = listen(web, 15000, js -> js.contains("onScoreComplete") && js.contains("vad-off"));
        // An error code with no voiceURI means nothing was uploaded and scored.
        assertTrue(told, told.contains("errorCode") && !told.contains("voiceURI"));
    }

    @Test
    public void vadEndsTheRecordingAfterTheSilenceThePageAskedFor() throws Exception {
        Word word = new Word();
        // The test keeps a reference to the Word so it can read how many samples the engine
        // pulled.
        ShadowAudioRecord.setSource(word);
        WebView web = openPage();
        BaseWebJsCallNativeImpl external = (BaseWebJsCallNativeImpl) shadowOf(web).getJavascriptInterface("external");
        // No stop is sent, so only VAD can end this recording.
        external.oralStartRecord("{\"id\":\"r3\",\"voiceText\":\"apple\",\"model\":\"E\",\"vadEnable\":true,\"vadTimeOutMs\":300}");
        listen(web, 15000, js -> js.contains("onScoreComplete"));
        // the microphone is read in 500 ms blocks: 300 ms of silence after the word ends it by 2 s, 1.5 s would not
        long heard = word.sample / 16;
        assertTrue("recorded " + heard + " ms", heard <= 2000);
    }

    @Test
    public void aRecordingIntoAMissingFolderEndsWithAnErrorNotAFile() throws Exception {
        // The OPUS variant of the singleton recorder, reset in finally so later tests start clean.
        RecordResource recorder = RecordResource.getInstance(RecordResource.OPUS);
        StatusMessage[] failed = new StatusMessage[1];
        CompletedResource[] kept = new CompletedResource[1];
        recorder.startRecord(new GetResourcesObserver() {
            @Override
            public void onProgress(int progress, String url) {
            }

            @Override
            public void onResourcesCompleted(String url, CompletedResource res) {
                kept[0] = res;
            }

            @Override
            public void onResourcesError(String url, StatusMessage message) {
                failed[0] = message;
            }
        }, new File(app.getCacheDir(), "no-such-folder/answer.opus").getPath());
        try {
            long start = System.currentTimeMillis();
            // Polls for up to 10 s; after the first second, it calls stopRecord on every pass
            // until a callback arrives.
            while (failed[0] == null && kept[0] == null && System.currentTimeMillis() - start < 10_000) {
                if (System.currentTimeMillis() - start > 1000) recorder.stopRecord();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            // Passes only with an error and no completed file; on failure the message names the
            // kept file, if any.
            assertTrue("kept " + (kept[0] == null ? null : kept[0].getCompleteFile()), failed[0] != null && kept[0] == null);
        } finally {
            recorder.reset();
        }
    }

    /** Opens a homework page the way the SDK's router does and gives its web view. */
    private WebView openPage() {
        Intent open = new Intent(app, BaseWebViewActivity.class).putExtra("load_url", "https://api.homework.example/oral/index.html");
        // setup() takes the activity through create, start and resume; idling the looper then runs
        // what those steps posted.
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The web view is found by walking the window's view tree rather than by id.
        return find(page.getWindow().getDecorView(), WebView.class);
    }

    /** Runs the main looper for up to ms, noting each script the SDK runs in the page; the first one that matches. */
    private String listen(WebView web, long ms, Predicate<String> wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            String js = shadowOf(web).getLastEvaluatedJavascript();
            // Only the latest script can be read, so a script equal to the last one noted is
            // treated as the same run and skipped; a script that is replaced between two checks is
            // never seen.
            if (js != null && (told.isEmpty() || !js.equals(told.get(told.size() - 1)))) {
                told.add(js);
                if (wanted.test(js)) return js;
            }
            Thread.sleep(20);
        }
        // Waits longer than a second are expected to match, so running out fails and lists every
        // script seen; shorter waits are plain pauses and return null.
        if (ms > 1000) throw new AssertionError("the page was told only " + told);
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search: the view itself, then each child in order; the first match wins, and
        // null means none was found.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
