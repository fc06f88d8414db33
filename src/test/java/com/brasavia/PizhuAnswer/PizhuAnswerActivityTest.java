/*
 * Runs the whole annotate-and-return path under Robolectric. A student is logged in, and
 * PizhuProcessor starts PizhuAnswerActivity for a result from a bare FragmentActivity. The test
 * then draws one horizontal stroke on the board's crop view and confirms. It hands the board's
 * result back to the homework activity by hand. It checks that the listener got exactly one path
 * and that the file there decodes to an image with at least one dark pixel.
 */
package com.brasavia.PizhuAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.homework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The student annotates the question on the board and the annotation comes back as an image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PizhuAnswerActivityTest {

    @Test
    public void theAnnotationIsSavedAsAnImage() throws Exception {
        // a logged-in student (the board keeps the strokes under the user's id)
        UserInfoModel student = new UserInfoModel();
        student.getData().setId("u1001");
        student.isLogin = true;
        // Stores the student through the app-wide helper before any screen is built, so the
        // screens created later in the test read this login.
        UserInfoHelper.updataUserInfo(RuntimeEnvironment.getApplication(), student);
        // the homework screen (DoHomeWorkFragment) opens the board on a blank page for question q1
        FragmentActivity homework = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> returned = new ArrayList<>();
        // The listener only collects what it is given; returned stays empty if the image never
        // comes back, which the size check below then catches.
        PizhuProcessor processor = new PizhuProcessor(homework, new AddImageListener() {
            @Override
            public void onImageReturn(int itemPosition, List<String> selectedPaths) {
                returned.addAll(selectedPaths);
            }

            @Override
            public void onCancelled() {
            }
        });
        // The finish callback ignores the result code it receives and always calls onFinish with
        // request code 4 and RESULT_OK, passing the board's data through unchanged.
        processor.cropView("w1", "q1", null, 9, 0,
                (resultCode, data) -> processor.onFinish(4, Activity.RESULT_OK, data));
        // The processor must have started the board for a result from the homework activity; this
        // takes that recorded start so its intent can build the board.
        ShadowActivity.IntentForResult sent = shadowOf(homework).getNextStartedActivityForResult();
        assertEquals(PizhuAnswerActivity.class.getName(), sent.intent.getComponent().getClassName());

        PizhuAnswerActivity board = Robolectric.buildActivity(PizhuAnswerActivity.class, sent.intent).setup().get();
        // Robolectric does not deliver window focus by itself, so the test calls it as the system
        // would once the board is on screen.
        board.onWindowFocusChanged(true);
        View cropView = board.findViewById(R.id.cropView);
        // a stroke across the middle of the board
        int y = cropView.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        // DOWN at x 40, then 18 MOVE events from x 60 to 400 in steps of 20, then UP at 400; event
        // times grow with x so the gesture moves forward in time.
        for (int x = 60; x <= 400; x += 20) {
            cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 400, y, 0));
        board.findViewById(R.id.tv_confirm).performClick();
        assertTrue(board.isFinishing());

        // Robolectric does not route results between activities, so the board's result code and
        // intent are delivered to the homework activity here, and the main looper is idled so any
        // posted work runs before the checks.
        shadowOf(homework).receiveResult(sent.intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, returned.size());
        Bitmap image = BitmapFactory.decodeFile(returned.get(0));
        assertNotNull(image);
        // the stroke shows dark on the white page
        boolean stroke = false;
        // Both loops stop at the first pixel whose red, green and blue are all below 100 out of
        // 255; a white pixel (255 each) never matches, a black one does.
        for (int x = 0; x < image.getWidth() && !stroke; x++) {
            for (int yy = 0; yy < image.getHeight() && !stroke; yy++) {
                int c = image.getPixel(x, yy);
                stroke = Color.red(c) < 100 && Color.green(c) < 100 && Color.blue(c) < 100;
            }
        }
        assertTrue("no stroke in the saved image " + image.getWidth() + "x" + image.getHeight(), stroke);
    }
}
