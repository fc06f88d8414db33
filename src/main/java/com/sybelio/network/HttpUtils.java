/*
 * Performs synchronous GET, form or JSON POST, and gzip-compressed POST requests through
 * HttpManager and turns the result into a NetworkResponse. httpReq builds the request, adds
 * cookies and runs it; on status 200 it hands the response to read. read passes all response
 * headers to YrCookieManager, decodes the body, and wraps the body and headers into one JSON
 * string. parseHeader supplies the header map stored in each NetworkResponse, and failures leave
 * as NetworkError with a numeric code.
 */
package com.sybelio.network;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.utils.IOUtils;
import com.sybelio.utils.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    private static YrLogger sLogger = new YrLogger("HttpUtils");
    public static final String HEADER_COOKIE_REQUEST = "Cookie";
    public static final String HEADER_COOKIE_RESPONSE = "Set-Cookie";
    public static final String HEADER = "header";
    public static final String BODY = "body";

    public enum HttpMethod {
        HTTP_METHOD_NULL("null"), HTTP_METHOD_GET("get"), HTTP_METHOD_POST("post"), HTTP_METHOD_POST_COMPRESS("post_compress");

        HttpMethod(String vaule) {
            mVaule = vaule;
        }

        String mVaule;

        public String getValue() {
            return mVaule;
        }

    }

    /**
     * postData must be non-null for both POST methods. A non-200 status is thrown as NetworkError
     * 30001 with the response; other failures are rethrown as NetworkError: IllegalArgumentException
     * as 3002, IOException as 3004, anything else as 3001.
     */
    public static NetworkResponse httpReq(HttpMethod httpMethod, String url, FormBody postData, String cookies) throws Exception {
        sLogger.e("HttpUtils httpMethod :" + httpMethod);
        sLogger.e("HttpUtils has cookies:" + !Utils.isStringEmpty(cookies));
        try {
            Request.Builder request = null;
            Response response = null;
            switch (httpMethod) {
                case HTTP_METHOD_GET:
                    request = new Request.Builder().url(url);
                    // Because the request asks for gzip itself, the body may come back compressed,
                    // which read detects and decodes.
                    request.addHeader("Accept-Encoding", "gzip");// 添加对GZIP压缩的支持
                    request.header("Connection", "close");
                    break;
                case HTTP_METHOD_POST:
                    request = new Request.Builder().url(url);
                    request.header("Accept-Encoding", "gzip");
                    request.header("Connection", "close");
                    // A form with exactly one field named raw_data is sent as a UTF-8 JSON body
                    // holding that field's value; any other form is sent as URL-encoded fields.
                    if (postData.size() == 1 && "raw_data".equals(postData.name(0))) {
                        byte[] dataByte = postData.value(0).getBytes("UTF-8");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), dataByte);
                        request.post(body);
                    } else
                        request.post(postData);

                    break;
                case HTTP_METHOD_POST_COMPRESS:
                    request = new Request.Builder().url(url);
                    request.header("Content-Type", "application/json; charset=UTF-8");
                    request.header("Content-Encoding", "gzip");
                    request.header("Connection", "close");
                    // Only the first form value is compressed and sent; any other fields are
                    // ignored.
                    byte[] gzipData = Utils.GZipCompress(postData.value(0));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gzipData);
                    request.post(body);
                    break;
            }
            // A null or empty cookie string sends no Cookie header.
            if (!Utils.isStringEmpty(cookies)) {
                request.header(HEADER_COOKIE_REQUEST, cookies);
            }
            sLogger.i("HTTP Cookie set: " + !Utils.isStringEmpty(cookies));
            sLogger.e("HTTP HttpUriRequest: " + request);
            response = HttpManager.execute(request);
            final int code = response.code();
            Map<String, String> headers = new HashMap<String, String>();
            // Headers are collected before the status check so that an error NetworkResponse also
            // carries them. When a header name repeats, the map keeps its last value.
            String header = parseHeader(response, headers);
            sLogger.e("status.getStatusCode():" + response.code());
            if (code != 200) {
                sLogger.e("HTTP error: " + response.toString());
                // The body is closed here because read, which would otherwise close it, is not
                // reached on this path.
                NetworkResponse networkResponse = new NetworkResponse(response.code(), "", null, headers, false);
                HttpManager.consumeContent(response.body());
                throw new NetworkError(networkResponse, "HTTP error: statuscode=" + response.code() + " reason=" + response.message()
                        + "  header=" + header, 30001);
            }
            // save back cookies
            String result = read(response, url);
            sLogger.i("HTTP result length: " + result.length());
            // result is the JSON wrapper built by read, not the raw body, for example
            // {"body":"...","header":[["Content-Type","text/html"]]}.
            NetworkResponse networkResponse = new NetworkResponse(result, headers);
            return networkResponse;
        } catch (IllegalArgumentException ex) {

            sLogger.i(ex.getMessage());
            ex.printStackTrace();
            // A malformed URL rejected by the request builder surfaces here as
            // IllegalArgumentException.
            throw new NetworkError(ex.getMessage(), 3002);
        } catch (IOException ex) {
            sLogger.i(ex.getMessage());
            ex.printStackTrace();
            throw new NetworkError(ex.getMessage(), 3004);
        } catch (NetworkError ex) {
            // the HTTP status error above keeps its code and response
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new NetworkError(ex.getMessage(), 3001);
        }
    }

    public static NetworkResponse httpReq(HttpMethod httpMethod, String url, FormBody postData) throws Exception {

        return httpReq(httpMethod, url, postData, null);

    }

    public static NetworkResponse httpReq(HttpMethod httpMethod, String url) throws Exception {

        return httpReq(httpMethod, url, null, null);

    }

    /**
     * Copies the whole stream into memory and decodes it with the platform default charset. A copy
     * failure returns null, which read turns into an IOException.
     */
    private static String convertStreamToString(InputStream is) {
        if (is == null)
            return null;
        ByteArrayOutputStream oas = new ByteArrayOutputStream();

        try {
            IOUtils.copy(is, oas);
        } catch (IOException e) {
            IOUtils.closeStream(oas);
            return null;
        }
        String t = oas.toString();
        sLogger.e("Http read data length = " + Integer.toString(t.length()));
        IOUtils.closeStream(oas);

        return t;
    }

    public static String read(Response response, String url) throws IOException {

        Headers headers = response.headers();
        boolean isGZip = false;
        /**
         * 收集所有响应头，并判断是否为GZIP编码
         */
        JSONArray jsonArray = new JSONArray();
        if (headers != null) {
            // Each header becomes a two-element [name, value] array, so repeated headers are all
            // kept, unlike in the map filled by parseHeader.
            for (int i = 0; i < headers.size(); i++) {
                try {
                    JSONArray jsonArrayElement = new JSONArray();
                    String tmpName = headers.name(i);
                    String tmpValue = headers.value(i);
                    jsonArrayElement.put(0, tmpName);
                    jsonArrayElement.put(1, tmpValue);
                    if (!isGZip && !Utils.isStringEmpty(tmpName) && !Utils.isStringEmpty(tmpValue)) {
                        if (tmpName.equalsIgnoreCase("Content-Encoding")
                                && tmpValue.equalsIgnoreCase("gzip")) {
                            isGZip = true;
                        }
                    }
                    jsonArray.put(jsonArrayElement);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Cookies are handed over before the body is read, so they are processed even if reading
        // the body fails afterwards.
        YrCookieManager.processHttpHeader(jsonArray.toString(), url);
        ResponseBody entity = response.body();
        InputStream inputStream = null;
        try {
            inputStream = entity.byteStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // Marking and then resetting lets the first two bytes be peeked while still being read
            // again by the gzip decoder or the plain reader.
            bis.mark(2);
            // 获取头部的字节编码
            byte[] header = new byte[2];
            int res = bis.read(header);
            bis.reset();
            // 按小端序组合前两个字节，用于与GZIP魔数比较
            int tmpHeader = (header[0] & 0xff) | ((header[1] & 0xff) << 8);

            // GZIP streams start with the bytes 0x1f 0x8b, which combine to 0x8b1f, the value of
            // GZIP_MAGIC. A body labelled gzip that lacks these bytes is read as plain text, and
            // an unlabelled gzip body is not decoded.
            if (isGZip && res != -1 && tmpHeader == GZIPInputStream.GZIP_MAGIC) {
                sLogger.e("HTTP response is gzip");
                inputStream = new GZIPInputStream(bis);
            } else {
                sLogger.e("HTTP response is not gzip");
                inputStream = bis;
            }

            String body = convertStreamToString(inputStream);
            if (body == null) {
                throw new IOException("Could not read http response body");
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(BODY, body);
                jsonObject.put(HEADER, jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        } catch (IllegalStateException e) {
            sLogger.d("Could not read http response" + e);
            // Read failures leave as an IOException carrying only the message, which httpReq maps
            // to code 3004.
            throw new IOException(e.getMessage());
        } catch (IOException e) {
            sLogger.d("Could not read http response" + e);
            throw new IOException(e.getMessage());
        } finally {
            // Runs on every path, closing both the response body and the wrapping stream.
            HttpManager.consumeContent(entity);
            IOUtils.closeStream(inputStream);
        }
    }

    /**
     * Fills headerMap and returns the headers as a JSON array string of [name, value] pairs for
     * error messages. A null response or null headers give "" and leave the map empty.
     */
    private static String parseHeader(Response response, Map<String, String> headerMap) {
        if (response == null) {
            return "";
        }
        Headers headers = response.headers();
        JSONArray jsonArray = new JSONArray();
        if (headers == null) {
            return "";
        }
        for (int i = 0; i < headers.size(); i++) {
            try {
                JSONArray jsonArrayElement = new JSONArray();
                String tmpName = headers.name(i);
                String tmpValue = headers.value(i);
                jsonArrayElement.put(0, tmpName);
                jsonArrayElement.put(1, tmpValue);
                jsonArray.put(jsonArrayElement);
                headerMap.put(tmpName, tmpValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

}
