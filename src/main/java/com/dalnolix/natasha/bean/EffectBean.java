/*
 * Describes how one effect page looks and which knobs it has. Each DataBean ties a knob label to a
 * control index and a value range.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Look and knobs of an effect page: background, knob art, text colour and the knobs.
 */
public class EffectBean {
    /**
     * An int id for the background image.
     */
    private int backgroundImage;
    private int buttonImage;
    /**
     * Text colour as an int.
     */
    private int textColor;
    /**
     * The knobs in display order.
     */
    private List<DataBean> dataBeans;

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(int buttonImage) {
        this.buttonImage = buttonImage;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * One knob: its label, the index of its control in the pedal, and its range (0..100 unless
     * set).
     */
    public static class DataBean {
        private String name;
        /**
         * Which control of the pedal this knob changes, as an index.
         */
        private int position;
        /**
         * Defaults to 0 to 100, so a knob with no range set uses that span.
         */
        private int minValue = 0;
        private int maxValue = 100;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }
    }
}
