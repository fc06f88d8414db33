/*
 * Empty event type; only its arrival carries meaning, since it holds no data.
 */
package com.brasavia.homework.dohomework.event;

public class HomeWorkAutoSubmitEvent {
}
