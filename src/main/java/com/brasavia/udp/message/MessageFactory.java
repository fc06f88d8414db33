/*
 * Builds the outgoing message objects for the match flow. Each static method creates a fresh
 * instance, copies its arguments into public fields, and sets the action field to the matching
 * MessageType constant so that a receiver can tell the message kinds apart. No method checks its
 * arguments, so null or empty ids pass straight through. The methods share no state and can be
 * called in any order.
 */
package com.brasavia.udp.message;

public class MessageFactory {
    /**
     * @param userid 用户ID
     * @param studySection 学段ID
     * @param module 学科ID
     * @param level 用户等级
     * @return 开始搜索消息实体
     */
    public static ConcreteMessage createSearchMessage(String userid,int studySection,int module,int level){
        // ConcreteMessage's constructor is package-private, so code outside this package must go
        // through this method to get one.
        ConcreteMessage concreteMessage = new ConcreteMessage();
        concreteMessage.userid = userid;
        concreteMessage.studysection = studySection;
        concreteMessage.level = level;
        concreteMessage.module = module;
        concreteMessage.action = MessageType.CLIENT_BEGIN_SEARCH_PK_USER;
        return concreteMessage;
    }

    /**
     * @param userid 用户ID
     * @param module 学科ID
     * @param level 用户等级
     * @return 准备消息实体
     */
    public static ReadyMessage createReadyMessage(String userid, String pkid, int module, int level){
        ReadyMessage concreteMessage = new ReadyMessage();
        concreteMessage.userid = userid;
        concreteMessage.pkid = pkid;
        concreteMessage.module = module;
        concreteMessage.level = level;
        concreteMessage.action = MessageType.CLIENT_START_PK;
        return concreteMessage;
    }

    /**
     * Takes the same four values as createSearchMessage but sets the end-of-search action instead
     * of the begin action.
     */
    public static SearchEndMessage createSearchEndMessage(String userid, int studysection, int module, int level){
        SearchEndMessage searchEndMessage = new SearchEndMessage();
        searchEndMessage.action = MessageType.CLIENT_END_SEARCH_PK_USER;
        searchEndMessage.userid = userid;
        searchEndMessage.level = level;
        searchEndMessage.module = module;
        searchEndMessage.studysection = studysection;
        return searchEndMessage;
    }

    /**
     * @param resultFrom 发送方答题结果
     * @param resultTo 接收方答题结果
     * @param endTime 结束时间
     */
    public static ClientEndPkMessage createClientEndPkMessage(String pkid,String userIdFrom,int resultFrom,String userIdTo,int resultTo, long endTime){
        ClientEndPkMessage clientEndPkMessage = new ClientEndPkMessage();
        clientEndPkMessage.action = MessageType.CLIENT_END_PK;
        clientEndPkMessage.endTime = endTime;
        clientEndPkMessage.userid = userIdFrom;
        clientEndPkMessage.pkid = pkid;
        // The sender id is written both to userid and to userFrom.id, so the two always agree in a
        // message built here.
        ClientEndPkMessage.UserFrom userFrom = new ClientEndPkMessage.UserFrom();
        userFrom.id = userIdFrom;
        userFrom.result = resultFrom;
        clientEndPkMessage.userFrom = userFrom;
        ClientEndPkMessage.UserTo userTo = new ClientEndPkMessage.UserTo();
        userTo.id = userIdTo;
        userTo.result = resultTo;
        clientEndPkMessage.userTo = userTo;
        return clientEndPkMessage;
    }


}
