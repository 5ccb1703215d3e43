/*
 * Pairs a region's display name with its flag image, held as an int.
 */
package com.dalnolix.natasha.bean;

/**
 * A region of the region list: name and flag.
 */
public class CountryBean {
    private String countryName;
    /**
     * An int id for the flag picture, not the picture itself.
     */
    private int countryIcon;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(int countryIcon) {
        this.countryIcon = countryIcon;
    }
}
