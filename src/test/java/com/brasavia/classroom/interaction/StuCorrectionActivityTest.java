/*
 * Checks peer correction. The PC's m_c1 command naming u1001 as corrector brings up a dialog,
 * whose button opens StuCorrectionActivity. Finishing with a level sends ra.savecorrect back to
 * the PC and closes the screen. Finishing without a level is refused with a toast, sends nothing
 * and keeps the screen open.
 */
package com.brasavia.classroom.interaction;

import static com.brasavia.classroom.ClassroomStart.openStartedByApp;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.brasavia.classroom.InClass;
import com.brasavia.classroom.lib.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The teacher hands this student a classmate's answer to correct; the level goes back to the teacher. */
@RunWith(RobolectricTestRunner.class)
public class StuCorrectionActivityTest extends InClass {

    @Test
    public void theChosenLevelGoesToTheTeacher() throws Exception {
        StuCorrectionActivity screen = openCorrection();
        // Choosing level B is what makes the sent level read "B".
        screen.findViewById(R.id.iv_level_b).performClick();
        screen.findViewById(R.id.stv_finish_correct).performClick();

        String[] sent = new String[1];
        waitFor(() -> {
            for (String body : pc.commands()) if (body.contains("ra.savecorrect")) sent[0] = body;
            return sent[0] != null;
        });
        JsonObject command = JsonParser.parseString(sent[0]).getAsJsonObject();
        // The workid sent back is the topicid t7 from the PC's command.
        assertEquals("t7", command.get("workid").getAsString());
        JsonObject answers = command.getAsJsonObject("answers");
        // correction_stuid is this student and accept_stuid is the classmate, both taken from the
        // incoming command.
        assertEquals("u1001", answers.get("correction_stuid").getAsString());
        assertEquals("u1002", answers.get("accept_stuid").getAsString());
        assertEquals("B", answers.get("level").getAsString());
        // nothing was drawn on the classmate's picture: it goes back uncorrected
        assertEquals(0, answers.getAsJsonArray("corrected").size());
        // The classmate's a1.jpg from accept_studata comes back under unCorrect.
        assertEquals("a1.jpg", answers.getAsJsonArray("unCorrect").get(0).getAsString());
        // The screen finishes only after sending, so finishing is waited for.
        waitFor(screen::isFinishing);
    }

    @Test
    public void finishingWithoutALevelIsRefused() throws Exception {
        StuCorrectionActivity screen = openCorrection();
        screen.findViewById(R.id.stv_finish_correct).performClick();
        // Runs what the click posted on the main looper, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请给同学一个等级评价吧！", ShadowToast.getTextOfLatestToast());
        // Checked right away: no wait could prove that a command never comes.
        assertFalse(pc.commands().stream().anyMatch(b -> b.contains("ra.savecorrect")));
        assertFalse(screen.isFinishing());
    }

    /**
     * The PC's command naming this student as corrector shows the dialog, whose button opens the correction.
     * CommandDispatcher knows it by its correction_stuid (whatever its sortid) and reads it as a StuCorrectEvent.
     */
    private StuCorrectionActivity openCorrection() throws Exception {
        pc.sendCommand("m_c1", "{\"topicid\":\"t7\",\"correction_stuid\":\"u1001\","
                + "\"accept_stuid\":\"u1002\",\"accept_studata\":[\"a1.jpg\"]}", "all", false);
        // Checking for the correction button as well makes sure the latest dialog is the
        // correction one and not some other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.stv_correction) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.stv_correction).performClick();
        return openStartedByApp(StuCorrectionActivity.class);
    }
}
