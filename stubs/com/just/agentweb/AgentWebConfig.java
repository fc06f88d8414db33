// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: deletes the WebView's disk caches (HTTP cache and code cache folders); safe to
// call off the main thread.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        if (context == null) return;
        File cacheDir = context.getCacheDir();
        File[] children = cacheDir == null ? null : cacheDir.listFiles();
        if (children != null) {
            for (File f : children) {
                String name = f.getName().toLowerCase();
                if (name.contains("webview") || name.contains("chromium") || name.equals("http cache")) {
                    delete(f);
                }
            }
        }
        File webviewData = new File(context.getApplicationInfo().dataDir, "app_webview");
        delete(new File(webviewData, "Cache"));
        delete(new File(webviewData, "Default/HTTP Cache"));
        delete(new File(webviewData, "Default/Code Cache"));
        delete(new File(webviewData, "Default/GPUCache"));
    }

    private static void delete(File f) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        //noinspection ResultOfMethodCallIgnored
        f.delete();
    }
}
