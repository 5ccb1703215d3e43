// Replacement for javax.sound.midi for Android (jp.kshoji), written for this project.
package jp.kshoji.javax.sound.midi;

public interface Receiver {
    /**
     * @param timeStamp in microseconds, or -1 for now
     */
    void send(MidiMessage message, long timeStamp);

    void close();
}
