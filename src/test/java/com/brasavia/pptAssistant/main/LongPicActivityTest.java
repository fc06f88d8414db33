/*
 * Tests LongPicActivity's two entry paths. Opened with TYPE_PAPER_PEN_HELP through its own
 * start(), it is titled "使用教程" and shows a visible "我知道了" button that finishes it. Opened with an
 * intent carrying no type, it is titled "连接提示" and finishes on the back icon. BigImageViewer's
 * static instance is read by reflection before each test and written back after it, because each
 * test installs a Glide loader with initialize().
 */
package com.brasavia.pptAssistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.github.piasy.biv.BigImageViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The long help pictures (LongPicActivity, declared in the manifest; no code of the project starts it), opened
 * by the intent its own start() builds: the picture type decides the title and the closing button.
 */
@RunWith(RobolectricTestRunner.class)
public class LongPicActivityTest {

    /**
     * The BigImageViewer instance from before the test, put back in the After method so the loader
     * installed here does not stay in the static field.
     */
    private Object viewerBefore;

    @Before
    public void startTheApp() throws Exception {
        LectureTeacher.startAfterTheAgreement();
        // get(null) because sInstance is a static field.
        viewerBefore = viewerInstance().get(null);
        // the start-up work (InitIntentService) gives BigImageView its loader
        BigImageViewer.initialize(new GlideImageLoader(RuntimeEnvironment.getApplication()));
    }

    @After
    public void forget() throws Exception {
        LectureTeacher.forget();
        viewerInstance().set(null, viewerBefore);
    }

    @Test
    public void thePaperPenTutorialClosesOnItsButton() {
        LongPicActivity page = open(LongPicActivity.TYPE_PAPER_PEN_HELP);
        assertEquals("使用教程", title(page));
        TextView button = page.findViewById(R.id.tv_to_use);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("我知道了", button.getText().toString());
        // The click must finish the activity, which isFinishing then reports.
        button.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutATypeItShowsTheConnectHelp() {
        // No extras, so the activity falls back to its default type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongPicActivity.class);
        LongPicActivity page = Robolectric.buildActivity(LongPicActivity.class, intent).setup().get();
        assertEquals("连接提示", title(page));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Builds the intent through start() on a throwaway caller and creates the activity from it, so
     * the extras are exactly those start() sets.
     */
    private static LongPicActivity open(int type) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LongPicActivity.start(caller, type);
        Intent intent = org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(LongPicActivity.class, intent).setup().get();
    }

    private static String title(LongPicActivity page) {
        // The title text view sits inside the common header view, so it is looked up there.
        return ((TextView) page.findViewById(R.id.mCommonHeaderView).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * setAccessible lets the test read and write sInstance whatever its access modifier.
     */
    private static Field viewerInstance() throws Exception {
        Field f = BigImageViewer.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        return f;
    }
}
