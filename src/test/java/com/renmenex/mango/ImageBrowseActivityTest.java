/*
 * Starts the image browser the way a caller does, through ImageBrowseActivity.start with three
 * titled images and a start index of 1. The browser is then built from the intent that the caller
 * sent. The test checks the page hint, the title and the paging buttons at the start position. It
 * checks them again after one tap on next, which reaches the last image.
 */
package com.renmenex.mango;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drabelia.c30Online.R;
import com.drabelia.mkbase.utils.Utils;
import com.renmenex.mango.model.MangoConfigModel;
import com.renmenex.mango.model.MultiplexImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The image browser opens at the given index of its list and pages forward with "next" until the last image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageBrowseActivityTest {

    @Test
    public void opensAtTheIndexAndPagesThrough() {
        // The test runs under a plain Application, so Utils is initialised here by hand.
        Utils.init(RuntimeEnvironment.getApplication());
        List<MultiplexImage> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(new MultiplexImage("https://fs.classfiles.example/files/cell01/" + i + ".png", "第" + i + "页"));
        }
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Index 1 is the second image, so the hint reads 2/3 and the title is that image's 第2页.
        ImageBrowseActivity.start(caller, new MangoConfigModel(images, 1));
        Intent sent = shadowOf(caller).getNextStartedActivity();

        // The try block closes the controller, which ends the activity's lifecycle even if an
        // assertion fails.
        try (ActivityController<ImageBrowseActivity> controller =
                     Robolectric.buildActivity(ImageBrowseActivity.class, sent).setup()) {
            ImageBrowseActivity browse = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView hint = browse.findViewById(R.id.hint);
            TextView title = browse.findViewById(R.id.tv_title);
            assertEquals("2/3", hint.getText().toString());
            assertEquals("第2页", title.getText().toString());
            assertEquals(View.VISIBLE, browse.findViewById(R.id.pre).getVisibility());

            browse.findViewById(R.id.next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("3/3", hint.getText().toString());
            assertEquals("第3页", title.getText().toString());
            // From index 2, the last of three, there is no next image, so the next button is gone.
            assertEquals(View.GONE, browse.findViewById(R.id.next).getVisibility());
        }
    }
}
