/*
 * Unpacks an archive on a background thread into a sibling folder named after the archive plus
 * "_". It then deletes the archive and renames the folder to the archive's path, so the cache path
 * ends up naming a directory. doInBackground takes (url, path) or only a path and runs upZipFile.
 * Each failure is recorded in mStatusMessage with a code. onPostExecute then sends either
 * onResourcesCompleted or onResourcesError to the observer given at construction, chosen by
 * mHasSucceeded.
 */
package com.sybelio.download;

import android.os.AsyncTask;

import com.sybelio.logger.YrLogger;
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

class UnPackTask extends AsyncTask<String, Integer, CompletedResource> {

	// 设置缓冲    
	private static final int BUFF_SIZE = 4096;
	private static final int FREE_SAMPLE_SIZE = 3; // 复制文件的多少倍数
	private static final int SPACE_FREE_SIZE = 1024 * 1024; // sd卡容量预留1M
	private static final String TEMP_CACHE_SUFFIX = "_";
	private YrLogger mLogger = new YrLogger("UnPackTask");
	private GetResourcesObserver mDownloadObserver;
	private StatusMessage mStatusMessage = new StatusMessage();
	private boolean mHasSucceeded = false;
	private String mUrl = null;

	public UnPackTask(GetResourcesObserver downloadObserver) {
		mLogger.e("UnPackTask start");
		mDownloadObserver = downloadObserver;
	}

	@Override
	protected CompletedResource doInBackground(String... params) {
		mLogger.e("UnPackTask doInBackground url = " + params[0]);
		// With a single parameter, mUrl stays null, so the callback in onPostExecute reports a
		// null url.
		if (params.length > 1) {
			mUrl = params[0];
			return upZipFile(params[1]);
		} else {
			return upZipFile(params[0]);
		}

	}

	@Override
	protected void onPostExecute(CompletedResource resource) {
		super.onPostExecute(resource);
		// mHasSucceeded is set only after a successful rename, so every path that returns null is
		// reported as an error with the code upZipFile recorded.
		if (!mHasSucceeded) {
			mDownloadObserver.onResourcesError(mUrl, mStatusMessage);
		} else {
			mDownloadObserver.onResourcesCompleted(mUrl, resource);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);

	}

	public CompletedResource upZipFile(String zipFilePath) {
		// Example: /cache/abc is unpacked into /cache/abc_, which becomes /cache/abc after the
		// rename.
		String folderPath = zipFilePath + TEMP_CACHE_SUFFIX;
		File zipFile = new File(zipFilePath);
		ZipInputStream inZip = null;
		try {
			if (!zipFile.exists()) {
				throw new FileNotFoundException("File not Found");
			}
			// Example, with sizes in bytes: a 10 MB archive with 32 MB free leaves 2 MB and
			// proceeds. With 31 MB free it leaves exactly 1 MB, which counts as too little and
			// gives 3006.
			if (Utils.getSDCARDAvailableSize() - FREE_SAMPLE_SIZE * zipFile.length() <= SPACE_FREE_SIZE) {
				throw new SpaceNotEnoughException("SpaceNotEnough");
			}
			inZip = new ZipInputStream(new FileInputStream(zipFilePath));
			ZipEntry zipEntry;
			String szName = "";
			// entries must stay inside the target folder
			String targetRoot = new File(folderPath).getCanonicalPath() + File.separator;

			while ((zipEntry = inZip.getNextEntry()) != null) {
				szName = zipEntry.getName();
				if (zipEntry.isDirectory()) {
					// get the folder name
					szName = szName.substring(0, szName.length() - 1);
					String filPath = folderPath + File.separator + szName;

					File folder = new File(filPath);
					// Canonical paths resolve "..", so an entry such as ../x lands outside
					// targetRoot and is skipped. The trailing separator stops a sibling folder
					// such as abc_2 from matching.
					if (!folder.getCanonicalPath().startsWith(targetRoot)) {
						continue;
					}
					if (!folder.exists()) {
						folder.mkdirs();
					}
				} else {
					File file = new File(folderPath + File.separator + szName);
					if (!file.getCanonicalPath().startsWith(targetRoot)) {
						continue;
					}
					// Parent folders are created here because a file entry may arrive without a
					// directory entry for its folder.
					File parentFile = file.getParentFile();
					if (parentFile != null && !parentFile.exists()) {
						parentFile.mkdirs();
					}
					file.createNewFile();
					// get the output stream of the file
					FileOutputStream out = new FileOutputStream(file);
					try {
						int len;
						byte[] buffer = new byte[BUFF_SIZE];
						// read (len) bytes into buffer
						while ((len = inZip.read(buffer)) > 0) {
							// write (len) byte from buffer at the position 0
							out.write(buffer, 0, len);
							out.flush();
						}
					} finally {
						out.close();
					}
				}
			}
			inZip.close();
			// The archive is removed first so its path is free for the unpacked folder to take.
			if (zipFile.exists()) {
				zipFile.delete();
			}
			File folderFile = new File(folderPath);
			// The folder exists only if at least one entry was extracted into it. An archive that
			// yields none is reported as 3007.
			if (folderFile.exists()) {
				if (!folderFile.renameTo(zipFile)) {
					throw new IOException("Rename unpacked folder failed");
				}
				mHasSucceeded = true;
				return new CompletedResource(zipFile);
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
			// This closes the stream on the failure paths that skip the close after the loop.
			if (inZip != null) {
				try {
					inZip.close();
				} catch (IOException e) {
					mLogger.e("UnPack resource close IOException: " + e);
				}
			}
		}

		return null;

	}

}
