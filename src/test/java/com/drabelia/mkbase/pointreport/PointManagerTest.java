/*
 * Follows one behaviour point from PointNormal.save to the server's record of the burying_point
 * request. MkBaseManager is initialised with an account whose user id is u1001. The test polls
 * until the server holds exactly one request on that path and the buriedPoint table is empty. It
 * then decodes the recorded form body, takes the events parameter as a JSON array and checks the
 * first event's cls and login_id.
 */
package com.drabelia.mkbase.pointreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.pointreport.data.PointDatabase;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.BackendServer;

/** A behaviour point is stored in the point database, uploaded to the point-report host, then leaves the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointManagerTest {
    /**
     * Requests to this path are what the server's records are read for.
     */
    private static final String NORMAL_PATH = "/log/log_service/burying_point";
    /**
     * Static, so one server lives for the whole class.
     */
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
    public void savedPointIsUploadedAndLeavesTheStore() throws Exception {
        MkBaseManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return "https://service.learning.example"; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p12"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            // The expected login_id comes from this account's getUserId.
            @Override public MKAccount onGetMKAccount() { return new Account(); }
            @Override public boolean canSelectFromScreenShot() { return true; }
        }, null);

        PointNormal.save("openCourse");
        // the store may hold the point only for a moment before the upload takes it: the server's record is the proof
        waitFor(() -> server.records(NORMAL_PATH).size() == 1 && storedPoints() == 0);

        // The record is a URL-encoded form body. It is decoded whole before the events parameter
        // is located.
        String body = URLDecoder.decode(server.records(NORMAL_PATH).get(0), StandardCharsets.UTF_8);
        // The value starts 7 characters after "events=", which is that key's length, and ends at
        // the next "&". For "a=1&events=[{…}]&b=2" this yields "[{…}]".
        JsonArray events = JsonParser.parseString(body.substring(body.indexOf("events=") + 7).split("&")[0])
                .getAsJsonArray();
        assertEquals("openCourse", events.get(0).getAsJsonObject().get("cls").getAsString());
        assertEquals("u1001", events.get(0).getAsJsonObject().get("login_id").getAsString());
    }

    private static int storedPoints() {
        // The row count comes straight from SQL on the database's open helper.
        try (Cursor c = PointDatabase.Companion.getDb().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM buriedPoint")) {
            // COUNT(*) always yields one row, and the cursor must be moved onto it before column 0
            // is read.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { // up to 30 s: the store is read every 10 s
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Only the user id matters to these assertions. The other values just fill in the account.
     */
    private static class Account extends MKAccount {
        @Override public String getUserId() { return "u1001"; }
        @Override public boolean isLogin() { return true; }
        @Override public String getToken() { return ""; }
        @Override public String getAvatar() { return ""; }
        @Override public String getRealName() { return "李同学"; }
        @Override public String getUserName() { return "student01"; }
        @Override public int getUserType() { return 2; }
        @Override public String getSchoolId() { return "s01"; }
        @Override public String getClassId() { return ""; }
        @Override public String getClassIds() { return ""; }
        @Override public String getSubjectId() { return ""; }
        @Override public void setToken(String token) { }
    }
}
