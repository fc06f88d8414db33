/*
 * Single-method callback that delivers an error message string to its implementer.
 */
package com.brasavia.udp.interfaces;

public interface IIMErrorCallback {
    void messageErrorCallback(String message);
}
