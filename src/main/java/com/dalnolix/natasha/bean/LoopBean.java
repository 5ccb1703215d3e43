/*
 * Holds one looper bar row's time span and display flags.
 */
package com.dalnolix.natasha.bean;

/**
 * One bar row of the looper: its time span in ms and how it shows.
 */
public class LoopBean {
    /**
     * Start and end are int milliseconds, so the row lasts endTime minus startTime; for example,
     * 2000 to 6000 is 4 s.
     */
    private int startTime;
    private int endTime;
    /**
     * Whether the row shows its add control.
     */
    private boolean showAdd;
    /**
     * Whether the row shows its progress.
     */
    private boolean showProgress;
    /**
     * Can be set but not read back.
     */
    private boolean playing;
    /**
     * Can be set but not read back.
     */
    private int progress;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
