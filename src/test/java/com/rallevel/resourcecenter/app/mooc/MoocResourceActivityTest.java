/*
 * Robolectric tests that drive MoocResourceActivity as a router and then inspect the viewer it
 * starts. Each test puts the course id and a Gson-serialized BeanResource in an intent and builds
 * the router, reads the fragment class name from the intent it started, and builds a
 * ContainerActivity from that intent to reach the fragment's views. A BackendServer started once
 * for the class answers the network calls. Before each test a student is logged in and
 * Constant.tcpIpAddress is moved to loopback; both are undone afterwards. The questionnaire tests
 * click through the form and wait until the server has recorded the saveAnswer call, then reopen
 * the questionnaire or step back to see which choice is shown as checked.
 */
package com.rallevel.resourcecenter.app.mooc;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.google.gson.Gson;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.questionnaire.QuestionnaireFragment;
import com.rallevel.resourcecenter.app.mooc.word.MoocPPTFragment;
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

import standin.BackendServer;

/**
 * A MOOC course's resource opened through MoocResourceActivity: a slide show whose description carries no page
 * count shows the pages that the conversion service reports for it; a questionnaire keeps the answers handed in,
 * each with its question.
 */
@RunWith(RobolectricTestRunner.class)
public class MoocResourceActivityTest {

