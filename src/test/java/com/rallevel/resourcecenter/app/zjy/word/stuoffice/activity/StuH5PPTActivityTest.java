/*
 * Drives the student slide viewer from a resource address. ResActivity is opened with the ssykt
 * address, must finish, and must start StuH5PPTActivity; the viewer is then built from that
 * started intent. The test finds the viewer's WebView in the view tree, checks the page it loaded,
 * and calls the H5Listenner bridge object directly where the page's script would. Jumping through
 * the percentage label is refused while the deck is unstudied. Once a current slide is reported,
 * the jump is allowed and opens a popup.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.activity;

import static com.rallevel.app_icve.IcveTestSupport.callBridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabelia.c30Online.screen.Constant;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.ResActivity;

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
 * A slide show made for the web, as ResActivity opens it from its "ssykt" address with what the resource service
 * describes (StuH5PPTActivity): the page's script reports its slides through the H5Listenner bridge; quick jumping
 * is refused until a page has been studied.
 */
@RunWith(RobolectricTestRunner.class)
public class StuH5PPTActivityTest {

    private static BackendServer server;
    /**
     * Holds Constant.tcpIpAddress as it was before the test; it is put back afterwards so the
     * static change does not reach other tests.
     */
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
    public void theSlidesTheScriptReportsAreShownAndStudiedPagesAllowJumping() throws Exception {
        Activity page = open("ssykt/res/2026/plan.pptx");
        TextView percentage = page.findViewById(R.id.tv_percentage);

        WebView web = findFirst(page.getWindow().getDecorView(), WebView.class);
        // The page opens at slide 0, as given by the gotopage parameter.
        assertEquals("https://fs.classfiles.example/res/plan/index.html?gotopage=0", shadowOf(web).getLastLoadedUrl());
        Object bridge = IcveTestSupport.bridge(web, "H5Listenner");
        callBridge(bridge, "getTotalSlides", 6);
        // Runs whatever the bridge call left queued on the main looper before the label is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        percentage.performClick();
        assertEquals("未学习的课件禁止快速跳页！", ShadowToast.getTextOfLatestToast());

        // Reports slide 3 as current; the label then shows it over the total of 6 slides given
        // earlier.
        callBridge(bridge, "getCurrentSlide", 3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 / 6", percentage.getText().toString());
        // Clears the earlier refusal so the null check below sees only toasts from the next click.
        ShadowToast.reset();
        percentage.performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Starts ResActivity with the address a page's resource link gives; builds the viewer it starts for the file. */
    private static Activity open(String address) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResActivity.class).putExtra("ykt_url", address);
        Activity res = Robolectric.buildActivity(ResActivity.class, intent).setup().get();
        // ResActivity hands over to the viewer and closes itself, so its finishing shows that the
        // viewer has been started.
        IcveTestSupport.waitFor(res::isFinishing);
        Intent next = shadowOf(res).getNextStartedActivity();
        assertEquals(StuH5PPTActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StuH5PPTActivity.class, next).setup().get();
    }

    /**
     * Depth-first search that tests the view itself before its children, in child order, and
     * returns the first match or null when the tree has none.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
