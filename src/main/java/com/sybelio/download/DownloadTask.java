/*
 * Downloads one URL on an AsyncTask worker thread into a file, resuming from a partial temp file
 * with an HTTP Range request, publishing whole-number percent progress and optionally sleeping
 * between reads to cap the speed. When the incremental-update manager marks the URL as its patch,
 * the finished file is checked by MD5 and combined with the installed apk through bspatch, and the
 * rebuilt apk becomes the result. doInBackground runs downloadResource, which records success in
 * mHasSucceeded or a numeric code and message in mErrorMessage. onPostExecute then reads these on
 * the main thread to call the observer. These fields and the speed-limit measurement state are set
 * during the download and are not reset afterwards.
 */
package com.sybelio.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.sybelio.download.update.manager.AppBaseUpdateManager;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.HttpManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.IOUtils;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.SpaceNotEnoughException;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Task parameters are the URL and an optional save path, progress values are percentages, and the
 * result is the finished file wrapped in CompletedResource or null on failure.
 */
public class DownloadTask extends AsyncTask<String, Integer, CompletedResource> {
    /**
     * Bytes read per loop pass; the speed limiter also treats one buffer as the amount allowed per
     * sleep interval.
     */
    private static final int READ_BUFFER_SIZE = 8192;
    private static final int NOTIFY_PROGRESS = 1;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of headroom, added to the old apk size when asking the
     * cache for room for the rebuilt apk.
     */
    private static final int SPACE_FREE_SIZE = 10 * 1024 * 1024;

    private GetResourcesObserver mDownloadObserver;
    private String mUrl;
    private YrLogger mLogger = new YrLogger("DownloadTask");
    /**
     * Filled by the catch blocks of downloadResource and passed to the observer only when
     * mHasSucceeded is still false.
     */
    private StatusMessage mErrorMessage = new StatusMessage();
    /**
     * Set true only after the final file is in place: either the temp file was already complete,
     * or the stream was fully written, renamed and, for a patch, applied.
     */
    private boolean mHasSucceeded = false;

    /**
     * Without a limiter, limitDownloadSpeedInterface stays null and the throttling block is
     * skipped for every chunk.
     */
    public DownloadTask(GetResourcesObserver observer) {
        mLogger.e("DownloadTask start");
        mDownloadObserver = observer;
    }

    /**
     * Runs on the main thread after doInBackground. The branch follows mHasSucceeded rather than
     * whether result is null, so the observer gets mErrorMessage whenever no success path was
     * reached.
     */
    @Override
    protected void onPostExecute(CompletedResource result) {
        mLogger.e("DownloadTask onPostExecute url = " + mUrl);
        if (!mHasSucceeded) {
            mDownloadObserver.onResourcesError(mUrl, mErrorMessage);
        } else {
            mDownloadObserver.onResourcesCompleted(mUrl, result);
        }
    }

    /**
     * params[0] is the URL and a second element is taken as the file path to save to. Both calls
     * pass isReDownload false, so resuming from an existing temp file is allowed either way;
     * without a path the file lands where CacheManager puts it.
     */
    @Override
    protected CompletedResource doInBackground(String... params) {
        mLogger.e("DownloadTask doInBackground url = " + params[0]);
        if (params != null && params.length > 1) {
            return downloadResource(params[0], params[1], false);
        }
        return downloadResource(params[0]);
    }

    /**
     * Runs on the main thread with the percent passed to publishProgress, which lies between 0 and
     * 100 when the content length is known.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        mDownloadObserver.onProgress(values[0], mUrl);
        super.onProgressUpdate(values);
    }

    /**
     * 200 * 1024 = 204,800 bytes must be counted before the download speed is measured, once per
     * task.
     */
    private static final int LOAD_SPEED_SIZE = 200 * 1024;// 当下完成200k
    /**
     * Start time, from elapsedRealtime, of the span over which the speed is measured; it is set on
     * a chunk while the counted size is still 0.
     */
    private long timer = 0;
    /**
     * Cleared by the single speed measurement so that it is not repeated later in the download.
     */
    private boolean isFirst = true;
    /**
     * Milliseconds slept after each chunk once the limit is known; 0 means reads are not delayed.
     */
    private int sleepTime = 0;
    private ILimitDownloadSpeedInterface limitDownloadSpeedInterface;

