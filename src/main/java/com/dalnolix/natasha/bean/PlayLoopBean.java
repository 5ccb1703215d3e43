/*
 * Mutable holder for one loop part; every setter stores its argument with no range or null check.
 */
package com.dalnolix.natasha.bean;

/**
 * One part of a drum loop: the pattern (title, position, style) and how many bars it plays.
 */
public class PlayLoopBean {
    private int position;
    private int midiPosition;
    private int stylePosition;
    /**
     * Bar count for this part. It starts at 0 and accepts any int, so callers that loop over it
     * must handle zero and negative values themselves.
     */
    private int count;
    private String title;
    /**
     * select and play start false and are independent flags; nothing here stops several parts from
     * being marked at once.
     */
    private boolean select;
    private boolean play;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMidiPosition(int midiPosition) {
        this.midiPosition = midiPosition;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public void setStylePosition(int stylePosition) {
        this.stylePosition = stylePosition;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
