/*
 * Downloads a resource over HTTP into a temporary file, resuming from bytes already on disk where
 * the server allows it, then unpacks it as a zip into a sibling directory that takes the
 * downloaded file's place. As an AsyncTask, doInBackground runs downloadResource on a worker
 * thread. That method records mUrl, mHasSucceeded and mErrorMessage, which onPostExecute then
 * reads on the main thread to choose the observer's error or completion callback. Progress flows
 * from publishProgress through onProgressUpdate to the observer. Every failure is turned into a
 * numeric status code in the catch blocks. A private downloadWithResume performs a resumable
 * download without unpacking and returns the file or null.
 */
package com.sybelio.download;

import android.os.AsyncTask;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.HttpManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.IOUtils;
import com.sybelio.utils.SpaceNotEnoughException;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One instance serves one download: the fields below are written during doInBackground and read
 * afterwards by the main-thread callbacks.
 */
public class DownloadAndUnzipTask extends AsyncTask<String, Integer, CompletedResource> {

    private static final int READ_BUFFER_SIZE = 4 * 1024;

    private static final int BUFF_SIZE = 4096;

    private static final int SPACE_FREE_SIZE = 1024 * 1024;//磁盘预留容量大小

    private GetResourcesObserver mDownloadObserver;

    private YrLogger mLogger = new YrLogger("DownloadTask");

    private StatusMessage mErrorMessage = new StatusMessage();

    private static final int NOTIFY_PROGRESS = 1;

    private String mUrl;

    /**
     * Appended to the final download path to name the extraction directory; for example
     * "/cache/abc" gives "/cache/abc_".
     */
    private static final String TEMP_CACHE_ZIP_SUFFIX = "_";

    /**
     * Multiplier applied to the content length when checking free space before writing.
     */
    private static final int FREE_SAMPLE_SIZE = 3;

    /**
     * Set only after the extracted directory has been renamed into place; every other path leaves
     * it false, so onPostExecute reports mErrorMessage.
     */
    private boolean mHasSucceeded = false; //当前下载是否成功

    /**
     * The observer must be non-null, because onPostExecute and onProgressUpdate call it without a
     * check.
     */
    public DownloadAndUnzipTask(GetResourcesObserver downloadObserver) {
        super();
        mLogger.e("DownloadTask start");
        mDownloadObserver = downloadObserver;
    }

    @Override
    protected void onPostExecute(CompletedResource result) {
        //返回主线程执行
        mLogger.e("DownloadTask onPostExecute url = " + mUrl);
        super.onPostExecute(result);

        // A null result with mHasSucceeded false covers every failure, including the 3007 case
        // where extraction produced no directory.
        if (!mHasSucceeded) {
            mDownloadObserver.onResourcesError(mUrl, mErrorMessage);
        } else {
            mDownloadObserver.onResourcesCompleted(mUrl, result);
        }
    }

    @Override
    protected CompletedResource doInBackground(String... params) {
        // 在异步线程中执行
        mLogger.e("DownloadTask doInBackground url = " + params[0]);
        // With two parameters, the second is an explicit target file path; with one, CacheManager
        // chooses the location. Resuming is always allowed here, since isReDownLoad is passed as
        // false.
        if (params != null && params.length > 1) {
            return downloadResource(params[0], params[1], false);
        } else {
            return downloadResource(params[0]);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] is a whole percentage computed by the download loop.
        mDownloadObserver.onProgress(values[0], mUrl);
        super.onProgressUpdate(values);
    }

