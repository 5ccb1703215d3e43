/*
 * Holds one drum pad's labels, pattern position and selection flag for a list screen.
 */
package com.dalnolix.natasha.bean;

/**
 * One pad of the drum screen: style name, meter text and pattern position.
 */
public class DrumItemBean {
    private String name;
    /**
     * Shown after the name, as the meter text.
     */
    private String endName;
    /**
     * Pattern position as an int.
     */
    private int position;
    /**
     * Selection flag for this pad; keeping a single pad selected is up to the list code.
     */
    private boolean chooseItem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChooseItem() {
        return chooseItem;
    }

    public void setChooseItem(boolean chooseItem) {
        this.chooseItem = chooseItem;
    }
}
