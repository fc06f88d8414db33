/*
 * Checked exception that carries only a detail message, so callers must declare or catch it.
 */
package com.sybelio.library.router.exception;

public class NoRouteFoundException extends Exception {

    public NoRouteFoundException(String detailMessage) {
        super(detailMessage);
    }
}
