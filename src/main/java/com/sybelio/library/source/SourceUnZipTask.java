/*
 * Extracts a resource zip, from the app's assets or from a file path, into a source folder under
 * the cache directory, or into a subfolder of it named by sourceId. It returns that folder as a
 * CompletedResource. It first makes sure the folder and a .nomedia marker exist and checks free
 * space against the archive size. It then writes each entry and skips any whose canonical path
 * would fall outside the folder. A failure records a code for each exception type in the inherited
 * mStatusMessage and returns null; success sets the inherited mHasSucceeded.
 */
package com.sybelio.library.source;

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

public class SourceUnZipTask extends UnZipPackageTask{


    private YrLogger mLogger = new YrLogger("SourceUnZipTask");

    private static final String SOURCE_DIRCT = "source";

    /**
     * When empty, entries go straight into the shared source folder; otherwise each id gets its
     * own subfolder.
     */
    private String sourceId = "";

    public SourceUnZipTask(GetResourcesObserver downloadObserver) {
        super(downloadObserver);
    }

    public SourceUnZipTask(GetResourcesObserver downloadObserver,String sourceId){
        super(downloadObserver);
        this.sourceId = sourceId;
    }

    @Override
    public CompletedResource upZipFile(String zipFilePath) {
        ZipInputStream inZip = null;
        try {
            // 计算加密库保存到那个目录下
            String sPath = CacheManager.getInstance().getCacheDirectory() + File.separator+SOURCE_DIRCT;
            if(!Utils.isStringEmpty(sourceId)){
                sPath += File.separator+sourceId;
            }
            File rootFile = new File(sPath);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            // 解压目标必须位于该目录内
            String rootPath = rootFile.getCanonicalPath() + File.separator;
            // The .nomedia marker keeps the Android media scanner from indexing the extracted
            // files.
            File noMeidaFile = new File(sPath+File.separator+".nomedia");
            if (!noMeidaFile.exists()) {
                noMeidaFile.createNewFile();
            }
            long SdcardSize = Utils.getSDCARDAvailableSize();
            long systenSize = Utils.getSystemAvailableSize();
            long contentLength;
            // 使用zipInputStream读取解压缩文件
            if (!Utils.isStringEmpty(zipFilePath) && zipFilePath.startsWith("file:///android_asset")) {
                String tempPath = zipFilePath.substring(zipFilePath.lastIndexOf("/") + 1);
                InputStream inputStream = ContextProvider.getApplicationContext().getAssets().open(tempPath);
                // available() supplies the size used in the space check below.
                contentLength = inputStream.available();
                inZip = new ZipInputStream(inputStream);
            } else {
                File file = new File(zipFilePath);
                if (!file.exists()) {
                    throw new FileNotFoundException("File not Found");
                }
                contentLength = file.length();
                inZip = new ZipInputStream(new FileInputStream(zipFilePath));
            }

            // 解压缩zip包
            ZipEntry zipEntry;

            // Extracts only if either the SD card or system storage has more than four times
            // contentLength, the zip's size, free. For example, a contentLength of 10 needs over 40 available.
            if ((SdcardSize - contentLength) > contentLength * 3 || (systenSize - contentLength) > contentLength * 3) {
                while ((zipEntry = inZip.getNextEntry()) != null) {
                    String szName = zipEntry.getName();
                    // 如果该节点是目录，则在path中创建对应目录
                    if (zipEntry.isDirectory()) {
                        // 获取文件名
                        szName = szName.substring(0, szName.length() - 1);
                        // Directory entry names end in a slash, which the line above strips, so
                        // the entry dir/ becomes sPath/dir.
                        String filPath = sPath + File.separator + szName;
                        String filPath1 = new String(filPath.getBytes(), "UTF-8");
                        File folder = new File(filPath1);
                        // A separator is added before the test so that an entry resolving to the
                        // root folder itself is accepted; any entry outside is skipped without an
                        // error.
                        if (!(folder.getCanonicalPath() + File.separator).startsWith(rootPath)) {
                            continue;
                        }
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }

                    } else {
                        // 创建文件
                        File file = new File(sPath + File.separator + szName);
                        // With no separator added, a file must lie strictly below the root;
                        // entries that escape it, for example through ../, are skipped, and the
                        // rest still extract.
                        if (!file.getCanonicalPath().startsWith(rootPath)) {
                            continue;
                        }
                        // Parents are created here because an archive need not list a directory
                        // entry before the files inside it.
                        File parnetFile = file.getParentFile();
                        if (null != parnetFile && !parnetFile.exists()) {
                            parnetFile.mkdirs();
                        }
                        file.createNewFile();
                        // 创建对应文件的输出流
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            // Reads the current entry in 4 KB chunks until read stops returning
                            // bytes, which happens at the end of each entry.
                            byte[] buffer = new byte[1024 * 4];
                            int len = 0;
                            while ((len = inZip.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                                out.flush();
                            }
                        } finally {
                            // Closing in finally keeps the file handle from leaking when a read or
                            // write throws partway through an entry.
                            out.close();
                        }
                    }
                }

                // 关闭读取流
                inZip.close();

                // Success is judged only by the folder existing, so an archive with no entries, or
                // with every entry skipped, still returns the folder.
                File ret = new File(sPath);
                if (ret.exists()) {
                    mHasSucceeded = true;
                    return new CompletedResource(ret);
                } else {
                    mStatusMessage.setStatusCode(3007);
                    mStatusMessage.setStatusMessage("Unpack file failed, may be is not pack file");
                }
            } else {
                // Raised when neither storage has room; it is mapped to its own status code below.
                throw new SpaceNotEnoughException("SpaceNotEnough");
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException and UnsupportedEncodingException are subclasses of
            // IOException, so their catch blocks must stay ahead of the IOException one.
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
            // Closes the zip stream on every path, including failures before or during extraction;
            // on the success path this repeats the earlier close.
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only on failure, with the reason left in mStatusMessage.
        return null;
    }
}
