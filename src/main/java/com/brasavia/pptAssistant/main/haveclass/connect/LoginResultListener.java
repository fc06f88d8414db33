/*
 * Callback that reports whether a login attempt succeeded or failed with a message.
 */
package com.brasavia.pptAssistant.main.haveclass.connect;

public interface LoginResultListener {
    void onSuccess();

    void onFail(String errorMsg);

}
