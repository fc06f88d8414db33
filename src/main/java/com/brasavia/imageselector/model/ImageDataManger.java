/*
 * Loads media for the selector. Each load method starts a new thread that queries MediaStore for
 * images or videos, turns rows into Image objects and groups them with splitFolder. The callback
 * then runs on that same thread, so callers must switch to the main thread before touching views.
 * The first folder in the result always holds every item and exists even when nothing was found.
 */
package com.brasavia.imageselector.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brasavia.imageselector.entry.Folder;
import com.brasavia.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the device's images or videos from MediaStore on a worker thread and groups them into
 * folders. The first folder always holds everything; the callback runs on the worker thread.
 */
public class ImageDataManger {

    public interface DataCallback {
        void onSuccess(ArrayList<Folder> folders);
    }

    public static void loadImageForSDCard(final Context context, final DataCallback callback) {
        // Only the application context is captured by the thread, so a long query does not keep an
        // Activity alive.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            // Column order matters: query reads path, name and date by index 0, 1 and 2.
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED
            };
            ArrayList<Image> images = query(appContext.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, false);
            callback.onSuccess(splitFolder("全部图片", images));
        }).start();
    }

    public static void loadVideoForSDCard(final Context context, final DataCallback callback) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            // DURATION must stay fourth, since query reads it as index 3 when isVideo is true.
            String[] projection = {
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DURATION
            };
            ArrayList<Image> videos = query(appContext.getContentResolver(),
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, true);
            callback.onSuccess(splitFolder("全部视频", videos));
        }).start();
    }

    /**
     * Rows come newest first; files that no longer exist on disk are skipped. DATE_ADDED is in
     * seconds and DURATION in milliseconds.
     */
    private static ArrayList<Image> query(ContentResolver resolver, Uri uri, String[] projection, boolean isVideo) {
        ArrayList<Image> list = new ArrayList<>();
        Cursor cursor = resolver.query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, so the callback still receives a single, empty
        // all-items folder.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String name = cursor.getString(1);
                long time = cursor.getLong(2);
                long duration = isVideo ? cursor.getLong(3) : 0L;
                list.add(new Image(path, time, name, duration));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The first folder holds all items; the others group items by their parent directory.
     */
    private static ArrayList<Folder> splitFolder(String allName, ArrayList<Image> images) {
        ArrayList<Folder> folders = new ArrayList<>();
        // The all-items folder wraps the images list itself, not a copy.
        folders.add(new Folder(allName, images));
        for (Image image : images) {
            String name = getFolderName(image.getPath());
            Folder folder = null;
            // Folders are found by a linear scan for each image, so they end up in the order their
            // first (newest) image appears.
            for (Folder f : folders) {
                // Folder 0 is skipped by identity, so a directory named like allName still gets
                // its own folder. This also means nothing is ever added to the list being
                // iterated, which would throw ConcurrentModificationException.
                if (f != folders.get(0) && name.equals(f.getName())) {
                    folder = f;
                    break;
                }
            }
            if (folder == null) {
                folder = new Folder(name, new ArrayList<>());
                folders.add(folder);
            }
            folder.addImage(image);
        }
        return folders;
    }

    private static String getFolderName(String path) {
        File parent = new File(path).getParentFile();
        // Paths without a parent directory all get the same name and therefore share one folder.
        return parent == null ? "" : parent.getName();
    }
}
