/*
 * Parses a Standard MIDI File from a stream. It checks the header tag, reads the track count and
 * the ticks-per-quarter division, then reads chunks until that many MTrk chunks have become
 * MidiTrack objects. The resolution and the track list are the results, and both are filled only
 * in the constructor.
 */
package com.dalnolix.natasha.midi;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A Standard MIDI File (format 0 or 1, ticks per quarter note) read into its tracks.
 */
public class MidiFile {
    private final int resolution;
    private final List<MidiTrack> tracks = new ArrayList<>();

    public MidiFile(File file) throws IOException {
        this(new FileInputStream(file));
    }

    /**
     * Reads the whole stream and closes it.
     */
    public MidiFile(InputStream input) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(input))) {
            if (in.readInt() != 0x4D546864) throw new IOException("Not a MIDI file (no MThd)");
            int headerLength = in.readInt();
            in.readUnsignedShort(); // format: tracks are read the same way for 0 and 1
            int trackCount = in.readUnsignedShort();
            int division = in.readUnsignedShort();
            // Bit 15 set means the division is in SMPTE frames; otherwise it is ticks per quarter,
            // for example 480.
            if ((division & 0x8000) != 0) throw new IOException("SMPTE time division is not supported");
            resolution = division;
            // Skips any header bytes beyond the six just read.
            in.skipBytes(headerLength - 6);
            // Only MTrk chunks count, so other chunks do not use up the track count; a stream that
            // ends early fails with an EOFException from readInt.
            while (tracks.size() < trackCount) {
                int chunkType = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                if (chunkType == 0x4D54726B) { // "MTrk"; other chunks are skipped
                    tracks.add(new MidiTrack(data));
                }
            }
        }
    }

    /**
     * Ticks per quarter note.
     */
    public int getResolution() {
        return resolution;
    }

    public List<MidiTrack> getTracks() {
        return tracks;
    }
}
