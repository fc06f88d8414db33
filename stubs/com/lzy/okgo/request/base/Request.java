// Stand-in for OkGo 3.x (com.lzy.okgo), written from this project's callers.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * A request being built; {@link #execute} sends it through OkGo's OkHttpClient and reports on the
 * main thread: onSuccess for a 2xx response converted by the callback, onError otherwise
 * (IOException, {@link HttpException} for other codes, or the conversion's exception), then onFinish.
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return self();
    }

    public R params(String key, String value) {
        if (key != null) {
            List<String> values = new ArrayList<>();
            values.add(value == null ? "" : value);
            urlParams.put(key, values);
        }
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    protected HttpUrl httpUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        return parsed;
    }

    protected okhttp3.Request.Builder requestBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl).headers(headers.build());
        // The tag only rides on the OkHttp request; this stub has no OkGo cancelTag to cancel
        // calls by it.
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        final android.os.Handler delivery = OkGo.getInstance().getDelivery();
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) {
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e, null, null));
                    callback.onFinish();
                }
            });
            return;
        }
        // Sent once, with no cache step and no onStart call; OkGo runs its cache policy first and
        // retries a failed call, three times by default.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(delivery, callback, Response.<T>error(e, call, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> result;
                // Every non-2xx code goes to onError here; OkGo itself only turns 404 and 5xx into
                // errors and passes other codes through convertResponse to onSuccess.
                if (!rawResponse.isSuccessful()) {
                    result = Response.error(new HttpException(rawResponse), call, rawResponse);
                    rawResponse.close();
                } else {
                    try {
                        result = Response.success(callback.convertResponse(rawResponse), call, rawResponse);
                    } catch (Throwable t) {
                        result = Response.error(t, call, rawResponse);
                    }
                }
                deliver(delivery, callback, result);
            }
        });
    }

    private static <T> void deliver(android.os.Handler delivery, final Callback<T> callback, final Response<T> result) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
