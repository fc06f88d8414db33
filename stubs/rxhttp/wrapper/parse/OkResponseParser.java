// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;
import rxhttp.wrapper.entity.OkResponse;

/**
 * Wraps the parser of a payload type X so that the result is an OkResponse&lt;X&gt; (payload plus
 * the raw response). T is the wrapper type OkResponse&lt;X&gt; the caller asked for.
 */
public class OkResponseParser<T> implements Parser<T> {
    private final Parser<?> parser;

    public OkResponseParser(Parser<?> parser) {
        this.parser = parser;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        Object body = parser.onParse(response);
        return (T) new OkResponse<>(body, response);
    }
}
