// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: one sampled pen point: page address (section, owner, book, page), position as
// integer part plus hundredths (x.fx, y.fy), pressure, stroke phase, ink colour and time.
package com.tqltech.tqlpencomm.bean;

public class Dot {

    public enum DotType {
        PEN_DOWN, PEN_MOVE, PEN_UP
    }

    public int SectionID;
    public int OwnerID;
    public int BookID;
    public int PageID;
    public int x;
    public int y;
    public int fx;
    public int fy;
    public int force;
    public int color;
    public long timelong;
    public DotType type;
}
