package com.brasavia.lib_websocket;

/**
 * Incremental UTF-8 validator: validate() may be called once per frame, and isValid() tells
 * whether the bytes so far end on a code point boundary.
 */
public class Utf8Validator {
    private static final int ACCEPT = 0;
    private static final int REJECT = -1;

    // Continuation bytes still expected for the current code point.
    private int mNeed = 0;
    // Allowed range of the next continuation byte (narrowed after some lead bytes).
    private int mLow = 0x80;
    private int mHigh = 0xBF;
    private int mState = ACCEPT;

    public Utf8Validator() {
        reset();
    }

    public void reset() {
        mNeed = 0;
        mLow = 0x80;
        mHigh = 0xBF;
        mState = ACCEPT;
    }

    public boolean validate(byte[] data) {
        return data == null || validate(data, 0, data.length);
    }

    public boolean validate(byte[] data, int off, int len) {
        if (mState == REJECT) {
            return false;
        }
        for (int i = off; i < off + len; i++) {
            int b = data[i] & 0xff;
            if (mNeed == 0) {
                if (b <= 0x7F) {
                    continue;
                } else if (b >= 0xC2 && b <= 0xDF) {
                    mNeed = 1;
                } else if (b >= 0xE0 && b <= 0xEF) {
                    mNeed = 2;
                    if (b == 0xE0) mLow = 0xA0;
                    if (b == 0xED) mHigh = 0x9F;
                } else if (b >= 0xF0 && b <= 0xF4) {
                    mNeed = 3;
                    if (b == 0xF0) mLow = 0x90;
                    if (b == 0xF4) mHigh = 0x8F;
                } else {
                    mState = REJECT;
                    return false;
                }
            } else {
                if (b < mLow || b > mHigh) {
                    mState = REJECT;
                    return false;
                }
                mLow = 0x80;
                mHigh = 0xBF;
                mNeed--;
            }
        }
        return true;
    }

    /**
     * True when nothing invalid was seen and no code point is left unfinished.
     */
    public boolean isValid() {
        return mState != REJECT && mNeed == 0;
    }
}
