/*
 * Callbacks for a MidiProcessor's playback: onStart once before any event, onEvent for each event
 * of the registered class, then onStop at most once.
 */
package com.dalnolix.natasha.utils.midiutils;

import com.dalnolix.natasha.midi.event.MidiEvent;

/**
 * Receives a MidiProcessor's playback on its thread.
 */
public interface MidiEventListener {

    /**
     * MidiProcessor.play always passes true, since playback only ever starts from tick 0.
     */
    void onStart(boolean fromBeginning);

    /**
     * @param ms the event's time from the start of playback
     */
    void onEvent(MidiEvent event, long ms);

    /**
     * @param finished true when playback reached its end, false when it was stopped
     */
    void onStop(boolean finished);
}
