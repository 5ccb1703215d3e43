/*
 * Walks one track chunk's bytes event by event, adding each delta time to a running tick so every
 * kept event carries its absolute tick. Channel messages become NoteOn or NoteOff, Set Tempo and
 * Time Signature meta events become Tempo and TimeSignature, and End of Track stops the walk. The
 * position is shared with the helpers through a one-element array.
 */
package com.dalnolix.natasha.midi;

import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.event.Tempo;
import com.dalnolix.natasha.midi.event.TimeSignature;
import com.dalnolix.natasha.midi.utils.NoteOff;
import com.dalnolix.natasha.midi.utils.NoteOn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One MTrk chunk: its notes, tempo and time signature events in order, and its length in ticks
 * (the position of its End of Track). Other events are read over and not kept.
 */
public class MidiTrack {
    private final List<MidiEvent> events = new ArrayList<>();
    private long lengthInTicks;

    /**
     * Reads the chunk body: variable-length delta times, running status, meta events and sysex.
     */
    MidiTrack(byte[] data) throws IOException {
        // A one-element array so that next and readVarLen can advance the position for the caller.
        int[] pos = {0};
        long tick = 0;
        int runningStatus = 0;
        while (pos[0] < data.length) {
            tick += readVarLen(data, pos);
            int status = next(data, pos);
            if (status < 0x80) {
                // running status: this byte is the first data byte of the last channel message
                if (runningStatus == 0) throw new IOException("Data byte without status at " + (pos[0] - 1));
                status = runningStatus;
                // Steps back so the byte is read again below as data1.
                pos[0]--;
            } else if (status < 0xF0) {
                // Only channel messages (0x80 to 0xEF) set running status; meta and sysex leave it
                // as it was.
                runningStatus = status;
            }
            if (status == 0xFF) {
                int type = next(data, pos);
                int len = (int) readVarLen(data, pos);
                if (pos[0] + len > data.length) throw new IOException("Meta event past end of track");
                if (type == 0x51 && len == 3) {
                    // Three bytes, high first: 07 A1 20 gives 500000 microseconds per quarter.
                    events.add(new Tempo(tick, (data[pos[0]] & 0xFF) << 16 | (data[pos[0] + 1] & 0xFF) << 8 | data[pos[0] + 2] & 0xFF));
                } else if (type == 0x58 && len >= 2) {
                    // The second byte is a power of two: 6/8 is stored as 6 and 3, and 1 << 3
                    // gives 8.
                    events.add(new TimeSignature(tick, data[pos[0]] & 0xFF, 1 << (data[pos[0] + 1] & 0xFF)));
                }
                pos[0] += len;
                if (type == 0x2F) break;
            } else if (status == 0xF0 || status == 0xF7) {
                int len = (int) readVarLen(data, pos);
                pos[0] += len; // sysex: skipped
            } else {
                int command = status & 0xF0;
                int data1 = next(data, pos);
                // Program change (0xC0) and channel pressure (0xD0) carry one data byte; the rest
                // carry two.
                int data2 = command == 0xC0 || command == 0xD0 ? 0 : next(data, pos);
                if (command == 0x90 && data2 > 0) {
                    events.add(new NoteOn(tick, data1, data2));
                } else if (command == 0x80 || command == 0x90) {
                    events.add(new NoteOff(tick));
                }
            }
        }
        // After End of Track this is that event's tick; if the data ends without one, it is the
        // tick of the last event.
        lengthInTicks = tick;
    }

    private static int next(byte[] data, int[] pos) throws IOException {
        if (pos[0] >= data.length) throw new IOException("Unexpected end of track");
        return data[pos[0]++] & 0xFF;
    }

    private static long readVarLen(byte[] data, int[] pos) throws IOException {
        long value = 0;
        int b;
        do {
            b = next(data, pos);
            // Seven bits per byte, high group first, while bit 7 is set: 0x81 0x00 gives 128.
            value = (value << 7) | (b & 0x7F);
        } while ((b & 0x80) != 0);
        return value;
    }

    public List<MidiEvent> getEvents() {
        return events;
    }

    public long getLengthInTicks() {
        return lengthInTicks;
    }
}
