/*
 * Walks the student homework screens end to end against a local BackendServer shared by the whole
 * class. Each test logs in through StudentLogin and opens a homework by id through
 * DoHomeWorkTest.open. It then lays out the nested RecyclerViews so their view holders exist, and
 * taps the views a student would. Hand-ins are checked in the server's recorded stuSubmitHomework
 * request; for uploads, the bytes the server stored under /classfiles/ are checked too. After each
 * test DoHomeWorkTest.leave runs, then StudentLogin.forget wipes the saved preferences, including
 * the agreement and the user.
 */
package com.brasavia.homework.dohomework;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.R;
import com.brasavia.homework.StudentLogin;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.dohomework.filleva.HomeWorkFillEvaActivity;
import com.brasavia.homework.dohomework.model.HomeWorkAudioBean;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.brasavia.homework.dohomework.uploadwrong.UploadWrongFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * The student homework part: fill-in answers typed on their own screen, a recorded answer, and the
 * wrong questions of a homework done on paper, each uploaded and handed in; the work's resources viewed.
 */
@RunWith(RobolectricTestRunner.class)
public class DoHomeWorkAnswersTest {

    /**
     * Static, so all tests share one server and its records; later asserts therefore look at the
     * latest hand-in rather than the only one.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once with no retry, so a taken port fails the whole class.
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // StudentLogin makes this account the app's student with user id u2002 and returns the
        // gateway token.
        StudentLogin.logIn("teacher01", "teach123", "u2002");
    }

    @After
    public void forget() {
        // Runs the homework part's own cleanup before the preferences are wiped.
        DoHomeWorkTest.leave();
        StudentLogin.forget();
    }

    @Test
    public void aBlankIsFilledOnTheFillInScreenAndHandedIn() throws Exception {
        // an English fill-in saved earlier with its second blank filled
        DoHomeWorkActivity work = DoHomeWorkTest.open("shw311");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        // The list fills from a network call, so the test polls until both items are there; the
        // fill-in question sits at position 1.
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        // Scrolling, then forcing a layout at a real size, is what creates the holder at position
        // 1; without the layout findViewHolderForAdapterPosition gives null.
        questions.scrollToPosition(1);
        DoHomeWorkTest.lay(questions, 1080, 1920);
        RecyclerView blanks = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ques7RecyclerView);
        DoHomeWorkTest.lay(blanks, 800, 400);
        // The first blank is tapped; the second already holds the saved "cat".
        blanks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap starts the fill screen for a result; its intent is reused both to build that
        // activity and to return its result.
        ShadowActivity.IntentForResult toFill = shadowOf(work).getNextStartedActivityForResult();
        assertEquals(HomeWorkFillEvaActivity.class.getName(), toFill.intent.getComponent().getClassName());

        HomeWorkFillEvaActivity fill = Robolectric.buildActivity(HomeWorkFillEvaActivity.class, toFill.intent).setup().get();
        EditText input = fill.findViewById(R.id.edt_input);
        View done = fill.findViewById(R.id.tv_right);
        // a blank answer is refused and the screen stays
        input.setText("   ");
        done.performClick();
        assertEquals("答案不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(fill.isFinishing());
        // The padded input is accepted, and the hand-in below shows it trimmed to "apple".
        input.setText(" apple ");
        done.performClick();
        assertEquals(true, fill.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the result
        // code and intent are handed to the homework screen here.
        shadowOf(work).receiveResult(toFill.intent, shadowOf(fill).getResultCode(), shadowOf(fill).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // Submit opens a confirm dialog; confirming hands the work in, and the screen finishes
        // once the call completes.
        work.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(work::isFinishing);
        JsonObject in = DoHomeWorkTest.lastHandIn(server);
        assertEquals("shw311", in.get("shwId").getAsString());
        // The first work item's stuAnswer is itself a JSON string, parsed again to reach its
        // answer array: blank 0 holds the typed word, blank 1 the saved one.
        JsonArray filled = JsonParser.parseString(in.getAsJsonArray("workJson").get(0).getAsJsonObject()
                .get("stuAnswer").getAsString()).getAsJsonObject().getAsJsonArray("answer");
        assertEquals("apple", filled.get(0).getAsJsonObject().get("stuAnswer").getAsString());
        assertEquals("cat", filled.get(1).getAsJsonObject().get("stuAnswer").getAsString());
    }

    @Test
    public void aFillInNeverSavedShowsItsBlanksEmpty() throws Exception {
        // three blanks, nothing saved or handed in yet: the blanks come from the question's blank count
        DoHomeWorkActivity work = DoHomeWorkTest.open("shw314");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        questions.scrollToPosition(1);
        DoHomeWorkTest.lay(questions, 1080, 1920);
        RecyclerView blanks = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ques7RecyclerView);
        // With nothing saved, the blank count alone makes three rows.
        assertEquals(3, blanks.getAdapter().getItemCount());
        blanks.scrollToPosition(2);
        DoHomeWorkTest.lay(blanks, 800, 400);
        blanks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toFill = shadowOf(work).getNextStartedActivityForResult();
        // The third blank's index, 2, reaches the fill screen as FILL_EVA_BLANK_INDEX; the default
        // -1 would mean the extra was missing.
        assertEquals(2, toFill.intent.getIntExtra("FILL_EVA_BLANK_INDEX", -1));
    }

    @Test
    public void aKeptRecordingIsChosenUploadedAndHandedIn() throws Exception {
        // two recordings kept on the pad for the reading question from an earlier sitting
        File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reading1.mp3");
        File second = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reading2.mp3");
        // Different bytes in each file show which recording the server received.
        Files.write(first.toPath(), new byte[]{9, 8, 7, 6});
        Files.write(second.toPath(), new byte[]{1, 1, 1, 1});
        List<HomeWorkAudioBean> kept = new ArrayList<>();
        for (File f : new File[]{first, second}) {
            HomeWorkAudioBean audio = new HomeWorkAudioBean();
            // The smallId ties both recordings to the reading question, and they are saved under
            // the homework id before the screen opens.
            audio.setSmallId("w312q1");
            audio.setPath(f.getPath());
            audio.setDuration(12);
            kept.add(audio);
        }
        PreferenceHomeWorkHelper.saveHomeWorkAudioByShwId("shw312", kept);

        DoHomeWorkActivity work = DoHomeWorkTest.open("shw312");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        questions.scrollToPosition(1);
        DoHomeWorkTest.lay(questions, 1080, 1920);
        // Permissions are granted first, so the tap opens the recorder popup instead of asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imv_add_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow recorder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView recordings = recorder.getContentView().findViewById(R.id.rv_audio);
        DoHomeWorkTest.lay(recordings, 800, 600);
        // Both kept recordings are listed.
        assertEquals(2, recordings.getAdapter().getItemCount());
        // the newest is chosen already: the first is taken instead
        recordings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        work.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(work::isFinishing);
        JsonObject in = DoHomeWorkTest.lastHandIn(server);
        assertEquals("shw312", in.get("shwId").getAsString());
        // The first upload entry is the recording: bigId w312b1, resType 3, and a url under which
        // the server stored the first file's bytes, not the second's.
        JsonObject uploaded = in.getAsJsonArray("uploadJson").get(0).getAsJsonObject();
        assertEquals("w312b1", uploaded.get("bigId").getAsString());
        assertEquals(3, uploaded.get("resType").getAsInt());
        assertArrayEquals(new byte[]{9, 8, 7, 6}, server.file("/classfiles/" + uploaded.get("url").getAsString()));
    }

    @Test
    public void aWrongQuestionIsMarkedWithItsPhotoAndHandedIn() throws Exception {
        // a homework done on paper: the pad hands in the questions got wrong, with photos
        DoHomeWorkActivity work = DoHomeWorkTest.open("shw313");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        // Only a non-empty list is awaited here, since the item count of this homework isn't
        // checked.
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        // On this paper homework, submit opens a marking fragment instead of handing in; the loop
        // finds it among the activity's fragments.
        work.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UploadWrongFragment marking = null;
        for (Fragment f : work.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadWrongFragment) marking = (UploadWrongFragment) f;
        }
        View page = marking.requireView();
        RecyclerView bigs = page.findViewById(R.id.rv_upload_wrong);
        bigs.scrollToPosition(1);
        DoHomeWorkTest.lay(bigs, 1080, 1920);
        View big = bigs.findViewHolderForAdapterPosition(1).itemView;
        RecyclerView smalls = big.findViewById(R.id.rv_small_list);
        DoHomeWorkTest.lay(smalls, 800, 200);
        // Holder 1 is question 2; marking it wrong shows its photo list.
        smalls.findViewHolderForAdapterPosition(1).itemView.performClick(); // question 2 was wrong

        RecyclerView photos = big.findViewById(R.id.rv_image_list);
        assertEquals(View.VISIBLE, photos.getVisibility());
        DoHomeWorkTest.lay(photos, 800, 400);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile
        shadowOf(Looper.getMainLooper()).idle();
        // The add tile starts a camera screen for a result; the result is faked as RESULT_OK with
        // an "images" list holding the one written file's path.
        ShadowActivity.IntentForResult toCamera = shadowOf(work).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wrong2.jpg");
        Files.write(photo.toPath(), new byte[]{4, 3, 2});
        shadowOf(work).receiveResult(toCamera.intent, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(List.of(photo.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.btn_submit).performClick();
        // Confirming shows this dialog, whose title is checked before confirming.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("提交后不可修改，确定提交吗？", ((android.widget.TextView) confirm.findViewById(
                com.drabelia.mkbase.R.id.tv_title)).getText().toString());
        confirm.findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        // The wait needs both a hand-in and the latest being for shw313, because earlier tests in
        // this class may already have recorded hand-ins for other homeworks.
        waitFor(() -> !server.records("/homework/stuhomework/stuSubmitHomework").isEmpty()
                && "shw313".equals(DoHomeWorkTest.lastHandIn(server).get("shwId").getAsString()));
        JsonObject uploaded = DoHomeWorkTest.lastHandIn(server).getAsJsonArray("uploadJson").get(0).getAsJsonObject();
        assertEquals("w313b1", uploaded.get("bigId").getAsString());
        assertArrayEquals(new byte[]{4, 3, 2}, server.file("/classfiles/" + uploaded.get("url").getAsString()));
    }

    @Test
    public void theWorksResourcesOpenAtTheTappedOneWithEachCoursewarePageAPage() throws Exception {
        // the report's list of the work's resources: a converted courseware of three pages, then a picture
        HomeWorkResourceListBean courseware = new HomeWorkResourceListBean();
        // A converted courseware of three images (fileType "1", convertState 1, imgCount 3) and a
        // single picture (fileType "4"). The viewer counts these as 4 pages, as the hint shows.
        courseware.setFileType("1");
        courseware.setConvertState(1);
        courseware.setImgCount(3);
        courseware.setFileUrl("homework/res/lesson.pptx");
        courseware.setResultUrl("homework/res/lesson/");
        HomeWorkResourceListBean picture = new HomeWorkResourceListBean();
        picture.setFileType("4");
        picture.setFileUrl("homework/res/board.jpg");
        android.app.Activity report = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Index 1 is the picture; the viewer maps it past the three courseware pages, so it opens
        // at 4/4.
        HomeWorkResourceActivity.start(report, new ArrayList<>(List.of(courseware, picture)), 1, true);

        HomeWorkResourceActivity viewer = Robolectric.buildActivity(HomeWorkResourceActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        android.widget.TextView hint = viewer.findViewById(R.id.hint);
        assertEquals("4/4", hint.getText().toString());
        // Going back lands on 3/4, the courseware's last page.
        viewer.findViewById(R.id.pre).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/4", hint.getText().toString());
    }
}
