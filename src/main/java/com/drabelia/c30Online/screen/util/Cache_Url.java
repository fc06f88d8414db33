package com.drabelia.c30Online.screen.util;

import com.drabelia.mkbase.utils.Utils;

import java.io.File;

/**
 * Local folders of the screen-casting pages. BLACKBOARD holds the saved whiteboard pictures and
 * camera shots (app-specific external storage, falling back to internal files).
 */
public final class Cache_Url {
    public static final String BLACKBOARD = baseDir() + File.separator + "blackboard";

    private Cache_Url() {
    }

    private static String baseDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
