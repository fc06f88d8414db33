/*
 * Checked exception that carries a message string and nothing else.
 */
package com.sybelio.download;

public class FileReNameException extends Exception{
    public FileReNameException(String message) {
        super(message);
    }
}
