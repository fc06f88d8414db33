/*
 * Runs three LogUtils features in one test against a BackendServer. First, a tagged info line must
 * appear in today's log file. Next, cleanLogs must remove a file last modified eleven days ago
 * while today's file stays. Last, uploadLog2OSS must put exactly one zip under Android/Log on the
 * server, and its first entry must be today's file. The steps share the log directory, so the
 * order matters. Each wait pumps the main looper, because the writes, the upload and the final
 * toast finish asynchronously.
 */
package com.drabelia.mkbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.oss.OssHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.BackendServer;

/** LogUtils writes the day's log file once the agreement is confirmed; cleanLogs drops files older than ten days;
 *  uploadLog2OSS zips the recent ones and puts them to OSS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUtilsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void writesCleansAndUploadsLogs() throws Exception {
        MkBaseManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return "https://service.learning.example"; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p12"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            @Override public MKAccount onGetMKAccount() { return null; }
            @Override public boolean canSelectFromScreenShot() { return true; }
        }, null);
        // File writing is on only after the agreement is confirmed.
        LogUtils.config.agreementConfirm = true;
        File dir = new File(LogUtils.config.getMDir());
        File today = new File(dir, "log-" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + ".txt");

        LogUtils.iTag("Classroom", "课堂开始");
        // The file can exist before the line is flushed, so the test also polls its content.
        waitFor(() -> today.exists() && read(today).contains("I/Classroom: 课堂开始"));

        File old = new File(dir, "log-2020-01-01.txt");
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // 11 × 24 × 60 × 60 × 1000 ms is 950,400,000 ms, past the ten-day limit. setLastModified
        // returns false if the time cannot be set, so its result is asserted.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 11L * 24 * 60 * 60 * 1000));
        LogUtils.cleanLogs();
        waitFor(() -> !old.exists());
        assertTrue(today.exists());

        LogUtils.uploadLog2OSS("student01");
        waitFor(() -> server.filePaths("/classfiles/Android/Log/").size() == 1);
        String path = server.filePaths("/classfiles/Android/Log/").get(0);
        // The zip's path holds the given user name, preceded by a slash and followed by a space.
        assertTrue(path, path.contains("/student01 "));
        // server.file returns the stored bytes, which are read back as a zip.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.file(path)))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals(today.getName(), entry.getName());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("课堂开始"));
        }
        // The success toast comes after the upload, so the test waits for its text through
        // ShadowToast.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * An unreadable file yields "", so the polling continues instead of throwing.
     */
    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This waits up to 200 × 100 ms ≈ 20 s.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
