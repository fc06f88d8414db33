/*
 * Performs one multipart POST on a background thread and reports the outcome to a single observer
 * on the main thread. uploadResource builds an OkHttp request from the params' URL, cookies,
 * headers and form parts. It wraps the body so that byte counts become percentage progress, and
 * runs the request through HttpManager. A 200 response yields its body text as a
 * CompletedResource; each kind of failure sets a status code and message in mErrorMessage.
 * onPostExecute then calls the observer's completed or error callback depending on mHasSucceeded.
 */
package com.sybelio.download;

import android.os.AsyncTask;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.CustomMultipartEntity;
import com.sybelio.network.FileBody;
import com.sybelio.network.HttpManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UploadTask extends AsyncTask<UploadResourceParams, Integer,CompletedResource> {

    private GetResourcesObserver mUploadObserver;
    private YrLogger mLogger = new YrLogger("UploadTask");
    private StatusMessage mErrorMessage = new StatusMessage();
    /**
     * Set only after a 200 response body is read; onPostExecute uses it, not a null result, to
     * choose between success and error.
     */
    private boolean mHasSucceeded = false;
    private long mTotalSize;
    private String mUrl;

    public UploadTask(GetResourcesObserver downloadObserver) {
        mLogger.e("DownloadTask start");
        mUploadObserver = downloadObserver;
    }

    @Override
    protected void onPostExecute(CompletedResource result) {
        mLogger.e("DownloadTask onPostExecute url = " + mUrl);
        super.onPostExecute(result);
        // Runs on the main thread after doInBackground; mErrorMessage holds whatever status the
        // failing branch set.
        if (!mHasSucceeded) {
            mUploadObserver.onResourcesError(mUrl, mErrorMessage);
        } else {
            mUploadObserver.onResourcesCompleted(mUrl, result);
        }
    }

    @Override
    protected CompletedResource doInBackground(UploadResourceParams... params) {
        mLogger.e("DownloadTask doInBackground url = " + params[0]);
        if (params == null || params.length != 1) {
            mErrorMessage.setStatusCode(5001);
            mErrorMessage.setStatusMessage("Upload resource params error");
            return null;
        }
        return uploadResource(params[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] is the percentage from the progress listener, paired with mUrl so
        // UploadResourceRequest can find its entry.
        mUploadObserver.onProgress(values[0], mUrl);
        super.onProgressUpdate(values);
    }

    private CompletedResource uploadResource(UploadResourceParams urlAndPostData) {
        mLogger.d("Start download resource: " + urlAndPostData.getUrl());
        ResponseBody entity = null;
        // mUrl is set first so any error or progress callback reports the URL this task is
        // registered under.
        mUrl = urlAndPostData.getUrl();
        try {
            if (!NetworkUtils.isNetworkAvailable(ContextProvider.getApplicationContext())) {
                mErrorMessage.setStatusMessage("No network");
                mErrorMessage.setStatusCode(1003);
                return null;
            }

            Request.Builder httpPostRequest = new Request.Builder().url(mUrl);

            if (!Utils.isStringEmpty(urlAndPostData.getCookies())) {
                // Request.Builder.header replaces earlier values of the same name, so a "Cookie"
                // entry in the headers map overrides this cookie string.
                httpPostRequest.header("Cookie", urlAndPostData.getCookies());
            }
            if (urlAndPostData.getHeaders() != null && urlAndPostData.getHeaders().size() > 0) {
                Set<String> keys = urlAndPostData.getHeaders().keySet();
                for (String key : keys) {
                    httpPostRequest.header(key, urlAndPostData.getHeaders().get(key));
                }
            }

            // String bodies become plain form fields and FileBody bodies become file parts with
            // their file name; a body of any other type is left out without error.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < urlAndPostData.getPostData().size(); i++) {
                String key = urlAndPostData.getPostData().get(i).getName();
                Object body = urlAndPostData.getPostData().get(i).getContentBody();
                if (body instanceof String) {
                    builder.addFormDataPart(key, String.valueOf(body));
                } else if (body instanceof FileBody) {
                    FileBody fileBody = (FileBody) body;
                    if(fileBody.fileBody == null){
                        // Leads to the FileNotFoundException branch below, status 5004.
                        throw new FileNotFoundException();
                    }
                    builder.addFormDataPart(key, fileBody.fileName, fileBody.fileBody);
                }

            }

            CustomMultipartEntity multipartContent = new CustomMultipartEntity(builder.build(), new CustomMultipartEntity.ProgressListener() {
                @Override
                public void transferred(long num) {
                    // Percentage of bytes written, truncated to an int: 512 of 2048 bytes gives
                    // (512/2048)*100 = 25.
                    publishProgress((int) ((num / (float) mTotalSize) * 100));
                }
            });
            // Has to be assigned before the request runs, because transferred() divides by it.
            mTotalSize = multipartContent.contentLength();
            httpPostRequest.post(multipartContent);

            Response response = HttpManager.execute(httpPostRequest);
            // Status code for HTTP/1.1 requests which resulted in an error:
            // 408 - Request Timeout
            int code = response.code();
            // The body is taken before the status check so the finally block releases it for error
            // responses too.
            entity = response.body();
            // A 408 is thrown as SocketTimeoutException so it lands in the timeout branch (5007);
            // any other non-200 code becomes a generic Exception reported as 5006.
            if (code == 408) {
                throw new SocketTimeoutException("Unexpected Http status code " + response.code());
            } else if (code != 200) {
                throw new Exception("HTTP error: " + response.toString());
            }

            entity = response.body();
            String responseResult = entity.string();
            mLogger.e("Upload success " + responseResult);
            mHasSucceeded = true;
            return new CompletedResource(responseResult);

        } catch (FileNotFoundException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Upload resource FileNotFoundException");
            mErrorMessage.setStatusCode(5004);
            mLogger.e("Upload resource FileNotFoundException: " + e);
        } catch (IllegalStateException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Upload resource uri is invalid");
            mErrorMessage.setStatusCode(5008);
            mLogger.e("Upload resource IllegalStateException: " + e);
        } catch (IOException e) {
            if (e instanceof UnknownHostException) {
                mErrorMessage.setStatusCode(2019);
                mErrorMessage.setStatusMessage("Upload resource SC_NOT_FOUND");
            } else if (e instanceof SocketException && e.getMessage() != null && e.getMessage().contains("TIMEDOUT")
                    || e instanceof SocketTimeoutException) {
                mErrorMessage.setStatusCode(5007);
                mErrorMessage.setStatusMessage("Upload resource TIMEOUT");
            } else {
                mErrorMessage.setStatusCode(5005);
                mErrorMessage.setStatusMessage("Upload resource IOEXCEPTION");
            }
            mErrorMessage.setException(e);
            mLogger.e("Upload resource IOException: " + e);
        } catch (Exception e) {
            String message = Utils.getMessageInfoFromThrowable(e);
            // Long messages are cut to their first 200 characters; for example, a 350-character
            // message keeps 200.
            if (!Utils.isStringEmpty(message) && message.length() > 200) {
                message = message.substring(0, 200);
            }
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage(message);
            mErrorMessage.setStatusCode(5006);
            mLogger.e("Upload resource other exception: " + e);
        } finally {
            // 不管下载成功与否，都要断开连接，不然会造成连接泄露
            HttpManager.consumeContent(entity);
        }
        // Reached after any caught failure; the null result does not matter, because onPostExecute
        // branches on mHasSucceeded.
        return null;
    }
}
