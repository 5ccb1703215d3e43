/*
 * Holds a time signature at its tick; the denominator is the actual note value, already expanded
 * by MidiTrack from the file's power-of-two form.
 */
package com.dalnolix.natasha.midi.event;

/**
 * Time Signature meta event (FF 58), e.g. 6/8: numerator 6, denominator 8.
 */
public class TimeSignature extends MidiEvent {
    private final int numerator;
    private final int denominator;

    public TimeSignature(long tick, int numerator, int denominator) {
        super(tick);
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }
}
