/*
 * Keeps zipped H5 resource packages on the device up to date. It downloads each package over WiFi,
 * checks its MD5, keeps a copy under a per-MD5 cache path, and extracts it on a background task.
 * Per-resource state lives in the "shared_preferences_set" preferences under keys ending in the
 * resource id: the last URL, the last MD5 and the extracted directory. An empty id gives the base
 * keys, which the bundled-asset path also uses. requestDwonloadUrl fetches the package list,
 * setSourceList turns each entry into a loadSource call, and loadSource reuses an earlier download
 * or fetches a new one before calling unzip; copyAssetToLocal restores the package from the cached
 * server zip or from the zip bundled in assets.
 */
package com.sybelio.library.source;

import android.os.AsyncTask;

import com.sybelio.download.CacheManager;
import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * ** 描述：定位H5资源 ，包括下载与解压 **
 */

public class SourceDownLoadManager {

    /**
     * Name of the bundled zip inside assets; readAssetZipMd5 opens it by this name.
     */
    private static final String FILE_NAME = "resources.zip";
    /**
     * Asset URL form of the bundled zip, which is handed to the extraction task as its path.
     */
    private static final String FILE_ASSET_ZIP_FILES = "file:///android_asset/" + FILE_NAME;
    /**
     * Folder under the app's files directory that holds server zips, each one named by its MD5.
     */
    private static final String FILE_SERVER = "server";
    /**
     * Flag stored by setOpen and returned by isOpen; it starts as true and nothing else here reads
     * it.
     */
    private boolean mIsOpon = true;

    private static SourceDownLoadManager sInstance;

    /**
     * Lazily creates the single shared instance; it is synchronized so that two concurrent first
     * calls do not each create one.
     */
    public static synchronized SourceDownLoadManager getInstance() {
        if (sInstance == null) {
            sInstance = new SourceDownLoadManager();
        }
        return sInstance;
    }

