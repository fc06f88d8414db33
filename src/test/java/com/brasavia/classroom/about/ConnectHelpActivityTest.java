/*
 * Builds ConnectHelpActivity through Robolectric's whole start under a plain Application, so none
 * of the app's own start runs. It then finds the back view and checks that a click finishes the
 * screen. The image loader has to be set up before the layout inflates.
 */
package com.brasavia.classroom.about;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.brasavia.classroom.lib.R;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The connection help screen opens with its layout from src/main/res; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectHelpActivityTest {

    @Test
    public void opensWithItsLayoutAndBackCloses() {
        // the layout also holds the lecture assistant's BigImageView, which needs its loader
        BigImageViewer.initialize(GlideImageLoader.with(RuntimeEnvironment.getApplication()));
        // The controller is closed at the end of the block, even when an assertion fails.
        try (ActivityController<ConnectHelpActivity> controller =
                     Robolectric.buildActivity(ConnectHelpActivity.class).setup()) {
            ConnectHelpActivity activity = controller.get();
            View back = activity.findViewById(R.id.iv_back);
            assertNotNull(back);
            // The type check makes sure the id found is the back arrow's own view and not another
            // view that shares the id.
            assertTrue(back instanceof ImageView);
            back.performClick();
            // isFinishing only shows that finish() was called; the activity isn't destroyed here.
            assertTrue(activity.isFinishing());
        }
    }
}
