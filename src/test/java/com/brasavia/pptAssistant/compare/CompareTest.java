/*
 * Tests, under Robolectric, that CompareActivity shows photos newest first in a grid and opens a
 * tapped one in a detail view with a page indicator, and that a single photo goes straight to the
 * detail view. Each test writes small JPEG files with photo(), launches CompareActivity through
 * the same start() call a caller would use via open(), then finds the visible fragment with
 * shown(). LectureTeacher sets the app up before each test and clears it after. The main looper is
 * idled after each step, so posted fragment changes and click handlers have run before the
 * assertions.
 */
package com.brasavia.pptAssistant.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.view.graffiti2.PageModel;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.compare.fragment.CompareDetailFragment;
import com.brasavia.pptAssistant.compare.fragment.CompareListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Photos taken in the mirroring screen (SameScreenFragment, "拍照") shown side by side for comparison. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    @Before
    public void startTheApp() {
        LectureTeacher.startAfterTheAgreement();
    }

    @After
    public void forget() {
        LectureTeacher.forget();
    }

    @Test
    public void showsThePhotosSideBySideAndOpensOneLarge() throws Exception {
        // Taken in the order a, b, c, so the newest-first grid is expected as c, b, a.
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) photos.add(photo(name));
        CompareActivity compare = open(photos);

        CompareListFragment list = (CompareListFragment) shown(compare, CompareListFragment.class);
        RecyclerView grid = list.requireView().findViewById(R.id.gv_compare);
        // the last photo taken comes first
        assertEquals(Arrays.asList(photos.get(2), photos.get(1), photos.get(0)), paths(grid));
        // A RecyclerView creates its child views only during layout; without this measure and
        // layout pass, getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1920, 1080);
        // Child 1 is the second item of the newest-first grid (b.jpg), which is photo 2 of 3,
        // hence the "2/3" checked below.
        grid.getChildAt(1).findViewById(R.id.iv_background).performClick();
        // Runs the fragment switch that the click posted, before the detail fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        CompareDetailFragment detail = (CompareDetailFragment) shown(compare, CompareDetailFragment.class);
        assertEquals("2/3", ((TextView) detail.requireView().findViewById(R.id.page_indicator)).getText().toString());
    }

    @Test
    public void aSinglePhotoOpensLargeAtOnce() throws Exception {
        CompareActivity compare = open(new ArrayList<>(Arrays.asList(photo("one.jpg"))));
        CompareDetailFragment detail = (CompareDetailFragment) shown(compare, CompareDetailFragment.class);
        assertEquals("1/1", ((TextView) detail.requireView().findViewById(R.id.page_indicator)).getText().toString());
        // The list fragment was created but hidden, so one photo goes to the detail view without
        // showing the grid.
        assertTrue(compare.findFragment(CompareListFragment.class).isHidden());
    }

    /** What SameScreenFragment does with the photos TakePhotoActivity hands back. */
    private static CompareActivity open(ArrayList<String> photos) {
        // A throwaway launched activity serves as the caller; start() does not launch anything
        // under Robolectric but records the intent on the caller's shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CompareActivity.Companion.start(caller, photos, "0131", "MODE_EXPLAIN");
        // Takes the intent that start() built, so CompareActivity is created with exactly the
        // extras the real caller sends.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return compare;
    }

    /**
     * Returns the first fragment of the given type that is not hidden, and fails the test naming
     * the class if there is none.
     */
    private static Fragment shown(CompareActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return f;
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static List<String> paths(RecyclerView grid) {
        List<String> paths = new ArrayList<>();
        // Each adapter item is cast to PageModel, so the grid's data must hold PageModels.
        for (Object page : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) paths.add(((PageModel) page).getPagePicPath());
        return paths;
    }

    /**
     * Writes a 64×48 bitmap as a JPEG at quality 90 into the app's cache directory and returns its
     * path, giving the activity a real file to decode.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
