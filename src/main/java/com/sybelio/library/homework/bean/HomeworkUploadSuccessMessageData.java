/*
 * Plain mutable holder with no Gson annotations, carrying an id, a JSON string, a type label and a
 * record time; no field is set until its setter is called.
 */
package com.sybelio.library.homework.bean;

public class HomeworkUploadSuccessMessageData {

    private String  id;
    private String  jsonData;

    /**
     * These two labels tell image data from audio data, but the type field accepts any string.
     */
    public static String IMAGE_TYPE = "IMAGE";
    public static String AUDIO_TYPE = "AUDIO";
    
    private String type;
    
    /**
     * Stays 0 until setRecordTime is called; the code here does not fix a unit.
     */
    private long recordTime;
    
    public void setId(String id) {
        this.id = id;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getType() {
        return type;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

}
