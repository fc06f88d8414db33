// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: a snapshot of the pen's state, reported once after connecting.
package com.tqltech.tqlpencomm.bean;

public class PenStatus {
    public String penName;
    public int battery;
    public boolean charging;
    public int usedMemory;
    public int autoOffTime;
    public boolean beep;
}
