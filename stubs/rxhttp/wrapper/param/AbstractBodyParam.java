// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;
import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.progress.ProgressRequestBody;

/**
 * A request with a body. Subclasses build the body in buildRequestBody(); with a progress
 * callback set, the body reports upload progress.
 */
public abstract class AbstractBodyParam<P extends AbstractBodyParam<P>> extends Param<P> {
    private ProgressCallback progressCallback;

    protected AbstractBodyParam(String url, String method) {
        super(url, method);
    }

    protected abstract RequestBody buildRequestBody();

    public P setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
        return self();
    }

    @Override
    public final RequestBody getRequestBody() {
        RequestBody body = buildRequestBody();
        return progressCallback == null ? body : new ProgressRequestBody(body, progressCallback);
    }
}
