/*
 * Tests the student's photo answer from end to end under Robolectric, with one backend server for
 * the class, a PC session per test and an AnswerActivity joined to that PC's room. The PC sends a
 * subjective question and the test clicks the photo panel. It then builds the camera activity from
 * the intent the answer screen launched and answers the camera's album request with a file it
 * wrote to the cache dir. It relays the camera's result back, submits, and checks the answer
 * command and the uploaded bytes the PC recorded. Setup grants permissions before joining, and
 * teardown stops the camera, the connection manager and the PC before the saved state is cleared.
 */
package com.brasavia.classroom.interaction.fragment;

import static com.brasavia.classroom.ClassroomStart.joinGivenRoom;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brasavia.camera.ui.TakePhotoXActivity;
import com.brasavia.classroom.ClassroomStart;
import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.classroom.interaction.view.answer.SubjectRespondView;
import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.BackendServer;
import standin.ClassroomPc;

/**
 * The photo half of answering: a subjective question answered with a photo from the camera screen; the photo is
 * pushed to the teacher's PC and the answer names it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAnswerTest {

    /**
     * Static so that one server serves every test in the class; it is started in startBackEnd and
     * stopped in stopBackEnd.
     */
    private static BackendServer server;
    private ClassroomPc pc;
    private AnswerActivity answer;
    /**
     * Stays null unless a test reaches the camera, which is why leave() checks it before shutting
     * it down.
     */
    private ActivityController<TakePhotoXActivity> camera;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void joinTheClass() throws Exception {
        ClassroomStart.startAsStudent();
        // Granted before the room is joined, so both permissions are already held when the answer
        // screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pc = ClassroomStart.pcOfTheClass();
        answer = joinGivenRoom(pc);
    }

    @After
    public void leave() throws Exception {
        // The camera activity is taken through pause, stop and destroy before the connection
        // manager and the PC are shut down.
        if (camera != null) camera.pause().stop().destroy();
        ClsConnectManger.getInstance().destroy();
        pc.stop();
        ClassroomStart.forgetTheSavedState();
    }

    @Test
    public void aPhotoAnswerIsPushedToThePcAndSubmitted() throws Exception {
        // Sends one subjective question, q5, with an empty answer, to "all"; the answer screen
        // builds its SubjectRespondView only after handling the command, so the next line polls
        // for it.
        pc.sendCommand("m_c1", "{\"sortid\":\"cls.save_topic\",\"questype\":\"subject\",\"workid\":\"p1\","
                + "\"workname\":\"拍照作答\",\"senderid\":\"pc\",\"questions\":[{\"quesid\":\"q5\",\"order\":1,\"answer\":\"\"}]}",
                "all", false);
        waitFor(() -> find(answer.getWindow().getDecorView(), SubjectRespondView.class) != null);
        find(answer.getWindow().getDecorView(), SubjectRespondView.class).findViewById(R.id.rl_panel_photo).performClick();

        // the camera screen opens (on this device, the one openKtx picks); the picture is picked from the album
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // Each call to getNextStartedActivityForResult pops one started-for-result intent; the
        // loop drains them all, keeps the last one aimed at TakePhotoXActivity, and the wait
        // retries until such an intent has appeared.
        waitFor(() -> {
            for (ShadowActivity.IntentForResult i = shadowOf(answer).getNextStartedActivityForResult(); i != null;
                    i = shadowOf(answer).getNextStartedActivityForResult()) {
                if (TakePhotoXActivity.class.getName().equals(i.intent.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        ShadowActivity.IntentForResult asked = found[0];
        // Built from the exact intent the answer screen sent, so the camera sees the same extras
        // as in a real launch.
        camera = Robolectric.buildActivity(TakePhotoXActivity.class, asked.intent).setup();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer-photo.jpg");
        // Kept so that the upload can be compared byte for byte with what the PC stored.
        byte[] bytes = "picture of the written answer".getBytes("UTF-8");
        Files.write(picture.toPath(), bytes);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The album button starts an activity for result; the test answers it with RESULT_OK and
        // an "images" list that holds the one path.
        camera.get().findViewById(com.brasavia.lib_camera.R.id.album_btn).performClick();
        Intent album = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        shadowOf(camera.get()).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", picked));
        // The camera finishes itself once it has handled the pick; its result is then handed to
        // the answer screen under the original request intent, which the answer screen matches it
        // by.
        waitFor(camera.get()::isFinishing);
        shadowOf(answer).receiveResult(asked.intent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());

        AnswerFragment fragment = shownAnswer();
        fragment.requireView().findViewById(R.id.btn_submit).performClick();
        // Submit opens a confirmation dialog, and the send happens only after its confirm view is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String[] sent = new String[1];
        // Polls every command the PC has received and keeps the last one carrying
        // ra.saveworkanswer.
        waitFor(() -> {
            for (String body : pc.commands()) if (body.contains("\"ra.saveworkanswer\"")) sent[0] = body;
            return sent[0] != null;
        });
        JsonObject first = JsonParser.parseString(sent[0]).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("q5", first.get("quesid").getAsString());
        // The first imgpaths entry is the key under which the PC stored the pushed file, so
        // looking it up in pc.files() must give back the bytes written above.
        String uploaded = first.getAsJsonArray("imgpaths").get(0).getAsString();
        assertArrayEquals(bytes, pc.files().get(uploaded));
    }

    /**
     * Returns the last AnswerFragment, in the manager's order, that has a view, or null if there
     * is none; a null makes the submit click throw NullPointerException.
     */
    private AnswerFragment shownAnswer() {
        AnswerFragment shown = null;
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment && f.getView() != null) shown = (AnswerFragment) f;
        }
        return shown;
    }

    /**
     * Depth-first pre-order search: returns root itself if it matches, otherwise the first match
     * among its children in index order, or null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
