/*
 * Fluent wrapper over a JsonArrayParam that builds a JSON array request body. Every method
 * forwards its arguments to the wrapped param and returns this so calls chain. Keyed values, maps,
 * lists, JSON strings, JsonArrays and JsonObjects each have their own overload, which calls the
 * matching overload of the param.
 */
package com.drabelia.mkbase.http.param;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.JsonArrayParam;

@SuppressWarnings("unused")
public class RxHttpJsonArrayParam extends RxHttpAbstractBodyParam<JsonArrayParam, RxHttpJsonArrayParam> {

    public RxHttpJsonArrayParam(JsonArrayParam param) {
        super(param);
    }

    public RxHttpJsonArrayParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttpJsonArrayParam add(String key, Object value, boolean isAdd) {
        // isAdd lets callers skip optional fields inline. When it is false, the param is left
        // untouched and the chain continues.
        if (isAdd) {
            param.add(key, value);
        }
        return this;
    }

    public RxHttpJsonArrayParam addAll(Map<String, ?> params) {
        param.addAll(params);
        return this;
    }

    public RxHttpJsonArrayParam add(Object value) {
        param.add(value);
        return this;
    }

    public RxHttpJsonArrayParam addAll(List<?> params) {
        param.addAll(params);
        return this;
    }

    public RxHttpJsonArrayParam addAll(String json) {
        // The JSON string is handed to JsonArrayParam as is; this class does not parse it.
        param.addAll(json);
        return this;
    }

    public RxHttpJsonArrayParam addAll(JsonArray jsonArray) {
        param.addAll(jsonArray);
        return this;
    }

    public RxHttpJsonArrayParam addAll(JsonObject jsonObject) {
        param.addAll(jsonObject);
        return this;
    }

    public RxHttpJsonArrayParam addJsonElement(String value) {
        param.addJsonElement(value);
        return this;
    }


    public RxHttpJsonArrayParam addJsonElement(String key, String value) {
        param.addJsonElement(key, value);
        return this;
    }
}
