/*
 * Insertion-ordered map from a parameter name to its value plus a flag. ApiRequest reads the flag
 * to choose between the POST form body and the URL query string, and the one-argument ParamData
 * constructor sets it to form body.
 */
package com.sybelio.network.api;

import java.util.LinkedHashMap;

public class ApiParamMap extends LinkedHashMap<String, ApiParamMap.ParamData> {
    private static final long serialVersionUID = -1186869703763747225L;
    
    public static class ParamData {
        public String value;
        public boolean isPostData;
        
        public ParamData(String value, boolean isPostData) {
            this.value = value;
            this.isPostData = isPostData;
        }
        
        public ParamData(String value) {
            this(value, true);
        }
    }
}
