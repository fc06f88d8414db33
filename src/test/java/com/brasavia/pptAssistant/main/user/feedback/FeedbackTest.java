/*
 * Checks feedback submission against a BackendServer started once for the class, with a teacher
 * signed in before each test and forgotten after it. An empty submit must only show a toast and
 * keep the page open. Text padded with spaces must then close the page and reach the back end
 * exactly once at PATH, trimmed, with the signed-in teacher's id and name and an empty imgUrl.
 */
package com.brasavia.pptAssistant.main.user.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.BackendServer;

/** The teacher sends feedback; it reaches the back-end stand-in in the teacher's name. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The back-end path whose request bodies the server records for the assertions.
     */
    private static final String PATH = "/base/feedback/addFeedBack";
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopTheBackEnd() {
        server.stop();
    }

    @Before
    public void aTeacher() throws Exception {
        LectureTeacher.signIn();
    }

    @After
    public void forget() {
        LectureTeacher.forget();
    }

    @Test
    public void sendsTheTeachersFeedback() throws Exception {
        FeedbackActivity page = open();
        // Nothing has been typed yet, so this submit must be refused.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.edt_opinion)).setText("  投屏时希望能显示页码  ");
        page.findViewById(R.id.tv_submit).performClick();
        // Submission completes asynchronously; the page finishing marks its success.
        LectureTeacher.waitFor(page::isFinishing);
        assertEquals("感谢反馈！您的支持是我们前进最大的动力~", ShadowToast.getTextOfLatestToast());
        List<String> sent = server.records(PATH);
        assertEquals(1, sent.size());
        JsonObject feedback = JsonParser.parseString(sent.get(0)).getAsJsonObject();
        assertEquals("投屏时希望能显示页码", feedback.get("description").getAsString());
        // The id and name are the ones the signed-in teacher carries.
        assertEquals("u2001", feedback.get("creatorId").getAsString());
        assertEquals("王老师", feedback.get("creator").getAsString());
        assertEquals("", feedback.get("imgUrl").getAsString());
    }

    private static FeedbackActivity open() {
        // A plain activity acts as the caller, so that the intent built by start can be captured
        // and used to build the feedback page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.Companion.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }
}
