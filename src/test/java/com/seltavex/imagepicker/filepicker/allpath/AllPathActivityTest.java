/*
 * Puts a folder with two empty files on Robolectric's external storage, opens the file picker and
 * taps into the folder. One test then picks a supported file; the other tries an unsupported one.
 * Picking a supported file must finish the picker with a result that ChooseFileUtils reads back as
 * that single path. Tapping the exe must leave the picker open with a dialog showing.
 */
package com.seltavex.imagepicker.filepicker.allpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabelia.c30Online.screen.widge.choosefile.utils.ChooseFileUtils;
import com.seltavex.imagepicker.R;
import com.seltavex.libraryframework.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The file picker: it lists the storage, goes into a folder and hands back the picked file. */
@RunWith(RobolectricTestRunner.class)
public class AllPathActivityTest {

    private File folder;

    @Before
    public void putFilesOnTheStorage() throws Exception {
        // what AppInitHelper does for the course modules once the privacy agreement is confirmed
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        folder = new File(Environment.getExternalStorageDirectory(), "作业");
        // Passes whether the folder is created now or already exists.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        // createNewFile returns false for a file that already exists, so this also requires the
        // files to be new.
        assertTrue(new File(folder, "答案.docx").createNewFile());
        assertTrue(new File(folder, "程序.exe").createNewFile());
    }

    @Test
    public void thePickedFileComesBackToTheCaller() {
        AllPathActivity picker = Robolectric.buildActivity(AllPathActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // the way back to the top, then the folder
        tap(list, "作业");
        tap(list, "答案.docx");
        assertTrue(picker.isFinishing());
        // read back as the app reads a picker's result (request code 1280: any file)
        ArrayList<String> picked = ChooseFileUtils.getFilePath(picker, 1280, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals(List.of(new File(folder, "答案.docx").getPath()), picked);
    }

    @Test
    public void aFileOfAnUnsupportedTypeIsRefused() {
        AllPathActivity picker = Robolectric.buildActivity(AllPathActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        tap(list, "作业");
        tap(list, "程序.exe");
        assertFalse(picker.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void tap(RecyclerView list, String name) {
        // Lays the list out at a fixed 1080 by 1920 so its rows have view holders to click; before
        // layout, findViewHolderForAdapterPosition has none to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AllPathAdapter adapter = (AllPathAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(adapter.getData().get(i).getFileName())) {
                // Adapter positions count the header rows first, so data index i sits at i plus
                // the header count; with one header, index 1 is position 2.
                list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.performClick();
                return;
            }
        }
        // Reached only when no listed entry has the name.
        throw new AssertionError(name + " not listed");
    }
}
