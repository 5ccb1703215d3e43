// Replacement for the Android port of Gervill's SF2Soundbank (cn.zenvono.com.sun.media.sound), written
// for this project: it hands the SoundFont to the JDK's own reader (javax.sound.midi.MidiSystem).
package cn.zenvono.com.sun.media.sound;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Soundbank;

public class SF2Soundbank {
    final Soundbank soundbank;

    public SF2Soundbank(File file) throws IOException {
        try {
            // Any format an installed JDK soundbank reader takes loads here, where Gervill's class
            // reads only SF2.
            soundbank = MidiSystem.getSoundbank(file);
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
    }

    public SF2Soundbank(InputStream in) throws IOException {
        try {
            soundbank = MidiSystem.getSoundbank(new BufferedInputStream(in));
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
    }
}
