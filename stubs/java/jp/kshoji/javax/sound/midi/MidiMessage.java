// Replacement for javax.sound.midi for Android (jp.kshoji), written for this project.
package jp.kshoji.javax.sound.midi;

/**
 * A MIDI message: its status byte and data bytes.
 */
public abstract class MidiMessage {
    protected byte[] data;
    protected int length;

    protected MidiMessage(byte[] data) {
        this.data = data;
        this.length = data == null ? 0 : data.length;
    }

    public byte[] getMessage() {
        byte[] copy = new byte[length];
        if (length > 0) {
            System.arraycopy(data, 0, copy, 0, length);
        }
        return copy;
    }

    public int getLength() {
        return length;
    }

    public int getStatus() {
        return length > 0 ? data[0] & 0xFF : 0;
    }
}
