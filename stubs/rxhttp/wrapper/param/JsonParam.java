// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** Request whose body is one JSON object built from the added key/value pairs. */
public class JsonParam extends AbstractBodyParam<JsonParam> {
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public JsonParam(String url, String method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        bodyParam.put(key, value);
        return this;
    }

    /** json must be a JSON object; each of its members is added. */
    public JsonParam addAll(String json) {
        return addAll(JsonParser.parseString(json).getAsJsonObject());
    }

    public JsonParam addAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            bodyParam.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /** value is JSON text and is added as parsed JSON, not as a string. */
    public JsonParam addJsonElement(String key, String value) {
        bodyParam.put(key, JsonParser.parseString(value));
        return this;
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam), JSON);
    }
}
