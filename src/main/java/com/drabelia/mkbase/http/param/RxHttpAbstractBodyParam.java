// Stands where RxHttp's annotation processor output (package com.drabelia.mkbase.http.param) would be.
package com.drabelia.mkbase.http.param;

import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.param.AbstractBodyParam;

/**
 * Base of the requests that carry a body; the body can report upload progress.
 */
public class RxHttpAbstractBodyParam<P extends AbstractBodyParam<P>, R extends RxHttpAbstractBodyParam<P, R>>
        extends RxHttp<P, R> {

    protected RxHttpAbstractBodyParam(P param) {
        super(param);
    }

    /**
     * The callback runs on the thread that writes the body. ObservableCall.onMainProgress sets
     * it with a callback that moves to the main thread.
     */
    public R setUploadProgressCallback(ProgressCallback callback) {
        param.setProgressCallback(callback);
        return self();
    }
}
