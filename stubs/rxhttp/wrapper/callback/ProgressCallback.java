// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.callback;

import rxhttp.wrapper.entity.Progress;

/** Receives upload/download progress; called on the thread doing the I/O. */
public interface ProgressCallback {
    void onProgress(Progress progress);
}
