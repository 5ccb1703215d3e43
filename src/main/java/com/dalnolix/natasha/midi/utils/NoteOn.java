/*
 * A note start at its tick with the raw data bytes: noteValue is the key number and velocity is
 * always above 0. The channel is not kept.
 */
package com.dalnolix.natasha.midi.utils;

import com.dalnolix.natasha.midi.event.MidiEvent;

/**
 * Note On with a velocity above 0 (a Note On with velocity 0 is read as a NoteOff).
 */
public class NoteOn extends MidiEvent {
    private final int noteValue;
    private final int velocity;

    public NoteOn(long tick, int noteValue, int velocity) {
        super(tick);
        this.noteValue = noteValue;
        this.velocity = velocity;
    }

    public int getNoteValue() {
        return noteValue;
    }

    public int getVelocity() {
        return velocity;
    }
}
