/*
 * Hands in page strokes as a zip in the object store and checks that PaperPenTrackFragment replays
 * them sorted by write time. Each test builds a zip whose entries are named after a page number
 * plus ".json" and hold a Gson list of Dot. It uploads the zip under a correction key through
 * OssHelper, then starts the fragment from the setting fragment of a fresh host, passing that key,
 * the page image paths and the two size strings. The screen field keeps the host so after() can
 * take it down, and the page image is put into the store once for the whole class.
 */
package com.drabelia.paperpen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.drabelia.paperpen.PaperPenCorrectTest.await;
import static com.drabelia.paperpen.PaperPenCorrectTest.dot;

import android.os.Looper;
import android.widget.SeekBar;

import com.brasavia.common.view.graffiti2.TouchView;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.oss.OssResultListener;
import com.google.gson.Gson;
import com.tqltech.tqlpencomm.bean.Dot;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.BackendServer;

/**
 * Track: the strokes handed in for a page (a zip of the page's dots put into the object store) replay
 * over the page image in the order they were written, one dot at a time, with the progress bar following.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperPenTrackTest {

    private static BackendServer server;
    /**
     * Set by each test when it builds its host; after() drives it through pause, stop and destroy
     * so the fragment's work ends before the next test.
     */
    private ActivityController<PaperPenBindTest.Host> screen;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
        // Puts the page image into the store once; both tests point the fragment at that same
        // image path.
        PaperPenCorrectTest.putPageImage();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void before() {
        PaperPenBindTest.aTeacherWithBluetooth();
    }

    @After
    public void after() {
        screen.pause().stop().destroy();
        // Runs what the teardown posted to the main looper before the shared login and pen state
        // is forgotten.
        shadowOf(Looper.getMainLooper()).idle();
        PaperPenBindTest.forget();
    }

    @Test
    public void handedInStrokesReplayOverThePage() throws Exception {
        // two strokes of page 200, stored with the later one first
        List<Dot> later = stroke(60, 2000);
        // The later stroke goes in first: dots 2000..2003, then 1000..1003, eight in all, so the
        // replay has to reorder them to start at 1000.
        List<Dot> dots = new ArrayList<>(later);
        dots.addAll(stroke(30, 1000));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // One zip entry per page, named by the page number; its content is the UTF-8 JSON of the
        // dot list.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("200.json"));
            out.write(new Gson().toJson(dots).getBytes(StandardCharsets.UTF_8));
        }
        upload("homework/penPaper/note/s01/u1001/correct_t1.zip", zip);

        screen = Robolectric.buildActivity(PaperPenBindTest.Host.class).setup();
        PaperPenBindTest.Host host = screen.get();
        ArrayList<String> pages = new ArrayList<>();
        pages.add("/paper/book3-p200.png");
        PaperPenTrackFragment track = PaperPenTrackFragment.Companion.newInstance(
                "homework/penPaper/note/s01/u1001/correct_t1.zip", pages, "3300.0", "2550.0");
        host.findFragment(PaperPenSettingFragment.class).start(track);

        // All eight dots must be loaded before the drawing and progress are checked.
        await(() -> track.getDotPaths().size() == 8);
        TouchView page = track.requireView().findViewById(R.id.touchView);
        // Two paths, one per PEN_DOWN..PEN_UP stroke.
        await(() -> page.getPaintView().getMPathList().size() == 2);
        assertEquals(1000L, track.getDotPaths().get(0).timelong);
        // The progress expected after the last of eight dots is 7 * 100 / 8 = 700 / 8 = 87 by
        // integer division.
        await(() -> ((SeekBar) track.requireView().findViewById(R.id.seekbar_pro)).getProgress() == 7 * 100 / 8);
    }

    @Test
    public void theFirstPageOfASeveralPageHandInReplaysItsOwnStrokes() throws Exception {
        // the hand-in zips its pages in the order it sends their images, which is not the order of their names
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The entries go in with 205 first; ordering by name would put 201 first, so the
            // expected first timelong of 205000 holds only if entry order is kept.
            for (int page : new int[]{205, 201, 204, 202, 206, 203}) {
                out.putNextEntry(new ZipEntry(page + ".json"));
                out.write(new Gson().toJson(stroke(30, page * 1000L)).getBytes(StandardCharsets.UTF_8));
            }
        }
        upload("homework/penPaper/note/s01/u1001/correct_t2.zip", zip);

        screen = Robolectric.buildActivity(PaperPenBindTest.Host.class).setup();
        ArrayList<String> pages = new ArrayList<>();
        // Six identical image paths, one per zipped page; only their count matters here.
        for (int i = 0; i < 6; i++) pages.add("/paper/book3-p200.png");
        PaperPenTrackFragment track = PaperPenTrackFragment.Companion.newInstance(
                "homework/penPaper/note/s01/u1001/correct_t2.zip", pages, "3300.0", "2550.0");
        screen.get().findFragment(PaperPenSettingFragment.class).start(track);

        // the first page shown replays the first page's strokes
        await(() -> track.getDotPaths().size() == 4);
        // Four dots means only the first entry's stroke was loaded, and its first dot carries 205
        // * 1000.
        assertEquals(205_000L, track.getDotPaths().get(0).timelong);
    }

    /**
     * Builds one four-dot stroke on page 200: x runs from x to x+3 at y 50, the types are
     * PEN_DOWN, two PEN_MOVE and PEN_UP, and timelong runs from at to at+3, so stroke(30, 1000)
     * gives 1000 to 1003.
     */
    private static List<Dot> stroke(int x, long at) {
        List<Dot> stroke = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Dot dot = dot(200, x + i, 50, i == 0 ? Dot.DotType.PEN_DOWN : i == 3 ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE);
            dot.timelong = at + i;
            stroke.add(dot);
        }
        return stroke;
    }

    /** Uploads the zip into the object store as a correction's hand-in uploads its zip (PenCorrectVM.correct). */
    private static void upload(String key, ByteArrayOutputStream zip) throws Exception {
        File zipFile = File.createTempFile("dotPath", ".zip");
        Files.write(zipFile.toPath(), zip.toByteArray());
        // A one-slot array lets the listener, an inner class, hand its outcome back; it stays null
        // until onSuccess or onFailure runs.
        String[] uploaded = new String[1];
        OssHelper.upload(key, zipFile.getPath(), OssHelper.defaultBucketName,
                OssHelper.type, new OssResultListener() {
                    @Override public void onProgress(float progress) { }
                    @Override public void onSuccess() { uploaded[0] = "ok"; }
                    @Override public void onFailure(String msg) { uploaded[0] = msg; }
                });
        await(() -> uploaded[0] != null);
        // Comparing against "ok" makes a failed upload show its message in the assertion.
        assertEquals("ok", uploaded[0]);
    }
}
