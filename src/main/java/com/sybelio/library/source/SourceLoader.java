/*
 * Finds a locally stored copy of a webview resource for a request path, and copies such copies
 * into the download cache on a background thread. A lazily created singleton holds three things
 * read once, when it is built, from shared preferences and the cache manager: the stored list of
 * resource descriptors, the legacy resource directory and the temporary cache directory.
 * getInputStreamForLocal does the lookup. canCopySoundFromZip uses it as a probe, and
 * copySoundToCache runs the copy through CopySoundCacheTask, which reports to a
 * GetResourcesObserver. release drops the instance so the next getInstance reloads the stored
 * state.
 */
package com.sybelio.library.source;

import android.net.Uri;
import android.os.AsyncTask;

import com.sybelio.download.CacheManager;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.source.SourceDownloadApiResponseData.SourceBean;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.IOUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * webview 加密库类
 *
 */
public class SourceLoader {
    private static SourceLoader sInstance;
    /**
     * A path ending in this suffix is never served from local storage; the lookup returns null for
     * it at once.
     */
    private String EXCLUDE_SUFFIX = ".vpage";
    /**
     * Absolute path of the temporary cache directory; it stays empty if the cache manager returns
     * no directory.
     */
    private String mTmpDirct = "";

    /**
     * Descriptors in search order; entries added at runtime go to the front, so they are checked
     * before those loaded from preferences.
     */
    private List<SourceBean> sourceBeen = new ArrayList<>();


    /**
     * Legacy resource root; request paths are appended to it directly, and an empty value turns
     * that lookup step off.
     */
    private String mSourceDirct = "";

