package com.rallevel.resourcecenter.app.zjy.newresource.review;

import static com.rallevel.app_icve.IcveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.drabelia.c30Online.screen.Constant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.app_icve.IcveTestSupport;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.TeacherOnBigScreen;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaH5PPTFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import standin.BigScreen;

/**
 * /resource_center/NewBlackBoardResourceActivity, which a teacher's tap on a picture of a blackboard's nine-grid
 * opens (ZjyGridItem): the tapped resource is cast to the big screen as a course resource and, once the resource
 * service has described it, shown in the viewer of its category.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBlackBoardResourceActivityTest extends TeacherOnBigScreen {

    @Test
    public void theTappedResourceIsCastAndShownInItsViewer() throws Exception {
        IcveTestSupport.joinBigScreen("screen-mqtt;1");
        // This count skips messages that arrived earlier, such as those from joining, when the
        // test searches for the cast.
        int before = bigScreen.received().size();
        ArrayList<ZjyNineGridBean> grid = new ArrayList<>();
        // Index 0 is a zip and index 1 a slide deck; a currentIndex of 1 makes the deck the tapped
        // resource, so its url must be the one cast.
        grid.add(item("ssykt/res/2026/song.zip", "压缩包"));
        grid.add(item("ssykt/res/2026/plan.pptx", "演示文稿"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBlackBoardResourceActivity.class)
                .putExtra("currentIndex", 1).putParcelableArrayListExtra("resourceList", grid);
        ActivityController<NewBlackBoardResourceActivity> screen = Robolectric.buildActivity(NewBlackBoardResourceActivity.class, intent).setup();
        NewBlackBoardResourceActivity review = screen.get();

        JsonObject cast = null;
        waitFor(() -> bigScreen.received().stream().skip(before).anyMatch(p -> "openCR".equals(BigScreen.actionTypeOf(p))));
        // If several openCR messages arrived, the loop keeps the action object of the last one.
        for (String payload : bigScreen.received().subList(before, bigScreen.received().size())) {
            if ("openCR".equals(BigScreen.actionTypeOf(payload))) {
                cast = JsonParser.parseString(payload).getAsJsonObject().getAsJsonObject("action");
            }
        }
        assertEquals("ssykt/res/2026/plan.pptx", cast.get("url").getAsString());
        assertTrue(cast.get("isSave").getAsBoolean());

        // The viewer is attached only after the resource service answers, so the fragment may not
        // be there yet when setup returns.
        waitFor(() -> review.getSupportFragmentManager().findFragmentById(R.id.resource_frame) != null);
        Fragment viewer = review.getSupportFragmentManager().findFragmentById(R.id.resource_frame);
        assertTrue(viewer instanceof TeaH5PPTFragment);
        assertTrue(review.findViewById(R.id.show_pop).isShown());
        // leaving restores the casting flags that the screen sets while it is shown
        screen.pause().stop().destroy();
        assertTrue(!Constant.isIsMore() && Constant.isbIsSave());
    }

    /**
     * Builds a grid item with its ssy address, its category name, and a thumbnail address derived
     * from the hash code of the ssy address.
     */
    private static ZjyNineGridBean item(String ssyUrl, String category) {
        ZjyNineGridBean item = new ZjyNineGridBean();
        item.setSsyUrl(ssyUrl);
        item.setCategoryName(category);
        item.setThumbnail("https://fs.classfiles.example/thumb/" + ssyUrl.hashCode() + ".png");
        return item;
    }
}
