/*
 * Supplies a Gson instance for JSON conversion through one synchronized static accessor.
 */
package com.sybelio.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static Gson mGson = null;
    public synchronized static Gson getGsson(){
        if (mGson == null) {
            return new Gson();
        }
        return mGson;
    }

}
