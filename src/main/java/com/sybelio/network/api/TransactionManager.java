/*
 * Runs HTTP transfers and reports their outcome to a ResponseListener. createTransactionAndExecute
 * queues a RequestRunnable on a fixed pool, and that Runnable calls doRequest on a worker thread;
 * callers can also call doRequest directly to block. doRequest checks connectivity, calls
 * HttpUtils.httpReq, invokes at most one listener callback and returns the raw body, or null on
 * failure. A completed callback only means a non-null body arrived, not that the API call
 * succeeded.
 */
package com.sybelio.network.api;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.HttpUtils;
import com.sybelio.network.HttpUtils.HttpMethod;
import com.sybelio.network.NetworkUtils;
import com.sybelio.utils.ContextProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;

public class TransactionManager {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 cores give 9 threads; further tasks wait in the fixed pool's unbounded queue.
     */
    private static final int THREAD_MAX_SIZE = CPU_COUNT * 2 + 1;

    private static TransactionManager sInstance = null;
    private final ExecutorService mPool = Executors.newFixedThreadPool(THREAD_MAX_SIZE);

    private TransactionManager() {}

    /**
     * Created on first call; later calls return the same instance and share its pool.
     */
    public static TransactionManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransactionManager();
        }

        return sInstance;
    }

    /**
     * create a transaction and execute
     */
    public void createTransactionAndExecute(String strUri, HttpMethod httpMethod, ResponseListener responseListener, FormBody list, String cookies) {
        mPool.execute(new RequestRunnable(strUri, httpMethod, responseListener, list, cookies));
    }

    /**
     * Sends no form body and no cookies.
     */
    public void createTransactionAndExecute(String strUri, HttpMethod httpMethod, ResponseListener responseListener) {
        createTransactionAndExecute(strUri, httpMethod, responseListener, null, null);
    }

    /**
     * do request
     */
    public static String doRequest(String strUri, HttpMethod httpMethod, ResponseListener responseListener, FormBody list, String cookies) {

        NetworkResponse response;
        // When offline, HttpUtils is never called: the listener gets code 30000 and null is
        // returned.
        if (!NetworkUtils.isNetworkAvailable(ContextProvider.getApplicationContext())) {
            if (responseListener != null) {
                NetworkError error = new NetworkError("网络未连接，请检查后重试", 30000);
                responseListener.onApiError(error);
            }
            return null;
        }
        try {
            response = HttpUtils.httpReq(httpMethod, strUri, list, cookies);
        } catch (Exception e) {
            e.printStackTrace();
            if (responseListener != null) {
                NetworkError error;
                // A NetworkError thrown by httpReq is passed on with its own code; any other
                // exception becomes code 3001 carrying its message.
                if (e instanceof NetworkError) {
                    error = (NetworkError) e;
                    responseListener.onApiError(error);
                } else {
                    error = new NetworkError(e.getMessage(), 3001);
                    responseListener.onApiError(error);
                }
            }
            return null;
        }

        String rawData = null;
        // Without a listener the body is not read, so null is returned even after a successful
        // transfer; synchronous callers need a listener to get data.
        if (responseListener != null) {
            YrLogger.i("TransactionManager", "Do callback");
            rawData = response.getData();
            if (rawData == null) {
                // 内容为空，认为是服务器异常
                NetworkError error = new NetworkError("服务器异常，请稍后重试", 2004);
                responseListener.onApiError(error);
            } else {
                // 没有网络错误，不表示数据是正确的，需要由业务层判断
                responseListener.onApiCompleted(response);
            }
        } else {
            YrLogger.e("TransactionManager", "Have no callback");
        }
        
        return rawData;
    }

    /**
     * Captures one request's arguments for a pool thread. The return value of doRequest is
     * dropped, so results reach the caller only through the listener.
     */
    private class RequestRunnable implements Runnable {
        private final String mUri;
        private final HttpMethod mHttpMethod;
        private final ResponseListener mListener;
        private final FormBody mPostData;
        private final String mCookies;

        public RequestRunnable(String strUri, HttpMethod httpMethod, ResponseListener listener, FormBody list, String cookies) {
            mUri = strUri;
            mHttpMethod = httpMethod;
            mListener = listener;
            mPostData = list;
            mCookies = cookies;
        }

        @Override
        public void run() {
            doRequest(mUri, mHttpMethod, mListener, mPostData, mCookies);
        }

    }
}
