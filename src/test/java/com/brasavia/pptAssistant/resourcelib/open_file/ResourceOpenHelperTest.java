package com.brasavia.pptAssistant.resourcelib.open_file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.pptAssistant.resourcelib.x5.X5FileReaderActivity;
import com.brasavia.video.SimpleVideoPlayActivity;
import com.renmenex.mango.ImageBrowseActivity;
import com.renmenex.mango.model.MangoConfigModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** Opening a resource of the library (as BaseResourceFragment and ShareRecordFragment do on a tap). */
@RunWith(RobolectricTestRunner.class)
public class ResourceOpenHelperTest {

    private final FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static final byte[] PPTX = "PK\u0003\u0004 slides of lesson one".getBytes(StandardCharsets.UTF_8);
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackEndWithACourseware() throws Exception {
        server = BackendServer.start();
        HttpURLConnection put = (HttpURLConnection) new URL("https://fs.classfiles.example/files/res/lesson.pptx").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(PPTX);
        assertEquals(200, put.getResponseCode());
    }

    @AfterClass
    public static void stopTheBackEnd() {
        server.stop();
    }

    @After
    public void backToAPhone() {
        AppConfig.setPad(false);
    }

    @Test
    public void opensImagesVideosAndOfficeFilesInTheirViewers() throws Exception {
        ResourceOpenHelper.open(caller, "https://fs.classfiles.example/files/res/board 1.png", "黑板", false);
        Intent image = next();
        assertEquals(ImageBrowseActivity.class.getName(), image.getComponent().getClassName());
        MangoConfigModel shown = image.getParcelableExtra(ImageBrowseActivity.INTENT_MANGO_DATA);
        assertEquals("https://fs.classfiles.example/files/res/board 1.png", shown.getImages().get(0).getPath());
        assertEquals("board 1", shown.getImages().get(0).getTitle()); // the file's name, not the one given

        ResourceOpenHelper.open(caller, "https://fs.classfiles.example/files/res/第一课 片段.mp4", "第一课", false);
        Intent video = next();
        assertEquals(SimpleVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://fs.classfiles.example/files/res/%E7%AC%AC%E4%B8%80%E8%AF%BE%20%E7%89%87%E6%AE%B5.mp4",
                video.getStringExtra(SimpleVideoPlayActivity.VIDEO_PATH));
        assertEquals("第一课", video.getStringExtra(SimpleVideoPlayActivity.VIDEO_TITLE));

        ResourceOpenHelper.open(caller, "https://fs.classfiles.example/files/res/lesson.pptx", "课件", false);
        Intent office = next();
        assertEquals(X5FileReaderActivity.class.getName(), office.getComponent().getClassName());
        assertEquals("https://fs.classfiles.example/files/res/lesson.pptx", office.getStringExtra("path"));
        assertEquals(false, office.getBooleanExtra("isLocal", true));
        // the reader fetches the file; the build's X5 has no file reader, so the copy goes to the system app
        X5FileReaderActivity reader = Robolectric.buildActivity(X5FileReaderActivity.class, office).setup().get();
        Intent[] view = new Intent[1];
        waitFor(() -> (view[0] = shadowOf(reader).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        File copy = new File(reader.getExternalCacheDir() != null ? reader.getExternalCacheDir() : reader.getCacheDir(),
                "x5reader/lesson.pptx");
        assertArrayEquals(PPTX, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aRemoteFileWithoutOnlinePreviewIsNotOpened() {
        ResourceOpenHelper.open(caller, "https://fs.classfiles.example/files/res/notes.pdf", "笔记", false);
        assertEquals("此文件暂不支持在线预览", ShadowToast.getTextOfLatestToast());
        AppConfig.setPad(true);
        ResourceOpenHelper.open(caller, "https://fs.classfiles.example/files/res/lesson.PPTX", "课件", false);
        assertEquals("请先下载资源", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(caller).peekNextStartedActivity());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertTrue("nothing was opened; toast: " + ShadowToast.getTextOfLatestToast(), next != null);
        return next;
    }
}
