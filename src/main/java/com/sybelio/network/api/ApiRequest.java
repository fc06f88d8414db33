/*
 * Abstract base for one API call. Subclasses supply the base URI and cookies, and the parameter
 * object supplies an ApiParamMap; request() turns these into a URL plus a form body and hands the
 * transfer to TransactionManager's thread pool. The inner ResListener parses the JSON "body" field
 * with the ApiDataParser and posts the result or error to the main thread, trying the ApiListener
 * first and then the ResponseListener. synchronizedRequest runs the same pipeline on the calling
 * thread and returns the parsed data. mHttpMethod and mPostDataBuilder are per-request state that
 * getUri fills, so every request method resets them before building the URI.
 */
package com.sybelio.network.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.HttpUtils.HttpMethod;
import com.sybelio.utils.Utils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest<P extends ApiParameter, R extends ApiResponseData> {
    private static YrLogger sLogger = new YrLogger(ApiRequest.class);
    private TransactionManager sManager = TransactionManager.getInstance();
    protected ApiListener mListener;
    protected ApiDataParser<R> mParser;
    /**
     * Callbacks check mListener first, so if both listeners are set this one is only used when
     * mListener is null.
     */
    private ResponseListener mResponseListener = null;
    /**
     * Holds the ResListener of the latest asynchronous request; older ResListener instances
     * compare themselves to it and drop their results, so only the newest call on this object
     * reports back.
     */
    private ResListener mResListener = null;
    private String mRequestUrl = "";
    /**
     * Guards replacing mResListener when a request starts and clearing the listeners in
     * cancelRequest.
     */
    private final Object mLocker = new Object();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSynErrorCode;

    /**
     * addParameterToUri reads this to decide whether parameters flagged as post data go into the
     * form body.
     */
    private HttpMethod mHttpMethod = HttpMethod.HTTP_METHOD_POST;

    /**
     * Filled as a side effect of getUri and rebuilt empty at the start of each request, so fields
     * from a previous call are not sent again.
     */
    private FormBody.Builder mPostDataBuilder = new FormBody.Builder();

    public ApiRequest(ApiDataParser<R> parser, ApiListener listener) {
        setParams(parser, listener);
    }

    public ApiRequest(ApiDataParser<R> parser) {
        this(parser, null);
    }

    public void setParams(ApiDataParser<R> parser, ApiListener listener) {
        mParser = parser;
        mListener = listener;
    }

    /**
     * Leaves mListener as it is, so a listener set earlier still takes priority in callbacks.
     */
    public void setParams(ApiDataParser<R> parser, ResponseListener listener) {
        mParser = parser;
        mResponseListener = listener;
    }

    public void request(P reqParameter) {
        request(reqParameter, true);
    }

    public void request(P reqParameter, boolean isNeedCookie) {
        request(reqParameter, isNeedCookie, HttpMethod.HTTP_METHOD_POST);
    }

    /**
     * The method and a fresh form builder must be set before getUri, because addParameterToUri
     * reads mHttpMethod and writes into mPostDataBuilder. A URI failure is reported as
     * NetworkError code 2001 through callListenerError, on the main thread.
     */
    public void request(P reqParameter, boolean isNeedCookie, HttpMethod httpMethod) {
        String cookies = null;
        mHttpMethod = httpMethod;
        mPostDataBuilder = new FormBody.Builder();
        try {
            mRequestUrl = getUri(reqParameter);
            sLogger.i("request url = " + mRequestUrl);
        } catch (ApiException e) {
            e.printStackTrace();
            NetworkError err = new NetworkError(null, "url error", e, 2001);
            callListenerError(err);
            return;
        }

        if (isNeedCookie) {
            cookies = getCookies();
        } else {
            cookies = null;
        }

        // Replacing mResListener here makes any earlier in-flight ResListener of this object
        // stale.
        synchronized (mLocker) {
            mResListener = new ResListener();
            // The form body is built after getUri so it holds every post-data parameter; for
            // methods other than the two POST variants no entries are added.
            sManager.createTransactionAndExecute(mRequestUrl, mHttpMethod, mResListener, mPostDataBuilder.build(), cookies);
        }
    }

    /**
     * 取消请求
     * 设置监听者为null，这样下载函数执行了也回调不了监听者
     */
    public boolean cancelRequest() {
        // Clears both listeners. Returns false if none was set.
        synchronized (mLocker) {
            // The transfer itself keeps running and mResListener is left unchanged. The posted
            // Runnables read the listener fields only when they run, so a cancel that lands before
            // the main thread reaches them still suppresses the callback.
            boolean cancelled = mListener != null || mResponseListener != null;
            mListener = null;
            mResponseListener = null;
            return cancelled;
        }
    }

    protected abstract String getCookies();

    /**
     * Rejects a base URI that has no scheme, authority or path. With null parameters the base URI
     * is returned as is and no form fields are added.
     */
    protected String getUri(P parameters) throws ApiException {
        Uri uri = getBaseReqUri();
        if (uri.getAuthority() == null
                || uri.getPath() == null
                || uri.getScheme() == null) {
            throw new ApiException("Uri generate error!");
        }

        if (parameters != null) {
            ApiParamMap map = buildParameter(parameters);
            uri = addParameterToUri(uri, map);
        }

        return uri.toString();
    }

    protected abstract Uri getBaseReqUri();


    protected ApiParamMap buildParameter(P parameters) {
        return parameters.buildParameter();
    }

    /**
     * Walks the map in insertion order. Under POST or POST_COMPRESS, entries flagged isPostData go
     * to the form body through addPairToList, which drops null values and empty names; every other
     * entry is appended to the query unless its value is null or blank. Example: under POST,
     * {a:("1",true), b:("2",false), c:(" ",false)} gives body a=1 and query ?b=2.
     */
    protected Uri addParameterToUri(Uri uri, ApiParamMap parameters) throws ApiException {
        if (uri == null || uri.getPath() == null || uri.getAuthority() == null
                || uri.getAuthority().trim().length() == 0) {
            throw new ApiException("Uri authority is empty");
        }
        if (parameters == null || parameters.isEmpty()) {
            return uri;
        }
        synchronized (parameters) {
            Set<Map.Entry<String, ApiParamMap.ParamData>> set = parameters.entrySet();
            Iterator<Map.Entry<String, ApiParamMap.ParamData>> iter = set.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ApiParamMap.ParamData> entry = iter.next();
                if ((mHttpMethod == HttpMethod.HTTP_METHOD_POST || mHttpMethod == HttpMethod.HTTP_METHOD_POST_COMPRESS) && entry.getValue().isPostData) {
                    addPairToList(mPostDataBuilder, entry.getKey(), entry.getValue().value);
                } else {
                    String value = entry.getValue().value;
                    if (value == null || value.trim().length() == 0) {
                        continue;
                    } else {
                        uri = uri.buildUpon()
                                .appendQueryParameter(entry.getKey(), value).build();
                    }
                }
            }
        }
        return uri;
    }

    /**
     * Returns whether the pair was added; the three caught exception types are printed and
     * swallowed, so a bad pair is simply left out.
     */
    private static boolean addPairToList(FormBody.Builder list, String name, String value) {
        if (list != null
                && !Utils.isStringEmpty(name)
                && value != null) {
            try {
                list.add(name, value);
                return true;
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /** 供子类实现，解Error中的错误，可以做成子类中的静态类 **/
    protected void parseErrorInfo(String url, NetworkError error) {

    }

    /**
     * 回调上抛错误
     */
    private void callListenerError(final NetworkError error) {
        // The subclass hook runs on the calling thread, before the callback is posted.
        parseErrorInfo(mRequestUrl, error);
        mHandler.post(new Runnable() {
            public void run() {
                // ApiListener gets only the numeric code, while ResponseListener gets the whole
                // NetworkError.
                if (mListener != null) {
                    mListener.onApiError(error.getErrorCode());
                } else if (mResponseListener != null) {
                    mResponseListener.onApiError(error);
                }
            }
        });
    }

    /**
     * 获取当前使用的回调listener
     * 
     * @return mListener
     */
    protected ApiListener getCallbackListener() {
        return mListener;
    }

    protected Uri generateUri(String scheme, String authority, String path) {
        String uriString = scheme + "://" + authority;
        Uri.Builder builder = Uri.parse(uriString).buildUpon();
        builder.path(path);
        return builder.build();
    }


    public R synchronizedRequest(P reqParameter){
        return synchronizedRequest(reqParameter, true);
    }

    /**
     * 同步请求
     * @param reqParameter 请求参数
     * @return R 结果参数
     */
    public R synchronizedRequest(P reqParameter, boolean isNeedCookie) {
        return synchronizedRequest(reqParameter, isNeedCookie, HttpMethod.HTTP_METHOD_POST);
    }
    
    /**
     * Blocks the calling thread for the whole transfer. Returns null on a URI failure, on any
     * exception while parsing, or when no parser is set. Network errors are caught by the local
     * listener into mSynErrorCode and copied onto the parsed data.
     */
    public R synchronizedRequest(P reqParameter, boolean isNeedCookie, HttpMethod httpMethod) {
        String requestUrl = "";
        String cookies = null;
        mHttpMethod = httpMethod;
        mPostDataBuilder = new FormBody.Builder();
        try {
            requestUrl = getUri(reqParameter);
            sLogger.i("request url = " + requestUrl);
        } catch (ApiException e) {
            e.printStackTrace();
            return null;
        }
        if (isNeedCookie) {
            cookies = getCookies();
        }

        // Reset before each call so an error from an earlier synchronous request does not leak
        // into this result.
        mSynErrorCode = 0;
        final String syncUrl = requestUrl;
        ResponseListener sysResponseListener = new ResponseListener() {

            @Override
            public void onApiError(NetworkError error) {
                parseErrorInfo(syncUrl, error);
                // doRequest calls this listener on the current thread, so the code is set before
                // doRequest returns.
                mSynErrorCode = error.getErrorCode();
            }

            @Override
            public void onApiCompleted(NetworkResponse response) {
            }
        };

        String rawData = null;
        rawData = TransactionManager.doRequest(requestUrl, mHttpMethod, sysResponseListener, mPostDataBuilder.build(), cookies);
        sLogger.i("synchronizedRequest rawData = " + rawData);
        try {
            if (mParser != null) {
                R data = null;
                // When Utils.isStringEmpty reports rawData empty (every error path in doRequest
                // returns null), the parser receives it unchanged and decides what it becomes.
                // Otherwise only the JSON "body" field is passed, and optString yields "" when
                // that field is absent.
                if(Utils.isStringEmpty(rawData)){
                    data = mParser.parse(rawData);
                }else {
                    JSONObject object = new JSONObject(rawData);
                    String body = object.optString("body");
                    data = mParser.parse(body);
                }
                // Only applied when the parser returned data; a null result stays null.
                if (data != null && mSynErrorCode != 0) {
                    data.setErrorCode(mSynErrorCode);
                }
                return data;
            }
        } catch (ApiException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e){
            return null;
        }catch (Exception e){
            return null;
        }
        return null;
    }

    /**
     * Bound to one asynchronous request. It runs on a pool thread and reaches the main thread
     * through callListenerError or mHandler.
     */
    private class ResListener implements ResponseListener {

        @Override
        public void onApiCompleted(final NetworkResponse response) {
            // Results of a request that a newer request() call on this object has replaced are
            // ignored.
            if (mResListener == this) {
                R rData;
                try {
                    // Invalid JSON or a parser exception becomes error 2002 with the cause
                    // attached; a null parse result becomes 2002 without a cause.
                    JSONObject object = new JSONObject(response.getData());
                    String body = object.optString("body");
                    rData = mParser.parse(body);
                }catch (Exception e){
                    callListenerError(new NetworkError(response, "parse error", e, 2002));
                    return;
                }
                if (rData == null) {
                    NetworkError err = new NetworkError(response, "parse error", 2002);
                    callListenerError(err);
                    return;
                }
                // Stored before the error-code check, so the NetworkResponse in an error callback
                // still carries the parsed data.
                response.setApiResponseData(rData);
                int errorCode = rData.getErrorCode();
                // Any nonzero code in the parsed data is reported as an error with that code,
                // including 2004, which ApiResponseData holds by default.
                if (errorCode != 0) {
                    NetworkError err = new NetworkError(response, "parse error", errorCode);
                    callListenerError(err);
                    return;
                }

                mHandler.post(new Runnable() {
                    public void run() {
                        if (mListener != null) {
                            mListener.onApiCompleted(response.getApiResponseData());
                        } else if (mResponseListener != null) {
                            mResponseListener.onApiCompleted(response);
                        }
                    }
                });
            }
        }

        @Override
        public void onApiError(NetworkError error) {
            if (mResListener == this) {
                callListenerError(error);
            }
        }

    }
}
