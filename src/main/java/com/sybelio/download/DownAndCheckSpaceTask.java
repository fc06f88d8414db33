/*
 * Downloads one URL in the background into a temporary cache file, resuming from any bytes already
 * on disk. It then renames the file to its final path and reports progress, success or a coded
 * error to a GetResourcesObserver. doInBackground passes the URL and an optional target path to
 * downloadResource, which records the outcome in mUrl, mHasSucceeded and mErrorMessage.
 * onPostExecute reads those fields on the UI thread to choose the error or the completion
 * callback. Before writing, free space is checked against the full content length, and the file
 * goes to the SD-card cache or, if that is short, to the phone cache.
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用于异步下载同时具有进度回调以及断点续传功能
 */
public class DownAndCheckSpaceTask extends AsyncTask<String, Integer, CompletedResource> {
	private static final int SPACE_FREE_SIZE = 1024 * 1024;
	/* 通知下载进度 */
	private static final int NOTIFY_PROGRESS = 1;
	/* 缓冲区大小 */
	private static final int READ_BUFFER_SIZE = 4096;

	/**
	 * Margin multiplier for the space check: after the download, free space must still exceed
	 * three times the content length.
	 */
	private static final int FREE_SAMPLE_SIZE = 3;

	private static final int BUFF_SIZE = 4096;

	private static final String TEMP_CACHE_ZIP_SUFFIX = "_";

	/* 下载文件的url */
	private String mUrl;
	/* 日志记录器 */
	private YrLogger mLogger = new YrLogger("DownloadTask");
	/* 下载进度回调 */
	private GetResourcesObserver mDownloadObserver;
	/* 下载的错误信息 */
	private StatusMessage mErrorMessage = new StatusMessage();

	/* 标示下载是否成功 */
	private boolean mHasSucceeded = false;

	/**
	 * 构建一个下载任务
	 * 
	 * @param downloadObserver
	 *            下载进度回调
	 */
	public DownAndCheckSpaceTask(GetResourcesObserver downloadObserver) {
		this.mLogger.e("DownloadTask start");
		// onPostExecute and onProgressUpdate call this observer without a null check, so a task
		// started through execute needs a non-null observer.
		this.mDownloadObserver = downloadObserver;
	}

	@Override
	protected void onPostExecute(CompletedResource resource) {
		mLogger.e("DownloadTask onPostExecute url = " + this.mUrl);
		super.onPostExecute(resource);
		// mHasSucceeded is set only on the path that reaches the rename, so any caught exception
		// leaves it false and the error filled in by downloadResource is delivered here.
		if (!mHasSucceeded) {
			mDownloadObserver.onResourcesError(mUrl, mErrorMessage);
		} else {
			mDownloadObserver.onResourcesCompleted(mUrl, resource);
		}

	}

