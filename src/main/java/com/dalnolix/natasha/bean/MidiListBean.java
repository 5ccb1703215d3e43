/*
 * Holds one recording row: a name, a length and an ownership flag.
 */
package com.dalnolix.natasha.bean;

/**
 * A recording in the loop list: file name, length in seconds, and whether it is the user's own.
 */
public class MidiListBean {
    private String name;
    /**
     * An Integer, not an int, so it can be null; unboxing a null value throws.
     */
    private Integer time;
    /**
     * Whether this row is the user's own recording, in which case sharing is offered.
     */
    private boolean showShare;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
