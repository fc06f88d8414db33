// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Picks the parse for the asked Type: String gets the body text, okhttp3.Response gets the
 * response itself, anything else is read from JSON with Gson. Non-2xx answers throw.
 */
public class SmartParser<T> extends TypeParser<T> {

    public SmartParser(Type type) {
        super(type);
    }

    public static <T> Parser<T> wrap(Type type) {
        return new SmartParser<>(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        Type type = types[0];
        if (type == Response.class) {
            return (T) response;
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new ParseException(String.valueOf(response.code()), "HTTP " + response.code() + " " + response.message(), response);
        }
        if (type == String.class || type == CharSequence.class) {
            return (T) text;
        }
        T result;
        try {
            result = GsonUtil.fromJson(text, type);
        } catch (RuntimeException e) {
            ParseException pe = new ParseException(String.valueOf(response.code()), "Cannot parse response as " + type.getTypeName() + ": " + e.getMessage(), response);
            pe.initCause(e);
            throw pe;
        }
        if (result == null) {
            throw new ParseException(String.valueOf(response.code()), "Empty response body for " + type.getTypeName(), response);
        }
        return result;
    }
}
