/*
 * Hands a BeanResource's download URL to the system downloader. The file is named from the
 * resource's title plus its extension, and the MIME type is looked up from that extension. destroy
 * clears the held Context and resource, after which both download methods return silently.
 */
package com.seltavex.compentservice.utils.download;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.brasavia.common.utils.SystemDownloadHelper;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.drabelia.mkbase.utils.ToastUtil;

/**
 * 课件资源下载：用系统下载器下载资源的 download 地址，文件名取资源标题加扩展名
 */
public class DownloadUtils {

    private Context mContext;
    private BeanResource mResource;

    public DownloadUtils(Context context) {
        this(context, null);
    }

    public DownloadUtils(Context context, BeanResource resource) {
        mContext = context;
        mResource = resource;
    }

    /**
     * 下载构造时传入的资源
     */
    public void download() {
        // With the one-argument constructor mResource is null, so this only shows the error toast.
        download(mResource);
    }

    public void download(BeanResource resource) {
        // destroy() 之后不再下载
        if (mContext == null) {
            return;
        }
        if (resource == null || resource.getUrls() == null || TextUtils.isEmpty(resource.getUrls().getDownload())) {
            ToastUtil.showToast("下载地址有误,请稍后再试!");
            return;
        }
        // Dots are stripped from the extension. Title "Lesson1" with ".pdf" gives "Lesson1.pdf",
        // while a title already ending in ".pdf" is kept as is.
        String extension = resource.getExtension() == null ? "" : resource.getExtension().replace(".", "");
        String fileName = resource.getTitle();
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(extension) && !fileName.endsWith("." + extension)) {
            fileName = fileName + "." + extension;
        }
        // MimeTypeMap returns null for an empty or unknown extension, and that null is passed on
        // as the MIME type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        SystemDownloadHelper.startDownload(mContext, resource.getUrls().getDownload(), mimeType, fileName);
    }

    /**
     * 页面销毁时调用，释放页面的 Context
     */
    public void destroy() {
        mContext = null;
        mResource = null;
    }
}
