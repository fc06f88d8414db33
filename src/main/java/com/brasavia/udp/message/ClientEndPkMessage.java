package com.brasavia.udp.message;

/**
 * Sent when a client ends a PK itself; when built by MessageFactory, action is CLIENT_END_PK.
 */
public class ClientEndPkMessage {

    /**
     * action : client end pk
     * endTime : 1649316718463
     * userid : 1
     * pkid :
     * userFrom : {"id":1,"result":0}
     * userTo : {"id":0,"result":2}
     */

    public String action;//string
    public long endTime;
    /**
     * MessageFactory fills this with the same id as userFrom.id.
     */
    public String userid;
    public String pkid;//string
    public UserFrom userFrom; // 发送方
    public UserTo userTo;     // 接收方

    public static class UserFrom {
        /**
         * id : 1
         * result : 0
         */

        public String id;
        public int result;
    }

    public static class UserTo {
        /**
         * id : 0
         * result : 2
         */

        public String id;
        public int result;
    }
}
