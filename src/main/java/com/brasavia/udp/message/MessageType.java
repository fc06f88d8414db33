/*
 * Constant strings written into the action field of message objects to name their kind;
 * MessageFactory stamps the four CLIENT_ constants onto the messages it builds. Because a kind is
 * identified by this text alone, editing a value changes the kind that any reader of the action
 * field will see.
 */
package com.brasavia.udp.message;

public class MessageType {
    /**
     * 客户端开始搜索并匹配用户
     */
    public static final String CLIENT_BEGIN_SEARCH_PK_USER = "client search begin";
    /**
     * 客户端匹配到用户发送的玩法准备信息
     */
    public static final String CLIENT_START_PK = "client begin pk ready";
    /**
     * 当双方收到开始答题则游戏开始，双方开始答题
     */
    public static final String SERVER_START_PK = "server beign pk";
    /**
     * 客户端结束搜索匹配用户
     */
    public static final String CLIENT_END_SEARCH_PK_USER = "client search end";

    /**
     * pk 玩法信息
     */
    public static final String PK_MESSAGE = "pk message";

    /**
     * 客户端主动结束PK
     */
    public static final String CLIENT_END_PK = "client end pk";

    /**
     * 无用户匹配
     */
    public static final String NO_PK_USER = "no pk user";

    /**
     *  服务器正常结束PK
     */
    public static final String SERVER_COMMON_END_PK = "server common end pk";

    /**
     *  服务器结束搜索匹配用户
     */
    public static final String SERVER_END_SEARCH_PK_USER = "server search end";

    /**
     *  服务器主动结束PK发生异常
     */
    public static final String SERVER_EXCEPTION_END_PK = "server exception end pk";

    /**
     *  服务器主动结束PK结束游戏
     */
    public static final String SERVER_END_PK = "server end pk";
}
