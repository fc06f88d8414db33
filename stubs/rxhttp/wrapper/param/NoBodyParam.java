// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/** GET/HEAD/... request: add() puts parameters in the query string. */
public class NoBodyParam extends Param<NoBodyParam> {

    public NoBodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
