/*
 * Draws on a TouchView with Robolectric's native graphics, so the bitmap it saves holds real
 * pixels. Each test puts the board in a 400×400 activity and binds a PenToolBar that supplies the
 * pen mode, colour and width. It then loads a white PNG page and waits on the board's private
 * imageReady flag. Strokes are synthesised as touch sequences; the tests then count paths and
 * check pixels of loadBitmap, allowing a small per-channel error. One test undoes the second of
 * two strokes; the other switches the bar to check mode in red between its two strokes.
 */
package com.brasavia.common.view.graffiti2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.common.view.pentool.PenToolBar;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Strokes drawn on the drawing board with the chosen pen, the last undone, saved as an image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingBoardTest {

    /** The pen bar with a blue pen of width 8 chosen. */
    private static final PenToolBar BLUE_PEN = new PenToolBar() {
        // Fixed answers: mode "pen", colour #1E88E5 and size 8. The last assert of the first test
        // checks that the width 8 reached the first path.
        @NotNull @Override public String getCurrentPenMode() { return "pen"; }
        @NotNull @Override public String getCurrentColorMode() { return "#1E88E5"; }
        @Override public int getCurrentSizeMode() { return 8; }
        @Override public boolean isMark() { return true; }
    };

    @Test
    public void strokesWithTheChosenPenUndoneAndSaved() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TouchView board = new TouchView(activity);
        // The board is laid out at 400×400, the same size as the page made by whitePage.
        activity.setContentView(board, new ViewGroup.LayoutParams(400, 400));
        board.getPaintView().bindPenBarView(BLUE_PEN);
        board.setImage(whitePage().getAbsolutePath(), "page-1", 0f, false, false, 2248,
                java.util.Collections.emptyList(), null);
        // The page loads in the background, so strokes wait until the board reports it ready.
        waitForTheImage(board);

        stroke(board, 50, 100, 350, 100);   // kept
        stroke(board, 50, 300, 350, 300);   // undone
        // Undo keeps both paths in getAllPaths but drops one from the shown count: 2 stored, 1
        // shown.
        assertEquals(2, board.getAllPaths().size());
        board.getPaintView().undo();
        assertEquals(1, board.getPaintView().getShowPathSize());

        Bitmap saved = board.loadBitmap();
        // the image is saved as RGB_565: each channel within 8 of the pen's colour
        assertClose(Color.parseColor("#1E88E5"), saved.getPixel(200, 100));
        assertClose(Color.WHITE, saved.getPixel(200, 300));
        assertEquals(8f, board.getAllPaths().get(0).getPenWidth(), 0f);
    }

    @Test
    public void aCheckMarkAfterAStrokeOfAnotherColourKeepsItsOwnColour() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TouchView board = new TouchView(activity);
        activity.setContentView(board, new ViewGroup.LayoutParams(400, 400));
        // One-element arrays let the anonymous bar return values the test changes later, so the
        // second stroke sees the new mode and colour.
        String[] mode = {"pen"};
        String[] colour = {"#1E88E5"};
        board.getPaintView().bindPenBarView(new PenToolBar() {
            @NotNull @Override public String getCurrentPenMode() { return mode[0]; }
            @NotNull @Override public String getCurrentColorMode() { return colour[0]; }
            @Override public int getCurrentSizeMode() { return 8; }
            @Override public boolean isMark() { return true; }
        });
        board.setImage(whitePage().getAbsolutePath(), "page-2", 0f, false, false, 2248,
                java.util.Collections.emptyList(), null);
        waitForTheImage(board);

        stroke(board, 50, 100, 350, 100);   // a blue line
        mode[0] = "check";
        colour[0] = "#E53935";
        // Start and end are the same point, so all ten moves stay at (100,200).
        stroke(board, 100, 200, 100, 200);  // a red tick: its long arm runs from (133,233) up to (200,150)
        assertEquals(2, board.getAllPaths().size());

        Bitmap saved = board.loadBitmap();
        // (167,192) lies near the middle of that arm: (133+200)/2 = 166.5 and (233+150)/2 = 191.5.
        // Red there means the tick did not take the earlier blue.
        assertClose(Color.parseColor("#E53935"), saved.getPixel(167, 192));
    }

    private static void assertClose(int expected, int actual) {
        // Compares the blue (shift 0), green (8) and red (16) bytes and ignores alpha. Each may
        // differ by at most 8: for example 0x1E against 0x18 differs by 6 and passes.
        for (int shift = 0; shift <= 16; shift += 8) {
            int d = Math.abs(((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF));
            assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), d <= 8);
        }
    }

    private static void stroke(TouchView board, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves in equal steps 10 ms apart, all sharing the down time as their start time.
        // From 50 to 350 the x values are 80, 110, … 350; the up comes 120 ms after the down, at
        // the end point.
        for (int i = 1; i <= 10; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static File whitePage() throws Exception {
        // An opaque white 400×400 ARGB_8888 bitmap is written to a temp PNG, which the board reads
        // by its path.
        Bitmap page = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        File file = File.createTempFile("page", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void waitForTheImage(TouchView board) throws Exception {
        // imageReady is private, so it is read by reflection. The loop idles the looper for up to
        // 10 s; then the main looper's clock is moved on 2 s so delayed posts queued during
        // loading run before any stroke.
        Field ready = TouchView.class.getDeclaredField("imageReady");
        ready.setAccessible(true);
        long end = System.currentTimeMillis() + 10_000;
        while (!ready.getBoolean(board)) {
            assertTrue("the page image did not load", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
