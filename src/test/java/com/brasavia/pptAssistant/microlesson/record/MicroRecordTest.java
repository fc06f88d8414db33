/*
 * Drives the micro-lesson recording flow under Robolectric. openMyMicroLessons opens the
 * micro-course library. startRecordingOnTheWhiteboard picks the record item from its add popup,
 * builds the whiteboard activity and ScreenRecordService from the intents they fired, and starts
 * recording from the service's floating overlay once capture is granted. Tests then click overlay
 * and whiteboard controls. They read results from the recorded frames, the class-record table, the
 * page indicator and the page data held on MicroRecordActivity's companion. stopAll tears down the
 * recorder, service, whiteboard and library, then resets the projection, page data, database and
 * click guard so each test starts alone.
 */
package com.brasavia.pptAssistant.microlesson.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.data.entities.ClassRecord;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.common.view.graffiti2.PageModel;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.microlesson.record.fragment.MicroRecordPPTFragment;
import com.brasavia.pptAssistant.resourcelib.base.BaseResourceFragment;
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel;
import com.brasavia.pptAssistant.resourcelib.teach_res.TeachResourceActivity;
import com.brasavia.pptAssistant.resourcelib.teach_res.TeachResourceFragment;
import com.brasavia.screenrecorder.ScreenCaptureShadows;
import com.brasavia.screenrecorder.ScreenRecordService;
import com.brasavia.utils.RxMediaProjection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabelia.screenrecord.ImageRecorder;
import com.lzf.easyfloat.EasyFloat;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * A micro-lesson recorded on the whiteboard ("我的微课" → "录制新微课"): the screen recorder's overlay starts and
 * stops the recording, the save dialog keeps it in the local list, and "上传" puts it to the cloud library; the
 * whiteboard takes pages from a converted PPT of the library. The screen capture and the encoder are the test
 * stand-ins of ScreenCaptureShadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScreenCaptureShadows.Manager.class, ScreenCaptureShadows.Projection.class,
        ScreenCaptureShadows.Screen.class, ScreenCaptureShadows.Recorder.class})
public class MicroRecordTest {

    // One server serves the class, and its stored files accumulate, so the upload test filters
    // them by key before comparing.
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopTheBackEnd() {
        server.stop();
    }

    // These controllers stay null until the helper that builds each one runs; stopAll destroys
    // only those that exist.
    private ActivityController<TeachResourceActivity> library;
    private ActivityController<MicroRecordActivity> board;
    private ServiceController<ScreenRecordService> recorder;

    @Before
    public void aTeacherWithRoomOnTheCard() throws Exception {
        LectureTeacher.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allowing overlays lets the recorder's floating view be shown without a permission
        // screen.
        ShadowSettings.setCanDrawOverlays(true);
        // a card with 400 MB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The arguments are total, free and available block counts. At ShadowStatFs's 4096-byte
        // blocks, 100,000 available blocks make 409,600,000 bytes, out of 200,000 blocks in all.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200_000, 100_000, 100_000);
        forgetTheLastClick();
    }

    /** The double-click guard keeps the last click's time, and each test's clock starts anew. */
    private static void forgetTheLastClick() {
        // The static field is written by reflection and reset both in setup and in stopAll.
        ReflectionHelpers.setStaticField(ToolUtils.class, "lastClickTime", 0L);
    }

