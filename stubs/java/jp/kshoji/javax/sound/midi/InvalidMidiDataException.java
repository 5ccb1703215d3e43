// Replacement for javax.sound.midi for Android (jp.kshoji), written for this project.
package jp.kshoji.javax.sound.midi;

public class InvalidMidiDataException extends Exception {
    public InvalidMidiDataException(String message) {
        super(message);
    }
}
