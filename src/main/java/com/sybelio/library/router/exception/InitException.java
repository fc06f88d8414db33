/*
 * Unchecked exception that carries only a detail message and no cause.
 */
package com.sybelio.library.router.exception;

public class InitException extends RuntimeException {
    public InitException(String detailMessage) {
        super(detailMessage);
    }
}
