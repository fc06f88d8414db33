/*
 * Exercises the school-message screens of a student pad under Robolectric, each test with its own
 * BackendServer and a SiblingApp logged in as a pad user. openMessages enters through
 * TransitActivity and follows the intent it starts to MainActivity. Helpers then search nested
 * fragment managers for the notice and chat lists, and rows are read through BaseQuickAdapter
 * data. Tests change back-end state in three ways: direct OkHttp calls, editing the server's
 * messages array through reflection, and delivering notifications or messages through
 * PushServiceFactory. Several tests force measure and layout so view holders exist before rows are
 * clicked or inspected.
 */
package com.brasavia.lib_schoolmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.lib_schoolmessage.chat.InteractiveChatActivity;
import com.brasavia.lib_schoolmessage.chat.model.InteractiveItemModel;
import com.brasavia.lib_schoolmessage.chat.model.InteractiveTeacherModel;
import com.brasavia.lib_schoolmessage.home.MainActivity;
import com.brasavia.lib_schoolmessage.home.MessageAndInteractiveFragment;
import com.brasavia.lib_schoolmessage.home.TransitActivity;
import com.brasavia.lib_schoolmessage.home.interactive.InteractiveListFragment;
import com.brasavia.lib_schoolmessage.home.notice.NoticeWebActivity;
import com.brasavia.lib_schoolmessage.home.notice.NoticeWebFragment;
import com.brasavia.lib_schoolmessage.home.notification_child.NotificationChildFragment;
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationBean;
import com.brasavia.login.SiblingApp;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.BackendServer;
import standin.SiblingEndpoints;

