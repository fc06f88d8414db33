package com.rallevel.app_icve;

import static com.rallevel.app_icve.IcveTestSupport.layOut;
import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.DirectoryIcveFragment;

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
 * The ICVE course opened from the H5 shell (its message type 14): IcveJumpActivity with the C30 token and base URL
 * that the shell stores in GlobalVariables, the course detail with its tabs and the directory.
 */
@RunWith(RobolectricTestRunner.class)
public class IcveCourseTest {

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    /**
     * Logs in as student01 before each test; the second test logs in again as another user.
     */
    @Before
    public void logIn() throws Exception {
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void theShellOpensAJoinedCourseWithItsDirectory() throws Exception {
        // Sent with courseType 1 and isJoin false, this course is expected to show the joined
        // layout that is checked below.
        IcveCourseDetailFragment detail = open("{\"id\":\"ic01\",\"courseId\":\"c30-01\",\"openCourseId\":\"oc01\",\"courseType\":1,\"isJoin\":false}");
        ViewPager pager = detail.getView().findViewById(R.id.view_pager);
        // The tabs are set once the course detail arrives, so the test waits for the adapter.
        waitFor(() -> pager.getAdapter() != null);
        // joined: introduction, directory, homework and exams; the join is passed on to C30 with its token
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("已参加学习", ((TextView) detail.getView().findViewById(R.id.tv_attend_study)).getText().toString());
        // A record has the form user:courseId:openCourseId, here u1001:c30-01:oc01.
        waitFor(() -> server.records("/gatewayApi/course/courseStu/joinStudy").contains("u1001:c30-01:oc01"));

        pager.setCurrentItem(1);
        // Idling lets the pager create the fragment for the directory page.
        shadowOf(Looper.getMainLooper()).idle();
        DirectoryIcveFragment directory = null;
        // If more than one DirectoryIcveFragment is found among the child fragments, the last one
        // is kept.
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (f instanceof DirectoryIcveFragment) directory = (DirectoryIcveFragment) f;
        }
        assertNotNull(directory);
        RecyclerView list = directory.getView().findViewById(R.id.rv_list);
        // Two top-level rows once the directory has loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // layOut gives the list view holders so that the first row can be reached.
        layOut(list);
        // Tapping the unit's module area expands it and adds its chapter row, so two rows become
        // three.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_module).performClick();
        // the unit opens with its chapter under it
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aCourseNotJoinedShowsTwoTabsAndJoinsOnATap() throws Exception {
        // A second login replaces the student, and the join record is keyed by this user's id.
        IcveTestSupport.logIn("teacher01", "teach123", "u2002");
        // With neither courseType nor isJoin, the course counts as not joined.
        IcveCourseDetailFragment detail = open("{\"id\":\"ic02\",\"courseId\":\"c30-02\",\"openCourseId\":\"oc02\"}");
        ViewPager pager = detail.getView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // Nothing has been joined yet for this user and course.
        assertFalse(server.records("/gatewayApi/course/courseStu/joinStudy").contains("u2002:c30-02:oc02"));

        // Tapping the attend-study area joins the course: the tabs grow from two to four and the
        // label changes.
        detail.getView().findViewById(R.id.ll_attend_study).performClick();
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals("已参加学习", ((TextView) detail.getView().findViewById(R.id.tv_attend_study)).getText().toString());
        waitFor(() -> server.records("/gatewayApi/course/courseStu/joinStudy").contains("u2002:c30-02:oc02"));
    }

    @Test
    public void dataWithoutACourseIdClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // JSON that has a courseId but no id.
        IcveJumpActivity.start(app, "{\"courseId\":\"c30-01\"}");
        FragmentActivity jump = Robolectric.buildActivity(IcveJumpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The activity finishes without adding a fragment.
        assertEquals(true, jump.isFinishing());
        assertEquals(0, jump.getSupportFragmentManager().getFragments().size());
    }

    private static IcveCourseDetailFragment open(String json) {
        Application app = RuntimeEnvironment.getApplication();
        IcveJumpActivity.start(app, json);
        // start launches through the application, so the intent is read back from the app's
        // started activities.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(IcveJumpActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity jump = Robolectric.buildActivity(IcveJumpActivity.class, intent).setup().get();
        // The course detail is the activity's first fragment.
        return (IcveCourseDetailFragment) jump.getSupportFragmentManager().getFragments().get(0);
    }
}
