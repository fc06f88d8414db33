/*
 * Single-method callback that delivers a message string to its implementer.
 */
package com.brasavia.udp.interfaces;

public interface IIMCallback {
    void messageCallback(String message);
}
