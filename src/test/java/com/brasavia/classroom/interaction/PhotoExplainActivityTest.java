/*
 * Checks, inside a class already joined through InClass, that PhotoExplainActivity sends the
 * photos saved under a work's preference key to the teacher's PC. The file's bytes land in the
 * PC's file store, and a submit_photoexplain command names them; after that, the work's submit
 * state becomes 1. Photos are saved with Companion.savePhotoExplain as a JSON array of absolute
 * paths, and the screen is opened with Companion.start, the same entry points the app uses. The
 * second test checks that an intent for another work, delivered to the open screen, replaces the
 * work it shows.
 */
package com.brasavia.classroom.interaction;

import static com.brasavia.classroom.ClassroomStart.openStartedByApp;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.InClass;
import com.brasavia.classroom.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The photos of a photo explanation are pushed to the teacher's PC and announced to the teacher. */
@RunWith(RobolectricTestRunner.class)
public class PhotoExplainActivityTest extends InClass {

    @Test
    public void theKeptPhotoGoesToTheTeacher() throws Exception {
        // a photo kept from an earlier submit that could not reach the PC
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "explain-1.jpg");
        // Arbitrary bytes: the check below compares them byte for byte with what the PC stored.
        byte[] bytes = "photo of the explanation".getBytes("UTF-8");
        Files.write(photo.toPath(), bytes);
        // The saved value is a JSON array holding one absolute path, built by string
        // concatenation.
        PhotoExplainActivity.Companion.savePhotoExplain(PhotoExplainActivity.Companion.preferenceKey("w1"),
                "[\"" + photo.getAbsolutePath() + "\"]");

        PhotoExplainActivity.Companion.start("w1");
        // start launches from the application context, and openStartedByApp builds the activity
        // from that started intent.
        PhotoExplainActivity screen = openStartedByApp(PhotoExplainActivity.class);
        screen.findViewById(R.id.stv_submit_finish).performClick();

        String[] sent = new String[1];
        waitFor(() -> {
            // A plain substring test on each command body; if several match, the last one is kept.
            for (String body : pc.commands()) if (body.contains("submit_photoexplain")) sent[0] = body;
            return sent[0] != null;
        });
        JsonObject command = JsonParser.parseString(sent[0]).getAsJsonObject();
        assertEquals("u1001", command.get("stuid").getAsString());
        JsonArray images = command.getAsJsonArray("images");
        assertEquals(1, images.size());
        // The command's image entry is the key under which the PC stored the uploaded file.
        assertArrayEquals(bytes, pc.files().get(images.get(0).getAsString()));
        // The state is waited for rather than asserted at once, since it may still change after
        // the command has been seen.
        waitFor(() -> PhotoExplainActivity.Companion.getSubmitState(
                PhotoExplainActivity.Companion.preferenceStateKey("w1")) == 1);
    }

    @Test
    public void anotherWorkStartedOnTheOpenScreenShowsAndKeepsItsOwnPhoto() throws Exception {
        // the screen is open for w5 when the teacher starts a photo explanation for w6
        File first = new File(RuntimeEnvironment.getApplication().getCacheDir(), "explain-5.jpg");
        File second = new File(RuntimeEnvironment.getApplication().getCacheDir(), "explain-6.jpg");
        Files.write(first.toPath(), "photo of w5".getBytes("UTF-8"));
        Files.write(second.toPath(), "photo of w6".getBytes("UTF-8"));
        PhotoExplainActivity.Companion.savePhotoExplain(PhotoExplainActivity.Companion.preferenceKey("w5"),
                "[\"" + first.getAbsolutePath() + "\"]");
        PhotoExplainActivity.Companion.savePhotoExplain(PhotoExplainActivity.Companion.preferenceKey("w6"),
                "[\"" + second.getAbsolutePath() + "\"]");
        PhotoExplainActivity.Companion.start("w5");
        PhotoExplainActivity screen = openStartedByApp(PhotoExplainActivity.class);

        // The new intent is handed to the already open screen through onNewIntent instead of
        // building a second activity.
        PhotoExplainActivity.Companion.start("w6");
        screen.onNewIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView photos = screen.findViewById(R.id.recycler);
        // The adapter holds file paths; the wait ends once w6's photo path is among them.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().contains(second.getAbsolutePath()));
        screen.findViewById(R.id.stv_submit_finish).performClick();
        // The state is read under w6's key, so the hand-in must have gone to the newer work, not
        // to w5.
        waitFor(() -> PhotoExplainActivity.Companion.getSubmitState(
                PhotoExplainActivity.Companion.preferenceStateKey("w6")) == 1);
    }
}
