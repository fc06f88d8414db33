/*
 * Drives micro-lesson screen recording end to end under Robolectric, with the screen capture and
 * encoder replaced by the ScreenCaptureShadows classes. Each test calls
 * RecordHelper.toNormalRecord, takes the service start intent it queued, and builds
 * ScreenRecordService from that intent. It then clicks through the floating overlay the service
 * shows and the save dialog that stop opens. A local back-end server runs for the whole class.
 * Each test starts with a signed-in teacher, the needed permissions granted and a mounted card
 * with room to spare. Afterwards the service, recorder, media projection, database tables and
 * sign-in are all torn down, so nothing carries into the next test.
 */
package com.brasavia.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brasavia.common.config.DirManager;
import com.brasavia.common.data.entities.ClassRecord;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.microlesson.record.RecordHelper;
import com.brasavia.screenrecorder.dialog.RecordSaveDialog;
import com.brasavia.utils.RxMediaProjection;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.paperpen.viewmodel.PaperPenVM;
import com.drabelia.screenrecord.ImageRecorder;
import com.lzf.easyfloat.EasyFloat;
import com.tqltech.tqlpencomm.bean.Dot;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Micro-lesson screen recording (the lecture assistant's "微课录制" button, FunctionSelectFragment's tv_right):
 * the recording overlay starts the capture, its stop button opens the save dialog, and the saved file becomes a
 * class record. Screen capture and the encoder are the test stand-ins of {@link ScreenCaptureShadows}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScreenCaptureShadows.Manager.class, ScreenCaptureShadows.Projection.class,
        ScreenCaptureShadows.Screen.class, ScreenCaptureShadows.Recorder.class})
public class ScreenRecordTest {

    // Tag the recording overlay is registered under in EasyFloat; a lookup that returns null shows
    // the service has not shown the overlay or has removed it.
    private static final String FLOAT = "ScreenRecordService";
    // Started once before the first test of the class and stopped after the last, so every test
    // talks to the same server.
    private static standin.BackendServer backEnd;
    // Set by openTheOverlay or directly by a test, and destroyed in stopAndForget; a test that
    // destroys it itself sets it to null so it is not destroyed a second time.
    private ServiceController<ScreenRecordService> service;

    @BeforeClass
    public static void startTheBackEnd() throws Exception {
        backEnd = standin.BackendServer.start();
    }

    @AfterClass
    public static void stopTheBackEnd() throws Exception {
        backEnd.stop();
    }

    @Before
    public void aSignedInTeacher() throws Exception {
        // Puts the teacher in place whose ID and name the saved class record is expected to carry.
        LectureTeacher.signIn();
        // ToolUtils keeps the time of the last click in a static field that outlives each test;
        // resetting it to zero by reflection keeps an early click in this test from being taken as
        // a repeat of the previous test's click.
        java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Application app = RuntimeEnvironment.getApplication();
        // Grants microphone and storage access, plus drawing over other apps, so that no test
        // stops at a permission request before the flow under test begins.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // a mounted card with 400 MB free (4 KB blocks)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Of 200_000 blocks, 100_000 are free and available; the third test registers the same
        // path again with 1_000 to leave too little room for a recording.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200_000, 100_000, 100_000);
    }

