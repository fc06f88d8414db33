/*
 * Drives TeachResourceActivity, the "我的课件" library, through its cloud, local and share tabs
 * against a BackendServer started once for the class. Each test opens the activity through its
 * companion start method, finds the wanted tab's fragment by searching the fragment managers
 * depth-first, and reads list contents from the adapters' data, since only on-screen rows are laid
 * out. Taps go through dialogs found by their visible text, and every asynchronous step is awaited
 * with LectureTeacher.waitFor, which polls a condition. The activity controller is kept in a field
 * so that teardown can destroy it, and the local database is emptied between tests.
 */
package com.brasavia.pptAssistant.resourcelib.teach_res;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.data.entities.PPTResource;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.drabelia.mkbase.utils.FileUtils;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView;
import com.brasavia.pptAssistant.resourcelib.base.BaseResourceFragment;
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The teaching resource library ("我的课件") of the lecture assistant, against the back-end stand-in's store of
 * the teacher's resources (stubs/standin/lecture-data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class TeachResourceTest {

    /**
     * Shared by every test of the class, so files uploaded in one test are still stored in the
     * next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopTheBackEnd() {
        server.stop();
    }

    @Before
    public void aTeacherSignedInToTheShell() throws Exception {
        LectureTeacher.signIn();
    }

    @After
    public void forgetTheSavedState() {
        // the lists listen on the process-wide EventBus until they are destroyed
        if (library != null) library.pause().stop().destroy();
        LectureTeacher.forget();
        // the database stays open across the tests of one run
        DbUtils.INSTANCE.getDb().clearAllTables();
    }

    @Test
    public void listsSearchesAndRenamesTheTeachersCloudResources() throws Exception {
        TeachResourceActivity library = open();
        RecyclerView cloud = cloudList(library);
        // the teacher's own, newest first (the stand-in serves all tests of the class: an upload may be listed too)
        waitFor(() -> names(cloud).containsAll(Arrays.asList("一元二次方程.docx", "勾股定理.pptx")));
        // A lower index means the row comes earlier, so the docx is the newer of the two.
        assertTrue(names(cloud).indexOf("一元二次方程.docx") < names(cloud).indexOf("勾股定理.pptx"));
        assertFalse(names(cloud).contains("别人的课件.pptx"));
        // once its last row shows, the list asks for its next page; a search while that page is on its way is dropped
        waitFor(() -> loadMoreStatus(cloud) == LoadMoreView.STATUS_END);

        // iv_right shows the search bar; iv_real_search then runs the query typed into its input.
        library.findViewById(R.id.iv_right).performClick();
        HomeWorkSearchView bar = library.findViewById(R.id.sv_search_bar);
        bar.getEdtInput().setText("勾股");
        bar.findViewById(R.id.iv_real_search).performClick();
        waitFor(() -> names(cloud).equals(Arrays.asList("勾股定理.pptx")));

        firstRow(cloud).findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.getWindow().getDecorView(), "重命名");
        Dialog rename = ShadowDialog.getLatestDialog();
        // A null text matches the first EditText in the dialog whatever its content.
        EditText name = find(rename.getWindow().getDecorView(), EditText.class, null);
        // The field is prefilled with the title minus its extension, and the saved name gets
        // ".pptx" back, as the next wait shows.
        assertEquals("勾股定理", name.getText().toString());
        name.setText("勾股定理第二课时");
        click(rename.getWindow().getDecorView(), "确定");
        waitFor(() -> names(cloud).equals(Arrays.asList("勾股定理第二课时.pptx")));
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsALocalResourceIntoTheCloudLibrary() throws Exception {
        File ppt = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("resource"), "课堂导入.pptx");
        byte[] bytes = new byte[60_000];
        new java.util.Random(11).nextBytes(bytes);
        Files.write(ppt.toPath(), bytes);
        // Writes the database row the local tab lists from, with the file's real size and MD5 so
        // that the upload can be checked against it.
        DbUtils.INSTANCE.getDb().pptResourceDao().insert(new PPTResource(ppt.getPath(), "课堂导入.pptx", bytes.length,
                System.currentTimeMillis(), FileUtils.getFileMD5ToString(ppt.getPath()), "", false, "", "", "", "", 0));

        TeachResourceActivity library = open();
        library.switchToLocal();
        RecyclerView local = list(library, 1);
        waitFor(() -> names(local).equals(Arrays.asList("课堂导入.pptx")));
        firstRow(local).findViewById(R.id.iv_more).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传");

        waitFor(() -> "资源上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String md5 = FileUtils.getFileMD5ToString(ppt.getPath());
        List<String> stored = server.filePaths("/");
        // Keeps only paths under this teacher's folder for this MD5, since earlier tests of the
        // class may have stored other files.
        stored.removeIf(path -> !path.endsWith("/s01/u2001/" + md5 + "/f.pptx"));
        assertEquals(1, stored.size());
        assertArrayEquals(bytes, server.file(stored.get(0)));
        // back on the cloud tab, the upload is listed
        ((ViewPager) library.findViewById(R.id.viewPager).findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView cloud = cloudList(library);
        waitFor(() -> names(cloud).contains("课堂导入.pptx"));
    }

    @Test
    public void listsTheTeachersSharesAndWithdrawsOne() throws Exception {
        TeachResourceActivity library = open();
        ((ViewPager) library.findViewById(R.id.viewPager)).setCurrentItem(1); // "我的分享"
        Fragment[] found = new Fragment[1];
        // Polls because the fragment for page 1 is created and resumed only after the pager
        // settles.
        waitFor(() -> (found[0] = shownShares(library.getSupportFragmentManager().getFragments())) != null);
        RecyclerView shares = find(found[0].requireView(), RecyclerView.class, null);
        // only the teacher's shares of resources (the micro-lesson share is listed under micro-lessons)
        waitFor(() -> shareTitles(shares).equals(Arrays.asList("勾股定理.pptx")));
        assertEquals("分享班级：初二(1)班", ((TextView) firstRow(shares).findViewById(R.id.tv_share_class)).getText().toString());

        firstRow(shares).findViewById(R.id.iv_more).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), library.getString(R.string.share_delete));
        // Runs the main looper so the confirmation dialog opened by the menu is shown before its
        // confirm button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(() -> "删除分享成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shareTitles(shares).isEmpty());
    }

    /**
     * Returns null while no resumed ShareRecordFragment exists, which keeps the caller's waitFor
     * polling.
     */
    private static Fragment shownShares(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof com.brasavia.pptAssistant.resourcelib.share_record.ShareRecordFragment && f.isResumed()) return f;
        }
        return null;
    }

    private static List<String> shareTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Every row of the share list is a ShareBean; any other row type would fail the cast.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((com.brasavia.pptAssistant.resourcelib.share_record.bean.ShareBean) row).getTitle());
        }
        return titles;
    }

    /**
     * Set by open() and read in teardown; stays null in a test that never opens the library.
     */
    private ActivityController<TeachResourceActivity> library;

    private TeachResourceActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage access first lets the tabs load their lists as soon as they are
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeachResourceActivity.Companion.startResource(caller);
        // Uses the intent the companion start method built, so the activity gets the extras it is
        // really opened with.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        library = Robolectric.buildActivity(TeachResourceActivity.class, intent).setup();
        return library.get();
    }

    /** The cloud tab ("云端") of "我的课件". */
    private static RecyclerView cloudList(FragmentActivity activity) throws Exception {
        // fragmentType 2 is the cloud tab, as the mapping on list notes.
        return list(activity, 2);
    }

    /** The list of the tab of that fragmentType (2 cloud, 1 local). */
    private static RecyclerView list(FragmentActivity activity, int type) throws Exception {
        Fragment[] found = new Fragment[1];
        // Polls because tab fragments appear only after the activity's pager has created and
        // resumed them.
        waitFor(() -> (found[0] = tab(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return found[0].requireView().findViewById(R.id.rlv_resource);
    }

    private static Fragment tab(List<Fragment> fragments, int type) {
        for (Fragment f : fragments) {
            // Only a resumed fragment counts, and every BaseResourceFragment is expected to carry
            // arguments with fragmentType.
            if (f instanceof BaseResourceFragment && f.isResumed() && f.getArguments().getInt("fragmentType") == type) return f;
            // The tabs can sit inside other fragments, so each child fragment manager is searched
            // as well, depth-first.
            Fragment inner = tab(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The titles the list holds, read from its adapter (only the rows in the window are laid out). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((ResourceModel) row).getTitle());
        return names;
    }

    /** The state of the list's load-more row, which the adapter keeps to itself. */
    private static int loadMoreStatus(RecyclerView list) {
        try {
            // The field is declared on BaseQuickAdapter itself, so it is looked up there and not
            // on the adapter's subclass.
            java.lang.reflect.Field row = BaseQuickAdapter.class.getDeclaredField("mLoadMoreView");
            row.setAccessible(true);
            return ((LoadMoreView) row.get(list.getAdapter())).getLoadMoreStatus();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test outright instead of returning a wrong
            // status.
            throw new AssertionError(e);
        }
    }

    private static View firstRow(RecyclerView list) {
        // The list gets an exact width of 1080 and at most 1920 of height, then is laid out so
        // that row 0 exists as a child; with an empty adapter this returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private static void click(View root, String text) {
        TextView view = find(root, TextView.class, text);
        assertTrue("no " + text, view != null);
        View clickable = view;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
        clickable.performClick();
        // Idling the main looper lets any dialog or toast that the click posts appear before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Checks the node before its children; a non-null text assumes the type is a TextView or a
        // subclass, since the match casts to it.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Delegates to the shared polling helper so all tests of the class wait the same way.
        LectureTeacher.waitFor(done);
    }
}
