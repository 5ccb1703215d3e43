/*
 * A background service that plays MIDI files through a software synthesizer loaded with a
 * SoundFont, controlled entirely by broadcasts. Broadcasts from the app set the file path, tempo,
 * instrument program and volume, and start or stop playback. Each play loads a MidiFile, rewrites
 * its tempo, and hands it to a MidiProcessor whose listener forwards notes to the synthesizer and
 * broadcasts beat positions back. Playback raises a foreground notification, and finished playback
 * restarts itself from the asset path. onCreate must succeed in opening the synthesizer for any
 * sound to be produced.
 */
package com.dalnolix.natasha.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import cn.zenvono.com.sun.media.sound.SF2Soundbank;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.midi.MidiFile;
import com.dalnolix.natasha.midi.MidiTrack;
import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.event.Tempo;
import com.dalnolix.natasha.midi.utils.NoteOff;
import com.dalnolix.natasha.midi.utils.NoteOn;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.midiutils.MetronomeTick;
import com.dalnolix.natasha.utils.midiutils.MidiEventListener;
import com.dalnolix.natasha.utils.midiutils.MidiProcessor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MidiUnavailableException;
import jp.kshoji.javax.sound.midi.Receiver;
import jp.kshoji.javax.sound.midi.ShortMessage;

public class PlayService extends Service {

    /**
     * Holds the last Tempo event found in the first track of the most recently loaded file.
     */
    private Tempo tempoEvent;

    BroadcastReceiver broadcastReceiver;
    NotificationManager notificationManager;


    private SoftSynthesizer synth;
    private SF2Soundbank sf;
    private Receiver recv;
    /**
     * Asset-relative path taken from the play broadcasts; the automatic replay in onStop reads it
     * again.
     */
    private String playPath = "";
    /**
     * Acts as the tempo in beats per minute: playMidi writes it into every Tempo event of track 0
     * and uses it to compute the playback duration.
     */
    int progress = 100;
    private MidiProcessor processor = null;
    /**
     * Zero-based beat index last broadcast; -1 after onStart so the first tick is always reported.
     */
    private int rhythmPosition = 0;
    /**
     * MIDI program number sent as a Program Change before every Note On.
     */
    private int drumPosition = 0;
    private boolean isStart = false; //检测是否刚开始播放
    private final String notificationId="serviceid";
    private final String notificationName="servicename";


