/*
 * Drives IcveTopicInfoFragment in ContainerActivity, opened with cell id m02, against a
 * BackendServer shared by the class. Both tests first wait until the adapter carries its single
 * header, which holds the topic. One test types a reply, sends it, and expects it as the only row
 * with the input box cleared; it then taps the header's praise button and waits for the praise
 * text to change. The other test sends with an empty box and expects the empty-content toast. Each
 * test logs in as u1001 beforehand and wipes SPUtils afterwards.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.app_icve.R;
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
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * A course discussion as the directory opens it for a topic unit (IcveTopicInfoFragment with the unit's cell id):
 * the topic, a reply posted from the input box, a praise.
 */
@RunWith(RobolectricTestRunner.class)
public class IcveTopicInfoTest {

    /**
     * One server serves both tests; it is started before the first and stopped after the last.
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
        // Runs before each test, so a reply is always posted as u1001.
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        // Clearing every SPUtils key keeps this test's stored login from reaching the next test in
        // the run.
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void theStudentRepliesAndPraisesTheTopic() throws Exception {
        FragmentActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        IcveTopicInfoAdapter replies = (IcveTopicInfoAdapter) list.getAdapter();
        // The test takes a header count of 1 as the sign that the topic has arrived. The title and
        // the praise button are both read from that header layout.
        waitFor(() -> replies.getHeaderLayoutCount() == 1);
        // The header's title is expected to show the name of the loaded topic.
        assertEquals("三视图的投影规律", ((TextView) replies.getHeaderLayout().findViewById(R.id.tv_title)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_content)).setText("主俯长对正，主左高平齐，俯左宽相等。");
        // The tap sends the text that was set just before it in et_content.
        screen.findViewById(R.id.iv_send).performClick();
        // The reply shows up asynchronously. Exactly one row means the list started with no
        // replies and now holds this one.
        waitFor(() -> replies.getData().size() == 1);
        assertEquals("主俯长对正，主左高平齐，俯左宽相等。", replies.getData().get(0).getContent());
        // After a successful send, the input box is expected to be empty again.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_content)).getText().toString());

        // The praise button belongs to the header view, not to a reply row.
        replies.getHeaderLayout().findViewById(R.id.iv_btn_praise).performClick();
        // The text is polled rather than asserted right away, because it changes only once the
        // praise has been answered. The expected text names one praiser and a count of 1.
        waitFor(() -> "李同学等1人点赞".equals(
                ((TextView) replies.getHeaderLayout().findViewById(R.id.tv_praise_number)).getText().toString()));
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        // Each test builds its own activity through open(), so nothing typed in the other test
        // carries over.
        FragmentActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        IcveTopicInfoAdapter replies = (IcveTopicInfoAdapter) list.getAdapter();
        waitFor(() -> replies.getHeaderLayoutCount() == 1);
        // et_content was never filled, so this is a send with empty content.
        screen.findViewById(R.id.iv_send).performClick();
        // The only effect the test observes is this toast; nothing is checked in the list.
        waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the same ContainerActivity that the directory starts for a topic unit and runs it to
     * resumed.
     */
    private static FragmentActivity open() {
        // what DirectoryIcveFragment opens for a topic unit of a joined course
        Bundle args = new Bundle();
        // The fragment reads its topic from ykt_cell_id, and m02 is the id both tests use.
        args.putString("ykt_cell_id", "m02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, IcveTopicInfoFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }
}
