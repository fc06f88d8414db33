/*
 * Extracts a handwriting resource zip, from the app's assets or a file path, into handwrite_source
 * under the cache directory. On success it returns that folder as a CompletedResource. It first
 * makes sure the folder and a .nomedia marker exist, then measures the zip and checks free space.
 * Entries are then streamed out one by one. On failure it sets a code and message in the inherited
 * mStatusMessage and returns null.
 */
package com.sybelio.library.handwrite.download;

import com.sybelio.download.CacheManager;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.UnZipPackageTask;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.SpaceNotEnoughException;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SourceUnZipTask extends UnZipPackageTask {
    private YrLogger mLogger;
    /**
     * Every extraction writes into this same folder; earlier files are not deleted first, and
     * entries with the same name are overwritten.
     */
    private static final String SOURCE_DIRCT = "handwrite_source";

    public SourceUnZipTask(GetResourcesObserver downloadObserver) {
        super(downloadObserver);
        mLogger = new YrLogger("SourceUnZipTask");
    }

    @Override
    public CompletedResource upZipFile(String zipFile) {
        ZipInputStream inZip = null;
        try {
            //解压到缓存跟文件夹下
            String folderPath = CacheManager.getInstance().getCacheDirectory() + File.separator + SOURCE_DIRCT;
            // 创建解压目标目录
            File desDir = new File(folderPath);
            if (!desDir.exists()) {
                desDir.mkdir();
            }

            // A .nomedia file tells Android media scanners to skip the folder.
            File nomedia = new File(folderPath + File.separator + ".nomedia");
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }
            // 如果可用空间小于zip的三倍，就不解压了
            long SdcardSize = Utils.getSDCARDAvailableSize();
            long systenSize = Utils.getSystemAvailableSize();

            long contentLength;
            // 判断是assets中的包，还是本地文件
            if (!Utils.isStringEmpty(zipFile) && zipFile.startsWith("file:///android_asset")) {
                String assetZip = zipFile.substring(zipFile.lastIndexOf("/") + 1);
                InputStream localInput = ContextProvider.getApplicationContext().getAssets().open(assetZip);
                // For assets the size is estimated with available() on the opened stream.
                contentLength = localInput.available();
                inZip = new ZipInputStream(localInput);
            } else {
                File file_zip = new File(zipFile);
                if (!file_zip.exists()) {
                    throw new FileNotFoundException("File not Found");
                }
                contentLength = file_zip.length();
                inZip = new ZipInputStream(new FileInputStream(zipFile));
            }

            // Fails only when both storages have at most four times the zip size free. E.g. a 10
            // MB zip with 35 MB on the SD card (25 <= 30) but 50 MB in system storage (40 > 30)
            // still extracts.
            if ((SdcardSize - contentLength) <= contentLength * 3 && (systenSize - contentLength) <= contentLength * 3) {
                throw new SpaceNotEnoughException("SpaceNotEnough");
            }

            //获取zip文件中的实体
            ZipEntry zipEntry;
            //实体名称
            String szName;
            // The trailing separator stops a sibling such as handwrite_source2 from passing the
            // prefix check below.
            String destCanonicalPath = new File(folderPath).getCanonicalPath() + File.separator;

            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    // 得到目录名
                    szName = szName.substring(0, szName.length() - 1);

                    //获取文件的完整地址(最终地址)
                    String filPath = folderPath + File.separator + szName;
                    //将地址转码
                    String filPath1 = new String(filPath.getBytes(), "UTF-8");

                    // 创建目录
                    File folder = new File(filPath1);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } else {
                    String filPath = folderPath + File.separator + szName;
                    File file = new File(filPath);
                    // 跳过指向解压目录之外的条目
                    if (!file.getCanonicalPath().startsWith(destCanonicalPath)) {
                        continue;
                    }
                    File parentFile = file.getParentFile();
                    if (null != parentFile && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // FileOutputStream truncates the file, so an older file with the same name is
                    // replaced.
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        byte[] buffer = new byte[4096];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) > 0) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        // Each output file is closed even when a write fails; the exception then
                        // reaches the handlers below.
                        out.close();
                    }
                }
            }
            //关闭流
            inZip.close();

            // Success only needs the folder to exist, so a zip with no entries also counts as
            // success.
            File folderFile = new File(folderPath);
            if (folderFile.exists()) {
                mHasSucceeded = true;
                return new CompletedResource(folderFile);
            } else {
                mStatusMessage.setStatusCode(3007);
                mStatusMessage.setStatusMessage("Unpack file failed, may be is not pack file");
            }
        } catch (FileNotFoundException e) {
            mStatusMessage.setStatusCode(3004);
            mStatusMessage.setStatusMessage("DecomPressing resource FileNotFoundException");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource FileNotFoundException: " + e);
        } catch (SpaceNotEnoughException e) {
            mStatusMessage.setStatusCode(3006);
            mStatusMessage.setStatusMessage("SpaceNotEnough");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource SpaceNotEnoughException: " + e);
        } catch (UnsupportedEncodingException e) {
            mStatusMessage.setStatusCode(3005);
            mStatusMessage.setStatusMessage("DecomPressing resource UnsupportedEncodingException");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource FileNotFoundException: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            mStatusMessage.setStatusCode(3002);
            mStatusMessage.setStatusMessage("DecomPressing resource IOException");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource FileNotFoundException: " + e);
            e.printStackTrace();
        } catch (Exception e) {
            mStatusMessage.setStatusCode(3003);
            mStatusMessage.setStatusMessage("Other exception");
            mStatusMessage.setException(e);
            mLogger.e("UnPack resource Exception: " + e);
            e.printStackTrace();
        } finally {
            // Closes the stream on every failure path as well.
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException e) {
                    mLogger.e("UnPack resource close IOException: " + e);
                }
            }
        }

        // Reached after any caught failure or the 3007 case, with the reason left in
        // mStatusMessage.
        return null;
    }
}
