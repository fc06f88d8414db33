package com.rallevel.resourcecenter.app.icve.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.rallevel.app_icve.IcveTestSupport;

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

import java.util.List;

import standin.BackendServer;

/**
 * The ICVE video player that IcveResourceActivity opens for a video cell reports the watch time to the resource
 * service whenever it leaves the foreground, never less than the time saved on the cell.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private static final String REPORTS = "/newmobileapi/Student/updataDur";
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
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void leavingTheVideoReportsTheWatchTime() throws Exception {
        BeanResource cell = new BeanResource();
        cell.setCellId("cell01");
        cell.setTitle("投影法讲解");
        cell.setStuCellViewTime(120);
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/icve/cell01/480.mp4");
        cell.setUrls(urls);
        // what IcveResourceActivity sends for a video cell
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra(BeanResource.TAG, cell).putExtra("ykt_course_open_id", "oc01");
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();

        player.pause().stop();
        IcveTestSupport.waitFor(() -> !server.records(REPORTS).isEmpty());
        // the player is still at 0 s: the saved 120 s is reported
        assertEquals(List.of("u1001:cell01:120"), server.records(REPORTS));
    }
}
