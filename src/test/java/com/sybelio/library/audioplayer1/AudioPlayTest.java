/*
 * Checks audio playback driven from a homework page and from the playback service's notification
 * controls. The page calls playAudio on its "external" bridge. The SDK fetches the sound from the
 * local BackendServer and plays it through Robolectric's shadow media player, then reports each
 * state to the page as evaluated JavaScript that the tests poll for. A media-info provider set
 * before each test decides how long each sound lasts, and which address has nothing to play.
 */
package com.sybelio.library.audioplayer1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sybelio.library.homework.BaseWebViewActivity;
import com.sybelio.library.homework.webview.BaseWebJsCallNativeImpl;
import com.sybelio.library.thirdhome.HomeworkSDK;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Audio of a homework page: the page asks the SDK's JS bridge to play a sound from the back end;
 * the SDK downloads it, plays it and reports each state back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {

    /**
     * The server serves this address. MISSING is an address it does not have, and setUp's media
     * provider also treats it as unplayable.
     */
    private static final String SOUND = "https://fs.classfiles.example/sdk/audio/apple.mp3";
    private static final String MISSING = "https://fs.classfiles.example/sdk/audio/missing.mp3";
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
        // Registers 100,000 blocks with 50,000 free and 50,000 available on both the external and
        // the data directory, so that StatFs queries on those paths return these figures.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // the host's decoder: each sound the SDK hands it lasts 1.5 s; the address of a sound the server
        // does not have gives it nothing to play
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(DataSource.toDataSource(MISSING))
                ? null : new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @Test
    public void aSoundThePageAsksForIsPlayedToItsEnd() throws Exception {
        WebView web = openPage();
        BaseWebJsCallNativeImpl external = (BaseWebJsCallNativeImpl) shadowOf(web).getJavascriptInterface("external");

        // Playback has two phases. The first wait covers the download on background threads. The
        // 2000 ms idle then runs past the 1500 ms length set in setUp, so the completion event
        // fires and "ended" is the last state sent to the page.
        external.playAudio(SOUND);
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("playing"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        String told = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("apple.mp3\",\"ended\""));
    }

    @Test
    public void aSoundTheServerDoesNotHaveIsReportedAsALoadError() throws Exception {
        WebView web = openPage();
        BaseWebJsCallNativeImpl external = (BaseWebJsCallNativeImpl) shadowOf(web).getJavascriptInterface("external");
        external.playAudio(MISSING);
        // The page is told through loadAudioProgress, with the address JSON-escaped (each "/"
        // written as "\/") and "30103" as the second argument.
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                .contains("loadAudioProgress(\"https:\\/\\/fs.classfiles.example\\/sdk\\/audio\\/missing.mp3\",\"30103\""));
    }

    @Test
    public void theNotificationsControlsPlayAndCloseTheSound() throws Exception {
        WebView web = openPage();
        // The click type tells the service which control was pressed. The play-state control
        // starts SOUND and the page hears "playing"; the close control then leaves it "paused",
        // and the manager's status for SOUND agrees.
        startPlayService(AudioPlayService.AUDIO_TYPE_PLAY_STATE);
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"playing\""));
        startPlayService(AudioPlayService.AUDIO_TYPE_CLOSE);
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"paused\""));
        assertEquals(AudioPlayStatus.Pause, AudioPlayManager.getInstance().getStatus(SOUND));
    }

    private void startPlayService(int click) {
        Intent intent = new Intent(app, AudioPlayService.class)
                .putExtra(AudioPlayService.INTENT_CURRENT_PLAY_PATH, SOUND)
                .putExtra(AudioPlayService.INTENT_CURRENT_CLICK_TYPE, click);
        // Creates the service and delivers the intent once, with flags 0 and start id 1.
        Robolectric.buildService(AudioPlayService.class, intent).create().startCommand(0, 1);
    }

    /** Opens a homework page the way the SDK's router does and gives its web view. */
    private WebView openPage() {
        // Starts BaseWebViewActivity directly with the page address as "load_url", bypassing the
        // router that HomeworkPageTest goes through.
        Intent open = new Intent(app, BaseWebViewActivity.class).putExtra("load_url", "https://api.homework.example/reading/index.html");
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, open).setup().get();
        // Lets the work posted during setup run, so the web view is in the layout before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        return find(page.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, or null
     * if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls for up to 15 s, pumping 50 ms of main-looper time and sleeping 50 ms of real time per
     * round, so both posted callbacks and background threads advance.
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
