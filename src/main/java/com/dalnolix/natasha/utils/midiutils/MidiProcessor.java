/*
 * Plays a MIDI file in real time on a background thread and delivers each event to the listeners
 * whose class filter matches it. play merges all tracks and adds MetronomeTick beats from
 * addBeats. It then sorts everything by tick and turns each tick into ms, keeping a running base
 * that moves at each Tempo event. waitUntil sleeps in short steps, so the loop keeps checking the
 * shared volatile thread field. start sets that field and stop clears it, which is how a stop
 * request reaches the playing thread. Listener delivery and the final clearing run under the
 * object's lock, so they cannot interleave with stop.
 */
package com.dalnolix.natasha.utils.midiutils;

import com.dalnolix.natasha.midi.MidiFile;
import com.dalnolix.natasha.midi.MidiTrack;
import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.event.Tempo;
import com.dalnolix.natasha.midi.event.TimeSignature;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Plays a MidiFile on its own thread: the events of all tracks in time order (ticks turned into
 * ms by the file's resolution and its Tempo events, read at start), with a MetronomeTick on each
 * beat of the time signature (4/4 unless the file sets one), to the registered listeners.
 */
public class MidiProcessor {

    /**
     * Called about every 10 ms while playing with the time played so far in ms; the value it
     * returns is not used.
     */
    public interface IListen {
        long getTime(long seekTime);
    }

    /**
     * The longest single sleep, so a stop is seen within about this many ms and IListen is called
     * about this often.
     */
    private static final long STEP_MS = 10;

    private final MidiFile midiFile;
    private final IListen listen;
    /**
     * Each entry pairs a MidiEventListener (index 0) with the event Class it filters on (index 1).
     */
    private final List<Object[]> listeners = new ArrayList<>();
    /**
     * Playback length in ms; while it stays 0, playback ends as soon as the last event is
     * delivered.
     */
    private long time;
    /**
     * The thread that currently owns playback, or null when stopped; play and waitUntil compare it
     * with Thread.currentThread(), so clearing or replacing it ends an old run.
     */
    private volatile Thread thread;

    public MidiProcessor(MidiFile midiFile) {
        this(midiFile, null);
    }

    public MidiProcessor(MidiFile midiFile, IListen listen) {
        this.midiFile = midiFile;
        this.listen = listen;
    }

    /**
     * The length of the playback in ms: it ends (onStop(true)) once all events are played and
     * this much time has passed.
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The length in ms of one of the given number of equal sections of the playback length.
     */
    public long getSection(int sections) {
        // Example: time 1000 and sections 4 give 250; zero or negative sections return the whole
        // time instead of dividing by zero.
        return sections > 0 ? time / sections : time;
    }

    /**
     * The listener gets the events of the given class and its subclasses (MidiEvent.class for
     * all).
     */
    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> type) {
        listeners.add(new Object[]{listener, type});
    }

    public boolean isRunning() {
        return thread != null;
    }

    /**
     * Starts playing from the beginning, unless it is playing already.
     */
    public synchronized void start() {
        // A second start while playing is ignored, so only one play thread runs at a time.
        if (thread != null) return;
        thread = new Thread(this::play, "MidiProcessor");
        thread.start();
    }

    /**
     * Stops playing; the listeners get onStop(false) before this returns.
     */
    public synchronized void stop() {
        if (thread == null) return;
        // Clearing the field is the stop signal: the play thread sees it in waitUntil or in its
        // locked check, and then returns without calling onStop itself.
        thread = null;
        // Runs on the caller's thread while holding the lock, so once stop returns, no onEvent
        // from the old run can follow.
        for (Object[] l : listeners) ((MidiEventListener) l[0]).onStop(false);
    }

    private void play() {
        List<MidiEvent> events = new ArrayList<>();
        long end = 0;
        for (MidiTrack track : midiFile.getTracks()) {
            events.addAll(track.getEvents());
            // The end tick for metronome beats is the longest track's length, not the last event's
            // tick.
            end = Math.max(end, track.getLengthInTicks());
        }
        addBeats(events, end, midiFile.getResolution());
        // MetronomeTicks are appended after all track events, so on a shared tick they come after
        // the track events.
        events.sort(Comparator.comparingLong(MidiEvent::getTick)); // stable: track order on ties

        for (Object[] l : listeners) ((MidiEventListener) l[0]).onStart(true);
        long startNanos = System.nanoTime();
        // Each event's ms is tempoMs plus the ticks since the last tempo change, at the current
        // microseconds per quarter note. Example: resolution 480 at 500000 mpqn, tick 960 from 0
        // gives 960 * 500000 / 1000 / 480 = 1000 ms.
        double mpqn = Tempo.DEFAULT_MPQN;
        long tempoTick = 0;
        double tempoMs = 0;
        for (MidiEvent event : events) {
            double ms = tempoMs + (event.getTick() - tempoTick) * mpqn / 1000.0 / midiFile.getResolution();
            // The Tempo event's own time is computed with the old tempo, and its new rate applies
            // only to later ticks.
            if (event instanceof Tempo) {
                tempoMs = ms;
                tempoTick = event.getTick();
                mpqn = ((Tempo) event).getMpqn();
            }
            // False means stop() was called or the thread was interrupted, so the run ends
            // silently.
            if (!waitUntil(startNanos, (long) ms)) return;
            synchronized (this) {
                // Checked again under the lock because stop may have run between the wait and
                // here.
                if (thread != Thread.currentThread()) return;
                for (Object[] l : listeners) {
                    if (((Class<?>) l[1]).isInstance(event)) ((MidiEventListener) l[0]).onEvent(event, (long) ms);
                }
            }
        }
        // If time is already past, this returns at once. Otherwise playback holds until the set
        // length even after the last event.
        if (!waitUntil(startNanos, time)) return;
        synchronized (this) {
            if (thread != Thread.currentThread()) return;
            // Cleared before onStop(true), so isRunning is false inside that callback and start
            // may begin a new run.
            thread = null;
        }
        for (Object[] l : listeners) ((MidiEventListener) l[0]).onStop(true);
    }

    /**
     * Adds a MetronomeTick at each beat before the end tick: beats of 4 / denominator quarters,
     * numerator beats a measure, a new measure at each time signature change.
     */
    private static void addBeats(List<MidiEvent> events, long end, int resolution) {
        List<TimeSignature> signatures = new ArrayList<>();
        for (MidiEvent event : events) {
            if (event instanceof TimeSignature) signatures.add((TimeSignature) event);
        }
        signatures.sort(Comparator.comparingLong(MidiEvent::getTick));
        List<MidiEvent> beats = new ArrayList<>();
        // Measures count from 1 and beats within a measure also from 1, as passed to
        // MetronomeTick.
        int measure = 1;
        long from = 0;
        int numerator = 4;
        int denominator = 4;
        // One extra pass (i == size) covers the stretch from the last signature to the end tick.
        // The 4/4 defaults apply to the stretch before the first signature, which is empty when
        // one sits at tick 0.
        for (int i = 0; i <= signatures.size(); i++) {
            long to = i < signatures.size() ? signatures.get(i).getTick() : end;
            // The beat length in ticks is a quarter note scaled by 4 / denominator, at least 1 so
            // the loop always advances. Example: resolution 480 gives 480 for 4/4 and 240 for 6/8.
            long beatTicks = Math.max(1, resolution * 4L / denominator);
            int beat = 0;
            for (long tick = from; tick < to; tick += beatTicks, beat++) {
                beats.add(new MetronomeTick(tick, beat % numerator + 1, measure + beat / numerator));
            }
            // A partial measure counts as a whole one, so the next signature starts a fresh
            // measure. Example: 5 beats in 4/4 add 2 measures.
            if (beat > 0) measure += (beat + numerator - 1) / numerator;
            if (i < signatures.size()) {
                from = to;
                // Clamped to at least 1, so beat % numerator and the denominator division never
                // divide by zero.
                numerator = Math.max(1, signatures.get(i).getNumerator());
                denominator = Math.max(1, signatures.get(i).getDenominator());
            }
        }
        events.addAll(beats);
    }

    /**
     * Sleeps until ms after the start, calling the IListen on the way; false once stopped.
     */
    private boolean waitUntil(long startNanos, long ms) {
        // The loop runs only while this thread still owns playback; a stop makes it fall through
        // to false.
        while (thread == Thread.currentThread()) {
            // Elapsed wall time in ms since play started, measured with nanoTime so clock changes
            // don't shift it.
            long played = (System.nanoTime() - startNanos) / 1000000;
            if (played >= ms) return true;
            if (listen != null) listen.getTime(played);
            try {
                // Sleeps the remaining time, capped at STEP_MS, so the stop check and IListen run
                // about every 10 ms.
                Thread.sleep(Math.min(STEP_MS, ms - played));
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
