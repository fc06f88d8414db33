package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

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
import java.util.List;

import standin.BackendServer;

/**
 * An attachment picked for an ICVE homework goes up through the course framework's OSS upload (OssUploadPresenter
 * with OSSIcveWrapper: the user's ICVE signature, then a put into the user's space) and joins the list of the
 * homework's attachments.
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
        IcveTestSupport.logIn("student01", "study123", "u1001");
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aPickedImageIsUploadedToTheUsersSpace() throws Exception {
        // what HomeworkListFragment opens for an attachment homework in progress
        Bundle args = new Bundle();
        args.putString("assignmentId", "a02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, AnnexHomeworkFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        FragmentActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        AnnexHomeworkFragment work = (AnnexHomeworkFragment) container.getSupportFragmentManager().getFragments().get(0);

        work.getView().findViewById(R.id.iv_add).performClick();
        work.chooseActionPopWindow.performImage();
        Intent picker = shadowOf(container).getNextStartedActivityForResult().intent;

        byte[] photo = "JPEG 三视图作业".getBytes(StandardCharsets.UTF_8);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drawing.jpg");
        Files.write(picked.toPath(), photo);
        ImageFile image = new ImageFile();
        image.setPath(picked.getAbsolutePath());
        ArrayList<ImageFile> result = new ArrayList<>(List.of(image));
        shadowOf(container).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", result));

        waitFor(() -> work.getView() != null && !((AnnexHomeworkUploadAdapter) ((androidx.recyclerview.widget.RecyclerView)
                work.getView().findViewById(R.id.rv_upload)).getAdapter()).getData().isEmpty());
        List<String> stored = server.filePaths("/classfiles/icve/u1001/");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).endsWith("-drawing.jpg"));
        assertArrayEquals(photo, server.file(stored.get(0)));
        AnnexHomework.DataBean.StudentDocsBean doc = ((AnnexHomeworkUploadAdapter) ((androidx.recyclerview.widget.RecyclerView)
                work.getView().findViewById(R.id.rv_upload)).getAdapter()).getData().get(0);
        assertEquals("https://fs.classfiles.example" + stored.get(0), doc.getUrl());
        assertEquals("drawing.jpg", doc.getDocTitle());
        assertEquals("jpg", doc.getDocType());
    }
}
