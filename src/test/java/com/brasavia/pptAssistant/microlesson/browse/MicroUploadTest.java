/*
 * Tests homework micro-lesson uploads through MicroUploadService against one BackendServer shared
 * by the whole class. A test either hands a HomeWorkLesson to startUpload or retries one from
 * MicroUploadListActivity. runTheStartedUpload then builds and starts the service from the intent
 * the application recorded. nextSaved reads the next request body that reached the save endpoint.
 * The homeworklessons and microlesson tables are read by raw query to watch the pending lesson
 * give way to the one the server saved. The server and its request records outlive each test, so
 * the static counter seen keeps the read position, while the database is cleared after every test.
 */
package com.brasavia.pptAssistant.microlesson.browse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.data.entities.HomeWorkLesson;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.drabelia.mkbase.utils.FileUtils;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * A micro-lesson recorded for a student's homework question (the screen recorder's save dialog hands it to
 * MicroUploadService): the video goes to the object store, then the lesson is entered at the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroUploadTest {

    /**
     * The back-end path whose received request bodies nextSaved counts and parses, one per lesson
     * entered.
     */
    private static final String SAVED = "/homework/teahomework/saveHomeWorkMicroCourse";
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopTheBackEnd() {
        server.stop();
    }

    @Before
    public void aTeacher() throws Exception {
        LectureTeacher.signIn();
    }

    @After
    public void forget() {
        LectureTeacher.forget();
        // the database stays open across the tests of one run
        DbUtils.INSTANCE.getDb().clearAllTables();
    }

    @Test
    public void uploadsTheRecordedLessonAndEntersItForTheHomework() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getExternalFilesDir("record"), "第1题讲解.mp4");
        // Eighty thousand bytes from a fixed seed give a file whose stored copy can be compared
        // byte for byte with what the server received.
        byte[] bytes = new byte[80_000];
        new java.util.Random(5).nextBytes(bytes);
        Files.write(clip.toPath(), bytes);
        // as the recorder's save dialog fills it for the question it was opened on
        HomeWorkLesson lesson = new HomeWorkLesson();
        lesson.setId("local-1");
        lesson.setWorkId("w100");
        lesson.setStuId("u1001");
        lesson.setStuName("张三");
        lesson.setCardQuestionId("cq7");
        lesson.setQuestionId("q7");
        lesson.setQuestionName("第1题");
        lesson.setType("1");
        lesson.setTitle("第1题讲解");
        lesson.setPath(clip.getPath());
        lesson.setFileSize(bytes.length);
        lesson.setDuration("65");
        // The MD5 is computed from the written clip; the expected object key below ends with this
        // same value.
        lesson.setMd5(FileUtils.getFileMD5ToString(clip.getPath()));

        MicroUploadService.startUpload(app, lesson);
        // Under Robolectric, startUpload only records a service start. The upload runs when that
        // intent is built into a service and started here.
        runTheStartedUpload();

        JsonObject saved = nextSaved();
        assertEquals("w100", saved.get("workId").getAsString());
        assertEquals("u1001", saved.get("stuId").getAsString());
        assertEquals("第1题讲解", saved.get("title").getAsString());
        assertEquals("65", saved.get("duration").getAsString());
        String key = saved.get("microCourseUrl").getAsString();
        // The key must end with the fixed account segments, the clip's MD5 and android.mp4.
        assertEquals(true, key.endsWith("/s01/u2001/" + lesson.getMd5() + "/android.mp4"));
        List<String> stored = server.filePaths("/");
        // Paths not ending with the key are dropped, so files stored by other tests of the class
        // do not count. Exactly one file must remain, holding the bytes written above.
        stored.removeIf(path -> !path.endsWith(key));
        assertEquals(1, stored.size());
        assertArrayEquals(bytes, server.file(stored.get(0)));
        // the local placeholder gives way to the lesson under the server's id, and nothing waits to be uploaded
        String id = saved.get("id").getAsString();
        // The database changes after the back end answers, so the server's id is waited for before
        // the table contents are compared exactly.
        LectureTeacher.waitFor(() -> ids("microlesson").contains(id));
        assertEquals(List.of(id), ids("microlesson"));
        assertEquals(List.of(), ids("homeworklessons"));
    }

    @Test
    public void aLessonWhoseEntryFailedIsEnteredAgainFromTheUploadList() throws Exception {
        // left by an earlier run: the video was stored, the back end's entry failed
        HomeWorkLesson lesson = new HomeWorkLesson();
        // The lesson has no path, only the object-store URL, and the entry below must reuse that
        // same URL unchanged.
        lesson.setId("local-2");
        lesson.setWorkId("w200");
        lesson.setStuId("u1001");
        lesson.setTitle("第2题讲解");
        lesson.setDuration("40");
        lesson.setMicroCourseUrl("aliba/resources/2026/03/05/s01/u2001/abc/android.mp4");
        // This upload state is what makes the list show the lesson as one failed upload, as the
        // count check below expects.
        lesson.setUploadState("http_fail");
        DbUtils.INSTANCE.getDb().homeWorkLessonDao().insert(lesson);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MicroUploadListActivity.start(caller);
        MicroUploadListActivity list = Robolectric.buildActivity(MicroUploadListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The counts appear asynchronously, so the failure count is waited for; the running count
        // must be zero because no upload was started.
        LectureTeacher.waitFor(() -> "上传失败：1".equals(((TextView) list.findViewById(R.id.tv_fail_count)).getText().toString()));
        assertEquals("正在上传：0", ((TextView) list.findViewById(R.id.tv_upload_count)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // A RecyclerView under Robolectric has no child rows until it is measured and laid out. It
        // is sized to 1080 by at most 1920 before the first row's retry button is clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.stv_retry).performClick();
        // The retry starts MicroUploadService through an intent as well, so it is run by the same
        // helper.
        runTheStartedUpload();

        JsonObject saved = nextSaved();
        assertEquals("w200", saved.get("workId").getAsString());
        assertEquals("aliba/resources/2026/03/05/s01/u2001/abc/android.mp4", saved.get("microCourseUrl").getAsString());
        // The retry is complete when no pending row is left and the only micro-lesson carries the
        // server's id.
        LectureTeacher.waitFor(() -> ids("homeworklessons").isEmpty());
        assertEquals(List.of(saved.get("id").getAsString()), ids("microlesson"));
    }

    @Test
    public void aLessonWhoseVideoIsGoneLeavesNoLessonBehindWhenItsUploadFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the recording was deleted before its upload ran
        File gone = new File(app.getExternalFilesDir("record"), "第3题讲解.mp4");
        HomeWorkLesson lesson = new HomeWorkLesson();
        lesson.setId("local-3");
        lesson.setWorkId("w300");
        lesson.setStuId("u1001");
        lesson.setTitle("第3题讲解");
        lesson.setDuration("30");
        lesson.setPath(gone.getPath());
        // A fixed MD5 is set because there is no file here to hash.
        lesson.setMd5("0f1e2d3c4b5a69788796a5b4c3d2e1f0");

        MicroUploadService.startUpload(app, lesson);
        runTheStartedUpload();

        // it waits to be uploaded while the object store's client tries the file three times (1.2 s), then is dropped
        LectureTeacher.waitFor(() -> ids("homeworklessons").contains("local-3"));
        LectureTeacher.waitFor(() -> ids("homeworklessons").isEmpty());
        Thread.sleep(200); // the failure handler's next step, which clears the placeholder lesson
        assertEquals(List.of(), ids("microlesson"));
    }

    /**
     * The index of the next unread record at SAVED. It is static because the server's records
     * accumulate across the tests of the class, and it advances by one on each nextSaved call.
     */
    private static int seen;

    /** The next lesson entered at the back end (the stand-in serves all tests of the class). */
    private static JsonObject nextSaved() throws InterruptedException {
        // Waits for a record beyond those already read, then parses it as JSON and moves past it.
        // For example, with seen at 0 the first test that saves reads record 0, and the next reads
        // record 1.
        LectureTeacher.waitFor(() -> server.records(SAVED).size() > seen);
        return JsonParser.parseString(server.records(SAVED).get(seen++)).getAsJsonObject();
    }

    private static void runTheStartedUpload() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Intents for other services the application started are skipped until
        // MicroUploadService's comes up. If none is left, getNextStartedService returns null and
        // the loop throws a NullPointerException.
        while (!MicroUploadService.class.getName().equals((started = shadowOf(app).getNextStartedService()).getComponent().getClassName())) {
            // the services the application starts
        }
        // create followed by one onStartCommand (flags 0, start id 1) runs the upload that the
        // recorded intent asked for.
        Robolectric.buildService(MicroUploadService.class, started).create().startCommand(0, 1);
    }

    private static List<String> ids(String table) {
        List<String> ids = new ArrayList<>();
        // Reads the id column of every row in the named table through the open database, in the
        // order the query returns them, closing the cursor afterwards.
        try (Cursor c = DbUtils.INSTANCE.getDb().getOpenHelper().getReadableDatabase().query("select id from " + table)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }
}
