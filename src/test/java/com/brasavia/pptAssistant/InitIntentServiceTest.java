package com.brasavia.pptAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.brasavia.common.data.entities.DownloadResource;
import com.brasavia.common.data.entities.MicroLesson;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.pptAssistant.main.GlideImageLoader;
import com.github.piasy.biv.BigImageViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/**
 * The start-up work of the lecture assistant (InitIntentService, which the application's start enqueues): it
 * clears failed downloads with their files and the micro-lesson records, and gives BigImageViewer its loader.
 */
@RunWith(RobolectricTestRunner.class)
public class InitIntentServiceTest {

    private Object viewerBefore;

    @Before
    public void rememberTheViewer() throws Exception {
        viewerBefore = viewerInstance().get(null);
    }

    @After
    public void forget() throws Exception {
        LectureTeacher.forget();
        // the database stays open across the tests of one run; BigImageViewer keeps its loader in a static
        DbUtils.INSTANCE.getDb().clearAllTables();
        viewerInstance().set(null, viewerBefore);
    }

    @Test
    public void clearsFailedDownloadsAndMicroLessonsAndReadiesTheImageViewer() throws Exception {
        DownloadResource failed = new DownloadResource("r1", "第一课", "http://res.example/a/lesson.pptx", "pptx", "m1", 30, "init");
        DownloadResource done = new DownloadResource("r2", "第二课", "http://res.example/b/lesson2.pdf", "pdf", "m2", 100, "success");
        for (DownloadResource r : new DownloadResource[]{failed, done}) {
            File file = new File(r.getLocal_path());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        DbUtils.INSTANCE.getDb().downloadResourceDao().insert(failed, done);
        MicroLesson lesson = new MicroLesson();
        lesson.setId("local-1");
        lesson.setTitle("第1题讲解");
        DbUtils.INSTANCE.getDb().microLessonDao().insert(lesson);
        viewerInstance().set(null, null);

        // JobIntentService keeps one enqueuer per service for the process, holding the job scheduler of the
        // application that first enqueued it: an earlier test's
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        LectureTeacher.startAfterTheAgreement();
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        assertTrue(jobs.getAllPendingJobs().stream().anyMatch(
                job -> job.getService().getClassName().equals(InitIntentService.class.getName())));
        // the job's work, as JobIntentService hands it over on its thread
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitIntentService.class);
        Robolectric.buildService(InitIntentService.class, intent).create().get().onHandleWork(intent);

        assertFalse(new File(failed.getLocal_path()).exists());
        assertTrue(new File(done.getLocal_path()).exists());
        assertEquals(Collections.singletonList("r2"),
                DbUtils.INSTANCE.getDb().downloadResourceDao().findAll().stream().map(DownloadResource::getId)
                        .collect(java.util.stream.Collectors.toList()));
        try (android.database.Cursor c = DbUtils.INSTANCE.getDb().query("select count(*) from MicroLesson", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
        assertTrue(BigImageViewer.imageLoader() instanceof GlideImageLoader);
    }

    private static Field viewerInstance() throws Exception {
        Field f = BigImageViewer.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        return f;
    }
}
