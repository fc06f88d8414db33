/*
 * Describes a slide update as a mutable bean. The constructor fixes only the TYPE, which is either
 * IMG or NOTE. Callers then fill index, count, alldone, url, the two animation counters and note
 * through setters. isAnimationCompleted compares the two animation counters, and toString prints
 * every field.
 */
package com.brasavia.pptAssistant.connect.msg;

public class UpdatePPTInfoMsg {
    public enum TYPE {
        IMG, NOTE
    }

    private TYPE type;
    private int index;
    private int count;
    private int alldone;
    private String url;
    private int animationCount;
    private int animationIndex;
    private String note;

    /**
     * Only type is set here; the ints start at 0, and url and note start at null, until their
     * setters run.
     */
    public UpdatePPTInfoMsg(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAlldone() {
        return alldone;
    }

    public void setAlldone(int alldone) {
        this.alldone = alldone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAnimationCount() {
        return animationCount;
    }

    public void setAnimationCount(int animationCount) {
        this.animationCount = animationCount;
    }


    public int getAnimationIndex() {
        return animationIndex;
    }

    public void setAnimationIndex(int animationIndex) {
        this.animationIndex = animationIndex;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * 判断动画是否完成
     */
    public boolean isAnimationCompleted() {
        // Uses >=, so an index past the count also counts as done. For example, index 3 with count
        // 3 gives true and index 2 gives false. A new message, with both counters still 0, reports
        // true.
        return animationIndex >= animationCount;
    }

    @Override
    public String toString() {
        // A null url or note prints as null inside the quotes.
        return "UpdatePPTInfoMsg{" +
                "type=" + type +
                ", index=" + index +
                ", count=" + count +
                ", alldone=" + alldone +
                ", url='" + url + '\'' +
                ", animationCount=" + animationCount +
                ", animationIndex=" + animationIndex +
                ", note='" + note + '\'' +
                '}';
    }
}
