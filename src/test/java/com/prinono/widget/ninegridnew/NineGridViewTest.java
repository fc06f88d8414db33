/*
 * Opens a discussion post's error report inside ContainerActivity and checks its nine-grid. The
 * grid has one child per picture, and a tap on a picture starts BigPictureActivity at that
 * picture. A grid given an empty picture list is hidden.
 */
package com.prinono.widget.ninegridnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinono.widget.R;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.app.zjy.discuss.cellbbserror.CellBBSErrorFragment;
import com.rallevel.resourcecenter.bean.FaceTeachImage;
import com.seltavex.libraryframework.base.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine-grid of a discussion post (the error report that CellBBSListFragment opens): its pictures in a grid,
 * a tap opening BigPictureActivity on that picture.
 */
@RunWith(RobolectricTestRunner.class)
public class NineGridViewTest {

    @Test
    public void aTapOnAPictureOpensItLarge() {
        BeanCellBBSListBase.BeanCellBBSList post = new BeanCellBBSListBase.BeanCellBBSList();
        post.setContent("第二题答案有误");
        post.setDisplayName("李同学");
        List<FaceTeachImage> pictures = new ArrayList<>();
        for (String url : new String[]{"https://fs.classfiles.example/a.png", "https://fs.classfiles.example/b.png"}) {
            FaceTeachImage picture = new FaceTeachImage();
            picture.setDocOssPreview(url);
            pictures.add(picture);
        }
        post.setDocJson(pictures);
        // what CellBBSListFragment opens for a post of the error-report list
        Bundle args = new Bundle();
        // The post goes into the bundle under its class's canonical name as the key.
        args.putParcelable(BeanCellBBSListBase.BeanCellBBSList.class.getCanonicalName(), post);
        // ContainerActivity receives the fragment's class name and the bundle as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, CellBBSErrorFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        FragmentActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();

        NineGridView grid = screen.findViewById(com.rallevel.resourcecenter.R.id.image_layout);
        // One grid child per picture in the post's docJson.
        assertEquals(2, grid.getChildCount());
        // Taps the second picture, at index 1.
        grid.getChildAt(1).performClick();
        Intent large = shadowOf(screen).getNextStartedActivity();
        assertEquals(BigPictureActivity.class.getName(), large.getComponent().getClassName());

        // BigPictureActivity is built from the intent the tap started, so it sees the extras the
        // grid put in.
        BigPictureActivity big = Robolectric.buildActivity(BigPictureActivity.class, large).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The counter shows the tapped picture's position counted from one over the picture count,
        // so the second of two reads "2/2".
        assertEquals("2/2", ((TextView) big.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void aPostWithoutPicturesHidesTheGrid() {
        NineGridView grid = new NineGridView(RuntimeEnvironment.getApplication());
        // With an empty list the grid is hidden and gets no children.
        grid.setImagesData(new ArrayList<>());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(0, grid.getChildCount());
    }
}
