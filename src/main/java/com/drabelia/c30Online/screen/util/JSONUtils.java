package com.drabelia.c30Online.screen.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON helpers for the gateway responses: ParseJson gives the top-level fields as strings
 * (nested objects/arrays as their JSON text), fromJson parses into a bean with Gson.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static Map<String, String> ParseJson(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.opt(key);
                map.put(key, value == null || value == JSONObject.NULL ? null : value.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
