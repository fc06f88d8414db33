/*
 * Robolectric tests that drive AnnexHomeworkFragment for assignment a02 inside a ContainerActivity
 * and check what a BackendServer, started once for the class, ends up storing. The helpers work as
 * a chain: open shows the fragment, pick feeds the album's answer back through the add button and
 * waits until the upload adapter's list has grown, and uploads reads that list. Each test starts
 * logged in as u1001 and clears the login afterwards, so stored files land under a folder named by
 * whichever user id is logged in last.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelia.c30Online.screen.bean.ImageFile;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.BackendServer;

/**
 * An attachment picked for an ICVE homework goes up through the course framework's OSS upload (OssUploadPresenter
 * with OSSIcveWrapper: the user's ICVE signature, then a put into the user's space) and joins the list of the
 * homework's attachments; what is handed in with it (text and attachments) is what its preview shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnexUploadTest {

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
        // The user id u1001 is the folder that the first test looks in for the stored file.
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        // Clears the login so that none of it carries over into the next test's logIn.
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aPickedImageIsUploadedToTheUsersSpace() throws Exception {
        AnnexHomeworkFragment work = open(AnnexHomeworkFragment.class);
        // The bytes are plain UTF-8 text, not a real image; the test only checks that these exact
        // bytes arrive on the server.
        byte[] photo = "JPEG 三视图作业".getBytes(StandardCharsets.UTF_8);
        pick(work, "drawing.jpg", photo);

        List<String> stored = server.filePaths("/classfiles/icve/u1001/");
        assertEquals(1, stored.size());
        // Only the suffix is checked; the stored name has some prefix joined to the picked file's
        // name by a dash.
        assertTrue(stored.get(0).endsWith("-drawing.jpg"));
        assertArrayEquals(photo, server.file(stored.get(0)));
        AnnexHomework.DataBean.StudentDocsBean doc = uploads(work).get(0);
        // The attachment's URL is the file host followed by the exact path the server stored it
        // under.
        assertEquals("https://fs.classfiles.example" + stored.get(0), doc.getUrl());
        assertEquals("drawing.jpg", doc.getDocTitle());
        assertEquals("jpg", doc.getDocType());
    }

    @Test
    public void theHandedInTextAndFileShowInThePreview() throws Exception {
        // Logging in again replaces the @Before login, so this test runs, and stores files, as
        // u2002.
        IcveTestSupport.logIn("teacher01", "teach123", "u2002");
        AnnexHomeworkFragment work = open(AnnexHomeworkFragment.class);
        // Waiting for this title means the homework has loaded before anything is picked or handed
        // in.
        waitFor(() -> "三视图作图".equals(((TextView) work.getView().findViewById(R.id.toolbar_title)).getText().toString()));
        pick(work, "bracket.jpg", "JPEG 支架三视图".getBytes(StandardCharsets.UTF_8));
        ((EditText) work.getView().findViewById(R.id.et_answer)).setText("主视图按箭头方向投射");
        work.getView().findViewById(R.id.tv_submit).performClick();
        // The hand-in only goes ahead after the confirm dialog's button is tapped; the activity
        // finishing marks it as done.
        IcveTestSupport.tapInLatestDialog("确定");
        waitFor(() -> work.getActivity().isFinishing());

        // what HomeworkListFragment opens for an attachment homework handed in
        AnnexHomeworkPreviewFragment preview = open(AnnexHomeworkPreviewFragment.class);
        // Opened through the same helper, so the preview reads the same assignment a02 that was
        // just handed in.
        TextView answer = preview.getView().findViewById(R.id.tv_stu_answer);
        waitFor(() -> "主视图按箭头方向投射".equals(answer.getText().toString()));
        LinearLayout files = preview.getView().findViewById(R.id.myimage_layout);
        // Exactly one child, so the preview lists only the attachment that was picked.
        assertEquals(1, files.getChildCount());
        assertEquals("bracket.jpg", ((TextView) files.getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void twoImagesPickedOneAfterTheOtherAreEachUploadedAsThemselves() throws Exception {
        // the second image is picked before the first one's upload has begun: each goes up with its own name and bytes
        IcveTestSupport.logIn("teacher01", "teach123", "u2002");
        AnnexHomeworkFragment work = open(AnnexHomeworkFragment.class);
        waitFor(() -> "三视图作图".equals(((TextView) work.getView().findViewById(R.id.toolbar_title)).getText().toString()));
        // The homework may already carry attachments for this user, so the counts are taken
        // relative to this starting size.
        int before = uploads(work).size();
        byte[] front = "JPEG 主视图".getBytes(StandardCharsets.UTF_8);
        byte[] side = "JPEG 左视图，宽相等".getBytes(StandardCharsets.UTF_8);
        work.getView().findViewById(R.id.iv_add).performClick();
        work.chooseActionPopWindow.performImage();
        Intent firstPicker = shadowOf(work.getActivity()).getNextStartedActivityForResult().intent;
        shadowOf(Looper.getMainLooper()).idle(); // the time spent in the picker: the add button takes taps again
        // The first upload begins on this result, but its work posted to the main thread stays
        // queued because the looper is not idled.
        shadowOf(work.getActivity()).receiveResult(firstPicker, Activity.RESULT_OK, picked("front.jpg", front));
        // no idling here: the first upload's signature answer is still waiting for the main thread
        work.getView().findViewById(R.id.iv_add).performClick();
        work.chooseActionPopWindow.performImage();
        Intent secondPicker = shadowOf(work.getActivity()).getNextStartedActivityForResult().intent;
        shadowOf(work.getActivity()).receiveResult(secondPicker, Activity.RESULT_OK, picked("side.jpg", side));
        // At least two new entries, which means both uploads have finished and joined the list.
        waitFor(() -> uploads(work).size() >= before + 2);

        List<String> stored = server.filePaths("/classfiles/icve/u2002/");
        List<String> fronts = new ArrayList<>();
        List<String> sides = new ArrayList<>();
        // A path is counted as front or side by the suffix its picked name gives it; exactly one
        // of each shows that neither upload took the other's name.
        for (String path : stored) {
            if (path.endsWith("-front.jpg")) fronts.add(path);
            if (path.endsWith("-side.jpg")) sides.add(path);
        }
        assertEquals(1, fronts.size());
        assertEquals(1, sides.size());
        // Comparing the bytes shows that each stored file holds its own picture and not the other
        // one's.
        assertArrayEquals(front, server.file(fronts.get(0)));
        assertArrayEquals(side, server.file(sides.get(0)));
        List<String> titles = new ArrayList<>();
        for (AnnexHomework.DataBean.StudentDocsBean doc : uploads(work)) titles.add(doc.getDocTitle());
        assertEquals(1, Collections.frequency(titles, "front.jpg"));
        assertEquals(1, Collections.frequency(titles, "side.jpg"));
    }

    /** What HomeworkListFragment opens for the attachment homework a02: the fragment in a ContainerActivity. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(Class<T> type) {
        // "assignmentId" a02 picks the homework that both the fragment and its preview load.
        Bundle args = new Bundle();
        args.putString("assignmentId", "a02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, type.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        // setup() takes the activity through create, start and resume, so the fragment has been
        // added and its view exists before it is returned.
        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Index 0 assumes the container holds only the fragment named in the intent; the cast to T
        // is unchecked.
        return (T) container.getSupportFragmentManager().getFragments().get(0);
    }

    /** Picks a picture through the add button's album choice and waits until its upload has joined the list. */
    private static void pick(AnnexHomeworkFragment work, String name, byte[] photo) throws Exception {
        // The size before the pick; the wait below ends once the list has grown past it.
        int before = uploads(work).size();
        work.getView().findViewById(R.id.iv_add).performClick();
        work.chooseActionPopWindow.performImage();
        // Taking the started picker intent is what allows receiveResult to route the answer back
        // to that request.
        Intent picker = shadowOf(work.getActivity()).getNextStartedActivityForResult().intent;

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file goes in the app's cache directory, and a second pick with the same name
        // overwrites it.
        Files.write(picked.toPath(), photo);
        ImageFile image = new ImageFile();
        image.setPath(picked.getAbsolutePath());
        ArrayList<ImageFile> result = new ArrayList<>(List.of(image));
        // RESULT_OK with a one-item ImageFile list under "ResultPickImage" is the album answer the
        // fragment reads.
        shadowOf(work.getActivity()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", result));
        // The view check keeps uploads() from dereferencing a null view while the condition is
        // being polled.
        waitFor(() -> work.getView() != null && uploads(work).size() > before);
    }

    /** The album's answer with one picture, written to a file of this name. */
    private static Intent picked(String name, byte[] photo) throws Exception {
        // Builds the same answer as pick but does not deliver it, so the caller decides whether
        // the looper runs between the two picks.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(picked.toPath(), photo);
        ImageFile image = new ImageFile();
        image.setPath(picked.getAbsolutePath());
        return new Intent().putParcelableArrayListExtra("ResultPickImage", new ArrayList<>(List.of(image)));
    }

    private static List<AnnexHomework.DataBean.StudentDocsBean> uploads(AnnexHomeworkFragment work) {
        // Reads the adapter's own data list, the same list whose entries the tests count and
        // inspect.
        return ((AnnexHomeworkUploadAdapter) ((RecyclerView) work.getView().findViewById(R.id.rv_upload)).getAdapter()).getData();
    }
}
