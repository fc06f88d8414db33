package com.rallevel.resourcecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.resourcecenter.app.icve.IcveResourceActivity;
import com.rallevel.resourcecenter.app.zjy.ZjyStudentResourceActivity;
import com.rallevel.resourcecenter.app.zjy.ZjyTeacherResourceActivity;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.review.NewBlackBoardResourceActivity;
import com.rallevel.resourcecenter.app.zjy.newresource.review.ZjyStuReviewResourceActivity;
import com.rallevel.resourcecenter.app.zjy.video.SimpleVideoActivity;
import com.rallevel.webcenter.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The /resource_center and /web_center paths that the course modules build lead to the activities that carry their
 * @Route, through the tables that arouter-compiler writes in the build. ARouter finds its tables by scanning the APK's
 * dex files on a first start and keeps their names for later starts; the JVM has no dex, so the test gives the kept
 * names, as a later start of the installed app would find them.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @Test
    public void eachPathTheCodeBuildsOpensItsActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loadTheTables(app);

        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("/resource_center/ResActivity", ResActivity.class);
        routes.put("/resource_center/IcveResourceActivity", IcveResourceActivity.class);
        routes.put("/resource_center/BlackBoardActivity", BlackBoardActivity.class);
        routes.put("/resource_center/NewBlackBoardResourceActivity", NewBlackBoardResourceActivity.class);
        routes.put("/resource_center/SimpleVideoActivity", SimpleVideoActivity.class);
        routes.put("/resource_center/ZjyStudentResourceActivity", ZjyStudentResourceActivity.class);
        routes.put("/resource_center/ZjyTeacherResourceActivity", ZjyTeacherResourceActivity.class);
        routes.put("/resource_center/ZjyReviewResourceActivity", ZjyStuReviewResourceActivity.class);
        routes.put("/web_center/WebActivity", WebActivity.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            Postcard postcard = ARouter.getInstance().build(route.getKey());
            LogisticsCenter.completion(postcard); // what navigation() does before it starts the destination
            assertEquals(route.getKey(), route.getValue(), postcard.getDestination());
        }

        // what HtmlView opens for a web link: the page shows the address
        ARouter.getInstance().build("/web_center/WebActivity")
                .withString("ykt_url", "https://docs.classfiles.example/guide.html").withString("ykt_course_title", "网页")
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://docs.classfiles.example/guide.html", shadowOf(web).getLastLoadedUrl());
    }

    /** ARouter with its tables for this test's application, as a later start of the installed app has them. */
    public static void loadTheTables(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit()
                .putStringSet("ROUTER_MAP", Set.of("com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"))
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode).commit();
        ARouter.init(app);
        // ARouter inits once a process: init again where an earlier test's start came first (the tables, and the
        // application that a navigation() without a context starts from)
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Method init = router.getDeclaredMethod("init", Application.class);
        init.setAccessible(true);
        init.invoke(null, app);
        // and its interceptor service, which the first init looks up once
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
