/*
 * Robolectric tests of ZjyTeacherResourceActivity sending each resource category to its viewer
 * activity, on top of TeacherOnBigScreen's server, big screen and teacher login. open serializes
 * the bean with Gson, checks that the router started the expected activity class and builds that
 * activity. action polls the big screen's received payloads from a given index and returns the
 * "action" object of the last one of a given type. Each casting test joins the screen and counts
 * the messages already heard before opening, so only what the viewer sends is inspected. The H5
 * test calls the WebView's named bridge object by hand, with the values the page's script would
 * pass.
 */
package com.rallevel.resourcecenter.app.zjy;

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
import android.webkit.WebView;
import android.widget.TextView;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.c30Online.screen.bean.BeanResourceUrls;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.RouteTablesTest;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity.TeaH5PPTActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity.TeaOfficeActivity;
import com.rallevel.webcenter.WebActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import standin.BigScreen;

/**
 * /resource_center/ZjyTeacherResourceActivity: a teacher's document opened in the office viewer or, made for
 * the web, in the H5 slide viewer, and a recording in the player; each casts it to the big screen the teacher has
 * joined, and the document viewers follow their page turns there. A link opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class ZjyTeacherResourceActivityTest extends TeacherOnBigScreen {

    @Test
    public void theOfficeViewerCastsTheDocumentAndItsPageTurns() throws Exception {
        // Joined before the viewer opens, so the viewer has a screen to cast to when it starts.
        IcveTestSupport.joinBigScreen("screen-mqtt;1");
        // Messages before this index were heard before this test and are skipped by action.
        int before = bigScreen.received().size();
        Activity viewer = open(document("r05", 3), TeaOfficeActivity.class);
        JsonObject open = action(before, "open");
        assertEquals("r05", open.get("cellId").getAsString());
        // In the open order, pages of a document are counted from 1.
        assertEquals(1, open.get("page").getAsInt());
        assertTrue(open.getAsJsonObject("screen").get("width").getAsInt() > 0);
        assertTrue(open.getAsJsonObject("screen").get("height").getAsInt() > 0);

        viewer.findViewById(R.id.office_next).performClick();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_percentage)).getText().toString());
        // action returns the latest control order, so after one click it is the turn to page 2.
        JsonObject turn = action(before, "control");
        assertEquals("to", turn.get("operate").getAsString());
        assertEquals(2, turn.get("page").getAsInt());
    }

    @Test
    public void theH5SlideViewerCastsTheSlidesAndStepsThemOnTheScreen() throws Exception {
        IcveTestSupport.joinBigScreen("screen-mqtt;1");
        int before = bigScreen.received().size();
        BeanResource slides = document("r06", 5);
        // isH5 set to 1 sends the document to TeaH5PPTActivity instead of TeaOfficeActivity, and
        // the open order then has hasZip true.
        slides.setIsH5(1);
        slides.setH5PreviewUrl("https://fs.classfiles.example/h5/parts/index.html");
        Activity viewer = open(slides, TeaH5PPTActivity.class);
        JsonObject open = action(before, "open");
        assertEquals("r06", open.get("cellId").getAsString());
        assertTrue(open.get("hasZip").getAsBoolean());

        // the page tells its slides and its place, as its script does once it has loaded
        WebView web = findFirst(viewer.getWindow().getDecorView(), WebView.class);
        // The H5 viewer loads the preview page with gotopage=0 appended.
        assertEquals("https://fs.classfiles.example/h5/parts/index.html?gotopage=0", shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up by the name the viewer registers, "H5Listenner", spelled as it
        // stands.
        Object page = IcveTestSupport.bridge(web, "H5Listenner");
        IcveTestSupport.callBridge(page, "getTotalSlides", 5);
        // With the current slide reported as 2 of 5 total, the label reads "2 / 5", with spaces,
        // unlike the office viewer's "2/3".
        IcveTestSupport.callBridge(page, "getCurrentSlide", 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 / 5", ((TextView) viewer.findViewById(R.id.tv_percentage)).getText().toString());

        // "next" asks the page for its animation step; its answer steps the slides on the screen
        viewer.findViewById(R.id.office_next).performClick();
        // The page answers the request the click made with animation step 1; the control order
        // then carries page 2 and animateIndex 1 with operate "new_next".
        IcveTestSupport.callBridge(page, "getCurAnimateIndexJava", 1);
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject step = action(before, "control");
        assertEquals("new_next", step.get("operate").getAsString());
        assertEquals(2, step.get("page").getAsInt());
        assertEquals(1, step.get("animateIndex").getAsInt());
    }

    @Test
    public void thePlayerCastsARecording() throws Exception {
        IcveTestSupport.joinBigScreen("screen-mqtt;1");
        int before = bigScreen.received().size();
        BeanResource video = new BeanResource();
        video.setCellId("r07");
        video.setTitle("剖视图画法讲解");
        // The category "音频" routes to VideoActivity.
        video.setCategory("音频");
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/section/talk.mp3");
        video.setUrls(urls);
        // the recording the player is given (Robolectric's media player plays what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(urls.getPreview()), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        open(video, VideoActivity.class);
        JsonObject open = action(before, "open");
        assertEquals("r07", open.get("cellId").getAsString());
        // A recording is cast with page 0, where documents start at 1.
        assertEquals(0, open.get("page").getAsInt());
    }

    @Test
    public void aRecordingThatCannotBePlayedEndsInTheErrorState() throws Exception {
        // the player retries a source it can't play once, then shows the error, instead of retrying without end
        IcveTestSupport.joinBigScreen("screen-mqtt;1");
        BeanResource audio = new BeanResource();
        audio.setCellId("r10");
        audio.setTitle("剖视图画法讲解");
        audio.setCategory("音频");
        BeanResourceUrls urls = new BeanResourceUrls();
        // no media info is given for it: Robolectric's media player refuses it, as a player does a source it can't play
        urls.setPreview("https://fs.classfiles.example/res/section/broken.mp3");
        audio.setUrls(urls);
        Activity player = open(audio, VideoActivity.class);
        SampleCoverVideo video = player.findViewById(R.id.video_player);
        // The state is read straight after setup, so the error must be reached while the activity
        // is being created.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_ERROR, video.getCurrentState());
        // The player stays open to show the error instead of closing.
        assertFalse(player.isFinishing());
    }

    @Test
    public void aLinkOpensItsPageUnderTheResourcesTitle() throws Exception {
        // Only this test loads the route tables, before the link is opened in WebActivity.
        RouteTablesTest.loadTheTables(RuntimeEnvironment.getApplication());
        BeanResource link = new BeanResource();
        link.setCellId("r08");
        link.setTitle("机械制图国家标准");
        link.setCategory("链接");
        link.setLinkUrl("https://docs.classfiles.example/gb4458.html");
        Activity page = open(link, WebActivity.class);
        // The web page's title comes from the resource's title, not from the page it loads.
        assertEquals("机械制图国家标准", String.valueOf(page.getTitle()));
    }

    /**
     * A ppt document with the given page count in its args and a preview URL but no status URL;
     * package-private so other tests in the package can build one.
     */
    static BeanResource document(String cellId, int pages) {
        BeanResource doc = new BeanResource();
        doc.setCellId(cellId);
        doc.setTitle("零件图的识读");
        doc.setCategory("ppt");
        BeanResource.ArgsBean args = new BeanResource.ArgsBean();
        args.setPage_count(pages);
        doc.setArgs(args);
        BeanResourceUrls urls = new BeanResourceUrls();
        urls.setPreview("https://fs.classfiles.example/res/parts");
        doc.setUrls(urls);
        return doc;
    }

    /** Starts the route with what ZjyNewTeaResourceActivity puts in the postcard; builds the viewer it starts. */
    private static Activity open(BeanResource resource, Class<? extends Activity> viewer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjyTeacherResourceActivity.class)
                .putExtra("ykt_open_class_id", "ocl01").putExtra("ykt_course_open_id", "oc01")
                .putExtra(BeanResource.TAG, new Gson().toJson(resource));
        Activity router = Robolectric.buildActivity(ZjyTeacherResourceActivity.class, intent).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(viewer.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(viewer, next).setup().get();
    }

    /** The latest order of this action type that the big screen heard after the first `from` messages. */
    private static JsonObject action(int from, String actionType) throws Exception {
        // A one-element array so the lambda can store what it finds.
        JsonObject[] found = new JsonObject[1];
        waitFor(() -> {
            List<String> heard = bigScreen.received();
            // Each poll rescans from `from` to the end, and later matches overwrite earlier ones,
            // so the last order of the type wins.
            for (String payload : heard.subList(from, heard.size())) {
                if (actionType.equals(BigScreen.actionTypeOf(payload))) {
                    // Only the nested "action" object is kept; the rest of the payload is dropped.
                    found[0] = JsonParser.parseString(payload).getAsJsonObject().getAsJsonObject("action");
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first in child order: the view itself is tested first, then each child's subtree, and
     * null comes back when nothing matches.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
