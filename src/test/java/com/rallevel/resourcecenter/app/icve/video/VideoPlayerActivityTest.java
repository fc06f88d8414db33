package com.rallevel.resourcecenter.app.icve.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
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

    @Test
    public void leavingAFinishedVideoReportsItsLength() throws Exception {
        // a video watched to its end reports its length on leaving, not the finished mark 2147483647
        BeanResource cell = new BeanResource();
        cell.setCellId("cell07");
        cell.setTitle("截交线的画法");
        cell.setStuCellViewTime(30);
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/icve/cell07/480.mp4");
        cell.setUrls(urls);
        // a 90 s video (Robolectric's media player plays what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(urls.getPreview()), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra(BeanResource.TAG, cell).putExtra("ykt_course_open_id", "oc01");
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        SampleCoverVideo video = player.get().findViewById(R.id.video_player);

        // the student starts it and it plays on to its end
        video.getStartButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, video.getCurrentState());

        player.pause().stop();
        IcveTestSupport.waitFor(() -> server.records(REPORTS).stream().filter(r -> r.startsWith("u1001:cell07:")).count() == 2);
        // one report at the end and one on leaving: the leaving one is the video's 90 s, not the mark
        List<String> sent = server.records(REPORTS);
        assertTrue(sent.toString(), sent.contains("u1001:cell07:90"));
        assertFalse(sent.toString(), sent.contains("u1001:cell07:" + Integer.MAX_VALUE));
    }
}
