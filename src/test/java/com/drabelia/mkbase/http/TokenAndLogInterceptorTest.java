/*
 * Checks how MkHttp calls behave when the backend rejects the account's token. One BackendServer
 * is started for the whole class. Before each test MkBaseManager is initialised with a callback
 * whose account is this instance's TestAccount, so every token the HTTP layer reads or writes
 * passes through that object. The first test logs in for a real token, has the server expire it,
 * and expects getMyInfo to succeed with a new token stored. The second sends a token the server
 * never issued and expects a 401, the token unchanged and one logout broadcast.
 */
package com.drabelia.mkbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.oss.OssHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.BackendServer;

/** Calls with the user's token: an expired token is refreshed through /token/refreshToken and the call repeated;
 *  a token that cannot be refreshed sends the logout broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenAndLogInterceptorTest {
    /**
     * This is the same base the callback reports as onGetBaseUrl, so the tested calls go to the
     * configured service.
     */
    private static final String BASE = "https://service.learning.example";
    /**
     * This is the broadcast action that logoutBroadcasts counts.
     */
    private static final String LOGOUT = "com.brasavia.request.token.error.logout";
    /**
     * Static, so one server serves every test and is stopped after the last.
     */
    private static BackendServer server;
    /**
     * JUnit creates a new instance per test, so each test starts with an empty token.
     */
    private final TestAccount account = new TestAccount();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initBase() {
        // Initialising before each test points the account callback at this instance's account.
        MkBaseManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return BASE; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            @Override public MKAccount onGetMKAccount() { return account; }
            @Override public boolean canSelectFromScreenShot() { return true; }
            @Override public boolean useSSLParams() { return false; }
        }, null);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        // Logs in with form fields. The token is read from result.token in the JSON reply.
        String login = MkHttp.postForm(BASE + "/gatewayApi/user/portal/newLoginApp")
                .add("userName", "student01").add("password", "study123").executeClass(String.class);
        String token = JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("result").get("token").getAsString();
        account.setToken(token);
        // Marks the token expired on the server, so the next call that carries it is rejected.
        server.expire(token);

        String info = MkHttp.postForm(BASE + "/gatewayApi/user/user/getMyInfo").executeClass(String.class);

        JsonObject answer = JsonParser.parseString(info).getAsJsonObject();
        assertEquals(200, answer.get("code").getAsInt());
        assertEquals("李同学", answer.getAsJsonObject("data").get("displayName").getAsString());
        // A changed token shows that the refresh result was written back through setToken.
        assertNotEquals(token, account.getToken());
        // A successful refresh must not log the user out.
        assertTrue(logoutBroadcasts().isEmpty());
    }

    @Test
    public void failedRefreshSendsLogout() throws Exception {
        account.setToken("unknown-token");

        String info = MkHttp.postForm(BASE + "/gatewayApi/user/user/getMyInfo").executeClass(String.class);

        // The 401 code reaches the caller's parsed body.
        assertEquals(401, JsonParser.parseString(info).getAsJsonObject().get("code").getAsInt());
        // A failed refresh leaves the stored token as it was.
        assertEquals("unknown-token", account.getToken());
        assertEquals(1, logoutBroadcasts().size());
    }

    private List<Intent> logoutBroadcasts() {
        // The broadcast list is filtered in place so that only logout actions remain.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        sent.removeIf(i -> !LOGOUT.equals(i.getAction()));
        return sent;
    }

    /** The signed-in user as the app's account gives it: only the token matters to these calls. */
    private static class TestAccount extends MKAccount {
        private String token = "";
        @Override public String getUserId() { return ""; }
        @Override public boolean isLogin() { return true; }
        @Override public String getToken() { return token; }
        @Override public String getAvatar() { return ""; }
        @Override public String getRealName() { return ""; }
        @Override public String getUserName() { return ""; }
        @Override public int getUserType() { return 2; }
        @Override public String getSchoolId() { return ""; }
        @Override public String getClassId() { return ""; }
        @Override public String getClassIds() { return ""; }
        @Override public String getSubjectId() { return ""; }
        /**
         * setToken is the only way a refreshed token gets into this account.
         */
        @Override public void setToken(String token) { this.token = token; }
    }
}
