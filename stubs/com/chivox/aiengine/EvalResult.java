// Stand-in for the Chivox evaluation SDK (com.chivox.aiengine), written from this project's callers.
// Plain stand-in: one JSON message from the engine; isLast marks the final result.
package com.chivox.aiengine;

public class EvalResult {
    private final String mText;
    private final boolean mLast;

    EvalResult(String text, boolean last) {
        mText = text;
        mLast = last;
    }

    public String text() {
        return mText;
    }

    public boolean isLast() {
        return mLast;
    }
}
