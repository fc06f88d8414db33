// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper;

import okhttp3.Call;

/** Anything that can make a fresh OkHttp call for one request. Each call to newCall() gives a new Call. */
public interface CallFactory {
    Call newCall();
}