	@Override
	protected CompletedResource doInBackground(String... params) {
		mLogger.e("DownloadTask doInBackground url = " + params[0]);

		// A second parameter is taken as the final file path, and the temporary file is that path
		// plus "tmp"; with one parameter the cache manager picks both paths.
		if (params != null && params.length > 1) {
			return downloadResource(params[0], params[1], false);
		} else {
			return downloadResource(params[0]);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// values[0] is the whole percentage published by downloadResource, paired here with the
		// URL stored in mUrl.
		mDownloadObserver.onProgress(values[0], mUrl);
		super.onProgressUpdate(values);
	}

	/**
	 * 下载一个资源
	 * 
	 * @param url
	 *            资源的url地址
	 * @return 表示下载的结果
	 */
	private CompletedResource downloadResource(String url, String cacheFilePath, boolean isReDownLoad) {
		mLogger.d("Start download resource: " + url);
		// Stored first so the callbacks report this URL even when a check below fails.
		mUrl = url;
		long start = System.currentTimeMillis();
		InputStream is = null;
		RandomAccessFile os = null;

		ResponseBody httpEntity = null;
		try {
			// 获得网络状态
			if (!NetworkUtils.isNetworkAvailable(ContextProvider.getApplicationContext())) {
				throw new NoNetworkException("no Network");
			}

			if (Utils.isStringEmpty(url)) {
				throw new DownloadUrlEmptyException("download url empty");
			}

			// This first GET fetches the whole resource, and its content length is the total used
			// for the space check and for progress, even when a ranged request follows.
			Request.Builder httpGet = new Request.Builder().url(mUrl);
			// 请求完成后关闭连接
			httpGet.header("Connection", "close");
			/* 发送Get请求 */
			Response response = HttpManager.execute(httpGet);
			httpEntity = response.body();

			int statusCode = response.code();

			// 408 is raised as a socket timeout so the catch maps it to code 2007; any other code
			// of 400 or more becomes a plain IOException, code 2005.
			if (statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
				throw new SocketTimeoutException("Unexpected Http status code " + statusCode);
			}
			if (statusCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
				throw new IOException("Unexpected Http status code " + statusCode);
			}

			long responseContentLength = httpEntity.contentLength();
			long localContentLength = 0;

			File tempCacheFile = null;
			if (Utils.isStringEmpty(cacheFilePath)) {
				tempCacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl,
						responseContentLength, true);
			} else {
				tempCacheFile = new File(cacheFilePath + "tmp");
			}

			// A missing temp file has length 0, so a fresh download starts at offset 0, while an
			// existing one gives the resume point.
			localContentLength = tempCacheFile.length();
			/* 用于计算进度的已下载字节数 */
			int offset = (int) localContentLength;

			// 容错机制， 做空间判断的时候扩大三倍的内容大小
			long availableSDCardSize = Utils.getSDCARDAvailableSize();
			long availableSystemSize = Utils.getSystemAvailableSize();

			// Throws only when both stores are short; with 10 MB content and nothing local, the SD
			// card needs over 40 MB free and the system store needs over 40 MB free, since free
			// minus content must exceed 30 MB.
			if ((availableSDCardSize + localContentLength - responseContentLength) <= (FREE_SAMPLE_SIZE * responseContentLength)
					&& (availableSystemSize - responseContentLength) <= (FREE_SAMPLE_SIZE * responseContentLength)) {
				throw new SpaceNotEnoughException("SpaceNotEnough");
			}
			boolean isPhoneCache = false;
			// Only the SD card is short here, because the combined check passed, so the temp file
			// moves to the phone cache and its local length is read again.
			if ((availableSDCardSize + localContentLength - responseContentLength) <= (FREE_SAMPLE_SIZE * responseContentLength)) {
				if (Utils.isStringEmpty(cacheFilePath)) {
					tempCacheFile = CacheManager.getPhoneCacheFile(ContextProvider.getApplicationContext(), mUrl,
							responseContentLength, true);
				} else {
					tempCacheFile = new File(cacheFilePath + "tmp");
				}

				// The grandparent directory of the temp file is made readable and executable by
				// everyone and writable only by the owner.
				File cacheRoot = tempCacheFile.getParentFile().getParentFile();
				if (cacheRoot != null) {
					cacheRoot.setReadable(true, false);
					cacheRoot.setExecutable(true, false);
					cacheRoot.setWritable(true, true);
				}
				localContentLength = tempCacheFile.length();
				offset = (int) localContentLength;
				isPhoneCache = true;
			}

			// Checked before the RandomAccessFile is opened, because "rw" mode creates the file.
			boolean autoResume = tempCacheFile.exists();

			os = new RandomAccessFile(tempCacheFile, "rw");
			// An existing partial file triggers a second request with an open-ended Range starting
			// at the local length, and the first body is closed and replaced; isReDownLoad skips
			// this and writes from position 0.
			if (tempCacheFile != null && autoResume && !isReDownLoad) {
				Request.Builder rangeRequest = new Request.Builder().url(mUrl);
				rangeRequest.addHeader("Range", "bytes=" + (localContentLength) + "-" + "");
				rangeRequest.header("Connection", "close");
				Response rangeResponse = HttpManager.execute(rangeRequest);
				httpEntity.close();
				httpEntity = rangeResponse.body();
				statusCode = rangeResponse.code();
				// 文件下载并没有完成
				if (statusCode == HttpURLConnection.HTTP_PARTIAL) {
					httpEntity = rangeResponse.body();
					// 206 means the server honoured the range, so writing continues after the
					// existing bytes.
					os.seek(localContentLength);
				} else if (statusCode == HttpURLConnection.HTTP_OK) {
					// 服务器返回完整内容，从头开始写入
					localContentLength = 0;
					// 200 means the server ignored the range and sent everything, so the count and
					// file position restart at zero and 0 percent is published.
					offset = 0;
					publishProgress((int) (100L * localContentLength / responseContentLength));
					httpEntity = rangeResponse.body();
					os.seek(localContentLength);
				} else if (statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
					throw new SocketTimeoutException("Unexpected Http status code " + statusCode);
				} else {
					throw new IOException("Unexpected Http status code " + statusCode);
				}
			} else {
				// Without resume, writing starts at position 0.
				os.seek(0);
			}

			is = httpEntity.byteStream();

			int readSize = 0;
			byte[] buffer = new byte[READ_BUFFER_SIZE];
			float progress;
			/* 保存上一次已经下载的进度 */
			float lastProgress = 0;
			while (-1 != (readSize = is.read(buffer))) {
				os.write(buffer, 0, readSize);
				offset += readSize;
				// Progress counts bytes already on disk plus bytes read, over the first response's
				// length; for example, 300,000 local plus 20,000 read out of 1,000,000 gives 32
				// percent.
				progress = ((float) offset / (float) responseContentLength) * 100f;
				/*
				 * 当下载进度变化大于1%时进行回调
				 */
				if (progress - lastProgress > 1) {
					// A callback fires only when progress has grown by more than one point since
					// the last one, so a download gives fewer than 100 updates.
					lastProgress = progress;
					if (mDownloadObserver != null)
						publishProgress((int) progress);
					mLogger.d("Progress: " + progress);
				}
			}
			/* 下载结束后重命名文件 */
			File cacheFile = null;

			// The final name follows the storage chosen above: the caller's path when one is
			// given, else the phone or SD cache location requested with the temp flag false.
			if (isPhoneCache) {
				if (cacheFilePath != null && !"".equals(cacheFilePath)) {
					cacheFile = new File(cacheFilePath);
				} else {
					cacheFile = CacheManager.getPhoneCacheFile(ContextProvider.getApplicationContext(), mUrl, 0, false);
				}
			} else {
				if (cacheFilePath != null && !"".equals(cacheFilePath)) {
					cacheFile = new File(cacheFilePath);
				} else {
					cacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, false);
				}
			}

			// Moving the data off the temp name means a later call will not find a temp file to
			// resume.
			tempCacheFile.renameTo(cacheFile);
			mLogger.d("Time:" + (System.currentTimeMillis() - start) / 1000f);
			mHasSucceeded = true;
			return new CompletedResource(cacheFile);

		} catch (SpaceNotEnoughException e) {
			mErrorMessage.setException(e);
			mErrorMessage.setStatusMessage("SpaceNotEnough");
			mErrorMessage.setStatusCode(2002);
			mLogger.e("Download resource SpaceNotEnoughException: " + e);
		} catch (DownloadUrlEmptyException e) {
			mErrorMessage.setException(e);
			mErrorMessage.setStatusMessage("Download url is empty");
			mErrorMessage.setStatusCode(2017);
		} catch (NoNetworkException e) {
			mErrorMessage.setException(e);
			mErrorMessage.setStatusMessage("no network");
			mErrorMessage.setStatusCode(1003);
		} catch (FileNotFoundException e) {
			// FileNotFoundException and UnsupportedEncodingException extend IOException, so these
			// clauses must stay before the IOException catch to keep their own codes.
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
		} catch (IOException e) {
			// Codes by cause: unknown host gives 2019; timeouts give 2007, including a
			// SocketException whose message contains TIMEDOUT; a message containing UPZIPERROR
			// gives 3002; any other IOException gives 2005.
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
		} catch (Exception e) {
			mErrorMessage.setException(e);
			mErrorMessage.setStatusMessage("Other exception");
			mErrorMessage.setStatusCode(2006);
			mLogger.e("Download resource other exception: " + e);
		} finally {

			// Streams and the current response body are closed on success and failure alike; the
			// first response body was already closed when the ranged request replaced it.
			IOUtils.closeStream(os);
			IOUtils.closeStream(is);
			if (httpEntity != null) {
				httpEntity.close();
			}

		}
		// Reached only after a caught exception, when mErrorMessage holds the code and
		// mHasSucceeded is still false.
		return null;
	}

	/**
	 * Runs on the caller's thread with cache-manager paths and returns null on failure, leaving
	 * the error in mErrorMessage rather than sending it to the observer.
	 */
	public CompletedResource downloadResource(String url) {
		return downloadResource(url, null, false);
	}

	/**
	 * With isReDownLoad true, an existing temp file is not resumed and writing starts at position
	 * 0.
	 */
	public CompletedResource downloadResource(String url, boolean isReDownLoad) {
		return downloadResource(url, null, isReDownLoad);
	}

	private File downloadWithResume(String url) {
		mLogger.d("Start download resource: " + url);
		InputStream is = null;
		OutputStream os = null;
		long start = System.currentTimeMillis();
		long fileSize = 0;
		ResponseBody httpEntity = null;
		mUrl = url;
		try {
			fileSize = HttpManager.queryRemoteSize(url);
			if (fileSize == -1) {
				mLogger.e("Failed to connect remote resource: " + mUrl);
				return null;
			}
			Request.Builder httpGet = new Request.Builder().url(mUrl);
			long localFileLength = 0;
			int expectedCode = HttpURLConnection.HTTP_OK;
			File tempCacheFile = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, true);

			if (tempCacheFile.exists()) {
				localFileLength = tempCacheFile.length();
				String byteRange = "bytes=" + localFileLength + "-" + (fileSize - 1);
				httpGet.addHeader("Range", byteRange);
				expectedCode = HttpURLConnection.HTTP_PARTIAL;
				mLogger.d("Range: requesting byte range " + byteRange);
			}
			long bytesDownloaded = 0;
			Response response = HttpManager.execute(httpGet);
			int statusCode = response.code();
			if (statusCode != expectedCode) {
				if (statusCode != HttpURLConnection.HTTP_OK || expectedCode != HttpURLConnection.HTTP_OK) {
					mLogger.e("Unexpected Http status code " + statusCode + " expected " + expectedCode);
					throw new IOException("Unexpected Http status code " + statusCode + " expected " + expectedCode);
				}
				bytesDownloaded = localFileLength;
			}

			httpEntity = response.body();
			is = httpEntity.byteStream();

			if (bytesDownloaded > 0) {
				// Trying to resume file download, skip bytes
				is.skip(bytesDownloaded);
			}

			os = new FileOutputStream(tempCacheFile, tempCacheFile.exists());

			int readSize = 0;
			byte[] buffer = new byte[READ_BUFFER_SIZE];

			float progress = 0;
			float temp = 0;
			while (-1 != (readSize = is.read(buffer, 0, BUFF_SIZE))) {
				os.write(buffer, 0, readSize);
				bytesDownloaded += readSize;
				temp = ((float) bytesDownloaded / (float) fileSize) * 100;
				/*
				 * 当下载进度变化大于1%时进行回调
				 */
				if (temp - progress > 1) {
					progress = temp;
					this.publishProgress((int) progress);
					mLogger.d("Progress: " + progress);
				}
			}

			File cf = CacheManager.getCacheFile(ContextProvider.getApplicationContext(), mUrl, false);

			tempCacheFile.renameTo(cf);

			mLogger.d("Time:" + (System.currentTimeMillis() - start) / 1000f);
			return cf;
		} catch (Exception e) {
			mLogger.e("Failed to download resource : " + e);
		} finally {
			HttpManager.consumeContent(httpEntity);
			IOUtils.closeStream(is);
			IOUtils.closeStream(os);
		}
		return null;
	}
}
