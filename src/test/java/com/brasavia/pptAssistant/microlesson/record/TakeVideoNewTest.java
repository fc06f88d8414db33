package com.brasavia.pptAssistant.microlesson.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.brasavia.common.config.DirManager;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.drabelia.mkbase.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

/**
 * A video shot for the H5 shell's upload (JS type 17, "视频"): the camera screen records it, the preview hands
 * the clip's path, size, MD5 and length back. Robolectric has no camera that records: where the camera view
 * would have written the clip, the test writes it, and the preview is told the clip's length.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeVideoNewTest {

    @Before
    public void startTheApp() {
        LectureTeacher.startAfterTheAgreement();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forget() {
        LectureTeacher.forget();
    }

    @Test
    public void anAcceptedClipGoesBackWithItsSizeAndLength() throws Exception {
        Activity shell = Robolectric.buildActivity(Activity.class).setup().get();
        // what AppWebFragment.takeVideoUpload opens
        Intent camera = TakeVideoXNewActivity.Companion.targetIntent(shell, 600L, "", "");
        TakeVideoXNewActivity take = Robolectric.buildActivity(TakeVideoXNewActivity.class, camera).setup().get();
        assertEquals("最多支持录制10分钟", ((TextView) take.findViewById(R.id.tv_video_tip)).getText().toString());

        File clip = new File(DirManager.getVideoRecordPath(), UUID.randomUUID() + ".mp4");
        byte[] bytes = new byte[30_000];
        new java.util.Random(9).nextBytes(bytes);
        FileUtils.createOrExistsFile(clip);
        Files.write(clip.toPath(), bytes);
        // the preview as startReview opens it: the clip's path and the camera screen's extras
        Bundle review = new Bundle();
        review.putString("KEY_VIDEO_PATH", clip.getPath());
        review.putAll(camera.getExtras());
        VideoPreviewNewActivity preview = Robolectric.buildActivity(VideoPreviewNewActivity.class,
                VideoPreviewNewActivity.Companion.targetIntent(take, review)).setup().get();
        shadowOf(preview.<VideoView>findViewById(R.id.preview_view)).setDuration(65_900);
        assertEquals("重拍", ((TextView) preview.findViewById(R.id.tv_re_take)).getText().toString());
        preview.findViewById(R.id.tv_complete).performClick();

        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        Intent result = shadowOf(preview).getResultIntent();
        assertEquals(clip.getPath(), result.getStringExtra("KEY_VIDEO_PATH"));
        assertEquals(String.valueOf(bytes.length), result.getStringExtra("KEY_VIDEO_SIZE"));
        assertEquals("65", result.getStringExtra("KEY_VIDEO_DURATION"));
        assertEquals(FileUtils.getFileMD5ToString(clip.getPath()).toLowerCase(), result.getStringExtra("KEY_VIDEO_MD5"));
    }
}
