/*
 * Mutable holder for a recording status code and text; the no-argument form starts with code 0 and
 * an empty message.
 */
package com.sybelio.library.engine.record;

/**
 * Status of a recording task: a code (0 = success) with a text.
 */
public class RecordStatusCode {

    private int mStatusCode;
    private String mStatusMessage = "";

    public RecordStatusCode() {
    }

    /**
     * The message comes first and the code second.
     */
    public RecordStatusCode(String statusMessage, int statusCode) {
        mStatusMessage = statusMessage;
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        mStatusMessage = statusMessage;
    }
}