    @After
    public void stopAll() {
        // ImageRecorder.INSTANCE is shared by every test, so its recording is stopped before the
        // service and activities it works with are destroyed.
        ImageRecorder.INSTANCE.stop();
        if (recorder != null) recorder.destroy();
        // The whiteboard may already be destroyed, so only a live one is run through pause, stop
        // and destroy.
        if (board != null && !board.get().isDestroyed()) board.pause().stop().destroy();
        if (library != null) library.pause().stop().destroy();
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_RECORD);
        // getPageData is static on the companion and read by several tests, so it is cleared here
        // together with the projection and the tables.
        MicroRecordActivity.Companion.clear();
        LectureTeacher.forget();
        DbUtils.INSTANCE.getDb().clearAllTables();
        forgetTheLastClick();
    }

    @Test
    public void recordsALessonOnTheWhiteboardAndUploadsIt() throws Exception {
        TeachResourceActivity lessons = openMyMicroLessons();
        View overlay = startRecordingOnTheWhiteboard(lessons);
        // a blank whiteboard page
        assertEquals("1/1", pageIndicator());
        // Ten frame intervals of real recording time give the check below (at least five frames)
        // room for timing slack.
        sleep(10 * ScreenCaptureShadows.FRAME_MS);
        overlay.findViewById(R.id.stv_stop).performClick();

        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edt_Input)).setText("勾股定理讲解");
        save.findViewById(R.id.tv_Sure).performClick();
        // Saving finishes the whiteboard; this is waited for before the class record is read from
        // the database.
        LectureTeacher.waitFor(() -> board.get().isFinishing());

        List<ClassRecord> saved = DbUtils.INSTANCE.getDb().classRecordDao().findRecordByTiTle("勾股定理讲解");
        assertEquals(1, saved.size());
        File video = new File(saved.get(0).getPath());
        // The stored size must equal the length of the file actually written. Every recorded
        // frame's third value must be the screen colour set by ScreenCaptureShadows.
        assertEquals(video.length(), saved.get(0).getSize());
        List<long[]> frames = ScreenCaptureShadows.Recorder.recordedFrames(video);
        assertTrue("frames: " + frames.size(), frames.size() >= 5);
        for (long[] frame : frames) assertEquals(ScreenCaptureShadows.SCREEN_COLOR, (int) frame[2]);

        // listed locally, then put to the cloud from its menu
        RecyclerView local = list(lessons, 1);
        // list(lessons, 1) is the local tab. Its rows load asynchronously, so the test waits until
        // the names are exactly the new file.
        LectureTeacher.waitFor(() -> names(local).equals(List.of("勾股定理讲解.mp4")));
        // The row's more button opens a menu dialog, and click finds the "上传" text in its window
        // and clicks the nearest view with a listener.
        firstRow(local).findViewById(R.id.iv_more).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传");
        LectureTeacher.waitFor(() -> "微课上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String md5 = saved.get(0).getMd5();
        List<String> stored = server.filePaths("/");
        // Uploads from the library are stored under a key ending with the account segments, the
        // recording's MD5 and f.mp4. Exactly one such file must hold the local video's bytes.
        stored.removeIf(path -> !path.endsWith("/s01/u2001/" + md5 + "/f.mp4"));
        assertEquals(1, stored.size());
        assertArrayEquals(Files.readAllBytes(video.toPath()), server.file(stored.get(0)));
        // the local lesson is marked as uploaded under its cloud id, and listed among the cloud micro-lessons
        String id = saved.get(0).getId();
        // The cloud id (qid) and the row's complete status are set asynchronously, so each is
        // waited for on its own.
        LectureTeacher.waitFor(() -> !DbUtils.INSTANCE.getDb().classRecordDao().getRecordById(id).getQid().isEmpty());
        String qid = DbUtils.INSTANCE.getDb().classRecordDao().getRecordById(id).getQid();
        LectureTeacher.waitFor(() -> rows(local).get(0).getStatus() == ResourceModel.UploadStatus.complete);
        ((ViewPager) lessons.findViewById(R.id.viewPager).findViewById(R.id.view_pager)).setCurrentItem(0);
        // tab returns only resumed fragments, so the pager is first moved to page 0, where the
        // cloud list (fragmentType 2) lives.
        RecyclerView cloud = list(lessons, 2);
        LectureTeacher.waitFor(() -> names(cloud).contains("勾股定理讲解.mp4"));
        // The cloud row with the same title must carry the qid saved on the local record.
        assertEquals(qid, rows(cloud).get(names(cloud).indexOf("勾股定理讲解.mp4")).getQid());
    }

    @Test
    public void leavingTheWhiteboardWhileRecordingKeepsTheRecordingAndItsPages() throws Exception {
        View overlay = startRecordingOnTheWhiteboard(openMyMicroLessons());
        // Pressing next on the last page adds a page: from 1/1 to 2/2.
        board.get().findViewById(R.id.iv_next).performClick();
        assertEquals("2/2", pageIndicator());

        board.get().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(board.get().isFinishing());
        assertTrue(ImageRecorder.INSTANCE.isRecording());
        // the overlay now leads back to the whiteboard, on the page that was left
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.stv_wb).getVisibility());
        overlay.findViewById(R.id.stv_wb).performClick();
        // startedActivity drops unrelated starts until the whiteboard's intent. The old instance
        // is destroyed before a new one is built from it. Still reading 2/2 shows that the pages
        // outlived the old activity.
        Intent back = startedActivity(MicroRecordActivity.class);
        board.pause().stop().destroy();
        board = Robolectric.buildActivity(MicroRecordActivity.class, back).setup();
        LectureTeacher.waitFor(() -> board.get().findViewById(R.id.page_indicator) != null);
        assertEquals("2/2", pageIndicator());
        assertTrue(ImageRecorder.INSTANCE.isRecording());
    }

    @Test
    public void aPausedRecordingTakesNoFramesUntilResumed() throws Exception {
        View overlay = startRecordingOnTheWhiteboard(openMyMicroLessons());
        sleep(5 * ScreenCaptureShadows.FRAME_MS);
        // The time view toggles pause and resume; the state checks on each side confirm which one
        // happened.
        overlay.findViewById(R.id.stv_time).performClick();
        assertEquals(ImageRecorder.STATE_PAUSE, ImageRecorder.INSTANCE.getState());
        sleep(15 * ScreenCaptureShadows.FRAME_MS);
        overlay.findViewById(R.id.stv_time).performClick();
        assertTrue(ImageRecorder.INSTANCE.isRecording());
        sleep(5 * ScreenCaptureShadows.FRAME_MS);
        overlay.findViewById(R.id.stv_stop).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edt_Input)).setText("暂停过的微课");
        save.findViewById(R.id.tv_Sure).performClick();
        LectureTeacher.waitFor(() -> board.get().isFinishing());

        File video = new File(DbUtils.INSTANCE.getDb().classRecordDao().findRecordByTiTle("暂停过的微课").get(0).getPath());
        List<long[]> frames = ScreenCaptureShadows.Recorder.recordedFrames(video);
        long longestGap = 0;
        // Each frame's fourth value is its time in milliseconds. A pause of 15 intervals is
        // checked against a threshold of 12, leaving three intervals of margin for the time the
        // clicks take.
        for (int i = 1; i < frames.size(); i++) longestGap = Math.max(longestGap, frames.get(i)[3] - frames.get(i - 1)[3]);
        // frames on both sides of the pause, none during it
        assertTrue("longest gap " + longestGap + " ms", longestGap >= 12 * ScreenCaptureShadows.FRAME_MS);
    }

    @Test
    public void thePagesOfAConvertedLibraryPptGoAfterTheCurrentPage() throws Exception {
        startRecordingOnTheWhiteboard(openMyMicroLessons());
        View tools = board.get().findViewById(R.id.vb_pen_tool_bar);
        tools.findViewById(R.id.img_material).performClick();
        // The material button opens a more-selector view. That view is held only in the toolbar's
        // private field mMoreSelectorView, so it is read by reflection to reach the PPT button.
        ReflectionHelpers.<View>getField(tools, "mMoreSelectorView").findViewById(R.id.img_ppt).performClick();

        // the teacher's own lecture files from the library
        Fragment[] picker = new Fragment[1];
        // A lambda can't assign a local variable, so the found picker is written into a
        // one-element array. Only a resumed MicroRecordPPTFragment counts.
        LectureTeacher.waitFor(() -> (picker[0] = resumed(board.get(), MicroRecordPPTFragment.class)) != null);
        RecyclerView files = find(picker[0].requireView(), RecyclerView.class);
        LectureTeacher.waitFor(() -> names(files).size() == 2);
        // The docx comes first, so the pptx to convert sits at position 1.
        assertEquals(List.of("一元二次方程.docx", "勾股定理.pptx"), names(files));
        files.scrollToPosition(1);
        // Scrolling and then laying out makes sure the view holder at position 1 exists before it
        // is clicked.
        layOut(files);
        files.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The three converted pages go after page 1, making 1 + 3 = 4 pages with the pager still
        // on page 2.
        LectureTeacher.waitFor(() -> "2/4".equals(pageIndicator()));
        List<String> pages = new ArrayList<>();
        for (PageModel page : MicroRecordActivity.Companion.getPageData().get("NORMAL")) pages.add(page.getPagePicPath());
        String converted = "https://fs.classfiles.example/files/res/pythagoras/0.0.";
        // subList(1, 4) covers indices 1 to 3: the three converted images in order, right after
        // the original blank page.
        assertEquals(List.of(converted + "1.png", converted + "2.png", converted + "3.png"), pages.subList(1, 4));
    }

    @Test
    public void aWhiteboardAddedBeforeTheLastPageGoesRightAfterTheCurrentPage() throws Exception {
        startRecordingOnTheWhiteboard(openMyMicroLessons());
        board.get().findViewById(R.id.iv_next).performClick();
        // The second page object is kept so that its new position can be checked by identity.
        PageModel second = MicroRecordActivity.Companion.getPageData().get("NORMAL").get(1);
        board.get().findViewById(R.id.iv_pre).performClick();
        assertEquals("1/2", pageIndicator());

        View tools = board.get().findViewById(R.id.vb_pen_tool_bar);
        tools.findViewById(R.id.img_material).performClick();
        // The whiteboard button inserts a blank page after the current one, which is page 1 of 2
        // here.
        ReflectionHelpers.<View>getField(tools, "mMoreSelectorView").findViewById(R.id.img_white_broad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the pager moves to the page after the first: the new whiteboard, with the old second page after it
        assertEquals("2/3", pageIndicator());
        List<PageModel> pages = MicroRecordActivity.Companion.getPageData().get("NORMAL");
        assertNotSame(second, pages.get(1));
        // The identity checks show a new object at index 1, with the old second page moved to
        // index 2 rather than copied.
        assertSame(second, pages.get(2));
    }

    /** "录制新微课" from the add menu of "我的微课"; the overlay's start, with the capture prompt granted. */
    private View startRecordingOnTheWhiteboard(TeachResourceActivity lessons) throws Exception {
        // The add button opens the popup stored in the tab fragment's mSortListPop, which
        // clickPopupItem reaches by reflection.
        lessons.findViewById(R.id.tv_add_resource).performClick();
        clickPopupItem(lessons, "录制新微课");
        // the overlay permission, then the microphone and storage: the whiteboard opens, the recorder starts
        Intent[] opened = new Intent[1];
        // The whiteboard starts only after the overlay, microphone and storage steps, so its
        // intent is waited for and captured through a one-element array.
        LectureTeacher.waitFor(() -> (opened[0] = shadowOf(lessons).getNextStartedActivity()) != null);
        board = Robolectric.buildActivity(MicroRecordActivity.class, opened[0]).setup();
        LectureTeacher.waitFor(() -> board.get().findViewById(R.id.page_indicator) != null);
        // The recorder service is built from the intent the application started for it, skipping
        // any other service starts.
        recorder = Robolectric.buildService(ScreenRecordService.class, startedService(ScreenRecordService.class))
                .create().startCommand(0, 1);

        // EasyFloat keeps the overlay under the tag "ScreenRecordService"; its start button asks
        // for screen capture.
        View overlay = EasyFloat.getAppFloatView("ScreenRecordService");
        overlay.findViewById(R.id.stv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // grant answers the capture prompt raised on the whiteboard activity, after which the test
        // waits for the recorder to report recording.
        ScreenCaptureShadows.grant(board.get());
        LectureTeacher.waitFor(() -> ImageRecorder.INSTANCE.isRecording());
        return overlay;
    }

    private static void sleep(long ms) throws InterruptedException {
        // Waits until the wall clock is strictly past now plus ms; for example, sleep(10 *
        // FRAME_MS) lets ten frame intervals of real time pass.
        long until = System.currentTimeMillis() + ms;
        LectureTeacher.waitFor(() -> System.currentTimeMillis() > until);
    }

    private String pageIndicator() {
        return ((TextView) board.get().findViewById(R.id.page_indicator)).getText().toString();
    }

    private TeachResourceActivity openMyMicroLessons() {
        // A bare FragmentActivity is only the caller whose started intent is captured; the library
        // is built from that intent.
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeachResourceActivity.Companion.startMicroCourse(caller, false);
        library = Robolectric.buildActivity(TeachResourceActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        return library.get();
    }

    private static void clickPopupItem(FragmentActivity activity, String text) {
        // The last TeachResourceFragment found supplies the popup. If there is none, tabs stays
        // null and the reflective read fails.
        TeachResourceFragment tabs = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeachResourceFragment) tabs = (TeachResourceFragment) f;
        }
        Object popup = ReflectionHelpers.getField(tabs, "mSortListPop");
        // The popup's findViewById is called by reflection on it as a plain object; the list is
        // laid out so its rows exist before the text is searched.
        RecyclerView rows = ReflectionHelpers.callInstanceMethod(popup, "findViewById",
                ReflectionHelpers.ClassParameter.from(int.class, R.id.popup_lv));
        click(layOut(rows), text);
    }

    // Only a resumed instance counts, so a fragment still being added is passed over until a later
    // check.
    private static Fragment resumed(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Started-activity intents are consumed until one names the class, and earlier ones are lost.
    // If the queue runs out, started is null and the loop throws.
    private static Intent startedActivity(Class<?> type) {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!type.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    private static Intent startedService(Class<?> type) {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!type.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** The list of the tab of that fragmentType (2 cloud, 1 local). */
    private static RecyclerView list(FragmentActivity activity, int type) throws Exception {
        Fragment[] found = new Fragment[1];
        // The tab is looked up again on each check until a resumed one of that type appears; its
        // list is the view with id rlv_resource.
        LectureTeacher.waitFor(() -> (found[0] = tab(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return found[0].requireView().findViewById(R.id.rlv_resource);
    }

    // The search goes depth first through child fragment managers too. A match must be a resumed
    // BaseResourceFragment whose fragmentType argument equals type; one without arguments would
    // throw on getInt.
    private static Fragment tab(List<Fragment> fragments, int type) {
        for (Fragment f : fragments) {
            if (f instanceof BaseResourceFragment && f.isResumed() && f.getArguments().getInt("fragmentType") == type) return f;
            Fragment inner = tab(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<ResourceModel> rows(RecyclerView list) {
        // The adapter's backing data is returned as is and cast without checking to ResourceModel
        // rows.
        return (List<ResourceModel>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (ResourceModel row : rows(list)) names.add(row.getTitle());
        return names;
    }

    // The view is measured at exactly 1080 wide and at most 1920 high, then laid out at 1080 by
    // 1920, so lists create their visible rows.
    private static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static View firstRow(RecyclerView list) {
        // After layout, child 0 is the first visible row, which is the first item as long as the
        // list was not scrolled.
        return ((RecyclerView) layOut(list)).getChildAt(0);
    }

    private static void click(View root, String text) {
        TextView view = find(root, text);
        assertTrue("no " + text, view != null);
        View clickable = view;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
        // The text view may lack a click listener, so parents are climbed until one has it. If
        // none does, the topmost View is clicked; the looper is then idled so posted results run.
        clickable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View root, String text) {
        // Only an exact match of the full text counts; children are searched in index order and
        // the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