    /**
     * 下载资源文件
     * 
     * @param url 资源的url
     * @param filePath 要下载到的路径
     * @param isReDownLoad 为true时不续传，从头覆盖已有的临时文件
     */
    private CompletedResource downloadResource(String url, String filePath, boolean isReDownLoad) {
        mLogger.d("Start download resource: " + url);
        mUrl = url;
        long startTime = System.currentTimeMillis();
        // Counts bytes considered present, including resumed ones, so progress percentages cover
        // the whole resource rather than only this session.
        int downloadFrom = 0;
        float localProgress = 0;

        byte[] b = new byte[READ_BUFFER_SIZE];

        InputStream instream = null;
        RandomAccessFile rFile = null;

        try {
            //0、检测网络是否可用
            if (!NetworkUtils.isNetworkAvailable(ContextProvider.getApplicationContext())) {
                throw new NoNetworkException("no Network");
            }

            if (Utils.isStringEmpty(url)) {
                throw new DownloadUrlEmptyException("download url empty");
            }

            // The first request carries no Range header; it is used to learn contentLength, and
            // its body may later be replaced by a ranged response.
            Request.Builder httpGet = new Request.Builder().url(mUrl);
            httpGet.header("Connection", "close");
            Response rsp = HttpManager.execute(httpGet);

            int nCode = rsp.code();
            // A 408 is rethrown as SocketTimeoutException so the IOException handler reports it as
            // the 2007 timeout code.
            if (nCode == 408) {
                throw new SocketTimeoutException("Unexpected Http status code " + nCode);
            }
            if (!rsp.isSuccessful()) {
                rsp.close();
                throw new IOException("Unexpected Http status code " + nCode);
            }
            ResponseBody entity = rsp.body();
            long length = entity.contentLength();
            File file;
            if (Utils.isStringEmpty(filePath)) {
                //1、获取 存放下载资源的file
                file = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, length, true);
            } else {
                // With an explicit path, bytes go to path + "tmp", and the finished file is later
                // renamed to the path itself.
                file = new File(filePath + "tmp");
            }

            //2、判断是否需要断点重传
            long tmpLen = file.length();
            // Existing bytes count as progress only when the temp file is shorter than the
            // resource; for example, 400 of 1000 bytes sets downloadFrom to 400.
            if (tmpLen < length) {
                downloadFrom = (int) tmpLen;
            }
            long freeSize = Utils.getSDCARDAvailableSize();
            long systemFreeSize = Utils.getSystemAvailableSize();
            // 剩余空间需大于资源大小的 FREE_SAMPLE_SIZE 倍
            long needSize = FREE_SAMPLE_SIZE * length;
            // Fails only when neither store has room. For a 10 MB resource, needSize is 30 MB;
            // with no temp bytes and 35 MB free on the SD card, 35 - 10 = 25 <= 30, so the SD card
            // is too small. With 50 MB free in system storage, 50 - 10 = 40 > 30, so no exception
            // is thrown and the phone store is used instead.
            if ((tmpLen + freeSize - length <= needSize) && (systemFreeSize - length <= needSize)) {
                throw new SpaceNotEnoughException("\u5185\u5b58\u7a7a\u95f4\u4e0d\u8db3");
            }
            boolean isPhone = false;
            // Switches to the phone-storage temp file and re-reads its length. The resume offset
            // resets to 0 unless that file is shorter than the resource.
            if (tmpLen + freeSize - length <= needSize) {
                isPhone = true;
                if (Utils.isStringEmpty(filePath)) {
                    file = CacheManager.getPhoneCacheFile(ContextProvider.getApplicationContext(), mUrl, length,
                            true);
                } else {
                    file = new File(filePath + "tmp");
                }
                tmpLen = file.length();
                downloadFrom = tmpLen < length ? (int) tmpLen : 0;
            }

            //3、获取输入流
            boolean isFileExist = file.exists();
            rFile = new RandomAccessFile(file, "rw");
            if (file != null && isFileExist && !isReDownLoad) {
                Request.Builder getRequest = new Request.Builder().url(mUrl);
                // Open-ended range starting at the first missing byte, such as "bytes=400-" for
                // 400 bytes on disk.
                getRequest.addHeader("Range", "bytes=" + tmpLen + "-");
                getRequest.header("Connection", "close");
                Response responseRange = HttpManager.execute(getRequest);

                int statusCode = responseRange.code();
                // On 416 the full body of the initial request is written instead.
                if (statusCode == 416) {
                    responseRange.close();
                } else {
                    rsp.close();
                    entity = responseRange.body();
                }
                if (statusCode != 206) {
                    // A 200 or 416 means the whole resource will be written from offset 0, so
                    // progress is reset to 0. A 206 keeps tmpLen and appends after the existing
                    // bytes.
                    if (statusCode == 200 || statusCode == 416) {
                        tmpLen = 0;
                        downloadFrom = 0;
                        publishProgress(new Integer[] { (int) (100 * tmpLen / length) });
                    } else if (statusCode == 408) {
                        throw new SocketTimeoutException("Unexpected Http status code " + statusCode);
                    } else {
                        throw new IOException("Unexpected Http status code " + statusCode);
                    }
                }
                rFile.seek(tmpLen);
            } else {
                rFile.seek(0);
            }
            instream = entity.byteStream();
            int readLength;
            // Progress is published only when it has risen by more than one percentage point since
            // the last report. For example, with 1000 bytes, reaching 15 gives 1.5, which exceeds
            // 1, so 1 is published and localProgress becomes 1.5.
            while (true) {
                readLength = instream.read(b);
                if (-1 == readLength) {
                    //下载完毕
                    break;
                }
                rFile.write(b, 0, readLength);
                downloadFrom += readLength;
                float currentProgress = (float) downloadFrom / length * 100;
                float progressDiffer = currentProgress - localProgress;
                if (progressDiffer > 1) {
                    localProgress = currentProgress;
                    if (mDownloadObserver != null) {
                        this.publishProgress((int) currentProgress);
                    }
                    mLogger.d("Progress: " + currentProgress);
                }
            }
            // The final name is the explicit path if one was given, otherwise the non-temporary
            // cache file for the storage chosen above, requested with false where the temp lookup
            // passed true.
            File downloadingFile;
            if (filePath != null && !"".equals(filePath)) {
                downloadingFile = new File(filePath);
            } else if (isPhone) {
                downloadingFile = CacheManager.getPhoneCacheFile(ContextProvider.getApplicationContext(), mUrl, 0,
                        false);
            } else {
                downloadingFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, false);
            }
            file.renameTo(downloadingFile);
            long endTime = System.currentTimeMillis();
            mLogger.d("Time:" + (endTime - startTime) / 1000f);
            // 先解压到临时目录，再用该目录替换原zip文件
            String filePath2 = downloadingFile.getAbsolutePath();
            // The archive is unpacked into final path + "_", then the zip is deleted and that
            // directory renamed onto the zip's path.
            String filePath3 = filePath2 + TEMP_CACHE_ZIP_SUFFIX;

