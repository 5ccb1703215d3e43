// Replacement for the Android port of Gervill's SoftSynthesizer (cn.zenvono.com.sun.media.sound),
// written for this project: it hands on to the JDK's synthesizer (javax.sound.midi, Gervill inside).
// Without a sound line it renders into a stream that a thread reads at the pace of real time; that
// takes com.sun.media.sound exported to the caller (--add-exports java.desktop/com.sun.media.sound=ALL-UNNAMED).
package cn.zenvono.com.sun.media.sound;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Synthesizer;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

import jp.kshoji.javax.sound.midi.MidiMessage;
import jp.kshoji.javax.sound.midi.MidiUnavailableException;
import jp.kshoji.javax.sound.midi.Receiver;

public class SoftSynthesizer {
    private static final AudioFormat FORMAT = new AudioFormat(44100f, 16, 2, true, false);
    private static volatile float peak;

    private Synthesizer synth;
    private volatile boolean open;
    private float volume = 1f;

    /**
     * The loudest sample (0..1) rendered into a stream since the last call; the next call starts over.
     */
    public static float peak() {
        float loudest = peak;
        peak = 0f;
        return loudest;
    }

    public void open() throws MidiUnavailableException {
        if (open) {
            return;
        }
        try {
            synth = MidiSystem.getSynthesizer();
        } catch (javax.sound.midi.MidiUnavailableException e) {
            throw new MidiUnavailableException(e.getMessage(), e);
        }
        boolean opened = false;
        if (AudioSystem.isLineSupported(new DataLine.Info(SourceDataLine.class, FORMAT))) {
            try {
                synth.open();
                opened = true;
            } catch (javax.sound.midi.MidiUnavailableException e) {
                // no usable line after all: render into a stream below
            }
        }
        AudioInputStream stream = opened ? null : openStream();
        open = true;
        if (stream != null) {
            Thread pump = new Thread(() -> pump(stream), "SoftSynthesizer");
            pump.setDaemon(true);
            pump.start();
        }
        setVolume(volume);
    }

    private AudioInputStream openStream() throws MidiUnavailableException {
        Map<String, Object> info = new HashMap<>();
        // Gervill loads its default soundbank when it opens unless told not to; on this stream
        // path that is skipped, so only the instruments given by loadAllInstruments sound.
        info.put("load default soundbank", false);
        try {
            Method openStream = synth.getClass().getMethod("openStream", AudioFormat.class, Map.class);
            return (AudioInputStream) openStream.invoke(synth, FORMAT, info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new MidiUnavailableException("No sound line, and the synthesizer cannot render to a stream", e);
        }
    }

    private void pump(AudioInputStream stream) {
        byte[] chunk = new byte[441 * FORMAT.getFrameSize()];
        long start = System.nanoTime();
        long frames = 0;
        try {
            while (open) {
                int n = stream.read(chunk, 0, chunk.length);
                if (n < 0) {
                    break;
                }
                for (int i = 0; i + 1 < n; i += 2) {
                    float sample = Math.abs((short) ((chunk[i] & 0xFF) | chunk[i + 1] << 8)) / 32768f;
                    if (sample > peak) {
                        peak = sample;
                    }
                }
                frames += n / FORMAT.getFrameSize();
                long ahead = frames * 1_000_000_000L / (long) FORMAT.getSampleRate() - (System.nanoTime() - start);
                if (ahead > 0) {
                    Thread.sleep(ahead / 1_000_000, (int) (ahead % 1_000_000));
                }
            }
            stream.close();
        } catch (Exception e) {
            // closed while rendering
        }
    }

    public boolean loadAllInstruments(SF2Soundbank soundbank) {
        return synth.loadAllInstruments(soundbank.soundbank);
    }

    /**
     * Messages are played on arrival; the time stamp is not used.
     */
    public Receiver getReceiver() throws MidiUnavailableException {
        javax.sound.midi.Receiver target;
        try {
            target = synth.getReceiver();
        } catch (javax.sound.midi.MidiUnavailableException e) {
            throw new MidiUnavailableException(e.getMessage(), e);
        }
        return new Receiver() {
            @Override
            public void send(MidiMessage message, long timeStamp) {
                byte[] m = message.getMessage();
                try {
                    // Only the first three bytes are passed on, rebuilt as a ShortMessage, so
                    // longer messages such as system-exclusive ones do not reach the synthesizer
                    // whole, unlike with Gervill's own receiver.
                    target.send(new javax.sound.midi.ShortMessage(m[0] & 0xFF, m.length > 1 ? m[1] & 0xFF : 0,
                            m.length > 2 ? m[2] & 0xFF : 0), -1);
                } catch (javax.sound.midi.InvalidMidiDataException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public void close() {
                target.close();
            }
        };
    }

    /**
     * Scales the output: 0 is silent, 1 full (the channel volume of all 16 channels).
     */
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        if (synth == null || !open) {
            return;
        }
        for (MidiChannel channel : synth.getChannels()) {
            if (channel != null) {
                channel.controlChange(7, Math.round(this.volume * 127));
            }
        }
    }

    public void close() {
        open = false;
        if (synth != null) {
            synth.close();
        }
    }
}
