/*
 * Drives the common user code through broadcasts under Robolectric, set up as a student pad.
 * Before each test the pad flags are set, Utils and the app's broadcast receiver are bound to this
 * test's Application, and a provider whose static row list acts as the launcher's user store is
 * registered. A login broadcast makes the app read the provider's JSON row, and UserUtils then
 * answers from it. A logout or clear-cache broadcast is tested twice: once with this app's own
 * package in its "from" extra, which has no effect, and once with the launcher's. Each broadcast
 * only takes effect after the main looper is idled.
 */
package com.brasavia.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.common.base.CommonApplication;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.tchuser.UserHelper;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * On a student pad the logged-in user comes from the launcher's user provider when the launcher
 * announces a login; it is read back through UserUtils, a logout from the launcher closes the app, and
 * the launcher's clear-cache broadcast empties the app's caches.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    /** The launcher app's user provider as the project reads and writes it: rows of user JSON under "name". */
    public static class LauncherUserProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the tests share one list. It
         * outlives each test, which is why the setup clears it before registering the provider.
         */
        static final List<String> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored: every stored row comes back in
            // insertion order under one "name" column, so two inserts give a two-row cursor.
            MatrixCursor c = new MatrixCursor(new String[]{"name"});
            for (String row : rows) c.addRow(new Object[]{row});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends rather than replaces, so a second insert leaves two rows; the uri passed in
            // is returned unchanged.
            rows.add(values.getAsString("name"));
            return uri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Every row goes, whatever the selection, and the count is how many there were: 1
            // after one stored login, 0 on an empty list.
            int n = rows.size();
            rows.clear();
            return n;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Robolectric gives each test its own Application, which is why Utils and the receiver are
     * bound again in every setup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aStudentPadWithItsLauncher() {
        // as the classroom pad app's Application does once the agreement is confirmed
        AppInfoHelper.StudentPad.initClassRoom(true);
        // Both teacher flags are static and are cleared here, so the code runs on the student-pad
        // path whatever an earlier test left in them.
        AppInfoHelper.TeacherAPP.isApp = false;
        AppInfoHelper.TeacherAPP.isDrabeliaApp = false;
        // Utils keeps the Application of the test before; the process has only this one
        Utils.init(app);
        // Registers the receiver against this test's Application, the one every sendBroadcast
        // below goes through.
        CommonApplication.Companion.initBroadcastReceiver(app);
        // Clearing comes before registration, so each test starts with no launcher user.
        LauncherUserProvider.rows.clear();
        Robolectric.setupContentProvider(LauncherUserProvider.class, "com.brasavia.launcher.userprovider");
    }

    @Test
    public void theLauncherLoginIsStoredAndReadBack() {
        // One launcher row holds a top-level isLogin, the user under "data", and a login bean with
        // its TokenID; the asserts read each of these back.
        LauncherUserProvider.rows.add("{\"isLogin\":true,\"data\":{\"id\":\"u1001\",\"user_name\":\"student01\","
                + "\"realname\":\"李同学\",\"schoolid\":\"s01\",\"school_name\":\"实验中学\"},"
                + "\"loginUserInfoBean\":{\"userId\":\"u1001\",\"loginName\":\"student01\",\"TokenID\":\"tk-1\"}}");

        // The broadcast is delivered through the main looper, so until it is idled the reads below
        // would find no user.
        app.sendBroadcast(new Intent("com.brasavia.login"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("u1001", UserUtils.getUserId());
        assertEquals("李同学", UserUtils.getUserRealName());
        assertEquals("s01", UserUtils.getSchoolId());
        assertEquals("实验中学", UserUtils.getSchoolName());
        assertTrue(UserUtils.INSTANCE.getAccount().isLogin());
        assertEquals("u1001", UserUtils.getLoginUserBean().userId);
        assertEquals("tk-1", UserUtils.getLoginUserBean().getTokenID());

        // resetting the user data (the environment screen's reset) clears it here and at the launcher
        UserInfoHelper.clearAllData(app);
        assertEquals("", UserUtils.getUserId());
        // Joining the rows that remain gives "" when the launcher provider holds no row text,
        // showing the clear reached the launcher side as well as the app.
        assertEquals("", String.join("", LauncherUserProvider.rows));
    }

    @Test
    public void aTokenRenewedOnTheTeacherPadIsTheOneReadBack() {
        // This user keeps its token inside "data" and has no login bean; the token is then
        // replaced through UserHelper.
        LauncherUserProvider.rows.add("{\"isLogin\":true,\"data\":{\"id\":\"u2001\",\"user_name\":\"teacher01\","
                + "\"token\":\"tk-old\"}}");
        app.sendBroadcast(new Intent("com.brasavia.login"));
        shadowOf(Looper.getMainLooper()).idle();

        // the teacher pad app reads its teacher from the launcher's user; the http interceptor renews the token
        AppInfoHelper.TeacherPad.isPadApp = true;
        // The finally restores the static pad flag and the stored user even when an assert fails,
        // so later tests don't run as a teacher pad with this user.
        try {
            UserHelper.setToken("tk-new");
            assertEquals("tk-new", UserHelper.getToken());
        } finally {
            AppInfoHelper.TeacherPad.isPadApp = false;
            UserInfoHelper.clearAllData(app);
            // the teacher bean kept from the launcher's user stays out of the next tests
            UserHelper.setUserBean(null);
        }
    }

    @Test
    public void aLogoutFromTheLauncherClosesTheAppButNotOneItSentItself() {
        // A logout whose "from" is this app's own package must leave the open activity running.
        Activity open = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app.sendBroadcast(new Intent("com.brasavia.launcher.logout").putExtra("from", app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(open.isFinishing());

        SecurityManager before = System.getSecurityManager();
        List<Integer> exits = new ArrayList<>();
        // This manager allows every permission but records each exit status and throws, so a
        // System.exit during logout handling lands here instead of ending the test JVM. The
        // previous manager is put back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            app.sendBroadcast(new Intent("com.brasavia.launcher.logout").putExtra("from", "com.brasavia.launcher"));
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
        // The launcher's logout both finishes the open activity and asks for exactly one exit,
        // with status 0.
        assertTrue(open.isFinishing());
        assertEquals("[0]", exits.toString());
    }

    @Test
    public void theLaunchersClearCacheBroadcastEmptiesTheCaches() throws Exception {
        // A three-byte file inside a subfolder of the cache dir; the second broadcast must make it
        // disappear.
        File cached = new File(app.getCacheDir(), "img/page.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});

        app.sendBroadcast(new Intent("com.brasavia.launcher.clearcache").putExtra("from", app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper covers only main-thread work. The pause gives work on other threads
        // time to finish, so a file that is still present means the app's own broadcast was
        // ignored, not merely unprocessed.
        Thread.sleep(300);
        assertTrue("its own broadcast clears nothing", cached.exists());

        app.sendBroadcast(new Intent("com.brasavia.launcher.clearcache").putExtra("from", "com.brasavia.launcher"));
        // From the launcher the clear has to take effect; waitFor polls because the file goes at
        // some point after the broadcast, not at once.
        waitFor(() -> !cached.exists());
    }

    /**
     * Polls every 20 ms, idling the main looper each time so posted callbacks run. It fails once
     * 10 s pass without the condition holding, and returns at once if the condition already holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
