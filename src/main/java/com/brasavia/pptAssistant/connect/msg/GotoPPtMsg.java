/*
 * Declares an empty class, so an instance holds no data beyond its type.
 */
package com.brasavia.pptAssistant.connect.msg;

public class GotoPPtMsg {
}
