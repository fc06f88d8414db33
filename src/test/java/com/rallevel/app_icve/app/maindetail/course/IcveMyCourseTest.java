/*
 * Drives IcveMyCourseFragment inside ContainerActivity against a BackendServer that is started
 * once for the class. Each test logs in as u1001 before it runs and clears SPUtils after it. The
 * single test opens the fragment on type 1 and waits for its adapter to hold one course. It then
 * taps that row and checks the detail intent the row starts, and finally switches to the
 * right-hand tab and waits for the list to empty. JUnit runs startStandIn before any logIn, so the
 * server is already up when logIn posts its login request.
 */
package com.rallevel.app_icve.app.maindetail.course;

import static com.rallevel.app_icve.IcveTestSupport.layOut;
import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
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
 * My ICVE courses, opened in ContainerActivity as the module's screens open their fragments: the courses the user
 * has joined and not learnt to the end, the finished ones on the other tab, a course opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class IcveMyCourseTest {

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
        // Runs before each test with the same account, so every test works with the courses of
        // user u1001.
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        // Removes every SPUtils key after each test, so a later test does not start with this
        // test's login still stored.
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void theJoinedCourseIsListedAndOpensItsDetail() throws Exception {
        Bundle args = new Bundle();
        // The fragment reads which list to show from this argument. The test starts on type 1, and
        // the right-hand button later switches the same adapter to the other list.
        args.putInt(IcveMyCourseFragment.COURSE_TYPE, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, IcveMyCourseFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        // setup() drives the activity through create, start and resume, so the fragment's views
        // exist by the time rv_list is looked up.
        FragmentActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        IcveMyCourseAdapter mine = (IcveMyCourseAdapter) list.getAdapter();
        // The course arrives asynchronously. waitFor idles the main looper every 20 ms, for up to
        // 20 s, until the adapter holds exactly one course.
        waitFor(() -> mine.getData().size() == 1);
        assertEquals("机械制图", mine.getData().get(0).getTitle());

        // Without this 1080x1920 measure and layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition(0) returns null.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens the detail in a new ContainerActivity, so the detail fragment's name and
        // its bundle show up in the next started activity intent.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(IcveCourseDetailFragment.class.getCanonicalName(), detail.getStringExtra(ContainerActivity.FRAGMENT));
        Bundle detailArgs = detail.getBundleExtra(ContainerActivity.BUNDLE);
        // The detail gets the row's course id and an isHideJoin flag that is true.
        assertEquals("ic01", detailArgs.getString("ykt_id"));
        assertTrue(detailArgs.getBoolean("isHideJoin"));

        // nothing is learnt to the end yet
        screen.findViewById(R.id.button_right).performClick();
        // The other list is loaded into the same adapter instance; since it answers
        // asynchronously, the test waits for the data to become empty instead of asserting at
        // once.
        waitFor(() -> mine.getData().isEmpty());
    }
}
