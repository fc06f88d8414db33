/*
 * Callback reporting whether a connection succeeded, or failed with an integer code.
 */
package com.brasavia.pptAssistant.connect;

public interface NsConnectListener {
    void onSuccess();
    void onFail(int code);
}
