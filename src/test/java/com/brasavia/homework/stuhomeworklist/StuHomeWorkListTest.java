/*
 * Checks the student homework and exam lists and the password-change screen with Robolectric,
 * starting a new BackendServer for each test and stopping it after the logout. The lists are
 * reached through scheme links or the static start methods, called from a plain host activity, and
 * are then built from the started intent. The helpers read the BaseQuickAdapter's data and the
 * latest popup's list directly. The password tests change the account on the server, then confirm
 * the change with direct OkHttp logins to the gateway and compare the JSON code field.
 */
package com.brasavia.homework.stuhomeworklist;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.R;
import com.brasavia.homework.StudentLogin;
import com.brasavia.homework.dohomework.DoHomeWorkActivity;
import com.brasavia.homework.stuhomeworklist.fragment.StuHomeWorkListFragment;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/** The homework and exam lists and the password change of the student homework part. */
@RunWith(RobolectricTestRunner.class)
public class StuHomeWorkListTest {

    /**
     * An instance field, replaced in every setUp, so no test sees another test's server state.
     */
    private BackendServer server;

    /** A stand-in of its own for each test: a password changed by one is not the next one's. */
    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        StudentLogin.logIn("student01", "study123", "u1001");
    }

    @After
    public void forget() {
        StudentLogin.forget();
        // Stopped after the logout, the reverse of the setup order.
        server.stop();
    }

    @Test
    public void aHomeworkLinkOpensTheListThenTheHomework() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUtil.homework + "?type=studenthomework&shwId=shw003"));
        HomeWorkActivity activity = Robolectric.buildActivity(HomeWorkActivity.class, link).setup().get();
        // The link activity finishes after it has dispatched the link, so its started intents are
        // complete from this point.
        waitFor(activity::isFinishing);
        // the list is started first, under the homework
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoHomeWorkActivity.class.getName(), open.getComponent().getClassName());
        // Intents pop most recent first, so the list activity, started before the homework, comes
        // second.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(StuHomeWorkListActivity.class.getName(), list.getComponent().getClassName());
        // The homework screen gets the fetched item as a parcelable bean; its title is the one
        // belonging to shw003.
        HomeWorkListBean bean = open.getParcelableExtra("KEY_HOMEWORK_LIST_BEAN");
        assertEquals("数学练习3", bean.getWorkTitle());
    }

    @Test
    public void theToDoListShowsTenThenLoadsTheRest() throws Exception {
        StuHomeWorkListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.homeWorkRecyclerView);
        // getItemCount can include extra views besides the data rows, so this only waits for the
        // first page of at least 10.
        waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        // The titles run newest first: item 0 is 数学练习12 and item 11 is 数学练习1.
        assertEquals("数学练习12", item(rows, 0).getWorkTitle());
        // the row shows when its answers are published, within its group
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        android.widget.TextView answerTime = row.findViewById(R.id.answer_time_txt);
        assertEquals("2027-02-01 09:30", answerTime.getText().toString());
        assertEquals(R.id.ll_answer_publish, ((View) answerTime.getParent()).getId());
        // The answer time must be inside the visible screen area after the layout, not clipped
        // away.
        assertTrue(answerTime.getGlobalVisibleRect(new android.graphics.Rect()));
        // scrolling to the end asks for the next page
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // 10 rows on the first page plus the 2 that remain make 12.
        waitFor(() -> dataCount(rows) == 12);
        assertEquals("数学练习1", item(rows, 11).getWorkTitle());
    }

    @Test
    public void anExamListWithNoExamsShowsTheEmptyView() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(SchemeUtil.examination + "?workId=w001"));
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, link).setup().get();
        // ExaminationActivity starts the list directly, so there is no finish to wait for before
        // popping the intent.
        Intent open = shadowOf(exam).getNextStartedActivity();
        StuHomeWorkListActivity list = Robolectric.buildActivity(StuHomeWorkListActivity.class, open).setup().get();
        View empty = list.findViewById(R.id.noDataTipView);
        android.widget.TextView tip = empty.findViewById(R.id.tipText);
        // the tip is set when the (empty) answer came
        waitFor(() -> "暂无考试".contentEquals(tip.getText()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        RecyclerView rows = list.findViewById(R.id.homeWorkRecyclerView);
        // Counts data rows, not getItemCount, so the empty view itself is not counted.
        assertEquals(0, dataCount(rows));
    }

    @Test
    public void anExamListRecreatedAfterTheProcessDiedIsStillTheExamList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StuHomeWorkListActivity.startExamination(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        // a new process starts with the global flag at its default
        com.brasavia.homework.common.config.HomeWorkGlobalVar.INSTANCE.setHomework(true);
        StuHomeWorkListActivity list = Robolectric.buildActivity(StuHomeWorkListActivity.class, open).setup().get();
        android.widget.TextView tip = list.findViewById(R.id.noDataTipView).findViewById(R.id.tipText);
        waitFor(() -> "暂无考试".contentEquals(tip.getText()));
    }

    @Test
    public void theHistoryFilterOfDoneWorkShowsOnlyDoneWork() throws Exception {
        StuHomeWorkListActivity list = openList();
        androidx.viewpager.widget.ViewPager pager = list.findViewById(R.id.hwListViewPager);
        // Page 2 is the history page.
        pager.setCurrentItem(2);
        StuHomeWorkListFragment history = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // The history fragment is the one whose HomeWorkState argument is "3"; the loop keeps
            // the last match, and if there is none, requireView throws.
            if (f instanceof StuHomeWorkListFragment && "3".equals(f.requireArguments().getString("HomeWorkState"))) {
                history = (StuHomeWorkListFragment) f;
            }
        }
        View page = history.requireView();
        RecyclerView rows = page.findViewById(R.id.homeWorkRecyclerView);
        // The 10 unfiltered rows must be in before the filter is applied.
        waitFor(() -> dataCount(rows) == 10);
        page.findViewById(R.id.ll_complete).performClick();
        // the filter's popup: 全部状态, 待完成, 已完成
        RecyclerView choices = latestPopupList();
        choices.scrollToPosition(2);
        choices.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 600, 800);
        // The third choice, 已完成, is bound only after a scroll and an exact layout of the popup
        // list.
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The filter leaves one done item out of the 10.
        waitFor(() -> dataCount(rows) == 1);
        assertEquals("语文作文", item(rows, 0).getWorkTitle());
    }

    @Test
    public void theYearFilterTappedBeforeTheYearsCameLeavesTheHistoryLoading() throws Exception {
        StuHomeWorkListActivity list = openList();
        androidx.viewpager.widget.ViewPager pager = list.findViewById(R.id.hwListViewPager);
        pager.setCurrentItem(2);
        StuHomeWorkListFragment history = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof StuHomeWorkListFragment && "3".equals(f.requireArguments().getString("HomeWorkState"))) {
                history = (StuHomeWorkListFragment) f;
            }
        }
        View page = history.requireView();
        // the school years are asked for but not yet in
        page.findViewById(R.id.ll_year).performClick();
        RecyclerView rows = page.findViewById(R.id.homeWorkRecyclerView);
        waitFor(() -> dataCount(rows) == 10);
    }

    @Test
    public void aPasswordChangeIsRefusedOnMismatchAndReachesTheServer() throws Exception {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        fill(screen, "study123", "newpass1", "newpass2");
        screen.findViewById(R.id.btn_modify_password).performClick();
        // The mismatch is caught on the screen itself: the error sits on the confirm field, and
        // the screen stays open.
        assertEquals("两次新密码不一致", ((EditText) screen.findViewById(R.id.et_cnewpassword)).getError().toString());
        assertTrue(!screen.isFinishing());

        fill(screen, "study123", "newpass1", "newpass1");
        screen.findViewById(R.id.btn_modify_password).performClick();
        // A successful change closes the screen, followed by the success toast.
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // the old password is no longer the account's
        ModifyPasswordActivity again = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The same old password is refused now that the server holds newpass1, so a toast appears
        // and the screen stays open.
        fill(again, "study123", "other123", "other123");
        again.findViewById(R.id.btn_modify_password).performClick();
        waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void aChangedPasswordIsTheOneTheLoginTakes() throws Exception {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        fill(screen, "study123", "lesen2027", "lesen2027");
        screen.findViewById(R.id.btn_modify_password).performClick();
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The new password logs in with code 200; the old one gets 400.
        assertEquals(200, gatewayLogin("student01", "lesen2027"));
        assertEquals(400, gatewayLogin("student01", "study123"));
    }

    /** The code of the gateway's answer to an account login. */
    private static int gatewayLogin(String userName, String password) throws Exception {
        String url = "https://service.learning.example/gatewayApi/user/portal/newLoginApp?userName=" + userName
                + "&password=" + password;
        // The response is closed by try-with-resources; the body is parsed as JSON, and only its
        // code field is returned.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    private static StuHomeWorkListActivity openList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startHomework records the start intent on the plain host activity, which is then popped
        // and built into the list.
        StuHomeWorkListActivity.startHomework(host);
        return Robolectric.buildActivity(StuHomeWorkListActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private static int dataCount(RecyclerView rows) {
        // Reads the adapter's data list rather than getItemCount, so only real rows are counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static HomeWorkListBean item(RecyclerView rows, int i) {
        return (HomeWorkListBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(i);
    }

    private static RecyclerView latestPopupList() {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must still be showing, so a stale popup from an earlier tap fails here.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.mRecyclerView);
    }

    /**
     * Overwrites all three fields, so the same screen can be filled again for a second attempt.
     */
    private static void fill(ModifyPasswordActivity screen, String old, String first, String second) {
        ((EditText) screen.findViewById(R.id.et_oldpassword)).setText(old);
        ((EditText) screen.findViewById(R.id.et_newpassword)).setText(first);
        ((EditText) screen.findViewById(R.id.et_cnewpassword)).setText(second);
    }
}
