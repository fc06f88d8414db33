/*
 * Fluent wrapper over an RxHttp JsonArrayParam that builds a JSON array request body. Every method
 * forwards to the wrapped param inherited from RxHttpAbstractBodyParam and returns this wrapper
 * for chaining. Entries can come from single values, key/value pairs, a Map, a List, JSON text, or
 * Gson JsonArray and JsonObject instances; JsonArrayParam decides how each becomes array entries.
 */
package com.drabelia.mkbase.http;

import com.drabelia.mkbase.http.param.RxHttpAbstractBodyParam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.JsonArrayParam;

public class RxHttpJsonArrayParam extends RxHttpAbstractBodyParam<JsonArrayParam, RxHttpJsonArrayParam> {
    public RxHttpJsonArrayParam(JsonArrayParam param) {
        super(param);
    }


    /**
     * add(key, value)
     */
    @NonNull
    public RxHttpJsonArrayParam add(@NonNull String key, @Nullable Object value) {
        param.add(key, value);
        return this;
    }

    /**
     * add(key, value)
     * 当addAble == true时，才进行参数添加
     */
    @NonNull
    public RxHttpJsonArrayParam add(@NonNull String key, @Nullable Object value, boolean addAble) {
        // When addAble is false nothing is forwarded, but this is still returned, so an optional
        // entry can sit inside a chain; e.g. add("id", id, id != null) skips the pair when id is
        // null.
        if (addAble) {
            param.add(key, value);
        }
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addAll(@NonNull Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam add(@NonNull Object value) {
        param.add(value);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addAll(@NonNull List<?> list) {
        param.addAll(list);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addAll(@NonNull String jsonArray) {
        param.addAll(jsonArray);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addAll(@NonNull JsonArray jsonArray) {
        param.addAll(jsonArray);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addAll(@NonNull JsonObject jsonObject) {
        param.addAll(jsonObject);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addJsonElement(@NonNull String value) {
        param.addJsonElement(value);
        return this;
    }

    @NonNull
    public RxHttpJsonArrayParam addJsonElement(@NonNull String key, @NonNull String value) {
        param.addJsonElement(key, value);
        return this;
    }
}
