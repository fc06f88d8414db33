/*
 * Drives AnswerFragment on the joined answer screen from InClass. Most tests have the ClassroomPc
 * send a cls.save_topic command over m_c1 with a questype (choice, rand and randend, discuss,
 * subject or quick). They wait for the fragment whose KEY_DATA topic id matches, work its views,
 * and read back what the app sent through pc.commands() or pc.files(). The helpers are shared:
 * shownAnswer finds the fragment, find walks the view tree, and layOut gives views an 800 by 400
 * size so RecyclerView rows and TouchView drawing exist. awaitSent waits for a command by its
 * sortid. Three tests work HandWriteActivity and TouchView directly, without any question.
 */
package com.brasavia.classroom.interaction.fragment;

import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.InClass;
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.drabelia.mkbase.utils.GsonUtil;
import com.brasavia.classroom.common.view.graffiti.TouchView;
import com.brasavia.classroom.interaction.HandWriteActivity;
import com.brasavia.classroom.interaction.view.answer.ChoiceRespondView;
import com.brasavia.classroom.interaction.view.answer.SubjectRespondView;
import com.brasavia.classroom.interaction.view.question.QuickQuestionView;
import com.brasavia.classroom.interaction.view.question.RandomQuestionView;
import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.ClassroomPc;

/** Questions from the teacher are answered in AnswerFragment (choice, handwriting, group select, random pick) and the answer goes back over the class connection. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFragmentTest extends InClass {

    @Test
    public void aChosenOptionIsSubmittedToTheTeacher() throws Exception {
        // The empty string adds no fields to the command.
        AnswerFragment fragment = askChoiceQuestion("t1", "");
        // Index 1 is the second row of the options "ABCD", so the submitted answer is "B".
        chooseOption(fragment, 1);

        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        // Submitting only opens a confirm dialog; the answer is sent when its tv_confirm is
        // clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();

        JsonObject sent = JsonParser.parseString(awaitSent("ra.saveworkanswer")).getAsJsonObject();
        assertEquals("t1", sent.get("workid").getAsString());
        assertEquals("u1001", sent.get("userid").getAsString());
        JsonObject first = sent.getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("B", first.get("answer").getAsString());
        assertEquals("q1", first.get("quesid").getAsString());
        // The success toast is waited for, as it appears only after the send.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nothingAnsweredIsNotSubmitted() throws Exception {
        AnswerFragment fragment = askChoiceQuestion("t2", "");
        // No option has been chosen, so the submit must be refused.
        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        // Runs what the click posted on the main looper before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先答题后再提交!", ShadowToast.getTextOfLatestToast());
        assertFalse(pc.commands().stream().anyMatch(b -> b.contains("ra.saveworkanswer")));
    }

    @Test
    public void aGroupQuestionAsksForTheGroupBeforeSubmitting() throws Exception {
        // The text is appended inside the command object just before its closing brace, which adds
        // stugroup 3.
        AnswerFragment fragment = askChoiceQuestion("t3", ",\"stugroup\":3");
        chooseOption(fragment, 0);
        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        // On a group question the first submit shows the group popup instead of sending.
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = groups.getContentView().findViewById(R.id.rv_group);
        layOut(list);
        // The row at index 2 is chosen, and the sent groupindex is 2, the row's position.
        list.getChildAt(2).performClick();
        groups.getContentView().findViewById(R.id.tv_sure).performClick();
        // Confirming the group sends nothing; a second submit and confirm are needed.
        assertFalse(pc.commands().stream().anyMatch(b -> b.contains("ra.saveworkanswer")));

        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        JsonObject sent = JsonParser.parseString(awaitSent("ra.saveworkanswer")).getAsJsonObject();
        assertEquals(2, sent.get("groupindex").getAsInt());
        assertEquals("A", sent.getAsJsonArray("answers").get(0).getAsJsonObject().get("answer").getAsString());
    }

    @Test
    public void aRandomPickIsSubmittedWithoutConfirmingAndItsResultShown() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"rand\",\"workid\":\"r1\","
                + "\"workname\":\"随机选人\",\"questions\":[]}", "all", false);
        AnswerFragment fragment = shownAnswer("r1");
        // A random pick sends on the submit click alone, with no confirm dialog.
        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        JsonObject sent = JsonParser.parseString(awaitSent("ra.saveworkanswer")).getAsJsonObject();
        assertEquals("r1", sent.get("workid").getAsString());
        assertEquals("rand", sent.get("questionType").getAsString());

        // randResult carries three URL-encoded usernames; the check below expects the third row to
        // read 李雷, so the view shows them decoded.
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"randend\",\"workid\":\"r1\","
                + "\"workname\":\"随机选人\",\"questions\":[],\"randResult\":[{\"username\":\"%E5%AD%A6%E7%94%9F\"},"
                + "{\"username\":\"%E7%8E%8B%E8%8A%B3\"},{\"username\":\"%E6%9D%8E%E9%9B%B7\"}]}", "all", false);
        // each picked name shows in a row of its own height
        waitFor(() -> {
            RandomQuestionView result = find(shownAnswer().requireView(), RandomQuestionView.class);
            if (result == null || result.getVisibility() != View.VISIBLE) return false;
            RecyclerView names = find(result, RecyclerView.class);
            // Laid out on every poll, so the RecyclerView creates rows for the data it holds at
            // that moment.
            layOut(names);
            return names.getChildCount() == 3
                    && "李雷".equals(((TextView) names.getChildAt(2).findViewById(R.id.tv_student_name)).getText().toString());
        });
    }

    @Test
    public void aDiscussionPointIsPublishedAndSentToTheClass() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"discuss\",\"workid\":\"v1\","
                + "\"workname\":\"春天的诗\",\"questions\":[]}", "all", false);
        View danmu = shownAnswer("v1").requireView().findViewById(R.id.mDanmuAnswerView);
        ((TextView) danmu.findViewById(R.id.et_danmu_input)).setText("春风又绿江南岸");
        danmu.findViewById(R.id.stv_send).performClick();

        // The danmu field is a JSON string inside the command's JSON, so it is parsed a second
        // time.
        JsonObject point = JsonParser.parseString(JsonParser.parseString(awaitSent("send_danmu")).getAsJsonObject()
                .get("danmu").getAsString()).getAsJsonObject();
        assertEquals("v1", point.get("arrangeId").getAsString());
        // The content is sent URL-encoded and is decoded here before comparing.
        assertEquals("春风又绿江南岸", java.net.URLDecoder.decode(point.get("content").getAsString(), "UTF-8"));
        assertTrue(point.get("id").getAsInt() > 0);
    }

    @Test
    public void aHandwrittenAnswerIsUploadedAndSubmitted() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"subject\",\"workid\":\"s1\","
                + "\"workname\":\"作文\",\"senderid\":\"pc\",\"imgpaths\":[\"q1.png\"],"
                + "\"questions\":[{\"quesid\":\"q9\",\"order\":1,\"answer\":\"\"}]}", "all", false);
        AnswerFragment fragment = shownAnswer("s1");
        waitFor(() -> find(fragment.requireView(), SubjectRespondView.class) != null);
        // Tapping the write panel starts HandWriteActivity for a result from the answer screen.
        find(fragment.requireView(), SubjectRespondView.class).findViewById(R.id.rl_panel_write).performClick();

        // the whiteboard opens over the question's picture; one stroke is written and confirmed
        ShadowActivity.IntentForResult asked = shadowOf(answer).getNextStartedActivityForResult();
        HandWriteActivity board = Robolectric.buildActivity(HandWriteActivity.class, asked.intent).setup().get();
        TouchView page = find(board.getWindow().getDecorView(), TouchView.class);
        // TouchView needs a size before strokes can be drawn on it.
        layOut(page);
        // All three events share the down time t, and their event times grow by 20 ms each.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 120, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 160, 0));
        board.findViewById(R.id.tv_write_confirm).performClick();
        waitFor(board::isFinishing);
        // The board was built separately, so its result is handed to the answer screen by hand.
        shadowOf(answer).receiveResult(asked.intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());

        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        JsonObject sent = JsonParser.parseString(awaitSent("ra.saveworkanswer")).getAsJsonObject();
        JsonObject first = sent.getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("q9", first.get("quesid").getAsString());
        String uploaded = first.getAsJsonArray("imgpaths").get(0).getAsString();
        // The sent image path is a key in the PC's file store, holding a non-empty upload.
        assertTrue(pc.files().get(uploaded).length > 0);
    }

    @Test
    public void aQuickAnswerTappedWhileDisconnectedIsNotShownAsAnswered() throws Exception {
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"quick\",\"workid\":\"k1\","
                + "\"workname\":\"抢答\",\"questions\":[]}", "all", false);
        QuickQuestionView quick = find(shownAnswer("k1").requireView(), QuickQuestionView.class);
        // The PC is stopped and the manager must report the connection gone before the tap.
        pc.stop();
        waitFor(() -> !ClsConnectManger.getInstance().isConnect());
        quick.findViewById(R.id.tv_quick_answer).performClick();
        // The label still shows its unanswered text after the tap.
        assertEquals("抢答", ((TextView) quick.findViewById(R.id.tv_mine_quick)).getText().toString());
        // Puts a running PC back in the pc field after the one stopped above.
        pc = ClassroomPc.start(45165, 9022);
    }

    @Test
    public void aPictureThatFailedToLoadIsNotRetriedOverTheBoardSetAfterIt() throws Exception {
        // a blank whiteboard is given a picture that cannot be loaded, then cleared before the 2 s retry
        Intent intent = new Intent(answer, HandWriteActivity.class)
                .putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Collections.singletonList("")));
        // A single empty entry in KEY_IMAGE_LIST opens a blank board.
        HandWriteActivity board = Robolectric.buildActivity(HandWriteActivity.class, intent).setup().get();
        TouchView page = find(board.getWindow().getDecorView(), TouchView.class);
        layOut(page);
        // The picture is TouchView's first child.
        ImageView picture = (ImageView) page.getChildAt(0);
        // This path names a file that does not exist in the files directory, so loading it fails.
        page.setBoardOrPic(new File(answer.getFilesDir(), "missing.png").getPath());
        Drawable loading = picture.getDrawable();
        // The failed load replaces the drawable shown while loading; that change is what is waited
        // for.
        waitFor(() -> picture.getDrawable() != loading);
        // null sets the board back to blank.
        page.setBoardOrPic(null);
        Drawable blank = picture.getDrawable();
        // Three seconds passes the 2 s retry; the same drawable object afterwards means nothing
        // was painted over the blank board.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(blank, picture.getDrawable());
    }

    @Test
    public void aHandwrittenPageThatFailedToSaveIsStillSavedOnTheNextConfirm() throws Exception {
        Intent intent = new Intent(answer, HandWriteActivity.class)
                .putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Collections.singletonList("")));
        HandWriteActivity board = Robolectric.buildActivity(HandWriteActivity.class, intent).setup().get();
        // Runs what setup posted during its first second before the page is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TouchView page = find(board.getWindow().getDecorView(), TouchView.class);
        layOut(page);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 120, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 160, 0));

        // the page has no size when confirmed, so its picture cannot be made and the save fails
        page.layout(0, 0, 0, 0);
        board.findViewById(R.id.tv_write_confirm).performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed save the board stays open, so the confirm can be retried.
        assertFalse(board.isFinishing());

        // confirmed again at full size, the stroke written before the failure is saved
        layOut(find(board.getWindow().getDecorView(), TouchView.class));
        board.findViewById(R.id.tv_write_confirm).performClick();
        waitFor(board::isFinishing);
        // Exactly one page comes back, the stroke written before the failure.
        assertEquals(1, shadowOf(board).getResultIntent().getStringArrayListExtra("KEY_IMAGE_LIST").size());
    }

    @Test
    public void aSlowStrokeOnTheWhiteboardDoesNotToggleThePenTools() throws Exception {
        Intent intent = new Intent(answer, HandWriteActivity.class)
                .putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Collections.singletonList("")));
        HandWriteActivity board = Robolectric.buildActivity(HandWriteActivity.class, intent).setup().get();
        TouchView page = find(board.getWindow().getDecorView(), TouchView.class);
        layOut(page);
        // The pen tools panel's visibility before the stroke is what the check compares against.
        View penTools = board.findViewById(R.id.cl_pen_body);
        int shown = penTools.getVisibility();

        // a stroke written slowly: 60 px to the right, 6 px per move
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Ten moves of 6 px every 16 ms take x from 56 to 110 over 160 ms; the up event follows at
        // 200 ms.
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50 + i * 6, 50, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 110, 50, 0));
        // Unchanged visibility is the check that the slow stroke left the pen tools alone.
        assertEquals(shown, penTools.getVisibility());
    }

    /** A choice question; the work id differs per test (the submitted state of a work is kept on the device). */
    private AnswerFragment askChoiceQuestion(String workId, String more) throws Exception {
        // the stand-in PC speaks the older protocol (no version in its handshake): workid, questions
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"choice\",\"workid\":\"" + workId + "\",\"workname\":\"第一题\","
                + "\"questions\":[{\"quesid\":\"q1\",\"order\":1,\"optionscount\":4,\"options\":\"ABCD\",\"answer\":\"\"}]" + more + "}",
                "all", false);
        AnswerFragment shown = shownAnswer(workId);
        // The choice view may appear after the fragment's view exists, so it is waited for
        // separately.
        waitFor(() -> find(shown.requireView(), ChoiceRespondView.class) != null);
        return shown;
    }

    /** The answer screen's fragment, once it shows the question with that work id. */
    private AnswerFragment shownAnswer(String workId) throws Exception {
        // Matching on the work id keeps a fragment left over from an earlier question from
        // passing.
        waitFor(() -> {
            AnswerFragment shown = shownAnswer();
            // KEY_DATA holds the question's JSON; it is parsed into a QuestionCmdBean, and its
            // topicid is compared with the workid that was sent.
            return shown != null && shown.getView() != null && workId.equals(GsonUtil.json2Bean(
                    shown.requireArguments().getString("KEY_DATA"), QuestionCmdBean.class).getTopicid());
        });
        // Looked up again, since the wait only returns whether a match was found.
        return shownAnswer();
    }

    private AnswerFragment shownAnswer() {
        AnswerFragment shown = null;
        // Keeps the last AnswerFragment in the manager's list that has a view; returns null when
        // there is none.
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment && f.getView() != null) shown = (AnswerFragment) f;
        }
        return shown;
    }

    private static void chooseOption(AnswerFragment fragment, int index) {
        RecyclerView options = find(find(fragment.requireView(), ChoiceRespondView.class), RecyclerView.class);
        layOut(options);
        // getChildAt counts laid-out rows, so the index equals the option's position only while
        // rows start at position 0.
        options.getChildAt(index).performClick();
    }

    private static void layOut(View view) {
        // EXACTLY specs force 800 by 400 whatever the view's own layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 400);
    }

    private String awaitSent(String sortid) throws InterruptedException {
        String[] found = new String[1];
        waitFor(() -> {
            for (String body : pc.commands()) {
                // The sortid is matched with its quotes, so a longer name containing it does not
                // count; the last match is returned.
                if (body.contains("\"" + sortid + "\"")) found[0] = body;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth first, checking the root before its children in order; returns the first match or
     * null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
