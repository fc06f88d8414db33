/*
 * Keeps a local copy of the handwriting resource zip and its extracted folder in step with the
 * server. requestDwonloadUrl fetches the current url and md5, then calls loadSource, or clears the
 * stored record when no url comes back. loadSource skips the work if the recorded md5 matches and
 * the folder exists. If only the folder is gone, it re-extracts from the kept zip; otherwise, on
 * wifi only, it downloads, checks the md5, replaces the previous files and extracts. Three
 * preference keys in "shared_preferences_set" record the md5, url and extracted path between runs.
 */
package com.sybelio.library.handwrite.download;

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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HandWriteDwonloadManager {
    /**
     * Folder under the app's files directory where verified zip copies are kept, each named by its
     * md5.
     */
    private static final String FILE_SERVER = "server";

    public static void requestDwonloadUrl() {
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onApiCompleted(NetworkResponse response) {
                // The response data is the object built by HandWriteDwonloadDataParser; an empty
                // url there means the server offers no resource.
                HandWriteDwonloadApiResponseData data = (HandWriteDwonloadApiResponseData) response.getApiResponseData();
                String url = data.getUrl();
                String md5 = data.getMd5();
                if (!Utils.isStringEmpty(url)) {
                    loadSource(url, md5);
                } else {
                    //清除本地记录的资源信息
                    SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_md5_value", "");
                    SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_url_value", "");
                    SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_path_value", "");
                }
            }

            // Network errors are ignored, so the stored resource record stays as it was.
            @Override
            public void onApiError(NetworkError error) {

            }
        };
        HandWriteDwonloadRequest<HandWriteDwonloadApiParameter, HandWriteDwonloadApiResponseData>
                springBoardRequest = new HandWriteDwonloadRequest<HandWriteDwonloadApiParameter, HandWriteDwonloadApiResponseData>(listener);
        springBoardRequest.request(new HandWriteDwonloadApiParameter());
    }

    /**
     * 拉去手写算术资源文件
     *
     * @param url
     * @param md5
     */
    public static void loadSource(String url, String md5) {

        // Compared with "wifi" below; downloads start only on that network type.
        final String type = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
        final String lastUrl = SharedPreferencesManager.getString("shared_preferences_set", "handwrite_source_url_value", "");
        final String lastMd5 = SharedPreferencesManager.getString("shared_preferences_set", "handwrite_source_md5_value", "");
        try {
            File sdcardDir = CacheManager.getInstance().getCacheDirectory();
            // Resolves to the cache directory's sibling files/server/<md5>, e.g. md5 "abc" gives
            // <cache>/../files/server/abc.
            final String serverPath = sdcardDir.getAbsolutePath() + File.separator + ".." + File.separator + "files" + File.separator + FILE_SERVER + File.separator + md5;
            final String sourcePath = SharedPreferencesManager.getString("shared_preferences_set", "handwrite_source_path_value", "");
            final File newZip = new File(serverPath);
            // Same md5 as last recorded, an extracted path recorded and the kept zip copy present.
            if (Utils.isStringEquals(md5, lastMd5) && !Utils.isStringEmpty(sourcePath) && newZip.exists()) {
                // 如果zip存在 source已经解压 结束本次操作
                File cacheDir = new File(sourcePath);
                if (cacheDir.exists() && cacheDir.isDirectory()) {
                    return;
                } else {
                    // The extracted folder is gone, so it is rebuilt from the kept copy at
                    // serverPath without downloading again.
                    unzip(url, serverPath);
                    return;
                }
            } else if (Utils.isStringEmpty(url) || !Utils.isStringEquals(type, "wifi")) {
                //只有在WiFi环境下 并且 url不为空，才请求资源
                return;
            } else {
                CacheResource.getInstance().getCacheResource(new GetResourcesObserver() {
                    @Override
                    public void onResourcesCompleted(String url, CompletedResource resourcesFile) {
                        // 下载完zip包文件时会回调这个方法
                        String zipPath = resourcesFile.getCompleteFile().getAbsolutePath();
                        // 请求下来的zip包，进行md5 校验
                        if (Utils.isSameMD5(zipPath, md5)) {
                            //拷贝新拉取的zip包和资源文件,清除上一份文件
                            try {
                                // Previous download files are removed only when the md5 changed
                                // and a previous url was recorded.
                                if (!Utils.isStringEquals(md5, lastMd5) && !Utils.isStringEmpty(lastUrl)) {
                                    File lastDownloadFile = CacheResource.getInstance().getCacheFile(lastUrl);
                                    if (lastDownloadFile != null && lastDownloadFile.exists()) {
                                        lastDownloadFile.delete();
                                    }

                                    //删除上一份的临时缓存文件
                                    File lastDownloadTempFile = CacheManager.getInstance().getCacheFile(lastUrl, true);
                                    if (lastDownloadTempFile != null && lastDownloadTempFile.exists()) {
                                        lastDownloadTempFile.delete();
                                    }
                                }

                                // 本地zip包和源文件不是最新的文件，进行解压处理，更新zip包和资源文件
                                File serverfile = new File(serverPath);
                                // Keeps a verified copy under files/server/<md5>, which the first
                                // branch of a later call checks for.
                                FileUtils.copyFile(resourcesFile.getCompleteFile(), serverfile);

                                //解压zip包
                                SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_path_value", "");
                                // unzip runs asynchronously, so md5 and url below are recorded
                                // before extraction ends; the extraction reads the downloaded
                                // file, not the copy.
                                unzip(url, zipPath);

                                SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_md5_value", md5);
                                SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_url_value", url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            resourcesFile.getCompleteFile().delete();
                            LogHandlerManager.onEvent("global", "handwrite_resource_zip_md5_error");
                        }
                    }

                    @Override
                    public void onResourcesError(String url, StatusMessage errorMessage) {

                    }

                    @Override
                    public void onProgress(int totalSize, String url) {

                    }
                }, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压原始手写算术文件包
     *
     * @param url        zip包网络地址
     * @param sourcePath 比压zip包存放地址
     */
    public static void unzip(String url, String sourcePath) {
        // On success the extracted folder's absolute path is stored; on failure an event carries
        // "<code>_<message>" in "s0", e.g. "3006_SpaceNotEnough".
        SourceUnZipTask zipPackageTask = new SourceUnZipTask(new GetResourcesObserver() {
            @Override
            public void onResourcesCompleted(String url, CompletedResource completedResource) {
                //记录解压后的资源目录
                SharedPreferencesManager.putString("shared_preferences_set", "handwrite_source_path_value", completedResource.getCompleteFile().getAbsolutePath());
            }

            @Override
            public void onResourcesError(String url, StatusMessage statusMessage) {
                try {
                    JSONObject uploadObj = new JSONObject();
                    //状态码_错误信息
                    uploadObj.put("s0", statusMessage.getStatusCode() + "_" + statusMessage.getStatusMessage());
                    Map<String, Object> eventMap = new HashMap<String, Object>();
                    eventMap.put("etc", uploadObj);
                    LogHandlerManager.onEventByInfo("global", "handwrite_resource_unzip_error", eventMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int totalSize, String url) {

            }
        });
        // The thread pool executor lets extraction run alongside other AsyncTasks; url and the zip
        // path are passed to the task in that order.
        zipPackageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, sourcePath);
    }
}
