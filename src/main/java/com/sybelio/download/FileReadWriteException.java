/*
 * Checked exception holding just a message, with no cause or extra fields.
 */
package com.sybelio.download;

public class FileReadWriteException extends Exception{

    public FileReadWriteException(String message){
        super(message);
    }
}
