package com.drabelia.paperpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drabelia.paperpen.PaperPenBindTest.waitFor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.view.graffiti2.TouchView;
import com.drabelia.paperpen.data.ConnectSuccess;
import com.drabelia.paperpen.data.PaperPenHelper;
import com.drabelia.paperpen.data.SearchFailure;
import com.drabelia.paperpen.data.Searching;
import com.drabelia.paperpen.viewmodel.PaperPenVM;
import com.drabelia.paperpen.viewmodel.PenCorrectVM;
import com.drabelia.paperpen.viewmodel.PenOfflineDataVM;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tqltech.tqlpencomm.PenCommAgent;
import com.tqltech.tqlpencomm.bean.Dot;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import standin.BackendServer;

/**
 * Correction and replay: the teacher opens a student's offline work from the upload list, the page is
 * shown with the student's strokes, the teacher marks it with the pen live, taps the page's submit box and the
 * marked work is handed in at the back-end stand-in; the handed-in strokes then replay over the page in the
 * track screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperPenCorrectTest {

    private static final String WORK = "/homework/teaPersonalWork/sendPenPaperWorkMessage";
    private static BackendServer server;
    private ActivityController<PaperPenBindTest.Host> screen;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
        putPageImage();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void before() {
        // the app starts with no pen linked and no pen data (both kept for the app's lifetime)
        PaperPenHelper.INSTANCE.disconnect();
        PaperPenHelper.INSTANCE.getConnectStateLiveData().setValue(null);
        clearPenData();
        PaperPenBindTest.aTeacherWithBluetooth();
    }

    @After
    public void after() {
        // the pen's stored strokes cleared, as the upload screen offers, the screen left, the pen let go
        PenCommAgent.GetInstance(RuntimeEnvironment.getApplication()).RemoveOfflineData();
        screen.pause().stop().destroy();
        PaperPenHelper.INSTANCE.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        clearPenData();
        PaperPenBindTest.forget();
    }

    @Test
    public void liveMarksOnTheStudentsPageAreDrawnAndHandedInAsTheCorrection() throws Exception {
        PaperPenBindTest.Host host = open();
        PaperPenOffLineDataUploadFragment upload = studentWorkUploaded(host, "C0:FF:EE:00:00:08");
        PaperPenCorrectFragment correct = openTheStudentsPage(host, upload);
        TouchView page = correct.requireView().findViewById(R.id.touchView);
        assertEquals(1, page.getPaintView().getMPathList().size()); // the student's stroke
        int handedIn = server.records(WORK).size();

        // the teacher's mark, written live, is drawn over it
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            pen.feedDot(dot(200, 60 + i, 100, i == 0 ? Dot.DotType.PEN_DOWN : i == 9 ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE));
        }
        await(() -> page.getPaintView().getMPathList().size() == 2);

        // a tap in the page's submit box hands the correction in
        pen.feedDot(dot(200, 130, 175, Dot.DotType.PEN_DOWN));
        pen.feedDot(dot(200, 130, 175, Dot.DotType.PEN_UP));
        await(() -> server.records(WORK).size() == handedIn + 1);
        JsonObject work = JsonParser.parseString(server.records(WORK).get(handedIn)).getAsJsonObject();
        assertEquals("u2001", work.get("teaId").getAsString());
        assertEquals("u1001", work.get("stuId").getAsString());
        JsonArray strokes = strokesOf(work.get("url").getAsString());
        assertEquals(70, strokes.size());
        assertEquals(60 + 9, strokes.get(69).getAsJsonObject().get("x").getAsInt());
        await(() -> host.getTopFragment() == upload);
    }

    @Test
    public void aPenDownOnTheNextPageTurnsToItAndBothPagesAreHandedInWithTheirImages() throws Exception {
        PaperPenBindTest.Host host = open();
        PaperPenCorrectFragment correct = openTheStudentsPage(host, studentWorkUploaded(host, "C0:FF:EE:00:00:09"));
        PenCorrectVM vm = new ViewModelProvider(host).get(PenCorrectVM.class);
        TouchView page = correct.requireView().findViewById(R.id.touchView);
        int handedIn = server.records(WORK).size();

        // a pen-down on page 201 of the same book turns to it; the page left is kept as an image first
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 5; i++) {
            pen.feedDot(dot(201, 40 + i, 60, i == 0 ? Dot.DotType.PEN_DOWN : i == 4 ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE));
        }
        await(() -> "1_2_3_201".equals(vm.getCurrentPaper().getCodeKey()) && page.getPaintView().getMPathList().size() == 1);
        pen.feedDot(dot(201, 130, 175, Dot.DotType.PEN_DOWN));
        await(() -> server.records(WORK).size() == handedIn + 1);

        JsonArray images = JsonParser.parseString(JsonParser.parseString(server.records(WORK).get(handedIn)).getAsJsonObject()
                .get("imageList").getAsString()).getAsJsonArray();
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            JsonObject image = images.get(i).getAsJsonObject();
            assertEquals("1_2_3_20" + i, image.get("codeKey").getAsString());
            String url = image.get("imageUrl").getAsString();
            assertTrue(url, url.startsWith("homework/penPaper/note/") && url.endsWith("_1_2_3_20" + i + ".jpg"));
            assertTrue(url, server.filePaths("").stream().anyMatch(p -> p.endsWith(url)));
        }
    }

    @Test
    public void aMarkWhosePenDownWasMissedIsHandedInStartingWithAPenDown() throws Exception {
        PaperPenBindTest.Host host = open();
        openTheStudentsPage(host, studentWorkUploaded(host, "C0:FF:EE:00:00:0C"));
        int handedIn = server.records(WORK).size();

        // after the student's stroke (its pen-up last) the mark's first dot comes over as a move
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        pen.feedDot(dot(200, 100, 100, Dot.DotType.PEN_MOVE));
        pen.feedDot(dot(200, 101, 100, Dot.DotType.PEN_UP));
        pen.feedDot(dot(200, 130, 175, Dot.DotType.PEN_DOWN));
        await(() -> server.records(WORK).size() == handedIn + 1);
        JsonArray strokes = strokesOf(JsonParser.parseString(server.records(WORK).get(handedIn)).getAsJsonObject()
                .get("url").getAsString());
        assertEquals("PEN_DOWN", strokes.get(60).getAsJsonObject().get("type").getAsString());
        assertEquals("PEN_MOVE", strokes.get(61).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void aBoundPenOutOfRangeEndsItsSearchAsFailedAfterFiveSeconds() throws Exception {
        // the bound pen, as the back end keeps it, never advertises: the connect gives up its search after 5 s
        PaperPenBindTest.Host host = open();
        PaperPenBindTest.bindAPen(host, "C0:FF:EE:00:00:0A", "TQL-Pen 0A");
        PaperPenVM vm = new ViewModelProvider(host).get(PaperPenVM.class);
        // the bound pen loaded from the back end, not yet seen nearby
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, done) -> PaperPenVM.Companion.queryUserPenByUserId(done));
        waitFor(() -> !PaperPenVM.Companion.getCloudDeviceLiveData().getValue().getOnLine());

        vm.autoConnect();
        waitFor(() -> PaperPenHelper.INSTANCE.getConnectStateLiveData().getValue() instanceof Searching);
        // the 5 s are kept by the coroutines' own clock (real time), not by the main looper's
        long giveUp = System.currentTimeMillis() + 7_000;
        while (!(PaperPenHelper.INSTANCE.getConnectStateLiveData().getValue() instanceof SearchFailure)
                && System.currentTimeMillis() < giveUp) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("state: " + PaperPenHelper.INSTANCE.getConnectStateLiveData().getValue(),
                PaperPenHelper.INSTANCE.getConnectStateLiveData().getValue() instanceof SearchFailure);
    }

    private static void clearPenData() {
        PenOfflineDataVM.Companion.clearDotData();
        PenCorrectVM.Companion.clearDotData();
        PaperPenVM.Companion.clearDotData();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PaperPenBindTest.Host open() {
        screen = Robolectric.buildActivity(PaperPenBindTest.Host.class).setup();
        return screen.get();
    }

    /** From the upload list: the student's row, its page picked from the list of pages, the page shown. */
    private static PaperPenCorrectFragment openTheStudentsPage(PaperPenBindTest.Host host,
            PaperPenOffLineDataUploadFragment upload) throws Exception {
        RecyclerView rows = upload.requireView().findViewById(R.id.rv_device_list);
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.tvTitle).performClick();
        PopupWindow pages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pages.getContentView().findViewById(com.brasavia.common.R.id.popup_lv);
        layout(list);
        list.getChildAt(0).performClick();
        waitFor(() -> host.getTopFragment() instanceof PaperPenCorrectFragment);
        PaperPenCorrectFragment correct = (PaperPenCorrectFragment) host.getTopFragment();
        PenCorrectVM vm = new ViewModelProvider(host).get(PenCorrectVM.class);
        await(() -> vm.getCurrentPaper() != null);
        return correct;
    }

    /** Offline strokes of student 李同学 on page 200, loaded from the bound pen and uploaded once. */
    private static PaperPenOffLineDataUploadFragment studentWorkUploaded(PaperPenBindTest.Host host, String mac) throws Exception {
        PaperPenSettingFragment settings = PaperPenBindTest.bindAPen(host, mac, "TQL-Pen " + mac.substring(15));
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        pen.feedDot(dot(5, 10, 10, Dot.DotType.PEN_DOWN));
        pen.feedDot(dot(5, 10, 10, Dot.DotType.PEN_UP));
        for (int i = 0; i < 60; i++) {
            pen.feedDot(dot(200, 30 + i, 40 + i / 2, i == 0 ? Dot.DotType.PEN_DOWN : i == 59 ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE));
        }
        new ViewModelProvider(host).get(PaperPenVM.class).autoConnect();
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).getBluetoothGatts().isEmpty());
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
                .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> PaperPenHelper.INSTANCE.getConnectStateLiveData().getValue() instanceof ConnectSuccess);
        int before = server.records(WORK).size();
        settings.requireView().findViewById(R.id.tv_pen_memory).performClick();
        waitFor(() -> server.records(WORK).size() == before + 1);
        return (PaperPenOffLineDataUploadFragment) host.getTopFragment();
    }

    /** The dots of page 200 in the zip that a correction handed in. */
    static JsonArray strokesOf(String zipPath) throws Exception {
        String stored = null;
        for (String path : server.filePaths("")) if (path.endsWith(zipPath)) stored = path;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.file(stored)))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                if (e.getName().endsWith("200.json")) {
                    return JsonParser.parseString(new String(zip.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
                }
            }
        }
        throw new AssertionError("no page 200 in " + zipPath);
    }

    /** The page images of book 3, pages 200 and 201, put on the file host, where the paper's url points. */
    static void putPageImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(255, 330, BufferedImage.TYPE_INT_RGB), "png", png);
        put("/paper/book3-p200.png", png.toByteArray());
        put("/paper/book3-p201.png", png.toByteArray());
    }

    /** A file put on the file host at path. */
    static void put(String path, byte[] bytes) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL("https://fs.classfiles.example" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, put.getResponseCode());
    }

    /** Waits with the main looper's clock running: the page image is awaited with delays. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static Dot dot(int page, int x, int y, Dot.DotType type) {
        Dot dot = new Dot();
        dot.SectionID = 1;
        dot.OwnerID = 2;
        dot.BookID = 3;
        dot.PageID = page;
        dot.x = x;
        dot.y = y;
        dot.type = type;
        dot.force = type == Dot.DotType.PEN_UP ? 0 : 300;
        dot.timelong = System.currentTimeMillis();
        return dot;
    }
}
