/*
 * Takes a homework from answering to preview. DoHomeworkFragment is opened for assignment a01 in
 * ContainerActivity, then IcvePreviewHomeworkActivity is opened for the same assignment. Both run
 * against a BackendServer shared by the class, and both are reached through the page's "stu"
 * bridge. The bridge type is not named here, so its methods are looked up by name and parameter
 * count and called reflectively; call wraps checked failures so the lookups work inside waitFor.
 * The answer saved in the fragment is expected back as studentAnswer in the preview's homework
 * info.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework;

import static com.rallevel.app_icve.IcveTestSupport.bridge;
import static com.rallevel.app_icve.IcveTestSupport.callBridge;
import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview.IcvePreviewHomeworkActivity;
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
 * An ICVE homework as the course's homework list opens it: DoHomeworkFragment in ContainerActivity, answers
 * from the page's "stu" bridge, the hand-in, then IcvePreviewHomeworkActivity with the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class IcveHomeworkTest {

    /**
     * One server for the whole class, started before the first test and stopped after the last.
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
        // The answer is saved as u1001, and that user id is part of the server record checked
        // below.
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void theStudentAnswersHandsInAndSeesTheAnswersInThePreview() throws Exception {
        // what HomeworkListFragment opens for a homework in progress that is not yet answered
        Bundle args = new Bundle();
        // The fragment is given the assignment id and title, just as the homework list passes
        // them.
        args.putString("assignmentId", "a01");
        args.putString("title", "第一次作业");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, DoHomeworkFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // ContainerActivity holds only this fragment, so the first entry in its fragment manager
        // is the homework screen.
        DoHomeworkFragment work = (DoHomeworkFragment) container.getSupportFragmentManager().getFragments().get(0);
        Object page = bridge((WebView) work.mX5WebView.getView(), "stu");
        // The wait ends as soon as getHomeworkInfo returns anything other than an empty string; a
        // null return would also end it.
        waitFor(() -> !"".equals(call(page, "getHomeworkInfo")));
        assertTrue(((String) call(page, "getHomeworkInfo")).contains("\"questionId\":\"aq02\""));

        // callBridge matches a @JavascriptInterface method on its name and on these three
        // arguments: question id, answer text and an int.
        callBridge(page, "submitQuestion", "aq02", "长对正、高平齐、宽相等", 1);
        // The save is confirmed through the server's record u1001:a01:aq02 before the hand-in, so
        // the preview has an answer to show.
        waitFor(() -> server.records("/newmobileapi/icve/saveHomeworkQuestionAnswer").contains("u1001:a01:aq02"));
        work.getView().findViewById(R.id.tv_submit).performClick();
        // tv_submit only opens a dialog; tapping its confirm button is what sends the hand-in.
        IcveTestSupport.tapInLatestDialog("确定");
        // The container finishes after a successful hand-in, and only then is the toast read.
        waitFor(container::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // what the list opens once the homework is handed in
        IcvePreviewHomeworkActivity preview = Robolectric.buildActivity(IcvePreviewHomeworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IcvePreviewHomeworkActivity.class)
                        .putExtra("assignmentId", "a01").putExtra("title", "第一次作业")).setup().get();
        Object shown = bridge((WebView) preview.mX5WebView.getView(), "stu");
        // Here both null and the empty string count as not loaded yet.
        waitFor(() -> call(shown, "getHomeworkInfo") != null && !"".equals(call(shown, "getHomeworkInfo")));
        // The answer saved before the hand-in must come back from the server inside the preview's
        // homework info.
        assertTrue(((String) call(shown, "getHomeworkInfo")).contains("\"studentAnswer\":\"长对正、高平齐、宽相等\""));
    }

    /**
     * Turns callBridge's checked exceptions into AssertionError so it can be called in waitFor
     * lambdas and conditions.
     */
    private static Object call(Object bridge, String name) {
        try {
            return callBridge(bridge, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
