// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.ByteString;

/** RequestBody factories with the (MediaType, content) argument order. */
public final class OkHttpCompat {
    private OkHttpCompat() {
    }

    public static RequestBody create(MediaType contentType, String content) {
        return RequestBody.create(content, contentType);
    }

    public static RequestBody create(MediaType contentType, ByteString content) {
        return RequestBody.create(content, contentType);
    }

    public static RequestBody create(MediaType contentType, byte[] content) {
        return RequestBody.create(content, contentType, 0, content.length);
    }

    public static RequestBody create(MediaType contentType, byte[] content, int offset, int byteCount) {
        return RequestBody.create(content, contentType, offset, byteCount);
    }
}
