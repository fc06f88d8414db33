package com.brasavia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.drabelia.mkbase.utils.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * 调起系统分享面板分享本地文件
 */
public class ShareFileUtils {

    /**
     * 分享文件，文件不存在时抛出 IllegalArgumentException
     */
    public static void shareFile(Context context, File file) {
        // When file is null, the message ends in "null".
        if (file == null || !file.isFile()) {
            throw new IllegalArgumentException("share file not exists: " + file);
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 与 mkbase 的 FileOpenUtil / AppUtils 使用同一个 FileProvider authority
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享文件");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static String getMimeType(File file) {
        String extension = FileUtils.getFileExtension(file);
        String type = null;
        if (extension != null && !extension.isEmpty()) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        return type == null ? "*/*" : type;
    }
}