    /**
     * The limiter is asked on every chunk whether to throttle, and once for the target speed in
     * bytes per second.
     */
    public DownloadTask(GetResourcesObserver observer, ILimitDownloadSpeedInterface limitDownloadSpeedInterface) {
        mDownloadObserver = observer;
        this.limitDownloadSpeedInterface = limitDownloadSpeedInterface;
    }

    /**
     * Returns the finished file, or null with mErrorMessage filled. Every failure is turned into
     * an exception inside the try and mapped to a status code by the catch blocks. A first plain
     * GET gives the status and the content length. If a temp file already exists and isReDownload
     * is false, that body is dropped and a second request with a Range header fetches only the
     * missing tail.
     */
    private CompletedResource downloadResource(String url, String saveFilePath, boolean isReDownload) {
        mUrl = url;

        CompletedResource result = null;

        // Bytes counted for progress; when resuming, this starts at the size already stored in the
        // temp file.
        int loadedBytes = 0;
        InputStream inputStream = null;
        ResponseBody httpEntity = null;
        File cacheFile = null;
        RandomAccessFile radomAccessFile = null;
        // Last percent published, used to send an update only after progress has risen by more
        // than one point.
        float loadPercent = 0.0f;
        try {
            byte[] buffer = new byte[READ_BUFFER_SIZE];
            int count = 0;
            // Checked before the URL, so an empty URL with no network reports 1003 rather than
            // 2017.
            if (!NetworkUtils.isNetworkAvailable(ContextProvider.getApplicationContext())) {
                throw new NoNetworkException("no Network");
            }

            if (Utils.isStringEmpty(url)) {
                throw new DownloadUrlEmptyException("download url empty");
            } else {
                mLogger.d("Start download resource: " + url);
                Request.Builder request = new Request.Builder().url(mUrl);
                request.header("Connection", "close");
                Response httpResponse = HttpManager.execute(request);
                int statusCode = httpResponse.code();
                httpEntity = httpResponse.body();
                // 408 and 404 get their own errors here, and any other non-2xx status fails as an
                // IOException. 408 is raised as SocketTimeoutException so that it is reported as
                // 2007 (timeout).
                if (statusCode == 408) {
                    throw new SocketTimeoutException("Unexpected Http status code " + statusCode);
                }
                if (statusCode == 404) {
                    throw new NetworkFileNotFoundException("Unexpected Http status code " + statusCode);
                }

                if (!httpResponse.isSuccessful()) {
                    throw new IOException("Unexpected Http status code " + statusCode);
                }

                // OkHttp returns -1 here when the response has no known length.
                long remoteFileSize = httpEntity.contentLength();

                // Final destination: the caller's path when given, otherwise the cache file
                // CacheManager derives from the URL.
                if (Utils.isStringEmpty(saveFilePath)) {
                    cacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, 0, false);
                } else {
                    cacheFile = new File(saveFilePath);
                }

                File tempCacheFile = null;
                // Partial data goes to a separate temp file that is renamed to cacheFile only when
                // complete. With a save path "/dir/a.apk" the temp file is "/dir/a.apktmp";
                // otherwise CacheManager picks it and is given the remote size.
                if (Utils.isStringEmpty(saveFilePath)) {
                    tempCacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl,
                            remoteFileSize, true);
                } else {
                    tempCacheFile = new File(saveFilePath + "tmp");
                }

                // A null temp file fails as FileNotFoundException and is reported as 2011.
                if (tempCacheFile == null) {
                    throw new FileNotFoundException("tmp file create fail");
                }

                // File.length() is 0 when the file does not exist, so a fresh download starts the
                // count at 0.
                long localFileSize = tempCacheFile.length();

                // Progress counts on from the bytes already stored in the temp file
                if (localFileSize < remoteFileSize) {
                    // With 400,000 of 1,000,000 bytes stored, counting starts at 400,000 and the
                    // first published progress is above 40.
                    loadedBytes = (int) localFileSize;
                } else if (localFileSize == remoteFileSize) {
                    // A temp file as long as the remote file is already complete, so it is renamed
                    // and returned without reading the body, which the finally block still
                    // releases. A temp file longer than the remote size fits neither branch,
                    // leaves loadedBytes at 0 and goes on to the requests below.
                    boolean success = tempCacheFile.renameTo(cacheFile);
                    if (!success) {
                        throw new FileReNameException("file rename fail");
                    }
                    mHasSucceeded = true;
                    result = new CompletedResource(cacheFile);
                    return result;
                }

                // Read before the RandomAccessFile below, whose "rw" mode creates a missing file,
                // so this records whether an earlier attempt stored data.
                boolean isTempFileExist = tempCacheFile.exists();

                try {
                    // Opening failures become FileReadWriteException, reported as 2013.
                    radomAccessFile = new RandomAccessFile(tempCacheFile, "rw");
                } catch (FileNotFoundException e) {
                    throw new FileReadWriteException(e.toString());
                }

                // Resume only when an earlier temp file exists and the caller did not force a
                // re-download.
                if (isTempFileExist && !isReDownload) {
                    // The first response's body is released before the second request because its
                    // data is not used.
                    HttpManager.consumeContent(httpEntity);
                    Request.Builder reDownLoadRequest = new Request.Builder().url(mUrl);
                    // With 400,000 bytes stored this asks for "bytes=400000-", everything from
                    // that offset to the end.
                    reDownLoadRequest.addHeader("Range", "bytes=" + localFileSize + "-");
                    reDownLoadRequest.header("Connection", "close");
                    Response reDownLoadResponse = HttpManager.execute(reDownLoadRequest);
                    statusCode = reDownLoadResponse.code();
                    httpEntity = reDownLoadResponse.body();
                    // 200 means the server sent the whole file, which restarts at offset 0 and
                    // overwrites the temp file from the start. 416 means it refused the range, so
                    // the temp file is emptied and this attempt fails.
                    if (statusCode == 416) {
                        radomAccessFile.setLength(0);
                    }
                    if (statusCode == 200) {
                        // The server does not resume, start again from the beginning
                        localFileSize = 0;
                        loadedBytes = 0;
                        // localFileSize is now 0, so this publishes 0 and the observer's progress
                        // drops back from the resumed value.
                        publishProgress((int) (100 * localFileSize / remoteFileSize));
                    } else if (statusCode == 408) {
                        throw new SocketTimeoutException("Unexpected Http status code " + statusCode);
                    } else if (statusCode == 404) {
                        throw new NetworkFileNotFoundException("Unexpected Http status code " + statusCode);
                    } else if (statusCode != 206) {
                        throw new IOException("Unexpected Http status code " + statusCode);
                    }

                    try {
                        // After 206 the writes continue right after the stored bytes; after 200
                        // they start at offset 0. A seek failure is reported as 2014.
                        radomAccessFile.seek(localFileSize);
                    } catch (IOException e) {
                        throw new FileReadWriteSeekException("radomAccessFile.seek offset<0");
                    }
                } else {
                    // A new temp file or a forced re-download is written from offset 0 with the
                    // first response's body.
                    radomAccessFile.seek(0);
                }
                try {
                    inputStream = httpEntity.byteStream();
                    int size = 0;
                    // Each chunk is written at the file pointer before the cancel check, so a
                    // cancelled task keeps that chunk in the temp file for a later resume.
                    while (-1 != (count = inputStream.read(buffer))) {
                        radomAccessFile.write(buffer, 0, count);
                        loadedBytes += count;
                        // For example, 450,000 of 1,000,000 bytes gives 45.0.
                        float progress = ((float) loadedBytes / (float) remoteFileSize) * 100f;
                        if (isCancelled()) {
                            // This plain Exception is not caught by the handlers just below, so it
                            // reaches the generic catch, where the DOWN_STOP text selects status
                            // 2010.
                            throw new Exception("DOWN_STOP");
                        }
                        // From a last published 45.0, a new value of 45.9 is skipped and 46.2 is
                        // sent as 46.
                        if (progress - loadPercent > 1f) {
                            loadPercent = progress;
                            if (mDownloadObserver != null) {
                                publishProgress((int) progress);
                            }
                        }

                        // Throttling: the first chunk starts the timer and size counts bytes. Once
                        // size reaches 204,800, the speed is measured one time and turned into a
                        // fixed sleep after every later chunk.
                        if (limitDownloadSpeedInterface != null && limitDownloadSpeedInterface.isLimitSpeed()) {
                            if (size == 0) {
                                timer = SystemClock.elapsedRealtime();
                            } else if (size >= LOAD_SPEED_SIZE && isFirst) {
                                // Flag cleared before the division, so even a skipped measurement
                                // is never retried.
                                isFirst = false;
                                long dTimer = SystemClock.elapsedRealtime() - timer; // 耗费时间（毫秒）
                                // If no time has passed, no sleep is set and, with isFirst already
                                // false, this task is never throttled.
                                if (dTimer > 0) {
                                    float nowSpeed = size * 1000f / dTimer; // B/s

                                    // 204,800 bytes in 500 ms gives 409,600 B/s for the limiter.
                                    // If it returns 81,920 B/s, sleepTime = round(8192 * 1000 /
                                    // 81920) = 100 ms, so about one 8 KiB buffer is read every 100
                                    // ms.
                                    float limitSpeed = limitDownloadSpeedInterface.limitSpeed(nowSpeed); // 实际是以B/s为单位计算了

                                    // 近似计算
                                    sleepTime = Math.round(READ_BUFFER_SIZE * 1000f / limitSpeed);

                                }
                            }

                            if (sleepTime > 0) {
                                Thread.sleep(sleepTime);
                                // continue skips size += count, so size stops growing once
                                // sleeping starts; size is only needed for the one measurement.
                                continue;
                            }

                            size += count;

                        }

                    }

                } catch (FileNotFoundException e) {
                    // Read and write failures of the stream, including socket errors while reading
                    // the body, are reported as 2013 here and not as the network codes of the
                    // outer IOException branch.
                    throw new FileReadWriteException(e.toString());
                } catch (IOException e) {
                    throw new FileReadWriteException(e.toString());
                } catch (IndexOutOfBoundsException e) {
                    throw new FileReadWriteException(e.toString());
                }

                // With a save path cacheFile is never null; a null cache file from CacheManager is
                // reported as 2011 only after the whole body has been read.
                if (cacheFile != null) {
                    boolean success = tempCacheFile.renameTo(cacheFile);
                    if (!success) {
                        throw new FileReNameException("file rename fail");
                    }

                    // Patch handling applies only when the update manager is in incremental mode
                    // and this URL equals its patchUrl; any failure deletes the files made so far
                    // and reports 2018.
                    if (AppBaseUpdateManager.getInstance().isIncUpdate) {
                        // 保证patch信息不为空
                        if (AppBaseUpdateManager.getInstance().getUpdateInfo() != null && mUrl != null
                                && mUrl.equals(AppBaseUpdateManager.getInstance().getUpdateInfo().patchUrl)) {
                            // 检察patch下载完成的Md5值是否和配置中的一致
                            if (!Utils.isSameMD5(cacheFile.getAbsolutePath(), AppBaseUpdateManager.getInstance().getUpdateInfo().patchMD5)) {
                                // 删除patch，抛出异常供客户端处理下载失败
                                cacheFile.delete();
                                throw new IncUpdatePatchException("patch md5 not match");
                            }

                            // The installed apk, found through sourceDir, is the old file that
                            // bspatch applies the patch to.
                            Context cxt = ContextProvider.getApplicationContext();
                            String oldPackagePath;
                            long patchOldApkSize = 0;
                            try {
                                ApplicationInfo info = cxt.getPackageManager().getApplicationInfo(cxt.getPackageName(), 0);
                                oldPackagePath = info.sourceDir;
                            } catch (Exception e) {
                                cacheFile.delete();
                                throw new IncUpdatePatchException(e);
                            }
                            // For example, "12.5MB" becomes "12.5" and 12.5 * 1024 * 1024 =
                            // 13,107,200 bytes. Text that still fails to parse, such as "12.5mB",
                            // leaves patchOldApkSize at 0, so only the 10 MiB headroom is
                            // requested.
                            String apkSize = AppBaseUpdateManager.getInstance().getUpdateInfo().getApkSize();
                            if (!Utils.isStringEmpty(apkSize)) {
                                apkSize = apkSize.replaceAll("mb", "");
                                apkSize = apkSize.replaceAll("MB", "");
                                apkSize = apkSize.replaceAll("Mb", "");
                                try {
                                    patchOldApkSize = (long) (Float.valueOf(apkSize) * 1024 * 1024);
                                } catch (Exception e) {
                                    mLogger.e("IncUpdate Float.valueOf(apkSizeStr): " + e);
                                }
                            }

                            // Rebuild the new apk from the installed apk and the downloaded patch
                            File newApkFile = CacheManager.getCacheFile(cxt,
                                    AppBaseUpdateManager.getInstance().getUpdateInfo().getApkUrl(),
                                    patchOldApkSize + SPACE_FREE_SIZE, false);
                            if (newApkFile == null) {
                                cacheFile.delete();
                                throw new IncUpdatePatchException("no space to store new apk");
                            }
                            String newApkPath = newApkFile.getAbsolutePath();
                            String patchPath = cacheFile.getAbsolutePath();
                            // A nonzero return from bspatch counts as failure, and both the patch
                            // and the partial new apk are deleted.
                            if (NativeUtil.bspatch(oldPackagePath, newApkPath, patchPath) != 0) {
                                cacheFile.delete();
                                newApkFile.delete();
                                throw new IncUpdatePatchException("bspatch fail");
                            }
                            // On success the patch file is removed and the rebuilt apk becomes the
                            // result.
                            cacheFile.delete();
                            cacheFile = newApkFile;
                        }
                    }

                    mHasSucceeded = true;
                    result = new CompletedResource(cacheFile);
                } else {
                    throw new FileNotFoundException("creat file fail");
                }
            }

        } catch (FileNotFoundException ne) {
            // FileNotFoundException is an IOException, so this branch must stay before the
            // IOException one. It is reached from a null temp file or a null final file and
            // reports 2011.
            mErrorMessage.setException(ne);
            mErrorMessage.setStatusMessage("Download resource file create error" + "\n Exception:" + ne.toString());
            mErrorMessage.setStatusCode(2011);
            logDownloadError(2011, ne.getMessage());
            mLogger.e("Download resource FileNotFoundException: " + ne);

        } catch (IllegalStateException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource uri is invalid");
            mErrorMessage.setStatusCode(2008);
            logDownloadError(2008, e.toString());

            mLogger.e("Download resource IllegalStateException: " + e);
        } catch (NetworkFileNotFoundException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource file 404");
            mErrorMessage.setStatusCode(2012);
            logDownloadError(2012, e.getMessage());
        } catch (FileReadWriteException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource file rw fail" + "\n Exception:" + e.toString());
            mErrorMessage.setStatusCode(2013);
            logDownloadError(2013, e.getMessage());
        } catch (FileReadWriteSeekException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource file rw seek offset <0");
            mErrorMessage.setStatusCode(2014);
            logDownloadError(2014, e.getMessage());
        } catch (FileReNameException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource file rename fail");
            mErrorMessage.setStatusCode(2015);
            logDownloadError(2015, e.getMessage());
        } catch (SdCardNotFoundException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource file sd not found");
            mErrorMessage.setStatusCode(2016);

            logDownloadError(2016, e.getMessage());
        } catch (DownloadUrlEmptyException e) {
            // This branch, the no-network branch and the cancel branch set a code without sending
            // a download_error event; every other branch calls logDownloadError.
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download url is empty");
            mErrorMessage.setStatusCode(2017);
        } catch (NoNetworkException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("no network");
            mErrorMessage.setStatusCode(1003);
        } catch (IOException e) {
            // 如果找不到指定域名，需要提示：找不到指定服务器
            if (e instanceof UnknownHostException) {
                // A failed host name lookup is reported as 2019.
                mErrorMessage.setStatusCode(2019);
                logDownloadError(2019, e.getMessage());
                mErrorMessage.setStatusMessage("Download resource SC_NOT_FOUND");
            } else if (e instanceof SocketException && e.getMessage() != null && e.getMessage().contains("TIMEDOUT")) {
                mErrorMessage.setStatusCode(2007);
                logDownloadError(2007, e.getMessage());
                mErrorMessage.setStatusMessage("Download resource TIMEOUT");
            } else if (e instanceof SocketTimeoutException) {
                mErrorMessage.setStatusCode(2007);
                logDownloadError(2007, e.getMessage());
                mErrorMessage.setStatusMessage("Download resource TIMEOUT");
            } else {
                // Everything else ends here as 2005, including non-2xx statuses other than 404 and
                // 408 and a refused Range (416).
                mErrorMessage.setStatusCode(2005);
                logDownloadError(2005, e.getMessage());
                mErrorMessage.setStatusMessage("Download resource IOEXCEPTION");
            }
            mErrorMessage.setException(e);
            mLogger.e("Download resource IOException: " + e);

        } catch (SpaceNotEnoughException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("SpaceNotEnough");
            mErrorMessage.setStatusCode(2002);
            mLogger.e("Download resource SpaceNotEnoughException: " + e);

            logDownloadError(2002, e.getMessage());
        } catch (IncUpdatePatchException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("IncUpdatePatchException");
            mErrorMessage.setStatusCode(2018);
            mLogger.e("Download IncUpdatePatchException: " + e);
            logDownloadError(2018, e.getMessage());
        } catch (Exception e) {
            // Cancellation is recognised only by the DOWN_STOP message text. Any other exception,
            // such as an interrupted Thread.sleep in the throttle, becomes 2006.
            if (e.getMessage() != null && e.getMessage().contains("DOWN_STOP")) {
                mErrorMessage.setException(e);
                mErrorMessage.setStatusMessage("download stop");
                mErrorMessage.setStatusCode(2010);
                mLogger.e("Download stop exception: " + e);
            } else {
                mErrorMessage.setException(e);
                mErrorMessage.setStatusMessage("Other exception");
                mErrorMessage.setStatusCode(2006);
                mLogger.e("Download resource other exception: " + e);
                logDownloadError(2006, e.getMessage());
            }
        } finally {
            // Runs on every path, including the early return for an already complete temp file, so
            // the file handle, the stream and the response body are released.
            IOUtils.closeStream(radomAccessFile);
            IOUtils.closeStream(inputStream);
            HttpManager.consumeContent(httpEntity);
        }

        // null on every failure path.
        return result;
    }

    /**
     * Saves to the cache location and allows resuming from an existing temp file.
     */
    public CompletedResource downloadResource(String url) {
        return downloadResource(url, null, false);
    }

    /**
     * With isReDownLoad true, no Range request is made and the temp file is written again from
     * offset 0.
     */
    public CompletedResource downloadResource(String url, boolean isReDownLoad) {
        return downloadResource(url, null, isReDownLoad);
    }

    /**
     * Resuming download into cache files with its own flow. It first asks for the remote size and
     * returns null when that gives -1. On any other failure it only logs and returns null, leaving
     * mErrorMessage and mHasSucceeded untouched.
     */
    private File downloadWithResume(String url) {
        mLogger.d("Start download resource: " + url);
        long start = System.currentTimeMillis();
        mUrl = url;

        int statusCode = 0;
        long loadedBytes = 0;
        long localFileSize = 0;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ResponseBody httpEntity = null;
        File cacheFile = null;
        try {
            long remoteFileSize = HttpManager.queryRemoteSize(url);
            if (remoteFileSize == -1) {
                mLogger.e("Failed to connect remote resource: " + mUrl);
                return null;
            }

            Request.Builder request = new Request.Builder().url(mUrl);
            int expectedStatusCode = 200;
            File tempCacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, true);
            if (tempCacheFile.exists()) {
                // Set request range header if in resume mode
                localFileSize = tempCacheFile.length();
                // For a remote size of 1,000,000 and 400,000 stored bytes this asks for
                // "bytes=400000-999999" and expects 206.
                String rangeValue = "bytes=" + localFileSize + "-" + (remoteFileSize - 1);
                request.addHeader("Range", rangeValue);
                mLogger.d("Range: requesting byte range " + rangeValue);
                expectedStatusCode = 206;
            }

            Response httpResponse = HttpManager.execute(request);

            statusCode = httpResponse.code();
            if (statusCode != expectedStatusCode) {
                if (statusCode == 200 && expectedStatusCode == 206) {
                    // The server ignored the range header and sent the whole file,
                    // skip the bytes already stored in the temp file.
                    loadedBytes = localFileSize;
                } else {
                    mLogger.e("Unexpected Http status code " + statusCode + " expected " + expectedStatusCode);
                    throw new IOException("Unexpected Http status code " + statusCode + " expected "
                            + expectedStatusCode);
                }
            }

            httpEntity = httpResponse.body();
            inputStream = httpEntity.byteStream();
            if (loadedBytes > 0) {
                // The skip brings the full stream to the same offset as the stored data before
                // writing resumes.
                inputStream.skip(loadedBytes);
            }

            // Append mode when the temp file exists keeps the stored bytes and writes new ones
            // after them.
            outputStream = new FileOutputStream(tempCacheFile, tempCacheFile.exists());
            float loadPercent = 0f;
            float progress = 0;
            int len = 0;
            byte[] buffer = new byte[READ_BUFFER_SIZE];
            while (-1 != (len = inputStream.read(buffer, 0, READ_BUFFER_SIZE))) {
                outputStream.write(buffer, 0, len);
                loadedBytes += len;
                progress = ((float) loadedBytes / (float) remoteFileSize) * 100;
                if (progress - loadPercent > 1) {
                    loadPercent = progress;
                    publishProgress((int) progress);
                    mLogger.d("Progress: " + progress);
                }
            }

            cacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, false);
            tempCacheFile.renameTo(cacheFile);
            long end = System.currentTimeMillis();
            mLogger.d("Time:" + (end - start) / 1000f);
        } catch (Exception e) {
            cacheFile = null;
            mLogger.e("Failed to download resource : " + e);
        } finally {
            HttpManager.consumeContent(httpEntity);
            IOUtils.closeStream(inputStream);
            IOUtils.closeStream(outputStream);
        }
        return cacheFile;
    }

    /**
     * Sends a DOWNLOAD/download_error event through LogHandlerManager; its "etc" entry is a JSON
     * object with errorCode, url and, when not empty, errorMsg. A message over 500 characters is
     * cut to its first 500, so 800 characters become 500. Any exception while building or sending
     * is printed and swallowed, so logging never changes the download result.
     */
    private void logDownloadError(int errorCode, String errormsg) {
        try {
            if (errormsg != null && errormsg.length() > 500) {
                errormsg = errormsg.substring(0, 500);
            }

            Map<String, Object> logDownload = new HashMap<String, Object>();
            JSONObject etc = new JSONObject();
            etc.put("errorCode", errorCode);
            if (!Utils.isStringEmpty(errormsg)) {
                etc.put("errorMsg", errormsg);
            }
            etc.put("url", mUrl);

            logDownload.put("etc", etc);
            LogHandlerManager.onEvent("DOWNLOAD", "download_error", logDownload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
