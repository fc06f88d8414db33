/*
 * Unpacks a zip archive in the background and reports the outcome to a GetResourcesObserver.
 * upZipFile first checks free space, then extracts every entry into a sibling directory named
 * after the archive path plus "_". It then deletes the archive and renames that directory to the
 * archive's original path, so the same path now names the unpacked folder. Any failure is recorded
 * in mStatusMessage with a numeric code and ends in a null result. onPostExecute uses
 * mHasSucceeded to choose between the error callback and the completed callback.
 */
package com.sybelio.download;

import android.os.AsyncTask;

import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.SpaceNotEnoughException;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZipPackageTask extends AsyncTask<String, Integer, CompletedResource> {

    private YrLogger mLogger = new YrLogger("UnZipPackageTask");
    /** 传回下载状态 */
    protected StatusMessage mStatusMessage = new StatusMessage();
    /** 下载是否成功 */
    protected boolean mHasSucceeded = false;
    /**
     * Receives exactly one callback per run, from onPostExecute on the calling thread.
     */
    protected GetResourcesObserver mDownloadObserver;
    /**
     * Stays null when the task is started with only a path, and that null is what the observer
     * receives as the url.
     */
    protected String mUrl = null;
    /** 需要剩余的空间大小超过预抽取轻松要三倍即认为需要进行释放空间操作 */
    protected static final int FREE_SAMPLE_SIZE = 3;
    // 空间紧张，需要释放最少空间，把他设置为1M
    protected static final int SPACE_FREE_SIZE = 1024 * 1024;
    /**
     * Size in bytes of the copy buffer used for each extracted file.
     */
    protected static final int BUFF_SIZE = 4096;

    public UnZipPackageTask(GetResourcesObserver observer) {
        mLogger.e("UnPackTask start");
        this.mDownloadObserver = observer;
    }

    @Override
    protected CompletedResource doInBackground(String... arg) {
        String toDecompress = null;
        // Always logs arg[0], which is the url in the two-argument form and the path in the
        // one-argument form.
        mLogger.e("UnPackTask doInBackground url = " + arg[0]);
        // With two arguments the order is url then archive path; with one argument it is only the
        // path.
        if (arg.length > 1) {
            this.mUrl = arg[0];
            toDecompress = arg[1];

        } else {
            toDecompress = arg[0];
        }

        return upZipFile(toDecompress);
    }

    /**
     * 源文件被解压之后被重命名为后缀_的文件夹，解压完成后被改名 比如采用后的文件为xxxx.zip===解压后的文件为xxxx.zip_====再重新命名为xxxx.zip
     */
    private static final String TEMP_CACHE_SUFFIX = "_";

    public CompletedResource upZipFile(String decompressPath) {
        // The entries are extracted into this temporary directory and not into the final location,
        // because the archive still occupies the target name until extraction has finished.
        String absolutePath = decompressPath + TEMP_CACHE_SUFFIX;
        File mPack = new File(decompressPath);
        try {
            if (mPack.exists()) {
                long availSize = Utils.getSDCARDAvailableSize(); // B
                long systemSize = Utils.getSystemAvailableSize(); // B
                long fileSize = mPack.length();
                // Fails only when both the SD card and the system storage are tight, meaning
                // available space is at most four times the file size; for a 10 MB archive with 40
                // MB free, 40 - 10 = 30 <= 3 * 10, so that storage counts as tight.
                if (availSize - fileSize <= FREE_SAMPLE_SIZE * fileSize // SDCARD
                                                                        // 空间紧张
                        && systemSize - fileSize <= FREE_SAMPLE_SIZE * fileSize) { // SYSTEM
                                                                                   // 空间紧张
                    throw new SpaceNotEnoughException("SpaceNotEnough");
                }
                // Create a ZipInputStream to read the zip file
                ZipInputStream inZip = new ZipInputStream(new FileInputStream(decompressPath));
                try {
                // The trailing separator keeps a sibling such as "x.zip_other" from passing the
                // prefix test as though it were inside "x.zip_".
                String unzipRoot = new File(absolutePath).getCanonicalPath() + File.separator;
                // Loop over all of the entries in the zip file
                for (ZipEntry entry = inZip.getNextEntry(); entry != null; entry = inZip.getNextEntry()) {
                    String szName = entry.getName();

                    if (entry.isDirectory()) {
                        // Drops the last character, the trailing slash that zip directory names
                        // carry, before building the path.
                        szName = szName.substring(0, szName.length() - 1);
                        String fileEntryPath = absolutePath + File.separator + szName;
                        File mFile = new File(fileEntryPath);
                        if (!mFile.exists()) {
                            mFile.mkdirs();
                        }
                        continue;
                    } else {
                        File mDecompressedFile = new File(absolutePath + File.separator + szName);
                        // 跳过指向解压目录之外的条目
                        if (!mDecompressedFile.getCanonicalPath().startsWith(unzipRoot)) {
                            continue;
                        }
                        File mParentDir = mDecompressedFile.getParentFile();
                        if (mParentDir != null && !mParentDir.exists()) {
                            // Zip files may list a file before its directory entry, so parent
                            // folders are created on demand.
                            mParentDir.mkdirs();
                        }
                        // A failed entry is logged and fails the task before the archive is
                        // deleted, so the archive is kept.
                        FileOutputStream fos = null;
                        try {
                            mDecompressedFile.createNewFile();
                            fos = new FileOutputStream(mDecompressedFile);
                            int len;
                            byte[] buff = new byte[BUFF_SIZE];
                            // ZipInputStream returns data only for the current entry and signals
                            // its end, so each loop copies exactly one entry.
                            while ((len = inZip.read(buff)) > 0) {
                                fos.write(buff, 0, len);
                                fos.flush();
                            }
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogHandlerManager.onEvent("ZipInputStream IOException", "filename:" + mDecompressedFile.getName()
                                    + "filepath:" + mDecompressedFile.getAbsolutePath());
                            LogHandlerManager.onEvent("ZipInputStream IOException", "e:" + e.getMessage());
                            // A FileNotFoundException from opening the output keeps its runtime
                            // type and is caught below as code 3004; any other IOException from
                            // this entry becomes code 3002.
                            throw e;
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
                } finally {
                    // Closes the archive stream on both the success path and the failure path, so
                    // the archive file can be deleted afterwards.
                    inZip.close();
                }

                // The archive must be removed first, because its path is the rename target for the
                // extracted directory.
                if (mPack.exists()) {
                    mPack.delete();
                }
                File curr = new File(absolutePath);
                if (curr.exists()) {
                    if (!curr.renameTo(mPack)) {
                        throw new IOException("Rename failed");
                    }
                } else {
                    // The directory is missing when no file was written, for example when the
                    // archive has no entries or every entry was skipped; mHasSucceeded stays
                    // false, so the error callback fires.
                    mStatusMessage.setStatusCode(3007);
                    mStatusMessage.setStatusMessage("Unpack file failed, may be is not pack file");

                    return null;
                }
                // This is the only place the flag is set; every other path returns null with a
                // status code already set.
                mHasSucceeded = true;
                return new CompletedResource(mPack);
            } else {
                throw new FileNotFoundException("File not Found");
            }
        } catch (FileNotFoundException e) {
            mStatusMessage.setStatusCode(3004);
            mStatusMessage.setStatusMessage("DecomPressing resource FileNotFoundException");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource FileNotFoundException: " + e);
            return null;
        } catch (SpaceNotEnoughException se) {
            mStatusMessage.setStatusCode(3006);
            mStatusMessage.setStatusMessage("SpaceNotEnough");
            mStatusMessage.setException(se);
            mLogger.e("UnPack resource SpaceNotEnoughException: " + se);
            return null;
        } catch (UnsupportedEncodingException uee) {
            mStatusMessage.setStatusCode(3005);
            mStatusMessage.setStatusMessage("DecomPressing resource UnsupportedEncodingException");
            mStatusMessage.setException(uee);
            mLogger.e("UnPack resource FileNotFoundException: " + uee);
            uee.printStackTrace();
            return null;
        } catch (IOException e) {
            mStatusMessage.setStatusCode(3002);
            mStatusMessage.setStatusMessage("DecomPressing resource IOException");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource FileNotFoundException: " + e);
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            mStatusMessage.setStatusCode(3003);
            mStatusMessage.setStatusMessage("Other exception");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource Exception: " + e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(CompletedResource result) {
        super.onPostExecute(result);

        // Chooses the callback from the flag rather than from result, because result is null on
        // every failure path.
        if (!mHasSucceeded) {
            mDownloadObserver.onResourcesError(mUrl, mStatusMessage);
        } else {
            mDownloadObserver.onResourcesCompleted(mUrl, result);
        }
    }

}
