/*
 * Adds a beat's place in the measure to MidiEvent's tick.
 */
package com.dalnolix.natasha.utils.midiutils;

import com.dalnolix.natasha.midi.event.MidiEvent;

/**
 * A beat sent by MidiProcessor: beat number within the measure and measure number, both from 1.
 */
public class MetronomeTick extends MidiEvent {
    private final int beatNumber;
    private final int measure;

    /**
     * Package-private, so only classes in this package create ticks.
     */
    MetronomeTick(long tick, int beatNumber, int measure) {
        super(tick);
        this.beatNumber = beatNumber;
        this.measure = measure;
    }

    public int getBeatNumber() {
        return beatNumber;
    }

    public int getMeasure() {
        return measure;
    }
}
