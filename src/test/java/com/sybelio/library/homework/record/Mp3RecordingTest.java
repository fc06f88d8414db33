/*
 * Drives the SDK's spoken-answer flow end to end under Robolectric, against a BackendServer
 * started once for the class. Before each test it initialises the SDK, grants microphone
 * permission, gives storage free space and feeds the shadow microphone a synthetic tone. The first
 * test opens a homework page, asks the page's bridge for the voice panel, clicks record and stop
 * around about 2.2 s of tone, and submits. It then parses the script sent back to the page and
 * checks the reported duration against the length measured by walking the uploaded MP3's frames.
 * Recording runs on other threads, so waitFor pumps the main looper while sleeping in real time.
 */
package com.sybelio.library.homework.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.sybelio.audio.ShadowLameUtil;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.homework.BaseWebViewActivity;
import com.sybelio.library.homework.HomeworkPageTest;
import com.sybelio.library.homework.R;
import com.sybelio.library.recordengine.record.RecordAsyncTask;
import com.sybelio.library.recordengine.record.RecordResource;
import com.sybelio.library.thirdhome.HomeworkSDK;
import com.sybelio.statuscode.StatusMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * A homework page asks for a spoken answer (showVoicePanel): the student records it in the SDK's recording
 * panel, which encodes it to MP3 (RecordToMp3Task through LameUtil), then submits it; the file is uploaded to
 * the stand-in and its url and length go back to the page's uploadVoiceCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLameUtil.class)
public class Mp3RecordingTest {

    /**
     * Upload address handed to the panel; FILES is the prefix that returned urls start with, and
     * it is stripped off to look the file up on the server.
     */
    private static final String UPLOAD = "https://service.learning.example/v1/student/file/upload.vpage";
    private static final String FILES = "https://fs.classfiles.example";
    /**
     * Shared by all tests of the class: started before the first test and stopped after the last.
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
    public void initTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        HomeworkSDK.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers 100,000 blocks with 50,000 free and available on both storage roots, so
        // free-space checks made before recording pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // Each test gets a fresh Voice, so its sample count and start time begin at zero.
        ShadowAudioRecord.setSource(new Voice());
    }

    @After
    public void quiet() {
        // Clears the source so that no later test reads this test's microphone.
        ShadowAudioRecord.clearSource();
    }

    /** The student answering into the microphone: a steady 220 Hz voice, 16 kHz 16-bit mono, in real time. */
    private static final class Voice implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Counts the samples handed out across reads; at 16,000 samples a second, sample / 16 is
         * the milliseconds of audio produced so far.
         */
        private long sample;
        private long started;

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            // The clock starts at the first read, not at construction, so time spent before
            // recording begins is not owed as audio.
            if (started == 0) started = System.currentTimeMillis();
            for (int i = offset; i < offset + size; i++) {
                // Amplitude 8000 stays inside the short range, and the phase comes from the
                // running sample count, so the tone continues unbroken across reads.
                data[i] = (short) (8000 * Math.sin(2 * Math.PI * 220 * sample++ / 16000));
            }
            // a microphone's buffer fills at the wall clock's pace: a late read gets what it missed at once
            long due = started + sample / 16 - System.currentTimeMillis();
            try {
                if (due > 0) Thread.sleep(due);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the read still reports a
                // full buffer.
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }

