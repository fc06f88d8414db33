/*
 * Exercises DoIcveExamActivity and the screens around it against a BackendServer shared by the
 * class. The tests reach the page side only through the "stu" JavaScript bridge registered on the
 * activity's web view. open() builds the activity for exam e01 and returns only once getExamInfo
 * is non-null. bridge, lastUrl and webView get hold of that bridge and of the last URL the
 * activity loaded, which is how data sent back to the page is observed. Some tests log in again
 * under another user id, and the server's records are keyed by user, as the u2001:e01:eq02 entry
 * shows.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallevel.app_icve.IcveJumpActivity;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam.IcvePreviewExamActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.list.ExamListAdapter;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.list.ExamListFragment;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * An ICVE exam as the course's exam list opens it (DoIcveExamActivity with the exam id): the page answers through
 * the "stu" bridge, the answers are saved one by one and the paper is handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DoIcveExamTest {

    /**
     * Started once before all tests and stopped after the last, so saved answers and hand-ins
     * persist between tests of this class.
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
        // The default account; tests that need a separate history log in again on top of it.
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void theStudentAnswersAndHandsInThePaper() throws Exception {
        DoIcveExamActivity exam = open();
        DoIcveExamActivity.JavaScriptInterface page = bridge(exam);
        // The assertion message is the exam info itself, so a failure prints the whole JSON the
        // page would receive.
        assertTrue(page.getExamInfo(), page.getExamInfo().contains("\"questionId\":\"eq01\""));

        // Called on the test thread with the arguments the page would pass: the question id, the
        // answer and an int.
        page.submitQuestion("eq01", "A", 1);
        // After the save, the activity loads a javascript: URL that hands the question id and the
        // answer back to the page, joined by &zwj. The exact string is compared.
        waitFor(() -> ("javascript:addStuAnswer(\"eq01&zwjA\")").equals(lastUrl(exam)));

        // The button only asks the page for its answers by loading submitAllQues. The page's reply
        // is then simulated by calling isSubmit(1), which brings up the dialog that confirm()
        // taps.
        exam.findViewById(R.id.tv_submit_exam).performClick();
        assertEquals("javascript:submitAllQues()", lastUrl(exam));
        page.isSubmit(1);
        confirm();
        // The activity finishes after a successful hand-in, and the success toast is read once it
        // has.
        waitFor(exam::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the saved answer is in the paper the server gives back
        DoIcveExamActivity again = open();
        assertTrue(bridge(again).getExamInfo().contains("\"stuAnswer\":\"A\""));
    }

    @Test
    public void anAnswerWithAnApostropheAndABackslashGoesBackToThePageAsTyped() throws Exception {
        DoIcveExamActivity exam = open();
        // A single quote and a backslash, both of which change meaning inside a JavaScript string
        // literal.
        String typed = "It's C:\\exam";
        bridge(exam).submitQuestion("eq02", typed, 3);
        String start = "javascript:addStuAnswer(";
        // String.valueOf makes the check safe while no URL has been loaded yet and lastUrl still
        // returns null.
        waitFor(() -> String.valueOf(lastUrl(exam)).startsWith(start));
        // the one argument the page's script is called with must read back as exactly what was saved
        String url = lastUrl(exam);
        // Cuts off the prefix and the closing parenthesis, leaving the bare argument. For example,
        // javascript:addStuAnswer("x") leaves "x", quotes included.
        String argument = url.substring(start.length(), url.length() - 1);
        // Wrapping the argument in brackets and parsing it as a JSON array reads the quoted string
        // with its escapes undone. It must equal eq02, then &zwj, then the typed text, character
        // for character.
        assertEquals("eq02&zwj" + typed, new JSONArray("[" + argument + "]").getString(0));
    }

    @Test
    public void aPaperHandedInTwiceStaysOpenWithTheServersMessage() throws Exception {
        // A separate account, so that the first hand-in in this test is that account's first
        // hand-in of e01.
        IcveTestSupport.logIn("teacher01", "teach123", "u2002");
        // Round 0 hands the paper in and expects the activity to finish. Round 1 opens e01 again
        // and hands it in a second time.
        for (int round = 0; round < 2; round++) {
            DoIcveExamActivity exam = open();
            bridge(exam).isSubmit(1);
            confirm();
            if (round == 0) {
                waitFor(exam::isFinishing);
            } else {
                // code -7: the screen stays for the student to go on
                waitFor(() -> "已提交，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
                // Checked only after the toast has appeared, so by then the activity has handled
                // the answer and has not finished.
                assertFalse(exam.isFinishing());
            }
        }
    }

    @Test
    public void thePageAsksToHandInFromItsBridgeThread() throws Exception {
        DoIcveExamActivity exam = open();
        DoIcveExamActivity.JavaScriptInterface page = bridge(exam);
        // the web view calls its bridge on a thread of its own, not on the main thread
        Throwable[] failed = new Throwable[1];
        // A plain thread stands in for the web view's bridge thread. Any Throwable is kept in
        // failed, because an exception on another thread would not fail the test by itself.
        Thread bridgeThread = new Thread(() -> {
            try {
                page.isSubmit(1);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        bridgeThread.start();
        // join guarantees that isSubmit has returned before failed is read.
        bridgeThread.join();
        assertNull(String.valueOf(failed[0]), failed[0]);
        // The dialog is awaited with waitFor, which idles the main looper, so a dialog posted
        // there from the other thread still gets shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAnsweredPaperOpensInThePreviewWithTheAnswer() throws Exception {
        // u2001 is used only by this test, so the record checked below belongs to this save and no
        // other.
        IcveTestSupport.logIn("teacher01", "teach123", "u2001");
        DoIcveExamActivity exam = open();
        bridge(exam).submitQuestion("eq02", "对", 3);
        // Waits on the server's record of the save, keyed user:exam:question, rather than on the
        // web view's URL.
        waitFor(() -> server.records("/newmobileapi/icve/saveQuestionAnswer").contains("u2001:e01:eq02"));

        // what ExamListFragment opens for a graded or ended exam
        IcvePreviewExamActivity preview = Robolectric.buildActivity(IcvePreviewExamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IcvePreviewExamActivity.class).putExtra("examId", "e01"))
                .setup().get();
        // The preview's bridge type is not referenced here, so its methods are reached
        // reflectively through examInfo and callBridge.
        Object shown = IcveTestSupport.bridge((WebView) preview.mX5WebView.getView(), "stu");
        waitFor(() -> examInfo(shown) != null);
        assertTrue(examInfo(shown), examInfo(shown).contains("\"stuAnswer\":\"对\""));
    }

    @Test
    public void theCoursesExamListLoadsMoreUntilAllTwentyOneExamsShow() throws Exception {
        // 21 exams in pages of 10: after the second page the list still asks for the third, with the 21st
        Application app = RuntimeEnvironment.getApplication();
        // start only starts an activity intent. Robolectric records that intent, and the next line
        // builds IcveJumpActivity from it with the course JSON for ic03.
        IcveJumpActivity.start(app, "{\"id\":\"ic03\",\"courseId\":\"c30-03\",\"openCourseId\":\"oc03\",\"courseType\":1,\"isJoin\":false}");
        ActivityController<IcveJumpActivity> opened = Robolectric.buildActivity(IcveJumpActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        try {
            // The check runs in a try so that the activity is destroyed even when an assertion
            // fails.
            showsAllTwentyOneExams(opened.get());
        } finally {
            // the course's lists reload on the event that a later hand-in posts; closed, they hear it no more
            opened.pause().stop().destroy();
        }
    }

    private static void showsAllTwentyOneExams(FragmentActivity jump) throws Exception {
        // The jump activity's first fragment is taken to be the course detail.
        IcveCourseDetailFragment detail = (IcveCourseDetailFragment) jump.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = detail.getView().findViewById(R.id.view_pager);
        // The pager has no adapter at first; the test waits until it has one.
        waitFor(() -> pager.getAdapter() != null);
        // The test then waits for the pager to have four pages and moves to the fourth, index 3,
        // where it looks for the exam list.
        detail.getView().findViewById(R.id.ll_attend_study).performClick();
        waitFor(() -> pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(3);
        ExamListFragment[] tab = new ExamListFragment[1];
        // Each pass lays the pager out again so that it creates and resumes the page at its
        // current item. The resumed ExamListFragment among the detail's child fragments is the
        // visible exam list.
        waitFor(() -> {
            IcveTestSupport.layOut(pager);
            for (Fragment f : detail.getChildFragmentManager().getFragments()) {
                if (f instanceof ExamListFragment && f.isResumed()) tab[0] = (ExamListFragment) f;
            }
            return tab[0] != null;
        });
        RecyclerView list = tab[0].getView().findViewById(R.id.rv_list);
        ExamListAdapter exams = (ExamListAdapter) list.getAdapter();
        // the last row is shown again and again until the list has no load-more row left
        waitFor(() -> {
            // Scrolling to the last position, which is the load-more row while one exists, asks
            // for the next page. After page two there are 20 items of data and 21 positions, so
            // the loop goes on; after page three, data and positions are both 21.
            list.scrollToPosition(exams.getItemCount() - 1);
            IcveTestSupport.layOut(list);
            return !exams.getData().isEmpty() && exams.getItemCount() == exams.getData().size();
        });
        // All 21 exams are expected, with e321 as the last of them, delivered on the third page.
        assertEquals(21, exams.getData().size());
        assertEquals("e321", exams.getData().get(20).getExamId());
    }

    /**
     * Turns the reflective call's checked exception into an AssertionError, so the call can be
     * used inside waitFor lambdas.
     */
    private static String examInfo(Object page) {
        try {
            return (String) IcveTestSupport.callBridge(page, "getExamInfo");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each call builds a new activity for exam e01, so a test can open the same exam twice and see
     * what the server returns the second time.
     */
    private static DoIcveExamActivity open() throws Exception {
        // what ExamListFragment starts for an exam in progress that is not yet answered
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoIcveExamActivity.class).putExtra("examId", "e01");
        DoIcveExamActivity exam = Robolectric.buildActivity(DoIcveExamActivity.class, intent).setup().get();
        // The bridge reports null exam info until the paper has loaded, so callers can use the
        // paper as soon as open() returns.
        waitFor(() -> bridge(exam).getExamInfo() != null);
        return exam;
    }

    private static DoIcveExamActivity.JavaScriptInterface bridge(DoIcveExamActivity exam) {
        // The activity's web view wrapper gives the Android WebView through getView(), and that
        // view's shadow holds the bridge registered under "stu".
        return (DoIcveExamActivity.JavaScriptInterface) shadowOf(webView(exam)).getJavascriptInterface("stu");
    }

    private static String lastUrl(DoIcveExamActivity exam) {
        // Only the latest loadUrl is kept, so callers read it right after the action they are
        // waiting for.
        return shadowOf(webView(exam)).getLastLoadedUrl();
    }

    private static WebView webView(DoIcveExamActivity exam) {
        return (WebView) exam.mX5WebView.getView();
    }

    private static void confirm() {
        // Taps the dialog's confirm button, found by its text.
        IcveTestSupport.tapInLatestDialog("确定");
    }
}
