// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: a Bluetooth scan or link failure.
package com.tqltech.tqlpencomm;

public class BLEException extends Exception {
    public BLEException(String message) {
        super(message);
    }
}