    private boolean isPlaying = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void registerBroadcastManager() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //获取action
                String action = intent.getAction();
                // Loads the file from the app assets at the given path (loadType 0).
                if ("DOUBLE_PLAY_MIDI1".equals(action)) {

                    playPath = intent.getStringExtra("data");
                    showNotification();

                    playMidi(0);

                } else if ("DOUBLE_PLAY_MIDI".equals(action)) {
                    playPath = intent.getStringExtra("data");
                    showNotification();
                    // loadType 1 reads the fixed merge.mid file instead; playPath is still stored
                    // and is what onStop replays from when the piece finishes.
                    playMidi(1);
                } else if ("DOUBLE_PLAY_SOURCE".equals(action)) {
                    // parseInt throws NumberFormatException on a missing or non-numeric extra, and
                    // nothing in onReceive catches it.
                    drumPosition = Integer.parseInt(intent.getStringExtra("data"));
                } else if ("DOUBLE_PLAY_PROGRESS".equals(action)) {
                    // The new tempo is only applied when playMidi next runs; the current playback
                    // is unchanged.
                    progress = Integer.parseInt(intent.getStringExtra("data"));
                } else if ("DOUBLE_STOP_MIDI".equals(action)) {
                    stopMidi();

                } else if ("DRUM_VOLUME".equals(action)) {
                    int value = Integer.parseInt(intent.getStringExtra("data"));

                    // synth is null when onCreate failed to load the soundbank, so the call is
                    // skipped in that case. A value of 100 maps to volume 1.0.
                    if (synth != null) {
                        synth.setVolume(value / 100f);
                    }

                } else if ("getIsPlay".equals(action)) {
                    if (processor != null) {
                        // Replies with "1" while the processor reports running and "2" otherwise,
                        // including when nothing was ever played.
                        isPlaying = processor.isRunning();
                    } else {
                        isPlaying = false;
                    }
                    broadcastManager.sendBroadcast("Playing", isPlaying ? "1" : "2");
                }

            }
        };
        //定义广播action allAction
        String[] broadcastActions = new String[]{"double_play_service", "DOUBLE_PLAY_MIDI", "DOUBLE_PLAY_PROGRESS",
                "DOUBLE_PLAY_SOURCE", "DOUBLE_PLAY_MIDI1", "DOUBLE_STOP_MIDI",
                "DRUM_VOLUME", "getIsPlay"};


        //为BroadcastManager设置广播接收器
        broadcastManager.addAction(broadcastActions, broadcastReceiver);
    }

    /**
     * Field initializers run at construction, before onCreate, so this instance exists when
     * registerBroadcastManager uses it.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);


    private void stopMidi() {
        // Without a processor, nothing has played, so no foreground notification needs removing.
        if (processor != null) {
            cancelNotification();
            processor.stop();
        }
    }

    @Override
    public void onCreate() { //等到service创建时候 处理服务
        super.onCreate();

        registerBroadcastManager();

        File sample = FileUtils.getFileByPath("/data/data/com.dalnolix.natasha/files/DoubleSoundBank.sf2");
        try {
            // Order matters: the soundbank is parsed, the synth opened, instruments loaded, then
            // the receiver taken; a failure at any step leaves later fields null and
            // LOADING_COMPLETE unsent.
            sf = new SF2Soundbank(sample);
            synth = new SoftSynthesizer();
            synth.open();
            synth.loadAllInstruments(sf);
            recv = synth.getReceiver();
            broadcastManager.sendBroadcast("LOADING_COMPLETE");
        } catch (IOException ioE) {

        } catch (MidiUnavailableException e) {

        }
    }


    //开启图形提示，提升服务优先级
    private void showNotification() {
        try {
             notificationManager = (NotificationManager) this
                    .getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            // Notification id 1 is reused, so repeated plays replace the same foreground
            // notification.
            startForeground(1, getNotification());

        } catch (Exception e) {

        }
    }


    /**
     * The builder is tied to the channel created in showNotification through notificationId.
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("娜塔莎App")
                .setContentText("app正在后台播放");
        builder.setChannelId(notificationId);
        return builder.build();
    }


    public void cancelNotification() {

        // true also removes the notification.
        this.stopForeground(true);
    }

    @Override
    public void onDestroy() {
        //程序销毁时同时销毁服务  
        stopMidi();
        // synth is null if onCreate failed before constructing it.
        if (synth != null) {
            synth.close();
        }
        try {
            if (broadcastReceiver != null)
                this.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private void playMidi(int loadType) {
        try {
            MidiFile midi;
            // loadType 1 reads merge.mid from the files/test directory; any other value opens
            // playPath from assets.
            if (loadType == 1) {
                File file = new File("/data/data/com.dalnolix.natasha/files/test/");
                File midiFile = new File(file, "merge.mid");
                midi = new MidiFile(midiFile);
            } else {
                InputStream inputStream = this.getAssets().open(playPath);
                midi = new MidiFile(inputStream);

            }

            // Sums the tick lengths of all tracks, not their maximum.
            long timianyMillis = 0;
            for (MidiTrack item : midi.getTracks()) {
                long lengthInTicks = item.getLengthInTicks();

                timianyMillis += lengthInTicks;
            }

            // Treats a beat as 480 ticks: ms per tick is 60000 / (progress * 480). With progress
            // 100 and 48000 total ticks that is 1.25 ms per tick, giving 60000 ms. With progress 0
            // the float result is Infinity, which the long cast turns into Long.MAX_VALUE.
            float timeOut = 60f * 1000f / (progress * 480) * timianyMillis;
            MyLog.e(timeOut + "");
            if (midi.getTracks().size() > 0) {
                List<MidiEvent> events = midi.getTracks().get(0).getEvents();

                // Every Tempo event in track 0 gets the same BPM, so tempo changes inside the file
                // are flattened to one value.
                for (MidiEvent event : events) {
                    if (event instanceof Tempo) {
                        tempoEvent = (Tempo) event;
                        tempoEvent.setBpm(progress);
                    }
                }
            } else {
                LogUtils.e("小于0");
            }

            // Only one processor plays at a time; the old one is stopped before the new one
            // replaces it.
            if (processor != null) {
                processor.stop();
                processor = null;
            }

            processor = new MidiProcessor(midi);

            // Passes the computed duration in milliseconds to the processor.
            processor.setTime((long) timeOut);
            processor.registerEventListener(new MidiEventListener() {


                @Override
                public void onStart(boolean fromBeginning) {

                    // Resets the beat index and immediately broadcasts position 0 to the UI.
                    rhythmPosition = -1;
                    Message message = new Message();
                    message.what = 2;
                    message.obj = 0;
                    broadcastManager.sendBroadcast("DOUBLE_PLAY_POSITION", (Integer) message.obj);

                    if (!isStart) {
                        isStart = true;
                    }
                }

                @Override
                public void onEvent(MidiEvent event, long ms) {
                    // Note On events are sent to the synthesizer's receiver with the selected program.
                    if (recv != null) {

                        // Exact class comparison, so subclasses of NoteOn or NoteOff are not
                        // matched here.
                        if (event.getClass() == NoteOn.class) {
                            NoteOn noteOn = (NoteOn) event;
                            try {
                                ShortMessage shortMessage = new ShortMessage();
                                // All notes go to channel 0, each preceded by a Program Change to
                                // drumPosition, so an instrument change applies from the next note
                                // on.
                                shortMessage.setMessage(ShortMessage.PROGRAM_CHANGE, 0, drumPosition, noteOn.getVelocity());
                                recv.send(shortMessage, ms);
                                shortMessage.setMessage(ShortMessage.NOTE_ON, 0, noteOn.getNoteValue(), noteOn.getVelocity());
                                recv.send(shortMessage, ms);
                            } catch (InvalidMidiDataException e) {
                                e.printStackTrace();
                            }
                        } else if (event.getClass() == NoteOff.class) {
                            // Note Off events are not sent to the synthesizer; they only trigger
                            // this broadcast.
                            broadcastManager.sendBroadcast("DOUBLE_PLAY_INTRADA");
                        } else if (event.getClass() == MetronomeTick.class) {
                            MetronomeTick metronomeTick = (MetronomeTick) event;
                            int noteNumber = metronomeTick.getBeatNumber();
                            // Beat numbers from the tick are one-based; the position is broadcast
                            // only when it changes, e.g. ticks 1, 1, 2 send 0 then 1.
                            if (rhythmPosition != noteNumber - 1) {
                                rhythmPosition = noteNumber - 1;
                                Message message = new Message();
                                message.what = 2;
                                message.obj = rhythmPosition;
                                broadcastManager.sendBroadcast("DOUBLE_PLAY_POSITION", Integer.valueOf(rhythmPosition));
                            }
                        }
                    }
                }

                @Override
                public void onStop(boolean finished) {
                    // A normal finish replays through loadType 0 using playPath, whichever load
                    // type started this playback.
                    if (finished) {
                        playMidi(0);
                    }
                }

            }, MidiEvent.class);

            processor.start();

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }
}
