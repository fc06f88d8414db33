// Stand-in for the Chivox evaluation SDK (com.chivox.aiengine), written from this project's callers.
// Plain stand-in: the outcome of an engine call; errId 0 means success.
package com.chivox.aiengine;

public class RetValue {
    public int errId;
    public String error;

    public RetValue(int errId, String error) {
        this.errId = errId;
        this.error = error;
    }
}