    /**
     * Registers a resource with SourceLoader using a null size, an empty type and open set to
     * true; any exception is printed and swallowed.
     */
    public void addNewResInfo(String resourceId, String url, String md5) {
        try {
            SourceDownloadApiResponseData.SourceBean sourceBean = new SourceDownloadApiResponseData.SourceBean(resourceId, null, url, md5, "", true);
            SourceLoader.getInstance().addSourceBean(sourceBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the short form, but every bean field is passed through unchanged.
     */
    public void addNewResInfo(String resourceId, String resourceSize, String resourceUrl, String resourceMD5, String resourceType, boolean isOpen) {
        try {
            SourceDownloadApiResponseData.SourceBean sourceBean = new SourceDownloadApiResponseData.SourceBean(resourceId, resourceSize, resourceUrl, resourceMD5, resourceType, isOpen);
            SourceLoader.getInstance().addSourceBean(sourceBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bean the same way as the short addNewResInfo and asks SourceLoader to remove it;
     * exceptions are printed and swallowed.
     */
    public void deleteNewResInfo(String resourceId, String url, String md5) {
        try {
            SourceDownloadApiResponseData.SourceBean sourceBean = new SourceDownloadApiResponseData.SourceBean(resourceId, null, url, md5, "", true);
            SourceLoader.getInstance().deleteSourceBean(sourceBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOpen(Boolean open) {
        mIsOpon = open;
    }

    public boolean isOpen() {
        return mIsOpon;
    }

    /**
     * Starts loadSource without a listener for each entry; a null or empty list does nothing.
     * Entries typed "resource_old" are loaded with an empty id, so they share the base preference
     * keys read by copyAssetToLocal instead of id-suffixed ones.
     */
    public void setSourceList(List<SourceDownloadApiResponseData.SourceBean> list) {
        if (list != null && list.size() > 0) {
            for (SourceDownloadApiResponseData.SourceBean sourceBean : list) {
                if (Utils.isStringEquals("resource_old", sourceBean.resourceType)) {
                    loadSource("", sourceBean.resourceUrl, sourceBean.resourceMD5);
                } else {
                    loadSource(sourceBean.resourceId, sourceBean.resourceUrl, sourceBean.resourceMD5);
                }
            }
        }
    }

    /**
     * 下载定位资源
     */
    public void loadSource(final String resourceId, final String zipUrl, final String zipMd5, final ISourceDownLoadListener listener) {
        // Both URL and MD5 are required; if either is missing, the listener gets an error and
        // nothing is fetched.
        if (Utils.isStringEmpty(zipUrl) || Utils.isStringEmpty(zipMd5)) {
            if (listener != null) {
                listener.downError(resourceId, "下载地址为空");
            }
            return;
        }
        final String type = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
        // Previous URL and MD5 for this id; for example, id "x" reads key
        // "webview_source_download_url_new" + "x". They are used to spot an unchanged package and
        // to clean up a replaced one.
        final String lastUrl = SharedPreferencesManager.getString("shared_preferences_set", "webview_source_download_url_new" + resourceId, "");
        final String lastMd5 = SharedPreferencesManager.getString("shared_preferences_set", "webview_source_md5_new" + resourceId, "");

        try {
            // The server zip is kept at <cache>/../files/server/<md5>; for example, cache /c and
            // MD5 m give /c/../files/server/m, so each MD5 has its own copy.
            final File gameFile = CacheManager.getInstance().getCacheDirectory();
            // Without a cache directory the call returns silently, and the listener is never
            // notified.
            if (gameFile == null) {
                return;
            }
            // 缓存服务器端下载的zip包的位置
            final String cacheGameFile = gameFile.getAbsolutePath() + File.separator + ".." + File.separator + "files" + File.separator + FILE_SERVER + File.separator + zipMd5;

            // Extracted directory that unzip recorded for this id; it is empty when none is
            // recorded or after it was cleared before a new extraction.
            final String pathDownload = SharedPreferencesManager.getString("shared_preferences_set", "webview_source_download_path_new" + resourceId, "");
            File file = new File(cacheGameFile);
            // Reuse branch: the MD5 matches last time, an extracted directory is recorded, and the
            // per-MD5 zip is still on disk. If that directory exists, success is reported at once;
            // otherwise the cached zip is extracted again without any network access.
            if (Utils.isStringEquals(zipMd5, lastMd5) && !Utils.isStringEmpty(pathDownload) && file.exists()) {
                file = new File(pathDownload);
                if (file.exists() && file.isDirectory()) {
                    if (listener != null) {
                        listener.downSuccess(resourceId, "资源已下载，解压缩成功");
                    }
                    return;
                }

                unzip(zipUrl, cacheGameFile, resourceId, listener);
                return;
            }

            // Only fresh downloads need WiFi; the reuse branch above works on any network.
            if (!Utils.isStringEquals(type, "wifi")) {
                if (listener != null) {
                    listener.downError(resourceId, "非WiFi环境，暂不下载");
                }
                return;
            }

            final CacheResource resource = CacheResource.getInstance();
            resource.getCacheResource(new GetResourcesObserver() {

                @Override
                public void onResourcesCompleted(String url, CompletedResource completedResource) {
                    String localZipPath = completedResource.getCompleteFile().getAbsolutePath();//zip存在本地的路径
                    // A downloaded file whose MD5 differs from zipMd5 is deleted and reported as
                    // an error, so it is never extracted.
                    if (Utils.isSameMD5(localZipPath, zipMd5)) {
                        try {
                            // When a different package replaces an earlier one, the old URL's file
                            // is removed from both the CacheResource and the CacheManager caches.
                            if (!Utils.isStringEquals(zipMd5, lastMd5) && !Utils.isStringEmpty(lastUrl) && !Utils.isStringEquals(zipUrl, lastUrl)) {
                                File lastFile = CacheResource.getInstance().getCacheFile(lastUrl);
                                if (lastFile != null && lastFile.exists()) {
                                    lastFile.delete();
                                }
                                lastFile = CacheManager.getInstance().getCacheFile(lastUrl, true);
                                if (lastFile != null && lastFile.exists()) {
                                    lastFile.delete();
                                }
                            }
                            // 比较md5值，相同的情况复制zip到新的位置
                            FileUtils.copyFile(completedResource.getCompleteFile(), new File(cacheGameFile));
                            // Clears the recorded directory before extraction starts, so a failed
                            // or interrupted extraction cannot let a later call take the reuse
                            // branch; unzip writes the new path only once it completes.
                            SharedPreferencesManager.putString("shared_preferences_set", "webview_source_download_path_new" + resourceId, "");
                            // Extraction runs asynchronously, so the MD5 and URL below are stored
                            // before it finishes.
                            unzip(url, localZipPath, resourceId, listener);

                            SharedPreferencesManager.putString("shared_preferences_set", "webview_source_md5_new" + resourceId, zipMd5);
                            //在线下载资源上报
                            LogHandlerManager.onEvent("global",
                                    "resource_down");
                            //记录本次下载的url，方便下次更新时，将上次的下载的资源包、缓存删除
                            SharedPreferencesManager.putString("shared_preferences_set", "webview_source_download_url_new" + resourceId, zipUrl);
                        } catch (Exception e) {
                            // A failure here skips whichever preference writes had not yet run and
                            // passes the message to the listener.
                            e.printStackTrace();
                            if (listener != null) {
                                listener.downError(resourceId, e.getMessage());
                            }
                        }
                    } else {
                        completedResource.getCompleteFile().delete();
                        if (listener != null) {
                            listener.downError(resourceId, "资源MD5校验失败");
                        }
                    }
                }

                @Override
                public void onResourcesError(String resourcesUrl, StatusMessage statusMessage) {
                    if (listener != null) {
                        // Download failures pass the status text straight to the listener.
                        listener.downError(resourceId, statusMessage.getStatusMessage());
                    }
                }

                @Override
                public void onProgress(int progress, String resourcesUrl) {
                    if (listener != null) {
                        // Progress values are forwarded as CacheResource reports them, labelled as
                        // downloading.
                        listener.downProgress(resourceId, progress, "资源下载中");
                    }
                }
            }, zipUrl);
        } catch (Exception e) {
            // Exceptions raised outside the callbacks are only printed; the listener is not told.
            e.printStackTrace();
        }
    }

    /**
     * Form without a listener, used by setSourceList.
     */
    public void loadSource(final String resourceId, final String zipUrl, final String zipMd5) {
        loadSource(resourceId, zipUrl, zipMd5, null);
    }

    /**
     * Restores the package stored under the base, id-less keys. With no recorded MD5 or directory,
     * the bundled asset is extracted. If the directory exists and the asset needs no
     * re-extraction, nothing happens. Otherwise the cached server zip for the last MD5 is
     * extracted when present and the asset is not due, and the asset is extracted in every other
     * case.
     */
    public static void copyAssetToLocal() {
        try {
            String lastMd5 = SharedPreferencesManager.getString("shared_preferences_set", "webview_source_md5_new", "");
            String pathDownload = SharedPreferencesManager.getString("shared_preferences_set", "webview_source_download_path_new", "");
            if (Utils.isStringEmpty(lastMd5) || Utils.isStringEmpty(pathDownload)) {
                unzipForAsset();
                return;
            }
            File file = new File(pathDownload);
            boolean need = needUnzipFromAsset();
            if (file.exists() && file.isDirectory() && !need) {
                return;
            }

            // 缓存服务器端下载的zip包的位置
            final File gameFile = CacheManager.getInstance().getCacheDirectory();
            final String cacheGameFile = gameFile.getAbsolutePath() + File.separator + ".." + File.separator + "files" + File.separator + FILE_SERVER + File.separator + lastMd5;
            file = new File(cacheGameFile);
            if (file.exists() && !need) {
                unzip("", cacheGameFile, "");
            } else {
                unzipForAsset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts extracting the bundled zip, then at once records its MD5 as the current one, plus a
     * "<versionName>_<md5>" marker. Both are written before the asynchronous extraction completes.
     * Any exception, such as a missing asset, is printed and swallowed.
     */
    private static void unzipForAsset() {
        try {
            unzip("", FILE_ASSET_ZIP_FILES, "");
            String currentMD5 = readAssetZipMd5();
            SharedPreferencesManager.putString("shared_preferences_set", "webview_source_md5_new", currentMD5);
            SharedPreferencesManager.putString("shared_preferences_set", "shared_prefrence_webview_source_assert_md5_new",
                    Utils.getVersionName(ContextProvider.getApplicationContext()) + "_" + currentMD5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the running app version has no marker yet and the bundled zip differs from the
     * current package. The marker is split on "_", and only exactly two parts whose first equals
     * the running version name count, so a version name that itself contains "_" never matches.
     * For example, a marker left by an older version gives an empty assertMD5; the asset is then
     * re-extracted only if its MD5 differs from the stored current MD5.
     */
    private static boolean needUnzipFromAsset() throws Exception {
        String currentMD5;
        String assertMD5 = "";
        String versionMD5 = SharedPreferencesManager.getString("shared_preferences_set",
                "shared_prefrence_webview_source_assert_md5_new", "");
        currentMD5 = SharedPreferencesManager.getString("shared_preferences_set",
                "webview_source_md5_new", "");

        if (!Utils.isStringEmpty(versionMD5)) {
            String[] array = versionMD5.split("\\_");
            String versionName = Utils.getVersionName(ContextProvider.getApplicationContext());
            if (array.length == 2 && Utils.isStringEquals(array[0], versionName)) {
                assertMD5 = array[1];
            }
        }

        return Utils.isStringEmpty(assertMD5) && !Utils.isStringEquals(readAssetZipMd5(), currentMD5);
    }

    /**
     * Hashes the bundled zip's bytes with Utils.getInputStreamMd5; it throws if the asset cannot
     * be opened.
     */
    private static String readAssetZipMd5() throws Exception {
        InputStream inputStream = ContextProvider.getApplicationContext().getAssets().open(FILE_NAME);
        return Utils.getInputStreamMd5(inputStream);
    }

    /**
     * @param resourceId 资源id
     * @param url        default ""
     * @param path       zip路径，asset中的zip包为FILE_ASSET_ZIP_FILES
     */
    public static void unzip(final String url, final String path, final String resourceId, final ISourceDownLoadListener listener) {
        // On success, stores the extracted directory under the path key for resourceId, which
        // loadSource and copyAssetToLocal check before reusing. SourceLoader is released on both
        // success and error.
        SourceUnZipTask task = new SourceUnZipTask(new GetResourcesObserver() {
            @Override
            public void onResourcesCompleted(String resourcesUrl, CompletedResource completedResource) {
                SharedPreferencesManager.putString("shared_preferences_set", "webview_source_download_path_new" + resourceId, completedResource.getCompleteFile().getAbsolutePath());
                SourceLoader.release();
                if (listener != null) {
                    listener.downSuccess(resourceId, "解压缩成功");
                }
                //资源解压上报
                LogHandlerManager.onEvent("global",
                        "resource_unzip");
            }

            @Override
            public void onResourcesError(String resourcesUrl, StatusMessage statusMessage) {
                SourceLoader.release();
                // Errors are logged as "<code>_<message>" before the listener is told.
                LogHandlerManager.onEventInfo("global",
                        "resource_unzip_error", statusMessage.getStatusCode() + "_" + statusMessage.getStatusMessage());
                if (listener != null) {
                    listener.downError(resourceId, "解压缩失败:" + statusMessage);
                }
            }

            @Override
            public void onProgress(int progress, String resourcesUrl) {
                if (listener != null) {
                    listener.downProgress(resourceId, progress, "资源解压中");
                }
            }
        }, resourceId);

        // Runs on AsyncTask's shared thread pool, so several extractions can run at once; url and
        // path are the task's two arguments.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, path);
    }

    /**
     * Form without a listener, used to restore from the asset or from a cached zip.
     */
    public static void unzip(final String url, final String path, final String resourceId) {
        unzip(url, path, resourceId, null);
    }

    /**
     * Requests the resource list from the server; a non-empty list goes to setSourceList, while a
     * null response and API errors are ignored.
     */
    public static void requestDwonloadUrl() {
        ResponseListener responseListener = new ResponseListener() {

            @Override
            public void onApiCompleted(NetworkResponse response) {
                SourceDownloadApiResponseData resData = (SourceDownloadApiResponseData) response.getApiResponseData();
                if (resData == null) {
                    return;
                }
                if (resData.beanList != null && resData.beanList.size() > 0) {
                    SourceDownLoadManager.getInstance().setSourceList(resData.beanList);
                }
            }

            @Override
            public void onApiError(NetworkError error) {

            }
        };
        new SourceDownloadRequest<SourceDownloadApiParameter, SourceDownloadApiResponseData>(responseListener).request(new SourceDownloadApiParameter());
    }
}
