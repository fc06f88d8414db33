/*
 * Checked exception that only passes its message on to Exception.
 */
package com.sybelio.download;

public class FileReadWriteSeekException extends Exception{
    public FileReadWriteSeekException(String message) {
        super(message);
    }
}
