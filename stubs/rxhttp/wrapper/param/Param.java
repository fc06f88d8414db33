// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.ITag;
import rxhttp.wrapper.callback.OutputStreamFactory;
import rxhttp.wrapper.entity.KeyValuePair;

/**
 * One request being built: method, url, query, headers, tags and (in subclasses) the body.
 * buildRequest() first runs the global param assembly (RxHttpPlugins.setOnParamAssembly) once,
 * unless setAssemblyEnabled(false) was called.
 */
public abstract class Param<P extends Param<P>> implements ITag {
    private final String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<KeyValuePair> queryParam = new ArrayList<>();
    private final Map<Class<?>, Object> tags = new LinkedHashMap<>();
    private boolean assemblyEnabled = true;
    private boolean assembled;

    protected Param(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static NoBodyParam get(String url) {
        return new NoBodyParam(url, "GET");
    }

    public static FormParam postForm(String url) {
        return new FormParam(url, "POST");
    }

    public static JsonParam postJson(String url) {
        return new JsonParam(url, "POST");
    }

    public static JsonArrayParam postJsonArray(String url) {
        return new JsonArrayParam(url, "POST");
    }

    public static BodyParam postBody(String url) {
        return new BodyParam(url, "POST");
    }

    @SuppressWarnings("unchecked")
    protected final P self() {
        return (P) this;
    }

    /** Adds a parameter: to the query for requests without body, to the body otherwise. */
    public abstract P add(String key, Object value);

    /** The request body, or null for methods without one. */
    public abstract RequestBody getRequestBody();

    public P addAll(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public P addQuery(String key, Object value) {
        queryParam.add(new KeyValuePair(key, value));
        return self();
    }

    public List<KeyValuePair> getQueryParam() {
        return queryParam;
    }

    /** A null value is left out (OkHttp headers cannot hold null). */
    public P addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.add(key, value);
        }
        return self();
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public Headers getHeaders() {
        return headers.build();
    }

    @Override
    public <T> P tag(Class<? super T> type, T tag) {
        if (tag == null) {
            tags.remove(type);
        } else {
            tags.put(type, tag);
        }
        return self();
    }

    public <T> T getTag(Class<? extends T> type) {
        return type.cast(tags.get(type));
    }

    public P setAssemblyEnabled(boolean enabled) {
        this.assemblyEnabled = enabled;
        return self();
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    public String getMethod() {
        return method;
    }

    /** The url as given, without the added query parameters. */
    public String getSimpleUrl() {
        return url;
    }

    /** The url with the query parameters added so far. */
    public String getUrl() {
        HttpUrl httpUrl = getHttpUrl();
        if (httpUrl != null) return httpUrl.toString();
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        for (KeyValuePair pair : queryParam) {
            sb.append(sep).append(pair.getKey());
            if (pair.getValue() != null) sb.append('=').append(pair.getValue());
            sep = '&';
        }
        return sb.toString();
    }

    /** The url with query parameters, or null when the url cannot be parsed. */
    public HttpUrl getHttpUrl() {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) return null;
        HttpUrl.Builder builder = base.newBuilder();
        for (KeyValuePair pair : queryParam) {
            Object value = pair.getValue();
            builder.addQueryParameter(pair.getKey(), value == null ? null : String.valueOf(value));
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    public Request buildRequest() {
        if (assemblyEnabled && !assembled) {
            assembled = true;
            RxHttpPlugins.onParamAssembly(this);
        }
        HttpUrl httpUrl = getHttpUrl();
        if (httpUrl == null) {
            throw new IllegalArgumentException("Invalid url: " + url);
        }
        Request.Builder builder = new Request.Builder()
                .url(httpUrl)
                .headers(headers.build())
                .method(method, getRequestBody());
        for (Map.Entry<Class<?>, Object> entry : tags.entrySet()) {
            builder.tag((Class<Object>) entry.getKey(), entry.getValue());
        }
        Object factory = tags.get(OutputStreamFactory.class);
        if (factory instanceof OutputStreamFactory && headers.get("Range") == null) {
            long offset = ((OutputStreamFactory<?>) factory).offsetSize();
            if (offset > 0) {
                builder.header("Range", "bytes=" + offset + "-");
            }
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return method + " " + getUrl();
    }
}
