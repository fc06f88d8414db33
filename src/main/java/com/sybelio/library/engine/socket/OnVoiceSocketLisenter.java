package com.sybelio.library.engine.socket;

/**
 * Events of the TCP scoring connection: connected, session header accepted, result, errors.
 */
public interface OnVoiceSocketLisenter {
    void onTcpSuccess();

    void onTcpError(int errorCode, String errormsg);

    void onVoiceHeaderSuccess();

    void onVoiceResult(String result);

    void onVoiceError(int errorCode, String errormsg);
}
