/*
 * Holds a drum style's name, two images and whether it is the chosen one.
 */
package com.dalnolix.natasha.bean;

/**
 * One style of the drum screen with its normal and selected art.
 */
public class DrumStyleBean {
    private String styleName;
    /**
     * Image shown when the style is not chosen.
     */
    private int styleImage;
    /**
     * Image shown in place of styleImage once choosePosition is true.
     */
    private int styleImageSelect;
    /**
     * Picks which of the two images applies to this style.
     */
    private boolean choosePosition;

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getStyleImage() {
        return styleImage;
    }

    public void setStyleImage(int styleImage) {
        this.styleImage = styleImage;
    }

    public int getStyleImageSelect() {
        return styleImageSelect;
    }

    public void setStyleImageSelect(int styleImageSelect) {
        this.styleImageSelect = styleImageSelect;
    }

    public boolean isChoosePosition() {
        return choosePosition;
    }

    public void setChoosePosition(boolean choosePosition) {
        this.choosePosition = choosePosition;
    }
}
