/*
 * Tests the record sheet and the audio player against Robolectric's recorder and player shadows.
 * openSheet opens the sheet on a fresh AppCompatActivity, and its callback writes "seconds path"
 * into the shared events list; listener() appends player event names to the same list. Each
 * assertion therefore checks both which events happened and their order. Time moves by idling the
 * main looper for set durations, except before a stop tap, which needs real wall-clock time. The
 * recorder is reached by reflection to read its shadow's state and output path, and the @After
 * method releases the player singleton so it carries no playback into the next test.
 */
package com.brasavia.common.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.common.R;
import com.brasavia.common.audio.play.AudioPlayManager;
import com.brasavia.common.audio.record.MediaRecordDialog;
import com.drabelia.mkbase.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A clip recorded in the record sheet comes back with its file and length, and plays back to
 * the end. Robolectric's MediaRecorder and MediaPlayer shadows stand in for the microphone and the
 * decoder: the recorder writes no sound, so the player is told the file's length.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAndPlayTest {

    /**
     * Instance fields: JUnit creates a new instance for each test, so events starts empty every
     * time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @After
    public void stopPlaying() {
        AudioPlayManager.INSTANCE.release();
    }

    @Test
    public void aRecordedClipComesBackWithItsLengthAndPlaysBack() throws Exception {
        MediaRecordDialog sheet = openSheet();
        sheet.findViewById(R.id.img_audio_start).performClick();
        // 3200 ms of looper time counts as 3 whole seconds, both on the timer text and later in
        // the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        ShadowMediaRecorder recorder = shadowOf(currentRecorder(sheet));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals("0'03''", ((TextView) sheet.findViewById(R.id.tv_audio_time)).getText().toString());

        Thread.sleep(600); // the sheet ignores a second tap within 500 ms of wall time
        sheet.findViewById(R.id.cpv_stop).performClick();
        // Runs the work queued by the stop tap, so the callback has fired before events is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        // Split with a limit of 2, so a path that contains spaces stays whole in clip[1].
        String[] clip = events.get(0).split(" ", 2);
        assertEquals("3", clip[0]);
        assertTrue(clip[1].endsWith(".mp3"));
        // The path given to the callback must be the very file the recorder was writing to.
        assertEquals(clip[1], recorder.getOutputPath());
        assertFalse(sheet.isShowing());

        // the decoder reads the clip as 3.2 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip[1]), new ShadowMediaPlayer.MediaInfo(3200, 0));
        events.clear();
        // playSound reports start at once; idling the looper lets preparation finish, and
        // onPrepared then reports the 3200 ms registered above.
        AudioPlayManager.playSound(clip[1], listener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, prepared 3200]", events.toString());
        assertTrue(AudioPlayManager.INSTANCE.isPlaying());
        // 3300 ms passes the clip's 3200 ms end, so completion arrives as the third event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertEquals("[start, prepared 3200, completion]", events.toString());
    }

    @Test
    public void aClipUnderASecondIsNotStopped() throws Exception {
        MediaRecordDialog sheet = openSheet();
        sheet.findViewById(R.id.img_audio_start).performClick();
        // Only 500 ms of looper time, under one second, so the stop is refused with a toast, no
        // callback fires and the sheet stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Wall-clock wait past the sheet's 500 ms repeat-tap guard, so the stop tap is not dropped
        // as a repeat.
        Thread.sleep(600);
        sheet.findViewById(R.id.cpv_stop).performClick();
        assertEquals("录制时间过短", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void aPhoneCallEndsTheRecordingAndKeepsTheClip() throws Exception {
        MediaRecordDialog sheet = openSheet();
        sheet.findViewById(R.id.img_audio_start).performClick();
        // 2200 ms counts as 2 whole seconds, which is why the kept clip's event must start with "2
        // ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        ShadowMediaRecorder recorder = shadowOf(currentRecorder(sheet));

        // A ringing phone state makes the sheet release the recorder, report the clip recorded so
        // far and close.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("2 "));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aSilentMicrophoneLightsNoBarOfTheMeter() throws Exception {
        MediaRecordDialog sheet = openSheet();
        sheet.findViewById(R.id.img_audio_start).performClick();
        // the shadow recorder hears nothing, so every tick sets level 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // Every bar in both meters must still carry the gray background it was created from.
        for (int id : new int[]{R.id.audio_level_left, R.id.audio_level_right}) {
            ViewGroup meter = sheet.findViewById(id);
            for (int i = 0; i < meter.getChildCount(); i++) {
                assertEquals(R.drawable.interactive_audio_level_gray_bg,
                        shadowOf(meter.getChildAt(i).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void aMissingFileReportsAnError() {
        // The shadow player throws IOException for this source, so playback reports error right
        // after start and ends not playing.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/nowhere/clip.mp3"), new java.io.IOException("no file"));
        AudioPlayManager.playSound("/nowhere/clip.mp3", listener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, error]", events.toString());
        assertFalse(AudioPlayManager.INSTANCE.isPlaying());
    }

    /**
     * Initialises Utils and grants recording, storage and phone-state permissions before building
     * the sheet; each call hosts a new sheet on a new activity, and the final idle lets the popup
     * finish showing.
     */
    private MediaRecordDialog openSheet() {
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaRecordDialog sheet = new MediaRecordDialog(activity,
                (seconds, path) -> events.add(seconds + " " + path));
        sheet.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * Reads the private field mRecordManager, then that object's mRecorder; a missing field
     * becomes an AssertionError, so a renamed field fails the test with a plain message.
     */
    private static android.media.MediaRecorder currentRecorder(MediaRecordDialog sheet) {
        try {
            java.lang.reflect.Field f = MediaRecordDialog.class.getDeclaredField("mRecordManager");
            f.setAccessible(true);
            Object manager = f.get(sheet);
            java.lang.reflect.Field r = manager.getClass().getDeclaredField("mRecorder");
            r.setAccessible(true);
            return (android.media.MediaRecorder) r.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only start, prepared, completion and error are recorded; the other callbacks do nothing, so
     * they never change the expected lists.
     */
    private AudioPlayManager.OnAudioPlayListener listener() {
        return new AudioPlayManager.OnAudioPlayListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onPrepared(int duration) { events.add("prepared " + duration); }
            @Override public void onAudioFocusChange(int focusChange) { }
            @Override public void onCompletion() { events.add("completion"); }
            @Override public void onDownLoadSuccess(String path) { }
            @Override public void onRelease() { }
            @Override public void onError() { events.add("error"); }
            @Override public void onReStart() { }
        };
    }
}
