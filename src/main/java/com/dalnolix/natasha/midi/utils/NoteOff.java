/*
 * Marks a note ending at its tick; it keeps no note number or channel.
 */
package com.dalnolix.natasha.midi.utils;

import com.dalnolix.natasha.midi.event.MidiEvent;

/**
 * Note Off, or a Note On with velocity 0.
 */
public class NoteOff extends MidiEvent {

    public NoteOff(long tick) {
        super(tick);
    }
}
