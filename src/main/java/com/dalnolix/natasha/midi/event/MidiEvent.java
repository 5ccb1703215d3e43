/*
 * Base class holding the absolute tick, counted from the start of the track and fixed at
 * construction.
 */
package com.dalnolix.natasha.midi.event;

/**
 * An event of a MIDI track at its absolute position in ticks.
 */
public abstract class MidiEvent {
    protected final long tick;

    protected MidiEvent(long tick) {
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }
}
