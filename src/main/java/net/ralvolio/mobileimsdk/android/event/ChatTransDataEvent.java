package net.ralvolio.mobileimsdk.android.event;

/**
 * Data messages received by the UDP IM client.
 */
public interface ChatTransDataEvent {
    void onTransBuffer(String fingerPrint, String from_user_id, String dataContent, int typeu);

    void onErrorResponse(int errorCode, String errorMsg);
}
