/*
 * Copies image files into the shared image collection through MediaStore and keeps an in-memory
 * map from each source file's absolute path to the Uri it got. registerPhotoFile calls
 * insertImage, which creates a MediaStore row, streams the file's bytes into it, and deletes the
 * row again if the copy fails. The map then stores either that content Uri or the source file's
 * own file Uri. getPath maps a Uri back to a path: it asks MediaStore for the DATA column and,
 * failing that, searches the map. The singleton is created lazily with double-checked locking, and
 * the ConcurrentHashMap lets threads register and look up without further locking.
 */
package com.drabelia.mkbase.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录登记到系统相册（MediaStore）的文件：以源文件路径为键，保存相册中的 Uri 与路径
 */
public final class FileRegistry {

    private static volatile FileRegistry sInstance;

    /**
     * Registering the same file again replaces its earlier Item, but each call still inserts a new
     * MediaStore copy.
     */
    private final Map<String, Item> items = new ConcurrentHashMap<>();

    public static final class Item {
        private final String path;
        private final Uri uri;

        Item(String path, Uri uri) {
            this.path = path;
            this.uri = uri;
        }

        /** 登记时的源文件路径 */
        public String getPath() {
            return path;
        }

        /** 在相册（MediaStore）中的 Uri，登记失败时为源文件的 file Uri */
        public Uri getUri() {
            return uri;
        }
    }

    private FileRegistry() {
    }

    public static FileRegistry getInstance() {
        if (sInstance == null) {
            synchronized (FileRegistry.class) {
                if (sInstance == null) {
                    sInstance = new FileRegistry();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存文件的根目录：isPicture 为 true 时是图片目录，否则是下载目录。
     * Android 10 以下为公共目录，以上为应用专属外部目录；目录不存在时创建
     */
    public static File getBaseDirFile(boolean isPicture) {
        String type = isPicture ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS;
        File dir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            dir = Environment.getExternalStoragePublicDirectory(type);
        } else {
            dir = Utils.getApp().getExternalFilesDir(type);
            // getExternalFilesDir returns null when shared storage is unavailable; the fallback
            // then uses a folder named after the type constant under internal files.
            if (dir == null) {
                dir = new File(Utils.getApp().getFilesDir(), type);
            }
        }
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    /**
     * 本地路径对应的 file:// 地址
     */
    public String getRawUri(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    /**
     * 把图片登记到系统相册（复制一份到 Pictures/应用名），返回登记用的键（源文件路径）
     */
    public String registerPhotoFile(File file) {
        String key = file.getAbsolutePath();
        Uri uri = insertImage(file);
        // When insertImage returns null, the source's file Uri is stored, so getItemByPath still
        // finds an Item for this key.
        items.put(key, new Item(key, uri != null ? uri : Uri.fromFile(file)));
        return key;
    }

    /**
     * Lookup needs the exact absolute path string that registerPhotoFile used; any other spelling
     * returns null.
     */
    public Item getItemByPath(String path) {
        return items.get(path);
    }

    /**
     * Uri 对应的本地路径：file Uri 直接取路径，content Uri 查 MediaStore，查不到时用登记记录
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri needs no query, and its path is returned as it is.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources accepts a null cursor and skips closing it, and it closes a real
        // cursor on the early return too.
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            LogUtils.eTag("FileRegistry", "getPath " + uri, e);
        }
        // Linear scan of the registered items for a Uri whose DATA lookup failed or was empty; the
        // first matching Item's path is returned.
        for (Item item : items.values()) {
            if (uri.equals(item.getUri())) {
                return item.getPath();
            }
        }
        return null;
    }

    private Uri insertImage(File file) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        // The millisecond prefix gives each registration its own display name; a.jpg becomes
        // <currentTimeMillis>_a.jpg.
        String name = System.currentTimeMillis() + "_" + file.getName();
        // Lower-casing lets JPG and jpg resolve to the same MIME type. When there is no extension
        // or it is unknown, image/jpeg is used.
        String ext = FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : "image/jpeg");
        // From Q on, MediaStore places the file from the relative path. Below Q the full target
        // path goes into DATA, so its directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + AppUtils.getAppName());
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    AppUtils.getAppName());
            FileUtils.createOrExistsDir(dir);
            values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return uri;
        } catch (Exception e) {
            LogUtils.eTag("FileRegistry", "registerPhotoFile " + file, e);
            // Deleting the half-created row keeps a failed copy from leaving an empty entry in the
            // collection.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }
}
