package com.brasavia.classroom;

import static com.brasavia.classroom.ClassroomStart.joinGivenRoom;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.HandlerThread;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.classroom.interaction.fragment.WebJSBridgeFragment;
import com.brasavia.classroom.lib.R;
import com.brasavia.data.db.ClassNoteModel2;
import com.brasavia.data.db.DbHelper;
import com.brasavia.data.db.DbManager;
import com.brasavia.data.task.ClassNoteTask;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.screenrecorder.ScreenCaptureShadows;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.BackendServer;
import standin.ClassroomPc;

/**
 * The screen shot: on an interactive (H5) question the teacher's PC sends, the student taps the pen bar's
 * screen-shot button; ScreenShotService captures the screen and the picture is kept in the student's class notes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ScreenCaptureShadows.Manager.class, ScreenCaptureShadows.Projection.class,
        ScreenCaptureShadows.Screen.class, ScreenCaptureShadows.ReaderImage.class})
public class ScreenShotServiceTest {

    private static BackendServer server;
    private ClassroomPc pc;
    private AnswerActivity answer;
    private ServiceController<ScreenShotService> shot;
    private Set<Thread> threadsBefore;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void joinTheClass() throws Exception {
        threadsBefore = Thread.getAllStackTraces().keySet();
        ClassroomStart.startAsStudent();
        pc = ClassroomStart.pcOfTheClass();
        answer = joinGivenRoom(pc);
    }

    @After
    public void leave() throws Exception {
        // the service ends the screen capture (RxMediaProjection keeps it process-wide) when destroyed
        if (shot != null) shot.destroy();
        // the capture folder and the class-note database outlive the test (DbHelper and DbManager keep them)
        for (File kept : keptShots()) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> DbManager.INSTANCE.getDb().downloadDao().deleteByPath(kept.getPath(), "u1001", done));
            assertTrue(kept.delete());
        }
        // the service's capture thread and the stand-in screen's frames (its virtual display is never released)
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (threadsBefore.contains(t)) continue;
            if (t instanceof HandlerThread && "Focus".equals(t.getName())) ((HandlerThread) t).quitSafely();
            if ("screen-capture-frames".equals(t.getName())) t.interrupt();
        }
        Field listener = ScreenShotService.class.getDeclaredField("mBacklistener");
        listener.setAccessible(true);
        listener.set(null, null);
        ClsConnectManger.getInstance().destroy();
        pc.stop();
        ClassroomStart.forgetTheSavedState();
    }

    @Test
    public void theScreenShotOfAQuestionIsKeptInTheClassNotes() throws Exception {
        View button = screenShotButtonOfAQuestion();
        assertEquals(View.VISIBLE, button.getVisibility());

        takeScreenShot(button, true);
        File kept = awaitKeptShot();
        Bitmap picture = BitmapFactory.decodeFile(kept.getPath());
        assertNotNull(picture);
        assertEquals(ScreenCaptureShadows.SCREEN_COLOR, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals(ClassNoteTask.SOURCE_QUESTION_SCREEN_SHOT, noteOf(kept).getSource());
    }

    @Test
    public void theSameScreenIsKeptOnce() throws Exception {
        View button = screenShotButtonOfAQuestion();
        takeScreenShot(button, true);
        File kept = awaitKeptShot();
        waitFor(() -> "截图已保存至课堂笔记".equals(ShadowToast.getTextOfLatestToast()));
        // a shot within half a second of the last one is dropped unseen (DebounceUtils)
        Thread.sleep(600);
        takeScreenShot(button, true);
        waitFor(() -> "截图已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, keptShots().length);
    }

    @Test
    public void aRefusedCaptureKeepsNothingAndAsksForThePermission() throws Exception {
        View button = screenShotButtonOfAQuestion();
        takeScreenShot(button, false);
        assertEquals("请授予截取屏幕的权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, keptShots().length);
    }

    /** The pen bar's screen-shot button of the interactive (H5) question the PC sends; storage is granted. */
    private View screenShotButtonOfAQuestion() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"h5\",\"h5restype\":\"newclsactivityres\","
                + "\"h5_url\":\"https://service.learning.example/h5/page.html\",\"workid\":\"h1\",\"workname\":\"互动\","
                + "\"questions\":[]}", "all", false);
        waitFor(() -> shownWebQuestion() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return shownWebQuestion().requireView().findViewById(R.id.shot);
    }

    /**
     * Taps the button, runs the ScreenShotService it started, answers the system's capture prompt and waits until
     * the button is back; the service has then stopped itself, and is destroyed as the system does.
     */
    private void takeScreenShot(View button, boolean granted) throws Exception {
        button.performClick();
        assertFalse(button.isEnabled());
        shot = Robolectric.buildService(ScreenShotService.class, startedScreenShot()).create().startCommand(0, 1);
        waitFor(() -> shadowOf(answer).peekNextStartedActivityForResult() != null);
        if (granted) {
            ScreenCaptureShadows.grant(answer);
        } else {
            ShadowActivity.IntentForResult prompt = shadowOf(answer).getNextStartedActivityForResult();
            shadowOf(answer).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        }
        waitFor(button::isEnabled);
        assertTrue(shadowOf(shot.get()).isStoppedBySelf());
        shot.destroy();
        shot = null;
    }

    /** The screen shot kept in the student's capture folder, once its class note is in the database. */
    private static File awaitKeptShot() throws InterruptedException {
        File[] kept = new File[1];
        waitFor(() -> {
            File[] files = keptShots();
            if (files.length == 0) return false;
            kept[0] = files[0];
            return noteOf(kept[0]) != null;
        });
        return kept[0];
    }

    private static File[] keptShots() {
        File[] files = new File(DbHelper.INSTANCE.getSaveCapturePath(), "u1001").listFiles();
        return files == null ? new File[0] : files;
    }

    /** The class note the app keeps for that file. */
    private static ClassNoteModel2 noteOf(File file) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> DbManager.INSTANCE.getDb().downloadDao().findByPath(file.getPath(), "u1001", done));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the screen-shot button started ScreenShotService with. */
    private static Intent startedScreenShot() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
                if (ScreenShotService.class.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private WebJSBridgeFragment shownWebQuestion() {
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebJSBridgeFragment && f.getView() != null) return (WebJSBridgeFragment) f;
        }
        return null;
    }
}
