/*
 * Provides the app's download folders and starts downloads through the system DownloadManager.
 * getRootDir resolves a folder under the app-specific external Downloads directory, falling back
 * to internal storage, and creates it on demand. startDownload writes to the external Downloads
 * directory directly. It names the file, enqueues the request and toasts the outcome, returning
 * the DownloadManager id or -1.
 */
package com.brasavia.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

import java.io.File;

/**
 * 下载目录与系统下载器（DownloadManager）
 */
public class SystemDownloadHelper {

    /**
     * 应用下载根目录：外部私有 Download 目录（不需要存储权限），不可用时退回内部 files 目录
     */
    private static File getDownloadRoot(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir;
    }

    /**
     * 下载根目录下的子目录（不存在则创建），返回绝对路径，不带结尾分隔符
     */
    public static String getRootDir(String name) {
        File root = getDownloadRoot(Utils.getApp());
        // An empty or null name returns the root directory itself.
        File dir = TextUtils.isEmpty(name) ? root : new File(root, name);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // folder could be created.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 用系统下载器下载文件到下载根目录，通知栏显示进度，完成后可点击通知打开
     *
     * @return 下载任务 id，未能开始时为 -1
     */
    public static long startDownload(Context context, String url, String mimeType, String fileName) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("下载地址为空");
            return -1;
        }
        // Without a file name, URLUtil.guessFileName derives one from the URL and MIME type. For
        // example, ".../files/report.pdf" gives report.pdf.
        String name = TextUtils.isEmpty(fileName) ? URLUtil.guessFileName(url, null, mimeType) : fileName;
        try {
            // Request rejects URLs that are not http or https with IllegalArgumentException. That
            // case, like an unavailable external files directory in
            // setDestinationInExternalFilesDir, reaches the catch and returns -1.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            if (!TextUtils.isEmpty(mimeType)) {
                request.setMimeType(mimeType);
            }
            request.setTitle(name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The returned id identifies the download in later DownloadManager queries or removal.
            long id = manager.enqueue(request);
            ToastUtil.showToast("开始下载 " + name);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("下载失败");
            return -1;
        }
    }
}
