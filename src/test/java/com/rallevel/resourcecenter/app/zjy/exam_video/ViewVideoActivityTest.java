package com.rallevel.resourcecenter.app.zjy.exam_video;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;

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

/** The invigilation recording of a student's exam: its verification code over the player, or the service's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ViewVideoActivityTest {

    /**
     * Static because JUnit calls the class-level start and stop methods once, while each test runs
     * on its own instance.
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
        IcveTestSupport.logIn("teacher01", "teach123", "u2001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void theRecordingShowsItsVerificationCode() throws Exception {
        ViewVideoActivity shown = open("u1001", "oc01");
        TextView code = shown.findViewById(R.id.tv_vercode);
        waitFor(() -> code.getText().toString().equals("验证码: 4821"));
    }

    @Test
    public void aStudentOfAnotherClassHasNoRecording() throws Exception {
        ViewVideoActivity shown = open("u1001", "oc02");
        waitFor(() -> "暂无监考录像".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the label still holds only its prefix and blanks, so no code was
        // written into it.
        assertEquals("验证码:     ", ((TextView) shown.findViewById(R.id.tv_vercode)).getText().toString());
    }

    /**
     * Every open uses the exam id e01; setup() takes the activity through create, start and
     * resume, so loading has begun when it returns.
     */
    private static ViewVideoActivity open(String stuId, String openClassId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewVideoActivity.class)
                .putExtra("stuId", stuId).putExtra("openClassId", openClassId).putExtra("examId", "e01");
        return Robolectric.buildActivity(ViewVideoActivity.class, intent).setup().get();
    }
}
