package com.rallevel.resourcecenter.app.zjy;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.google.gson.Gson;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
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

import standin.BackendServer;

/**
 * /resource_center/ZjyStudentResourceActivity: a student's course resource opened in the viewer of its category;
 * a slide show in the page viewer and an image-text cell, whose text and attachments come from the resource service.
 */
@RunWith(RobolectricTestRunner.class)
public class ZjyStudentResourceActivityTest {

    private static BackendServer server;
    private String codeServer;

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
        // the viewers ask a TCP code server for the current code; keep that on loopback, not at the address the code names
        codeServer = Constant.tcpIpAddress;
        Constant.tcpIpAddress = "127.0.0.1";
    }

    @After
    public void forgetTheLogin() {
        Constant.tcpIpAddress = codeServer;
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aSlideShowOpensAtItsFirstPage() throws Exception {
        BeanResource slides = new BeanResource();
        slides.setCellId("r02");
        slides.setTitle("教学计划");
        slides.setCategory("ppt");
        BeanResource.ArgsBean args = new BeanResource.ArgsBean();
        args.setPage_count(3);
        slides.setArgs(args);
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/plan");
        urls.setStatus("https://fs.classfiles.example/res/plan/status");
        slides.setUrls(urls);
        Intent viewer = open(slides);
        assertEquals(StuOfficeFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));

        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
        View page = container.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("1/3", ((TextView) page.findViewById(R.id.tv_percentage)).getText().toString());
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void anImageTextCellShowsItsTextAndAttachments() throws Exception {
        BeanResource cell = new BeanResource();
        cell.setCellId("cell03");
        cell.setTitle("1.2 三视图的形成");
        cell.setCategory("图文");
        Intent viewer = open(cell);
        assertEquals(GraphicFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));

        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
        View page = container.getSupportFragmentManager().getFragments().get(0).getView();
        LinearLayout annexes = page.findViewById(R.id.lv_annex);
        waitFor(() -> annexes.getChildCount() == 1);
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().contains("长对正、高平齐、宽相等"));
        assertEquals("三视图练习.pdf", ((TextView) annexes.getChildAt(0).findViewById(R.id.tv_annex_title)).getText().toString());
    }

    /** Starts the route with what ZjyNewStuResourceActivity's button puts in the postcard; gives the viewer it opens. */
    private static Intent open(BeanResource resource) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjyStudentResourceActivity.class)
                .putExtra("ykt_open_class_id", "ocl01").putExtra("ykt_course_open_id", "oc01")
                .putExtra(BeanResource.TAG, new Gson().toJson(resource));
        Activity router = Robolectric.buildActivity(ZjyStudentResourceActivity.class, intent).setup().get();
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }
}
