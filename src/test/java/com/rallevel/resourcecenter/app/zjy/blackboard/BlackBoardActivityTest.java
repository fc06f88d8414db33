/*
 * A Robolectric test of BlackBoardActivity given a local picture path under "ykt_url". It writes
 * bytes to a file in the cache directory, builds the activity, then polls the big screen's
 * messages heard after the count taken at the start for an "openBoard" order. It checks that the
 * order's image URL lies under the upload path and ends with the file's name, and that the
 * BackendServer holds exactly the written bytes at that path, which ties the upload to what the
 * screen is told to show.
 */
package com.rallevel.resourcecenter.app.zjy.blackboard;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.app.zjy.TeacherOnBigScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.BigScreen;

/**
 * /resource_center/BlackBoardActivity given a picture on the phone (what the teacher's viewers send after the album
 * or the camera): the picture goes up through the framework's OSS upload (OSSWrapper's signature, a put into its
 * space) and becomes the board's background on the big screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackBoardActivityTest extends TeacherOnBigScreen {

    @Test
    public void aPictureOnThePhoneIsUploadedAndOpensTheBoardOnTheScreen() throws Exception {
        IcveTestSupport.joinBigScreen("screen-mqtt;1");
        int before = bigScreen.received().size();
        // The bytes need not form a real PNG; they are only compared byte for byte with what the
        // server stored.
        byte[] photo = "PNG 黑板上的零件草图".getBytes(StandardCharsets.UTF_8);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sketch.png");
        Files.write(picked.toPath(), photo);

        Robolectric.buildActivity(BlackBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BlackBoardActivity.class).putExtra("ykt_url", picked.getAbsolutePath())).setup();

        String[] board = new String[1];
        waitFor(() -> {
            List<String> heard = bigScreen.received();
            for (String payload : heard.subList(before, heard.size())) {
                // Later openBoard orders overwrite earlier ones, so the last one heard is checked.
                if ("openBoard".equals(BigScreen.actionTypeOf(payload))) board[0] = payload;
            }
            return board[0] != null;
        });
        JsonObject open = JsonParser.parseString(board[0]).getAsJsonObject().getAsJsonObject("action");
        String img = open.get("img").getAsString();
        assertTrue(img, img.startsWith("https://fs.classfiles.example/classfiles/upload/") && img.endsWith("-sketch.png"));
        // Dropping the host from the image URL gives the path under which the server stored the
        // uploaded bytes.
        assertArrayEquals(photo, server.file(img.substring("https://fs.classfiles.example".length())));
        assertTrue(open.getAsJsonObject("screen").get("width").getAsInt() > 0);
        assertTrue(open.getAsJsonObject("screen").get("height").getAsInt() > 0);
    }
}
