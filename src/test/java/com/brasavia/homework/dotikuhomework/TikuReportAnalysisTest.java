package com.brasavia.homework.dotikuhomework;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.R;
import com.brasavia.homework.StudentLogin;
import com.brasavia.homework.stuhomeworklist.HomeWorkActivity;
import com.brasavia.homework.stuhomeworklist.SchemeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.BackendServer;

/**
 * The student homework part: the report of a handed-in bank homework analyses the answers by
 * knowledge point and core quality, the student's level against the class's.
 */
@RunWith(RobolectricTestRunner.class)
public class TikuReportAnalysisTest {

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @After
    public void forget() {
        StudentLogin.forget();
    }

    @Test
    public void theReportAnalysesTheAnswersByKnowledgePoint() throws Exception {
        String token = StudentLogin.logIn("teacher01", "teach123", "u2002");
        // handed in: 1+1 right (5 points), 2+1 wrong; the classmate in the stand-in's class had both right
        handIn(token, "shw301", "B", "A");

        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUtil.homework + "?type=studenthomework&shwId=shw301"));
        HomeWorkActivity host = Robolectric.buildActivity(HomeWorkActivity.class, link).setup().get();
        waitFor(host::isFinishing);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(TikuHomeWorkReportActivity.class.getName(), open.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(TikuHomeWorkReportActivity.class, open).setup().get();
        RecyclerView points = report.findViewById(R.id.rv_point);
        RecyclerView cores = report.findViewById(R.id.rv_core);
        waitFor(() -> points.getAdapter().getItemCount() == 3 && cores.getAdapter().getItemCount() == 2);
        // the time at which the stand-in received the hand-in
        long handedIn = JsonParser.parseString(server.records("/homework/stuhomework/stuSubmitHomework_TK").get(0))
                .getAsJsonObject().get("submitTimeStamp").getAsLong();
        TextView time = report.findViewById(R.id.tv_work_details_time);
        waitFor(() -> time.length() > 0);
        assertTrue(time.getText().toString().startsWith(new SimpleDateFormat("M月d日 HH:mm 提交", Locale.CHINA).format(new Date(handedIn))));

        report.findViewById(R.id.tv_analysis_situation).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_point).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.cl_empty_point).getVisibility());
        // a homework of the question bank (type 101) leaves out the core qualities
        assertEquals(View.GONE, report.findViewById(R.id.ll_core).getVisibility());
        // name, question numbers, my level, the class's level: 5 of 10 is D, the class's 7.5 of 10 is B
        assertEquals(List.of("知识点", "题号", "我的得分", "班级均分"), row(points, 0));
        assertEquals(List.of("加法", "1,2", "D", "B"), row(points, 1));
        assertEquals(List.of("进位加法", "2", "D", "D"), row(points, 2));
        assertEquals(List.of("运算能力", "1,2", "D", "B"), row(cores, 1));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void aQuestionsAnalysisShowsNoSimilarQuestionsButtonWhenTheSchoolHidesThem() throws Exception {
        StudentLogin.logIn("teacher01", "teach123", "u2002");
        // a bank homework handed in before the run; SchoolConfigHelper.isShowAnalogy() is false
        Activity report = openReport("shw302");
        RecyclerView grid = report.findViewById(R.id.quesRecyclerView);
        // the big question's title, then its one question
        waitFor(() -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2);
        int question = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getHeaderLayoutCount() + 1;
        // in the window: the header at the top, the tabs' words and the question card inside every parent
        View content = report.findViewById(android.R.id.content);
        content.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.getRootView().layout(0, 0, 1080, 1920);
        assertEquals(shown(content).top, shown(report.findViewById(R.id.fl_title)).top);
        for (int tab : new int[]{R.id.tv_answer_detail, R.id.tv_analysis_situation}) {
            assertTrue(((TextView) report.findViewById(tab)).length() > 0);
            shown(report.findViewById(tab));
        }
        // the question's number lies on its chip, a round of the chip's own size, in the colour that the
        // key above the answers gives a wrong answer (C for D)
        TextView chip = grid.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.tv_sq_title);
        Rect round = shown(chip);
        assertEquals(round.width(), round.height());
        Layout number = chip.getLayout();
        Rect ink = new Rect();
        chip.getPaint().getTextBounds(chip.getText().toString(), 0, chip.length(), ink);
        ink.offset(chip.getCompoundPaddingLeft() + (int) number.getLineLeft(0), chip.getTotalPaddingTop() + number.getLineBaseline(0));
        float r = chip.getWidth() / 2f;
        for (int x : new int[]{ink.left, ink.right}) {
            for (int y : new int[]{ink.top, ink.bottom}) assertTrue(Math.hypot(x - r, y - r) <= r);
        }
        View key = report.findViewById(R.id.cl_remind);
        assertEquals("错误", ((TextView) key.findViewById(R.id.tv_tiku_error)).getText().toString());
        assertEquals(colourOf(key.findViewById(R.id.view_tiku_error)), colourOf(chip));
        assertNotEquals(colourOf(key.findViewById(R.id.view_tiku_right)), colourOf(chip));
        assertNotEquals(chip.getCurrentTextColor(), colourOf(chip));
        // its big question is marked too: the header gives its title, the level hiding the score, and no "--"
        assertEquals("一、选择题", sectionTitle(grid, question - 1));
        TextView time = report.findViewById(R.id.tv_work_details_time);
        waitFor(() -> time.length() > 0);
        assertTrue(time.getText().toString().startsWith("12月11日 21:05 提交"));
        grid.scrollToPosition(question);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(question).itemView.performClick();

        Intent open = shadowOf(report).getNextStartedActivity();
        assertEquals(TikuHomeWorkQuesReportActivity.class.getName(), open.getComponent().getClassName());
        Activity analysis = Robolectric.buildActivity(TikuHomeWorkQuesReportActivity.class, open).setup().get();
        View decor = analysis.getWindow().getDecorView();
        List<View> buttons = new ArrayList<>();
        waitFor(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            buttons.clear();
            collect(decor, R.id.btn_moreQues, buttons);
            return buttons.size() == 2; // the big question's page and its question's
        });
        for (View button : buttons) assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void aBigQuestionWithNoMicroLessonOffersNone() throws Exception {
        StudentLogin.logIn("teacher01", "teach123", "u2002");
        // a bank homework handed in before the run; its big question has no micro lesson, common or the student's
        Activity report = openReport("shw302");
        RecyclerView grid = report.findViewById(R.id.quesRecyclerView);
        waitFor(() -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2);
        int question = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getHeaderLayoutCount() + 1;
        grid.scrollToPosition(question);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(question).itemView.performClick();

        Activity analysis = Robolectric.buildActivity(TikuHomeWorkQuesReportActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        View decor = analysis.getWindow().getDecorView();
        List<View> pages = new ArrayList<>();
        waitFor(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            pages.clear();
            collect(decor, R.id.btn_moreQues, pages);
            return pages.size() == 2; // the big question's page and its question's
        });
        List<View> lessons = new ArrayList<>();
        collect(decor, R.id.tv_micro_lesson, lessons);
        for (View lesson : lessons) {
            assertFalse(lesson.getVisibility() == View.VISIBLE
                    && "学习微课(0)".equals(((TextView) lesson).getText().toString()));
        }
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void aTeachersMarkOfAPhotoQuestionColoursItsChipsAndCountsInTheLevel() throws Exception {
        StudentLogin.logIn("teacher01", "teach123", "u2002");
        // a bank homework whose photo question (two questions of 5) the teacher marked 7 of 10
        Activity report = openReport("shw303");
        RecyclerView grid = report.findViewById(R.id.quesRecyclerView);
        waitFor(() -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 3);
        int head = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getHeaderLayoutCount();
        assertEquals("一、计算题", sectionTitle(grid, head));
        int halfRight = colourOf(report.findViewById(R.id.cl_remind).findViewById(R.id.view_tiku_baidui));
        for (int i = 1; i <= 2; i++) {
            assertEquals(halfRight, colourOf(grid.findViewHolderForAdapterPosition(head + i).itemView.findViewById(R.id.tv_sq_title)));
        }
        TextView level = report.findViewById(R.id.mTitleView).findViewById(R.id.tv_score);
        waitFor(() -> level.length() > 0);
        assertEquals("C级", level.getText().toString());
    }

    /** Opens a handed-in bank homework's report by its link, as the H5 shell does. */
    private static Activity openReport(String shwId) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUtil.homework + "?type=studenthomework&shwId=" + shwId));
        HomeWorkActivity host = Robolectric.buildActivity(HomeWorkActivity.class, link).setup().get();
        waitFor(host::isFinishing);
        return Robolectric.buildActivity(TikuHomeWorkReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The header of a big question in the report's question card, laid out at 1080x1920. */
    private static String sectionTitle(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_answer_title)).getText().toString();
    }

    /** Where a view draws in the window, inside every parent; fails when it draws nowhere. */
    private static Rect shown(View view) {
        Rect r = new Rect();
        assertTrue(view.getGlobalVisibleRect(r) && r.height() > 0);
        return r;
    }

    /** The colour of a round chip or of a swatch of the colour key. */
    private static int colourOf(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Hands a bank homework's two answers in at the stand-in, as the homework screen does. */
    private static void handIn(String token, String shwId, String first, String second) throws Exception {
        String answers = "[{\"bigId\":\"w301b1\",\"smallId\":\"w301q1\",\"stuAnswer\":\"" + first + "\"},"
                + "{\"bigId\":\"w301b1\",\"smallId\":\"w301q2\",\"stuAnswer\":\"" + second + "\"}]";
        HttpUrl url = HttpUrl.get(HomeWorkWebPath.stuSubmitTikuHomework()).newBuilder()
                .addQueryParameter("shwId", shwId).addQueryParameter("userId", "u2002")
                .addQueryParameter("submitType", "0").addQueryParameter("workJson", answers).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("token", token)
                .build()).execute()) {
            assertEquals(200, r.code());
        }
        assertEquals(1, server.records("/homework/stuhomework/stuSubmitHomework_TK").size());
    }

    /** The texts of a row of an analysis list. */
    private static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_ques_name, R.id.tv_my_sort, R.id.tv_my_score, R.id.tv_class_score}) {
            texts.add(((TextView) item.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