    @Test
    public void aSpokenAnswerIsRecordedAsMp3UploadedAndGoesBackToThePage() throws Exception {
        BaseWebViewActivity web = HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get();
        WebView webView = HomeworkPageTest.webView(web);
        HomeworkPageTest.bridge(webView).showVoicePanel("{\"show\":true,\"recordId\":\"v-1\",\"recordMaxSize\":60000,"
                + "\"recordMinSize\":1000,\"uploadUrl\":\"" + UPLOAD + "\"}");
        // Runs the posted fragment transactions so the panel fragment and its view exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is the child fragment tagged record inside the fragment tagged
        // basewebviewfragment.
        View panel = web.getSupportFragmentManager().findFragmentByTag("basewebviewfragment")
                .getChildFragmentManager().findFragmentByTag("record").getView();
        View record = panel.findViewById(R.id.base_homework_record_play_btn);
        View ok = panel.findViewById(R.id.base_homework_ok_record_upload_btn);

        record.performClick();
        long spoke = System.currentTimeMillis();
        // The tone is produced in real time, so this really waits about 2.2 s of wall clock; the 3
        // s limit only bounds the wait.
        waitFor(() -> System.currentTimeMillis() - spoke > 2200, 3000);
        // A second click on the same button stops the recording.
        record.performClick(); // stop
        waitFor(ok::isEnabled, 10_000);
        ok.performClick();
        // Encoding, upload and callback finish off the main thread, so the test polls until the
        // last script run in the web view names uploadVoiceCallback.
        waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("uploadVoiceCallback"), 15_000);

        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String start = "new CustomEvent(\"_17m.uploadVoiceCallback\",";
        // The event's init argument runs from just after the prefix to three characters before the
        // end of the script; its detail array holds the answer as a JSON string, which is parsed a
        // second time below.
        String event = js.substring(js.indexOf(start) + start.length(), js.length() - 3);
        JSONObject answer = new JSONObject(new JSONObject(event).getJSONArray("detail").getString(0));
        assertEquals("v-1", answer.getString("recordId"));
        JSONObject voice = answer.getJSONArray("records").getJSONObject(0);
        long told = voice.getLong("duration");
        // About 2.2 s were spoken; the 1500 to 2700 ms window allows for the gap between the
        // clicks and the actual start or stop of recording.
        assertTrue("told " + told, told >= 1500 && told <= 2700);
        String url = voice.getString("url");
        assertTrue(url, url.endsWith(".mp3"));
        // The part of the url after the FILES prefix names the stored file on the server; null
        // means nothing was stored there.
        byte[] mp3 = server.file(url.substring(FILES.length()));
        assertNotNull(url, mp3);
        long heard = mp3Millis(mp3);
        // The duration told to the page and the MP3's own frame count must agree within 700 ms;
        // for example, 2200 ms told and 2196 ms heard passes.
        assertTrue("told " + told + " ms, the file holds " + heard + " ms", Math.abs(heard - told) <= 700);
    }

    @Test
    public void aCancelledPermissionRequestStartsNoRecording() throws Exception {
        BaseWebViewActivity web = HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get();
        HomeworkPageTest.bridge(HomeworkPageTest.webView(web)).showVoicePanel("{\"show\":true,\"recordId\":\"v-2\","
                + "\"recordMaxSize\":60000,\"recordMinSize\":1000,\"uploadUrl\":\"" + UPLOAD + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = web.getSupportFragmentManager().findFragmentByTag("basewebviewfragment")
                .getChildFragmentManager().findFragmentByTag("record");
        try {
            // the system's permission dialog is dismissed without an answer: both result arrays come back empty
            panel.onRequestPermissionsResult(10002, new String[0], new int[0]);
            // Whatever the panel does with the empty result, the shared recorder must not be in
            // the Start state.
            assertNotEquals(RecordAsyncTask.RecordStatus.Start, RecordResource.getInstance().getRecordStatus());
        } finally {
            // RecordResource is a singleton, so it is reset to keep its state from leaking into
            // later tests.
            RecordResource.getInstance().reset();
        }
    }

    @Test
    public void aRecordingStartedWithoutAPathIsKeptAsAnMp3File() throws Exception {
        RecordResource recorder = RecordResource.getInstance();
        // Single-element arrays let the anonymous observer hand its results back to the test.
        CompletedResource[] kept = new CompletedResource[1];
        StatusMessage[] failed = new StatusMessage[1];
        recorder.startOnlyRecord(new GetResourcesObserver() {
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
        });
        try {
            long spoke = System.currentTimeMillis();
            // Records about 1.2 s unless an error arrives sooner.
            waitFor(() -> failed[0] != null || System.currentTimeMillis() - spoke > 1200, 3000);
            recorder.stopRecord();
            // Either callback ends the wait; the assertion below then requires that it was the
            // completion.
            waitFor(() -> failed[0] != null || kept[0] != null, 10_000);
            assertNull(String.valueOf(failed[0]), failed[0]);
            File mp3 = kept[0].getCompleteFile();
            // The kept file must exist and parse as whole 16 kHz MPEG-2 Layer III frames holding
            // some audio.
            assertTrue(mp3.getPath(), mp3.isFile() && mp3Millis(Files.readAllBytes(mp3.toPath())) > 0);
        } finally {
            recorder.reset();
        }
    }

    /** Walks the MPEG-2 Layer III frames (16 kHz, as the recorder writes) from the first byte to the last; their length in ms. */
    private static long mp3Millis(byte[] mp3) {
        // Bitrates in kbps for MPEG-2 Layer III, indexed by the header's 4-bit bitrate field,
        // covering indices 0 to 14.
        int[] kbps = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        int at = 0;
        int frames = 0;
        while (at < mp3.length) {
            int b1 = mp3[at + 1] & 0xff;
            int b2 = mp3[at + 2] & 0xff;
            // Frame sync: eleven set bits, made up of the whole first byte and the top three bits
            // of the second.
            assertTrue("frame sync at " + at, (mp3[at] & 0xff) == 0xff && (b1 & 0xe0) == 0xe0);
            // Bits 4 to 1 of the second byte: version 10 (MPEG-2) and layer 01 (Layer III)
            // together give 0x12.
            assertEquals("MPEG-2 Layer III", 0x12, b1 & 0x1e);
            // Sample-rate index 2, which under MPEG-2 means 16 kHz.
            assertEquals("16 kHz", 2, (b2 >> 2) & 3);
            // Frame length is 72 × bitrate / sample rate, plus the padding bit; at 32 kbps that is
            // 72 × 32000 / 16000 = 144 bytes, or 145 when padded.
            at += 72 * kbps[b2 >> 4] * 1000 / 16000 + ((b2 >> 1) & 1);
            frames++;
        }
        // The walk must land exactly on the end, so a trailing partial frame fails.
        assertEquals("whole frames", mp3.length, at);
        // Each MPEG-2 Layer III frame holds 576 samples, which is 36 ms at 16 kHz; 61 frames give
        // 2196 ms.
        return frames * 576L * 1000 / 16000;
    }

    /** Runs the main looper until the condition holds (or fails after ms). */
    private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        // A wall-clock deadline, because the awaited work runs on real threads.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Advances the main looper by 20 ms of its time to deliver posted callbacks, then
            // sleeps 20 ms of real time so the recording and upload threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
