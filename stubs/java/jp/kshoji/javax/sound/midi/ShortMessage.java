// Replacement for javax.sound.midi for Android (jp.kshoji), written for this project.
package jp.kshoji.javax.sound.midi;

/**
 * A channel message of one status byte and one or two data bytes.
 */
public class ShortMessage extends MidiMessage {
    public static final int NOTE_ON = 0x90;
    public static final int PROGRAM_CHANGE = 0xC0;

    public ShortMessage() {
        super(new byte[]{(byte) NOTE_ON, 64, 127});
    }

    /**
     * Program change and channel pressure carry one data byte; data2 is then left out.
     */
    public void setMessage(int command, int channel, int data1, int data2) throws InvalidMidiDataException {
        if (command < 0x80 || command >= 0xF0) {
            throw new InvalidMidiDataException("Invalid command for a channel message: " + command);
        }
        if (channel < 0 || channel > 15) {
            throw new InvalidMidiDataException("Channel out of range: " + channel);
        }
        boolean oneData = (command & 0xF0) == 0xC0 || (command & 0xF0) == 0xD0;
        if (data1 < 0 || data1 > 127 || (!oneData && (data2 < 0 || data2 > 127))) {
            throw new InvalidMidiDataException("Data byte out of range: " + data1 + ", " + data2);
        }
        int status = (command & 0xF0) | channel;
        data = oneData ? new byte[]{(byte) status, (byte) data1} : new byte[]{(byte) status, (byte) data1, (byte) data2};
        length = data.length;
    }
}
