// Stand-in for the Unisound oral evaluation SDK (com.unisound.edu.oraleval.sdk.sep15), written from this project's callers.
// Plain stand-in: an evaluation error with its number.
package com.unisound.edu.oraleval.sdk.sep15;

public class SDKError {
    public final int errno;
    public final String message;

    public SDKError(int errno, String message) {
        this.errno = errno;
        this.message = message;
    }
}
