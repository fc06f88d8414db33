/*
 * Checks that a video handed to SimpleVideoPlayActivity plays: start is called from a bare caller
 * activity, and the intent it fires builds the player screen. The start button and a surface then
 * bring the player to STATE_PLAYING with the duration the MediaPlayer shadow was given.
 */
package com.brasavia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.video.custom.SpeedPlayerView;
import com.drabelia.mkbase.utils.Utils;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A video handed to SimpleVideoPlayActivity plays. Robolectric's MediaPlayer shadow stands in
 * for the decoder (told the file's length and that its first frame shows just after playback
 * starts) and the test hands the player's TextureView its surface, as the window does once the view
 * is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleVideoPlayActivityTest {

    @Test
    public void aVideoFilePlays() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        String path = "/sdcard/Movies/lesson.mp4";
        // Duration 5000 ms and no preparation delay; the rendering-start info fires 10 ms into
        // playback.
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(5000, 0);
        video.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // The shadow looks media up by data source, so the key must be the same path the activity
        // passes to the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), video);
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SimpleVideoPlayActivity.start(caller, "第一课", path);
        // start only queues the intent; building the activity from it hands over the title and
        // path extras.
        Intent sent = shadowOf(caller).getNextStartedActivity();
        SimpleVideoPlayActivity screen = Robolectric.buildActivity(SimpleVideoPlayActivity.class, sent).setup().get();

        SpeedPlayerView player = screen.findViewById(R.id.videoplayer);
        player.startButton.performClick();
        // Playback needs both the click and a surface; no window draws the view here, so the
        // listener gets a 640×360 surface by hand.
        player.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        waitFor(() -> player.state == Jzvd.STATE_PLAYING);
        assertEquals(5000, player.getDuration());
    }

    /**
     * Polls for up to 10 s of wall time; each round moves the main looper's clock 50 ms so the
     * scheduled info event and posted callbacks run, then sleeps 20 ms for background threads.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
