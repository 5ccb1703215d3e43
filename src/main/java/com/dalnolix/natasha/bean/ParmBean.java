/*
 * Holds one tuner table entry: a note's pitch, the edge of its band and its label.
 */
package com.dalnolix.natasha.bean;

/**
 * One note of the tuner table: its pitch, the upper edge of its band and "name,octave," text.
 */
public class ParmBean {
    /**
     * The note's pitch as a double.
     */
    private double number;
    /**
     * The upper edge of this note's band, compared against the measured pitch.
     */
    private double cent;
    /**
     * Text in "name,octave," form, so splitting on commas gives the parts.
     */
    private String info;

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public double getCent() {
        return cent;
    }

    public void setCent(double cent) {
        this.cent = cent;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
