// Replacement for the app's AAudioPlayer, whose native library (libaaudioplayer, an AAudio WAV
// player) is not part of the project: the calls that LoopActivity makes, playing the WAV's 16-bit
// PCM through android.media.AudioTrack. The first-commit class, which loads the native library,
// stays out of the build (pom.xml).
package com.dalnolix.natasha.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class AAudioPlayer {

    private AudioTrack track;

    public void init() {
    }

    /**
     * Loads the WAV (44100 Hz mono 16-bit, after its 44-byte header) and plays it once.
     */
    public synchronized void loadWavFile(String filePath) {
        stopPlayback();
        try {
            byte[] wav = Files.readAllBytes(Paths.get(filePath));
            if (wav.length <= 44) {
                return;
            }
            byte[] pcm = Arrays.copyOfRange(wav, 44, wav.length);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
            track.write(pcm, 0, pcm.length);
            track.play();
        } catch (IOException e) {
            MyLog.e("AAudioPlayer " + filePath + ": " + e);
        }
    }

    public synchronized void stopPlayback() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }

    public void playFromFile(String wavFilePath) {
        loadWavFile(wavFilePath);
    }
}
