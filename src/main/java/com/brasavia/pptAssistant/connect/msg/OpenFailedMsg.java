/*
 * Holds one public string field, messge, and has no declared constructor, so messge starts null.
 */
package com.brasavia.pptAssistant.connect.msg;

public class OpenFailedMsg {
    public String messge;
}
