/*
 * Gson model of an upload response with result, message and error_code, all kept as strings and
 * exposed only through getters.
 */
package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

public class HomeworkUploadPicReturnData {
    
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;
    @SerializedName("error_code")
    private String error_code;
    
    public String getResult() {
        return result;
    }
    public String getMessage() {
        return message;
    }
    public String getError_code() {
        return error_code;
    }
    
    

}
