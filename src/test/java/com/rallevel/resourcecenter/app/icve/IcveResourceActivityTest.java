/*
 * Robolectric tests that build the intent DirectoryIcveFragment sends for a cell of course oc01,
 * launch IcveResourceActivity with it, and check which viewer it starts and with which extras. The
 * open helper first fetches the cell from a BackendServer through IcveService, then puts it and a
 * BeanResource carrying only a title into the intent as JSON strings. One test also runs the
 * document viewer and reads the duration report the server records when the viewer is left.
 */
package com.rallevel.resourcecenter.app.icve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.google.gson.Gson;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.http.IcveService;
import com.rallevel.resourcecenter.app.icve.video.VideoPlayerActivity;
import com.rallevel.resourcecenter.app.icve.word.IcveOfficeFragment;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.base.ContainerActivity;
import com.seltavex.libraryframework.http.RetrofitClient;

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

import standin.BackendServer;

/**
 * An ICVE resource cell opened from the course directory: DirectoryIcveFragment fetches the cell's addresses and
 * routes to /resource_center/IcveResourceActivity with them, which hands the resource to its viewer. The route is
 * taken here by the intent that ARouter builds from that postcard (ARouter can't read its tables under the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class IcveResourceActivityTest {

    /**
     * Shared by every test; started once before them and stopped after them.
     */
    private static BackendServer server;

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
        // The logged-in id u1001 is the first field of the duration record checked in the document
        // test.
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aVideoCellPlaysItsBestQuality() {
        // The cell is fetched with type "1"; the test then expects a video player.
        Activity router = open("cell01", "1", "投影法讲解");
        Intent player = shadowOf(router).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        BeanResource resource = player.getParcelableExtra(BeanResource.TAG);
        // no 720p: the 480p address
        assertEquals("https://fs.classfiles.example/icve/cell01/480.mp4", resource.getUrls().getPreview());
        assertEquals("cell01", resource.getCellId());
        assertEquals("oc01", player.getStringExtra("ykt_course_open_id"));
        // Having handed the resource on, the routing activity closes itself.
        assertTrue(router.isFinishing());
    }

    @Test
    public void withoutTheResourceTheScreenCloses() {
        // An intent with no extras, so there is neither a cell nor a resource to hand on.
        Activity router = Robolectric.buildActivity(IcveResourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IcveResourceActivity.class)).setup().get();
        assertTrue(router.isFinishing());
        // peek leaves the queue untouched, and null means no activity was started.
        assertFalse(shadowOf(router).peekNextStartedActivity() != null);
    }

    @Test
    public void leavingADocumentReportsTheTimeItWasRead() throws Exception {
        // An empty type is passed through unchanged to getRecourse.
        Activity router = open("cell02", "", "投影法讲义");
        Intent viewer = shadowOf(router).getNextStartedActivity();
        assertEquals(IcveOfficeFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));
        // Running the container from the viewer intent means the office fragment really goes
        // through its lifecycle.
        ActivityController<ContainerActivity> document = Robolectric.buildActivity(ContainerActivity.class, viewer).setup();

        // the student reads for a while and leaves
        Thread.sleep(1100);
        // The 1100 ms sleep before leaving makes at least one full second pass, so the reported
        // time cannot be 0.
        document.pause().stop();
        // The report is sent asynchronously, so the test polls until the server has recorded one.
        IcveTestSupport.waitFor(() -> !server.records("/newmobileapi/Student/updataDur").isEmpty());
        String sent = server.records("/newmobileapi/Student/updataDur").get(0);
        // A record is "user:cell:seconds", and [1-9][0-9]* accepts only a positive number of
        // seconds with no leading zero.
        assertTrue(sent, sent.matches("u1001:cell02:[1-9][0-9]*"));
    }

    /** What DirectoryIcveFragment.getRecourseSuccess sends for a cell of course oc01. */
    private static Activity open(String cellId, String type, String title) {
        // blockingFirst blocks until the service's first response arrives, so the intent is built
        // from real data.
        IcveRecourseBase cell = RetrofitClient.getInstance().create(IcveService.class)
                .getRecourse(Constant.getUserId(), cellId, "oc01", type).blockingFirst();
        // The intent is only built once the service has answered with code 1.
        assertEquals(1, cell.getCode());
        BeanResource shown = new BeanResource();
        shown.setTitle(title);
        // The cell and the resource are passed as JSON strings rather than parcelables.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IcveResourceActivity.class)
                .putExtra("ykt_course_open_id", "oc01")
                .putExtra("IcveRecourseBase", new Gson().toJson(cell))
                .putExtra(BeanResource.TAG, new Gson().toJson(shown));
        return Robolectric.buildActivity(IcveResourceActivity.class, intent).setup().get();
    }
}
