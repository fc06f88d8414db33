/*
 * Checks both OssHelper upload paths against a BackendServer started for the class. Each test
 * initialises MkBaseManager with no account and writes a small UTF-8 file to the cache directory.
 * upload reports through an OssResultListener on another thread, so the first test waits on a
 * latch. syncUpload returns only when it is done, so the second test reads the URL right after the
 * call. Both tests fetch the object over HTTP and compare bytes.
 */
package com.drabelia.mkbase.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/** OssHelper fetches STS credentials, puts a file through the OSS SDK to the stand-in, and the file is at its URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssHelperTest {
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
    public void uploadPutsTheFileAtItsUrl() throws Exception {
        MkBaseManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return "https://service.learning.example"; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p12"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            // No account is given, and the upload is expected to work without one.
            @Override public MKAccount onGetMKAccount() { return null; }
            @Override public boolean canSelectFromScreenShot() { return true; }
        }, null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        byte[] content = "课堂笔记 page 1".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);
        // Both callbacks count the latch down, so await returns on success and on failure alike.
        CountDownLatch done = new CountDownLatch(1);
        // The failure message is kept so the test can show that none arrived.
        String[] failure = {null};

        OssHelper.upload("homework/u1001/note.txt", file.getAbsolutePath(), new OssResultListener() {
            @Override public void onProgress(float progress) { }
            @Override public void onSuccess() { done.countDown(); }
            @Override public void onFailure(String msg) { failure[0] = msg; done.countDown(); }
        });

        // await returns false after 30 s, which fails the test instead of hanging it.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(null, failure[0]);
        // the endpoint host resolves to loopback, so the SDK addresses it path-style: endpoint/bucket/key
        try (InputStream in = new URL("http://fs.classfiles.example/classfiles/homework/u1001/note.txt").openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    @Test
    public void syncUploadReturnsWithTheFileAtItsUrl() throws Exception {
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
        // as the start does (on a thread of its own), the credentials are due again: the upload fetches them first
        SPUtils.getInstance("OSS").put("time", 0L);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sync.txt");
        byte[] content = "课堂笔记 page 2".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);

        // There is no listener here. The call blocks until the upload has finished or failed.
        OssHelper.syncUpload("homework/u1001/sync.txt", file.getAbsolutePath());

        // The URL follows the same path-style form as in the first test, with the new key.
        try (InputStream in = new URL("http://fs.classfiles.example/classfiles/homework/u1001/sync.txt").openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }
}