/**
 * The school messages (com.brasavia.lib_schoolmessage) on a student pad: TransitActivity opened by the
 * sibling app's intent checks the school's setting and opens MainActivity, whose notice list comes from
 * the back-end stand-in; a notice opened is reported read; a pushed notification marks the list; a chat
 * with a teacher is sent, and the teacher's answer comes in when the push names its sender.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolMessageTest {

    /**
     * Not static: a new server is started for every test in logInOnAStudentPad and stopped in
     * forget.
     */
    private BackendServer server;
    /**
     * The application SiblingApp builds; the push service init and the transit intent both use it.
     */
    private Application app;

    /** A stand-in of its own for each test: the chat (and its ids) that one test adds to is not the next one's. */
    @Before
    public void logInOnAStudentPad() throws Exception {
        server = BackendServer.start();
        // The pad initialisation is handed to SiblingApp.start as a callback, with true as its
        // argument.
        app = SiblingApp.start(() -> AppInfoHelper.StudentPad.initPadApp(true));
        SiblingApp.logInOnTheStudentPad(app, "student01", "study123");
    }

    @After
    public void forget() {
        // Teardown runs in the reverse order of setup: first the app is dropped, then the server
        // stops.
        SiblingApp.forget();
        server.stop();
    }

    @Test
    public void theStudentsNoticesAreListedAndOneOpenedIsRead() throws Exception {
        MainActivity main = openMessages();

        RecyclerView list = allMessages(main).requireView().findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two notices are expected for this student; the adapter fills asynchronously, so the size
        // is polled.
        SiblingApp.waitFor(() -> adapter.getData().size() == 2);
        NotificationBean notice = (NotificationBean) adapter.getData().get(0);
        assertEquals("期中考试安排", notice.getTitle());
        assertEquals("下周三期中考试，请同学们做好准备。", notice.getNoticeBean().getContent());
        // The notice starts unread, so the final wait shows that opening it changed the flag.
        assertFalse(notice.isRead());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // Adapter positions count header rows, so the first data item sits at
        // getHeaderLayoutCount().
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        // Polls the bean taken before the click, so the test passes only if that same object is
        // marked read.
        SiblingApp.waitFor(notice::isRead);
    }

    @Test
    public void aNoticeOfTextAloneIsListedAndItsRowShowsTheText() throws Exception {
        // a teacher's notice of words only: its body has no "images" and no "urlList"
        java.lang.reflect.Field parts = BackendServer.class.getDeclaredField("parts");
        parts.setAccessible(true);
        for (Object part : (List<?>) parts.get(server)) {
            if (!(part instanceof SiblingEndpoints)) continue;
            java.lang.reflect.Field field = SiblingEndpoints.class.getDeclaredField("messages");
            field.setAccessible(true);
            JsonArray messages = (JsonArray) field.get(part);
            // Copies the first message so every other field stays as the server expects; only the
            // ids, notice id, title and body change.
            JsonObject row = messages.get(0).getAsJsonObject().deepCopy();
            row.addProperty("id", 14);
            row.addProperty("message_id", 14);
            row.addProperty("notice_id", "n03");
            row.addProperty("title", "放假通知");
            // The body is a JSON string holding only content, with no images and no urlList keys.
            row.addProperty("body", "{\"content\": \"只有文字\"}");
            messages.add(row);
        }
        MainActivity main = openMessages();

        RecyclerView list = allMessages(main).requireView().findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The two existing notices plus the one added above.
        SiblingApp.waitFor(() -> adapter.getData().size() == 3);
        assertEquals("放假通知", ((NotificationBean) adapter.getData().get(2)).getTitle());
        // Data index 2 plus the header rows gives the adapter position, for example 1 header row +
        // 2 = position 3.
        int position = adapter.getHeaderLayoutCount() + 2;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // Scrolling alone binds nothing, so a second layout is needed before the holder for this
        // position exists.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1600);
        View shown = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("放假通知", ((TextView) shown.findViewById(R.id.tv_message_title)).getText().toString());
        // findText matches by prefix anywhere in the row's view tree, so the body text may sit in
        // any child view.
        assertTrue(findText(shown, "只有文字") != null);
        // A notice with no images hides the row's image list.
        assertEquals(View.GONE, shown.findViewById(R.id.rv_image).getVisibility());
    }

    @Test
    public void switchingToTheNoticeTabReloadsItsList() throws Exception {
        MainActivity main = openMessages();
        // The parent of the all page is the fragment that holds the notification tab pager.
        Fragment notifications = allMessages(main).requireParentFragment();
        Fragment[] page = new Fragment[1];
        SiblingApp.waitFor(() -> {
            for (Fragment f : notifications.getChildFragmentManager().getFragments()) {
                // Picks the tab whose INTENT_CHILD_TYPE is notice and whose view has been created.
                if (f instanceof NotificationChildFragment && f.getView() != null
                        && "notice".equals(f.requireArguments().getString("INTENT_CHILD_TYPE"))) page[0] = f;
            }
            return page[0] != null;
        });
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>)
                ((RecyclerView) page[0].requireView().findViewById(R.id.mRecyclerView)).getAdapter();
        // This tab holds one notice, unread at first.
        SiblingApp.waitFor(() -> adapter.getData().size() == 1);
        assertFalse(((NotificationBean) adapter.getData().get(0)).isRead());

        // the notice is read meanwhile (on another of the student's devices)
        String read = "https://student-service.example/screen/Msg/updateReadState?id=11";
        // Marks notice 11 read straight at the back end, outside the app; a body containing code 1
        // means the call succeeded.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(read).build()).execute()) {
            assertTrue(r.body().string().contains("\"code\":1"));
        }
        ((ViewPager) notifications.requireView().findViewById(R.id.vp_notification)).setCurrentItem(1);
        // The adapter captured earlier is polled; the flag turns true only if switching to the tab
        // reloads its list.
        SiblingApp.waitFor(() -> adapter.getData().size() == 1 && ((NotificationBean) adapter.getData().get(0)).isRead());
    }

    @Test
    public void aPushedNotificationMarksTheNoticeList() throws Exception {
        MainActivity main = openMessages();
        View notices = allMessages(main).requireParentFragment().requireView();
        // The 全部 tab title, found by its text prefix within the notice fragment's view.
        TextView all = findText(notices, "全部");
        // No ImageSpan on the title yet, so nothing is marked before the push.
        assertEquals(0, ((Spanned) all.getText()).getSpans(0, all.length(), ImageSpan.class).length);

        // the push service hands a notice's notification (type 2) to the app's receivers
        PushServiceFactory.init(app);
        Map<String, String> extras = new HashMap<>();
        extras.put("type", "2");
        PushServiceFactory.getCloudPushService().deliverNotification("学校通知", "期中考试安排", extras);
        // The mark is one ImageSpan on the title, while the title text still starts with 全部.
        SiblingApp.waitFor(() -> all.getText() instanceof Spanned
                && ((Spanned) all.getText()).getSpans(0, all.length(), ImageSpan.class).length == 1);
        assertTrue(all.getText().toString().startsWith("全部"));
    }

    @Test
    public void aChatIsSentAndTheTeachersAnswerArrivesByPush() throws Exception {
        // as the list of teachers in the messages' screen opens it
        MainActivity main = openMessages();
        // start only sends an intent; SiblingApp.openNext is then given that intent to build the
        // chat screen.
        InteractiveChatActivity.start(main, "u2001", "teacher01", "王老师", false, false);
        InteractiveChatActivity chat = SiblingApp.openNext(shadowOf(main).getNextStartedActivity(), InteractiveChatActivity.class);
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The chat shows one row before anything is sent.
        SiblingApp.waitFor(() -> adapter.getData().size() == 1);

        ((EditText) chat.findViewById(R.id.edt_details_input)).setText("老师，第三题怎么做？");
        chat.findViewById(R.id.tv_msg_send).performClick();
        // Sending appends a second row; the wait lasts until that row's state becomes completed.
        SiblingApp.waitFor(() -> adapter.getData().size() == 2
                && ((InteractiveItemModel) adapter.getData().get(1)).getState() == InteractiveItemModel.State.completed);
        // Id 2 is the id the back end gave the sent message, which depends on this test having a
        // fresh server.
        assertEquals(2, ((InteractiveItemModel) adapter.getData().get(1)).getId());

        // the teacher's app answers, and the push service tells the student's app who wrote
        String answer = "https://student-service.example/public/interact/saveInteractContent?teaId=u2001&stuId=u1001"
                + "&type=1&role=1&timeLength=0&content=" + Uri.encode("先画出函数图像。");
        // Writes the answer with role 1, the send role later asserted on the received row; the
        // text is URI-encoded into the query.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(answer).build()).execute()) {
            assertTrue(r.body().string().contains("\"code\":1"));
        }
        PushServiceFactory.init(app);
        // The push body carries only a type and the sender id, so the answer text in the third row
        // has to be loaded from the back end.
        PushServiceFactory.getCloudPushService().deliverMessage("", "{\"type\":\"chat\",\"sender\":\"u2001\"}");
        SiblingApp.waitFor(() -> adapter.getData().size() == 3);
        InteractiveItemModel received = (InteractiveItemModel) adapter.getData().get(2);
        assertEquals("先画出函数图像。", received.getContent());
        assertEquals(1, received.getSendRole());
    }

    @Test
    public void aPhotoTheStudentSentIsShownAtItsOwnSideHeight() throws Exception {
        // the student's app saved a photo (type 4) into the chat with the teacher
        String photo = "https://student-service.example/public/interact/saveInteractContent?teaId=u2001&stuId=u1001"
                + "&type=4&role=2&timeLength=0&content=" + Uri.encode("https://fs.classfiles.example/chat/p1.jpg");
        // Saved before the chat opens, so the photo is part of the rows the chat first loads.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(photo).build()).execute()) {
            assertTrue(r.body().string().contains("\"code\":1"));
        }
        MainActivity main = openMessages();
        InteractiveChatActivity.start(main, "u2001", "teacher01", "王老师", false, false);
        InteractiveChatActivity chat = SiblingApp.openNext(shadowOf(main).getNextStartedActivity(), InteractiveChatActivity.class);
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first row plus the saved photo.
        SiblingApp.waitFor(() -> adapter.getData().size() == 2);
        int position = adapter.getHeaderLayoutCount() + 1;
        // Data index 1 is the photo, with type 4 as it was saved.
        assertEquals(4, ((InteractiveItemModel) adapter.getData().get(1)).getType());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1600);
        rows.scrollToPosition(position);
        // A second layout after scrolling binds the holder for the photo row.
        rows.layout(0, 0, 1080, 1600);
        // the own (right-hand) image row keeps the height of its layout, 88dp
        View image = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_content);
        // Compares pixels: the 88dp dimension is resolved through the chat's resources, the same
        // way the layout height is.
        assertEquals(chat.getResources().getDimensionPixelSize(R.dimen.dp_88), image.getLayoutParams().height);
    }

    @Test
    public void theTeachersWhoWroteAreListedAndAllIsMarkedRead() throws Exception {
        // a student of a school that lets its students ask their teachers (no setting 114 for 第二中学)
        SiblingApp.logInOnTheStudentPad(app, "teacher01", "teach123");
        // the teacher's app writes to the student
        String note = "https://student-service.example/public/interact/saveInteractContent?teaId=u2001&stuId=u2002"
                + "&type=1&role=1&timeLength=0&content=" + Uri.encode("明天带上错题本。");
        // Written before the screen opens, so the teacher list picks it up when it first loads.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(note).build()).execute()) {
            assertTrue(r.body().string().contains("\"code\":1"));
        }
        MainActivity main = openMessages();
        Fragment[] page = new Fragment[1];
        // The assignment inside the poll keeps the found fragment for use after the wait.
        SiblingApp.waitFor(() -> (page[0] = first(main.getSupportFragmentManager().getFragments(),
                MessageAndInteractiveFragment.class)) != null && page[0].getView() != null);
        ViewPager pager = page[0].requireView().findViewById(R.id.mViewPager);
        // The teacher list is on the second page; the measure and layout that follow let the pager
        // create its fragment.
        pager.setCurrentItem(1);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1600);
        // InteractiveListFragment is searched for among the page fragment's children, not the
        // activity's.
        SiblingApp.waitFor(() -> first(page[0].getChildFragmentManager().getFragments(), InteractiveListFragment.class) != null);
        RecyclerView list = first(page[0].getChildFragmentManager().getFragments(), InteractiveListFragment.class)
                .requireView().findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        SiblingApp.waitFor(() -> adapter.getData().size() == 1);
        InteractiveTeacherModel teacher = (InteractiveTeacherModel) adapter.getData().get(0);
        assertEquals("u2001", teacher.getTeaId());
        assertEquals("王老师", teacher.getTeaRealName());
        assertEquals("明天带上错题本。", teacher.getContent());
        // isRead is an int: 0 here, and the final wait expects 1 after 全部已读.
        assertEquals(0, teacher.isRead());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        View row = list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView;
        assertEquals("teacher01", ((TextView) row.findViewById(R.id.tv_student_name)).getText().toString());
        // The row must be shorter than the 1600 px list, so it does not stretch to fill the list.
        assertTrue(row.getHeight() < 1600);

        page[0].requireView().findViewById(R.id.tv_right).performClick(); // 全部已读
        // Polls the same teacher object, so the read flag has to change on that object.
        SiblingApp.waitFor(() -> ((InteractiveTeacherModel) adapter.getData().get(0)).isRead() == 1);
    }

    @Test
    public void aMailLinkInANoticePageIsNotOpenedWhenItsSchemeIsForbidden() throws Exception {
        MainActivity main = openMessages();
        NoticeWebActivity.start(main, "https://student-service.example/notice/n01.html", config -> {
            config.setForbiddenExtraProtocol("mailto://");
            return kotlin.Unit.INSTANCE;
        });
        NoticeWebActivity web = SiblingApp.openNext(shadowOf(main).getNextStartedActivity(), NoticeWebActivity.class);
        NoticeWebFragment[] page = new NoticeWebFragment[1];
        SiblingApp.waitFor(() -> (page[0] = first(web.getSupportFragmentManager().getFragments(),
                NoticeWebFragment.class)) != null && page[0].getView() != null);

        // the page links to a mail address: "mailto:" has no "//" after its colon
        android.webkit.WebViewClient client = shadowOf(page[0].getMBridgeWebView()).getWebViewClient();
        // true means the client handled the link itself, so the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(page[0].getMBridgeWebView(), "mailto:teacher01@school.example"));
        // Idling the main looper lets the toast the client posted show up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("禁止打开此地址", ShadowToast.getTextOfLatestToast());
        // No activity was started for the mail link.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /**
     * Returns the first fragment of the given class in this one list, without looking into child
     * managers, or null.
     */
    private static <T extends Fragment> T first(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The sibling app's entry: TransitActivity checks the school's setting and opens MainActivity. */
    private MainActivity openMessages() throws InterruptedException {
        Activity transit = Robolectric.buildActivity(TransitActivity.class, new Intent(app, TransitActivity.class)).setup().get();
        // TransitActivity starts MainActivity only after its check, so the poll peeks without
        // consuming the intent, and the next line takes it.
        SiblingApp.waitFor(() -> shadowOf(transit).peekNextStartedActivity() != null);
        return SiblingApp.openNext(shadowOf(transit).getNextStartedActivity(), MainActivity.class);
    }

    private static TextView findText(View view, String start) {
        // A prefix match, so a title with a mark appended after its text still matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        // Depth-first over the children in order; the first match is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The "all" page of the notice list. */
    private static Fragment allMessages(FragmentActivity main) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // Also needs the view, since callers call requireView on the result right away.
        SiblingApp.waitFor(() -> (found[0] = find(main.getSupportFragmentManager().getFragments())) != null
                && found[0].getView() != null);
        return found[0];
    }

    /**
     * A depth-first search for the NotificationChildFragment whose INTENT_CHILD_TYPE is all. Only
     * the children of added fragments are searched, because getChildFragmentManager fails on a
     * fragment with no host.
     */
    private static Fragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof NotificationChildFragment && "all".equals(f.requireArguments().getString("INTENT_CHILD_TYPE"))) {
                return f;
            }
            Fragment inside = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inside != null) return inside;
        }
        return null;
    }
}
