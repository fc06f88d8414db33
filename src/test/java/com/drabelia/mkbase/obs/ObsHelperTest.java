/*
 * Runs an upload through UploadHelper against a BackendServer started for the class. MkBaseManager
 * is initialised with an account that reads its token from a one-element array. The test then logs
 * in and stores the token there, so the later calls carry it. getUploadInfo for the key reports a
 * storage type through a callback, and that type must be obs. An UploadConfig with that type and a
 * recording listener goes to UploadHelper.upload, and the bytes are fetched back from
 * UploadHelper's host plus the key and compared.
 */
package com.drabelia.mkbase.obs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.oss.OssResultListener;
import com.drabelia.mkbase.oss.UploadHelper;
import com.google.gson.JsonParser;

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
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** UploadHelper asks the school's upload address and rights, which choose OBS; the file goes up through the OBS SDK
 *  and is then at host + key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObsHelperTest {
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
    public void uploadGoesToObsAndIsAtItsUrl() throws Exception {
        // The array is shared with every Account the callback creates, so a token set after init
        // is seen by later getToken calls.
        String[] token = {""};
        MkBaseManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return "https://service.learning.example"; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p12"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            @Override public MKAccount onGetMKAccount() { return new Account(token); }
            @Override public boolean canSelectFromScreenShot() { return true; }
        }, null);
        String login = MkHttp.postForm("https://service.learning.example/gatewayApi/user/portal/newLoginApp")
                .add("userName", "student01").add("password", "study123").executeClass(String.class);
        // The token must be stored before getUploadInfo, which asks the server for the upload
        // address and rights.
        token[0] = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("result").get("token").getAsString();

        String key = "homework/u1001/answer.txt";
        String[] type = {null};
        // The type arrives asynchronously, so waitFor polls until the callback has set it.
        UploadHelper.Companion.getUploadInfo(key, t -> type[0] = t);
        waitFor(() -> type[0] != null);
        assertEquals("obs", type[0]);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.txt");
        // Non-ASCII UTF-8 text checks that the bytes round-trip exactly.
        byte[] content = "第一题 答案 B".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);
        // The type given here is the one the server just reported.
        UploadConfig config = new UploadConfig(key, file.getAbsolutePath(), "datedu", "obs", null);
        String[] result = {null};
        // Success writes "ok" and failure writes its message. Either way the value becomes
        // non-null and ends the wait, and the assert then shows any failure text.
        config.setListener(new OssResultListener() {
            @Override public void onProgress(float progress) { }
            @Override public void onSuccess() { result[0] = "ok"; }
            @Override public void onFailure(String msg) { result[0] = msg; }
        });
        UploadHelper.upload(config);
        waitFor(() -> result[0] != null);
        assertEquals("ok", result[0]);

        // Host and key are joined with nothing between them, since the key has no leading slash.
        try (InputStream in = new URL(UploadHelper.Companion.getHost() + key).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This waits up to 300 × 50 ms ≈ 15 s, pumping the main looper, where upload callbacks may
        // be posted.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * getToken and setToken read and write the same shared array, so a token set by the test or by
     * the library is seen on every later call.
     */
    private static class Account extends MKAccount {
        private final String[] token;
        Account(String[] token) { this.token = token; }
        @Override public String getUserId() { return "u1001"; }
        @Override public boolean isLogin() { return true; }
        @Override public String getToken() { return token[0]; }
        @Override public String getAvatar() { return ""; }
        @Override public String getRealName() { return "李同学"; }
        @Override public String getUserName() { return "student01"; }
        @Override public int getUserType() { return 2; }
        @Override public String getSchoolId() { return "s01"; }
        @Override public String getClassId() { return ""; }
        @Override public String getClassIds() { return ""; }
        @Override public String getSubjectId() { return ""; }
        @Override public void setToken(String t) { token[0] = t; }
    }
}
