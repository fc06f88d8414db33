package com.brasavia.classroom.dictation;

import static com.brasavia.classroom.ClassroomStart.joinGivenRoom;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.brasavia.camera.ui.TakePhotoXActivity;
import com.brasavia.classroom.ClassroomStart;
import com.brasavia.classroom.dictation.model.WorkDataModel;
import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import standin.BackendServer;
import standin.ClassroomPc;

/**
 * The dictation's hand-in: the photo of the written words is uploaded and sent to recognition (the stand-in
 * recognises nothing, so no word counts as right), then the marked pages, the time and the right words go
 * to the back end and the photos to the teacher's PC.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationHandInTest {

    private static BackendServer server;
    private ClassroomPc pc;
    private AnswerActivity answer;
    private final java.util.List<ActivityController<?>> opened = new ArrayList<>();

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
        ClassroomStart.startAsStudent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pc = ClassroomStart.pcOfTheClass();
        answer = joinGivenRoom(pc);
    }

    @After
    public void leave() throws Exception {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished itself
            }
        }
        ClsConnectManger.getInstance().destroy();
        pc.stop();
        ClassroomStart.forgetTheSavedState();
        // what the dictation keeps on the device: its pictures, results, hand-in state and time spent
        for (String name : new String[]{"KEY_WORK_ID", "SUBMIT_IMAGET", "IMAGE_MODEL", "LOCAL_IMAGE",
                "DICTATION_REPORT_RESULT", "SUBMIT_STATE", "DICATATION_TIME_TEMP_u1001"}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) saved.remove(key);
        }
    }

    @Test
    public void thePhotoOfTheWrittenWordsIsCheckedAndHandedIn() throws Exception {
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dictation-page.png");
        DictationActivity screen = openAndPhotograph(page);

        // uploaded and sent to recognition; with nothing recognised it can still be handed in
        waitFor(() -> !server.records("/public/ocr/compute").isEmpty());
        waitFor(() -> {
            View submit = screen.findViewById(R.id.stv_submit_finish);
            return submit != null && submit.getVisibility() == View.VISIBLE;
        });
        String photoUrl = server.records("/public/ocr/compute").get(0);
        assertTrue(stored(photoUrl.substring("https://fs.classfiles.example".length())));
        screen.findViewById(R.id.stv_submit_finish).performClick();

        waitFor(() -> !server.records("/screen/dictation/studentSubmitWorkContent").isEmpty());
        JsonObject handed = JsonParser.parseString(server.records("/screen/dictation/studentSubmitWorkContent").get(0)).getAsJsonObject();
        assertEquals("d2", handed.get("workId").getAsString());
        assertEquals("u1001", handed.get("userId").getAsString());
        assertEquals("", handed.get("content").getAsString());
        JsonArray pages = JsonParser.parseString(handed.get("photos").getAsString()).getAsJsonArray();
        assertEquals(1, pages.size());
        assertTrue(stored("/" + pages.get(0).getAsString()));

        String[] sent = new String[1];
        waitFor(() -> {
            for (String body : pc.commands()) if (body.contains("\"word_dictation\"")) sent[0] = body;
            return sent[0] != null;
        });
        JsonObject toPc = JsonParser.parseString(sent[0]).getAsJsonObject();
        assertEquals("u1001", toPc.get("stuid").getAsString());
        assertEquals(photoUrl, "https://fs.classfiles.example/" + toPc.getAsJsonArray("images").get(0).getAsString());
        waitFor(() -> PhotoDictationFragment.Companion.getSubmitState("d2u1001") == 1);
    }

    @Test
    public void aPhotoGoneBeforeTheHandInIsToldAndNothingIsSent() throws Exception {
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dictation-page.png");
        int recognised = server.records("/public/ocr/compute").size();
        DictationActivity screen = openAndPhotograph(page);
        waitFor(() -> server.records("/public/ocr/compute").size() > recognised);
        waitFor(() -> {
            View submit = screen.findViewById(R.id.stv_submit_finish);
            return submit != null && submit.getVisibility() == View.VISIBLE;
        });

        // the photo is cleared off the device before the hand-in, so its file decodes to nothing
        assertTrue(page.delete());
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        int handed = server.records("/screen/dictation/studentSubmitWorkContent").size();
        screen.findViewById(R.id.stv_submit_finish).performClick();

        waitFor(() -> "读取图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(handed, server.records("/screen/dictation/studentSubmitWorkContent").size());
    }

    /** Opens dictation d2 and hands it the camera's photo of the written page, written to that file; the screen. */
    private DictationActivity openAndPhotograph(File page) throws Exception {
        DictationActivity.Companion.start(answer, "d2", new WorkDataModel(new WorkDataModel.DictationSetting("order", 1, 20),
                Arrays.asList(new WorkDataModel.Word("", "苹果", "apple"), new WorkDataModel.Word("", "梨", "pear"))));
        ActivityController<DictationActivity> controller = Robolectric.buildActivity(DictationActivity.class,
                shadowOf(answer).getNextStartedActivity()).setup();
        opened.add(controller);
        DictationActivity screen = controller.get();
        // the time spent runs once the back end has the student
        waitFor(() -> SPUtils.getInstance("DICATATION_TIME_TEMP_u1001").getInt("u1001,d2", 0) >= 1);

        waitFor(() -> screen.findViewById(R.id.iv_takephoto) != null);
        screen.findViewById(R.id.iv_takephoto).performClick();
        ShadowActivity.IntentForResult asked = startedFor(screen, TakePhotoXActivity.class);
        // the camera screen offers no album here and takes its pictures with CameraX, which has no camera under
        // Robolectric: the test hands back what it returns on confirming its strip, the page of written words
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(page.getAbsolutePath()))));
        return screen;
    }

    /** Whether the object store holds that key (it keeps files under their bucket). */
    private static boolean stored(String key) {
        return server.filePaths("/").stream().anyMatch(path -> path.endsWith(key));
    }

    private static ShadowActivity.IntentForResult startedFor(Activity from, Class<?> type) throws Exception {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult(); i != null;
                    i = shadowOf(from).getNextStartedActivityForResult()) {
                if (type.getName().equals(i.intent.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