    @After
    public void stopAndForget() {
        // Null when the test has already destroyed the service itself.
        if (service != null) service.destroy();
        // ImageRecorder.INSTANCE is a singleton, so its recording or paused state and the open
        // projection would otherwise carry into the next test, even one that failed halfway.
        ImageRecorder.INSTANCE.stop();
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_RECORD);
        // the database stays open across the tests of one run: the records saved here would be listed in later ones
        DbUtils.INSTANCE.getDb().clearAllTables();
        LectureTeacher.forget();
    }

    // The happy path: start hides itself and shows the controller, the capture is granted, frames
    // and a pen dot are recorded, and stop only pauses. Stop opens the save dialog with a default
    // title, and confirming stores exactly one ClassRecord whose file, size, MD5, creator and
    // author are checked.
    @Test
    public void aRecordingIsSavedAsAClassRecord() throws Exception {
        FragmentActivity lecture = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View overlay = openTheOverlay(lecture);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.stv_start).getVisibility());

        overlay.findViewById(R.id.stv_start).performClick();
        // The start click asks for screen-capture permission through an activity-for-result
        // request; the test waits until that request is queued, since there is nothing to grant
        // before it.
        LectureTeacher.waitFor(() -> shadowOf(lecture).peekNextStartedActivityForResult() != null);
        ScreenCaptureShadows.grant(lecture);
        // The recorder starts off the test thread, so its state is polled rather than read once.
        LectureTeacher.waitFor(() -> ImageRecorder.INSTANCE.isRecording());
        assertEquals(View.GONE, overlay.findViewById(R.id.stv_start).getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.ll_controller_fun).getVisibility());
        // Leaves time for several frames to be captured before stopping; the frame check below
        // needs at least two.
        Thread.sleep(6 * ScreenCaptureShadows.FRAME_MS);
        // Emitted while recording; after the save the flow's replay cache is expected to be empty.
        PaperPenVM.Companion.getRealTimeDotFlow().tryEmit(new Dot()); // a pen stroke while recording

        overlay.findViewById(R.id.stv_stop).performClick();
        // Stop leaves the recorder paused, recording-or-paused but not recording, while the dialog
        // decides whether the file is kept or discarded.
        assertTrue(ImageRecorder.INSTANCE.isRecordingOrPause());
        assertFalse(ImageRecorder.INSTANCE.isRecording());
        RecordSaveDialog save = (RecordSaveDialog) ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        String title = ((EditText) save.findViewById(R.id.edt_Input)).getText().toString();
        // The default title is "微课" followed by exactly twelve digits; the title itself is the
        // failure message, so a mismatch shows what was offered.
        assertTrue(title, title.matches("微课\\d{12}"));
        save.findViewById(R.id.tv_Sure).performClick();
        // Saving runs asynchronously and ends with the service calling stopSelf, which is what is
        // awaited here.
        LectureTeacher.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(save.isShowing());
        assertTrue("the pen's dots outlive the recording", PaperPenVM.Companion.getRealTimeDotFlow().getReplayCache().isEmpty());

        // Looked up by the dialog's title; exactly one hit shows the save inserted the record
        // once.
        List<ClassRecord> saved = DbUtils.INSTANCE.getDb().classRecordDao().findRecordByTiTle(title);
        assertEquals(1, saved.size());
        ClassRecord record = saved.get(0);
        File video = new File(record.getPath());
        // The file must sit directly in a directory named classRecord and end in .mp4; the path is
        // printed on failure.
        assertTrue(video.getPath(), video.getParent().endsWith("/classRecord") && video.getName().endsWith(".mp4"));
        // Frames as written by the Recorder shadow; element 2 of the first frame must equal
        // SCREEN_COLOR, showing the captured screen reached the file.
        List<long[]> frames = ScreenCaptureShadows.Recorder.recordedFrames(video);
        assertTrue("frames: " + frames.size(), frames.size() >= 2);
        assertEquals(ScreenCaptureShadows.SCREEN_COLOR, (int) frames.get(0)[2]);
        // Size and MD5 are compared against the file on disk, so the record must describe the
        // finished file.
        assertEquals(video.length(), record.getSize());
        assertEquals(FileUtils.getFileMD5ToString(video.getPath()), record.getMd5());
        // Creator ID and author are those of the teacher signed in before the test.
        assertEquals("u2001", record.getCreateUserId());
        assertEquals("王老师", record.getAuthor());

        service.destroy(); // what the system does after stopSelf
        service = null;
        // With the service destroyed, its overlay is gone from EasyFloat.
        assertNull(EasyFloat.getAppFloatView(FLOAT));
    }

    // A title with a forbidden character and a title already in the database are both refused with
    // a tip while the dialog stays open. A first cancel only asks for confirmation; the second
    // closes the dialog, stops the service and deletes the recorded file.
    @Test
    public void aTakenNameIsRefusedAndCancellingTwiceDiscardsTheRecording() throws Exception {
        // A random UUID keeps the taken title from matching any other row.
        String taken = "微课 " + UUID.randomUUID();
        ClassRecord earlier = new ClassRecord();
        earlier.setId(UUID.randomUUID().toString());
        earlier.setTitle(taken);
        DbUtils.INSTANCE.getDb().classRecordDao().insert(earlier);
        File dir = new File(DirManager.BASE_CLASS_RECORD_DIR);
        // Snapshot of the directory taken before recording, so the single new name afterwards
        // identifies the file being written.
        Set<String> before = names(dir);
        FragmentActivity lecture = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View overlay = openTheOverlay(lecture);
        overlay.findViewById(R.id.stv_start).performClick();
        LectureTeacher.waitFor(() -> shadowOf(lecture).peekNextStartedActivityForResult() != null);
        ScreenCaptureShadows.grant(lecture);
        LectureTeacher.waitFor(() -> ImageRecorder.INSTANCE.isRecording());
        Set<String> recording = names(dir);
        recording.removeAll(before);
        // Exactly one new file appears once recording runs.
        assertEquals(1, recording.size());
        File video = new File(dir, recording.iterator().next());
        overlay.findViewById(R.id.stv_stop).performClick();
        RecordSaveDialog save = (RecordSaveDialog) ShadowDialog.getLatestDialog();
        TextView tip = save.findViewById(R.id.tv_tip);

        ((EditText) save.findViewById(R.id.edt_Input)).setText("a/b");
        save.findViewById(R.id.tv_Sure).performClick();
        assertEquals("文件名不能包含下列字符：|/\\:*?\"<>", tip.getText().toString());
        ((EditText) save.findViewById(R.id.edt_Input)).setText(taken);
        save.findViewById(R.id.tv_Sure).performClick();
        // The duplicate-name check answers later, so the tip is polled until it shows the
        // duplicate message.
        LectureTeacher.waitFor(() -> "已存在同名文件，请重新命名！".equals(tip.getText().toString()));
        assertTrue(save.isShowing());
        // Still one record with that title: the refused save added none.
        assertEquals(1, DbUtils.INSTANCE.getDb().classRecordDao().findRecordByTiTle(taken).size());

        // The file still exists before cancelling, so its absence at the end is down to the second
        // cancel.
        assertTrue(video.exists());
        save.findViewById(R.id.tv_Cancel).performClick();
        // The first cancel only turns the tip into a delete confirmation and leaves the dialog
        // open.
        assertEquals("确定删除吗？删除后不可恢复", tip.getText().toString());
        assertTrue(save.isShowing());
        save.findViewById(R.id.tv_Cancel).performClick();
        LectureTeacher.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(save.isShowing());
        assertFalse(video.getPath(), video.exists());
    }

    // Two refusals in one test. With only 1_000 free blocks the service shows no overlay, only a
    // dialog whose confirm stops it. With room restored, the start click creates the output file
    // and asks for capture; answering RESULT_CANCELED stops the service, leaves the recorder idle
    // and deletes that file.
    @Test
    public void nothingIsRecordedWithoutRoomOnTheCardOrWithARefusedCapture() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200_000, 1_000, 1_000); // 4 MB free
        FragmentActivity lecture = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordHelper.INSTANCE.toNormalRecord(lecture, false, new int[]{900, 60}, "0027");
        // Built directly rather than through openTheOverlay, because that helper asserts that an
        // overlay exists.
        service = Robolectric.buildService(ScreenRecordService.class, recordingStart()).create().startCommand(0, 1);
        assertNull(EasyFloat.getAppFloatView(FLOAT));
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.findViewById(R.id.confirm).performClick();
        assertFalse(full.isShowing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Destroyed here because openTheOverlay below reassigns service; without this the first
        // instance would never be destroyed.
        service.destroy();

        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200_000, 100_000, 100_000);
        File dir = new File(DirManager.BASE_CLASS_RECORD_DIR);
        Set<String> before = names(dir);
        View overlay = openTheOverlay(lecture);
        overlay.findViewById(R.id.stv_start).performClick();
        LectureTeacher.waitFor(() -> shadowOf(lecture).peekNextStartedActivityForResult() != null);
        // The output file already exists once capture is requested, before any answer.
        Set<String> created = names(dir);
        created.removeAll(before);
        assertEquals(1, created.size());
        // Answers the queued capture request as a user who declines.
        shadowOf(lecture).receiveResult(shadowOf(lecture).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        LectureTeacher.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(ImageRecorder.INSTANCE.isRecordingOrPause());
        assertFalse(new File(dir, created.iterator().next()).exists());
    }

    // dir.list returns null when the directory does not exist yet; an empty set keeps the
    // before/after difference working, and the returned set is a new mutable one, so callers can
    // removeAll on it.
    private static Set<String> names(File dir) {
        String[] names = dir.list();
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    /** What the "微课录制" button does (RecordHelper.toNormalRecord), then the service as the system starts it. */
    private View openTheOverlay(FragmentActivity lecture) throws InterruptedException {
        // The button only queues a service start; Robolectric records it without running the
        // service, so the test builds the service from that intent, creates it and delivers one
        // start command with flags 0 and startId 1.
        RecordHelper.INSTANCE.toNormalRecord(lecture, false, new int[]{900, 60}, "0027");
        service = Robolectric.buildService(ScreenRecordService.class, recordingStart()).create().startCommand(0, 1);
        // The overlay is found by its tag; null here means the service did not show it.
        View overlay = EasyFloat.getAppFloatView(FLOAT);
        assertNotNull("no recording overlay", overlay);
        return overlay;
    }

    /** The intent that started the recording service (the others are the services of the application's start). */
    private static Intent recordingStart() throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] started = new Intent[1];
        LectureTeacher.waitFor(() -> {
            // Each call takes the next queued start off the list, so starts of other services are
            // dropped until the recording one turns up; a second call in the same test sees only
            // starts made after the first.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && ScreenRecordService.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            // Stops polling as soon as the recording start has been found.
            return started[0] != null;
        });
        return started[0];
    }
}
