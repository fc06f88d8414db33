/*
 * Carries one public command string, which the constructor stores as given.
 */
package com.brasavia.pptAssistant.connect.msg;

public class StudentCommandEvent {
    public String command;

    public StudentCommandEvent(String command) {
        this.command = command;
    }
}
