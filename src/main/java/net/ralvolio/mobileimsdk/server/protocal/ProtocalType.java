package net.ralvolio.mobileimsdk.server.protocal;

/**
 * Values of {@link Protocal#type}.
 */
public final class ProtocalType {
    /** Client to server: login, dataContent is a PLoginInfo JSON. */
    public static final int FROM_CLIENT_LOGIN = 0;
    /** Client to server: keep the link alive. */
    public static final int FROM_CLIENT_KEEP_ALIVE = 1;
    /** Either way: a data message. */
    public static final int COMMON_DATA = 2;
    /** Either way: acknowledgement, dataContent is the finger print of the acknowledged packet. */
    public static final int RECEIVED = 4;
    /** Client to server: logout. */
    public static final int FROM_CLIENT_LOGOUT = 5;
    /** Server to client: login answer, dataContent is {"code": int}. */
    public static final int FROM_SERVER_LOGIN_RESPONSE = 50;
    /** Server to client: answer to a keep-alive. */
    public static final int FROM_SERVER_KEEP_ALIVE_RESPONSE = 51;
    /** Server to client: error, dataContent is {"errorCode": int, "errorMsg": String}. */
    public static final int FROM_SERVER_ERROR = 52;

    private ProtocalType() {
    }
}
