// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** Request whose body is one JSON array; every add appends element(s). */
public class JsonArrayParam extends AbstractBodyParam<JsonArrayParam> {
    private final List<Object> list = new ArrayList<>();

    public JsonArrayParam(String url, String method) {
        super(url, method);
    }

    /** Appends the object {key: value}. */
    @Override
    public JsonArrayParam add(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        list.add(map);
        return this;
    }

    /** Appends the whole map as one object. */
    @Override
    public JsonArrayParam addAll(Map<String, ?> params) {
        list.add(new LinkedHashMap<>(params));
        return this;
    }

    public JsonArrayParam add(Object value) {
        list.add(value);
        return this;
    }

    public JsonArrayParam addAll(List<?> values) {
        list.addAll(values);
        return this;
    }

    /** A JSON array appends each of its elements; any other JSON value is appended as one element. */
    public JsonArrayParam addAll(String json) {
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            return addAll(element.getAsJsonArray());
        }
        list.add(element);
        return this;
    }

    public JsonArrayParam addAll(JsonArray jsonArray) {
        for (JsonElement element : jsonArray) {
            list.add(element);
        }
        return this;
    }

    public JsonArrayParam addAll(JsonObject jsonObject) {
        list.add(jsonObject);
        return this;
    }

    /** value is JSON text, appended as parsed JSON. */
    public JsonArrayParam addJsonElement(String value) {
        list.add(JsonParser.parseString(value));
        return this;
    }

    /** Appends {key: parsed value}. */
    public JsonArrayParam addJsonElement(String key, String value) {
        JsonObject object = new JsonObject();
        object.add(key, JsonParser.parseString(value));
        list.add(object);
        return this;
    }

    public List<Object> getBodyParam() {
        return list;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(list), JsonParam.JSON);
    }
}
