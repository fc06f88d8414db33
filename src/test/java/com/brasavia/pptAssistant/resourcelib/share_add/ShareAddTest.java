/*
 * Sends a presentation to ShareAddActivity the way another app's share sheet would: an ACTION_SEND
 * intent whose EXTRA_STREAM is a file URI. The activity copies the file and records it in the
 * local database, then finishes, and the test waits for that finish before reading the toast and
 * the database. The stored row is found by the file's MD5, and the test checks that its path leads
 * to a separate copy with the same bytes.
 */
package com.brasavia.pptAssistant.resourcelib.share_add;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.net.Uri;

import com.brasavia.common.data.entities.PPTResource;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.drabelia.mkbase.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Another app shares a courseware file to the lecture assistant: it is copied into the local library. */
@RunWith(RobolectricTestRunner.class)
public class ShareAddTest {

    @Before
    public void storageMayBeRead() {
        // lists of the library still open (from earlier tests of the run) reload on the added resource
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forget() {
        // Clears the sign-in and saved state so later tests of the run start fresh.
        LectureTeacher.forget();
    }

    @Test
    public void aSharedFileIsCopiedIntoTheLocalLibrary() throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "第三单元.pptx");
        // A fixed seed gives the same 40,000 bytes on every run, so the MD5 lookup below is
        // repeatable.
        byte[] bytes = new byte[40_000];
        new java.util.Random(3).nextBytes(bytes);
        Files.write(shared.toPath(), bytes);

        Intent send = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), ShareAddActivity.class)
                .setType("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        ShareAddActivity add = Robolectric.buildActivity(ShareAddActivity.class, send).setup().get();
        // The activity finishes only after the copy and the database insert, so the assertions
        // that follow see both.
        LectureTeacher.waitFor(add::isFinishing);
        assertEquals("保存成功，请在本地资源列表查看", ShadowToast.getTextOfLatestToast());

        List<PPTResource> saved = DbUtils.INSTANCE.getDb().pptResourceDao().findByMd5(FileUtils.getFileMD5ToString(shared.getPath()));
        // Exactly one row for this MD5 shows the share was stored once.
        assertEquals(1, saved.size());
        assertEquals("第三单元.pptx", saved.get(0).getTitle());
        // A path different from the shared file, holding identical bytes, shows the library keeps
        // its own copy.
        assertNotEquals(shared.getPath(), saved.get(0).getPath());
        assertArrayEquals(bytes, Files.readAllBytes(new File(saved.get(0).getPath()).toPath()));
    }
}
