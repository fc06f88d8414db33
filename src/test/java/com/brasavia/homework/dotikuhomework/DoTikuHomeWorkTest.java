package com.brasavia.homework.dotikuhomework;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.homework.R;
import com.brasavia.homework.StudentLogin;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuHomeWorkQuesItemModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.homework.stuhomeworklist.HomeWorkActivity;
import com.brasavia.homework.stuhomeworklist.SchemeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.BackendServer;

/** The student homework part: a question-bank homework done, handed in and its report shown. */
@RunWith(RobolectricTestRunner.class)
public class DoTikuHomeWorkTest {

    private static BackendServer server;
    private static long lastLink;
    /** The homeworks a test opened: their time clocks tick until the user leaves them. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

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
        StudentLogin.logIn("teacher01", "teach123", "u2002");
    }

    @After
    public void forget() {
        // the user leaves the homeworks opened, so their time clocks stop and post no more ticks into the tests after
        for (ActivityController<? extends Activity> work : opened) {
            work.pause().stop().destroy();
        }
        opened.clear();
        StudentLogin.forget();
    }

    @Test
    public void bankQuestionsAreAnsweredHandedInAndReported() throws Exception {
        Activity work = open("shw301", DoTikuHomeWorkQuesActivity.class);
        // the bank's stems come in question by question as the pages show; each page's script
        // hands the chosen option to the bridge
        answer(work, "w301q1", "B"); // right
        TextView next = work.findViewById(R.id.btn_next);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(work, "w301q2", "A"); // wrong (C is right)
        assertEquals("提交", next.getText().toString());
        next.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();

        String path = "/homework/stuhomework/stuSubmitHomework_TK";
        waitFor(() -> !server.records(path).isEmpty());
        JsonObject in = JsonParser.parseString(server.records(path).get(0)).getAsJsonObject();
        JsonArray answers = in.getAsJsonArray("workJson");
        assertEquals("B", answers.get(0).getAsJsonObject().get("stuAnswer").getAsString());
        assertEquals("A", answers.get(1).getAsJsonObject().get("stuAnswer").getAsString());
        assertEquals(5f, in.get("score").getAsFloat(), 0f);

        // the link of a homework handed in opens its report, with the score as its level
        Activity report = open("shw301", TikuHomeWorkReportActivity.class);
        TextView score = report.findViewById(R.id.tv_score);
        waitFor(() -> score.getText().length() > 0);
        assertEquals("D级", score.getText().toString());

        // a question of the report's card opens the analysis of the questions, with the answers given
        RecyclerView card = report.findViewById(R.id.quesRecyclerView);
        waitFor(() -> card.getAdapter() != null && card.getAdapter().getItemCount() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) card.getAdapter()).getData();
        int second = -1;
        for (int i = 0; i < rows.size(); i++) {
            TikuHomeWorkQuesItemModel<?> row = (TikuHomeWorkQuesItemModel<?>) rows.get(i);
            if (!row.isHeader && "w301q2".equals(((HomeWorkSmallQuesBean) row.t).getSmallId())) second = i;
        }
        card.scrollToPosition(second);
        lay(card);
        card.findViewHolderForAdapterPosition(second).itemView.performClick();
        Intent toAnalysis = shadowOf(report).getNextStartedActivity();
        assertEquals(TikuHomeWorkQuesReportActivity.class.getName(), toAnalysis.getComponent().getClassName());
        Activity analysis = Robolectric.buildActivity(TikuHomeWorkQuesReportActivity.class, toAnalysis).setup().get();
        List<String> given = new ArrayList<>();
        waitFor(() -> {
            lay(analysis.getWindow().getDecorView());
            given.clear();
            shown(analysis.getWindow().getDecorView(), given);
            return given.size() == 2;
        });
        assertEquals(List.of("B", "A"), given);
    }

    @Test
    public void anOptionWithAnEscapedClosingTagIsNotTakenForAFormula() {
        HomeWorkSmallQuesBean small = new HomeWorkSmallQuesBean();
        small.setTypeId("8");
        small.setOptionList("A,B");
        TiKuSmallQuesBean bank = new TiKuSmallQuesBean();
        bank.setOpts_htmls(List.of("<p>A<\\/p>", "<p>\\frac12<\\/p>"));
        // the page is handed the model as JSON; only the option with math is wrapped in \( \)
        JsonArray opts = new Gson().toJsonTree(new TikuWebObjQuesModel(small, "", bank, false, true))
                .getAsJsonObject().getAsJsonArray("opts");
        assertEquals("<p>A</p>", opts.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("\\(<p>\\frac12</p>\\)", opts.get(1).getAsJsonObject().get("content").getAsString());
    }

    /** Hands an option to the bridge of the page of a question, as the page's script does. */
    private static void answer(Activity work, String smallId, String option) throws Exception {
        Map<String, Object> bridges = new HashMap<>();
        waitFor(() -> {
            lay(work.getWindow().getDecorView());
            bridges.clear();
            collect(work.getWindow().getDecorView(), bridges);
            return bridges.containsKey(smallId);
        });
        Object bridge = bridges.get(smallId);
        Method set = bridge.getClass().getDeclaredMethod("setQuesStuAnswer", String.class);
        set.setAccessible(true);
        set.invoke(bridge, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bridges of the question pages in a view tree whose question's stem has come, by smallId. */
    private static void collect(View v, Map<String, Object> bridges) {
        if (v instanceof WebView) {
            Object bridge = shadowOf((WebView) v).getJavascriptInterface("Android");
            if (bridge != null) {
                try {
                    Field f = bridge.getClass().getDeclaredField("quesBean");
                    f.setAccessible(true);
                    Object q = f.get(bridge);
                    if (q instanceof HomeWorkSmallQuesBean && ((HomeWorkSmallQuesBean) q).getQuestionWebModel() != null) {
                        bridges.put(((HomeWorkSmallQuesBean) q).getSmallId(), bridge);
                    }
                } catch (ReflectiveOperationException ignored) {
                    // a bridge of another page kind
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), bridges);
        }
    }

    /** The answers given that the analysis pages in a view tree show, in order. */
    private static void shown(View v, List<String> given) {
        if (v instanceof TextView && v.getId() == R.id.tv_obj_answer && ((TextView) v).length() > 0) {
            given.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), given);
        }
    }

    /** Opens a homework as its link does and gives the screen that the link starts. */
    private static Activity open(String shwId, Class<? extends Activity> expected) throws Exception {
        // HomeWorkActivity drops a link that comes within a second of the last one
        Thread.sleep(Math.max(0, lastLink + 1100 - System.currentTimeMillis()));
        lastLink = System.currentTimeMillis();
        StudentLogin.forgetTheLastTap();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUtil.homework + "?type=studenthomework&shwId=" + shwId));
        HomeWorkActivity host = Robolectric.buildActivity(HomeWorkActivity.class, link).setup().get();
        waitFor(host::isFinishing);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(expected.getName(), open.getComponent().getClassName());
        ActivityController<? extends Activity> work = Robolectric.buildActivity(expected, open).setup();
        opened.add(work);
        return work.get();
    }

    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
