/*
 * Drives the student micro-lesson screen under Robolectric, with BackendServer started once for
 * the class and the same student logged in before each test. One test opens the screen by question
 * id and finds each tab's list fragment among nested child fragments. It waits for that list's
 * rows, clicks one and checks the player intent. It then plays that video, with a
 * ShadowMediaPlayer entry registered under its path. The other test opens the screen with a ready
 * list of lessons and checks which list each one lands in. The helpers read rows through the
 * BaseQuickAdapter data and force a layout before clicking.
 */
package com.brasavia.lib_microlesson;

import static com.brasavia.homework.StudentLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.homework.StudentLogin;
import com.brasavia.lib_microlesson.fragment.MicroLessonListFragment;
import com.brasavia.lib_microlesson.model.MicroLessonModel;
import com.brasavia.video.SimpleVideoPlayActivity;
import com.brasavia.video.custom.SpeedPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import cn.jzvd.Jzvd;
import standin.BackendServer;

/** The student homework part: the micro-lessons of a question, one of them played. */
@RunWith(RobolectricTestRunner.class)
public class MicroLessonTest {

    /**
     * Shared across the class; the login in logIn depends on it being up before every test.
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
        StudentLogin.logIn("student01", "study123", "u1001");
    }

    @After
    public void forget() {
        StudentLogin.forget();
    }

    @Test
    public void theLessonsOfAQuestionAreListedAndOnePlays() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as the question's micro-lesson view sends it
        MicroLessonActivity.start(caller, "q1");
        // Built from the intent that start left on the caller, so the screen receives the question
        // id exactly as start packed it.
        MicroLessonActivity screen = Robolectric.buildActivity(MicroLessonActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // 我的微课: the student's own lesson of the question
        RecyclerView mine = list(screen, "FRAGMENT_STUDENT");
        // Rows arrive asynchronously from the back end, so the count is polled rather than read
        // once.
        waitFor(() -> count(mine) == 1);
        assertEquals("李同学的讲解", item(mine, 0).getTitle());
        click(mine, 0);
        // The row click starts the player from the lesson screen, so the intent is read from that
        // screen's shadow, not from the caller's.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://fs.classfiles.example/microcourse/m2.mp4", play.getStringExtra(SimpleVideoPlayActivity.VIDEO_PATH));

        // 学校微课: the lesson for all students, its path on the file host
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Turning to the second page lets the pager create the school tab's fragment, which list
        // then polls for.
        pager.setCurrentItem(1);
        RecyclerView school = list(screen, "FRAGMENT_COMMON");
        waitFor(() -> count(school) == 1);
        click(school, 0);
        play = shadowOf(screen).getNextStartedActivity();
        assertEquals("作文开头怎么写", play.getStringExtra(SimpleVideoPlayActivity.VIDEO_TITLE));
        String path = play.getStringExtra(SimpleVideoPlayActivity.VIDEO_PATH);
        assertEquals("https://fs.classfiles.example/microcourse/m1.mp4", path);

        // A media entry 8000 ms long with no preparation delay, with the rendering-start info
        // scheduled 10 ms into playback.
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(8000, 0);
        video.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Registered under the same path the intent carries, so the shadow player finds this entry
        // when the player sets its data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), video);
        // on WiFi, so the player asks nothing before streaming
        android.net.ConnectivityManager cm = screen.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // Built from the very intent the click produced, so the player gets the same path and
        // title that were asserted above.
        SimpleVideoPlayActivity player = Robolectric.buildActivity(SimpleVideoPlayActivity.class, play).setup().get();
        SpeedPlayerView view = player.findViewById(com.brasavia.video.R.id.videoplayer);
        view.startButton.performClick();
        // Robolectric creates no surface by itself, so the texture listener is told by hand that a
        // 640x360 surface is available.
        view.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        // the clock runs on while the video plays
        waitFor(() -> {
            // Each poll advances the main looper clock by 50 ms, which lets the scheduled media
            // events run until the player reports STATE_PLAYING.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return view.state == Jzvd.STATE_PLAYING;
        });
        // The duration is the 8000 ms given to MediaInfo above.
        assertEquals(8000, view.getDuration());
    }

    @Test
    public void aReportsLessonsAreSortedIntoOwnAndAll() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MicroLessonModel own = new MicroLessonModel();
        own.setTitle("我的讲解");
        own.setCreateTime("2026-12-02 10:00:00");
        // The two models differ by this target type of 2; the asserts expect this one in the
        // student list and the other one in the common list.
        own.setTargetType("2");
        MicroLessonModel all = new MicroLessonModel();
        all.setTitle("全班讲解");
        all.setCreateTime("2026-12-01 10:00:00");
        all.setUrl("microcourse/all.mp4");
        // as a homework report sends them
        MicroLessonActivity.start(caller, new java.util.ArrayList<>(Arrays.asList(own, all)), false);
        MicroLessonActivity screen = Robolectric.buildActivity(MicroLessonActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView student = screen.findViewById(R.id.mRecyclerView_student);
        RecyclerView common = screen.findViewById(R.id.mRecyclerView_common);
        assertEquals(Arrays.asList(own.getTitle()), titles(student));
        assertEquals(Arrays.asList(all.getTitle()), titles(common));
        // the header row comes first
        click(common, 1);
        // The stored relative url microcourse/all.mp4 is expected back with the file host put in
        // front of it.
        assertEquals("https://fs.classfiles.example/microcourse/all.mp4",
                shadowOf(screen).getNextStartedActivity().getStringExtra(SimpleVideoPlayActivity.VIDEO_PATH));
    }

    /**
     * Polls the child fragments of every top-level fragment for a MicroLessonListFragment whose
     * view exists and whose KEY_FRAGMENT_TYPE equals type. If several match, the last one seen is
     * kept.
     */
    private static RecyclerView list(MicroLessonActivity screen, String type) throws InterruptedException {
        // A one-element array, so the lambda can hand the found fragment out.
        MicroLessonListFragment[] found = new MicroLessonListFragment[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof MicroLessonListFragment && c.getView() != null
                            && type.equals(c.requireArguments().getString("KEY_FRAGMENT_TYPE"))) {
                        found[0] = (MicroLessonListFragment) c;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0].requireView().findViewById(R.id.mRecyclerView);
    }

    private static int count(RecyclerView rows) {
        // Returns 0 while no adapter is set, so a poll may start before the list is bound without
        // throwing.
        return rows.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static MicroLessonModel item(RecyclerView rows, int i) {
        // Indexes the adapter data, which holds no header rows, unlike the adapter positions click
        // takes.
        return (MicroLessonModel) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(i);
    }

    private static java.util.List<String> titles(RecyclerView rows) {
        java.util.List<String> t = new java.util.ArrayList<>();
        for (int i = 0; i < count(rows); i++) t.add(item(rows, i).getTitle());
        return t;
    }

    /**
     * Scrolls to the position, then measures and lays the list out at 1080x1920 so that a view
     * holder is bound for it. Without the layout, findViewHolderForAdapterPosition finds no
     * holder.
     */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
