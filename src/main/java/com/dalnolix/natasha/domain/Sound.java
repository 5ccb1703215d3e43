/*
 * Holds a frequency and a volume as public double fields.
 */
package com.dalnolix.natasha.domain;

public class Sound {
    public double mFrequency;
    public double mVolume;

}
