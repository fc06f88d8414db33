package com.rallevel.resourcecenter.app.mooc;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.google.gson.Gson;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.word.MoocPPTFragment;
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
 * A MOOC course's resource opened through MoocResourceActivity: a slide show whose description carries no page
 * count shows the pages that the conversion service reports for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoocResourceActivityTest {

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
        codeServer = Constant.tcpIpAddress;
        Constant.tcpIpAddress = "127.0.0.1";
    }

    @After
    public void forgetTheLogin() {
        Constant.tcpIpAddress = codeServer;
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aSlideShowWithoutPageCountTakesItFromTheConversionService() throws Exception {
        BeanResource slides = new BeanResource();
        slides.setCellId("m-r02");
        slides.setTitle("教学计划");
        slides.setCategory("ppt");
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/plan");
        urls.setStatus("https://fs.classfiles.example/res/plan/status");
        slides.setUrls(urls);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoocResourceActivity.class)
                .putExtra("ykt_course_open_id", "moc01").putExtra(BeanResource.TAG, new Gson().toJson(slides));
        Activity router = Robolectric.buildActivity(MoocResourceActivity.class, intent).setup().get();
        assertTrue(router.isFinishing());
        Intent viewer = shadowOf(router).getNextStartedActivity();
        assertEquals(MoocPPTFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));

        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
        View page = container.getSupportFragmentManager().getFragments().get(0).getView();
        ViewPager pager = page.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("1/3", ((TextView) page.findViewById(R.id.tv_percentage)).getText().toString());
        assertEquals("教学计划", ((TextView) page.findViewById(R.id.tvOfficeTitle)).getText().toString());
    }
}
