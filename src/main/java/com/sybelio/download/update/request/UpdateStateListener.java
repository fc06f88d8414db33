package com.sybelio.download.update.request;

/**
 * Result of the update check: state 2 = request failed (message), 3/4 = update info received.
 */
public interface UpdateStateListener {
    void onUpdateStateListener(int state, String resultMessage);
}
