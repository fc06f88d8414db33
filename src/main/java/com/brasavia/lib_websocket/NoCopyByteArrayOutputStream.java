package com.brasavia.lib_websocket;

import java.io.ByteArrayOutputStream;

/**
 * Growing byte buffer for one incoming message; reset() keeps the allocated array for the next
 * message.
 */
public class NoCopyByteArrayOutputStream extends ByteArrayOutputStream {

    public NoCopyByteArrayOutputStream(int size) {
        super(size);
    }

    /**
     * The internal array; only the first size() bytes are valid.
     */
    public synchronized byte[] getByteArray() {
        return buf;
    }
}