    /**
     * Any failure, such as malformed stored JSON, is printed and swallowed, which keeps whatever
     * fields and list entries were loaded before it.
     */
    private SourceLoader() {
        try {
            mSourceDirct = SharedPreferencesManager.getString("shared_preferences_set",
                    "webview_source_download_path_new", "");
            File fileDirct = CacheManager
                    .getTmpCacheDirectory(ContextProvider.getApplicationContext());
            if (fileDirct != null) {
                mTmpDirct = fileDirct.getAbsolutePath();
            }

            String sources = SharedPreferencesManager.getString("shared_preferences_set",
                    "shared_prefrence_webview_source_all_list", "");
            if (!Utils.isStringEmpty(sources)) {
                JSONArray array = new JSONArray(sources);
                for (int i = 0; i < array.length(); i++) {
                    sourceBeen.add(SourceBean.parse(array.optJSONObject(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance is created on the first call, and that is when the stored state is read.
     */
    public static SourceLoader getInstance() {
        if (sInstance == null) {
            sInstance = new SourceLoader();
        }
        return sInstance;
    }


    /**
     * The bean is skipped when any existing entry shares its resourceId or its resourceMD5;
     * otherwise it is inserted at index 0. Only the in-memory list changes.
     */
    public void addSourceBean(SourceBean bean) {
        if (sourceBeen == null) {
            sourceBeen = new ArrayList<>();
        }
        boolean isAdd = true;
        for (SourceBean sourceBean : sourceBeen) {
            if (Utils.isStringEquals(bean.resourceId, sourceBean.resourceId) || Utils.isStringEquals(bean.resourceMD5, sourceBean.resourceMD5)) {
                isAdd = false;
                break;
            }

        }
        if (isAdd) {
            sourceBeen.add(0, bean);
        }
    }

    /**
     * Removes at most one entry: the first whose resourceId or resourceMD5 matches the given bean.
     */
    public void deleteSourceBean(SourceBean bean) {
        if (sourceBeen == null || sourceBeen.size() == 0) {
            return;
        }
        int index = -1;
        int size = sourceBeen.size();
        for (int i = 0; i < size; i++) {
            SourceBean sourceBean = sourceBeen.get(i);
            if (Utils.isStringEquals(bean.resourceId, sourceBean.resourceId) || Utils.isStringEquals(bean.resourceMD5, sourceBean.resourceMD5)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            sourceBeen.remove(index);
        }
    }

    /**
     * Returns an open stream that the caller must close, or null when nothing matches or any step
     * throws. The lookup order is the open descriptors' own directories in list order, then the
     * legacy root if it is enabled, then the temporary cache file named by the MD5 of the path.
     */
    public InputStream getInputStreamForLocal(String path) {
        try {
            if (path.endsWith(EXCLUDE_SUFFIX)) {
                return null;
            }
            // "resource_old" 条目只决定旧目录是否启用，其余已启用条目按各自目录查找
            boolean isOldOpen = true;
            if (sourceBeen.size() > 0) {
                for (SourceBean bean : sourceBeen) {
                    if (Utils.isStringEquals(bean.resourceType, "resource_old")) {
                        // If several resource_old entries exist, the last one in the list decides;
                        // with none, the legacy root stays enabled.
                        isOldOpen = bean.isOpen;
                        continue;
                    }
                    if (bean.isOpen) {
                        // Each descriptor's directory is stored under the shared key with its
                        // resourceId appended; a missing value yields an empty string, and the
                        // descriptor is then skipped.
                        String dirct = SharedPreferencesManager.getString("shared_preferences_set",
                                "webview_source_download_path_new" + bean.resourceId, "");
                        String name = path;
                        // For the path /a/b/c.mp3, name becomes /c.mp3 and keeps its leading
                        // slash, so it joins as dirct/c.mp3.
                        if (Utils.isStringEquals("resource_name", bean.resourceType)) {
                            // 只按文件名查找
                            name = path.substring(path.lastIndexOf("/"));
                        }
                        if (!Utils.isStringEmpty(dirct) && !Utils.isStringEmpty(name) && !name.endsWith(EXCLUDE_SUFFIX)) {
                            File file = new File(dirct + name);
                            // The canonical containment check keeps names with .. segments from
                            // reaching files outside the descriptor's directory.
                            if (isInsideDirct(dirct, file) && file.exists() && file.isFile()) {
                                return new FileInputStream(file);
                            }
                        }
                    }
                }
            }
            if (isOldOpen && !Utils.isStringEmpty(mSourceDirct) && !Utils.isStringEmpty(path) && !path.endsWith(EXCLUDE_SUFFIX)) {
                File file = new File(mSourceDirct + path);
                if (isInsideDirct(mSourceDirct, file) && file.exists() && file.isFile()) {
                    return new FileInputStream(file);

                }
            }

            // The temporary copy is keyed by the MD5 of the whole path, so it is found only for
            // the exact same path string.
            String name = Utils.md5(path);
            File file = new File(mTmpDirct + "/" + name);
            if (file.exists() && file.isFile()) {
                return new FileInputStream(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves symlinks and .. in both paths, then adds a trailing separator to the base before
     * the prefix test, so /data/src2/x is not taken as inside /data/src.
     */
    private static boolean isInsideDirct(String dirct, File file) throws IOException {
        String base = new File(dirct).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Returns true only when the source manager is open, no cache file exists yet for the URL, and
     * a local copy is found for the URL's path; the probe stream is closed at once.
     */
    public boolean canCopySoundFromZip(String httpUrl) {
        if (!SourceDownLoadManager.getInstance().isOpen()) {
            return false;
        }

        File file = CacheManager.getInstance().getCacheFile(httpUrl);
        if (file.exists()) {
            return false;
        }

        Uri uri = Uri.parse(httpUrl);
        String path = uri.getPath();
        InputStream inputStream = getInputStreamForLocal(path);
        if (inputStream != null) {
            IOUtils.closeStream(inputStream);
            return true;
        }

        return false;
    }

    /**
     * If starting the task throws, the observer gets an error with a default status message on the
     * calling thread.
     */
    public void copySoundToCache(GetResourcesObserver observer, String httpUrl) {
        try {
            CopySoundCacheTask task = new CopySoundCacheTask(observer);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpUrl);
        } catch (Exception e) {
            observer.onResourcesError(httpUrl, new StatusMessage());
            e.printStackTrace();
        }
    }

    private class CopySoundCacheTask extends AsyncTask<String, Integer, Void> {

        private GetResourcesObserver observer;

        public CopySoundCacheTask(GetResourcesObserver observer) {
            this.observer = observer;
        }

        /**
         * Runs off the main thread, so the observer callbacks are delivered on a background
         * thread.
         */
        @Override
        protected Void doInBackground(String... params) {
            String httpUrl = params[0];
            InputStream inputStream = null;
            OutputStream outputStream = null;
            File file = null;
            try {
                Uri uri = Uri.parse(httpUrl);
                String path = uri.getPath();
                inputStream = getInputStreamForLocal(path);
                CompletedResource completedResource = null;
                file = CacheManager.getInstance().getCacheFile(httpUrl);
                // An existing cache file is reported as it is, without copying; the input stream
                // opened above is then only closed in finally.
                if (!file.exists()) {
                    if (inputStream == null) {
                        throw new IOException("local source not found");
                    }
                    outputStream = new FileOutputStream(file);
                    IOUtils.copy(inputStream, outputStream);
                    IOUtils.closeStream(inputStream);
                    IOUtils.closeStream(outputStream);
                    // Nulling the stream after a successful copy keeps the catch block from
                    // deleting the finished file if the completion callback throws.
                    outputStream = null;
                    completedResource = new CompletedResource(file);
                    observer.onResourcesCompleted(httpUrl, completedResource);
                } else {
                    completedResource = new CompletedResource(file);
                    observer.onResourcesCompleted(httpUrl, completedResource);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A non-null stream means the copy stopped partway, so the partial cache file is
                // removed; when the local source was not found, no file was created and nothing is
                // deleted.
                if (outputStream != null) {
                    IOUtils.closeStream(outputStream);
                    file.delete();
                }
                StatusMessage statusMessage = new StatusMessage(2006);
                statusMessage.setException(e);
                observer.onResourcesError(httpUrl, statusMessage);
            } finally {
                if (inputStream != null) {
                    IOUtils.closeStream(inputStream);
                }
            }
            return null;
        }
    }


    /**
     * The next getInstance builds a fresh instance that rereads preferences, and entries added at
     * runtime are lost.
     */
    public static void release() {
        if (sInstance != null) {
            sInstance = null;
        }
    }
}
