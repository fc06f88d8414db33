// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Where a download is written, and what the download yields when done (a path, a Uri ...).
 * When the factory is set as the request's tag under OutputStreamFactory.class, the request asks
 * for the remaining bytes only (Range from offsetSize()), and a 206 answer is appended.
 */
public abstract class OutputStreamFactory<T> {

    /** Opens the destination; append is true when the server sent only the remaining part (206). */
    public abstract OutputStream openOutputStream(Response response, boolean append) throws IOException;

    /** The value a finished download yields. */
    public abstract T getResult();

    /** Bytes already present at the destination, used to resume. */
    public long offsetSize() {
        return 0L;
    }
}
