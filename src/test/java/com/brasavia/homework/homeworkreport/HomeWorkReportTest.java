/*
 * Checks the student's homework report screens under Robolectric against one BackendServer shared
 * by the whole class, with a student logged in before each test and forgotten after it. Each test
 * reaches HomeWorkReportActivity the way a link does, through openReport. It then lays out the
 * recycler views by hand with lay so their view holders exist. From there it clicks into the
 * honours, comment or camera screens and checks what they show or what the server recorded. The
 * static links counter carries over between tests, so each report link is opened at a later point
 * on the elapsed-time clock.
 */
package com.brasavia.homework.homeworkreport;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.R;
import com.brasavia.homework.homeworkreport.comment.HomeWorkResCommentActivity;
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity;
import com.brasavia.homework.homeworkreport.fragment.HighScoreFragment;
import com.brasavia.homework.StudentLogin;
import com.brasavia.homework.stuhomeworklist.HomeWorkActivity;
import com.brasavia.homework.stuhomeworklist.SchemeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * The student homework part: the report of a handed-in homework, its honours and the
 * teacher's comments; and the revision of a marked answer, which is handed in from the report.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkReportTest {

    /**
     * Started once for the class, so requests recorded by an earlier test stay in its records;
     * only the revision test reads stuSubmitRevise, so index 0 there is its own hand-in.
     */
    private static BackendServer server;
    /**
     * Counts openReport calls over the whole class and is never reset; openReport multiplies it by
     * two seconds to get each clock advance.
     */
    private static int links;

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
        // Logs the account in before every test, and the After method undoes it, so each test
        // starts from a fresh login.
        StudentLogin.logIn("student01", "study123", "u1001");
    }

    @After
    public void forget() {
        StudentLogin.forget();
    }

    @Test
    public void aHandedInHomeworkShowsItsScoreAndTheClassHonours() throws Exception {
        HomeWorkReportActivity report = openReport("shw101");
        View title = report.findViewById(R.id.mTitleView);
        TextView score = title.findViewById(R.id.tv_score);
        assertEquals(View.VISIBLE, title.getVisibility());
        // one of the two choices was right: 5 of 10 points, shown as its level (the part's default)
        assertEquals("D级", score.getText().toString());
        assertEquals("等级", ((TextView) title.findViewById(R.id.tv_score_name)).getText().toString());

        // the honours list the class's hand-ins, best first
        report.findViewById(R.id.tv_view_honor).performClick();
        // Robolectric does not start activities by itself: the honours click only records an
        // intent, which is popped here and built into a real activity on the next line.
        Intent honours = shadowOf(report).getNextStartedActivity();
        HomeWorkHonorActivity honour = Robolectric.buildActivity(HomeWorkHonorActivity.class, honours).setup().get();
        HighScoreFragment best = null;
        // The HighScoreFragment sits one level down, as a child of one of the honour activity's
        // fragments; the loop keeps the last match, and if there is none, best stays null and
        // requireView fails the test.
        for (Fragment f : honour.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof HighScoreFragment) best = (HighScoreFragment) child;
            }
        }
        RecyclerView rows = best.requireView().findViewById(R.id.rlv_resource);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The rows arrive through an asynchronous load, so this polls until both hand-ins are in
        // the adapter's data.
        waitFor(() -> adapter.getData().size() == 2);
        // Reading by index checks the order: index 0 must hold the A-level hand-in and index 1 the
        // D level, which matches this report's own D级 score.
        HighScoreEntity first = (HighScoreEntity) adapter.getData().get(0);
        HighScoreEntity second = (HighScoreEntity) adapter.getData().get(1);
        assertEquals("赵同学", first.getDisplayName());
        assertEquals("A", first.getTotalLevel());
        assertEquals("李同学", second.getDisplayName());
        assertEquals("D", second.getTotalLevel());
    }

    @Test
    public void aMarkedPhotoIsRevisedAndTheRevisionHandedIn() throws Exception {
        HomeWorkReportActivity report = openReport("shw102");
        View submit = report.findViewById(R.id.btn_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        RecyclerView answers = report.findViewById(R.id.mRecyclerView);
        // Without an exact measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        lay(answers, 1080, 1920);
        // the photo question's section (after the reminder header): the answer, then an add tile
        RecyclerView photos = answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_answer_title_image);
        // The nested photo list needs its own layout pass before its holders exist.
        lay(photos, 800, 400);
        // Two items are expected: the one marked answer photo plus the trailing add tile.
        assertEquals(2, photos.getAdapter().getItemCount());
        // the answer opens with the teacher's comment
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent comment = shadowOf(report).getNextStartedActivity();
        assertEquals(HomeWorkResCommentActivity.class.getName(), comment.getComponent().getClassName());
        HomeWorkResCommentActivity viewer = Robolectric.buildActivity(HomeWorkResCommentActivity.class, comment).setup().get();
        waitFor(() -> hasText(viewer.getWindow().getDecorView(), "第二步算错了，请订正"));

        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the add tile is tapped, so the tap can go on to start
        // the camera screen for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click posted to the main looper, so the started-for-result intent
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the camera screen answers with the photo it took
        ShadowActivity.IntentForResult toCamera = shadowOf(report).getNextStartedActivityForResult();
        // Three known bytes are written to a file; the same bytes must later come back from the
        // server's file store, which shows the upload arrived unchanged.
        File photo = new File(app.getFilesDir(), "revision.jpg");
        Files.write(photo.toPath(), new byte[]{5, 6, 7});
        // Feeds the result back to the report as the camera screen would: RESULT_OK and an
        // "images" string list holding the one photo path.
        shadowOf(report).receiveResult(toCamera.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(List.of(photo.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();

        submit.performClick();
        // The submit tap only opens a confirm dialog; tapping its confirm button, whose id is in
        // the base module's R, is what sends the revision.
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(() -> !server.records("/homework/stuhomework/stuSubmitRevise").isEmpty());
        // The first recorded body of the revise endpoint holds a reviseJson array, and its first
        // element describes the revised question.
        JsonObject revision = JsonParser.parseString(server.records("/homework/stuhomework/stuSubmitRevise").get(0))
                .getAsJsonObject().getAsJsonArray("reviseJson").get(0).getAsJsonObject();
        assertEquals("w102b1", revision.get("bigId").getAsString());
        assertEquals(8, revision.get("resType").getAsInt());
        // The recorded url is relative, so it is looked up under /classfiles/ on the server to get
        // the stored bytes.
        assertArrayEquals(new byte[]{5, 6, 7}, server.file("/classfiles/" + revision.get("url").getAsString()));
    }

    @Test
    public void theTeachersWrittenCommentIsShownWithTheMarkedPhoto() throws Exception {
        HomeWorkReportActivity report = openReport("shw102");
        RecyclerView answers = report.findViewById(R.id.mRecyclerView);
        lay(answers, 1080, 1920);
        RecyclerView photos = answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_answer_title_image);
        lay(photos, 800, 400);
        // Tapping position 0, the marked answer rather than the add tile, starts the comment
        // screen.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent comment = shadowOf(report).getNextStartedActivity();
        HomeWorkResCommentActivity viewer = Robolectric.buildActivity(HomeWorkResCommentActivity.class, comment).setup().get();
        waitFor(() -> hasText(viewer.getWindow().getDecorView(), "第二步算错了，请订正"));
        // the written comment is in sight, not only laid in a hidden panel
        assertTrue(viewer.findViewById(R.id.tv_comment_word).isShown());
    }

    @Test
    @Config(qualifiers = "w1233dp-h2193dp")
    public void anUnpublishedFillInListsTheStudentsAnswersWithoutTheKey() throws Exception {
        // three blanks handed in, the answers not published yet
        HomeWorkReportActivity report = openReport("shw103");
        RecyclerView answers = report.findViewById(R.id.mRecyclerView);
        // the answer details show on opening, in a phone's window: the title's words stand apart, the
        // analysis tab's "not published" panel is hidden and the answers' rows lie in the window below the title
        lay(report.getWindow().getDecorView(), 1233, 2193);
        // cl_all_empty must stay GONE, which shows the report opened on its content rather than
        // its empty panel.
        assertEquals(View.GONE, report.findViewById(R.id.cl_all_empty).getVisibility());
        View title = report.findViewById(R.id.mTitleView);
        List<TextView> words = new ArrayList<>();
        for (int id : new int[]{R.id.tv_work_title, R.id.tv_work_details_time, R.id.tv_score, R.id.tv_score_name,
                R.id.tv_time, R.id.tv_time_name}) words.add(title.findViewById(id));
        for (TextView a : words) {
            for (TextView b : words) {
                // Checks every ordered pair of the six views, 36 in all: a pair is skipped when it
                // is the same view or when either view is empty, and every other pair must not
                // overlap in window coordinates.
                assertTrue(a == b || a.length() == 0 || b.length() == 0 || !Rect.intersects(box(a), box(b)));
            }
        }
        // the hand-in's own time, as the data gives it
        assertTrue(((TextView) title.findViewById(R.id.tv_work_details_time)).getText().toString().startsWith("6月10日 18:40 提交"));
        // drawn inside every parent, below the title
        assertTrue(answers.getChildCount() > 2);
        Rect row = new Rect();
        // getGlobalVisibleRect returns false when the child is clipped away entirely by some
        // parent.
        assertTrue(answers.getChildAt(2).getGlobalVisibleRect(row));
        assertTrue(row.height() > 0 && row.top >= box(title).bottom);
        // the list opens with the colour key: each state's word beside a swatch drawn in a colour
        View key = answers.findViewById(R.id.cl_remind);
        String[] states = {"正确", "错误", "半对"};
        int[] labels = {R.id.tv_tiku_right, R.id.tv_tiku_error, R.id.tv_tiku_baidui};
        int[] swatches = {R.id.view_tiku_right, R.id.view_tiku_error, R.id.view_tiku_baidui};
        for (int i = 0; i < states.length; i++) {
            TextView label = key.findViewById(labels[i]);
            assertEquals(states[i], label.getText().toString());
            View swatch = key.findViewById(swatches[i]);
            // Each swatch must have a background drawable and a non-zero size, and it must not
            // overlap its label.
            assertTrue(swatch.getBackground() != null && !box(swatch).isEmpty() && !Rect.intersects(box(swatch), box(label)));
        }
        answers.scrollToPosition(2);
        // After the scroll, a fresh layout pass is needed before the holder at position 2 is
        // bound.
        lay(answers, 1080, 1920);
        // after the reminder header and the big question's header: the fill-in's blanks
        RecyclerView blanks = answers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_answer_body);
        // One item per blank handed in: three.
        assertEquals(3, blanks.getAdapter().getItemCount());
        String[] given = {"red", "pink", "blue"};
        for (int i = 0; i < given.length; i++) {
            blanks.scrollToPosition(i);
            // Each blank is scrolled to and laid out before its holder is looked up, so holders
            // outside the 1200-pixel height still get bound.
            lay(blanks, 800, 1200);
            View blank = blanks.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(given[i], ((TextView) blank.findViewById(R.id.tv_answer)).getText().toString());
            // ll_right_answer must be GONE for every blank because the key has not been published.
            assertEquals(View.GONE, blank.findViewById(R.id.ll_right_answer).getVisibility());
        }
    }

    /**
     * Depth-first search of the view tree that stops at the first TextView whose text equals the
     * given string; contentEquals compares it against any CharSequence, spanned text included.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Builds the view's rectangle in window coordinates from its location and size; the rectangle
     * is empty when the width or height is zero, which the swatch check relies on.
     */
    private static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /**
     * EXACTLY specs force the given size whatever the view's layout params say; the view is then
     * placed at 0,0 within its parent.
     */
    private static void lay(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** Opens a handed-in homework as its link does, and waits until its score is drawn. */
    private static HomeWorkReportActivity openReport(String shwId) throws Exception {
        // HomeWorkActivity drops a report link within a second of the last one, by the elapsed-time
        // clock, which each test starts anew: each link comes two seconds later than the one before
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2L * ++links));
        StudentLogin.forgetTheLastTap();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUtil.homework + "?type=studenthomework&shwId=" + shwId));
        HomeWorkActivity host = Robolectric.buildActivity(HomeWorkActivity.class, link).setup().get();
        // HomeWorkActivity finishes once it has routed the link, so waiting for that means the
        // started intent is in place.
        waitFor(host::isFinishing);
        // getNextStartedActivity pops the most recent start, which is expected to be the report.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeWorkReportActivity.class.getName(), open.getComponent().getClassName());
        HomeWorkReportActivity report = Robolectric.buildActivity(HomeWorkReportActivity.class, open).setup().get();
        TextView score = report.findViewById(R.id.mTitleView).findViewById(R.id.tv_score);
        // drawn once both the report and the score came
        waitFor(() -> score.getText().length() > 0);
        return report;
    }
}
