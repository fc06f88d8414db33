// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.entity;

import okhttp3.Headers;
import okhttp3.Response;

/** A parsed body together with the raw OkHttp response it came from (code, headers). */
public class OkResponse<T> {
    private final T body;
    private final Response raw;

    public OkResponse(T body, Response raw) {
        this.body = body;
        this.raw = raw;
    }

    public T body() {
        return body;
    }

    public Response raw() {
        return raw;
    }

    public int code() {
        return raw.code();
    }

    public Headers headers() {
        return raw.headers();
    }
}
