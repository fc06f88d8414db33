/*
 * Event carrying a single type string, set by the constructor.
 */
package com.brasavia.common.school;

public class ConfigRereshEvent {
    public String type;

    public ConfigRereshEvent(String type) {
        this.type = type;
    }
}
