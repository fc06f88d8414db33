/*
 * Robolectric tests of ZjyStudentResourceActivity as a router and of the viewers it opens. open
 * serializes a BeanResource with Gson into the router's intent, checks that the router finishes,
 * and returns the intent it started; each test checks the fragment class named in that intent and
 * then builds a ContainerActivity from it. The question-board test instead opens
 * CellBBSListFragment directly through openQuestions, posts a question as a student, logs in again
 * as a teacher to reply, and reads the reply back from a freshly built thread screen. A
 * BackendServer started once for the class answers the requests, and each test runs with a student
 * login and the code-server address on loopback, both undone afterwards.
 */
package com.rallevel.resourcecenter.app.zjy;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.google.gson.Gson;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist.CellBBSListFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply.CellBBSReplyAdapter;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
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
import org.robolectric.android.controller.ActivityController;

import standin.BackendServer;

/**
 * /resource_center/ZjyStudentResourceActivity: a student's course resource opened in the viewer of its category;
 * a slide show in the page viewer and an image-text cell, whose text and attachments come from the resource service;
 * the questions asked under a cell and their replies.
 */
@RunWith(RobolectricTestRunner.class)
public class ZjyStudentResourceActivityTest {

    /**
     * One server for the whole class; its data persists between tests in the class.
     */
    private static BackendServer server;
    /**
     * The code-server address found before the test, written back by forgetTheLogin.
     */
    private String codeServer;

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
        // The question-board test replaces this login partway through; forgetTheLogin clears
        // whichever login is current at the end.
        IcveTestSupport.logIn("student01", "study123", "u1001");
        // the viewers ask a TCP code server for the current code; keep that on loopback, not at the address the code names
        codeServer = Constant.tcpIpAddress;
        Constant.tcpIpAddress = "127.0.0.1";
    }

    @After
    public void forgetTheLogin() {
        // Restoring the static address keeps loopback from reaching tests in other classes that
        // share the JVM.
        Constant.tcpIpAddress = codeServer;
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aSlideShowOpensAtItsFirstPage() throws Exception {
        BeanResource slides = new BeanResource();
        slides.setCellId("r02");
        slides.setTitle("教学计划");
        slides.setCategory("ppt");
        // The page count of 3 travels in the args, so the viewer knows it at once and both
        // assertions below run without waiting, unlike the MOOC slide test.
        BeanResource.ArgsBean args = new BeanResource.ArgsBean();
        args.setPage_count(3);
        slides.setArgs(args);
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/plan");
        urls.setStatus("https://fs.classfiles.example/res/plan/status");
        slides.setUrls(urls);
        Intent viewer = open(slides);
        assertEquals(StuOfficeFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));

        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
        View page = container.getSupportFragmentManager().getFragments().get(0).getView();
        // The first page, counted from 1, of the three pages in the args.
        assertEquals("1/3", ((TextView) page.findViewById(R.id.tv_percentage)).getText().toString());
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void anImageTextCellShowsItsTextAndAttachments() throws Exception {
        // No URLs are set: the text and the attachment are fetched from the server by the cell id
        // "cell03".
        BeanResource cell = new BeanResource();
        cell.setCellId("cell03");
        cell.setTitle("1.2 三视图的形成");
        cell.setCategory("图文");
        Intent viewer = open(cell);
        assertEquals(GraphicFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));

        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup().get();
        View page = container.getSupportFragmentManager().getFragments().get(0).getView();
        LinearLayout annexes = page.findViewById(R.id.lv_annex);
        // The text assertion comes after this wait, so it runs once the server's answer has been
        // laid out; exactly one attachment row is expected.
        waitFor(() -> annexes.getChildCount() == 1);
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().contains("长对正、高平齐、宽相等"));
        assertEquals("三视图练习.pdf", ((TextView) annexes.getChildAt(0).findViewById(R.id.tv_annex_title)).getText().toString());
    }

    @Test
    public void aQuestionUnderACellAndItsReplyAreKept() throws Exception {
        // Board of cell "cell01", opened as the student logged in by logIn.
        FragmentActivity board = openQuestions("cell01");
        View list = board.getSupportFragmentManager().getFragments().get(0).getView();
        // Waiting for the refresh to stop lets the first list load finish before the float button
        // opens the screen for asking.
        waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
        list.findViewById(R.id.float_button).performClick();
        // The float button's started intent is captured and built into the ask screen by hand,
        // since Robolectric does not launch it.
        FragmentActivity ask = Robolectric.buildActivity(ContainerActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        ((EditText) ask.findViewById(R.id.et_content)).setText("剖面线应画成多少度？");
        ask.findViewById(R.id.tv_submit).performClick();
        // The ask screen finishing after submit marks the question as posted.
        waitFor(ask::isFinishing);

        // the question is on the cell's page, for its class mates too
        IcveTestSupport.logIn("teacher01", "teach123", "u2002");
        FragmentActivity again = openQuestions("cell01");
        RecyclerView posts = again.findViewById(R.id.rv_list);
        // Layout is redone on each poll so the child count follows the adapter's latest data.
        waitFor(() -> {
            IcveTestSupport.layOut(posts);
            // the question's row, not the empty view shown before the list comes
            return posts.getChildCount() == 1 && posts.getChildAt(0).findViewById(R.id.tv_title) != null;
        });
        assertEquals("剖面线应画成多少度？", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李同学", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_displayName)).getText().toString());
        // Clicking the row starts the thread screen; its intent is kept in thread so the screen
        // can be built twice.
        posts.getChildAt(0).performClick();
        Intent thread = shadowOf(again).getNextStartedActivity();
        FragmentActivity replies = Robolectric.buildActivity(ContainerActivity.class, thread).setup().get();
        replies.findViewById(R.id.tv_reply).performClick();
        FragmentActivity answer = Robolectric.buildActivity(ContainerActivity.class, shadowOf(replies).getNextStartedActivity()).setup().get();
        ((EditText) answer.findViewById(R.id.reply_discussion_content)).setText("一般画成与水平成45度的细实线。");
        // The toolbar's right button sends the reply; the answer screen finishing marks it as
        // stored.
        answer.findViewById(R.id.toolbar_right_button).performClick();
        waitFor(answer::isFinishing);

        // A second screen built from the same thread intent loads its replies anew, so the one
        // reply seen here came back from the server, not from the screen it was typed on.
        RecyclerView shown = Robolectric.buildActivity(ContainerActivity.class, thread).setup().get().findViewById(R.id.rv_list);
        waitFor(() -> ((CellBBSReplyAdapter) shown.getAdapter()).getData().size() == 1);
        BeanCellBBSReplyBase.ReplyListBean reply = ((CellBBSReplyAdapter) shown.getAdapter()).getData().get(0);
        assertEquals("一般画成与水平成45度的细实线。", reply.getContent());
        // The reply names the question's author "李同学" as the one replied to.
        assertEquals("李同学", reply.getReplyToDisplayName());
    }

    @Test
    public void anImageStudiedForTenSecondsIsLeftWithoutACrash() throws Exception {
        // an image (no page args) studied past Constant.minStudyTime leaves its viewer without a crash in onStop
        GlobalVariables.setRole(1);
        // Type 1 and no page args; the viewer still opens as a StuOfficeFragment and treats the
        // image as one page, shown as "1/1".
        BeanResource image = new BeanResource();
        image.setCellId("r09");
        image.setTitle("轴承座零件图");
        image.setCategory("图片");
        image.setType(1);
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/bearing/1.png");
        image.setUrls(urls);
        Intent viewer = open(image);
        assertEquals(StuOfficeFragment.class.getCanonicalName(), viewer.getStringExtra(ContainerActivity.FRAGMENT));
        ActivityController<ContainerActivity> container = Robolectric.buildActivity(ContainerActivity.class, viewer).setup();
        View page = container.get().getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("1/1", ((TextView) page.findViewById(R.id.tv_percentage)).getText().toString());

        // the study clock ticks once a second in real time (an Rx interval); 11 s is past the 10 s minimum
        long studied = System.currentTimeMillis() + 11_000;
        // Polling the wall clock instead of advancing Robolectric's looper, because the study
        // clock counts real seconds.
        waitFor(() -> System.currentTimeMillis() >= studied);
        // pause before stop follows the lifecycle order; stop runs the fragment's onStop, and the
        // test passes if that throws nothing.
        container.pause().stop();
    }

    /** The questions page (type 2) that ZjyCourseWareDiscussFragment shows under a cell's video: CellBBSListFragment. */
    private static FragmentActivity openQuestions(String cellId) {
        // Passed to the fragment through ContainerActivity.BUNDLE; the course and class ids are
        // the same as the ones open puts in the router's intent.
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", "oc01");
        args.putString("ykt_open_class_id", "ocl01");
        args.putString("ykt_cell_id", cellId);
        args.putInt("ykt_position", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, CellBBSListFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** Starts the route with what ZjyNewStuResourceActivity's button puts in the postcard; gives the viewer it opens. */
    private static Intent open(BeanResource resource) {
        // Class id, course id and the resource as JSON, the three extras the router reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjyStudentResourceActivity.class)
                .putExtra("ykt_open_class_id", "ocl01").putExtra("ykt_course_open_id", "oc01")
                .putExtra(BeanResource.TAG, new Gson().toJson(resource));
        Activity router = Robolectric.buildActivity(ZjyStudentResourceActivity.class, intent).setup().get();
        // The router finishes after starting the viewer, and the started intent is what the caller
        // checks.
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }
}
