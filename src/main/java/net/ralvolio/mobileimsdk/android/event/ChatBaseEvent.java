package net.ralvolio.mobileimsdk.android.event;

/**
 * Connection events of the UDP IM client: the login answer and the loss of the link.
 */
public interface ChatBaseEvent {
    /**
     * @param dwErrorCode 0 when the server accepted the login, otherwise its error code
     */
    void onLoginMessage(int dwErrorCode);

    void onLinkCloseMessage(int dwErrorCode);
}
