/*
 * Bundles loop playback settings: a bpm, a style position and name, a midi position and a list of
 * PlayLoopBean entries. The only constructor sets all five fields at once, and setters replace
 * them one at a time afterwards.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

public class NewLoopPlayBean {
    private int bpm;
    private int stylePosition;
    private String styleName;
    private List<PlayLoopBean> playLoopBeans;
    private int midiPosition;

    public int getMidiPosition() {
        return midiPosition;
    }

    public void setMidiPosition(int midiPosition) {
        this.midiPosition = midiPosition;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public void setStylePosition(int stylePosition) {
        this.stylePosition = stylePosition;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public List<PlayLoopBean> getPlayLoopBeans() {
        return playLoopBeans;
    }

    public void setPlayLoopBeans(List<PlayLoopBean> playLoopBeans) {
        this.playLoopBeans = playLoopBeans;
    }

    /**
     * Stores the list reference as given rather than a copy, so later changes to the caller's list
     * show through getPlayLoopBeans. No value is range-checked, so a bpm of 0 or below is kept as
     * it is.
     */
    public NewLoopPlayBean(int bpm, int stylePosition, String styleName, List<PlayLoopBean> playLoopBeans, int midiPosition) {
        this.bpm = bpm;
        this.stylePosition = stylePosition;
        this.styleName = styleName;
        this.playLoopBeans = playLoopBeans;
        this.midiPosition = midiPosition;

    }

}
