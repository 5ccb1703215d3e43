// Replacement for TarsosDSP's Android input (be.tarsos.dsp.io.android), written for this project.
package be.tarsos.dsp.io.android;

import android.media.AudioRecord;

import java.io.IOException;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

/**
 * The bytes an AudioRecord delivers (16-bit little-endian PCM), as TarsosDSP reads them.
 */
public class AndroidAudioInputStream implements TarsosDSPAudioInputStream {
    private final AudioRecord record;
    private final TarsosDSPAudioFormat format;

    public AndroidAudioInputStream(AudioRecord record, TarsosDSPAudioFormat format) {
        this.record = record;
        this.format = format;
    }

    /** Blocks until bytes arrive; -1 once the recorder is stopped or fails. */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = record.read(b, off, len);
        return n < 0 || (n == 0 && record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) ? -1 : n;
    }

    @Override
    public long skip(long bytesToSkip) throws IOException {
        byte[] skipped = new byte[(int) Math.min(bytesToSkip, 4096)];
        long done = 0;
        while (done < bytesToSkip) {
            int n = read(skipped, 0, (int) Math.min(skipped.length, bytesToSkip - done));
            if (n < 0) {
                break;
            }
            done += n;
        }
        return done;
    }

    @Override
    public void close() throws IOException {
        if (record.getState() == AudioRecord.STATE_INITIALIZED) {
            record.stop();
        }
        record.release();
    }

    @Override
    public TarsosDSPAudioFormat getFormat() {
        return format;
    }

    @Override
    public long getFrameLength() {
        return -1;
    }
}
