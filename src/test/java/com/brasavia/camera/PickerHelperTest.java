/*
 * Checks the gallery picker flows against a fake gallery provider. Each test writes PNG files,
 * serves them as content URIs from that provider, and lets PickerHelper start its picker from a
 * fresh activity. The test then answers that picker start with the chosen URIs as ClipData. The
 * helper reports through a callback that appends to results, and pickInTheGallery waits until that
 * list is non-empty. The provider's static file list is also used by the camera-screen tests in
 * this package.
 */
package com.brasavia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AppCompatActivity;

import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/**
 * Images picked in the system's gallery come back to the caller as file paths in the order
 * picked, cropped to a square where the caller asks for a crop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerHelperTest {

    /** The gallery app's provider: content://gallery.example/images/N with the file in _data. */
    public static class Gallery extends ContentProvider {
        /**
         * Static and shared across tests: a URI's last segment is an index into this list, so it
         * is cleared and refilled before use; a missing or non-numeric index throws.
         */
        public static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its projection, answers one row whose _data column holds the
            // file's absolute path, which is why picked paths equal the original files' paths.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{file(uri).getAbsolutePath()});
            return c;
        }

        @Override public String getType(Uri uri) { return "image/png"; }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each callback call adds one list, so the number of entries counts how often the helper
     * answered.
     */
    private final List<List<String>> results = new ArrayList<>();

    @Test
    public void picturesPickedInTheGalleryComeBackInOrder() throws Exception {
        Activity caller = callerWithAGallery(3);
        PickerHelper.INSTANCE.album(3, false, false, null, null, paths -> {
            results.add(paths);
            return Unit.INSTANCE;
        });
        // Pictures 2 and then 0 are picked, so the single answer must list files 2 and 0 in pick
        // order, not index order.
        pickInTheGallery(caller, 2, 0);

        assertEquals(1, results.size());
        assertEquals(Gallery.files.get(2).getAbsolutePath(), results.get(0).get(0));
        assertEquals(Gallery.files.get(0).getAbsolutePath(), results.get(0).get(1));
    }

    @Test
    public void aPictureToCropComesBackSquare() throws Exception {
        Activity caller = callerWithAGallery(1);
        PickerHelper.INSTANCE.albumCrop(false, null, paths -> {
            results.add(paths);
            return Unit.INSTANCE;
        });
        pickInTheGallery(caller, 0);

        String cropped = results.get(0).get(0);
        // The source is 300x200, so the 200x200 result matches its shorter side; the path must
        // differ from the source, showing the crop went to a new file.
        Bitmap crop = BitmapFactory.decodeFile(cropped);
        assertEquals(200, crop.getWidth());
        assertEquals(200, crop.getHeight());
        assertTrue(!cropped.equals(Gallery.files.get(0).getAbsolutePath()));
    }

    private Activity callerWithAGallery(int pictures) throws Exception {
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears what an earlier test left in the static list before adding this test's files.
        Gallery.files.clear();
        for (int i = 0; i < pictures; i++) {
            Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            // Each picture gets its own colour, such as rgb(0,100,200) for i=0 and rgb(80,100,200)
            // for i=2, so the files differ in content.
            b.eraseColor(Color.rgb(40 * i, 100, 200));
            File f = File.createTempFile("photo" + i, ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.files.add(f);
        }
        // The provider is set up only after its files exist; the plain activity built next is
        // where the picker start is looked for.
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The user picks the given pictures, in that order, in the picker the caller opened. */
    private void pickInTheGallery(Activity caller, int... picked) throws Exception {
        // The picker start may be posted, so the test polls for it before taking it off the queue.
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, opened.intent.getAction());
        Intent data = new Intent();
        ClipData clip = null;
        for (int i : picked) {
            Uri uri = Uri.parse("content://gallery.example/images/" + i);
            // The first URI creates the ClipData with an empty label and each later one is
            // appended, which keeps the pick order.
            if (clip == null) clip = ClipData.newRawUri("", uri); else clip.addItem(new ClipData.Item(uri));
        }
        data.setClipData(clip);
        shadowOf(caller).receiveResult(opened.intent, Activity.RESULT_OK, data);
        // The helper answers only after working on the picked files, so the test waits until the
        // callback has added a list.
        waitFor(() -> !results.isEmpty());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Same polling as the other picker tests, capped at 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
