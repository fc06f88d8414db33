/*
 * Checks that pictures picked in the album reach the caller as byte-for-byte copies in the save
 * folder. The test fills a fake media store with three generated PNGs and opens the album through
 * PhotoController.albumImage from a bare FragmentActivity. It captures the intent that was
 * started, builds ImageSelectorActivity from it, taps two grid cells and confirms. It then hands
 * the album's result back to the caller so the callback fires. The callback must run once, with
 * two paths in grid order rather than tap order.
 */
package com.brasavia.imageselector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.brasavia.camera.DirManager;
import com.drabelia.mkbase.camera.ImageRequest;
import com.drabelia.mkbase.camera.PhotoController;
import com.drabelia.mkbase.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/**
 * The app's own album: pictures chosen on ImageSelectorActivity (opened by the photo controller's
 * albumImage) come back to the caller as copies in the app's picture folder, newest first as the grid shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorActivityTest {

    /** The system's media store: the pictures the test made, with the second-based time they were added. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Read on every query, so the list order gives the age order: index i gets DATE_ADDED
         * 1_700_000_000 + i, so a later index is newer. It must be filled before the provider is
         * registered.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor.addRow needs exactly as many values as the projection has columns, so
            // any query must ask for three columns: path, name, date added.
            MatrixCursor c = new MatrixCursor(projection);
            // newest first, as the DATE_ADDED DESC order asks
            for (int i = files.size() - 1; i >= 0; i--) {
                // Example: files [p0, p1, p2] become rows p2 (…002), p1 (…001), p0 (…000), so grid
                // position 0 shows p2 and position 2 shows p0.
                c.addRow(new Object[]{files.get(i).getAbsolutePath(), files.get(i).getName(), 1_700_000_000L + i});
            }
            return c;
        }

        /**
         * The album only queries, so the other provider operations do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void chosenPicturesComeBackAsCopiesInThePictureFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Registering androidx startup's InitializationProvider under its usual authority runs its
        // onCreate, and with it the initializers that would normally run at app start.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Granted up front so any runtime check for them passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Cleared before filling so the provider returns exactly three rows.
        MediaStoreImages.files.clear();
        for (int i = 0; i < 3; i++) MediaStoreImages.files.add(picture(i));
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);

        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<List<String>> results = new ArrayList<>();
        // The callback is a Kotlin function type, so it must return Unit. Each call is collected
        // so the test can check that it ran exactly once.
        PhotoController.Companion.get().albumImage(caller, new ImageRequest(DirManager.getSavePicturesDir(), 9), null, paths -> {
            results.add(paths);
            return Unit.INSTANCE;
        });
        // peek leaves the intent in place; the get on the next line takes it.
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toAlbum = shadowOf(caller).getNextStartedActivityForResult();
        ImageSelectorActivity album = Robolectric.buildActivity(ImageSelectorActivity.class, toAlbum.intent).setup().get();

        RecyclerView grid = album.findViewById(R.id.rv_image);
        // Tapping needs bound view holders, so the test waits for three items and also three
        // laid-out children.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        tap(grid, 2); // the oldest
        tap(grid, 0); // the newest
        album.findViewById(R.id.btn_confirm).performClick();
        waitFor(album::isFinishing);
        // Robolectric does not pass a result between activities, so the album's result code and
        // intent are forwarded to the caller by hand; this is what fires the callback.
        shadowOf(caller).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        assertEquals(1, results.size());
        List<String> copies = results.get(0);
        assertEquals(2, copies.size());
        // Index of the source file for each copy, in grid order: copy 0 is grid position 0
        // (files[2], the newest) and copy 1 is grid position 2 (files[0]), even though the oldest
        // was tapped first.
        int[] shown = {2, 0};
        for (int i = 0; i < 2; i++) {
            assertTrue(copies.get(i), copies.get(i).startsWith(DirManager.getSavePicturesDir()));
            assertArrayEquals(Files.readAllBytes(MediaStoreImages.files.get(shown[i]).toPath()),
                    Files.readAllBytes(new File(copies.get(i)).toPath()));
        }
    }

    private static void tap(RecyclerView grid, int position) throws InterruptedException {
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static File picture(int i) throws Exception {
        // Each picture is filled with a different opaque colour (blue channel 60 * i, so 0, 60,
        // 120). Their PNG bytes therefore differ, and a byte comparison shows which source was
        // copied.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff000000 | (60 * i));
        File f = File.createTempFile("photo" + i, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Polls every 20 ms and idles the main looper each round so posted work runs. After 10 s it
     * fails and reports the latest toast.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
