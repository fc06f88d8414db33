// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns a raw OkHttp response into a value of type T. */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
