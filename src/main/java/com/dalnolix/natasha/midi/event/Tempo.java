/*
 * Holds a tempo as microseconds per quarter note; the no-argument form gives tick 0 at 500000.
 */
package com.dalnolix.natasha.midi.event;

/**
 * Set Tempo meta event (FF 51): microseconds per quarter note. Changing it before playback
 * changes the speed MidiProcessor plays at from this event on.
 */
public class Tempo extends MidiEvent {
    public static final int DEFAULT_MPQN = 500000; // 120 BPM

    private int mpqn;

    public Tempo() {
        this(0, DEFAULT_MPQN);
    }

    public Tempo(long tick, int mpqn) {
        super(tick);
        this.mpqn = mpqn;
    }

    public int getMpqn() {
        return mpqn;
    }

    /**
     * Quarter notes per minute, e.g. 100 gives 600000 microseconds per quarter.
     */
    public void setBpm(float bpm) {
        // Rounds to the nearest microsecond: 90 BPM gives 666666.67, stored as 666667. A bpm of 0
        // divides to infinity, which rounds to Integer.MAX_VALUE.
        mpqn = Math.round(60000000f / bpm);
    }

    /**
     * The tempo as a metronome mark (beats per minute); the same unit as setBpm.
     */
    public void setMMBpm(float bpm) {
        setBpm(bpm);
    }
}