    /**
     * Shared by every test in the class and read by the questionnaire tests, which look for keys
     * in its saveAnswer records.
     */
    private static BackendServer server;
    /**
     * Holds Constant.tcpIpAddress as it was before the test, so forgetTheLogin can put the static
     * field back and loopback does not carry into later test classes.
     */
    private String codeServer;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the class, so its recorded requests build up across tests; the
        // assertions only test whether a given key is present, so earlier records do not disturb
        // them.
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // The user id "u1001" given here is the middle part of the saveAnswer record keys waited
        // for below, such as "mq01:u1001:qq01".
        IcveTestSupport.logIn("student01", "study123", "u1001");
        codeServer = Constant.tcpIpAddress;
        // The current value must be saved in codeServer before it is overwritten, or the restore
        // in forgetTheLogin would write back loopback.
        Constant.tcpIpAddress = "127.0.0.1";
    }

    @After
    public void forgetTheLogin() {
        Constant.tcpIpAddress = codeServer;
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aSlideShowWithoutPageCountTakesItFromTheConversionService() throws Exception {
        // No ArgsBean is set, so the resource carries no page count. The three pages asserted
        // below can only arrive later, which is why this test waits on the adapter instead of
        // asserting at once as the Zjy slide test does.
        BeanResource slides = new BeanResource();
        slides.setCellId("m-r02");
        slides.setTitle("教学计划");
        slides.setCategory("ppt");
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/plan");
        urls.setStatus("https://fs.classfiles.example/res/plan/status");
        slides.setUrls(urls);
        // The resource reaches the activity only as a JSON string under BeanResource.TAG, so the
        // activity sees exactly the fields Gson writes from the bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoocResourceActivity.class)
                .putExtra("ykt_course_open_id", "moc01").putExtra(BeanResource.TAG, new Gson().toJson(slides));
        Activity router = Robolectric.buildActivity(MoocResourceActivity.class, intent).setup().get();
        // The router starts the viewer and finishes itself, so it never stays on screen.
        assertTrue(router.isFinishing());
        Intent viewer = shadowOf(router).getNextStartedActivity();
        // The viewer is named by the fragment-class extra that ContainerActivity reads, not by the
        // intent's component.
        assertEquals(MoocPPTFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));

        // Robolectric does not launch started activities on its own, so the captured intent is
        // built into a ContainerActivity by hand.
        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
        View page = container.getSupportFragmentManager().getFragments().get(0).getView();
        ViewPager pager = page.findViewById(R.id.view_pager);
        // Both conditions are needed: the adapter can be null until the page data arrives, and the
        // count must reach 3 before the label is read.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The label is the current page, counted from 1, over the page count: the first of 3 pages
        // reads "1/3".
        assertEquals("1/3", ((TextView) page.findViewById(R.id.tv_percentage)).getText().toString());
        assertEquals("教学计划", ((TextView) page.findViewById(R.id.tvOfficeTitle)).getText().toString());
    }

    @Test
    public void aQuestionnaireKeepsItsAnswersOnceHandedIn() throws Exception {
        FragmentActivity survey = openQuestionnaire("mq01");
        View page = survey.getSupportFragmentManager().getFragments().get(0).getView();
        TextView step = page.findViewById(R.id.begin);
        // The begin view reads "开始作答" only once the questionnaire has loaded; clicking it earlier
        // would act on an empty form.
        waitFor(() -> "开始作答".equals(step.getText().toString()));
        step.performClick();
        // Idling the main looper runs the UI work the click posted, so the first question's
        // choices exist in contain2 before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // "适中", the second choice of the first question
        ((ViewGroup) page.findViewById(R.id.contain2)).getChildAt(1).findViewById(R.id.single).performClick();
        // The record key joins questionnaire id, user id and question id; waiting for it makes
        // sure the answer reached the server before the test moves on.
        waitFor(() -> server.records("/newmobileapi/Questionnaire/saveAnswer").contains("mq01:u1001:qq01"));
        step.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // next_question on the last step hands the questionnaire in, and the activity finishing is
        // the sign that it did.
        page.findViewById(R.id.next_question).performClick();
        waitFor(survey::isFinishing);

        // opened again, it can only be looked at, with the answer given
        View again = openQuestionnaire("mq01").getSupportFragmentManager().getFragments().get(0).getView();
        TextView look = again.findViewById(R.id.begin);
        // On the second opening the begin view reads "查看题目" instead, the view-only mode of a
        // questionnaire already handed in.
        waitFor(() -> "查看题目".equals(look.getText().toString()));
        look.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup choices = again.findViewById(R.id.contain2);
        // Child 1 checked and child 0 unchecked show that only the given answer is restored, not
        // every choice of the question.
        assertTrue(((CheckBox) choices.getChildAt(1).findViewById(R.id.singleradio)).isChecked());
        assertFalse(((CheckBox) choices.getChildAt(0).findViewById(R.id.singleradio)).isChecked());
    }

    @Test
    public void aChoiceAndATextAnswerStayWithTheirQuestions() throws Exception {
        View page = openQuestionnaire("mq02").getSupportFragmentManager().getFragments().get(0).getView();
        TextView step = page.findViewById(R.id.begin);
        waitFor(() -> "开始作答".equals(step.getText().toString()));
        step.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "不够" for the first question, then the second, a text question
        ((ViewGroup) page.findViewById(R.id.contain2)).getChildAt(1).findViewById(R.id.single).performClick();
        step.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_content)).setText("量具不够用");
        page.findViewById(R.id.tv_submit).performClick();
        // "qq04" is the key of the text question, so this waits until the submit from tv_submit
        // has been recorded by the server.
        waitFor(() -> server.records("/newmobileapi/Questionnaire/saveAnswer").contains("mq02:u1001:qq04"));

        // back at the first question, its choice is still shown
        page.findViewById(R.id.last_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice made for the first question is still checked after moving to the text
        // question and back through last_question.
        assertTrue(((CheckBox) ((ViewGroup) page.findViewById(R.id.contain2)).getChildAt(1).findViewById(R.id.singleradio)).isChecked());
    }

    /** What MoocResourceActivity starts for a questionnaire resource: QuestionnaireFragment in a ContainerActivity. */
    public static FragmentActivity openQuestionnaire(String resId) {
        // The bean carries no cell id or URLs; the questionnaire is named by the ykt_res_id extra,
        // which is also the first part of the saveAnswer keys.
        BeanResource survey = new BeanResource();
        survey.setTitle("单元学习调查");
        survey.setCategory("调查");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoocResourceActivity.class)
                .putExtra("ykt_course_open_id", "moc01").putExtra("ykt_res_id", resId)
                .putExtra(BeanResource.TAG, new Gson().toJson(survey));
        Activity router = Robolectric.buildActivity(MoocResourceActivity.class, intent).setup().get();
        Intent viewer = shadowOf(router).getNextStartedActivity();
        assertEquals(QuestionnaireFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));
        // Each call builds a new ContainerActivity, so reopening the same id gives a fresh
        // fragment that must load its state from the server.
        return Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
    }
}
