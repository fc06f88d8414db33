/*
 * Immutable event carrying a connection result string, with SUCCESS and FAIL as its predefined
 * values.
 */
package com.brasavia.lib_connect.event;

public class ConnectClsMsg {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public ConnectClsMsg(String result){
        this.result = result;
    }
    private final String result;
    public String getResult(){
        return result;
    }
}