            File srcFile = new File(filePath2);
            srcFile.getName();

            if (srcFile.exists()) {
                ZipInputStream inZip = null;
                FileOutputStream out = null;
                try {
                    inZip = new ZipInputStream(new FileInputStream(filePath2));
                    ZipEntry zipEntry;
                    // Directory entries lose their trailing slash. Every entry is checked with
                    // isInsideDir, so a name containing ".." cannot write outside the extraction
                    // directory. A throw here is caught below and becomes UPZIPERROR.
                    while ((zipEntry = inZip.getNextEntry()) != null) {
                        String szName = zipEntry.getName();
                        if (zipEntry.isDirectory()) {
                            szName = szName.substring(0, szName.length() - 1);
                            String filPath = filePath3 + File.separator + szName;
                            File folder = new File(filPath);
                            if (!isInsideDir(new File(filePath3), folder)) {
                                throw new IOException("Zip entry outside target dir: " + szName);
                            }
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                        } else {
                            File file2 = new File(filePath3 + File.separator + szName);
                            if (!isInsideDir(new File(filePath3), file2)) {
                                throw new IOException("Zip entry outside target dir: " + szName);
                            }
                            // Parent directories are created for each file because a file entry
                            // may come before its directory entry, or the archive may have no
                            // directory entry at all.
                            file2.getParentFile().mkdirs();
                            file2.createNewFile();
                            out = new FileOutputStream(file2);
                            int len;
                            byte[] bufferZip = new byte[BUFF_SIZE];
                            // Reads return data for the current entry only, ending at that entry's
                            // boundary.
                            while ((len = inZip.read(bufferZip)) > 0) {
                                out.write(bufferZip, 0, len);
                                out.flush();
                            }
                            out.close();
                        }
                    }
                    inZip.close();
                    // The returned CompletedResource therefore refers to a directory at the path
                    // where the downloaded zip was.
                    if (srcFile.exists()) {
                        srcFile.delete();
                    }
                    File srcDir = new File(filePath3);
                    if (srcDir.exists()) {
                        srcDir.renameTo(srcFile);
                        mHasSucceeded = true;
                        return new CompletedResource(srcFile);
                    }
                    // Reached when no extraction directory exists, for example when the archive
                    // has no entries. The return inside the try bypasses the UPZIPERROR throw, and
                    // finally still closes the streams.
                    mErrorMessage.setStatusCode(3007);
                    mErrorMessage.setStatusMessage("Unpack file failed, may be is not pack file");
                    return null;
                } catch (Exception e) {
                    // 解压失败统一按 UPZIPERROR 处理
                } finally {
                    IOUtils.closeStream(out);
                    IOUtils.closeStream(inZip);
                }
                // Reached only after the catch swallowed an extraction failure. The outer
                // IOException handler maps this message to 3002.
                throw new IOException("UPZIPERROR");
            }
            // Thrown when the renamed download is not at its final path, and reported as 2004.
            throw new FileNotFoundException("File not Found");
        } catch (FileNotFoundException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource FileNotFoundException");
            mErrorMessage.setStatusCode(2004);
            mLogger.e("Download resource FileNotFoundException: " + e);
        } catch (UnsupportedEncodingException e) {
            mErrorMessage.setStatusCode(3005);
            mErrorMessage.setStatusMessage("DecomPressing resource UnsupportedEncodingException");
            mErrorMessage.setException(e);
            mLogger.e("UnPack resource FileNotFoundException: " + e);
            e.printStackTrace();
        } catch (IllegalStateException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download resource uri is invalid");
            mErrorMessage.setStatusCode(2008);
            mLogger.e("Download resource IllegalStateException: " + e);
        } catch (DownloadUrlEmptyException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Download url is empty");
            mErrorMessage.setStatusCode(2017);
        } catch (NoNetworkException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("no network");
            mErrorMessage.setStatusCode(1003);
        } catch (IOException e) {
            // IOException codes: 2019 for an unknown host, 2007 for timeouts (including a
            // SocketException whose message contains "TIMEDOUT"), 3002 for extraction failure, and
            // 2005 otherwise.
            if (e instanceof UnknownHostException) {
                mErrorMessage.setStatusCode(2019);
                mErrorMessage.setStatusMessage("Download resource SC_NOT_FOUND");
            } else if ((e instanceof SocketException && e.getMessage() != null && e.getMessage().contains("TIMEDOUT"))
                    || e instanceof SocketTimeoutException) {
                mErrorMessage.setStatusCode(2007);
                mErrorMessage.setStatusMessage("Download resource TIMEOUT");
            } else if (e.getMessage() != null && e.getMessage().contains("UPZIPERROR")) {
                mErrorMessage.setStatusCode(3002);
                mErrorMessage.setStatusMessage("Download resource IOEXCEPTION");
            } else {
                mErrorMessage.setStatusCode(2005);
                mErrorMessage.setStatusMessage("Download resource IOEXCEPTION");
            }
            mErrorMessage.setException(e);
            mLogger.e("Download resource IOException: " + e);
        } catch (SpaceNotEnoughException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("SpaceNotEnough");
            mErrorMessage.setStatusCode(2002);
            mLogger.e("Download resource SpaceNotEnoughException: " + e);
        } catch (Exception e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Other exception");
            mErrorMessage.setStatusCode(2006);
            mLogger.e("Download resource other exception: " + e);
        } finally {
            // Runs on every path, including the early returns from the extraction block. The null
            // below is the result for every failure.
            IOUtils.closeStream(rFile);
            IOUtils.closeStream(instream);
        }

        return null;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * rejects look-alike siblings: base "/c/abc_" accepts "/c/abc_/x" but not "/c/abc_x".
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Passing a null path makes CacheManager choose the cache location.
     */
    public CompletedResource downloadResource(String url) {
        return downloadResource(url, null, false);
    }

    /**
     * With isReDownLoad true, no ranged request is made and writing starts at offset 0 even if a
     * temp file exists.
     */
    public CompletedResource downloadResource(String url, boolean isReDownLoad) {
        return downloadResource(url, null, isReDownLoad);
    }

    /**
     * Resumable download without unpacking. It returns the renamed cache file, or null after
     * logging any failure.
     */
    private File downloadWithResume(String url) {
        mLogger.d("Start download resource: " + url);
        long startTime = System.currentTimeMillis();
        mUrl = url;

        InputStream instream = null;
        OutputStream outstream = null;

        ResponseBody entity = null;
        try {
            // A remote size of -1 is treated as a connection failure, and the method returns
            // before any request is built.
            long fileSize = HttpManager.queryRemoteSize(url);
            if (fileSize == -1) {
                mLogger.e("Failed to connect remote resource: " + mUrl);
                return null;
            }
            // 与服务器建立链接
            Request.Builder httpGet = new Request.Builder().url(mUrl);
            long fileTempSize = 0;
            int statusCode = 200;
            File tempFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, true);

            if (tempFile.exists()) {
                fileTempSize = tempFile.length();
                // The range is closed at the last byte; 400 bytes on disk of 1000 gives
                // "bytes=400-999", and 206 becomes the expected status.
                String fLen = "bytes=" + fileTempSize + "-" + (fileSize - 1);
                httpGet.addHeader("Range", fLen);
                statusCode = 206;
                mLogger.d("Range: requesting byte range " + fLen);
            }

            long downloadedSize = 0;
            Response rsp = HttpManager.execute(httpGet);
            int realStatusCode = rsp.code();
            if (realStatusCode != statusCode) {
                // A server that ignores Range answers 200 with the full body, so the bytes already
                // on disk are skipped in the stream before writing.
                if (realStatusCode == 200 && statusCode == 206) {
                    // 服务器忽略了Range，跳过已下载的部分
                    downloadedSize = fileTempSize;
                } else {
                    mLogger.e("Unexpected Http status code " + realStatusCode + " expected " + statusCode);
                    // Any other mismatch, such as 200 expected but 206 returned, is logged and the
                    // download is abandoned.
                    throw new IOException("Unexpected Http status code " + realStatusCode + " expected " + statusCode);
                }
            }
            entity = rsp.body();
            instream = entity.byteStream();
            if (downloadedSize > 0) {
                instream.skip(downloadedSize);
            }
            boolean append = false;
            if (tempFile.exists()) {
                append = true;
            }
            // Appends when the temp file exists, so new bytes follow those already saved in both
            // the 206 and the skipped-200 cases.
            outstream = new FileOutputStream(tempFile, append);
            float localProgress = 0;
            byte[] tmp = new byte[BUFF_SIZE];
            int l;
            while (-1 != (l = instream.read(tmp, 0, BUFF_SIZE))) {
                outstream.write(tmp, 0, l);
                downloadedSize += l;
                // The same more-than-one-point threshold as downloadResource limits how often
                // progress is published.
                float currentProgress = (float) downloadedSize / fileSize * 100;
                if (currentProgress - localProgress > 1) {
                    localProgress = currentProgress;
                    this.publishProgress((int) currentProgress);
                    mLogger.d("Progress: " + localProgress);
                }
            }

            // The finished temp file is moved to the non-temporary cache name, which is returned
            // to the caller.
            File destFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, false);
            tempFile.renameTo(destFile);

            long endTime = System.currentTimeMillis();
            mLogger.d("Time:" + (endTime - startTime) / 1000f);
            return destFile;
        } catch (Exception e) {
            mLogger.e("Failed to download resource : " + e);
        } finally {
            // Releases the response body and both streams on success and failure alike.
            HttpManager.consumeContent(entity);
            IOUtils.closeStream(instream);
            IOUtils.closeStream(outstream);
        }

        return null;
    }
}
