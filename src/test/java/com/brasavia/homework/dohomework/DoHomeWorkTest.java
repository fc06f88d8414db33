package com.brasavia.homework.dohomework;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.R;
import com.brasavia.homework.StudentLogin;
import com.brasavia.homework.stuhomeworklist.HomeWorkActivity;
import com.brasavia.homework.stuhomeworklist.SchemeUtil;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/** The student homework part: do a homework and hand it in. */
@RunWith(RobolectricTestRunner.class)
public class DoHomeWorkTest {

    /**
     * Shared by every test in the class: it records each request body by path, which lastHandIn,
     * the file check and the record counts read.
     */
    private static BackendServer server;
    /**
     * Wall-clock time in milliseconds of the last link opened, kept across tests so open can space
     * the links out.
     */
    private static long lastLink;
    /** The homeworks a test opened: their time clocks tick until the user leaves them. */
    private static final List<ActivityController<DoHomeWorkActivity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        StudentLogin.logIn("student01", "study123", "u1001");
    }

    @After
    public void forget() {
        // The screens are destroyed first, while the login they were opened under is still in
        // place.
        leave();
        StudentLogin.forget();
    }

    @Test
    public void chosenAnswersAreHandedInAndMarked() throws Exception {
        DoHomeWorkActivity work = open("shw001");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3);
        // Rows 1 and 2 come back as workJson entries 0 and 1, as the asserts below show; option
        // index 0 is A and 1 is B.
        choose(questions, 1, 1); // B: right
        choose(questions, 2, 0); // A: wrong (C is right)

        // Submit only shows a dialog; the hand-in goes out when its confirm button is tapped, and
        // the screen then finishes.
        work.findViewById(R.id.btn_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(work::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject in = lastHandIn(server);
        assertEquals("shw001", in.get("shwId").getAsString());
        assertEquals("B", in.getAsJsonArray("workJson").get(0).getAsJsonObject().get("stuAnswer").getAsString());
        assertEquals("A", in.getAsJsonArray("workJson").get(1).getAsJsonObject().get("stuAnswer").getAsString());
        // Only row 1's B is right, so the expected 5 is the mark of that single question.
        assertEquals(5f, in.get("score").getAsFloat(), 0f);
        assertEquals("0", in.get("submitType").getAsString());
    }

    @Test
    public void aPhotoAnswerIsUploadedThenHandedIn() throws Exception {
        DoHomeWorkActivity work = open("shw002");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 1);
        addPhoto(work, questions);

        work.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(work::isFinishing);

        JsonObject in = lastHandIn(server);
        assertEquals("shw002", in.get("shwId").getAsString());
        JsonObject uploaded = in.getAsJsonArray("uploadJson").get(0).getAsJsonObject();
        // The file at /classfiles/ plus the returned url must hold the four bytes that addPhoto
        // wrote.
        assertEquals("w002b1", uploaded.get("bigId").getAsString());
        // stored under the bucket that the stand-in's STS answer names
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.file("/classfiles/" + uploaded.get("url").getAsString()));
    }

    @Test
    public void anUnansweredQuestionIsAskedAboutButMayBeLeft() throws Exception {
        DoHomeWorkActivity work = open("shw003");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3);
        choose(questions, 1, 1);

        work.findViewById(R.id.btn_submit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Here the confirm button reads 继续作答 (keep answering), so the hand-in goes through the
        // cancel button instead.
        assertEquals("还有 1题 尚未作答，确定提交吗？",
                ((TextView) ask.findViewById(com.drabelia.mkbase.R.id.tv_title)).getText().toString());
        assertEquals("继续作答", ((TextView) ask.findViewById(com.drabelia.mkbase.R.id.tv_confirm)).getText().toString());
        ((TextView) ask.findViewById(com.drabelia.mkbase.R.id.tv_cancel)).performClick(); // 提交
        waitFor(work::isFinishing);

        JsonObject in = lastHandIn(server);
        assertEquals("shw003", in.get("shwId").getAsString());
        // The unanswered row is still sent, with an empty stuAnswer.
        assertEquals("", in.getAsJsonArray("workJson").get(1).getAsJsonObject().get("stuAnswer").getAsString());
    }

    @Test
    public void aPhotoWhoseFileIsGoneStopsTheHandIn() throws Exception {
        DoHomeWorkActivity work = open("shw004");
        RecyclerView questions = work.findViewById(R.id.questionRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 1);
        File photo = addPhoto(work, questions);
        // The answer keeps the photo's path, but the file behind it is gone.
        assertTrue(photo.delete());

        int before = server.records("/homework/stuhomework/stuSubmitHomework").size();
        work.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        // String.valueOf turns a missing toast into the text "null" instead of throwing inside the
        // wait.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("文件不存在"));
        assertEquals("作业：数学练习4 --- 第 1 个图片或音频本地文件不存在，请删除重新添加", ShadowToast.getTextOfLatestToast());
        assertFalse(work.isFinishing());
        assertEquals(before, server.records("/homework/stuhomework/stuSubmitHomework").size());
    }

    static JsonObject lastHandIn(BackendServer server) {
        List<String> handIns = server.records("/homework/stuhomework/stuSubmitHomework");
        // The server outlives each test, so earlier hand-ins stay recorded and the last one is
        // taken; with none recorded this throws.
        return JsonParser.parseString(handIns.get(handIns.size() - 1)).getAsJsonObject();
    }

    /** Adds a photo to the first (photo) question: the camera screen answers with the photo it took. */
    private static File addPhoto(DoHomeWorkActivity work, RecyclerView questions) throws Exception {
        // The question list is laid out so that row 0, the photo question, has a holder to search.
        lay(questions, 1080, 1920);
        RecyclerView photos = questions.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.quesHeaderRecyclerView);
        lay(photos, 800, 400);
        Application app = RuntimeEnvironment.getApplication();
        // The camera and storage permissions are granted beforehand, so the tap behaves as it
        // would for a user who has already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile
        // Idling the main looper lets the tap's work run, so that the camera start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toCamera = shadowOf(work).getNextStartedActivityForResult();
        File photo = new File(app.getFilesDir(), "answer.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The camera's reply carries the photo path in an "images" string list, fed back as a
        // result to the request that was started.
        shadowOf(work).receiveResult(toCamera.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(List.of(photo.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        return photo;
    }

    /** Opens a homework as its link does (HomeWorkActivity starts the list, then the homework). */
    static DoHomeWorkActivity open(String shwId) throws Exception {
        // HomeWorkActivity drops a link that comes within a second of the last one
        Thread.sleep(Math.max(0, lastLink + 1100 - System.currentTimeMillis()));
        // The time is recorded after the sleep, so the next open waits from here. For example, a
        // last link at 10000 and now 10400 gives a sleep of 700 ms, and the next open lands at
        // 11100; the 1100 leaves 100 ms over the host's one second.
        lastLink = System.currentTimeMillis();
        StudentLogin.forgetTheLastTap();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUtil.homework + "?type=studenthomework&shwId=" + shwId));
        // setup runs the host through create, start and resume. The host reads the link, starts
        // the homework screen and finishes.
        HomeWorkActivity host = Robolectric.buildActivity(HomeWorkActivity.class, link).setup().get();
        waitFor(host::isFinishing);
        // Robolectric does not launch the started screen, so its intent is replayed into a new
        // DoHomeWorkActivity.
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<DoHomeWorkActivity> work = Robolectric.buildActivity(DoHomeWorkActivity.class, open).setup();
        // The controller is kept so that leave can tear the screen down after the test.
        opened.add(work);
        return work.get();
    }

    /** The user leaves the homeworks opened, so their clocks stop and post no more ticks into the tests after. */
    static void leave() {
        for (ActivityController<DoHomeWorkActivity> work : opened) {
            // The screen is stepped through pause, stop and destroy in lifecycle order.
            work.pause().stop().destroy();
        }
        // The list is emptied so the next test does not destroy these screens a second time.
        opened.clear();
    }

    /** Taps an option of the question in a row of the homework's list. */
    private static void choose(RecyclerView questions, int row, int option) {
        // The list scrolls first, so the row is bound when it is laid out at 1920 high.
        questions.scrollToPosition(row);
        lay(questions, 1080, 1920);
        RecyclerView options = questions.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.ques1RecyclerView);
        lay(options, 800, 200);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    static void lay(View v, int width, int height) {
        // Exact specs fix the size whatever the view's layout params. Layout then places the view
        // at the origin, and only after that are the holders for the visible rows created.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }
}
