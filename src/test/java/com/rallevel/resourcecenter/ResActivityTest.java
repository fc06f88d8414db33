package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.app.icve.video.IcveBaseVideoPlayerActivity;
import com.rallevel.resourcecenter.app.icve.word.IcveBaseOfficeFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity.StuH5PPTActivity;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * /resource_center/ResActivity: a file that a homework, an exam or an upload list names ("ykt_url", with "ykt_type"
 * 3 for an ICVE exam file) is looked up on the resource service and handed to its viewer. The route is taken by the
 * intent that ARouter builds from the callers' postcards.
 */
@RunWith(RobolectricTestRunner.class)
public class ResActivityTest {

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
    public void aHomeworkFileOpensInItsViewer() throws Exception {
        // IcvePreviewHomeworkActivity's page calls showFile("f01")
        Activity res = open(new Intent().putExtra("ykt_url", "f01"));
        Intent viewer = shadowOf(res).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), viewer.getComponent().getClassName());
        BeanResource file = viewer.getParcelableExtra(BeanResource.TAG);
        assertEquals("作业讲解视频", file.getTitle());
        assertEquals("https://fs.classfiles.example/homework/f01/480.mp4", file.getUrls().getPreview());
        assertTrue(viewer.getBooleanExtra("ykt_is_simple_video", false));
        assertEquals("VideoFragment", viewer.getStringExtra("ykt_top_fragment_id"));
        assertTrue(res.isFinishing());
    }

    @Test
    public void anAddressIsViewedByItsCategory() throws Exception {
        // an H5 slide show opens the H5 viewer without the answer bar
        Intent viewer = shadowOf(open(new Intent().putExtra("ykt_url", "ssykt/res/2026/plan.pptx"))).getNextStartedActivity();
        assertEquals(StuH5PPTActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://fs.classfiles.example/res/plan/index.html",
                ((BeanResource) viewer.getParcelableExtra(BeanResource.TAG)).getH5PreviewUrl());
        assertFalse(viewer.getBooleanExtra("ykt_video_show_answer_layout", true));

        // a category no viewer shows: a message and nothing opened
        Activity res = open(new Intent().putExtra("ykt_url", "ssykt/res/2026/song.zip"));
        assertNull(shadowOf(res).getNextStartedActivity());
        assertEquals("该资源不支持预览", ShadowToast.getTextOfLatestToast());

        // an id the service doesn't know: its message
        res = open(new Intent().putExtra("ykt_url", "f99"));
        assertNull(shadowOf(res).getNextStartedActivity());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExamFileOpensInTheIcveViewers() throws Exception {
        // DoIcveExamActivity's previewStatement: ykt_type 3
        Intent viewer = shadowOf(open(new Intent().putExtra("ykt_url", "ex01").putExtra("ykt_type", 3)))
                .getNextStartedActivity();
        assertEquals(IcveBaseVideoPlayerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("ex01", ((BeanResource) viewer.getParcelableExtra(BeanResource.TAG)).getCellId());

        viewer = shadowOf(open(new Intent().putExtra("ykt_url", "ex02").putExtra("ykt_type", 3))).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(IcveBaseOfficeFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));
        Bundle args = viewer.getBundleExtra(ContainerActivity.BUNDLE);
        args.setClassLoader(BeanResource.class.getClassLoader());
        assertEquals("office", ((BeanResource) args.getParcelable(BeanResource.TAG)).getCategory());

        // the ICVE lookup shows its own text for any refusal
        Activity res = open(new Intent().putExtra("ykt_url", "ex99").putExtra("ykt_type", 3));
        assertNull(shadowOf(res).getNextStartedActivity());
        assertEquals("不支持查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        Activity res = Robolectric.buildActivity(ResActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResActivity.class)).setup().get();
        assertTrue(res.isFinishing());
        assertNull(shadowOf(res).getNextStartedActivity());
    }

    /** Starts ResActivity with the extras of a caller's postcard and waits until it has handed the file on. */
    private static Activity open(Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResActivity.class).putExtras(extras);
        Activity res = Robolectric.buildActivity(ResActivity.class, intent).setup().get();
        IcveTestSupport.waitFor(res::isFinishing);
        return res;
    }
}
