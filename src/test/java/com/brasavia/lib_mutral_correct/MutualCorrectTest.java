/*
 * Drives the mutual-correction screen under Robolectric against BackendServer, with the same
 * student logged in before each test. One test opens a classmate's homework from the list and
 * enters a score on the marking fragment's key pad. It reads the body the back end recorded for
 * saveCorrectResult, then waits for the fragment to close and for the row to read 已批改. The other
 * test checks that two rows only raise a toast: one whose classmate has not handed in, and one for
 * the marker's own unsubmitted homework. Rows are reached by scrolling and laying out the
 * RecyclerView before clicking.
 */
package com.brasavia.lib_mutral_correct;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.StudentLogin;
import com.brasavia.lib_mutral_correct.mark.HomeWorkCorrectionMarkFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.util.List;

import standin.BackendServer;

/** The student homework part: a classmate's answer is marked and the mark is saved. */
@RunWith(RobolectricTestRunner.class)
public class MutualCorrectTest {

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
        StudentLogin.logIn("student01", "study123", "u1001");
    }

    @After
    public void forget() {
        StudentLogin.forget();
    }

    @Test
    public void aClassmatesAnswerIsMarkedAndTheMarkIsSaved() throws Exception {
        MutualCorrectMainActivity main = open();
        RecyclerView rows = main.findViewById(R.id.mRecyclerView);
        // The list has three rows: index 0 can be marked, while indexes 1 and 2 are the two
        // refusals the second test checks.
        waitFor(() -> count(rows) == 3);
        click(rows, 0);
        HomeWorkCorrectionMarkFragment mark = waitForMarkFragment(main);
        View page = mark.requireView();
        // Waits for the question title to load before the order label, expected to read 1/1, is
        // checked.
        waitFor(() -> "一、作文".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        assertEquals("（1/1）", ((TextView) page.findViewById(R.id.tv_stu_order)).getText().toString());

        // the key board: 8, 0.5, 确定
        RecyclerView keys = page.findViewById(R.id.CorrectKeyBoardView).findViewById(R.id.mRecyclerView);
        // The pad is ready once its adapter holds 16 keys; the clicks below use adapter positions
        // on that pad.
        waitFor(() -> keys.getAdapter() != null && keys.getAdapter().getItemCount() == 16);
        // Going by the key comment above, positions 10, 14 and 15 give 8, then 0.5, then 确定, so
        // the saved score is 8 + 0.5 = 8.5.
        click(keys, 10);
        click(keys, 14);
        click(keys, 15);
        // Polls the list of bodies the back end recorded for this path until the save arrives.
        waitFor(() -> !server.records("/homework/stuhomework/saveCorrectResult").isEmpty());
        // The body is JSON with a ques array; its first entry is the single question that was
        // marked.
        JsonObject saved = JsonParser.parseString(server.records("/homework/stuhomework/saveCorrectResult").get(0))
                .getAsJsonObject().getAsJsonArray("ques").get(0).getAsJsonObject();
        assertEquals("bq1", saved.get("mainid").getAsString());
        assertEquals("8.5", saved.get("score").getAsString());
        // isright is expected to be 0 for a score of 8.5.
        assertEquals(0, saved.get("isright").getAsInt());

        // the last page closes the marking; the list comes back with the homework marked
        waitFor(() -> findMark(main) == null);
        // The row view is fetched again inside every poll, so a holder that was rebound is still
        // found.
        waitFor(() -> "已批改".contentEquals(((TextView) rowView(rows, 0).findViewById(R.id.tv_correct_btn)).getText()));
    }

    @Test
    public void homeworkIsMarkedOnlyWhenBothHaveHandedIn() throws Exception {
        MutualCorrectMainActivity main = open();
        RecyclerView rows = main.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(rows) == 3);
        // the classmate has not handed in
        click(rows, 1);
        // Only a toast shows; findMark stays null, so no marking page was opened.
        waitFor(() -> "赵同学的作业尚未提交".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(findMark(main));
        // the marker's own homework (数学练习1) is not handed in yet
        click(rows, 2);
        waitFor(() -> "请先提交作业再批改".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(findMark(main));
    }

    private static MutualCorrectMainActivity open() {
        // A plain explicit intent, so the screen starts with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutualCorrectMainActivity.class);
        return Robolectric.buildActivity(MutualCorrectMainActivity.class, intent).setup().get();
    }

    private static int count(RecyclerView rows) {
        return rows.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        rowView(list, position).performClick();
    }

    /**
     * Returns the first HomeWorkCorrectionMarkFragment in the activity's own fragment manager that
     * is still added, or null; an entry that is listed but not added does not count.
     */
    private static HomeWorkCorrectionMarkFragment findMark(MutualCorrectMainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof HomeWorkCorrectionMarkFragment && f.isAdded()) return (HomeWorkCorrectionMarkFragment) f;
        }
        return null;
    }

    private static HomeWorkCorrectionMarkFragment waitForMarkFragment(MutualCorrectMainActivity main)
            throws InterruptedException {
        // Also waits for the fragment's view, because the test reads widgets from it right after.
        waitFor(() -> findMark(main) != null && findMark(main).getView() != null);
        return findMark(main);
    }
}
