package com.brasavia.classroom.common.clsconnect.command;

import static com.brasavia.classroom.ClassroomStart.openStartedByApp;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brasavia.classroom.InClass;
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.dictation.DictationActivity;
import com.brasavia.classroom.interaction.PhotoExplainActivity;
import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.utils.GsonUtil;
import com.brasavia.classroom.common.phone.lock.PhoneLockManager;
import com.brasavia.classroom.interaction.BlackLockScreenActivity;
import com.brasavia.classroom.interaction.fragment.AnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teacher's commands reach their handlers through the wiring of AppInitHelper and CommandDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class CommandDispatcherTest extends InClass {

    @Test
    public void aQuestionOpensInTheAnswerScreen() throws Exception {
        // The question carries both ques/topicid and questions/workid with the same values; the
        // assertions below read topicid and ques from the parsed bean.
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"choice\",\"topicid\":\"t1\",\"workid\":\"t1\","
                + "\"topicname\":\"第一题\",\"workname\":\"第一题\",\"ques\":[{\"sort\":1,\"optcount\":4,\"opt\":\"ABCD\",\"ans\":\"\"}],"
                + "\"questions\":[{\"order\":1,\"optionscount\":4,\"options\":\"ABCD\",\"answer\":\"\"}]}", "all", false);
        // A one-element array lets the lambda hand the fragment out; the loop keeps the last
        // AnswerFragment it finds.
        AnswerFragment[] shown = new AnswerFragment[1];
        waitFor(() -> {
            for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
                if (f instanceof AnswerFragment) shown[0] = (AnswerFragment) f;
            }
            return shown[0] != null;
        });
        // The fragment holds the command as JSON under KEY_DATA, so parsing it back checks what
        // reached the screen and not only that the screen opened.
        QuestionCmdBean question = GsonUtil.json2Bean(shown[0].getArguments().getString("KEY_DATA"), QuestionCmdBean.class);
        assertEquals("t1", question.getTopicid());
        assertEquals(1, question.getQues().size());
    }

    @Test
    public void thePcsDictationAndPhotoExplanationOpenTheirScreens() throws Exception {
        // The expected texts below follow from this command: two entries in words and a writeTime
        // of 20.
        pc.sendCommand("m_c1", "{\"sortid\":\"word_dictation\",\"workid\":\"d7\",\"dictationSetting\":{\"sort\":\"random\","
                + "\"sayNumber\":3,\"writeTime\":20},\"words\":[{\"englishSoundsUrl\":\"\",\"translate\":\"桌子\",\"title\":\"desk\"},"
                + "{\"englishSoundsUrl\":\"\",\"translate\":\"椅子\",\"title\":\"chair\"}]}", "all", false);
        DictationActivity dictation = openStartedByApp(DictationActivity.class);
        // findViewById gives null until the content view is set, so the check waits instead of
        // asserting at once.
        waitFor(() -> dictation.findViewById(R.id.tv_words_number) != null);
        assertEquals("2个", ((TextView) dictation.findViewById(R.id.tv_words_number)).getText().toString());
        assertEquals("20秒", ((TextView) dictation.findViewById(R.id.tv_write_time)).getText().toString());
        // The wait passes once any request the back end recorded on that path holds the work id
        // d7.
        waitFor(() -> server.records("/screen/dictation/submitWorkUser").stream().anyMatch(r -> r.contains("\"d7\"")));

        pc.sendCommand("m_c1", "{\"sortid\":\"submit_photoexplain\",\"workid\":\"p7\"}", "all", false);
        // Each check takes the next started activity off the queue and doesn't put it back; the
        // wait passes only when that activity is PhotoExplainActivity for work p7.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && PhotoExplainActivity.class.getName().equals(next.getComponent().getClassName())
                    && "p7".equals(next.getStringExtra("KEY_WORK_ID"));
        });
    }

    @Test
    public void aLockShowsTheBlackScreenAndAnUnlockClosesIt() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"lockscreen\"}", "all", false);
        BlackLockScreenActivity black = openStartedByApp(BlackLockScreenActivity.class);
        // The lock is kept in PhoneLockManager apart from the screen, so the screen and the lock
        // state are both checked.
        assertTrue(PhoneLockManager.instance().isLock());

        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"unlockscreen\"}", "all", false);
        waitFor(black::isFinishing);
        assertFalse(PhoneLockManager.instance().isLock());
    }

    @Test
    public void anUnlockEnablesTheStatusBarTheLockDisabled() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"lockscreen\"}", "all", false);
        BlackLockScreenActivity black = openStartedByApp(BlackLockScreenActivity.class);

        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"unlockscreen\"}", "all", false);
        waitFor(black::isFinishing);
        // The search covers every broadcast the application sent during the test, so it passes if
        // the enable action appears at least once; the order of broadcasts isn't checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.linspirer.edu.enablestatusbar".equals(i.getAction())));
    }
}
