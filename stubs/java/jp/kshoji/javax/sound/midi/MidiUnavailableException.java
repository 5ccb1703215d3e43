// Replacement for javax.sound.midi for Android (jp.kshoji), written for this project.
package jp.kshoji.javax.sound.midi;

public class MidiUnavailableException extends Exception {
    public MidiUnavailableException(String message) {
        super(message);
    }

    public MidiUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
