/*
 * Checks the teacher's subject choice end to end against a BackendServer shared by the whole
 * class: requestSubject fetches the list and reports a saved choice to its callback, the bottom
 * sheet turns a tap into requestSaveMultiSubjectSelected, and the manager's LiveData holds both
 * the list and the choice. MultiSubjectManger is a process-wide object, so each test starts from a
 * signed-in teacher whose profile subject is chemistry and ends by clearing both LiveData values.
 * The callbacks only record into the shown list and the saved flag, and the tests wait on those
 * flags or on the returned coroutine Job before asserting.
 */
package com.brasavia.pptAssistant.multisubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectListModel;
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectModel;
import com.brasavia.pptAssistant.multisubject.view.MultiSubjectBottomDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import standin.BackendServer;

/**
 * The teacher's subjects (nothing in the program opens them yet: the user screen that showed the setting is not in
 * the tree): the list from the back-end, the choice in the bottom sheet, which the back-end keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiSubjectTest {

    /**
     * Started once for the class and stopped after its last test, so both tests talk to the same
     * back-end and its saved choice.
     */
    private static BackendServer server;
    private ComponentActivity page;
    /**
     * Every selected subject that requestSubject hands to its callback; the callback runs only
     * when the back-end returns a choice.
     */
    private final List<MultiSubjectModel> shown = new ArrayList<>();
    /**
     * Set by the save callback, which runs only once the back-end has accepted the choice.
     */
    private boolean saved;

    @BeforeClass
    public static void startTheBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopTheBackEnd() {
        server.stop();
    }

    @Before
    public void aTeacherOfChemistryByProfile() throws Exception {
        LectureTeacher.signIn();
        // With nothing chosen, getCurrentSubjectId and getCurrentSubjectName fall back to these
        // profile values, which is what both tests check.
        UserHelper.getUserBean().setSubjectid("sub-chem");
        UserHelper.getUserBean().setSub_name_list("化学");
        page = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void forget() {
        LectureTeacher.forget();
        // The manager outlives each test, so a choice or list left here would leak into the next
        // test.
        MultiSubjectManger.INSTANCE.getSubjectLiveData().setValue(null);
        MultiSubjectManger.INSTANCE.getSubjectListLiveData().setValue(null);
    }

    @Test
    public void theSubjectChosenInTheSheetIsKeptByTheBackEnd() throws Exception {
        // nothing chosen yet: the list comes, the profile's subject stands and nothing is shown
        request();
        MultiSubjectListModel list = MultiSubjectManger.INSTANCE.getSubjectListLiveData().getValue();
        assertEquals(2, list.getSubstituteSubjectList().size());
        assertEquals(1, list.getLessonsSubjectList().size());
        assertTrue(shown.isEmpty());
        assertEquals("sub-chem", MultiSubjectManger.INSTANCE.getCurrentSubjectId());

        // personal teaching, then as lesson leader; the choice is saved as the sheet closes
        MultiSubjectBottomDialog sheet = sheet(list);
        LinearLayout rows = sheet.findViewById(R.id.ll_content);
        // Five rows: the "个人授课" header, the two substitute subjects, the "备课组长" header and the one
        // lessons subject.
        assertEquals(5, rows.getChildCount());
        assertEquals("个人授课", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("物理", name(rows.getChildAt(2)));
        assertEquals("备课组长", ((TextView) rows.getChildAt(3)).getText().toString());
        assertEquals("数学", name(rows.getChildAt(4)));
        // The click closes the sheet at once; the save runs asynchronously, hence the wait on
        // saved afterwards.
        rows.getChildAt(4).performClick();
        assertFalse(sheet.isShowing());
        LectureTeacher.waitFor(() -> saved);
        assertEquals("sub-math", MultiSubjectManger.INSTANCE.getCurrentSubjectId());
        assertTrue(MultiSubjectManger.INSTANCE.getSubjectLiveData().getValue().isBkLeader());

        // the next start asks again: the back-end gives the choice back, and only its row is marked
        MultiSubjectManger.INSTANCE.getSubjectLiveData().setValue(null);
        request();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isBkLeader());
        MultiSubjectBottomDialog again = sheet(MultiSubjectManger.INSTANCE.getSubjectListLiveData().getValue());
        // The id combines the subject and the year, yet only the lesson-leader row is marked, so
        // marking tells the two roles apart.
        again.setSelectId(shown.get(0).getSubjectIdAndYear());
        LinearLayout marked = again.findViewById(R.id.ll_content);
        assertFalse("the same subject taught in person", marked.getChildAt(1).isSelected());
        assertTrue(marked.getChildAt(4).isSelected());
    }

    @Test
    public void aSubjectTheBackEndRefusesIsNotTaken() throws Exception {
        MultiSubjectModel biology = new MultiSubjectModel(3, 3, "BIO", "sub-bio", "生物", "sys01", 2026, 1);
        // The callback would set saved; with the save refused it never runs, so saved stays false.
        Job save = MultiSubjectManger.INSTANCE.requestSaveMultiSubjectSelected(page, biology, () -> {
            saved = true;
            return Unit.INSTANCE;
        });
        // Waiting on the Job rather than on saved, since saved is never set on this path.
        LectureTeacher.waitFor(save::isCompleted);
        assertFalse(saved);
        assertNull(MultiSubjectManger.INSTANCE.getSubjectLiveData().getValue());
        assertEquals("化学", MultiSubjectManger.INSTANCE.getCurrentSubjectName());
    }

    private void request() throws InterruptedException {
        // Returns only when the Job has completed, so the LiveData values are in place for the
        // caller's assertions.
        Job job = MultiSubjectManger.INSTANCE.requestSubject(page, (list, selected) -> shown.add(selected));
        LectureTeacher.waitFor(job::isCompleted);
    }

    /** The sheet as a settings row would open it: a tap saves the subject. */
    private MultiSubjectBottomDialog sheet(MultiSubjectListModel list) {
        // The sheet's tap handler saves through the manager and sets saved once the back-end
        // accepts.
        MultiSubjectBottomDialog sheet = new MultiSubjectBottomDialog(page, model ->
                MultiSubjectManger.INSTANCE.requestSaveMultiSubjectSelected(page, model, () -> {
                    saved = true;
                    return Unit.INSTANCE;
                }), list, false);
        sheet.show();
        return sheet;
    }

    /**
     * Only subject rows carry a tv_name child; the header rows are TextViews whose own text is
     * read directly.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }
}
